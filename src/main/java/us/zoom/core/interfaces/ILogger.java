/*
 * Defines what ZMLog needs from a logger: whether to log at all, the minimum priority, whether to
 * prefix the thread id, and the write itself. It also has two further write methods, TSLog and
 * tsPiiLog.
 */
package us.zoom.core.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A log writer. Levels are android.util.Log priorities.
 */
public interface ILogger {

    boolean isEnabled();

    int getLevel();

    boolean needLogThreadId();

    void log(int level, @NonNull String tag, @NonNull String msg, @Nullable Throwable tr);

    void TSLog(int level, @NonNull String tag, @NonNull String msg);

    void tsPiiLog(int level, @NonNull String tag, @NonNull String piiMsg, @NonNull String msg);
}
