/*
 * Callback interface for process and activity visibility changes. Every method has an empty
 * default body, so implementers override only the events they need. It also declares the shared
 * constant TIME_OUT_DISABLE_PIP.
 */
package us.zoom.libtools.model;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface IProcessStateImpl {
    long TIME_OUT_DISABLE_PIP = 3000;
    default void onUserInteraction() {}
    default void onProcessMoveToFront(@NonNull final Activity activity) {}
    default void onProcessMoveToBackground(@NonNull final Activity activity) {}
    default void notifyMoveToFrontInStable(@NonNull final Activity activity) {}
    default void onAfterStartActivity(@NonNull final Activity activity) {}
    default void notifyMoveToBackground(@NonNull final Activity activity) {}
}
