/*
 * Wraps an androidx EncryptedSharedPreferences so that failures to encrypt or decrypt become
 * logged events instead of exceptions. create builds the master key and the inner store and then
 * hands both, with an optional ITrackEventCallback, to the private constructor. From then on every
 * getter runs through read and every Editor change runs through write, and both send a
 * SecurityException to onException. The inner store and the callback are final and shared by the
 * wrapper and every Editor it hands out, so events from any Editor reach the same callback.
 * Listener registration, clear, commit and apply pass straight through without this guard.
 */
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.ITrackEventCallback;

/**
 * A store whose keys and values are encrypted by androidx {@link EncryptedSharedPreferences},
 * under a master key kept in the AndroidKeyStore. A value that cannot be decrypted is reported as
 * {@link ITrackEventCallback.ExceptionType#READ} and reads as the default; a change that cannot be
 * encrypted is reported as {@link ITrackEventCallback.ExceptionType#WRITE} and left out. A failed
 * create throws, and the caller reports it.
 */
public class ZMEncryptedSharedPreferences implements SharedPreferences {
    private static final String TAG = "ZMEncryptedSharedPreferences";

    /**
     * Each constant holds the androidx scheme that create passes on, and AES256_SIV is the only
     * one.
     */
    public enum PrefKeyEncryptionScheme {
        AES256_SIV(EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV);

        @NonNull
        private final EncryptedSharedPreferences.PrefKeyEncryptionScheme mScheme;

        PrefKeyEncryptionScheme(@NonNull EncryptedSharedPreferences.PrefKeyEncryptionScheme scheme) {
            mScheme = scheme;
        }
    }

    /**
     * Each constant holds the androidx value scheme that create passes on, and AES256_GCM is the
     * only one.
     */
    public enum PrefValueEncryptionScheme {
        AES256_GCM(EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

        @NonNull
        private final EncryptedSharedPreferences.PrefValueEncryptionScheme mScheme;

        PrefValueEncryptionScheme(@NonNull EncryptedSharedPreferences.PrefValueEncryptionScheme scheme) {
            mScheme = scheme;
        }
    }

    /**
     * Supplies one read of the inner store, run inside the try in read so that its
     * SecurityException can be caught. For the primitive getters the value is boxed on the way
     * through and unboxed on return.
     */
    private interface Read<T> {
        T get();
    }

    /**
     * The androidx store that receives every read, every edit and every listener call.
     */
    @NonNull
    private final SharedPreferences mSharedPreferences;
    /**
     * When this is null, failures are only logged.
     */
    @Nullable
    private final ITrackEventCallback mTrackEventCallback;

    private ZMEncryptedSharedPreferences(@NonNull SharedPreferences sharedPreferences,
            @Nullable ITrackEventCallback trackEventCallback) {
        mSharedPreferences = sharedPreferences;
        mTrackEventCallback = trackEventCallback;
    }

    /**
     * Opens the encrypted store in the file fileName, creating the AES256-GCM master key under
     * masterKeyAlias in the AndroidKeyStore if it is not there yet.
     */
    @NonNull
    public static SharedPreferences create(@NonNull Context context, @NonNull String fileName,
            @NonNull String masterKeyAlias, @NonNull PrefKeyEncryptionScheme prefKeyEncryptionScheme,
            @NonNull PrefValueEncryptionScheme prefValueEncryptionScheme,
            @Nullable ITrackEventCallback trackEventCallback) throws GeneralSecurityException, IOException {
        // The builder reuses the key already under masterKeyAlias and generates one only when none
        // exists, so repeated create calls with the same alias share one key.
        MasterKey masterKey = new MasterKey.Builder(context, masterKeyAlias)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();
        // An exception here leaves no wrapper behind, so onException never runs for a failed
        // create.
        SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(context, fileName, masterKey,
                prefKeyEncryptionScheme.mScheme, prefValueEncryptionScheme.mScheme);
        return new ZMEncryptedSharedPreferences(sharedPreferences, trackEventCallback);
    }

