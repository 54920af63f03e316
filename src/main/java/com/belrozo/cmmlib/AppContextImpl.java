/*
 * Keeps one store object per name, buffers writes in a map, and flushes them to the
 * SharedPreferences file of that name in one synchronous commit. Callers get a store with
 * getContextImpl, then read and write through it. Every public method synchronizes on the store,
 * and the delayed-commit runnable takes the same lock on the main thread. So the buffer, the
 * transaction depth and the commit time are never touched by two threads at once. A commit that
 * fails or cannot start keeps the buffer, so the next commit tries those writes again.
 */
package com.belrozo.cmmlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZMContextUtil;

/**
 * Named string stores for PropertiesReflection, one object per name, each backed by the
 * application's SharedPreferences file of that name. A value belongs to a key within an app name,
 * so the same key under two app names is two entries.
 * <p>
 * Writes wait in memory until a commit writes them all at once; queryWithKey sees them at once.
 * Inside beginTransaction/endTransaction nothing is committed until the outermost endTransaction.
 * setKeyValue commits right away, setKeyValueDelayCommit at most once per interval.
 */
public class AppContextImpl {
    private static final String TAG = "AppContextImpl";
    /**
     * Joins an app name and a key into the key stored in the file, e.g. "app/key".
     */
    private static final String APP_NAME_SEPARATOR = "/";

    /**
     * Guarded by the class lock of getContextImpl. HashMap accepts a null key, so a null name also
     * gets its own store.
     */
    @NonNull
    private static final Map<String, AppContextImpl> sContextImpls = new HashMap<>();

    @Nullable
    private final String mName;
    /**
     * Writes not committed yet, by stored key. A null value removes the key.
     */
    @NonNull
    private final Map<String, String> mPendingWrites = new HashMap<>();
    /**
     * Bound to the main looper, so a delayed commit runs on the main thread whatever thread
     * scheduled it.
     */
    @NonNull
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by setKeyValueDelayCommit. It locks the store like the public methods, so it cannot
     * run in the middle of one of them.
     */
    @NonNull
    private final Runnable mDelayedCommit = new Runnable() {
        @Override
        public void run() {
            synchronized (AppContextImpl.this) {
                // An open transaction commits everything when it ends.
                if (mTransactionDepth == 0) {
                    commitPendingWrites();
                }
            }
        }
    };
    /**
     * Number of open transactions. While it is above zero, setKeyValue and setKeyValueDelayCommit
     * only buffer.
     */
    private int mTransactionDepth = 0;
    /**
     * False until the first successful commit, so the first delayed write commits at once instead
     * of waiting.
     */
    private boolean mHasCommitted = false;
    /**
     * SystemClock.uptimeMillis of the last successful commit. Uptime stops during deep sleep, so
     * the interval counts only awake time.
     */
    private long mLastCommitTime = 0;

    private AppContextImpl(@Nullable String name) {
        mName = name;
    }

    /**
     * @return the store for {@code name}, created on first use
     */
    @NonNull
    public static synchronized AppContextImpl getContextImpl(@Nullable String name) {
        // Two calls with the same name, null included, return the same object, so all callers
        // share one buffer and one transaction depth.
        AppContextImpl contextImpl = sContextImpls.get(name);
        if (contextImpl == null) {
            contextImpl = new AppContextImpl(name);
            sContextImpls.put(name, contextImpl);
        }
        return contextImpl;
    }

    /**
     * Transactions nest: only the outermost endTransaction commits.
     */
    public synchronized boolean beginTransaction() {
        mTransactionDepth++;
        return true;
    }

    /**
     * @return false without an open transaction or when the commit fails
     */
    public synchronized boolean endTransaction() {
        // An unmatched end leaves the depth at zero instead of letting it go negative.
        if (mTransactionDepth == 0) {
            ZMLog.w(TAG, "[endTransaction] no open transaction, name=%s", mName);
            return false;
        }
        mTransactionDepth--;
        // Inner ends only count down. For example, begin, begin, end returns true with depth 1 and
        // nothing written yet.
        if (mTransactionDepth > 0) {
            return true;
        }
        // The result of the outermost end tells whether the writes of the whole transaction
        // reached the file.
        return commitPendingWrites();
    }

