/*
 * Gives every process of the app one shared set of typed values by routing reads and writes
 * through a ContentProvider. Each static helper packs name, key and value into a Bundle. It then
 * calls the provider through the ContentResolver with a method string and unpacks the answer from
 * the result extra. In the provider's process, call dispatches on that string to
 * ZMPreferencesUtils, so every value ends up in that process's SharedPreferences file of the given
 * name. The helpers reach the provider only when it is declared in the manifest under the matching
 * authority.
 */
package us.zoom.core.data.preference;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;

/**
 * Values shared by all processes of the app. The stores live in the process of this provider,
 * and the static methods reach them through {@link android.content.ContentResolver#call}, so
 * every process sees the same values. The provider's authority is the package name followed by
 * {@link #AUTHORITY_SUFFIX}. When the provider cannot be reached, a get gives its default and a
 * put or remove gives false.
 */
public class ZMPreferencesProvider extends ContentProvider {
    private static final String TAG = "ZMPreferencesProvider";

    /**
     * Appended to the package name so the authority is unique to the app. For example, package a.b
     * gives authority a.b.ZMPreferencesProvider.
     */
    private static final String AUTHORITY_SUFFIX = ".ZMPreferencesProvider";

    /**
     * Method strings shared by the static helpers and the dispatch in call. The two sides must
     * stay in step, or the provider answers null.
     */
    private static final String METHOD_PUT_STRING = "putString";
    private static final String METHOD_GET_STRING = "getString";
    private static final String METHOD_PUT_INT = "putInt";
    private static final String METHOD_GET_INT = "getInt";
    private static final String METHOD_PUT_LONG = "putLong";
    private static final String METHOD_GET_LONG = "getLong";
    private static final String METHOD_PUT_FLOAT = "putFloat";
    private static final String METHOD_GET_FLOAT = "getFloat";
    private static final String METHOD_PUT_BOOLEAN = "putBoolean";
    private static final String METHOD_GET_BOOLEAN = "getBoolean";
    private static final String METHOD_REMOVE = "remove";

    /**
     * Bundle keys of a request. The type stored under EXTRA_VALUE depends on the method.
     */
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_KEY = "key";
    /**
     * The value of a put, or the default of a get.
     */
    private static final String EXTRA_VALUE = "value";
    /**
     * Bundle key of the answer: a boolean success for puts and remove, or the typed value for
     * gets.
     */
    private static final String EXTRA_RESULT = "result";

    /**
     * Returns false both when the commit fails and when the provider cannot be reached.
     */
    public static boolean putString(@NonNull Context context, String name, String key, String value) {
        Bundle extras = newExtras(name, key);
        extras.putString(EXTRA_VALUE, value);
        Bundle result = call(context, METHOD_PUT_STRING, extras);
        return result != null && result.getBoolean(EXTRA_RESULT);
    }

    /**
     * The default travels with the request, so an absent key yields the caller's own default from
     * the provider.
     */
    public static String getString(@NonNull Context context, String name, String key, String def) {
        Bundle extras = newExtras(name, key);
        extras.putString(EXTRA_VALUE, def);
        Bundle result = call(context, METHOD_GET_STRING, extras);
        // When the provider answers, its string is returned as is, so a null default can come back
        // as null.
        return result != null ? result.getString(EXTRA_RESULT) : def;
    }

    public static boolean putInt(@NonNull Context context, String name, String key, int value) {
        Bundle extras = newExtras(name, key);
        extras.putInt(EXTRA_VALUE, value);
        Bundle result = call(context, METHOD_PUT_INT, extras);
        return result != null && result.getBoolean(EXTRA_RESULT);
    }

    public static int getInt(@NonNull Context context, String name, String key, int def) {
        Bundle extras = newExtras(name, key);
        extras.putInt(EXTRA_VALUE, def);
        Bundle result = call(context, METHOD_GET_INT, extras);
        // The def passed to getInt is a second fallback, in case the answer lacks the result
        // extra.
        return result != null ? result.getInt(EXTRA_RESULT, def) : def;
    }

    public static boolean putLong(@NonNull Context context, String name, String key, long value) {
        Bundle extras = newExtras(name, key);
        extras.putLong(EXTRA_VALUE, value);
        Bundle result = call(context, METHOD_PUT_LONG, extras);
        return result != null && result.getBoolean(EXTRA_RESULT);
    }

    public static long getLong(@NonNull Context context, String name, String key, long def) {
        Bundle extras = newExtras(name, key);
        extras.putLong(EXTRA_VALUE, def);
        Bundle result = call(context, METHOD_GET_LONG, extras);
        return result != null ? result.getLong(EXTRA_RESULT, def) : def;
    }

    public static boolean putFloat(@NonNull Context context, String name, String key, float value) {
        Bundle extras = newExtras(name, key);
        extras.putFloat(EXTRA_VALUE, value);
        Bundle result = call(context, METHOD_PUT_FLOAT, extras);
        return result != null && result.getBoolean(EXTRA_RESULT);
    }

