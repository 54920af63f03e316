/*
 * Reads and writes typed values in this process's SharedPreferences file of a given name.
 * ZMPreferencesProvider calls it inside its own process. Every put and remove opens an editor for
 * a single change and commits it synchronously, so the boolean says whether the file was written.
 * Gets return the default when the key is absent.
 */
package us.zoom.core.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * Values in the plain store of this process, context.getSharedPreferences(name). Each put and
 * remove is committed synchronously and returns the result of commit.
 */
public class ZMPreferencesUtils {

    @NonNull
    private static SharedPreferences getStore(@NonNull Context context, String name) {
        // MODE_PRIVATE keeps the file private to this app. Android hands back the same instance
        // for the same name in a process, so calls after the first load are cheap.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean putString(@NonNull Context context, String name, String key, String value) {
        // commit blocks the calling thread until the change is written.
        return getStore(context, name).edit().putString(key, value).commit();
    }

    public static String getString(@NonNull Context context, String name, String key, String def) {
        return getStore(context, name).getString(key, def);
    }

    public static boolean putInt(@NonNull Context context, String name, String key, int value) {
        return getStore(context, name).edit().putInt(key, value).commit();
    }

    public static int getInt(@NonNull Context context, String name, String key, int def) {
        // A key stored under another type makes the getter throw a ClassCastException rather than
        // return def.
        return getStore(context, name).getInt(key, def);
    }

    public static boolean putLong(@NonNull Context context, String name, String key, long value) {
        return getStore(context, name).edit().putLong(key, value).commit();
    }

    public static long getLong(@NonNull Context context, String name, String key, long def) {
        return getStore(context, name).getLong(key, def);
    }

    public static boolean putFloat(@NonNull Context context, String name, String key, float value) {
        return getStore(context, name).edit().putFloat(key, value).commit();
    }

    public static float getFloat(@NonNull Context context, String name, String key, float def) {
        return getStore(context, name).getFloat(key, def);
    }

    public static boolean putBoolean(@NonNull Context context, String name, String key, boolean value) {
        return getStore(context, name).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(@NonNull Context context, String name, String key, boolean def) {
        return getStore(context, name).getBoolean(key, def);
    }

    public static boolean remove(@NonNull Context context, String name, String key) {
        return getStore(context, name).edit().remove(key).commit();
    }
}