    /**
     * @return the value of {@code key} under {@code appName}, uncommitted writes included; "" when
     * there is none
     */
    @NonNull
    public synchronized String queryWithKey(@Nullable String key, @Nullable String appName) {
        if (key == null) {
            return "";
        }
        String storedKey = toStoredKey(key, appName);
        // Uses containsKey rather than get, because a buffered null means a removal. That removal
        // must hide the committed value and give the empty result.
        if (mPendingWrites.containsKey(storedKey)) {
            String value = mPendingWrites.get(storedKey);
            return value == null ? "" : value;
        }
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return "";
        }
        String value = preferences.getString(storedKey, "");
        return value == null ? "" : value;
    }

    /**
     * Stores {@code value} (null removes the key) and commits, unless a transaction is open.
     */
    public synchronized boolean setKeyValue(@Nullable String key, @Nullable String value, @Nullable String appName) {
        if (key == null) {
            return false;
        }
        // A later write of the same key before the commit replaces the earlier one, so only the
        // last value is written.
        mPendingWrites.put(toStoredKey(key, appName), value);
        // Inside a transaction, true means only that the write is buffered until the outermost
        // endTransaction.
        if (mTransactionDepth > 0) {
            return true;
        }
        return commitPendingWrites();
    }

    /**
     * Stores {@code value} (null removes the key). It is committed now when the last commit of
     * this store is at least {@code minCommitIntervalMs} ago, otherwise once that interval has
     * passed, together with every other write waiting by then.
     */
    public synchronized boolean setKeyValueDelayCommit(@Nullable String key, @Nullable String value,
                                                       @Nullable String appName, long minCommitIntervalMs) {
        if (key == null) {
            return false;
        }
        mPendingWrites.put(toStoredKey(key, appName), value);
        if (mTransactionDepth > 0) {
            return true;
        }

        // Example: last commit at uptime 10000, interval 3000, now 11000 gives a wait of 2000, so
        // the commit is posted 2000 ms later. At now 13500 the wait is negative and it commits at
        // once.
        long wait = mHasCommitted ? mLastCommitTime + minCommitIntervalMs - SystemClock.uptimeMillis() : 0;
        if (wait <= 0) {
            return commitPendingWrites();
        }
        // Removing first keeps only one commit posted. With the same interval, the recomputed wait
        // points to the same moment, so reposting does not push the commit back.
        mHandler.removeCallbacks(mDelayedCommit);
        mHandler.postDelayed(mDelayedCommit, wait);
        // True means buffered and scheduled; queryWithKey already returns the new value.
        return true;
    }

    /**
     * Removes every key of this store, under every app name, uncommitted writes included.
     */
    public synchronized boolean eraseAll() {
        // Buffered writes and any posted commit are dropped first, so they cannot re-create keys
        // after the clear.
        mPendingWrites.clear();
        mHandler.removeCallbacks(mDelayedCommit);
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return false;
        }
        // Clears the whole file, which covers every app name, since app names are only key
        // prefixes.
        return preferences.edit().clear().commit();
    }

    /**
     * Writes every waiting write in one commit. They stay waiting when there is no context or the
     * commit fails.
     */
    private boolean commitPendingWrites() {
        // Once this runs, a posted delayed commit has nothing left to do, so it is cancelled
        // whether or not anything is written.
        mHandler.removeCallbacks(mDelayedCommit);
        // Nothing to write counts as success and leaves the commit time unchanged.
        if (mPendingWrites.isEmpty()) {
            return true;
        }
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return false;
        }

        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : mPendingWrites.entrySet()) {
            // Editor.putString with a null value removes the key, which is how buffered removals
            // reach the file.
            editor.putString(entry.getKey(), entry.getValue());
        }
        // commit writes synchronously and reports whether the file was saved. On failure the
        // buffer is kept, so the next commit tries again.
        if (!editor.commit()) {
            ZMLog.e(TAG, "[commitPendingWrites] commit failed, name=%s", mName);
            return false;
        }
        // The buffer is cleared only after success. The commit time is updated so
        // setKeyValueDelayCommit measures its interval from here.
        mPendingWrites.clear();
        mHasCommitted = true;
        mLastCommitTime = SystemClock.uptimeMillis();
        return true;
    }

    @Nullable
    private SharedPreferences getPreferences() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            ZMLog.w(TAG, "[getPreferences] context is null, name=%s", mName);
            return null;
        }
        // The file name is the store's name. Android returns the same instance for the same name
        // within a process.
        return context.getSharedPreferences(mName, Context.MODE_PRIVATE);
    }

    @NonNull
    private static String toStoredKey(@NonNull String key, @Nullable String appName) {
        // A null or empty app name stores the key unchanged, so those two are one entry. The app
        // name "app" with key "key" gives "app/key".
        return appName == null || appName.isEmpty() ? key : appName + APP_NAME_SEPARATOR + key;
    }
}
