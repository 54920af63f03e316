/*
 * Decides on a background thread whether most pixels of a bitmap have a gray level inside a set
 * band, and reports the answer on the main thread. check() copies the bitmap, queues a scan of the
 * copy on one executor shared by every checker, and posts a recycle notice to the callback. The
 * scan posts its boolean result back to the callback through a main-looper handler. interrupted()
 * sets a flag that the running scan polls before each pixel; the scan then stops, recycles its
 * bitmap and reports false.
 */
package us.zoom.libtools.screencheck;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import us.zoom.core.helper.ZMLog;

abstract class AbsZmScreenCheck implements IScreenCheck {
    private static final String TAG = "AbsZmScreenCheck";

    /**
     * Inclusive gray bounds of the counted band, compared against gray values from 0 to 255; set
     * only by the constructor and read by the worker thread.
     */
    protected int mLowLimit;

    protected int mUpLimit;

    /**
     * Percent that the in-range share must strictly exceed; set on the main thread and read by the
     * worker at the end of each scan.
     */
    private int mRatioThreshold = RATIO_THRESHOLD;

    /**
     * Written by interrupted() on the main thread and polled by the worker before each pixel,
     * hence volatile.
     */
    private volatile boolean interrupted = false;

    private static final int RATIO_THRESHOLD = 97;

    /**
     * Created once, under the class lock, by the first constructor and shared by all checkers: one
     * thread and up to 10 waiting scans. When the queue is full, the oldest waiting scan is
     * dropped and its callback never receives a result.
     */
    private static volatile ExecutorService sSingleExecutor = null;

    @NonNull
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public AbsZmScreenCheck() {
        synchronized (AbsZmScreenCheck.class) {
            if (sSingleExecutor == null) {
                //noinspection ConstantConditions
                sSingleExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                        new ArrayBlockingQueue<Runnable>(10), Executors.defaultThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
        }
    }

    public AbsZmScreenCheck(int low, int up) {
        this();
        mLowLimit = low;
        mUpLimit = up;
    }

    @MainThread
    @Override
    public void setRatioThreshold(int threshold) {
        mRatioThreshold = threshold;
    }

    /**
     * be sure to call this method on the UI thread
     *
     * @param bitmap bitmap
     */
    @MainThread
    @Override
    public void check(@NonNull Bitmap bitmap, @NonNull AysncCallback callback) {
        try {
            // The worker recycles whatever bitmap it scans, so it is handed this copy rather than
            // the caller's bitmap.
            Bitmap tmp = Bitmap.createBitmap(bitmap);
            syncCheck(tmp, callback);
            // True when the copy call returned the caller's own object; in that case the caller's
            // bitmap is the one the worker will recycle.
            boolean isEqual = tmp.equals(bitmap);
            // Posted at once on the main handler, independent of when the queued scan finishes.
            syncRecycle(callback, isEqual);
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            ZMLog.w(TAG, "error:" + e);
            // If copying fails, the original bitmap is scanned directly, and the worker recycles it.
            syncCheck(bitmap, callback);
            syncRecycle(callback, true);
        }
    }

    @MainThread
    @Override
    public void interrupted() {
        interrupted = true;
    }

    @MainThread
    private void syncCheck(@NonNull final Bitmap bitmap, @NonNull final AysncCallback callback) {
        sSingleExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; only the boolean crosses back to the main thread
                // through the handler.
                final boolean result = doRealCheck(bitmap);
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.get(result);
                    }
                });
            }
        });
    }

    @MainThread
    private void syncRecycle(@NonNull AysncCallback callback, boolean isRecycle) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.recycle(isRecycle);
            }
        });
    }

    private boolean doRealCheck(@NonNull Bitmap bitmap) {
        return isInLimitRange(bitmap, mLowLimit, mUpLimit);
    }

    private boolean isInLimitRange(@NonNull Bitmap bitmap, int lowLimit, int upLimit) {
        // Cleared at scan start, so an interrupted() call made before this scan began does not
        // stop it.
        interrupted = false;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int total = width * height;
        int rangePixels = 0;
        // Walks column by column and checks the interrupt flag before every pixel read.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (interrupted) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return false;
                }
                int pixel = bitmap.getPixel(i, j);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);

                // Weighted luminance truncated to int: red 10, green 20 and blue 30 give 3 + 11.8
                // + 3.3 = 18.1, so gray 18.
                int gray = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                if (gray >= lowLimit && gray <= upLimit) {
                    rangePixels++;
                }
            }
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Integer percent compared strictly: with 1000 pixels, 980 in range gives 98 > 97 and
        // true, while 975 gives 97 and false at the default threshold.
        return rangePixels * 100 / total > mRatioThreshold;
    }
}