    /**
     * Logs the failure with the type's name and then, when a callback was given, passes on only
     * the type and not the exception.
     */
    private void onException(@NonNull ITrackEventCallback.ExceptionType type, @NonNull Exception e) {
        ZMLog.e(TAG, e, "%s failed", type.getTypeName());
        if (mTrackEventCallback != null) {
            mTrackEventCallback.onCall(type);
        }
    }

    /**
     * androidx throws SecurityException for what it cannot decrypt.
     */
    private <T> T read(@NonNull Read<T> read, T defValue) {
        try {
            // Only SecurityException is caught, so a ClassCastException for a key of another type
            // still reaches the caller.
            return read.get();
        } catch (SecurityException e) {
            onException(ITrackEventCallback.ExceptionType.READ, e);
            // To the caller, a value that fails to decrypt looks the same as a missing one.
            return defValue;
        }
    }

    @NonNull
    @Override
    public Map<String, ?> getAll() {
        // A decrypt failure anywhere in the call gives an empty map rather than a partial one, so
        // one bad entry hides all the others.
        return read(mSharedPreferences::getAll, new HashMap<>());
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        // defValue goes both to the inner getter, for a missing key, and to read, for a failed
        // decrypt, so the caller gets it in either case.
        return read(() -> mSharedPreferences.getString(key, defValue), defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return read(() -> mSharedPreferences.getStringSet(key, defValues), defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        // The default is boxed for Read<Integer> and unboxed on return, and neither path can give
        // null, so the unboxing cannot fail.
        return read(() -> mSharedPreferences.getInt(key, defValue), defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return read(() -> mSharedPreferences.getLong(key, defValue), defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return read(() -> mSharedPreferences.getFloat(key, defValue), defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return read(() -> mSharedPreferences.getBoolean(key, defValue), defValue);
    }

    @Override
    public boolean contains(String key) {
        // A failure reads as the key being absent, that is false.
        return read(() -> mSharedPreferences.contains(key), false);
    }

    @NonNull
    @Override
    public SharedPreferences.Editor edit() {
        // Each call makes a new Editor over a new inner editor, and changes gather there until
        // commit or apply.
        return new Editor(mSharedPreferences.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(@NonNull OnSharedPreferenceChangeListener listener) {
        mSharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(@NonNull OnSharedPreferenceChangeListener listener) {
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * The class is not static, so each Editor reaches the outer onException and the callback held
     * by its store.
     */
    private final class Editor implements SharedPreferences.Editor {
        @NonNull
        private final SharedPreferences.Editor mEditor;

        Editor(@NonNull SharedPreferences.Editor editor) {
            mEditor = editor;
        }

        /**
         * androidx throws SecurityException for what it cannot encrypt.
         */
        @NonNull
        private SharedPreferences.Editor write(@NonNull Runnable write) {
            try {
                // The inner editor encrypts at put time, so a failure shows up here rather than at
                // commit. The failed change is missing from the batch while other changes in the
                // same editor still commit.
                write.run();
            } catch (SecurityException e) {
                onException(ITrackEventCallback.ExceptionType.WRITE, e);
            }
            // Returns this wrapper and not the inner editor, so the later calls in a chain stay
            // guarded.
            return this;
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putString(String key, @Nullable String value) {
            return write(() -> mEditor.putString(key, value));
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
            return write(() -> mEditor.putStringSet(key, values));
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            return write(() -> mEditor.putInt(key, value));
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            return write(() -> mEditor.putLong(key, value));
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            return write(() -> mEditor.putFloat(key, value));
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            return write(() -> mEditor.putBoolean(key, value));
        }

        @NonNull
        @Override
        public SharedPreferences.Editor remove(String key) {
            // The key is encrypted before the entry can be found, so remove can fail just as a put
            // can.
            return write(() -> mEditor.remove(key));
        }

        @NonNull
        @Override
        public SharedPreferences.Editor clear() {
            // clear is passed through without the guard, yet it still returns this so that later
            // calls in a chain stay guarded.
            mEditor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            // Writes the batch synchronously and returns the result. Any put that failed in write
            // is already missing from the batch.
            return mEditor.commit();
        }

        @Override
        public void apply() {
            // The asynchronous counterpart of commit, which gives no result.
            mEditor.apply();
        }
    }
}
