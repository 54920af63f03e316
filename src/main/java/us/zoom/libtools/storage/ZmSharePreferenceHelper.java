/*
 * Hands out one encrypted SharedPreferences per name and, on first creation, moves data into it
 * from the plain store of the same name. getSharedPreferences adds an "enc_" prefix and returns a
 * cached instance from a ConcurrentHashMap. Otherwise it creates one under a ReentrantLock with a
 * second check, caches it and calls migrateData. If anything in that path throws, it reports
 * CREATE to the track callback and returns the plain store instead. migrateData copies entries
 * into the encrypted store, decrypting those that were keystore-encrypted, and removes them from
 * the plain store; the notification store moves only its PSN JSON, with per-field decryption.
 */
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

import us.zoom.core.helper.ZMContext;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.ITrackEventCallback;
import us.zoom.libtools.utils.ZmKeyStoreEncryptUtils;
import us.zoom.libtools.utils.ZmStringUtils;

public class ZmSharePreferenceHelper {
    private static final String TAG = "ZmSharePreferenceHelper";
    @NonNull
    private static final ConcurrentHashMap<String, SharedPreferences> mSharedPreferences;
    /**
     * Holds the unprefixed names already handled in this process; it is touched only inside the
     * class-synchronized migrateData, so each name migrates at most once per process.
     */
    private static final Set<String> mMigratedSP;

    private static final String PREFERENCE_NAME_ENC_PRE = "enc_";

    public static final String ZM_DB_ENC_KEY = "ZM_DB_ENC_KEY";
    public static final String ZM_MEETING_DB_ENC_KEY = "ZM_MEETING_DB_ENC_KEY";

    public static final String MOBILE_NOTIFICATION_PREFERENCE_NAME = "MOBILE_NOTIFICATION_PREFERENCE_NAME";
    //push service notification
    public static final String MOBILE_NOTIFICATION_PSN = "MOBILE_NOTIFICATION_PSN_KEY";
    //push service setting value
    public static final String MOBILE_NOTIFICATION_SPSN= "MOBILE_NOTIFICATION_SPSN_KEY";
    //push service notification for push to pending
    public static final String MOBILE_NOTIFICATION_PSN_PENDING = "MOBILE_NOTIFICATION_PSN_PENDING";


    public static final String MOBILE_NOTIFICATION_PSI_PREFERENCE_NAME = "MOBILE_NOTIFICATION_PSI_PREFERENCE_NAME";
    //儲存mobile notification psi的內容JSON
    public static final String MOBILE_NOTIFICATION_PSI_KEY = "MOBILE_NOTIFICATION_PSI_KEY";
    //儲存mobile notification psi的Schema
    public static final String MOBILE_NOTIFICATION_PSI_SCHEMA = "MOBILE_NOTIFICATION_PSI_SCHEMA";
    //儲存從notification server回傳的device token
    public static final String MOBILE_NOTIFICATION_PSI_DEVICE_TOKEN= "MOBILE_NOTIFICATION_PSI_DEVICE_TOKEN";

    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_SERVER_ID = "KEY_SERVER_ID";
    public static final String KEY_PRIVATE = "KEY_PRIVATE";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_PUB = "KEY_PUB";
    public static final String KEY_SERVER_PUB = "KEY_SERVER_PUB";
    public static final String KEY_CREATE_TIME = "CREATE_PUB";

    // audio api 类型
    public static final String KEY_AUDIO_API_TYPE = "audioAPIType";

    //zoom say hi
    public static final String SAY_HI_PREFERENCE_NAME = "say_hi";

    //fingerprint
    public static final String FINGER_KEY = "FingerprintOption";

    private static final ReentrantLock spLock;
    /**
     * This field is static and shared, and the two-argument getSharedPreferences overwrites it on
     * every call.
     */
    private static ITrackEventCallback mTrackEventCallback;

    public static void setTrackEventCallback(ITrackEventCallback trackEventCallback) {
        mTrackEventCallback = trackEventCallback;
    }

    public static ITrackEventCallback getTrackEventCallback() {
        return mTrackEventCallback;
    }

    static {
        spLock = new ReentrantLock();
        mSharedPreferences = new ConcurrentHashMap<>();
        mMigratedSP = new HashSet<>();
    }

    @Nullable
    public static SharedPreferences getSharedPreferences(@NonNull String name, @Nullable ITrackEventCallback trackEventCallback) {
        // The callback is replaced before the lookup, so passing null here also clears it for
        // every later call.
        mTrackEventCallback = trackEventCallback;
        return getSharedPreferences(name);
    }

