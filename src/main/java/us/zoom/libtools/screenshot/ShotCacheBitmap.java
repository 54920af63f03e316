/*
 * Wraps one Bitmap, allocated once with the Builder's width, height and config, and counts its
 * users so screenshot code can reuse or free it. Callers mark each use with setUsed(true) and
 * release it with setUsed(false). isCanReuse approves a bitmap only when it has been used at least
 * once, is no longer held, matches a requested Builder and is not recycled. recycle() frees the
 * pixels only while the count is at or below zero. Every public method synchronizes on the
 * instance, so the count and bitmap checks stay consistent across threads.
 */
package us.zoom.libtools.screenshot;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;

/**
 * 截图专用Bitmap缓存对象
 */
public final class ShotCacheBitmap {
    private static final String TAG = "ShotCacheBitmap";


    /**
     * Holds the caller's Builder itself, not a copy, so later setter calls on that Builder change
     * what isSameConfig compares against.
     */
    @NonNull
    private final Builder mBuilder; //当Bitmap尺寸和颜色配置一致的时候才能复用
    @Nullable
    private Bitmap mBitmap = null;

    /**
     * 当前Bitmap已使用次数
     * <br>
     * 0 - 当前Bitmap没有被使用 (可以被复用)
     * <br>
     * >=1 - 当前Bitmap已经被使用
     */
    private volatile int mUsedRefCount = 0;

    /**
     * 曾经被使用过，这个参数是{@code true}
     */
    private volatile boolean isUsed = false;

    private ShotCacheBitmap(@NonNull Builder builder) {
        mBuilder = builder;
        try {
            // When allocation runs out of memory, mBitmap stays null: get() returns null, and both
            // recycle() and isCanReuse() return false.
            mBitmap = Bitmap.createBitmap(mBuilder.width, mBuilder.height, mBuilder.config);
        } catch (OutOfMemoryError e) {
            ZMLog.e(TAG, "create bitmap error: " + e);
        }
    }

    @Nullable
    public synchronized Bitmap get() {
        return mBitmap;
    }

    /**
     * Returns true only when a live bitmap remains afterwards, which means it was still held and
     * was left alone; a freed or never-allocated bitmap gives false.
     */
    public synchronized boolean recycle() {
        checkState();
        return hasValidBitmap();
    }

    public synchronized boolean isMutable() {
        return mBitmap != null && mBitmap.isMutable();
    }

    /**
     * 判断当前CacheBitmap是否可以被复用
     */
    public synchronized boolean isCanReuse(@NonNull Builder builder) {
        // Because isUsed must be true, a freshly built bitmap that was never marked used is never
        // offered for reuse.
        return mUsedRefCount <= 0 && isUsed && isSameConfig(builder) && hasValidBitmap();
    }

    public synchronized void setUsed(boolean used) {
        if (used) {
            ++mUsedRefCount;
            isUsed = true;
        } else {
            // Every check treats a count at or below zero as free.
            --mUsedRefCount;
        }
    }

    /**
     * 没有被使用时回收Bitmap
     */
    private synchronized void checkState() {
        if (mUsedRefCount <= 0) {
            Bitmap bitmap = get();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    private synchronized boolean isSameConfig(@NonNull Builder builder) {
        return mBuilder.equal(builder);
    }

    private synchronized boolean hasValidBitmap() {
        Bitmap bitmap = get();
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * Width and height start at 0 and must be set to positive values before build(), because
     * Bitmap.createBitmap rejects a zero size and the constructor only catches OutOfMemoryError.
     */
    public static class Builder {
        private int width = 0;
        private int height = 0;
        @NonNull
        private Bitmap.Config config = Bitmap.Config.ARGB_8888;

        public Builder() {
        }

        @NonNull
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        @NonNull
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        @NonNull
        public Builder config(@NonNull Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public boolean equal(@NonNull Builder builder) {
            // Two builders match only on identical width, height and config; for example, 100x200
            // ARGB_8888 does not match 100x200 RGB_565.
            return this.width == builder.width && this.height == builder.height && this.config.equals(builder.config);
        }

        @NonNull
        public ShotCacheBitmap build() {
            return new ShotCacheBitmap(this);
        }
    }
}
