// Stand-in for the Google Mobile Ads SDK's internal classes (not rebuilt here): only what
// app.security.payload.PayloadEncoder calls.
package com.google.android.gms.internal.ads;

import app.security.payload.ByteTransform;

import java.util.Arrays;
import java.util.List;

/**
 * The steps that turn a 256-byte block into the output: here one, which writes the block in.
 */
public final class zzbz {
    public final List<ByteTransform> zzqm = Arrays.asList(
            (input, output) -> System.arraycopy(input, 0, output, 0, Math.min(input.length, output.length)));
}