    @Nullable
    public static SharedPreferences getSharedPreferences(@NonNull String name) {
        Context context = ZMContext.getContext();
        if (context == null) {
            return null;
        }

        try {
            String encName = name;
            // A name that already starts with "enc_" is not prefixed again, so "x" and "enc_x"
            // both resolve to the cached "enc_x" instance.
            if (!encName.startsWith(PREFERENCE_NAME_ENC_PRE)) {
                encName = PREFERENCE_NAME_ENC_PRE + encName;
            }

            // This fast path takes no lock; ConcurrentHashMap makes the read safe while another
            // thread is writing.
            if (mSharedPreferences.containsKey(encName)) {
                return mSharedPreferences.get(encName);
            }

            spLock.lock();
            try {
                ZMLog.e(TAG, "getSharedPreferences enter lock " + encName);
                // A second check inside the lock means that two threads which both missed the fast
                // path still create only one instance.
                if (mSharedPreferences.containsKey(encName)) {
                    return mSharedPreferences.get(encName);
                }

                ZMLog.e(TAG, "getSharedPreferences not contain " + encName);
                SharedPreferences esp = ZMEncryptedSharedPreferences.create(
                    context,
                    encName,
                    "_androidx_security_master_key_",
                    ZMEncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    ZMEncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                        mTrackEventCallback);
                // The instance is cached before migration, so a lookup of this name during
                // migration returns this same object.
                mSharedPreferences.put(encName, esp);

                // 数据迁移
                migrateData(name, esp);
                return esp;
            } finally {
                spLock.unlock();
            }
        } catch (Exception e) {
            // An exception thrown by migrateData also lands here, so that call returns the plain
            // store even though the encrypted one stays cached for later calls.
            ZMLog.e(TAG, e, "getSharedPreferences failed");
            if (mTrackEventCallback != null) {
                mTrackEventCallback.onCall(ITrackEventCallback.ExceptionType.CREATE);
            }
            // The fallback uses the original unprefixed name, so reads and writes go to the
            // unencrypted file.
            return context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
        }
    }

