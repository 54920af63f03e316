/*
 * Declares the main-thread contract for a screenshot engine that mirrors a view into a target
 * FrameLayout. Config is a chained builder that holds where to capture (a Window or a Surface),
 * the sampling interval in milliseconds, an auto-recycle flag and an optional cache size in which
 * -1 means unset. The methods set up and remove the mirror target, take a new Config, start a
 * capture that reports through IShotCallback, let the hosting view's drawing through via IDoDraw,
 * and stop or release with an option to free the cached bitmaps.
 */
package us.zoom.libtools.screenshot.interfaces;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Surface;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.screenshot.ShotType;

public interface IShotInst {
    /**
     * ZmShotLayout implements this by drawing its children into the canvas it is given.
     */
    interface IDoDraw {
        /**
         * 完成在SurfaceView上实际绘制Canvas的操作
         */
        void onRealDrawCanvas(@NonNull Canvas canvas);
    }

    /**
     * 定义渲染的频率和具体实施的方法
     */
    class Config {
        /**
         * A 40 ms interval gives 1000 / 40 = 25 samples per second.
         */
        public static final long DEFAULT_LOOP_GAP = 40L;    // 默认25帧/s
        /**
         * This marks the cache width or height as not set.
         */
        public static final int INVALID_VALUE = -1;

        @Nullable
        private Window mWindow;
        @Nullable
        private Surface mSurface;
        /**
         * The setter stores the value as given, with no range check, so zero or negative values
         * pass through unchanged.
         */
        private long mLoopSampleGap = DEFAULT_LOOP_GAP;
        private boolean isAutoRecycle = false;
        /**
         * Both sizes stay at -1 until width() or height() is called.
         */
        private int mCacheW = INVALID_VALUE;
        private int mCacheH = INVALID_VALUE;

        @NonNull
        public Config window(@Nullable Window window) {
            mWindow = window;
            return this;
        }

        @NonNull
        public Config surface(@Nullable Surface surface) {
            mSurface = surface;
            return this;
        }

        @NonNull
        public Config loopSampleGap(long loopSampleGap) {
            mLoopSampleGap = loopSampleGap;
            return this;
        }

        /**
         * 是否自动回收。
         *
         * @param autoRecycle true-自动回收 false-不自动回收(默认)
         */
        @NonNull
        public Config setAutoRecycle(boolean autoRecycle) {
            isAutoRecycle = autoRecycle;
            return this;
        }

        @NonNull
        public Config width(int w) {
            mCacheW = w;
            return this;
        }

        @NonNull
        public Config height(int h) {
            mCacheH = h;
            return this;
        }

        @Nullable
        public Window getWindow() {
            return mWindow;
        }

        @Nullable
        public Surface getSurface() {
            return mSurface;
        }

        public long getLoopSampleGap() {
            return mLoopSampleGap;
        }

        public boolean isAutoRecycle() {
            return isAutoRecycle;
        }

        public int getCacheW() {
            return mCacheW;
        }

        public int getCacheH() {
            return mCacheH;
        }
    }

    /**
     * 在UI线程里面初始化SurfaceView镜像渲染投射源
     *
     * @param targetContext 给目标FrameLayout用的上下文对象
     * @param targetFl      渲染镜像投射源
     */
    @MainThread
    void initSurfaceView(@NonNull Context targetContext, @NonNull FrameLayout targetFl);

    /**
     * Implementations receive the whole Config object at once.
     */
    @MainThread
    void updateConfig(@NonNull Config config);

    @MainThread
    void removeSurfaceView(@NonNull FrameLayout targetFl);

    /**
     * 在UI线程里面进行调用。
     */
    @MainThread
    void startShot(@NonNull IShotCallback shotCallback, @NonNull ShotType type, boolean isRenderBySelf);

    /**
     * 在UI线程里面进行调用。
     */
    @MainThread
    void doRealDraw(@Nullable IDoDraw iDoDraw);

    /**
     * @param shouldClearCache    是否释放Bitmap资源
     */
    @MainThread
    void stopShot(boolean shouldClearCache);

    /**
     * This takes the same cache-clearing flag as stopShot.
     */
    @MainThread
    void release(boolean shouldClearCache);
}
