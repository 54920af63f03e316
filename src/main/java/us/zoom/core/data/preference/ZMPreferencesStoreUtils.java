/*
 * Offers typed get, put and remove calls on named preference stores, plus the store names and keys
 * callers pass to them. Each call sends its arguments unchanged to ZMPreferencesProvider when
 * isEnableMultiProcessStore is true and to ZMPreferencesUtils otherwise, and returns that helper's
 * result as is. The class keeps no state: the flag alone picks the helper on every call, so a
 * write and a later read reach the same helper only when both pass the same flag. Getters without
 * a default argument fill one in and call the full overload.
 */
package us.zoom.core.data.preference;

import android.content.Context;

import androidx.annotation.NonNull;

public class ZMPreferencesStoreUtils {

  /**
   * Each string constant here holds the same text as its own name.
   */
  public static final String PREFERENCE_PROVIDER_DEFAULT_SP_NAME = "PREFERENCE_PROVIDER_DEFAULT_SP_NAME";
  public static final String PREFERENCE_PROVIDER_FOLDABLE_DEVICE_INFO = "PREFERENCE_PROVIDER_FOLDABLE_DEVICE_INFO";
  public static final String KEY_IS_FOLDABLE = "KEY_IS_FOLDABLE";
  public static final String KEY_FOLD_STATE = "KEY_FOLD_STATE";
  public static final String KEY_SMALLEST_WIDTH = "KEY_SMALLEST_WIDTH";
  public static final String KEY_IS_COMPLETELY_FOLDED = "KEY_IS_COMPLETELY_FOLDED";
  public static final String KEY_ZCC_VIDEO_MEETING_URL = "KEY_ZCC_VIDEO_MEETING_URL";
  public static final String ENABLE_ANDROID_AUTO_TAG = "ENABLE_ANDROID_AUTO_TAG";
  public static final String ENABLE_ANDROID_AUTO_FLAG = "ENABLE_ANDROID_AUTO_FLAG";

  public static final String KEY_ZCC_AGENT_VIDEO_MEETING_URL = "KEY_ZCC_AGENT_VIDEO_MEETING_URL";

  /**
   * Connection Service
   */
  public static final String ENABLE_CONNECTION_SERVICE_TAG = "CONNECTION_SERVICE";
  /**
   * Store name and key used together for the connection service setting, with the int values below
   * as its possible states.
   */
  public static final String ENABLE_CONNECTION_SERVICE_FOR_PUSH = "CONNECTION_SERVICE_OP_FLAG";
  /**
   * The three values are distinct, so a value read back can be matched against each one exactly.
   */
  public static final int INITIALIZED_CONNECTION_SERVICE_VAL = 0;
  public static final int ENABLE_CONNECTION_SERVICE_VAL = 100;
  public static final int DISABLE_CONNECTION_SERVICE_VAL = 101;

  public static final String ENABLE_MEETING_AUDIO_MUTE_TONE_TAG = "MEETING_AUDIO_MUTE_TONE";
  public static final String ENABLE_MEETING_AUDIO_MUTE_TONE_NEW_FLAG = "MEETING_AUDIO_MUTE_TONE_NEW_ENABLED";

  public static final String IS_FORCE_USE_PSTN_CALL_TAG = "is_force_use_pstn_call_tag";
  public static final String IS_FORCE_USE_PSTN_CALL_KEY = "is_force_use_pstn_call_key";

  /**
   * Returns the chosen helper's boolean unchanged; this class neither checks nor retries on a
   * false result.
   */
  public static boolean putString(@NonNull Context context, String name, String key, String value, boolean isEnableMultiProcessStore) {
    return isEnableMultiProcessStore
        ? ZMPreferencesProvider.putString(context, name, key, value)
        : ZMPreferencesUtils.putString(context, name, key, value);
  }

  /**
   * The same flag that was used when writing the key must be passed here for the removal to reach
   * the same helper.
   */
  public static boolean remove(@NonNull Context context, String name, String key, boolean isEnableMultiProcessStore) {
    return isEnableMultiProcessStore
        ? ZMPreferencesProvider.remove(context, name, key)
        : ZMPreferencesUtils.remove(context, name, key);
  }

