/*
 * Abstract logger base that keeps an enabled flag, a level, a native-log switch and a process type
 * name. getInstance hands out one shared ZMLoggerImpl. writeAndroidLog sends a message and an
 * optional throwable to android.util.Log at a chosen priority. The remaining static methods are
 * native writers that take a log type, a filename and the text.
 */
package com.belrozo.cmmlib;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.interfaces.ILogger;

public abstract class Logger implements ILogger {

    /**
     * Stays -1 until setLevel is called.
     */
    protected int mLevel = -1;
    protected boolean mIsEnabled = true;

    protected boolean mUseNativeLog = false;

    @NonNull
    protected String mProcessTypeName = "unknown";

    private static Logger instance = null;

    public static synchronized Logger getInstance() {
        // instanceof is false for null, so the first call creates the ZMLoggerImpl and later calls
        // return that same object.
        if (!(instance instanceof ZMLoggerImpl)) {
            instance = new ZMLoggerImpl();
        }
        return instance;
    }
    public void setEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    @Override
    public int getLevel() {
        return mLevel;
    }

    @NonNull
    public String getProcessTypeName() {
        return mProcessTypeName;
    }

    public void setProcessTypeName(@NonNull String processTypeName) {
        this.mProcessTypeName = processTypeName;
    }

    public abstract void startNativeLog(boolean isRunningInService);

    /**
     * Writes to android.util.Log at the given level, with the throwable: the path taken before
     * native logging starts or when it fails to link.
     */
    static void writeAndroidLog(int level, @NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
        switch (level) {
            case Log.VERBOSE:
                Log.v(tag, msg, tr);
                break;
            case Log.DEBUG:
                Log.d(tag, msg, tr);
                break;
            case Log.INFO:
                Log.i(tag, msg, tr);
                break;
            case Log.WARN:
                Log.w(tag, msg, tr);
                break;
            // Any level not matched above, including Log.ERROR and Log.ASSERT, is written with
            // Log.e.
            default:
                Log.e(tag, msg, tr);
                break;
        }
    }

    static native void writeLogImpl(int logType, String filename, String s);

    static native void writeTSLogImpl(int logType, String filename, String s);

    /**
     * Unlike the other two writers, this one also takes a line number, passed as a string before
     * the message.
     */
    static native void writeTSPIILogImpl(int logType, String filename, String lineNo, String s);
}
