package app.security.payload;

import app.ads.AdConfig;

import com.google.android.gms.internal.ads.zzaan;
import com.google.android.gms.internal.ads.zzbl;
import com.google.android.gms.internal.ads.zzbpk;
import com.google.android.gms.internal.ads.zzbs;
import com.google.android.gms.internal.ads.zzbu;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.android.gms.internal.ads.zzbz;
import com.google.android.gms.internal.ads.zzwu;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Utility class to encode a {@link zzbl} payload.
 * The message digest is initialized on a background thread.
 */
public final class PayloadEncoder {

    /**
     * Lock for hash(), so the shared digest is reset, fed and read by one thread at a time.
     */
    public static final Object hashLock = new Object();

    /**
     * Guards threadStarted, so the digest init thread is started at most once per process.
     */
    public static final Object threadLock = new Object();
    public static boolean threadStarted = false;

    /**
     * hash() waits on this latch for at most two seconds before using the digest.
     */
    public static CountDownLatch readyLatch = new CountDownLatch(1);

    public static MessageDigest digest = null;

    /**
     * Flag off: one cipher call over the whole payload. Flag on: 255-byte blocks, each encrypted
     * on its own, plus a hash of the whole data. The result always goes through zzbu.zza(result,
     * true). Throws GeneralSecurityException when the flag is off and AdConfig.payloadCipher is
     * null.
     */
    public static String encode(zzbl payload, String seed)
            throws GeneralSecurityException, UnsupportedEncodingException {

        // encode payload data
        byte[] data = zzbuz.zzb(payload);

        // encoded result
        byte[] result = null;

        // the flag selects a single cipher call or chunked encoding
        if (!zzwu.zzpz().zzd(zzaan.zzctq)) {

            if (AdConfig.payloadCipher == null) {
                throw new GeneralSecurityException();
            }
            // A null seed is passed to the cipher as an empty key.
            byte[] key = seed != null ? seed.getBytes() : new byte[0];
            byte[] encoded = AdConfig.payloadCipher.zzc(data, key);

            // create a collection object with only the message
            zzbs payload1 = new zzbs();
            payload1.zzhr = new byte[][]{ encoded };
            payload1.zzfy = 2;

            result = zzbuz.zzb(payload1);

        } else {

            Vector<byte[]> blocks = null;
            if (data != null && data.length > 0) {
                // number of 255 byte blocks
                int n = (data.length + 255 - 1) / 255;
                Vector<byte[]> local = new Vector<byte[]>();
                byte[] chunk = null;
                try {
                    for ( int i = 0; i < n; i++) {
                        int pos = i * 255;
                        // end is the exclusive end index: pos + 255 for full blocks, data.length
                        // for the last. For 600 bytes the ranges are 0-255, 255-510 and 510-600.
                        int end = data.length - pos > 255 ? pos + 255 : data.length;
                        chunk = Arrays.copyOfRange(data, pos, end);
                        local.add(chunk);
                    }
                    blocks = local;
                } catch (IndexOutOfBoundsException ignored) {
                }
            }

            // Null or empty data falls back to a minimal message (zzeo 4096), encrypted with a
            // prepended hash.
            if (blocks == null || blocks.size() == 0) {

                // set a minimal message
                zzbl p2 = new zzbl();
                p2.zzeo = 4096L;

                result = encrypt(zzbuz.zzb(p2), seed, true);

            } else {

                zzbs container = new zzbs();
                container.zzhr = new byte[blocks.size()][];

                int i = 0;
                for (byte[] block : blocks) {
                    // encode each block
                    byte[] encoded = encrypt(block, seed, false);
                    container.zzhr[i++] = encoded;
                }

                // include hash of the whole data
                container.zzhm = hash(data);

                result = zzbuz.zzb(container);

            }

        }

        return zzbu.zza(result, true);
    }

    /**
     * Always returns 256 bytes. A payload longer than the block size is replaced by the minimal
     * message. The block holds a length byte, the data and random padding.
     */
    public static byte[] encrypt(byte[] payload, String seed, boolean prependHash) throws
            NoSuchAlgorithmException, UnsupportedEncodingException {

        // with a prepended hash the block leaves 16 bytes for it
        final int size = prependHash ? 255 - 16 : 255;

        byte[] encoded;
        if (payload.length > size) {
            // set a minimal message
            zzbl p2 = new zzbl();
            p2.zzeo = 4096L;

            encoded = zzbuz.zzb(p2);
        } else {
            encoded = payload;
        }

        // fixed size data block
        byte[] buffer = null;

        // first byte contains data length
        if (encoded.length < size) {
            byte[] padding = new byte[size - encoded.length]; // random padding up to the block size
            new SecureRandom().nextBytes(padding);

            // The length fits one byte because size is at most 255. A 100-byte uncompact payload
            // gives 1 + 100 + 155 padding = 256 bytes.
            buffer = ByteBuffer.allocate(size + 1).put((byte) encoded.length).put(encoded).put(padding).array();
        } else {
            buffer = ByteBuffer.allocate(size + 1).put((byte) encoded.length).put(encoded).array();
        }

        if (prependHash) {
            // prepend the digest of the buffer
            byte[] bufferHash = hash(buffer);

            // 16 + 240 fills 256 exactly only for a 16-byte digest; a longer digest overflows the
            // buffer and throws.
            buffer = ByteBuffer.allocate(256).put(bufferHash).put(buffer).array();
        }

        final byte[] encrypted = new byte[256];

        // apply each transform of zzbz
        final zzbz transforms = new zzbz();
        for (ByteTransform transform : transforms.zzqm) {
            transform.apply(buffer, encrypted);
        }

        // additional encryption keyed with the seed
        if (seed != null && !seed.isEmpty()) {
            // Only the first 32 characters of the seed key the zzbpk pass; a null or empty seed
            // skips that pass.
            String password = seed.length() > 32 ? seed.substring(0, 32) : seed;

            // Getting the key from the key string
            final byte[] key = password.getBytes("UTF-8");
            (new zzbpk(key)).zzq(encrypted);
        }

        return encrypted;
    }

    /**
     * Starts digest init on the first call. Throws NoSuchAlgorithmException if the digest isn't
     * ready within two seconds or the wait is interrupted.
     */
    public static byte[] hash(byte[] buffer) throws NoSuchAlgorithmException {

        byte[] result;
        synchronized (hashLock) {

            // start worker thread
            initDigestAsync();

            // wait for complete initialization
            boolean completed = false;
            try {
                completed = readyLatch.await(2, TimeUnit.SECONDS);
            } catch (InterruptedException exc) {
            }

            // use the digest only if it is ready
            MessageDigest msgDigest = null;
            if (completed && digest != null) {
                msgDigest = digest;
            }

            if (msgDigest == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }

            // compute data hash
            msgDigest.reset();
            msgDigest.update(buffer);

            // compute buffer digest
            result = msgDigest.digest();

        }

        return result;

    }

    /**
     * Safe to call repeatedly; only the first call starts a thread.
     */
    public static void initDigestAsync() {

        synchronized (threadLock) {
            if (!threadStarted) {

                threadStarted = true;

                // start worker thread
                Thread initThread = new Thread(new DigestInitTask(null));
                initThread.start();
            }
        }
    }

}
