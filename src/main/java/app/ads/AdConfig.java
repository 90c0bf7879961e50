/*
 * Keeps app-wide ad state in statics: a cipher slot that PayloadEncoder reads while chunked
 * encoding is off, shared by every caller until it is reset, and a network check that decides
 * whether ads are on.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.ads.PayloadCipher;

public final class AdConfig {

    /**
     * The cipher that PayloadEncoder uses while chunked encoding is off; null until its caller
     * sets one.
     */
    public static PayloadCipher payloadCipher = null;

    /**
     * Ads are on while the device has a connected network.
     */
    public static boolean isAdsEnabled(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, so the null check has
        // to come before isConnected.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
