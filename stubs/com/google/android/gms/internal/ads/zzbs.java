// Stand-in for the Google Mobile Ads SDK's internal classes (not rebuilt here): only what
// app.security.payload.PayloadEncoder calls.
package com.google.android.gms.internal.ads;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The encoded blocks (field 1, repeated), a type (field 2) and a hash of the data (field 3).
 */
public final class zzbs extends zzbuz {
    public byte[][] zzhr;
    public Integer zzfy;
    public byte[] zzhm;

    @Override
    protected void writeTo(CodedOutputStream output) throws IOException {
        if (zzhr != null) {
            for (byte[] block : zzhr) {
                output.writeByteArray(1, block);
            }
        }
        if (zzfy != null) {
            output.writeInt32(2, zzfy);
        }
        if (zzhm != null) {
            output.writeByteArray(3, zzhm);
        }
    }
}
