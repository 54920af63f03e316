/*
 * Delivers each value at most once. The first wrapper that claims the pending flag receives the
 * value, whether or not its observer was newly registered. newobserve here does not add observers
 * to mUnActivateObservers.
 */
package us.zoom.libtools.lifecycle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;

public class ZmSingleLiveDataEvent<T> extends ZmMutableLiveData<T> {

    public ZmSingleLiveDataEvent() {
    }

    public ZmSingleLiveDataEvent(boolean isNeedCachePipMode, boolean isInPictureInPictureMode) {
        super(isNeedCachePipMode, isInPictureInPictureMode);
    }

    public ZmSingleLiveDataEvent(T value, boolean isNeedCachePipMode, boolean isInPictureInPictureMode) {
        super(value, isNeedCachePipMode, isInPictureInPictureMode);
    }

    @Override
    @MainThread
    @NonNull
    public ZmObserver<T> newobserve(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        ZmObserver<T> zmObserver = new ZmObserver<T>(observer) {
            @Override
            public void onChanged(T t) {
                if (!ZmAppUtils.isMainThread()) {
                    ZmExceptionDumpUtils.throwIllegalThreadStateException("observe onChanged");
                }

                // With PiP caching on, deliveries made in picture-in-picture mode are dropped
                // rather than cached, and the value stays pending.
                if (mIsNeedCachePipMode && mIsInPictureInPictureMode) {
                    return;
                }

                if (mCleared.compareAndSet(true, false)) {
                    return;
                }

                // Claiming the flag means only one of several observers receives each value. A
                // value set before any observer existed is pending only if sticky mode was on.
                if (mPending.compareAndSet(true, false)) {
                    try {
                        mInternalObserver.onChanged(t);
                    } catch (RuntimeException e) {
                        ZmExceptionDumpUtils.throwRuntimeException(e);
                    }
                }
            }
        };

        super.observe(owner, zmObserver);
        return zmObserver;
    }

    @Override
    protected boolean hasPipCache() {
        // Leaving PiP resends the value only if no observer has claimed it yet.
        return mPending.get();
    }
}
