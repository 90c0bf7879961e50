// Stand-in for the Google Mobile Ads SDK's internal classes (not rebuilt here): only what
// app.security.payload.PayloadEncoder calls.
package com.google.android.gms.internal.ads;

/**
 * A flag; zzctq turns on PayloadEncoder's chunked encoding and is on by default.
 */
public final class zzaan {
    public static final zzaan zzctq = new zzaan(true);

    public boolean value;

    public zzaan(boolean value) {
        this.value = value;
    }
}
