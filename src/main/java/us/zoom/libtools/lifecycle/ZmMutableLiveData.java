/*
 * Extends MutableLiveData so that an observer registered through newobserve or newobserveForever
 * gets the value already stored only while that value is still pending. Each call wraps the
 * caller's observer in a ZmObserver. The wrapper checks shared state before it forwards a value:
 * mUnActivateObservers holds observers added since the last setValue, mPending marks a value not
 * yet claimed, and mCleared drops one delivery after clearChache. With PiP caching on, deliveries
 * made in picture-in-picture mode are skipped and recorded, so leaving that mode resends the
 * current value. Calls are expected on the main thread.
 */
package us.zoom.libtools.lifecycle;

import android.os.SystemClock;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;

public class ZmMutableLiveData<T> extends MutableLiveData<T> {

    private static final String TAG = "ZmMutableLiveData";
    @NonNull
    protected HashSet<Observer<? super T>> mUnActivateObservers = new HashSet<>();
    @NonNull
    private final HashSet<Observer<? super T>> mCachePipObservers = new HashSet<>();
    /**
     * Set when a value arrives while observers exist or sticky mode is on. The first wrapper that
     * claims it resets it, and so does every wrapper that delivers.
     */
    protected final AtomicBoolean mPending = new AtomicBoolean(false);
    /**
     * Set by clearChache so the next delivery attempt is dropped. The first wrapper that sees it
     * resets it, and setValue and postValue reset it too.
     */
    protected final AtomicBoolean mCleared = new AtomicBoolean(false);
    private long mLastUpdateTime = -1;

    protected final boolean mIsNeedCachePipMode;

    protected boolean mIsInPictureInPictureMode = false;

    /**
     * When true, setValue marks the value pending even with no observers, so the first observer
     * that registers still receives it.
     */
    protected boolean mNeedSticky = false;

    public void setNeedSticky(boolean needSticky) {
        this.mNeedSticky = needSticky;
    }

    public ZmMutableLiveData() {
        this.mIsNeedCachePipMode = false;
    }

    public ZmMutableLiveData(boolean isNeedCachePipMode, boolean isInPictureInPictureMode) {
        this.mIsNeedCachePipMode = isNeedCachePipMode;
        this.mIsInPictureInPictureMode = isInPictureInPictureMode;
    }

    public ZmMutableLiveData(@Nullable T value, boolean isNeedCachePipMode, boolean isInPictureInPictureMode) {
        super(value);
        this.mIsNeedCachePipMode = isNeedCachePipMode;
        this.mIsInPictureInPictureMode = isInPictureInPictureMode;
    }

    @Override
    public boolean hasActiveObservers() {
        if (mIsNeedCachePipMode) {
            // With PiP caching on, active observers are reported as absent while in
            // picture-in-picture.
            return !mIsInPictureInPictureMode && super.hasActiveObservers();
        }
        return super.hasActiveObservers();
    }


    public void clearAllObserve(@NonNull LifecycleOwner owner) {
        this.mUnActivateObservers.clear();
        // This calls the superclass directly, because the overridden removeObservers reports a
        // runtime exception.
        super.removeObservers(owner);
    }

    /**
     * 返回最后更新时间，返回负数表示除了初始化-没有任何有效的值
     *
     * @return 上次发布有效值的时间戳
     */
    public long getLastUpdateTime() {
        return this.mLastUpdateTime;
    }
    public boolean isNeedCachePipMode() {
        return this.mIsNeedCachePipMode;
    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        if (mIsNeedCachePipMode||mIsInPictureInPictureMode == isInPictureInPictureMode) {
            mIsInPictureInPictureMode = isInPictureInPictureMode;
            // Redeliver the current value to observers skipped while in PiP mode
            if (!mIsInPictureInPictureMode && hasObservers() && hasPipCache()) {
                // setValue clears the new-observer set and marks the value pending, so the
                // wrappers cached during PiP pass their checks and receive the value.
                T value = getValue();
                setValue(value);
            }
        }

    }

