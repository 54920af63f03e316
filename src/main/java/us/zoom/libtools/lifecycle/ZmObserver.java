/*
 * Wraps a caller's observer so that ZmMutableLiveData can register the wrapper but track and
 * remove it by the original observer.
 */
package us.zoom.libtools.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

public abstract class ZmObserver<T> implements Observer<T> {
    @NonNull
    protected final Observer<? super T> mInternalObserver;

    protected ZmObserver(@NonNull Observer<? super T> observer) {
        this.mInternalObserver = observer;
    }
}
