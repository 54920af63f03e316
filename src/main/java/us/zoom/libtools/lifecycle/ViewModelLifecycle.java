/*
 * Declares lifecycle callbacks through OnLifecycleEvent annotations, which the Lifecycle library
 * matches to events once an implementing object is added as an observer. Each specific event gets
 * a call with no arguments, while onAny receives the owner and the event.
 */
package us.zoom.libtools.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Lets a view model follow a {@link LifecycleOwner}: after
 * {@code owner.getLifecycle().addObserver(viewModel)} each event calls the matching method, and
 * every event also calls {@link #onAny(LifecycleOwner, Lifecycle.Event)} after it.
 */
public interface ViewModelLifecycle extends LifecycleObserver {

    /**
     * The library accepts an ON_ANY method only with the owner first and the event second, as
     * declared here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onAny(LifecycleOwner owner, Lifecycle.Event event);

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();
}
