/*
 * Runnable that sets PayloadEncoder's static digest and then opens readyLatch, so threads waiting
 * on the latch can go on to read the digest.
 */
package app.security.payload;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes PayloadEncoder's 16-byte digest (MD5), then releases readyLatch, also when that fails.
 */
public final class DigestInitTask implements Runnable {

    public DigestInitTask(Object owner) {
    }

    @Override
    public void run() {
        try {
            PayloadEncoder.digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ignored) {
        } finally {
            // In finally, so waiters are released even when MD5 is missing; digest then keeps
            // whatever value it had before.
            PayloadEncoder.readyLatch.countDown();
        }
    }
}
