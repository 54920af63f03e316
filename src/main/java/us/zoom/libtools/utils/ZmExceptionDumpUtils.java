/*
 * Reports an exception through the ExceptionDump service at most once per key, and offers throw
 * helpers that raise unchecked exceptions behind one switch. The set of dumped keys is static and
 * guarded by the class lock, so dump and isDumped share a consistent view across threads.
 */
package us.zoom.libtools.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;

import us.zoom.libtools.services.ExceptionDump;
import us.zoom.libtools.services.ZmContextServices;

public class ZmExceptionDumpUtils {

    private static final HashSet<String> sDumpedExceptionSet = new HashSet<>();

    public static final String KEY_GL_RUN = "videorenderer.glrun.called.on.wrong.thread";

    public static synchronized void dump(@NonNull String key, @Nullable String msg) {
        // The key is recorded only after a dump was handed to the service, so while the service is
        // unregistered a later call with the same key tries again; the report carries only msg,
        // not the key.
        if (!isDumped(key)) {
            ExceptionDump dump = ZmContextServices.getInstance().getService(ExceptionDump.class);
            if (dump != null) {
                dump.dumpException(Thread.currentThread(), new RuntimeException(msg), null);
                sDumpedExceptionSet.add(key);
            }
        }
    }

    public static synchronized boolean isDumped(@NonNull String key) {
        return sDumpedExceptionSet.contains(key);
    }

    public static void throwNullPointException(@NonNull String key) {
        throwRuntimeException(new NullPointerException(key));
    }

    public static void throwIllegalThreadStateException(@NonNull String key) {
        throwRuntimeException(new IllegalThreadStateException(key));
    }

    public static void throwRuntimeException(@NonNull RuntimeException e) {
        // exceptionThrowEnable returns true, so each throw helper here always throws.
        if (exceptionThrowEnable()) {
            throw e;
        }
    }

    /**
     * A checked throwable is thrown wrapped in a RuntimeException.
     */
    public static void throwThrowable(@NonNull Throwable e) {
        throwRuntimeException(e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e));
    }

    private static boolean exceptionThrowEnable() {
        return true;
    }
}
