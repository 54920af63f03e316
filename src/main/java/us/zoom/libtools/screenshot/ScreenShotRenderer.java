/*
 * Turns the GL surface size into an offscreen Surface: it allocates an external texture, wraps it
 * in a SurfaceTexture and a Surface of that size, and reports the Surface to its IRenderCallback.
 * onDrawFrame latches the newest queued frame into the texture. GLSurfaceView calls the Renderer
 * methods on its GL thread. The owner calls onStart, onStop and updateSurfaceConfig to rebuild,
 * release or report the Surface again across lifecycle changes.
 */
package us.zoom.libtools.screenshot;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.screenshot.interfaces.IRenderCallback;

public class ScreenShotRenderer implements GLSurfaceView.Renderer {

    private static final String TAG = "ScreenShotRenderer";

    private static final int GL_TEXTURE_EXTERNAL_OES = 0x8D65;

    @Nullable
    private SurfaceTexture mTexture = null;

    /**
     * Null until a texture has been created, and again after onStop.
     */
    @Nullable
    private Surface mSurface = null;

    /**
     * The GL name of the texture behind mTexture.
     */
    private int mTextureName;

    /**
     * Size of the current texture buffers; kept unchanged when texture creation fails.
     */
    private int mTextureWidth;

    private int mTextureHeight;

    @NonNull
    private final IRenderCallback mCallback;

    public ScreenShotRenderer(@NonNull IRenderCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ZMLog.i(TAG, "onSurfaceCreated ==> ");
    }

    public boolean updateSurfaceConfig() {
        // True only once a Surface of nonzero size exists, so a brand-new renderer reports
        // nothing.
        if (mSurface != null && mTextureWidth != 0 && mTextureHeight != 0) {
            mCallback.onSurfaceChanged(mSurface, mTextureWidth, mTextureHeight);
            return true;
        }
        return false;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        ZMLog.d(TAG, "onSurfaceChanged() width=%d, height=%d", width, height);
        //创建新的surface
        surfaceCreateAfterChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // updateTexImage latches the newest buffer queued through the Surface into the texture and
        // needs the GL context, which this thread holds.
        synchronized (this) {
            if (mTexture != null) {
                mTexture.updateTexImage(); //获取新数据
            }
        }
    }

    private void surfaceCreateAfterChanged(int width, int height) {
        int glSurfaceTex;
        // The previous texture is freed first (a new EGL context has already dropped its GL
        // object); the Surface made from it is released by the callback's owner when the new one
        // replaces it. These are cleared first, so both stay null if no texture name is generated.
        if (mTexture != null) {
            mTexture.release();
            GLES20.glDeleteTextures(1, new int[]{mTextureName}, 0);
        }
        mTexture = null;
        mSurface = null;

        int[] aiTex = new int[1];
        // A generated name of 0 means no texture was made, and the method ends with no Surface.
        GLES20.glGenTextures(1, aiTex, 0);
        glSurfaceTex = aiTex[0];

        if (glSurfaceTex > 0) {
            GLES20.glBindTexture(GL_TEXTURE_EXTERNAL_OES, glSurfaceTex);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, width, height, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, null);

            GLES20.glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
            GLES20.glBindTexture(GL_TEXTURE_EXTERNAL_OES, 0);
            ZMLog.d(TAG, "glSurfaceTex=%d", glSurfaceTex);

            mTexture = new SurfaceTexture(glSurfaceTex);
            mTextureName = glSurfaceTex;
            // Buffers queued through the Surface take this size, for example 1080 x 1920 for a GL
            // surface of that size.
            mTexture.setDefaultBufferSize(width, height);
            mTextureWidth = width;
            mTextureHeight = height;
            mSurface = new Surface(mTexture);

            // Called on the GL thread; ScreenShotInst posts its handling to the main thread.
            mCallback.onSurfaceChanged(mSurface, mTextureWidth, mTextureHeight);
        }
    }

    public @Nullable Surface onStart() {
        // Rebuilds the Surface released by onStop from the kept texture; returns null before the
        // first successful surface change.
        if (mSurface == null && mTexture != null) {
            //如果surface销毁了，重新创建新的surface
            mSurface = new Surface(mTexture);
        }
        return mSurface;
    }

    public void onStop() {
        //已经不再渲染了，surface没用了，释放掉
        if (mSurface != null) {
            // Only the Surface is released; the texture stays so onStart can wrap it again.
            mSurface.release();
        }
        mSurface = null;
    }
}
