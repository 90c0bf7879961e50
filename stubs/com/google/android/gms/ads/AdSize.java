// Stand-in for the Google Mobile Ads SDK (not rebuilt here): only what this app calls.
package com.google.android.gms.ads;

public final class AdSize {
    /** A full-width banner, 50dp high. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    public final int heightDp;

    public AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
