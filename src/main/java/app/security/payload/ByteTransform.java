/*
 * Callback type for one block step; zzbz.zzqm supplies the steps that encrypt runs.
 */
package app.security.payload;

/**
 * One step of PayloadEncoder.encrypt: reads the block and writes into the output.
 */
public interface ByteTransform {
    void apply(byte[] input, byte[] output);
}
