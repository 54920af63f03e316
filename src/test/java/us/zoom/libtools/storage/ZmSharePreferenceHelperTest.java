/*
 * Checks ZmSharePreferenceHelper's stores. A named store comes back as a
 * ZMEncryptedSharedPreferences, cached per name, whose backing file "enc_<name>" holds neither the
 * keys nor the values in plain text. Plain stores written by an older build are moved in once:
 * "ENCRYPT_" values and the keys in the PSN JSON are decrypted with an AES-GCM key named after the
 * package in AndroidKeyStore. Read failures and creation failures go to the ITrackEventCallback
 * passed in. When AndroidKeyStore is missing, the helper falls back to the plain store of that
 * name without caching it.
 */
package us.zoom.libtools.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import us.zoom.core.interfaces.ITrackEventCallback;

@RunWith(RobolectricTestRunner.class)
public class ZmSharePreferenceHelperTest {

    @Rule
    public final FreshPreferenceStores stores = new FreshPreferenceStores();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects every ExceptionType the helper reports through reported::add, in order.
     */
    private final List<ITrackEventCallback.ExceptionType> reported = new ArrayList<>();

    @Test
    public void encryptedStoreKeepsValuesOutOfTheFile() throws Exception {
        SharedPreferences store = ZmSharePreferenceHelper.getSharedPreferences("say_hi", reported::add);
        assertTrue(store instanceof ZMEncryptedSharedPreferences);
        // A second request by name, even without a callback, returns the cached instance.
        assertSame(store, ZmSharePreferenceHelper.getSharedPreferences("say_hi"));

        // commit writes synchronously, so the file read below already holds these values.
        assertTrue(store.edit().putString("greeting", "hello-there").putInt("count", 7).commit());
        assertEquals("hello-there", store.getString("greeting", null));
        assertEquals(7, store.getInt("count", 0));

        // The encrypted store's file is named with an "enc_" prefix on the store name.
        String file = new String(Files.readAllBytes(prefsFile("enc_say_hi").toPath()), StandardCharsets.UTF_8);
        assertFalse(file.contains("hello-there"));
        assertFalse(file.contains("greeting"));
        assertTrue(reported.isEmpty());
    }

    @Test
    public void plainStoreIsMigratedOnce() throws Exception {
        // A PSN as an older build left it: one device entry whose public key is encrypted.
        JSONObject psn = new JSONObject().put("device", new org.json.JSONArray()
                .put(new JSONObject().put(ZmSharePreferenceHelper.KEY_ID, "id-1")
                        .put(ZmSharePreferenceHelper.KEY_PUB, encryptAsOlderBuild("public-key"))));
        // The plain notification store also holds an SPSN value, which migration must leave
        // behind.
        plain(ZmSharePreferenceHelper.MOBILE_NOTIFICATION_PREFERENCE_NAME).edit()
                .putString(ZmSharePreferenceHelper.MOBILE_NOTIFICATION_PSN, psn.toString())
                .putString(ZmSharePreferenceHelper.MOBILE_NOTIFICATION_SPSN, "setting")
                .commit();
        plain("say_hi").edit()
                .putString("ENCRYPT_token", encryptAsOlderBuild("token-value"))
                .putLong("since", 42L)
                .putBoolean(ZmSharePreferenceHelper.FINGER_KEY, true)
                .commit();

        // The PSN moves with its keys decrypted; the notification store's other keys stay.
        JSONObject moved = ZmSharePreferenceHelper.getStoredPSN();
        JSONObject entry = moved.getJSONArray("device").getJSONObject(0);
        assertEquals("id-1", entry.getString(ZmSharePreferenceHelper.KEY_ID));
        assertEquals("public-key", entry.getString(ZmSharePreferenceHelper.KEY_PUB));
        // The PSN key is gone from the plain notification store and SPSN is still there.
        Map<String, ?> left = plain(ZmSharePreferenceHelper.MOBILE_NOTIFICATION_PREFERENCE_NAME).getAll();
        assertFalse(left.containsKey(ZmSharePreferenceHelper.MOBILE_NOTIFICATION_PSN));
        assertEquals("setting", left.get(ZmSharePreferenceHelper.MOBILE_NOTIFICATION_SPSN));

        // Other stores move whole, "ENCRYPT_" keys decrypted under their plain name, the fingerprint
        // option excepted.
        SharedPreferences sayHi = ZmSharePreferenceHelper.getSharedPreferences("say_hi");
        assertEquals("token-value", sayHi.getString("token", null));
        assertEquals(42L, sayHi.getLong("since", 0L));
        assertFalse(sayHi.contains(ZmSharePreferenceHelper.FINGER_KEY));
        // The single entry left in the plain say_hi store is FINGER_KEY, which was not moved.
        assertEquals(1, plain("say_hi").getAll().size());

        // A later process finds the plain notification store still there and keeps the moved PSN.
        stores.newProcess();
        // The PSN moved earlier stays as it was.
        assertEquals(moved.toString(), ZmSharePreferenceHelper.getStoredPSN().toString());
    }

