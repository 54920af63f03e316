/*
 * Chooses the cipher from the kind of key found under the alias: a PrivateKey selects the RSA
 * branch and any other key selects the AES-GCM branch, so one entry point serves both formats.
 * Every failure, from loading the keystore to a tag that does not match, ends in a log and "", so
 * the result alone cannot tell a missing key from a bad value.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import us.zoom.core.helper.ZMLog;

/**
 * Reads values that were encrypted with a key kept in the AndroidKeyStore. A value is the Base64
 * (default flags) text of the cipher bytes. Under an RSA key pair the bytes are one
 * RSA/ECB/PKCS1Padding block; under an AES key they are a 12-byte IV followed by the
 * AES/GCM/NoPadding output with its 128-bit tag. The plain text is UTF-8.
 */
public class ZmKeyStoreEncryptUtils {
    private static final String TAG = "ZmKeyStoreEncryptUtils";

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String AES_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int GCM_IV_LENGTH = 12;
    private static final int GCM_TAG_BITS = 128;

    /**
     * Decrypts cipherText with the key stored under alias.
     *
     * @return the plain text, or "" when there is no such key or the text cannot be decrypted
     */
    @NonNull
    public static String decryptString(@Nullable Context context, @Nullable String cipherText, @Nullable String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            // The AndroidKeyStore must be loaded before any lookup, and it takes no stream or
            // password.
            keyStore.load(null);
            Key key = keyStore.getKey(alias, null);
            if (key == null) {
                ZMLog.e(TAG, "decryptString no key for alias");
                return "";
            }

            // Base64.decode throws IllegalArgumentException on bad text, and the catch below
            // handles it.
            byte[] data = Base64.decode(cipherText, Base64.DEFAULT);
            byte[] plain;
            if (key instanceof PrivateKey) {
                Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, key);
                plain = cipher.doFinal(data);
            } else {
                Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
                // The first 12 bytes are the IV, read in place from data. Example: a 40-byte value
                // is a 12-byte IV and 28 bytes of cipher text, and the last 16 of those are the
                // tag, which leaves 12 bytes of plain text.
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_BITS, data, 0, GCM_IV_LENGTH));
                // doFinal checks the tag and throws AEADBadTagException when the value and the key
                // do not match.
                plain = cipher.doFinal(data, GCM_IV_LENGTH, data.length - GCM_IV_LENGTH);
            }
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decryptString failed");
            return "";
        }
    }
}
