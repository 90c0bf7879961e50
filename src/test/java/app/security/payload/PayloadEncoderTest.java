/*
 * Checks PayloadEncoder by reading its output back. encode gives URL-safe Base64 of a message with
 * 256-byte RC4 blocks in field 1 and the MD5 of the data in field 3. The tests decode that
 * message, decrypt the blocks with the seed and compare them with zzbuz.zzb of the same payload.
 */
package app.security.payload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.ads.AdConfig;

import com.google.android.gms.internal.ads.zzaan;
import com.google.android.gms.internal.ads.zzbl;
import com.google.android.gms.internal.ads.zzbpk;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.protobuf.CodedInputStream;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class PayloadEncoderTest {
    private static final String SEED = "0123456789abcdef0123456789abcdef";

    /**
     * Runs after every test, even a failing one, so a turned-off flag or a fake cipher never leaks
     * into the next test.
     */
    @After
    public void restore() {
        zzaan.zzctq.value = true;
        AdConfig.payloadCipher = null;
    }

    /** The length-delimited fields of a message, by field number (1 to 3). */
    private static List<List<byte[]>> fields(String encoded) throws Exception {
        List<List<byte[]>> fields = Arrays.asList(new ArrayList<byte[]>(), new ArrayList<byte[]>(), new ArrayList<byte[]>());
        CodedInputStream input = CodedInputStream.newInstance(Base64.getUrlDecoder().decode(encoded));
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            // A tag is the field number times 8 plus the wire type, and type 2 is
            // length-delimited, so field 1 is tag 10. Field 2, an int32 with tag 16, is skipped.
            if ((tag & 7) == 2) {
                fields.get((tag >>> 3) - 1).add(input.readByteArray());
            } else {
                input.skipField(tag);
            }
        }
        return fields;
    }

    private static zzbl payload(long value) {
        zzbl payload = new zzbl();
        payload.zzeo = value;
        return payload;
    }

    /**
     * A zzbl with zzeo 4096 encodes to 3 bytes: tag 0x08 and a two-byte varint. The tests expect
     * this message when the data is empty or too long.
     */
    private static byte[] minimalMessage() {
        return zzbuz.zzb(payload(4096L));
    }

    @Test
    public void chunkedEncodingHoldsTheSeededBlockAndTheHashOfTheData() throws Exception {
        // 5 bytes: tag 0x08 and 123456789 as a four-byte varint.
        byte[] data = zzbuz.zzb(payload(123456789L));
        List<List<byte[]>> fields = fields(PayloadEncoder.encode(payload(123456789L), SEED + "ignored"));

        assertEquals(1, fields.get(0).size());
        byte[] block = fields.get(0).get(0);
        assertEquals(256, block.length);
        // RC4 is its own inverse, so a second pass with the seed's bytes decrypts the block in
        // place.
        new zzbpk(SEED.getBytes("UTF-8")).zzq(block);
        assertEquals(data.length, block[0]);
        assertArrayEquals(data, Arrays.copyOfRange(block, 1, 1 + data.length));
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(data), fields.get(2).get(0));
    }

    @Test
    public void emptyDataGivesTheMinimalMessageBehindItsHash() throws Exception {
        byte[] result = Base64.getUrlDecoder().decode(PayloadEncoder.encode(new zzbl(), null));

        assertEquals(256, result.length);
        byte[] rest = Arrays.copyOfRange(result, 16, 256);
        // The layout is a 16-byte MD5 of the other 240 bytes, then the length-prefixed minimal
        // message, so rest[0] is 3.
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(rest), Arrays.copyOf(result, 16));
        byte[] minimal = minimalMessage();
        assertEquals(minimal.length, rest[0]);
        assertArrayEquals(minimal, Arrays.copyOfRange(rest, 1, 1 + minimal.length));
    }

    @Test
    public void withTheFlagOffTheHandedInCipherGetsTheSeed() throws Exception {
        // With the flag off, encode uses AdConfig.payloadCipher and must throw while that is null.
        zzaan.zzctq.value = false;
        try {
            PayloadEncoder.encode(payload(7L), SEED);
            throw new AssertionError("no cipher must fail");
        } catch (GeneralSecurityException expected) {
        }

        List<byte[]> keys = new ArrayList<byte[]>();
        AdConfig.payloadCipher = (data, key) -> {
            keys.add(key);
            return new byte[] {data[0], (byte) key.length};
        };
        List<List<byte[]>> fields = fields(PayloadEncoder.encode(payload(7L), "seed"));
        PayloadEncoder.encode(payload(7L), null);

        // 8 is the data's 0x08 tag byte and 4 is the length of "seed", so the cipher's output
        // becomes field 1 as it is.
        assertArrayEquals(new byte[] {8, 4}, fields.get(0).get(0));
        assertArrayEquals("seed".getBytes(), keys.get(0));
        // A null seed reaches the cipher as an empty key.
        assertArrayEquals(new byte[0], keys.get(1));
    }

    @Test
    public void encryptGivesOneBlockKeyedByTheFirst32CharactersOfTheSeed() throws Exception {
        byte[] full = new byte[255];
        Arrays.fill(full, (byte) 'x');
        byte[] keyed = PayloadEncoder.encrypt(full, SEED + "a", false);

        assertEquals(256, keyed.length);
        // Seeds that share their first 32 characters give the same block.
        assertArrayEquals(keyed, PayloadEncoder.encrypt(full, SEED + "b", false));
        assertFalse(Arrays.equals(keyed, PayloadEncoder.encrypt(full, "another seed", false)));

        // 300 bytes cannot fit, so the block carries the minimal message instead; a null seed is
        // also accepted here.
        byte[] tooLong = PayloadEncoder.encrypt(new byte[300], null, false);
        byte[] minimal = minimalMessage();
        assertEquals(minimal.length, tooLong[0]);
        assertArrayEquals(minimal, Arrays.copyOfRange(tooLong, 1, 1 + minimal.length));
    }
}
