package us.zoom.libtools.screenshot.interfaces;

import android.view.Surface;

import androidx.annotation.NonNull;

/**
 * Reports a new or resized Surface. Width and height are its new size.
 */
public interface IRenderCallback {
    /**
     * Called when the surface changes.
     *
     * @param surface The changed Surface object.
     */
    void onSurfaceChanged(@NonNull Surface surface, int width, int height);
}
