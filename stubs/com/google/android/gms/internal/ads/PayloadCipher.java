// Stand-in for the Google Mobile Ads SDK's internal classes (not rebuilt here): only what
// app.security.payload.PayloadEncoder calls.
package com.google.android.gms.internal.ads;

/**
 * The cipher that PayloadEncoder calls once over the whole data while chunked encoding is off;
 * PayloadEncoder's caller hands one in through AdConfig.payloadCipher.
 */
public interface PayloadCipher {
    byte[] zzc(byte[] data, byte[] key);
}
