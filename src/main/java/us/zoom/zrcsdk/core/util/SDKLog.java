/*
 * Static logging front end over android.util.Log that drops every message unless logging has been
 * switched on and the level passes a fixed threshold. Each level offers a plain-message form and a
 * format form, and both prefix the tag. For example, tag "NativeLoader" is written as
 * "ZRCSDK_NativeLoader".
 */
package us.zoom.zrcsdk.core.util;

import android.util.Log;

import java.util.Locale;

/**
 * Simple logging wrapper for the ZRC SDK.
 */
public final class SDKLog {
    private SDKLog() { }

    /**
     * Starts false, so nothing is written until setEnabled(true); volatile so a change made on one
     * thread is seen by callers on others.
     */
    private static volatile boolean sEnabled = false;
    /**
     * Fixed threshold: a level is written only if its constant is at least INFO, so i, w and e can
     * log.
     */
    private static final int sLevel = Log.INFO;
    private static final String TAG_PREFIX = "ZRCSDK_";

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static void v(String tag, String msg) {
        if (sEnabled) {
            // VERBOSE (2) is below INFO (4), so this test fails and v never writes, even when
            // enabled.
            if (Log.VERBOSE >= sLevel) {
                Log.v(TAG_PREFIX + tag, msg);
            }
        }
    }

    public static void v(String tag, String format, Object... args) {
        if (sEnabled) {
            if (Log.VERBOSE >= sLevel) {
                // Formatting happens only after both checks pass, so disabled calls skip its cost;
                // Locale.US keeps numbers formatted the same on every device.
                Log.v(TAG_PREFIX + tag, String.format(Locale.US, format, args));
            }
        }
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            // DEBUG (3) is below INFO (4), so d calls are dropped as well.
            if (Log.DEBUG >= sLevel) {
                Log.d(TAG_PREFIX + tag, msg);
            }
        }
    }

    public static void d(String tag, String format, Object... args) {
        if (sEnabled) {
            if (Log.DEBUG >= sLevel) {
                Log.d(TAG_PREFIX + tag, String.format(Locale.US, format, args));
            }
        }
    }

    public static void i(String tag, String msg) {
        if (sEnabled) {
            if (Log.INFO >= sLevel) {
                Log.i(TAG_PREFIX + tag, msg);
            }
        }
    }

    public static void i(String tag, String format, Object... args) {
        if (sEnabled) {
            if (Log.INFO >= sLevel) {
                Log.i(TAG_PREFIX + tag, String.format(Locale.US, format, args));
            }
        }
    }

    public static void w(String tag, String msg) {
        if (sEnabled) {
            if (Log.WARN >= sLevel) {
                Log.w(TAG_PREFIX + tag, msg);
            }
        }
    }

    public static void w(String tag, String format, Object... args) {
        if (sEnabled) {
            if (Log.WARN >= sLevel) {
                Log.w(TAG_PREFIX + tag, String.format(Locale.US, format, args));
            }
        }
    }

    /**
     * ERROR (6) passes the threshold, so errors are written whenever logging is enabled.
     */
    public static void e(String tag, String msg) {
        if (sEnabled) {
            if (Log.ERROR >= sLevel) {
                Log.e(TAG_PREFIX + tag, msg);
            }
        }
    }

    public static void e(String tag, String format, Object... args) {
        if (sEnabled) {
            if (Log.ERROR >= sLevel) {
                Log.e(TAG_PREFIX + tag, String.format(Locale.US, format, args));
            }
        }
    }
    
}
