// Stand-in for the Google Mobile Ads SDK's internal classes (not rebuilt here): only what
// app.security.payload.PayloadEncoder calls.
package com.google.android.gms.internal.ads;

/**
 * The flag store.
 */
public final class zzwu {
    private static final zzwu INSTANCE = new zzwu();

    public static zzwu zzpz() {
        return INSTANCE;
    }

    public boolean zzd(zzaan flag) {
        return flag.value;
    }
}
