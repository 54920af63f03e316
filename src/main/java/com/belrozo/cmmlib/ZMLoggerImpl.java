/*
 * A Logger subclass that prefixes every message with the process type name. Once
 * startNativeLog(true) has been called it sends messages to the native writer; before that it
 * sends them to the Android log. While native logging is off, log() also queues each message in a
 * synchronized list, and startNativeLog(true) replays that queue through the native writer in
 * order and then empties it. If a native call throws UnsatisfiedLinkError, the message goes to the
 * Android log instead. The TS and PII variants never cache, and when native logging is off the PII
 * variant writes only the plain message.
 */
package com.belrozo.cmmlib;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ZMLoggerImpl extends Logger {

  /**
   * Fixed at true, so every log() call made while native logging is off is queued.
   */
  private static final boolean CACHE_WHEN_NATIVE_NOT_READY = true;
  @NonNull
  private final List<CachedLog> mCachedLogs = Collections.synchronizedList(new ArrayList<>());

  @Override
  public boolean needLogThreadId() {
    // Reports true while messages go to the Android log.
    return !useNativeLog();
  }

  @Override
  public void log(int level, @NonNull String _tag, @NonNull String _msg, @Nullable Throwable tr) {
    _msg = "[" + mProcessTypeName + "] " + _msg;
    //log with android java logger
    if (!useNativeLog()) {
      logWithAndroidJavaLogger(level, _tag, _msg, tr);
      // Queued so the message also reaches the native log once startNativeLog(true) runs.
      checkCacheLog(level, _tag, _msg, tr);
      return;
    }

    // When the native write fails, the message goes only to the Android log and is not queued.
    try {
      //log with native logger
      logWithNativeLogger(level, _tag, _msg, tr);
      // This adds to the queue only if native logging was switched off between the check above and
      // here.
      checkCacheLog(level, _tag, _msg, tr);
    } catch (UnsatisfiedLinkError e) {
      //log with android java logger
      logWithAndroidJavaLogger(level, _tag, _msg, tr);
    }
  }

  @Override
  public void TSLog(int level, @NonNull String _tag, @NonNull String _msg) {
    _msg = "[" + mProcessTypeName + "] " + _msg;
    if (!useNativeLog()) {
      logWithAndroidJavaLogger(level, _tag, _msg, null);
      return;
    }
    try {
      writeTSLogImpl(level, _tag, _msg);
    } catch (UnsatisfiedLinkError e) {
      logWithAndroidJavaLogger(level, _tag, _msg, null);
    }
  }

  @Override
  public void tsPiiLog(int level, @NonNull String _tag, @NonNull String _piimsg, @NonNull String _msg) {
    _msg = "[" + mProcessTypeName + "] " + _msg;
    if (!useNativeLog()) {
      logWithAndroidJavaLogger(level, _tag, _msg, null);
      return;
    }
    try {
      // The native path receives both the PII text and the plain message, but the Android fallback
      // writes only the plain message.
      writeTSPIILogImpl(level, _tag, _piimsg, _msg);
    } catch (UnsatisfiedLinkError e) {
      logWithAndroidJavaLogger(level, _tag, _msg, null);
    }
  }

  @Override
  public void startNativeLog(boolean start) {
    // The flag must be set before flushing, because checkFlushCachedLogs returns at once while
    // native logging is off.
    mUseNativeLog = start;
    if (start) {
      checkFlushCachedLogs();
    }
  }

  private boolean useNativeLog() {
    return mUseNativeLog;
  }

  private void checkCacheLog(int level, @NonNull String tag, @NonNull String msg, @Nullable Throwable t) {
    if (!useNativeLog() && CACHE_WHEN_NATIVE_NOT_READY) {
      mCachedLogs.add(new CachedLog(level, tag, msg, t));
    }
  }

  private void checkFlushCachedLogs() {
    if (!useNativeLog() || mCachedLogs.isEmpty()) {
      return;
    }
    // Iterating a Collections.synchronizedList needs its lock held by hand, and holding it also
    // stops other threads' add() calls during the replay.
    synchronized (mCachedLogs) {
      for (CachedLog log : mCachedLogs) {
        if (log != null) {
          // Queued entries already carry the process prefix and the altered tag, so they are
          // written unchanged.
          logWithNativeLogger(log.level, log.tag, log.msg, log.throwable);
        }
      }
      mCachedLogs.clear();
    }
  }

  /**
   * Writes the message, then the throwable's message if it has one, then one line per stack frame,
   * all with the same level and tag. Causes are not written.
   */
  private void logWithNativeLogger(int level, @NonNull String tag, @NonNull String msg, @Nullable Throwable t) {
    if (t == null) {
      writeLogImpl(level, tag, msg);
    } else {
      writeLogImpl(level, tag, msg);

      if (t.getMessage() != null) {
        writeLogImpl(level, tag, t.getMessage());
      }

      StackTraceElement[] elems = t.getStackTrace();
      for (StackTraceElement elem: elems) {
        writeLogImpl(level, tag, elem.toString());
      }
    }
  }

  @SuppressLint("LogToZMLog")
  private void logWithAndroidJavaLogger(int level, @NonNull String _tag, @NonNull String _msg, @Nullable Throwable tr) {
    writeAndroidLog(level, _tag, _msg, tr);
  }

  // Internal class to save logs before native logger
  // creation.
  private static class CachedLog {
    private int level = 1;
    @NonNull
    private String tag = "";
    @NonNull
    private String msg = "";
    @Nullable
    private Throwable throwable = null;

    public CachedLog(int level, @NonNull String tag, @NonNull String msg, @Nullable Throwable throwable) {
      @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat();
      dateFormat.applyPattern("");
      Date date= new Date();
      String strDate = dateFormat.format(date);
      this.level = level;
      // The tag is prefixed with "Cached " and the formatter's output, so replayed entries stand
      // apart from live ones.
      this.tag = "Cached " + strDate + " " + tag;
      this.msg = msg;
      this.throwable = throwable;
    }
  }
};
