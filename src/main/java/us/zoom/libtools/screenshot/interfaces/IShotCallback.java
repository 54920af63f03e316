package us.zoom.libtools.screenshot.interfaces;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import us.zoom.libtools.screenshot.ShotCacheBitmap;

/**
 * 通知UI 截图完成
 */
public interface IShotCallback {
    /**
     * 截图完成后要做的事情
     */
    @MainThread
    void get(@Nullable ShotCacheBitmap shotCacheBitmap);
}
