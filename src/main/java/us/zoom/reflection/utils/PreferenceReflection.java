/*
 * Static forwards to PreferenceUtil; the name-keyed pair reads and writes ordinary string
 * preferences, while the boolean overloads use a separate PreferenceUtil read and save chosen by
 * isMeeting.
 */
package us.zoom.reflection.utils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import us.zoom.libtools.storage.PreferenceUtil;

@Keep
public class PreferenceReflection {

    private static final String TAG = "PreferenceReflection";

    @Nullable
    public static String readStringValue(@Nullable String name, @Nullable String defaultValue) {
        return PreferenceUtil.readStringValue(name, defaultValue);
    }

    public static void saveStringValue(@Nullable String name, @Nullable String value) {
        PreferenceUtil.saveStringValue(name, value);
    }

    /**
     * Overloaded on a boolean, so this and readStringValue(name, default) resolve to different
     * calls despite the shared name.
     */
    public static String readStringValue(boolean isMeeting) {
        return PreferenceUtil.readDbEncKeyFromNew(isMeeting);
    }

    public static void saveStringValue(boolean isMeeting, @Nullable String value) {
        PreferenceUtil.saveDbEncKeyToNew(isMeeting, value);
    }
}