  public static String getString(@NonNull Context context, String name, String key, boolean isEnableMultiProcessStore) {
    // Passes null as the default, so callers must handle a null result rather than assume a
    // string.
    return getString(context, name, key, null, isEnableMultiProcessStore);
  }

  /**
   * The def value is passed straight to the helper; this class applies no default of its own.
   */
  public static String getString(@NonNull Context context, String name, String key, String def, boolean isEnableMultiProcessStore) {
    return isEnableMultiProcessStore
        ? ZMPreferencesProvider.getString(context, name, key, def)
        : ZMPreferencesUtils.getString(context, name, key, def);
  }

  public static boolean putInt(@NonNull Context context, String name, String key, int value, boolean isEnableMultiProcessStore) {
    return isEnableMultiProcessStore
        ? ZMPreferencesProvider.putInt(context, name, key, value)
        : ZMPreferencesUtils.putInt(context, name, key, value);
  }

  public static int getInt(@NonNull Context context, String name, String key, boolean isEnableMultiProcessStore) {
    // Fills in -1 as the default, so a stored -1 cannot be told apart from the default:
    // getInt(..., flag) returns -1 in both cases.
    return getInt(context, name, key, -1, isEnableMultiProcessStore);
  }

  /**
   * All full getters share this form: flag true goes to the provider helper, false goes to the
   * utils helper.
   */
  public static int getInt(@NonNull Context context, String name, String key, int def, boolean isEnableMultiProcessStore) {
    return isEnableMultiProcessStore
        ? ZMPreferencesProvider.getInt(context, name, key, def)
        : ZMPreferencesUtils.getInt(context, name, key, def);
  }

  public static boolean putLong(@NonNull Context context, String name, String key, long value, boolean isEnableMultiProcessStore) {
    return isEnableMultiProcessStore
        ? ZMPreferencesProvider.putLong(context, name, key, value)
        : ZMPreferencesUtils.putLong(context, name, key, value);
  }

  public static long getLong(@NonNull Context context, String name, String key, boolean isEnableMultiProcessStore) {
    // The int literal -1 widens to the long -1L before reaching the full overload.
    return getLong(context, name, key, -1, isEnableMultiProcessStore);
  }

  public static long getLong(@NonNull Context context, String name, String key, long def, boolean isEnableMultiProcessStore) {
    return isEnableMultiProcessStore
        ? ZMPreferencesProvider.getLong(context, name, key, def)
        : ZMPreferencesUtils.getLong(context, name, key, def);
  }

  public static boolean putFloat(@NonNull Context context, String name, String key, float value, boolean isEnableMultiProcessStore) {
    return isEnableMultiProcessStore
        ? ZMPreferencesProvider.putFloat(context, name, key, value)
        : ZMPreferencesUtils.putFloat(context, name, key, value);
  }

  public static float getFloat(@NonNull Context context, String name, String key, boolean isEnableMultiProcessStore) {
    // The literal -1 widens to -1.0f, so a stored -1.0f reads the same as the default.
    return getFloat(context, name, key, -1, isEnableMultiProcessStore);
  }

  public static float getFloat(@NonNull Context context, String name, String key, float def, boolean isEnableMultiProcessStore) {
    return isEnableMultiProcessStore
        ? ZMPreferencesProvider.getFloat(context, name, key, def)
        : ZMPreferencesUtils.getFloat(context, name, key, def);
  }

  public static boolean putBoolean(@NonNull Context context, String name, String key, boolean value, boolean isEnableMultiProcessStore) {
    return isEnableMultiProcessStore
        ? ZMPreferencesProvider.putBoolean(context, name, key, value)
        : ZMPreferencesUtils.putBoolean(context, name, key, value);
  }

  public static boolean getBoolean(@NonNull Context context, String name, String key, boolean isEnableMultiProcessStore) {
    // Fills in false as the default, so a stored false and the default give the same result.
    return getBoolean(context, name, key, false, isEnableMultiProcessStore);
  }

  /**
   * Last overload in the class; like the others, it returns the chosen helper's value without any
   * change.
   */
  public static boolean getBoolean(@NonNull Context context, String name, String key, boolean def, boolean isEnableMultiProcessStore) {
    return isEnableMultiProcessStore
        ? ZMPreferencesProvider.getBoolean(context, name, key, def)
        : ZMPreferencesUtils.getBoolean(context, name, key, def);
  }
}
