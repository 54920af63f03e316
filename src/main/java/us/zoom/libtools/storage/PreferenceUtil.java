/*
 * Each method looks up the store for a file name through
 * ZmSharePreferenceHelper.getSharedPreferences and then makes one standard SharedPreferences call,
 * reading with the caller's default or writing through a fresh Editor. A null store from the
 * helper ends every method early, so callers get the default or a skipped write and never an
 * exception for a missing store. The database-key pair keeps its value in the default file, under
 * one of two names chosen by a flag.
 */
package us.zoom.libtools.storage;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reads and writes single values through {@link ZmSharePreferenceHelper}, that is in the encrypted
 * store of a file (or the plain store of that name when the encrypted one cannot be opened). The
 * forms without a file use the file {@link #DEFAULT_PREFERENCE_NAME}. When no context is set,
 * reads give the default and writes do nothing. Writes are committed synchronously.
 */
public class PreferenceUtil {
    private static final String TAG = "PreferenceUtil";

    /**
     * The file of the forms that take no file.
     */
    private static final String DEFAULT_PREFERENCE_NAME = "zm_default_preference";

    /**
     * Passes DEFAULT_PREFERENCE_NAME on to the file form, so a key written by saveStringValue(key,
     * value) is read back here.
     */
    @Nullable
    public static String readStringValue(@Nullable String key, @Nullable String defValue) {
        return readStringValue(DEFAULT_PREFERENCE_NAME, key, defValue);
    }

    @Nullable
    public static String readStringValue(@NonNull String file, @Nullable String key, @Nullable String defValue) {
        SharedPreferences store = ZmSharePreferenceHelper.getSharedPreferences(file);
        // A null store means there is no usable store for the file, so the caller's default is
        // returned unchanged, even when that default is null.
        if (store == null) {
            return defValue;
        }
        // A key missing from the store gives defValue, while a key held under another type throws
        // ClassCastException under the SharedPreferences contract.
        return store.getString(key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public static void saveStringValue(@Nullable String key, @Nullable String value) {
        saveStringValue(DEFAULT_PREFERENCE_NAME, key, value);
    }

    /**
     * A null value removes the key.
     */
    public static void saveStringValue(@NonNull String file, @Nullable String key, @Nullable String value) {
        SharedPreferences store = ZmSharePreferenceHelper.getSharedPreferences(file);
        if (store == null) {
            return;
        }
        // The encrypted store keeps a null string as a value of its own, so null is removed
        // explicitly rather than put.
        if (value == null) {
            // Example: after saveStringValue("a", null), readStringValue("a", "x") gives "x"
            // because the key is gone.
            store.edit().remove(key).commit();
        } else {
            store.edit().putString(key, value).commit();
        }
    }

    public static int readIntValue(@NonNull String file, @Nullable String key, int defValue) {
        SharedPreferences store = ZmSharePreferenceHelper.getSharedPreferences(file);
        if (store == null) {
            return defValue;
        }
        return store.getInt(key, defValue);
    }

    public static void saveIntValue(@NonNull String file, @Nullable String key, int value) {
        SharedPreferences store = ZmSharePreferenceHelper.getSharedPreferences(file);
        if (store == null) {
            return;
        }
        // Overwrites whatever value the key held before, of any type.
        store.edit().putInt(key, value).commit();
    }

    public static boolean readBooleanValue(@Nullable String key, boolean defValue) {
        // Unlike the string and int forms, this one has no overload that takes a file, so it
        // always uses the default file.
        SharedPreferences store = ZmSharePreferenceHelper.getSharedPreferences(DEFAULT_PREFERENCE_NAME);
        if (store == null) {
            return defValue;
        }
        return store.getBoolean(key, defValue);
    }

    public static void saveBooleanValue(@Nullable String key, boolean value) {
        SharedPreferences store = ZmSharePreferenceHelper.getSharedPreferences(DEFAULT_PREFERENCE_NAME);
        if (store == null) {
            return;
        }
        store.edit().putBoolean(key, value).commit();
    }

    /**
     * Reads the database key from the new (encrypted) store, under
     * {@link ZmSharePreferenceHelper#ZM_MEETING_DB_ENC_KEY} for the meeting database and
     * {@link ZmSharePreferenceHelper#ZM_DB_ENC_KEY} otherwise. A key never saved reads as "".
     */
    @Nullable
    public static String readDbEncKeyFromNew(boolean isMeeting) {
        // The "" default means that a key never saved and a key saved as "" both read as "".
        return readStringValue(getDbEncKeyName(isMeeting), "");
    }

    /**
     * Saves the database key that {@link #readDbEncKeyFromNew(boolean)} reads; null removes it.
     */
    public static void saveDbEncKeyToNew(boolean isMeeting, @Nullable String value) {
        // Writes to DEFAULT_PREFERENCE_NAME, the same file readDbEncKeyFromNew reads from, so a
        // saved key reads back under the same flag.
        saveStringValue(getDbEncKeyName(isMeeting), value);
    }

    @NonNull
    private static String getDbEncKeyName(boolean isMeeting) {
        return isMeeting ? ZmSharePreferenceHelper.ZM_MEETING_DB_ENC_KEY : ZmSharePreferenceHelper.ZM_DB_ENC_KEY;
    }
}
