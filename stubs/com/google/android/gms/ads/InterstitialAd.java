// Stand-in for the Google Mobile Ads SDK (not rebuilt here): loading always succeeds and showing
// uses the ad up; nothing is drawn.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loaded at once here; the real one loads in the background and may fail.
     */
    public void loadAd(AdRequest request) {
        this.loaded = true;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show() {
        this.loaded = false;
    }
}
