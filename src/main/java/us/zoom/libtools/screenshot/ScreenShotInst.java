/*
 * Captures what an IShotView draws into a bitmap for an IShotCallback. Below API 26, or when not
 * rendering by itself, it draws the view into a new bitmap and hands it over at once. Otherwise it
 * draws into a Surface fed by the GL renderer, then asks PixelCopy to copy a region of that
 * Surface, or of the window, into a cached bitmap delivered later on the main thread. The renderer
 * reports each new Surface through onSurfaceChanged, which feeds updateConfig. ONE_WAY shots end
 * in IDLE after one capture, LOOP shots repost themselves on the main handler, and lifecycle
 * events of the context pause and resume the GL view.
 */
package us.zoom.libtools.screenshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.screenshot.interfaces.IRenderCallback;
import us.zoom.libtools.screenshot.interfaces.IShotCallback;
import us.zoom.libtools.screenshot.interfaces.IShotInst;
import us.zoom.libtools.screenshot.interfaces.IShotView;
import us.zoom.libtools.utils.ZmOsUtils;

@SuppressWarnings("ALL")
public final class ScreenShotInst implements IShotInst, IRenderCallback, LifecycleEventObserver  {

    private static final String TAG = "ScreenShotInst";

    @NonNull
    private final IShotView mShotView;

    @Nullable
    private LifecycleOwner mOwner;

    @Nullable
    private ScreenShotSurfaceView mShotSurfaceView;

    /**
     * Surface that draw() locks and PixelCopy reads; updateConfig replaces it and releases the
     * previous one.
     */
    @Nullable
    private Surface mSurface = null;

    /**
     * PixelCopy source used when the surface is null or invalid.
     */
    @Nullable
    private Window mWindow = null;

    @Nullable
    private IShotCallback mCallback;

    /**
     * 是否是自己绘制, 否则由外界调用
     */
    private boolean isRenderBySelf = false;

    /**
     * Copy region starting at the top-left corner, built from the cache size; cleared whenever the
     * cached bitmap is replaced or the shot stops.
     */
    @Nullable
    private Rect mRect;

    /**
     * Time of the last LOOP sample; zero lets the next doRealDraw sample immediately.
     */
    private long mLoopStartSampleMilTime = 0;

    /**
     * PixelCopy target, reused across shots while its size still fits; handed to the callback when
     * a copy succeeds.
     */
    @Nullable
    private ShotCacheBitmap mCachedBitmap;

    /**
     * False between ON_STOP and ON_START, so draw() refuses to lock the surface.
     */
    private volatile boolean isActive = true;

    @NonNull
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Reposted by doRealDraw while in LOOP mode to take the next sample.
     */
    @NonNull
    private final Runnable mLoopShotRunnable = () -> {
        realShot();
    };

    /**
     * 真正绘制 Surface 时的回调
     */
    @NonNull
    private final IDoDraw mDoDraw = new IDoDraw() {
        @Override
        public void onRealDrawCanvas(@NonNull Canvas canvas) {
            mShotView.drawShot(canvas);
        }
    };

    /**
     * auto recycle cached bitmap
     */
    private boolean isAutoRecycle = false;

    private long mLoopSampleGap = Config.DEFAULT_LOOP_GAP;

    /**
     * Size of the cache bitmap and of the copy region; both width and height must be positive for
     * the PixelCopy path to run.
     */
    private int mCacheW;

    private int mCacheH;

    /**
     * 截屏的类型
     */
    @NonNull
    private ShotType mType = ShotType.IDLE;

    /**
     * PixelCopy 回调所在的 Handler
     */
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ScreenShotInst(@NonNull IShotView shotView) {
        this.mShotView = shotView;
        initLifeOwner(mShotView);
        // ApiO is created only here, so below API 26 the PixelCopy path always returns false.
        if (ZmOsUtils.isAtLeastO()) {
            apiO = new ApiO(this);
        }
    }

