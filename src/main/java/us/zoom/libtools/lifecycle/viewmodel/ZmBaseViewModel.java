/*
 * Androidx ViewModel base that also receives lifecycle callbacks through ViewModelLifecycle. Each
 * callback, and clearing by the framework, only writes a debug log line under the tag that the
 * subclass supplies from getTag(). Subclasses override these hooks to add their own behaviour.
 */
package us.zoom.libtools.lifecycle.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.lifecycle.ViewModelLifecycle;

public abstract class ZmBaseViewModel extends ViewModel implements ViewModelLifecycle {

    /**
     * @return TAG
     */
    @NonNull
    protected abstract String getTag();

    @Override
    protected void onCleared() {
        // The framework's own clearing work runs before the log line.
        super.onCleared();
        ZMLog.d(getTag(), "onCleared");
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        // Logs the owner's class name and the event's enum name, so both owner and event must be
        // non-null here.
        ZMLog.d(getTag(), "onAny owner=%s event=%s", owner.getClass().getName(), event.name());
    }

    @Override
    public void onCreate() {
        ZMLog.d(getTag(), "onCreate");
    }

    @Override
    public void onStart() {
        ZMLog.d(getTag(), "onStart");
    }

    @Override
    public void onResume() {
        ZMLog.d(getTag(), "onResume");
    }

    @Override
    public void onPause() {
        ZMLog.d(getTag(), "onPause");
    }

    @Override
    public void onStop() {
        ZMLog.d(getTag(), "onStop");
    }

    @Override
    public void onDestroy() {
        ZMLog.d(getTag(), "onDestroy");
    }
}
