/*
 * Main-thread contract for a bitmap gray-band check: get() receives the verdict, recycle() says
 * whether the passed bitmap itself gets recycled, and interrupted() stops a scan.
 */
package us.zoom.libtools.screencheck;

import android.graphics.Bitmap;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface IScreenCheck {

    interface AysncCallback {
        @MainThread
        void get(boolean result);

        @MainThread
        void recycle(boolean isRecycle);
    }

    @MainThread
    void setRatioThreshold(int threshold);

    @MainThread
    void check(@NonNull Bitmap bitmap, @NonNull AysncCallback callback);

    @MainThread
    void interrupted();
}