    private void initLifeOwner(@NonNull IShotView shotView) {
        Context context = shotView.getNullableContext();
        // Only a LifecycleOwner context delivers lifecycle events; otherwise onStart, onStop and
        // onDestory never run for this instance.
        if (context instanceof LifecycleOwner) {
            mOwner = (LifecycleOwner) context;
            mOwner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void initSurfaceView(@NonNull Context context, @NonNull FrameLayout layout) {
        if (mShotSurfaceView != null) {
            // remove from history and create a new surface view instance
            removeSurfaceView(layout);
            // release also clears the callback, shot type, surface and window, so startShot must
            // be called again afterwards.
            release(false);
        }
        mShotSurfaceView = new ScreenShotSurfaceView(context);
        // The tag is how removeSurfaceView finds this view in the layout.
        mShotSurfaceView.setTag(ScreenShotSurfaceView.class.getName());
        ScreenShotRenderer renderer = new ScreenShotRenderer(this);
        mShotSurfaceView.initConfig(renderer);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Index 0 places the GL view beneath the layout's other children.
        layout.addView(mShotSurfaceView, 0, lp);
        // 需要主动更新
        renderer.updateSurfaceConfig();
    }

    @Override
    public void updateConfig(@NonNull Config config) {
        Window window = config.getWindow();
        // A null window keeps the previous one, which lets onSurfaceChanged pass null for a
        // context that is not an Activity.
        if (window != null) {
            mWindow = window;
        }
        Surface surface = config.getSurface();
        // Passing the same Surface again must not release it, since it is still in use.
        if (surface != null && surface != mSurface) {
            //如果不一样，需要释放之前的
            if (mSurface != null) {
                mSurface.release();
            }
            mSurface = surface;
        }
        mLoopSampleGap = config.getLoopSampleGap();
        isAutoRecycle = config.isAutoRecycle();
        int w = config.getCacheW();
        // INVALID_VALUE leaves the current cache size unchanged.
        if (w != Config.INVALID_VALUE) mCacheW = w;
        int h = config.getCacheH();
        if (h != Config.INVALID_VALUE) mCacheH = h;
        // Resets LOOP throttling so the next draw samples at once.
        mLoopStartSampleMilTime = 0;
    }

    @Override
    public void removeSurfaceView(@NonNull FrameLayout layout) {
        View view = layout.findViewWithTag(ScreenShotSurfaceView.class.getName());
        if (view != null) {
            layout.removeView(view);
            // Cleared only when the tagged view was found.
            mShotSurfaceView = null;
        }
    }

    /**
     * 调用此方法之前, 必须调用:
     * {@link ScreenShotInst#initSurfaceView(Context, FrameLayout)}
     * {@link ScreenShotInst#updateConfig(Config)}
     */
    @Override
    public void startShot(@NonNull IShotCallback callback, @NonNull ShotType type, boolean isRenderBySelf) {
        this.mCallback = callback;
        this.mType = type;
        this.isRenderBySelf = isRenderBySelf;
        // Zero, so the first draw of a LOOP shot is not throttled.
        mLoopStartSampleMilTime = 0L;
        realShot();
    }

    /**
     * Runs once from startShot, then again from each posted loop runnable.
     */
    private void realShot() {
        if (ZmOsUtils.isAtLeastO() && isRenderBySelf) {
            doRealDraw(mDoDraw);
        } else {
            // Synchronous path: each call builds a fresh bitmap, which the callback then owns.
            if (mCallback != null) {
                // 通过 canvas 去绘制
                mCallback.get(getChacheDrawingView());
            }
        }
    }

    @Override
    public void doRealDraw(@Nullable IDoDraw doDraw) {
        // IDLE means no shot is pending, so nothing is drawn and nothing is reposted.
        if (mType == ShotType.IDLE) {
            return;
        }
        // 暂时只支持 26 以上 (PixelCopy)
        if (!ZmOsUtils.isAtLeastO()) {
            return;
        }
        if (doDraw == null) {
            return;
        }
        if (mType == ShotType.LOOP) {
            long now = System.currentTimeMillis();
            // Throttle example: with a 500 ms gap and a last sample at 1000, a call at 1300
            // returns without drawing, while a call at 1600 samples and records 1600.
            if ((now - mLoopStartSampleMilTime) < mLoopSampleGap) {
                // 还没到时间
                return;
            } else {
                mLoopStartSampleMilTime = now;
            }
        }
        // draw 之后，填充到copy bitmap
        if (draw(doDraw)) {
            // The copy runs after unlockCanvasAndPost, so it reads the frame just posted. On
            // success the bitmap arrives later through the ApiO listener; a false return is
            // reported to the callback at once as null.
            if (!handleCacheBitmapAfterDraw()) {
                if (mCallback != null) {
                    mCallback.get(null);
                }
            }
            // ONE_WAY ends only after a successful draw, so a failed draw stays pending and is
            // tried again on the next surface change.
            if (mType == ShotType.ONE_WAY) {
                mType = ShotType.IDLE;
            }
        }

        if (mType == ShotType.LOOP) {
            // 不断 draw 起来
            mHandler.removeCallbacks(mLoopShotRunnable);
            // Removing first keeps at most one pending runnable; the delay is never shorter than
            // Config.DEFAULT_LOOP_GAP, even when the sample gap is smaller.
            mHandler.postDelayed(mLoopShotRunnable, Math.max(mLoopSampleGap, Config.DEFAULT_LOOP_GAP));
        }
    }

    @NonNull
    private ShotCacheBitmap getChacheDrawingView() {
        // A ONE_WAY shot is over as soon as this capture starts.
        if (mType == ShotType.ONE_WAY) {
            mType = ShotType.IDLE;
        }
        ShotCacheBitmap bitmap = new ShotCacheBitmap.Builder()
                .width(mShotView.getWrapperWidth())
                .height(mShotView.getWrapperHeight())
                .build();
        // If the bitmap could not be built, the wrapper is returned with nothing drawn.
        Bitmap drawBmp = bitmap.get();
        if (drawBmp != null) {
            Canvas canvas = new Canvas(drawBmp);
            // render View
            mShotView.drawShot(canvas);
        }
        return bitmap;
    }

    @Override
    public void stopShot(boolean isRecycle) {
        // Only a LOOP shot has a runnable to cancel.
        if (mType == ShotType.LOOP) {
            mHandler.removeCallbacks(mLoopShotRunnable);
        }
        mType = ShotType.IDLE;
        if (mCachedBitmap != null) {
            // 外部可见, 谨慎释放
            if (isRecycle) {
                mCachedBitmap.recycle();
                mCachedBitmap = null;
            }
        }
        mRect = null;
    }

    @Override
    public void release(boolean isRecycle) {
        mType = ShotType.IDLE;
        mHandler.removeCallbacks(mLoopShotRunnable);
        if (mCachedBitmap != null) {
            // Unlike stopShot, this always drops the reference, and isAutoRecycle also forces
            // recycling.
            if (isAutoRecycle || isRecycle) {
                mCachedBitmap.recycle();
            }
            mCachedBitmap = null;
        }
        mRect = null;
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mWindow = null;
        // With the callback cleared, a PixelCopy result still in flight reaches no one.
        mCallback = null;
    }

    /**
     * handle PixelCopy
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean handleCacheBitmapAfterDraw() {
        // Example: a 720 x 1280 cache copies the rectangle from 0,0 to 720,1280 of the source.
        if (mCacheW > 0 && mCacheH > 0) {
            if (mSurface == null && mWindow == null) {
                ZMLog.e(TAG, "surface or window is null");
                mCachedBitmap = null;
                return false;
            }
            // A cached bitmap whose size no longer fits is dropped; it is recycled only when auto
            // recycle is on, because the callback may still hold it.
            if (mCachedBitmap != null && !mCachedBitmap.isCanReuse(new ShotCacheBitmap.Builder().width(mCacheW).height(mCacheH))) {
                if (isAutoRecycle) {
                    mCachedBitmap.recycle();
                }
                mCachedBitmap = null;
                mRect = null;
            }
            // A bitmap that is not mutable is not reused as a copy target.
            if (mCachedBitmap == null || !mCachedBitmap.isMutable()) {
                mCachedBitmap = new ShotCacheBitmap.Builder().width(mCacheW).height(mCacheH).build();
            }
            if (mCachedBitmap == null) {
                return false;
            }
            if (mRect == null) {
                mRect = new Rect(0, 0, mCacheW, mCacheH);
            }
            Bitmap copyBmp = mCachedBitmap.get();
            if (copyBmp == null) {
                return false;
            }
            if(apiO == null) {
                return false;
            }
            // The surface is preferred; the window is the source only when the surface is missing
            // or invalid. The result is delivered on the main handler.
            if (mSurface != null && mSurface.isValid()) {
                PixelCopy.request(mSurface, mRect, copyBmp, apiO.listener, handler);
            } else if (mWindow != null) {
                PixelCopy.request(mWindow, mRect, copyBmp, apiO.listener, handler);
            }
            return true;
        } else {
            ZMLog.e(TAG, "invalid cache bitmap width and height, may not be initialized");
            mCachedBitmap = null;
            return false;
        }
    }

    private boolean draw(@NonNull IDoDraw doDraw) {
        if (!isActive) {
            return false;
        }
        if (mSurface == null || !mSurface.isValid()) {
            return false;
        }
        try {
            // A null dirty rect locks the whole surface.
            Canvas canvas = mSurface.lockCanvas(null);
            if (canvas == null) {
                return false;
            }
            // mCurrentCanvas stays set if drawing throws after the lock, so onStop can still
            // unlock it.
            mCurrentCanvas = canvas;
            doDraw.onRealDrawCanvas(canvas);
            mSurface.unlockCanvasAndPost(canvas);
            mCurrentCanvas = null;
            return true;
        } catch (Exception e) {
            ZMLog.e(TAG, "surface canvas draw error:", e.toString());
        }
        return false;
    }

    @Override
    public void onSurfaceChanged(@NonNull final Surface surface, final int width, final int height) {
        // The renderer calls this from its GL thread; the posted runnable applies the change on
        // the main thread, as the lifecycle callbacks do.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = mShotView.getNullableContext();
                Window window = null;
                // Only an Activity supplies a window; otherwise the window is null, which
                // updateConfig ignores.
                if (context instanceof Activity) {
                    window = ((Activity) context).getWindow();
                }
                Config config = new Config();
                config.surface(surface)
                        .window(window)
                        .loopSampleGap(mLoopSampleGap)
                        .width(width)
                        .height(height);
                updateConfig(config);
                // Gives a pending ONE_WAY or LOOP shot a chance to draw on the new surface.
                doRealDraw(mDoDraw);
            }
        });
    }

    private void onStart() {
        isActive = true;

        if (mShotSurfaceView == null) {
            return;
        }

        // With no shot pending, neither the surface nor the GL view is touched, here or in onStop.
        if (mType == ShotType.IDLE) {
            return;
        }
        // The renderer rebuilds its Surface from the kept texture if onStop released it; the
        // result is assigned directly, without going through updateConfig.
        ScreenShotRenderer render = mShotSurfaceView.getRenderer();
        if (render != null) {
            // 更新 surface
            mSurface = render.onStart();
        }
        // 通知 opengl 重新加载
        mShotSurfaceView.onResume();
    }

    private void onStop() {
        isActive = false;

        // 释放仍被锁定的 canvas
        try {
            // mCurrentCanvas is left set when drawing threw after lockCanvas; unlocking it here
            // and reporting null ends that shot.
            if (mSurface != null && mCurrentCanvas != null) {
                mSurface.unlockCanvasAndPost(mCurrentCanvas);
                mCurrentCanvas = null;
                if (mCallback != null) {
                    mCallback.get(null);
                }
            }
        } catch (Exception e) {
            ZMLog.e(TAG, "surface unlockCanvasAndPost canvas error:", e.toString());
        }

        if (mShotSurfaceView == null) {
            return;
        }

        if (mType == ShotType.IDLE) {
            return;
        }
        // 要暂停 open-gl-es
        mShotSurfaceView.onPause();
        // render.onStop releases the same Surface this instance holds, so draw() finds it invalid
        // until onStart.
        ScreenShotRenderer render = mShotSurfaceView.getRenderer();
        if (render != null) {
            render.onStop();
        }
    }

    private void onDestory() {
        // A LOOP shot would go on reposting itself and hold this instance and its context.
        stopShot(false);
        // Detaching means the owner no longer references this instance.
        if (mOwner != null) {
            mOwner.getLifecycle().removeObserver(this);
            mOwner = null;
        }
    }

    @Nullable
    private Canvas mCurrentCanvas;

    @Nullable
    private ApiO apiO = null;

    @SuppressWarnings("unused")
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // All other lifecycle events are ignored.
        switch (event) {
            case ON_START:
                onStart();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestory();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static class ApiO {

        @NonNull
        private final ScreenShotInst inst;

        ApiO(@NonNull ScreenShotInst inst) {
            this.inst = inst;
        }

        @NonNull
        private final PixelCopy.OnPixelCopyFinishedListener listener = new PixelCopy.OnPixelCopyFinishedListener() {
            @Override
            public void onPixelCopyFinished(int copyResult) {
                ZMLog.i(TAG, "copyResult:" + copyResult);
                // Fields are read when the copy finishes, so the bitmap delivered is whichever one
                // is cached at that moment.
                if (inst.mCallback != null) {
                    inst.mCallback.get(copyResult == PixelCopy.SUCCESS ? inst.mCachedBitmap : null);
                }
            }
        };
    }
}