    @NonNull
    public ZmObserver<T> newobserve(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Marking the observer as new skips the delivery LiveData makes on registration, unless a
        // value is pending.
        mUnActivateObservers.add(observer);

        ZmObserver<T> zmObserver = new ZmObserver<T>(observer) {
            @Override
            public void onChanged(T t) {
                if (!ZmAppUtils.isMainThread()) {
                    ZmExceptionDumpUtils.throwIllegalThreadStateException("observe onChanged");
                }

                // A pending clear swallows just this one delivery, in whichever wrapper runs
                // first.
                if (mCleared.compareAndSet(true, false)) {
                    return;
                }

                // Forwards the value when the observer has seen a setValue since registering, or
                // when it can claim a pending value.
                if (!mUnActivateObservers.contains(mInternalObserver) || mPending.compareAndSet(true, false)) {
                    if (mIsNeedCachePipMode) {
                        if (mIsInPictureInPictureMode) {
                            // In PiP mode the observer is remembered rather than notified, and it
                            // gets the value again when PiP ends.
                            mCachePipObservers.add(mInternalObserver);
                            return;
                        } else {
                            mCachePipObservers.remove(mInternalObserver);
                        }
                    }
                    try {
                        // Clearing pending here means an observer registered later does not
                        // receive this value on registration.
                        mPending.set(false);
                        mInternalObserver.onChanged(t);
                    } catch (RuntimeException e) {
                        ZmExceptionDumpUtils.throwRuntimeException(e);
                    }
                }
            }
        };

        // This goes through the overridden observe, which also turns sticky mode off.
        observe(owner, zmObserver);
        return zmObserver;
    }


    @NonNull
    public ZmObserver<T> newobserveForever(@NonNull Observer<? super T> observer) {
        mUnActivateObservers.add(observer);
        ZmObserver<T> zmObserver = new ZmObserver<T>(observer) {
            @Override
            public void onChanged(T t) {
                if (!ZmAppUtils.isMainThread()) {
                    ZmExceptionDumpUtils.throwIllegalThreadStateException("observeForever onChanged");
                }

                if (mCleared.compareAndSet(true, false)) {
                    return;
                }

                // Uses the same gate as newobserve, without the PiP caching step.
                if (!mUnActivateObservers.contains(mInternalObserver) || mPending.compareAndSet(true, false)) {
                    try {
                        mPending.set(false);
                        mInternalObserver.onChanged(t);
                    } catch (RuntimeException e) {
                        ZmExceptionDumpUtils.throwRuntimeException(e);
                    }
                }
            }
        };
        observeForever(zmObserver);
        return zmObserver;
    }

    /**
     * Takes the wrapper that newobserve or newobserveForever returned. The inner observer is
     * removed from both sets, so no stale new or PiP entry is left behind.
     */
    public void newremoveObserver(@NonNull ZmObserver<? super T> zmObserver) {
        this.mUnActivateObservers.remove(zmObserver.mInternalObserver);
        if (mIsNeedCachePipMode) {
            this.mCachePipObservers.remove(zmObserver.mInternalObserver);
        }
        super.removeObserver(zmObserver);
    }

    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        ZmExceptionDumpUtils.throwRuntimeException(new RuntimeException("can not call removeObservers"));
        super.removeObservers(owner);
    }

    @MainThread
    public void clearChache() {
        this.mCleared.set(true);
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        ZMLog.d(TAG, "setValue mUnActivateObservers size=%d hasActiveObservers=%b", mUnActivateObservers.size(), hasActiveObservers());
        // With no observers and sticky mode off, the value is not marked pending, so observers
        // added later skip it.
        if (hasObservers() || mNeedSticky) {
            mPending.set(true);
        }
        this.mCleared.set(false);
        // Emptying the set makes every existing wrapper treat this value as a fresh update.
        this.mUnActivateObservers.clear();
        this.mLastUpdateTime = SystemClock.elapsedRealtime();
        super.setValue(t);
    }

    @Override
    @MainThread
    public void postValue(@Nullable final T value) {
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwRuntimeException(new IllegalThreadStateException("value=" + value));
        }
        ZMLog.d(TAG, "postValue mUnActivateObservers size=%d hasActiveObservers=%b", mUnActivateObservers.size(), hasActiveObservers());
        this.mCleared.set(false);
        // postValue itself does not mark the value pending or clear the set. MutableLiveData later
        // applies the value through the overridden setValue, which does both.
        super.postValue(value);
    }

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
         // Registering any observer turns sticky mode off.
         mNeedSticky = false;
         super.observe(owner, observer);
    }

    @Override
    @MainThread
    public void observeForever(@NonNull Observer<? super T> observer) {
        mNeedSticky = false;
        super.observeForever(observer);
    }

    protected boolean hasPipCache() {
        return  !mCachePipObservers.isEmpty();
    }
}
