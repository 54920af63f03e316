/*
 * Keeps decoded bitmaps in one LruCache shared by the process and measured in kilobytes.
 * getInstance creates it lazily under the class lock. putBitmap and getBitmap go straight to
 * LruCache, which synchronizes itself, and a get marks the entry as most recently used. Lookups
 * can use a per-thread flyweight Key to avoid allocation, but puts need their own Key because the
 * cache keeps the key object.
 */
package us.zoom.libtools.helper;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Process-wide memory cache of decoded bitmaps, least recently used first out. Its size is an
 * eighth of the heap the VM may use, counted by the bytes of each bitmap.
 */
public class ImageCache {

    @Nullable
    private static ImageCache sInstance;

    @NonNull
    private final LruCache<Key, Bitmap> mCache;

    private ImageCache() {
        // Example: a 256 MB max heap is 262144 KB, and an eighth of it is 32768 KB. So about 32 MB
        // of bitmaps fit before the oldest are evicted.
        int maxKBytes = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        mCache = new LruCache<Key, Bitmap>(maxKBytes) {
            // Units must match maxKBytes. For example, a 1000x1000 ARGB_8888 bitmap of 4000000
            // bytes counts as 3906.
            @Override
            protected int sizeOf(@NonNull Key key, @NonNull Bitmap bitmap) {
                // At least 1, so every entry counts against the limit.
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
    }

    @NonNull
    public static synchronized ImageCache getInstance() {
        if (sInstance == null) {
            sInstance = new ImageCache();
        }
        return sInstance;
    }

    public void putBitmap(@NonNull Key key, @NonNull Bitmap bitmap) {
        // A put under an equal key replaces the old bitmap. A bitmap bigger than the whole limit
        // empties the cache, itself included.
        mCache.put(key, bitmap);
    }

    @Nullable
    public Bitmap getBitmap(@NonNull Key key) {
        // Returns null when the entry is absent or evicted. Only equal field values matter, so a
        // flyweight key works here.
        return mCache.get(key);
    }

    /**
     * Identifies a cached bitmap by its path, its url and the timestamp of its source. Keys with
     * the same three values are equal.
     */
    public static class Key {

        /**
         * One reusable key per thread for lookups, so a lookup allocates nothing.
         */
        private static final ThreadLocal<Key> sFlyweight = new ThreadLocal<Key>() {
            @Override
            protected Key initialValue() {
                return new Key(null, null, 0);
            }
        };

        @Nullable
        private String path;
        @Nullable
        private String url;
        private long ts;

        public Key(@Nullable String path, @Nullable String url, long ts) {
            this.path = path;
            this.url = url;
            this.ts = ts;
        }

        /**
         * A shared key of the calling thread set to these values. Good for a lookup only: its
         * values change on the next call, so it must not be stored (use the constructor to put).
         */
        @NonNull
        public static Key getFlyweightInstance(@Nullable String path, @Nullable String url, long ts) {
            // ThreadLocal gives each thread its own key, so two threads looking up at the same
            // time never overwrite each other's values.
            Key key = sFlyweight.get();
            key.path = path;
            key.url = url;
            key.ts = ts;
            return key;
        }

        /**
         * Objects.equals treats two nulls as equal, so Key(null, u, 5) equals another Key(null, u,
         * 5).
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            return ts == other.ts && Objects.equals(path, other.path) && Objects.equals(url, other.url);
        }

        @Override
        public int hashCode() {
            // Built from the same three fields as equals, which the hash map inside LruCache
            // relies on. Changing the fields of a stored key would strand its entry, which is why
            // flyweight keys must not be put.
            return Objects.hash(path, url, ts);
        }
    }
}
