/*
 * Hashes bytes with a MessageDigest and writes the result as lowercase hex, giving null on failure
 * instead of throwing.
 */
package us.zoom.libtools.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import us.zoom.core.helper.ZMLog;

public class ZmEncryptUtils {
    private static final String TAG = "ZmEncryptUtils";

    /**
     * The digest of data with the named MessageDigest algorithm (e.g. "MD5"), as lowercase hex.
     * Gives null when the digest cannot be made, e.g. the algorithm is not available.
     */
    @Nullable
    public static String hexDigest(@NonNull byte[] data, @NonNull String algorithm) {
        try {
            // getInstance throws NoSuchAlgorithmException for an unknown name, and the catch below
            // handles it.
            byte[] digest = MessageDigest.getInstance(algorithm).digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Writes the high nibble and then the low one, and & 0xf removes the sign
                // extension of >> 4. Example: byte 0xA5 (-91) gives 'a' and then '5'.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            ZMLog.e(TAG, e, "hexDigest failed, algorithm=%s", algorithm);
            return null;
        }
    }
}
