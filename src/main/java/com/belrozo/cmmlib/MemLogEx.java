/*
 * Collects log entries in an in-memory list while the class is not initialized, and passes them to
 * a native writer once it is. memlog turns each argument into a string with String.valueOf and
 * calls memlogImpl when initialized; otherwise it stores the raw arguments with module, level and
 * a timestamp. flushLogCache replays the stored entries through memlogImpl in the order they
 * arrived and then clears the list, but only after init() has been called. Both methods are
 * synchronized on the class, so caching and flushing never interleave.
 */
package com.belrozo.cmmlib;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MemLogEx {

    public static boolean isInitialized = false;

    private static class LogInfo {
        String id;
        int logModule;
        /**
         * Set in the constructor in milliseconds, so a cached entry keeps the time it was logged,
         * not the time it is flushed.
         */
        long ts;
        @NonNull
        Object[] log;
        int level;

        LogInfo(String id, int logModule, int level, @NonNull Object[] log) {
            this.id = id;
            this.logModule = logModule;
            this.log = log;
            this.level = level;
            this.ts = System.currentTimeMillis();
        }
    }

    /**
     * Holds entries logged before init(). It is only touched inside the synchronized methods and
     * keeps arrival order.
     */
    @NonNull
    private static final List<LogInfo> logs = new ArrayList<>();

    public static void init() {
        isInitialized = true;
    }

    public static void unInit() {
        isInitialized = false;
    }

    static public synchronized void memlog(String id, int module, int level, Object... arrayLog) {
        // Null or empty argument arrays are dropped here, so every cached entry has at least one
        // element.
        if (arrayLog == null || arrayLog.length == 0) return;

        if (!isInitialized) {
            // The raw objects are stored, not their strings, so String.valueOf later sees each
            // object's state at flush time.
            logs.add(new LogInfo(id, module, level, arrayLog));
            return;
        }

        String[] log = new String[arrayLog.length];
        for (int i = 0; i < arrayLog.length; ++i) {
            log[i] = String.valueOf(arrayLog[i]);
        }
        memlogImpl(id, module, level, log);
    }

    public static synchronized void flushLogCache() {
        if (logs.isEmpty()) return;
        // Before init() the cache is left untouched, so an early flush does nothing and a later
        // call still finds the entries.
        if (!isInitialized) return;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z);
        dateFormat.setTimeZone(TimeZone.getDefault());

        for (LogInfo info : logs) {
            Object[] arrayLog = info.log;
            String[] log = new String[arrayLog.length];
            for (int i = 0; i < arrayLog.length; ++i) {
                log[i] = String.valueOf(arrayLog[i]);
            }

            String logFmt = "";
            log[0] = String.format(logFmt, dateFormat.format(new Date(info.ts)), log[0]);

            memlogImpl(info.id, info.logModule, info.level, log);
        }
        logs.clear();
    }

    static private native void memlogImpl(String id, int module, int level, String[] log);

    private static final String DATE_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z = "yyyy-MM-dd'T'HH:mm:ssZ";
}