    @Test
    public void failuresAreReported() throws Exception {
        SharedPreferences store = ZmSharePreferenceHelper.getSharedPreferences("say_hi", reported::add);
        store.edit().putString("greeting", "hello").commit();
        // Spoil the stored cipher text: the value reads as the default.
        SharedPreferences file = plain("enc_say_hi");
        for (String key : file.getAll().keySet()) {
            // Entries under this prefix are left untouched, so only the stored values are spoiled.
            if (!key.startsWith("__androidx_security_crypto")) {
                // A fixed 40-byte block in Base64 replaces each stored value, so decryption cannot
                // succeed.
                file.edit().putString(key, Base64.encodeToString(new byte[40], Base64.NO_WRAP)).commit();
            }
        }
        assertEquals("none", store.getString("greeting", "none"));
        // Exactly one READ report for the failed read.
        assertEquals(List.of(ITrackEventCallback.ExceptionType.READ), reported);

        // Without the key store, the plain store of the name is used, anew on each call.
        reported.clear();
        // Kept so the provider can be put back in the finally block, whatever the assertions do.
        Provider keyStore = Security.getProvider("AndroidKeyStore");
        Security.removeProvider("AndroidKeyStore");
        try {
            SharedPreferences fallback = ZmSharePreferenceHelper.getSharedPreferences("fallback");
            assertNotNull(fallback);
            assertFalse(fallback instanceof ZMEncryptedSharedPreferences);
            fallback.edit().putString("k", "v").commit();
            assertEquals("v", plain("fallback").getString("k", null));
            // The fallback is not cached, so this second request tries the key store again and
            // reports once more.
            ZmSharePreferenceHelper.getSharedPreferences("fallback");
        } finally {
            Security.addProvider(keyStore);
        }
        // One CREATE report for each of the two requests made while the provider was gone.
        assertEquals(List.of(ITrackEventCallback.ExceptionType.CREATE, ITrackEventCallback.ExceptionType.CREATE),
                reported);
        // With the provider back, the same name gives an encrypted store, so the fallback was
        // never cached.
        assertTrue(ZmSharePreferenceHelper.getSharedPreferences("fallback") instanceof ZMEncryptedSharedPreferences);
    }

    private SharedPreferences plain(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private File prefsFile(String name) {
        // Where Android keeps the XML file for a store of that name.
        return new File(context.getDataDir(), "shared_prefs/" + name + ".xml");
    }

    /**
     * What an older build stored: AES-GCM under a key named after the package, IV first, in Base64.
     */
    private String encryptAsOlderBuild(String plainText) throws Exception {
        String alias = context.getPackageName();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // AndroidKeyStore is loaded with null, since it takes no stream or password.
        keyStore.load(null);
        // The key is made only once, so every value in one test is sealed under the same key.
        if (!keyStore.containsAlias(alias)) {
            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            generator.generateKey();
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed in, so the cipher creates one, and getIV returns it.
        cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey(alias, null));
        byte[] iv = cipher.getIV();
        byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // The layout is the IV followed by the cipher text with its GCM tag, the format the
        // migration decodes.
        byte[] data = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, data, 0, iv.length);
        System.arraycopy(sealed, 0, data, iv.length, sealed.length);
        // Base64.DEFAULT wraps lines, unlike the NO_WRAP used elsewhere in the test.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
