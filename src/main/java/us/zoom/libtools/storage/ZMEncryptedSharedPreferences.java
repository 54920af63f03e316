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
 * under a master key kept in the AndroidKeyStore. A read that fails is reported as
 * {@link ITrackEventCallback.ExceptionType#READ} and gives the default; a write that fails is
 * reported as {@link ITrackEventCallback.ExceptionType#WRITE} and is dropped. A failed create
 * throws, and the caller reports it.
 */
public class ZMEncryptedSharedPreferences implements SharedPreferences {
    private static final String TAG = "ZMEncryptedSharedPreferences";

    /**
     * How keys are encrypted: deterministically, so the same key always finds the same entry.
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
     * How values are encrypted.
     */
    public enum PrefValueEncryptionScheme {
        AES256_GCM(EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

        @NonNull
        private final EncryptedSharedPreferences.PrefValueEncryptionScheme mScheme;

        PrefValueEncryptionScheme(@NonNull EncryptedSharedPreferences.PrefValueEncryptionScheme scheme) {
            mScheme = scheme;
        }
    }

    @NonNull
    private final SharedPreferences mSharedPreferences;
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
     *
     * @throws GeneralSecurityException when the key store or the keys cannot be used
     * @throws IOException when the key set cannot be read or written
     */
    @NonNull
    public static SharedPreferences create(@NonNull Context context, @NonNull String fileName,
            @NonNull String masterKeyAlias, @NonNull PrefKeyEncryptionScheme prefKeyEncryptionScheme,
            @NonNull PrefValueEncryptionScheme prefValueEncryptionScheme,
            @Nullable ITrackEventCallback trackEventCallback) throws GeneralSecurityException, IOException {
        MasterKey masterKey = new MasterKey.Builder(context, masterKeyAlias)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();
        SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(context, fileName, masterKey,
                prefKeyEncryptionScheme.mScheme, prefValueEncryptionScheme.mScheme);
        return new ZMEncryptedSharedPreferences(sharedPreferences, trackEventCallback);
    }

    private void onException(@NonNull ITrackEventCallback.ExceptionType type, @NonNull Exception e) {
        ZMLog.e(TAG, e, "%s failed", type.getTypeName());
        if (mTrackEventCallback != null) {
            mTrackEventCallback.onCall(type);
        }
    }

    @NonNull
    @Override
    public Map<String, ?> getAll() {
        try {
            return mSharedPreferences.getAll();
        } catch (Exception e) {
            onException(ITrackEventCallback.ExceptionType.READ, e);
            return new HashMap<>();
        }
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        try {
            return mSharedPreferences.getString(key, defValue);
        } catch (Exception e) {
            onException(ITrackEventCallback.ExceptionType.READ, e);
            return defValue;
        }
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        try {
            return mSharedPreferences.getStringSet(key, defValues);
        } catch (Exception e) {
            onException(ITrackEventCallback.ExceptionType.READ, e);
            return defValues;
        }
    }

    @Override
    public int getInt(String key, int defValue) {
        try {
            return mSharedPreferences.getInt(key, defValue);
        } catch (Exception e) {
            onException(ITrackEventCallback.ExceptionType.READ, e);
            return defValue;
        }
    }

    @Override
    public long getLong(String key, long defValue) {
        try {
            return mSharedPreferences.getLong(key, defValue);
        } catch (Exception e) {
            onException(ITrackEventCallback.ExceptionType.READ, e);
            return defValue;
        }
    }

    @Override
    public float getFloat(String key, float defValue) {
        try {
            return mSharedPreferences.getFloat(key, defValue);
        } catch (Exception e) {
            onException(ITrackEventCallback.ExceptionType.READ, e);
            return defValue;
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        try {
            return mSharedPreferences.getBoolean(key, defValue);
        } catch (Exception e) {
            onException(ITrackEventCallback.ExceptionType.READ, e);
            return defValue;
        }
    }

    @Override
    public boolean contains(String key) {
        try {
            return mSharedPreferences.contains(key);
        } catch (Exception e) {
            onException(ITrackEventCallback.ExceptionType.READ, e);
            return false;
        }
    }

    @NonNull
    @Override
    public SharedPreferences.Editor edit() {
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
     * Encrypts each change as it is made; a change that cannot be encrypted is left out.
     */
    private final class Editor implements SharedPreferences.Editor {
        @NonNull
        private final SharedPreferences.Editor mEditor;

        Editor(@NonNull SharedPreferences.Editor editor) {
            mEditor = editor;
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putString(String key, @Nullable String value) {
            try {
                mEditor.putString(key, value);
            } catch (Exception e) {
                onException(ITrackEventCallback.ExceptionType.WRITE, e);
            }
            return this;
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
            try {
                mEditor.putStringSet(key, values);
            } catch (Exception e) {
                onException(ITrackEventCallback.ExceptionType.WRITE, e);
            }
            return this;
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            try {
                mEditor.putInt(key, value);
            } catch (Exception e) {
                onException(ITrackEventCallback.ExceptionType.WRITE, e);
            }
            return this;
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            try {
                mEditor.putLong(key, value);
            } catch (Exception e) {
                onException(ITrackEventCallback.ExceptionType.WRITE, e);
            }
            return this;
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            try {
                mEditor.putFloat(key, value);
            } catch (Exception e) {
                onException(ITrackEventCallback.ExceptionType.WRITE, e);
            }
            return this;
        }

        @NonNull
        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            try {
                mEditor.putBoolean(key, value);
            } catch (Exception e) {
                onException(ITrackEventCallback.ExceptionType.WRITE, e);
            }
            return this;
        }

        @NonNull
        @Override
        public SharedPreferences.Editor remove(String key) {
            try {
                mEditor.remove(key);
            } catch (Exception e) {
                onException(ITrackEventCallback.ExceptionType.WRITE, e);
            }
            return this;
        }

        @NonNull
        @Override
        public SharedPreferences.Editor clear() {
            try {
                mEditor.clear();
            } catch (Exception e) {
                onException(ITrackEventCallback.ExceptionType.WRITE, e);
            }
            return this;
        }

        @Override
        public boolean commit() {
            try {
                return mEditor.commit();
            } catch (Exception e) {
                onException(ITrackEventCallback.ExceptionType.WRITE, e);
                return false;
            }
        }

        @Override
        public void apply() {
            try {
                mEditor.apply();
            } catch (Exception e) {
                onException(ITrackEventCallback.ExceptionType.WRITE, e);
            }
        }
    }
}
