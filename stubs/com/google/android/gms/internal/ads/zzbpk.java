// Stand-in for the Google Mobile Ads SDK's internal classes (not rebuilt here): only what
// app.security.payload.PayloadEncoder calls.
package com.google.android.gms.internal.ads;

/**
 * A keyed in-place stream cipher (RC4); any non-empty key length is taken.
 */
public final class zzbpk {
    private final byte[] key;

    public zzbpk(byte[] key) {
        this.key = key;
    }

    public void zzq(byte[] data) {
        int[] state = new int[256];
        for (int i = 0; i < 256; i++) {
            state[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + state[i] + (key[i % key.length] & 0xff)) & 0xff;
            swap(state, i, j);
        }
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + state[i]) & 0xff;
            swap(state, i, j);
            data[n] ^= (byte) state[(state[i] + state[j]) & 0xff];
        }
    }

    private static void swap(int[] state, int i, int j) {
        int t = state[i];
        state[i] = state[j];
        state[j] = t;
    }
}
