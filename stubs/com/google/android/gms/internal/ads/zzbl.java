// Stand-in for the Google Mobile Ads SDK's internal classes (not rebuilt here): only what
// app.security.payload.PayloadEncoder calls.
package com.google.android.gms.internal.ads;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * A payload message; zzeo is field 1.
 */
public final class zzbl extends zzbuz {
    public Long zzeo;

    @Override
    protected void writeTo(CodedOutputStream output) throws IOException {
        if (zzeo != null) {
            output.writeInt64(1, zzeo);
        }
    }
}
