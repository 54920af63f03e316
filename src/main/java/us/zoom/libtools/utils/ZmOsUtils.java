/*
 * Each method compares Build.VERSION.SDK_INT, the API level of the running device, with the
 * Build.VERSION_CODES constant it names, so that callers can guard calls to newer platform APIs.
 * All of the checks are inclusive, so a device running exactly the named release passes.
 */
package us.zoom.libtools.utils;

import android.os.Build;

/**
 * Each check is true when the running release is at or above the named one.
 */
public class ZmOsUtils {

    public static boolean isAtLeastICS_MR1() {
        // ICE_CREAM_SANDWICH_MR1 is API 15, so this is true on API 15 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }

    public static boolean isAtLeastKLP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastM() {
        // M is API 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastO() {
        // O is API 26.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAtLeastQ() {
        // Q is API 29.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAtLeastS() {
        // S is API 31.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isAtLeastU() {
        // UPSIDE_DOWN_CAKE is API 34. The constant must exist in the SDK used to compile, while
        // the check itself runs on any device.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }
}
