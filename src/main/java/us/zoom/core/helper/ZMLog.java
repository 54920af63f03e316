/*
 * Formats and filters messages before handing them to the logger from Logger.getInstance(). Each
 * level method forwards to log with the matching android.util.Log priority, with or without a
 * Throwable. log checks the enabled flag and the minimum level before any formatting, so a dropped
 * message costs no String.format call.
 */
package us.zoom.core.helper;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.cmmlib.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

import us.zoom.core.interfaces.ILogger;

/**
 * Static logging facade. Writes through Logger.getInstance() when it is enabled and the level is at
 * least the logger's. The message is a String.format pattern only when arguments are given.
 */
public final class ZMLog {

    private ZMLog() {
    }

    public static void d(@NonNull String tag, @Nullable String msg, Object... args) {
        log(Log.DEBUG, tag, null, msg, args);
    }

    public static void d(@NonNull String tag, @Nullable Throwable t, @Nullable String msg, Object... args) {
        log(Log.DEBUG, tag, t, msg, args);
    }

    public static void i(@NonNull String tag, @Nullable String msg, Object... args) {
        log(Log.INFO, tag, null, msg, args);
    }

    public static void i(@NonNull String tag, @Nullable Throwable t, @Nullable String msg, Object... args) {
        log(Log.INFO, tag, t, msg, args);
    }

    public static void w(@NonNull String tag, @Nullable String msg, Object... args) {
        log(Log.WARN, tag, null, msg, args);
    }

    public static void w(@NonNull String tag, @Nullable Throwable t, @Nullable String msg, Object... args) {
        log(Log.WARN, tag, t, msg, args);
    }

    public static void e(@NonNull String tag, @Nullable String msg, Object... args) {
        log(Log.ERROR, tag, null, msg, args);
    }

    public static void e(@NonNull String tag, @Nullable Throwable t, @Nullable String msg, Object... args) {
        log(Log.ERROR, tag, t, msg, args);
    }

    /**
     * Renders the full stack trace, causes included, into a string; null gives the empty string.
     */
    @NonNull
    public static String getStackTraceString(@Nullable Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    private static void log(int level, @NonNull String tag, @Nullable Throwable t, @Nullable String msg,
                            Object... args) {
        ILogger logger = Logger.getInstance();
        // Priorities rise from VERBOSE 2 to ASSERT 7. With a logger level of Log.WARN (5), calls
        // to d and i are dropped, while w and e pass.
        if (!logger.isEnabled() || level < logger.getLevel()) {
            return;
        }
        // Without arguments the message is used verbatim, so a literal percent sign needs no
        // escaping. With arguments it is a format pattern.
        String text = msg == null ? "" : (args == null || args.length == 0) ? msg : String.format(msg, args);
        if (logger.needLogThreadId()) {
            // For example, thread id 42 turns "started" into "[42] started".
            text = "[" + Thread.currentThread().getId() + "] " + text;
        }
        logger.log(level, tag, text, t);
    }
}
