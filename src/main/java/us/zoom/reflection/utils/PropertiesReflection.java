/*
 * Instance wrapper around a named property store: the name fixed at construction is looked up
 * through AppContextImpl.getContextImpl on each call, and every method forwards to that store.
 */
package us.zoom.reflection.utils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.cmmlib.AppContextImpl;

@Keep
public class PropertiesReflection {


    private static final String TAG = "PropertiesReflection";
    /**
     * May be null; it is passed as given to getContextImpl and never changed after construction.
     */
    private final String mPreferenceName;

    public PropertiesReflection(@Nullable String name) {
        mPreferenceName = name;
    }

    public boolean beginTransaction() {
        // No store is cached here, so each call reaches whatever getContextImpl returns for the
        // name at that moment.
        return AppContextImpl.getContextImpl(mPreferenceName).beginTransaction();
    }

    public boolean endTransaction() {
        return AppContextImpl.getContextImpl(mPreferenceName).endTransaction();
    }

    @NonNull
    public String queryWithKey(@Nullable String key, String appName) {
        return AppContextImpl.getContextImpl(mPreferenceName).queryWithKey(key, appName);
    }

    public boolean setKeyValue(@Nullable String key, @Nullable String value, String appName) {
        return AppContextImpl.getContextImpl(mPreferenceName).setKeyValue(key, value, appName);
    }

    /**
     * Adds minCommitInterval to the setKeyValue arguments and forwards it unchanged to the store's
     * delayed-commit call.
     */
    public boolean setKeyValueDelayCommit(@Nullable String key, String value, String appName, long minCommitInterval) {
        return AppContextImpl.getContextImpl(mPreferenceName).setKeyValueDelayCommit(key, value, appName, minCommitInterval);
    }

    public boolean eraseAll() {
        return AppContextImpl.getContextImpl(mPreferenceName).eraseAll();
    }
}
