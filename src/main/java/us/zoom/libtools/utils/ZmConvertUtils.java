/*
 * The two conversions round-trip: byteArrayToInt(intToByteArray(v), 0) returns v for every int,
 * negative ones included.
 */
package us.zoom.libtools.utils;

import androidx.annotation.NonNull;

/**
 * Int to bytes and back, both in big-endian order (most significant byte first).
 */
public class ZmConvertUtils {

    @NonNull
    public static byte[] intToByteArray(int value) {
        // The unsigned shift followed by the byte cast keeps 8 bits per step, so 0x12345678 gives
        // the bytes 12 34 56 78.
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value
        };
    }

    /**
     * Reads the four bytes starting at offset; the array must hold offset + 4 bytes.
     */
    public static int byteArrayToInt(@NonNull byte[] bytes, int offset) {
        // The & 0xff stops sign extension. Without it, byte 0x80 (-128) would set all the high
        // bits.
        return ((bytes[offset] & 0xff) << 24)
                | ((bytes[offset + 1] & 0xff) << 16)
                | ((bytes[offset + 2] & 0xff) << 8)
                | (bytes[offset + 3] & 0xff);
    }
}
