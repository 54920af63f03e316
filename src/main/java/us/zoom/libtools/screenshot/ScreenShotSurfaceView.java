/*
 * GLSurfaceView that hosts a ScreenShotRenderer and keeps a reference to it for ScreenShotInst's
 * lifecycle handling.
 */
package us.zoom.libtools.screenshot;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("ALL")
public class ScreenShotSurfaceView extends GLSurfaceView {

    public ScreenShotSurfaceView(Context context) {
        super(context);
    }

    public ScreenShotSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param renderer renderer
     */
    public void initConfig(@NonNull ScreenShotRenderer renderer) {
        // The context version and config chooser must be set before setRenderer, which
        // GLSurfaceView allows once per view, so initConfig must run only once.
        setEGLContextClientVersion(2); // OpenGL ES 2.0
        // 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(renderer);
        this.renderer = renderer;

        // Frames are rendered only on request or when the surface changes.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Null until initConfig runs.
     */
    @Nullable
    private ScreenShotRenderer renderer;

    @Nullable
    public ScreenShotRenderer getRenderer() {
        return renderer;
    }
}
