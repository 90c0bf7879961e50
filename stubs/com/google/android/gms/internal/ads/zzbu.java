// Stand-in for the Google Mobile Ads SDK's internal classes (not rebuilt here): only what
// app.security.payload.PayloadEncoder calls.
package com.google.android.gms.internal.ads;

import java.util.Base64;

public final class zzbu {

    /**
     * Base64 without line breaks; the URL- and file-safe alphabet when webSafe is true.
     */
    public static String zza(byte[] data, boolean webSafe) {
        return (webSafe ? Base64.getUrlEncoder() : Base64.getEncoder()).encodeToString(data);
    }
}
