/*
 * Keeps one process-wide Configuration in a static field and answers UI-mode questions from it.
 * setConfiguration overwrites the field. getConfiguration and isDeskUIMode fill it from the
 * context's resources only while it is still null, so the set or first-read value stays in use
 * until the next setConfiguration.
 */
package us.zoom.libtools.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;

public class ZmResConfigurationUtils {
    private static final String TAG = "ZmResConfigurationUtils";
    @Nullable
    private static Configuration mConfiguration;

    public static void setConfiguration(@NonNull Configuration configuration) {
        mConfiguration = configuration;

        ZMLog.d(TAG, "setConfiguration configuration=" + configuration.toString());
    }

    @Nullable
    public static Configuration getConfiguration(@NonNull Context context) {

        // 这个方法不允许在子线程调用 避免出现未必要的问题
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwRuntimeException(
                new IllegalThreadStateException("getConfiguration not main thread"));
        }

        // Lazy fill: once the field is set, later calls return that same object and ignore the
        // context passed in.
        if (mConfiguration == null) {
            mConfiguration = context.getResources().getConfiguration();
        }
        return mConfiguration;
    }

    public static boolean isDeskUIMode(@NonNull Context context) {
        if (mConfiguration == null) {
            mConfiguration = context.getResources().getConfiguration();
        }

        // A uiMode of 0 means no mode was recorded, so UiModeManager is asked instead. Example:
        // uiMode 34 (UI_MODE_TYPE_DESK 2 plus UI_MODE_NIGHT_YES 32) masked with 0x0F gives 2, so
        // the result is true.
        if (mConfiguration != null && mConfiguration.uiMode != 0) {
            ZMLog.d(TAG, "isDeskUIMode uiMode=" + mConfiguration.uiMode);
            return (mConfiguration.uiMode & Configuration.UI_MODE_TYPE_MASK)
                    == Configuration.UI_MODE_TYPE_DESK;
        }
        ZMLog.d(TAG, "isDeskUIMode uiMode can not read from Configuration");
        UiModeManager uiModeMgr = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeMgr == null) return false;
        final int mode = uiModeMgr.getCurrentModeType();
        return mode == Configuration.UI_MODE_TYPE_DESK;
    }
}
