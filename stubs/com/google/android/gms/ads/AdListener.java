// Stand-in for the Google Mobile Ads SDK (not rebuilt here): only what this app calls.
package com.google.android.gms.ads;

/**
 * Told by AdView when its ad has loaded or failed; does nothing unless overridden.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
