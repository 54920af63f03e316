/*
 * Keeps one process-wide application Context; getContext returns null until setAppContext receives
 * a non-null context.
 */
package us.zoom.libtools.utils;

import android.content.Context;

import androidx.annotation.Nullable;

public class ZMContextUtil {

    @Nullable
    private static Context appContext;

    public static void setAppContext(Context context) {
        if (null != context) {
            appContext = context.getApplicationContext();
        } else {
            appContext = null;
        }
    }

    @Nullable
    public static Context getContext() {
        return appContext;
    }
}
