/*
 * Receives the UI's foreground moves, with the activity, and its background moves.
 */
package us.zoom.libtools.model;

import android.app.Activity;

public interface IUIStateListener {
    void onUIMoveToForegroundInStable(Activity activity);
    void onUIMoveToBackgroundInStable();
}