    /**
     * This is synchronized on the class, which is a different lock from spLock;
     * getSharedPreferences calls it while still holding spLock.
     */
    private static synchronized void migrateData(@NonNull String spName, @NonNull SharedPreferences esp) {
        Context context = ZMContext.getContext();
        if (context == null) {
            return;
        }

        if (ZmStringUtils.isEmptyOrSpace(spName) || mMigratedSP.contains(spName)) {
            return;
        }

        // The name is recorded before any copying, so a migration that fails partway is not
        // retried in this process.
        mMigratedSP.add(spName);

        ZMLog.i(TAG, "migrateData start " + spName);
        SharedPreferences store = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        Map<String, ?> all = store.getAll();
        // When the plain store is empty, the method returns before either editor is committed.
        if (all == null || all.size() == 0) {
            ZMLog.i(TAG, "migrateData no data");
            return;
        }

        // All changes are staged in two editors and committed at the end, the encrypted store
        // first.
        SharedPreferences.Editor editor = esp.edit();
        SharedPreferences.Editor sourceEditor = store.edit();

        // Only the PSN key moves out of this store; its other keys stay in the plain file.
        if (MOBILE_NOTIFICATION_PREFERENCE_NAME.equals(spName)) {
            // The other keys keep the plain store from emptying, so this runs in every process:
            // once the PSN has moved, the one in the new store is left alone.
            if (!store.contains(MOBILE_NOTIFICATION_PSN)) {
                return;
            }
            try {
                // 通知推送需要特殊处理
                JSONObject retPsn = parsePSN(store.getString(MOBILE_NOTIFICATION_PSN, ""));
                // As read here, each top-level value is an array of objects; values that are not
                // arrays and elements that are not objects are skipped but still kept in the
                // output.
                Iterator<String> keys = retPsn.keys();
                String packageName = context.getPackageName();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONArray jsonValue = retPsn.optJSONArray(key);
                    if (jsonValue == null) {
                        continue;
                    }

                    for (int i = 0; i < jsonValue.length(); i++) {
                        JSONObject jsonObj = jsonValue.optJSONObject(i);
                        if (jsonObj == null) {
                            continue;
                        }

                        // Each of the public, private and server-public key fields is decrypted in
                        // place with the package name, while fields such as KEY_ID stay as they
                        // were.
                        if (jsonObj.has(KEY_PUB)) {
                            String pub = jsonObj.getString(KEY_PUB);
                            jsonObj.put(KEY_PUB, ZmKeyStoreEncryptUtils.decryptString(context, pub, packageName));
                        }

                        if (jsonObj.has(KEY_PRIVATE)) {
                            String pri = jsonObj.getString(KEY_PRIVATE);
                            jsonObj.put(KEY_PRIVATE, ZmKeyStoreEncryptUtils.decryptString(context, pri, packageName));
                        }

                        if (jsonObj.has(KEY_SERVER_PUB)) {
                            String serverPub = jsonObj.getString(KEY_SERVER_PUB);
                            jsonObj.put(KEY_SERVER_PUB, ZmKeyStoreEncryptUtils.decryptString(context, serverPub, packageName));
                        }
                    }
                }

                // These two lines run only after the whole loop succeeds; a JSON exception skips
                // both and leaves the PSN in the plain store, and the empty editors are still
                // committed below.
                sourceEditor.remove(MOBILE_NOTIFICATION_PSN);
                editor.putString(MOBILE_NOTIFICATION_PSN, retPsn.toString());

            } catch (Exception ignore) {
            }
        } else {
            String packageName = context.getPackageName();
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                String key = entry.getKey();
                // Keys starting with FingerprintOption are not copied and stay in the plain store.
                if (key.startsWith(FINGER_KEY)) {
                    // 指纹的得特殊处理
                    continue;
                }
                
                Object temp = entry.getValue();
                if (temp == null) {
                    continue;
                }

                if (temp instanceof String) {
                    String tempStr = (String) temp;

                    if (key.startsWith("ENCRYPT_")) {
                        tempStr = ZmKeyStoreEncryptUtils.decryptString(context, tempStr, packageName);
                        // "ENCRYPT_" is 8 characters long, so a value stored under "ENCRYPT_token"
                        // is decrypted and written as "token".
                        key = key.substring(8);
                    } else if (ZmStringUtils.isSameString(key, ZM_DB_ENC_KEY) || ZmStringUtils.isSameString(key, ZM_MEETING_DB_ENC_KEY)) {
                        // If decryption yields blank text, the raw stored value is kept instead,
                        // cut to at most 50 characters; a 64-character value that fails to decrypt
                        // is written as its first 50.
                        tempStr = ZmKeyStoreEncryptUtils.decryptString(context, tempStr, packageName);
                        if (ZmStringUtils.isEmptyOrSpace(tempStr)) {
                            tempStr = (String) temp;
                            if (tempStr.length() > 50) {
                                tempStr = tempStr.substring(0, 50);
                            }
                        }
                    }

                    editor.putString(key, tempStr);
                    // The entry is removed under its original key, because key may have lost its
                    // prefix above.
                    sourceEditor.remove(entry.getKey());
                } else if (temp instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) temp);
                    sourceEditor.remove(key);
                } else if (temp instanceof Float) {
                    editor.putFloat(key, (Float) temp);
                    sourceEditor.remove(key);
                } else if (temp instanceof Integer) {
                    editor.putInt(key, (Integer) temp);
                    sourceEditor.remove(key);
                } else if (temp instanceof Long) {
                    editor.putLong(key, (Long) temp);
                    sourceEditor.remove(key);
                } else if (temp instanceof Set) {
                    // SharedPreferences stores only sets of strings, so getAll yields Set<String>
                    // here and the unchecked cast holds.
                    editor.putStringSet(key, (Set<String>) temp);
                    sourceEditor.remove(key);
                } else {
                    // An entry of any other type is left in the plain store.
                    ZMLog.e(TAG, "migrateData unsupport data");
                }
            }
        }

        ZMLog.i(TAG, "migrateData end");
        // commit() writes synchronously, and neither result is checked.
        editor.commit();
        sourceEditor.commit();
    }

    @NonNull
    public static JSONObject getStoredPSN(){
        // Never returns null: if nothing is stored, or the text is not valid JSON, the result is
        // an empty object.
        return parsePSN(PreferenceUtil.readStringValue(MOBILE_NOTIFICATION_PREFERENCE_NAME, MOBILE_NOTIFICATION_PSN,""));
    }

    @NonNull
    private static JSONObject parsePSN(@Nullable String psnStr){
        // A parse failure is logged and then replaced by an empty object, so callers never have to
        // handle null.
        JSONObject retpsn = null;
        if(ZmStringUtils.isEmptyOrSpace(psnStr)){
            retpsn = new JSONObject();
        } else {
            try {
                retpsn = new JSONObject(psnStr);
            } catch (Exception ex){
                ZMLog.e(TAG, ex,"storePSN get stored psn failed");
            }
            if(retpsn == null) {
                retpsn = new JSONObject();
            }
        }
        return retpsn;
    }

}
