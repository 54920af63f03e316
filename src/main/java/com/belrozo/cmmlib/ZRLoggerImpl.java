/*
 * A Logger subclass that, until native logging starts, writes each message to the Android log and
 * also appends a "tag---message" line to one static buffer. On the first log() call after
 * startNativeLog(true), the whole buffer is written natively as one level-3 entry under the
 * "Logger" tag and emptied, and then the current message is written. TS and PII calls are ignored.
 */
package com.belrozo.cmmlib;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Logger that buffers messages until native logging is started
public class ZRLoggerImpl extends Logger {

  private static final String TAG = "Logger";
  /**
   * Static, so it is shared by all instances. It starts with a header line, so the first native
   * log() call always writes it, even if nothing else was buffered.
   */
  private static StringBuffer stringBuffer = new StringBuffer(TAG).append("\n");

  @Override
  public boolean needLogThreadId() {
    return !useNativeLog();
  }

  @Override
  public int getLevel() {
    // -1 means no level was set, and 2 is used then.
    return mLevel != -1 ? mLevel : 2;
  }

  @Override
  public void log(int level, @NonNull String _tag, @NonNull String _msg, @Nullable Throwable tr) {
    //log with android java logger
    if (!useNativeLog()) {
      stringBuffer.append(_tag).append("---").append(_msg).append("\n");
      logWithAndroidJavaLogger(level, _tag, _msg, tr);
      return;
    }

    try {
      //log with native logger
      if(stringBuffer.length() > 0) {
        logWithNativeLogger(3, TAG, stringBuffer.toString(), null);
        // Emptied only after the write succeeds, so the buffered text goes out once. If
        // UnsatisfiedLinkError is thrown, the buffer is kept for the next call.
        stringBuffer.setLength(0);
      }
      logWithNativeLogger(level, _tag, _msg, tr);
    } catch (UnsatisfiedLinkError e) {
      //log with android java logger
      logWithAndroidJavaLogger(level, _tag, _msg, tr);
    }
  }

  @Override
  public void TSLog(int level, @NonNull String _tag, @NonNull final String _msg) {
    // TS logging is not used here
  }

  @Override
  public void tsPiiLog(int level,@NonNull String _tag, @NonNull String _piimsg, @NonNull String _msg) {
    // TS logging is not used here
  }

  private boolean useNativeLog() {
    return mUseNativeLog;
  }

  @Override
  public void startNativeLog(boolean start) {
    // Nothing is flushed here; buffered text waits for the next log() call.
    mUseNativeLog = start;
  }

  /**
   * Writes the message, then the throwable's message if it has one, then each stack frame, all at
   * the same level and tag.
   */
  private void logWithNativeLogger(int level, String tag, String msg, Throwable t) {
    if (t == null) {
      writeLogImpl(level, tag, msg);
    } else {
      writeLogImpl(level, tag, msg);

      if (t.getMessage() != null) {
        writeLogImpl(level, tag, t.getMessage());
      }

      for (StackTraceElement elem : t.getStackTrace()) {
        writeLogImpl(level, tag, elem.toString());
      }
    }
  }

  @SuppressLint("LogToZMLog")
  private void logWithAndroidJavaLogger(int level, String _tag, String _msg, Throwable tr) {
    writeAndroidLog(level, _tag, _msg, tr);
  }

};