    public static float getFloat(@NonNull Context context, String name, String key, float def) {
        Bundle extras = newExtras(name, key);
        extras.putFloat(EXTRA_VALUE, def);
        Bundle result = call(context, METHOD_GET_FLOAT, extras);
        return result != null ? result.getFloat(EXTRA_RESULT, def) : def;
    }

    public static boolean putBoolean(@NonNull Context context, String name, String key, boolean value) {
        Bundle extras = newExtras(name, key);
        extras.putBoolean(EXTRA_VALUE, value);
        Bundle result = call(context, METHOD_PUT_BOOLEAN, extras);
        return result != null && result.getBoolean(EXTRA_RESULT);
    }

    public static boolean getBoolean(@NonNull Context context, String name, String key, boolean def) {
        Bundle extras = newExtras(name, key);
        extras.putBoolean(EXTRA_VALUE, def);
        Bundle result = call(context, METHOD_GET_BOOLEAN, extras);
        return result != null ? result.getBoolean(EXTRA_RESULT, def) : def;
    }

    /**
     * Removes the key from the named file in the provider's process; there is no value to send.
     */
    public static boolean remove(@NonNull Context context, String name, String key) {
        Bundle result = call(context, METHOD_REMOVE, newExtras(name, key));
        return result != null && result.getBoolean(EXTRA_RESULT);
    }

    @NonNull
    private static Bundle newExtras(String name, String key) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_NAME, name);
        extras.putString(EXTRA_KEY, key);
        return extras;
    }

    /**
     * @return the provider's answer, or null when the provider could not be reached
     */
    @Nullable
    private static Bundle call(@NonNull Context context, @NonNull String method, @NonNull Bundle extras) {
        // The URI is rebuilt from the caller's package name on each call, so every process of the
        // app addresses the same provider.
        Uri uri = Uri.parse("content://" + context.getPackageName() + AUTHORITY_SUFFIX);
        // Any exception from the resolver, such as an unknown authority, is logged and turned into
        // null. The helpers map null to their default or false.
        try {
            return context.getContentResolver().call(uri, method, null, extras);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "call %s failed", method);
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        // Nothing to prepare, because each store is opened when a call needs it.
        return true;
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        Context context = getContext();
        // A request without extras has no name or key, so it gets no answer and the caller falls
        // back.
        if (context == null || extras == null) {
            return null;
        }
        // The provider's process keeps the values in its plain store of the name.
        String name = extras.getString(EXTRA_NAME);
        String key = extras.getString(EXTRA_KEY);
        Bundle result = new Bundle();
        // Each case reads EXTRA_VALUE with the getter of its own type. A missing extra reads as
        // that type's zero, false or null.
        switch (method) {
            case METHOD_PUT_STRING:
                result.putBoolean(EXTRA_RESULT, ZMPreferencesUtils.putString(context, name, key, extras.getString(EXTRA_VALUE)));
                break;
            case METHOD_GET_STRING:
                result.putString(EXTRA_RESULT, ZMPreferencesUtils.getString(context, name, key, extras.getString(EXTRA_VALUE)));
                break;
            case METHOD_PUT_INT:
                result.putBoolean(EXTRA_RESULT, ZMPreferencesUtils.putInt(context, name, key, extras.getInt(EXTRA_VALUE)));
                break;
            case METHOD_GET_INT:
                result.putInt(EXTRA_RESULT, ZMPreferencesUtils.getInt(context, name, key, extras.getInt(EXTRA_VALUE)));
                break;
            case METHOD_PUT_LONG:
                result.putBoolean(EXTRA_RESULT, ZMPreferencesUtils.putLong(context, name, key, extras.getLong(EXTRA_VALUE)));
                break;
            case METHOD_GET_LONG:
                result.putLong(EXTRA_RESULT, ZMPreferencesUtils.getLong(context, name, key, extras.getLong(EXTRA_VALUE)));
                break;
            case METHOD_PUT_FLOAT:
                result.putBoolean(EXTRA_RESULT, ZMPreferencesUtils.putFloat(context, name, key, extras.getFloat(EXTRA_VALUE)));
                break;
            case METHOD_GET_FLOAT:
                result.putFloat(EXTRA_RESULT, ZMPreferencesUtils.getFloat(context, name, key, extras.getFloat(EXTRA_VALUE)));
                break;
            case METHOD_PUT_BOOLEAN:
                result.putBoolean(EXTRA_RESULT, ZMPreferencesUtils.putBoolean(context, name, key, extras.getBoolean(EXTRA_VALUE)));
                break;
            case METHOD_GET_BOOLEAN:
                result.putBoolean(EXTRA_RESULT, ZMPreferencesUtils.getBoolean(context, name, key, extras.getBoolean(EXTRA_VALUE)));
                break;
            case METHOD_REMOVE:
                result.putBoolean(EXTRA_RESULT, ZMPreferencesUtils.remove(context, name, key));
                break;
            // An unknown method answers null, which the helpers treat like a provider that cannot
            // be reached.
            default:
                return null;
        }
        return result;
    }

    /**
     * Row-based access is not served: query, getType and insert answer null, and delete and update
     * report zero rows. All traffic goes through call.
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
            @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
            @Nullable String[] selectionArgs) {
        return 0;
    }
}
