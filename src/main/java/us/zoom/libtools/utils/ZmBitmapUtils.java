/*
 * Decodes, downsamples, rotates, scales, caches and compresses images. The decodeFile overloads
 * all end in one method that first checks the ImageCache singleton, keyed by path and modification
 * time. It then either picks a power-of-two sample size from a 4096-pixel edge cap and the free
 * heap, retrying with larger samples, or hands a positive area to the area-based translate path.
 * The translate family downloads http(s) sources to a file, opens other schemes through the
 * ContentResolver and treats bare strings as file paths. Each reads bounds first, then samples
 * against a target edge, decodes, applies EXIF rotation for .jpg/.jpeg paths, and may scale or
 * center-crop; the compress variants write JPEG or PNG at quality 60. Most decoding failures end
 * in null or false, with exceptions logged and passed to an ExceptionDump service when one is
 * registered.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.helper.ImageCache;
import us.zoom.libtools.services.ExceptionDump;
import us.zoom.libtools.services.ZmContextServices;

/**
 * Only static helpers; the one piece of state they share is the cache returned by
 * ImageCache.getInstance(), used through cacheBitmap and getCachedBitmap.
 */
public class ZmBitmapUtils {
    private static final String TAG = "ZMBitmapFactory";

    /**
     * 请注意这里只判断了{@link Bitmap#isRecycled()}
     */
    public static boolean isBitmapValid(@Nullable Bitmap bitmap) {
        return null != bitmap && !bitmap.isRecycled();
    }

    /**
     * Null guards before delegating; a null result later makes isJpegFile false, so the translate
     * decoders then skip EXIF rotation.
     */
    @Nullable
    public static String getPathFromUri(@Nullable Context context, @Nullable Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        return ZmFileUtils.getPathFromUri(context, uri);
    }

    /**
     * Cached decode at full size: fromCache is true, onlyDecodeFromCache false, no area, ARGB_8888
     * and a minimum sample of 1.
     */
    @Nullable
    public static Bitmap decodeFile(@Nullable String pathName) {
        return decodeFile(pathName, false);
    }

    /**
     * Skips the cache entirely: fromCache is false, so nothing is read from or written to
     * ImageCache, and the bounds-based sampling path runs with the given config.
     */
    @Nullable
    public static Bitmap decodeFile(@Nullable String pathName, Bitmap.Config bitmapConfig) {
        return decodeFile(pathName, -1, false, false, bitmapConfig);
    }

    /**
     * Same uncached path with a floor on inSampleSize; for example minSampleSize 4 on a 2000x1000
     * image decodes to about 500x250 even when memory would allow full size.
     */
    @Nullable
    public static Bitmap decodeFile(@Nullable String pathName, @Nullable Bitmap.Config bitmapConfig, int minSampleSize) {
        return decodeFile(pathName, -1, false, false, bitmapConfig, minSampleSize);
    }

    /**
     * A positive outputArea sends the decode through translateImageAsSmallBitmapInArea instead of
     * the sampling logic; zero or less keeps the full-size path. The cache is used either way.
     */
    @Nullable
    public static Bitmap decodeFile(@Nullable String pathName, int outputArea) {
        return decodeFile(pathName, outputArea, false);
    }

    /**
     * With true, returns only what is already cached for the file's current timestamp and never
     * decodes; with false it behaves like decodeFile(pathName).
     */
    @Nullable
    public static Bitmap decodeFile(@Nullable String pathName, boolean onlyDecodeFromCache) {
        return decodeFile(pathName, -1, onlyDecodeFromCache);
    }

    /**
     * fromCache is forced to true here, so onlyDecodeFromCache true turns the call into a pure
     * cache lookup.
     */
    @Nullable
    public static Bitmap decodeFile(@Nullable String pathName, int outputArea, boolean onlyDecodeFromCache) {
        return decodeFile(pathName, outputArea, true, onlyDecodeFromCache);
    }

    /**
     * Fixes the config at ARGB_8888, which the memory estimate in the core method prices at 4
     * bytes per pixel.
     */
    @Nullable
    public static Bitmap decodeFile(@Nullable String pathName, int outputArea, boolean fromCache, boolean onlyDecodeFromCache) {
        return decodeFile(pathName, outputArea, fromCache, onlyDecodeFromCache, Bitmap.Config.ARGB_8888);
    }

    @Nullable
    public static Bitmap decodeFile(@Nullable String pathName, int outputArea, boolean fromCache, boolean onlyDecodeFromCache, @Nullable Bitmap.Config bitmapConfig) {
        return decodeFile(pathName, outputArea, fromCache, onlyDecodeFromCache, bitmapConfig, 1);
    }

    /**
     * Order of steps: existence check, context check, cache lookup, then decode, then cache only a
     * non-null result. minSampleSize is a lower bound on the computed sample and has no effect on
     * the area branch.
     */
    @Nullable
    public static Bitmap decodeFile(@Nullable String pathName, int outputArea, boolean fromCache, boolean onlyDecodeFromCache, @Nullable Bitmap.Config bitmapConfig, int minSampleSize) {
        if (ZmStringUtils.isEmptyOrNull(pathName)) {
            return null;
        }
        File file = new File(pathName);
        // A missing file returns null before the cache is consulted, so this method never returns
        // a cached entry for a file that no longer exists.
        if (!file.exists()) {
            return null;
        }
        Context context = ZMContextUtil.getContext();
        // No context means null even on the sampling path, which uses the context nowhere else.
        if (null == context) {
            return null;
        }
        // The modification time goes into the cache key for both the lookup and the store below,
        // alongside the path with a null url.
        long fileTimeStamp = file.lastModified();
        Bitmap bitmap = null;
        if (fromCache) {
            bitmap = getCachedBitmap(pathName, null, fileTimeStamp);
        }
        
        // onlyDecodeFromCache only matters together with fromCache: a miss then returns null
        // without reading pixels. With fromCache false, bitmap is still null here and decoding
        // proceeds.
        if (null != bitmap || (fromCache && onlyDecodeFromCache)) {
            return bitmap;
        }
        // outputArea of zero or less selects bounds-then-sample decoding; a positive value is
        // treated as a pixel area by the helper in the else branch.
        if (outputArea <= 0) {
            BitmapFactory.Options options;
            int imageWidth;
            int imageHeight;
            options = new BitmapFactory.Options();
            // This first pass fills only outWidth and outHeight and allocates no pixels; the same
            // options object is reused for the real decode after inJustDecodeBounds is cleared.
            options.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeFile(pathName, options);
            } catch (Exception e) {
                ZMLog.w(TAG, "decodeFile, cannot decode bounds: %s, %s", pathName, e.toString());
                return null;
            }
            imageWidth = options.outWidth;
            imageHeight = options.outHeight;
            
            // An unreadable image leaves non-positive bounds and ends in the else branch with
            // null.
            if (imageWidth > 0 && imageHeight > 0) {
                // Calculate bytes per pixel based on bitmap config
                int bytesPerPixel = 4; // Default to 4 for ARGB_8888
                // Configs other than RGB_565 and ALPHA_8, including null, are priced at 4 bytes
                // per pixel.
                if (bitmapConfig == Bitmap.Config.RGB_565) {
                    bytesPerPixel = 2; // RGB_565 uses 2 bytes per pixel
                } else if (bitmapConfig == Bitmap.Config.ALPHA_8) {
                    bytesPerPixel = 1; // ALPHA_8 uses 1 byte per pixel
                }
                
                // Calculate inSampleSize based on both dimension constraint and memory constraint
                final int MAX_DIMENSION_SIZE = 4096;
                int calculatedInSampleSize = 1;
                
                // First, calculate based on dimension constraint
                int dimensionBasedInSampleSize = 1;
                // Ceil division of each edge by 4096, then rounded up to a power of two: a
                // 10000x3000 image gives ratios 3 and 1, so 3 becomes 4 and the decode is about
                // 2500x750.
                if (imageWidth > MAX_DIMENSION_SIZE || imageHeight > MAX_DIMENSION_SIZE) {
                    // Calculate based on dimension
                    int widthRatio = (imageWidth + MAX_DIMENSION_SIZE - 1) / MAX_DIMENSION_SIZE;
                    int heightRatio = (imageHeight + MAX_DIMENSION_SIZE - 1) / MAX_DIMENSION_SIZE;
                    dimensionBasedInSampleSize = Math.max(widthRatio, heightRatio);
                    // Ensure it's a power of 2
                    if (dimensionBasedInSampleSize > 1) {
                        int power = 1;
                        // Smallest power of two not below the ratio, so 3 becomes 4 and 5 becomes
                        // 8; the memory branch below rounds the same way.
                        while (power < dimensionBasedInSampleSize) {
                            power *= 2;
                        }
                        dimensionBasedInSampleSize = power;
                    }
                    ZMLog.i(TAG, "decodeFile, image size %dx%d exceeds %d, calculated dimension sample size: %d", 
                            imageWidth, imageHeight, MAX_DIMENSION_SIZE, dimensionBasedInSampleSize);
                }
                
                // Second, calculate based on memory constraint to prevent OOM
                Runtime runtime = Runtime.getRuntime();
                // Heap figures are read once per call, so the budget reflects the heap only at
                // this moment.
                long maxMemory = runtime.maxMemory();
                long totalMemory = runtime.totalMemory();
                long freeMemory = runtime.freeMemory();
                // totalMemory minus freeMemory is heap already in use, so safeMemoryLimit is how
                // far the heap can still grow before reaching maxMemory; a quarter of that is the
                // bitmap budget.
                long availableMemory = totalMemory - freeMemory;
                long safeMemoryLimit = maxMemory - availableMemory;
                // Use 25% of available memory as safe limit for bitmap decoding
                long maxBitmapMemory = safeMemoryLimit / 4;
                
                int memoryBasedInSampleSize = 1;
                long estimatedBitmapMemory = (long) imageWidth * imageHeight * bytesPerPixel;
                // Skipped when the budget is zero or negative, leaving the memory factor at 1 and
                // relying on the retry loop. Example: 4000x3000 at 4 bytes is 48,000,000 bytes;
                // with a 20,000,000 byte budget the ratio is 2.4, its root about 1.55, ceil 2,
                // giving a 2000x1500 decode of 12,000,000 bytes.
                if (estimatedBitmapMemory > maxBitmapMemory && maxBitmapMemory > 0) {
                    // Calculate inSampleSize needed to fit in available memory
                    // Bitmap memory scales quadratically with inSampleSize: (width/inSampleSize) * (height/inSampleSize) * bytesPerPixel
                    // so inSampleSize = sqrt(area / maxBitmapMemory)
                    double scaleFactor = Math.sqrt((double) estimatedBitmapMemory / maxBitmapMemory);
                    memoryBasedInSampleSize = (int) Math.max(1, Math.ceil(scaleFactor));
                    // Ensure it's a power of 2
                    if (memoryBasedInSampleSize > 1) {
                        int power = 1;
                        while (power < memoryBasedInSampleSize) {
                            power *= 2;
                        }
                        memoryBasedInSampleSize = power;
                    }
                }
                
                // Use the larger inSampleSize to ensure both constraints and the caller's minimum
                // are satisfied
                calculatedInSampleSize = Math.max(Math.max(dimensionBasedInSampleSize, memoryBasedInSampleSize), minSampleSize);
                
                // minSampleSize joins the max as given, without rounding to a power of two; the
                // log line only appears when some sampling is applied.
                if (calculatedInSampleSize > 1) {
                    ZMLog.i(TAG, "decodeFile, calculated initial sample size: %d (dimension-based: %d, memory-based: %d), decoded size will be: %dx%d", 
                            calculatedInSampleSize, dimensionBasedInSampleSize, memoryBasedInSampleSize,
                            imageWidth / calculatedInSampleSize, imageHeight / calculatedInSampleSize);
                }
                
                // Switches from bounds-only to a real decode with the chosen sample; a null config
                // leaves BitmapFactory's default preferred config in place.
                options.inJustDecodeBounds = false;
                options.inSampleSize = calculatedInSampleSize;
                if (bitmapConfig != null) {
                    options.inPreferredConfig = bitmapConfig;
                }
                
                // Retry mechanism with limit to prevent infinite loop
                int maxRetries = 5;
                int retryCount = 0;
                // Attempts double the sample each time, so starting at 1 they try 1, 2, 4, 8 and
                // 16, five attempts in all.
                int currentInSampleSize = calculatedInSampleSize;
                
                try {
                    // A null result or OutOfMemoryError on attempts one to four doubles the sample
                    // and loops. On the fifth attempt either outcome falls through to the null
                    // check, because bitmap is still null from the failed tries, and the method
                    // gives up.
                    while (true) {
                        retryCount++;
                        try {
                            options.inSampleSize = currentInSampleSize;
                            // Try to decode the bitmap first
                            bitmap = BitmapFactory.decodeFile(pathName, options);
                            // If bitmap is null and we haven't reached max retries, increase inSampleSize
                            if (bitmap == null && retryCount < maxRetries) {
                                currentInSampleSize *= 2;
                                continue; // Retry with larger inSampleSize
                            }
                        } catch (OutOfMemoryError e) {
                            // Use math calculation to get decoded size instead of decoding bitmap
                            int calculatedDecodedWidth = imageWidth / currentInSampleSize;
                            int calculatedDecodedHeight = imageHeight / currentInSampleSize;
                            ZMLog.w(TAG, "out of memory on decodeFile. Reduce size. attempt=%d, inSampleSize=%d, decodedSize=%dx%d, originalSize=%dx%d", 
                                    retryCount, currentInSampleSize, calculatedDecodedWidth, calculatedDecodedHeight, imageWidth, imageHeight);
                            if (retryCount < maxRetries) {
                                currentInSampleSize *= 2;
                                calculatedDecodedWidth = imageWidth / currentInSampleSize;
                                calculatedDecodedHeight = imageHeight / currentInSampleSize;
                                // Either edge under 32 pixels at the next sample ends the decode:
                                // a 1000x60 image that fails at sample 1 would be 500x30 at sample
                                // 2, so it returns null.
                                if (calculatedDecodedWidth < 32 || calculatedDecodedHeight < 32) {
                                    ZMLog.w(TAG, "give up loading this bitmap for target size is too small: %dx%d",
                                            calculatedDecodedWidth, calculatedDecodedHeight);
                                    return null;
                                }
                                // Collection is requested before the next, smaller attempt; an
                                // interrupt during the pause abandons the decode with null rather
                                // than retrying.
                                System.gc();
                                try {
                                    // Add delay to allow GC to complete
                                    Thread.sleep(50);
                                } catch (InterruptedException interruptedException) {
                                    // Restore interrupt status
                                    Thread.currentThread().interrupt();
                                    return null;
                                }
                                continue; // Retry with larger inSampleSize
                            }
                        }
                        if (bitmap == null) {
                            ZMLog.w(TAG, "give up loading this bitmap after %d attempts, max inSampleSize reached: %d", 
                                    retryCount, currentInSampleSize);
                            return null;
                        }
                        break;
                    }
                } catch (Exception e) {
                    // Non-OOM exceptions from any attempt are logged at info level and return
                    // null, so nothing is cached.
                    ZMLog.i(TAG, "decodeFile, cannot decode file: %s, %s", pathName, e.toString());
                    return null;
                }
            } else {
                ZMLog.w(TAG, "decodeFile, invalid image dimensions: %dx%d", imageWidth, imageHeight);
                return null;
            }
        } else {
            // The area helper gets outputArea as a pixel area, strict false and no crop, and its
            // decode goes through the helper's EXIF rotation step, which the sampling branch above
            // has no counterpart for.
            bitmap = translateImageAsSmallBitmapInArea(context, Uri.fromFile(file), outputArea, false);
        }
        if (null == bitmap) {
            return null;
        }
        // Only a successful decode from either branch is cached, under the same path and timestamp
        // used for the lookup.
        if (fromCache) {
            cacheBitmap(pathName, null, bitmap, fileTimeStamp);
        }
        return bitmap;
    }

    /**
     * No-op unless a bitmap and at least one of path or url are given; both may be set, and the
     * timestamp joins them in the key.
     */
    public static void cacheBitmap(@Nullable String path, @Nullable String url, @Nullable Bitmap bitmap, long timestamp) {
        if ((path == null && url == null) || bitmap == null) {
            return;
        }
        ImageCache cache = ImageCache.getInstance();
        cache.putBitmap(new ImageCache.Key(path, url, timestamp), bitmap);
    }

    /**
     * Lookup counterpart of cacheBitmap; null when neither path nor url is given. The key comes
     * from Key.getFlyweightInstance, while cacheBitmap constructs a new Key.
     */
    @Nullable
    public static Bitmap getCachedBitmap(@Nullable String path, @Nullable String url, long timestamp) {
        if (path == null && url == null) {
            return null;
        }
        ImageCache cache = ImageCache.getInstance();
        return cache.getBitmap(ImageCache.Key.getFlyweightInstance(path, url, timestamp));
    }

    /**
     * @param context 必要
     * @return true if call {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}
     * and returns true
     */
    public static boolean translateImageAsSmallJpeg(Context context, Uri imageUri, int size, String imageAbsolutePath) throws FileNotFoundException {
        // strict is fixed at false, so the decoded image keeps whatever size sampling gives and is
        // not scaled down to width.
        return translateImageAsSmallJpeg(context, imageUri, size, false, imageAbsolutePath);
    }

    /**
     * 按照面积均等压缩图片
     *
     * @param context 必要
     * @return true if call {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}
     * and returns true
     */
    public static boolean translateImageAsSmallJpegInArea(Context context, Uri imageUri, int size, String imageAbsolutePath) throws FileNotFoundException {
        // strict is fixed at false; size is a pixel area, which translateImageAsSmallBitmapInArea
        // turns into a longest-edge bound.
        return translateImageAsSmallJpegInArea(context, imageUri, size, false, imageAbsolutePath);
    }

    /**
     * @param context 必要
     * @return true if call {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}
     * and returns true
     */
    public static boolean translateImageAsSmallJpeg(@Nullable  Context context, @Nullable  Uri imageUri, int width,  boolean strict, @Nullable  String imageAbsolutePath) throws FileNotFoundException {
        // A null path returns false before any file is created.
        if(imageAbsolutePath == null){
            return false;
        }
        // Opening the FileOutputStream creates or truncates the target file before any decoding,
        // so a false result can leave an empty file behind. A path that cannot be opened throws
        // FileNotFoundException. The stream is closed here, since the stream form leaves it open.
        FileOutputStream os = new FileOutputStream(imageAbsolutePath);
        try {
            return translateImageAsSmallJpeg(context, imageUri, width, strict, os);
        } finally {
            ZmFileIOUtils.closeSilently(os);
        }
    }

    /**
     * @param context 必要
     * @return true if call {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}
     * and returns true
     */
    public static boolean translateImageAsSmallJpegInArea(@Nullable Context context, @Nullable Uri imageUri, int size,  boolean strict, @Nullable String imageAbsolutePath) throws FileNotFoundException {
        // A null path returns false without touching the file system; otherwise the file is
        // opened, passed to the area stream overload, and closed in finally even if that overload
        // throws.
        if(imageAbsolutePath == null){
            return false;
        }
        FileOutputStream os = new FileOutputStream(imageAbsolutePath);
        try {
            return translateImageAsSmallJpegInArea(context, imageUri, size, strict, os);
        } finally {
            ZmFileIOUtils.closeSilently(os);
        }
    }

    /**
     * @param context 必要
     * @return true if call {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}
     * and returns true
     */
    public static boolean translateImageAsSmallPngInArea(Context context, Uri imageUri, int size, String imageAbsolutePath) throws FileNotFoundException {
        // PNG variant with strict false; the quality of 60 passed further down is ignored by the
        // lossless PNG encoder.
        return translateImageAsSmallPngInArea(context, imageUri, size, false, imageAbsolutePath);
    }

    /**
     * @param context 必要
     * @return true if call {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}
     * and returns true
     */
    public static boolean translateImageAsSmallPngInArea(@Nullable Context context, @Nullable Uri imageUri, int size, boolean strict, @Nullable String imageAbsolutePath) throws FileNotFoundException {
        // Same open, delegate and close sequence as the JPEG area overload, writing PNG instead.
        if(imageAbsolutePath == null){
            return false;
        }
        FileOutputStream os = new FileOutputStream(imageAbsolutePath);
        try {
            return translateImageAsSmallPngInArea(context, imageUri, size, strict, os);
        } finally {
            ZmFileIOUtils.closeSilently(os);
        }
    }

    /**
     * @param context 必要
     * @return true if call {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}
     * and returns true
     */
    public static boolean translateImageAsSmallJpeg(@Nullable  Context context, @Nullable Uri imageUri, int width,  boolean strict, @Nullable  OutputStream imageOutputStream) {
        // The caller keeps ownership of imageOutputStream; it is written to but not closed here.
        if (context == null || imageUri == null || imageOutputStream == null) {
            return false;
        }
        if (width <= 0) {
            return false;
        }
        try {
            // crop is false, and without strict the sampled bitmap can still be larger than width
            // on an edge.
            Bitmap bitmap = translateImageAsSmallBitmap(context, imageUri, width, strict, false);
            if (bitmap == null) {
                return false;
            }
            // JPEG at quality 60. The bitmap is recycled right after compressing whether or not
            // compress succeeded, so it must not be used afterwards.
            boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, imageOutputStream);
            bitmap.recycle();
            if (!result) {
                return false;
            }
            return true;
        } catch (Exception e) {
            // Exceptions from decoding or compressing are logged and passed to the ExceptionDump
            // service if one is registered, then reported as false.
            ZMLog.e(TAG, e, "decode bitmap failure, imageUri=%s", imageUri.toString());
            ExceptionDump exceptionDump = ZmContextServices.getInstance().getService(ExceptionDump.class);
            if (exceptionDump != null) {
                exceptionDump.dumpException(Thread.currentThread(), e, "ZMBitmapFactorydecode bitmap failure, imageUri=%s", imageUri.toString());
            }
            return false;
        }
    }

    /**
     * Shared body of the JPEG and PNG area stream overloads; unlike the edge-based JPEG method it
     * calls the area helper and returns the compress result directly.
     */
    private static boolean translateImageAsSmallImageInArea(@Nullable Context context, @Nullable Uri imageUri, int size,  boolean strict, @Nullable OutputStream imageOutputStream, Bitmap.CompressFormat compressFormat) {
        ZMLog.i(TAG, "translateImageAsSmallImageInArea: start");
        if (context == null || imageUri == null || imageOutputStream == null) {
            return false;
        }
        if (size <= 0) {
            return false;
        }
        try {
            Bitmap bitmap = translateImageAsSmallBitmapInArea(context, imageUri, size, strict, false);
            if (bitmap == null) {
                return false;
            }
            ZMLog.i(TAG, "translateImageAsSmallImageInArea: bitmap.compress");
            // Recycling happens before the result is returned, whichever way compress went.
            boolean result = bitmap.compress(compressFormat, 60, imageOutputStream);
            bitmap.recycle();
            return result;
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure, imageUri=%s", imageUri.toString());
            ExceptionDump exceptionDump = ZmContextServices.getInstance().getService(ExceptionDump.class);
            if (exceptionDump != null) {
                exceptionDump.dumpException(Thread.currentThread(), e, "ZMBitmapFactorydecode bitmap failure, imageUri=%s", imageUri.toString());
            }
            return false;
        }
    }

    /**
     * @param context 必要
     * @return true if call {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}
     * and returns true
     */
    public static boolean translateImageAsSmallPngInArea(@Nullable Context context, @Nullable Uri imageUri, int size,  boolean strict, OutputStream imageOutputStream) {
        return translateImageAsSmallImageInArea(context, imageUri, size, strict, imageOutputStream, Bitmap.CompressFormat.PNG);
    }

    /**
     * @param context 必要
     * @return true if call {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}
     * and returns true
     */
    public static boolean translateImageAsSmallJpegInArea(@Nullable Context context, @Nullable Uri imageUri, int size,  boolean strict, OutputStream imageOutputStream) {
        return translateImageAsSmallImageInArea(context, imageUri, size, strict, imageOutputStream, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Edge-bound decode without cropping.
     */
    @Nullable
    public static Bitmap translateImageAsSmallBitmap(Context context, Uri imageUri, int width,  boolean strict) {
        return translateImageAsSmallBitmap(context, imageUri, width, strict, false);
    }

    /**
     * Path-based edge-bound decode without cropping; the string must name an existing local file.
     */
    @Nullable
    public static Bitmap translateImageAsSmallBitmap(Context context, String imagePath, int width,  boolean strict) {
        return translateImageAsSmallBitmap(context, imagePath, width, strict, false);
    }

    /**
     * Area-bound decode without cropping.
     */
    @Nullable
    public static Bitmap translateImageAsSmallBitmapInArea(Context context, @Nullable  Uri imageUri, int size, boolean strict) {
        return translateImageAsSmallBitmapInArea(context, imageUri, size, strict, false);
    }

    /**
     * Resolves the source to a stream, reads only its bounds, converts the area into a
     * longest-edge bound and hands off to the private Uri decoder. That decoder reopens the source
     * for pixels, since this stream has been consumed by the bounds pass.
     */
    @Nullable
    public static Bitmap translateImageAsSmallBitmapInArea(@Nullable Context context, @Nullable Uri imageUri, int size,  boolean strict, boolean crop) {
        ZMLog.i(TAG, "translateImageAsSmallBitmapInArea: start");
        if (context == null || imageUri == null) {
            return null;
        }
        if (size <= 0) {
            return null;
        }
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            String scheme = imageUri.getScheme();
            String url = imageUri.toString();
            // http and https are downloaded to a local file first; any other non-empty scheme goes
            // through the ContentResolver, and a string with no scheme is treated as a plain file
            // path.
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                if (!ZmStringUtils.isEmptyOrNull(scheme)) {
                    is = context.getContentResolver().openInputStream(imageUri);
                } else {
                    is = new FileInputStream(url);
                    // Rewriting to a file Uri lets the private decoder reopen the file through the
                    // ContentResolver, which accepts file Uris, and resolve a path for EXIF.
                    imageUri = Uri.parse("file://" + url);
                }
            } else {
                String filePath = ZmFileUtils.downloadFile(context, new URL(imageUri.toString()));
                if (filePath == null) {
                    return null;
                }
                is = new FileInputStream(filePath);
                // Pointing the Uri at the downloaded copy keeps the private decoder from taking
                // its own http branch.
                imageUri = Uri.parse("file://" + filePath);
            }
            ZMLog.i(TAG, "translateImageAsSmallBitmapInArea: decodeStream");
            BitmapFactory.decodeStream(is, null, options);
            // Solves w*h = size with w/h equal to the image ratio. For size 1,000,000 and a
            // 4000x3000 image, width is (int) sqrt(1,333,333) = 1154 and height 1154*3000/4000 =
            // 865, so 1154 becomes the edge bound.
            int width = (int) Math.sqrt(size * ((float) options.outWidth / options.outHeight));
            int height = width * options.outHeight / options.outWidth;
            size = Math.max(width, height);
            bitmap = translateImageAsSmallBitmap(context, imageUri, options.outWidth, options.outHeight, size, strict, crop);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure");
            ExceptionDump exceptionDump = ZmContextServices.getInstance().getService(ExceptionDump.class);
            if (exceptionDump != null) {
                exceptionDump.dumpException(Thread.currentThread(), e, "ZMBitmapFactory translateImageAsSmallBitmapInArea bitmap failure=%s", imageUri.toString());
            }
        }finally {
            // Closes the bounds stream on every exit, the early return after a failed download
            // included.
            ZmFileIOUtils.closeSilently(is);
        }
        return bitmap;
    }

    /**
     * @param context 必要
     * @return Bitmap 可以未按期望压缩尺寸
     */
    @Nullable
    private static Bitmap translateImageAsSmallBitmap(@Nullable Context context, @Nullable String imagePath, int originWidth, int originHeight, int width,  boolean strict, boolean crop) {
        // Path-based twin of the private Uri decoder: same sampling, retry, rotation and scaling
        // rules, but each decode attempt reads the file directly with decodeFile and
        // originWidth/originHeight come from the caller's bounds pass.
        if (context == null || imagePath == null) {
            return null;
        }
        File f = new File(imagePath);
        if(!f.exists()){
            return null;
        }
        if (width <= 0) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // decodeHalfWidth and decodeHalfHeight keep the original bounds throughout;
            // decodeSizeWidth and decodeSizeHeight estimate the size at the current sampleSize.
            int decodeSizeWidth = originWidth;
            int decodeSizeHeight = originHeight;
            int decodeHalfWidth = originWidth;
            int decodeHalfHeight = originHeight;
            int sampleSize = 1;
            // Without crop the sample grows by one while either edge is still at least 1.5 times
            // width. At samples 1 and 2 it also stops once the next step would bring both edges
            // under 0.75 times width. For 4000x3000 and width 1000 it passes 1 (4000x3000) and 2
            // (2000x1500) and stops at 3 (1333x1000).
            if (!crop) {
                while (true) {
                    if ((sampleSize < 3 && decodeHalfWidth / (sampleSize + 1) < width * 3 / 4 && decodeHalfHeight / (sampleSize + 1) < width * 3 / 4) || (decodeSizeWidth < width * 3 / 2 && decodeSizeHeight < width * 3 / 2)) {
                        break;
                    }
                    sampleSize++;
                    decodeSizeWidth = decodeHalfWidth / sampleSize;
                    decodeSizeHeight = decodeHalfHeight / sampleSize;
                }
            } else {
                // With crop the shorter edge governs: sampling stops once either edge drops under
                // 1.5 times width. At samples 1 and 2 it also stops once the next step would take
                // either edge under 0.75 times width. For 4000x3000 and width 1000 it stops at 3,
                // where the 1000 edge falls below 1500.
                while (true) {
                    if ((sampleSize < 3 && (decodeHalfWidth / (sampleSize + 1) < width * 3 / 4 || decodeHalfHeight / (sampleSize + 1) < width * 3 / 4)) || (decodeSizeWidth < width * 3 / 2 || decodeSizeHeight < width * 3 / 2)) {
                        break;
                    }
                    sampleSize++;
                    decodeSizeWidth = decodeHalfWidth / sampleSize;
                    decodeSizeHeight = decodeHalfHeight / sampleSize;
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The sample is used as is; BitmapFactory rounds values such as 3 down to a power of
            // two, so the real bitmap can be larger than the decodeSize estimates, and the scaling
            // step below reads bitmap.getWidth() and getHeight() for that reason.
            options.inSampleSize = sampleSize;
            // Each OutOfMemoryError raises the sample by one and tries again. It gives up with
            // null only when both estimated edges fall under a quarter of width, so a long thin
            // image keeps retrying while its long edge stays large.
            while (true) {
                try {
                    bitmap = BitmapFactory.decodeFile(imagePath, options);
                    break;
                } catch (OutOfMemoryError e) {
                    ZMLog.w(TAG, "out of memory on decodeStream. Reduce size. scale=%d, width=%d, height=%d", sampleSize, decodeSizeWidth, decodeSizeHeight);
                    sampleSize++;
                    decodeSizeWidth = decodeHalfWidth / sampleSize;
                    decodeSizeHeight = decodeHalfHeight / sampleSize;
                    options.inSampleSize = sampleSize;
                    if (decodeSizeWidth < width / 4 && decodeSizeHeight < width / 4) {
                        ZMLog.w(TAG, "giveup loading this bitmap for target size is too small");
                        return null;
                    }
                }
            }
            // A decode that returns null without throwing is not retried.
            if (bitmap == null) {
                return null;
            }
            // EXIF rotation applies only to paths ending in one of the four extensions isJpegFile
            // accepts; a failure reading EXIF is reported and the unrotated bitmap is kept.
            if (isJpegFile(imagePath)) {
                try {
                    int rotation = getJpegRotation(imagePath);
                    if (rotation > 0) {
                        Bitmap rotBmp = rotateBitmap(bitmap, rotation);
                        // rotateBitmap yields null on OutOfMemoryError, and createBitmap can hand
                        // back its source unchanged, so the original is recycled only when a
                        // distinct rotated copy exists.
                        if (rotBmp != null && rotBmp != bitmap) {
                            bitmap.recycle();
                            bitmap = rotBmp;
                        }
                    }
                } catch (Exception e) {
                    ZMLog.e(TAG, e, "get jpeg rotation failure");
                    ExceptionDump exceptionDump = ZmContextServices.getInstance().getService(ExceptionDump.class);
                    if (exceptionDump != null) {
                        exceptionDump.dumpException(Thread.currentThread(), e, "ZMBitmapFactory get jpeg rotation failure");
                    }
                }
            }
            // Returned as decoded unless strict is set and an estimated edge exceeds width, or
            // crop is set and the estimate is not square. The estimates predate rotation, but both
            // tests treat the two edges alike.
            if ((!strict || (decodeSizeWidth <= width && decodeSizeHeight <= width)) && (!crop || decodeSizeWidth == decodeSizeHeight)) {
                return bitmap;
            }
            // The longer real edge becomes width and the other shrinks in proportion, so a
            // 2000x1500 bitmap with width 1000 becomes 1000x750.
            decodeSizeWidth = bitmap.getWidth();
            decodeSizeHeight = bitmap.getHeight();
            if (decodeSizeWidth >= decodeSizeHeight) {
                decodeSizeHeight = width * decodeSizeHeight / decodeSizeWidth;
                decodeSizeWidth = width;
            } else {
                decodeSizeWidth = width * decodeSizeWidth / decodeSizeHeight;
                decodeSizeHeight = width;
            }
            int sx = 0;
            int sy = 0;
            // For crop, a scaled 1000x750 gives sx 125 and a 750x750 target. The source is drawn
            // into (-125, 0, 875, 750), so the canvas clips 125 pixels from each side and keeps
            // the center. The square's edge is the scaled shorter side, not width.
            if (crop) {
                if (decodeSizeWidth > decodeSizeHeight) {
                    sx = (decodeSizeWidth - decodeSizeHeight) / 2;
                } else {
                    sy = (decodeSizeHeight - decodeSizeWidth) / 2;
                }
                decodeSizeHeight = Math.min(decodeSizeWidth, decodeSizeHeight);
                decodeSizeWidth = decodeSizeHeight;
            }
            Bitmap baseBitmap = null;
            try {
                // If the target bitmap cannot be allocated, the unscaled decode is returned, so
                // strict and crop are not guaranteed.
                baseBitmap = Bitmap.createBitmap(decodeSizeWidth, decodeSizeHeight, bitmap.getConfig());
            } catch (OutOfMemoryError e) {
                ZMLog.w(TAG, "out of memory on translateImageAsSmallBitmap strictly.");
                return bitmap;
            }
            Canvas canvas = new Canvas(baseBitmap);
            Paint paint = new Paint();
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(-sx, -sy, decodeSizeWidth + sx, decodeSizeHeight + sy), paint);
            // The decoded source is recycled once drawn; only the new bitmap leaves the method.
            bitmap.recycle();
            return baseBitmap;
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure");
            ExceptionDump exceptionDump = ZmContextServices.getInstance().getService(ExceptionDump.class);
            if (exceptionDump != null) {
                exceptionDump.dumpException(Thread.currentThread(), e, "ZMBitmapFactory decode bitmap failure");
            }
            return null;
        }
    }

    /**
     * @param context 必要
     * @return Bitmap 可以未按期望压缩尺寸
     */
    @Nullable
    public static Bitmap translateImageAsSmallBitmap(@Nullable Context context, @Nullable Uri imageUri, int width,  boolean strict, boolean crop) {
        // Edge-bound counterpart of translateImageAsSmallBitmapInArea: same scheme handling and
        // bounds pass, but width is passed straight through as the target edge.
        if (context == null || imageUri == null) {
            return null;
        }
        if (width <= 0) {
            return null;
        }
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            String scheme = imageUri.getScheme();
            String url = imageUri.toString();
            // http and https are downloaded first, and the Uri is rewritten to the local copy so
            // the private decoder reads that file instead of downloading again.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                String filePath = ZmFileUtils.downloadFile(context, new URL(imageUri.toString()));
                if (filePath == null) {
                    return null;
                }
                is = new FileInputStream(filePath);
                imageUri = Uri.parse("file://" + filePath);
            } else if (!ZmStringUtils.isEmptyOrNull(scheme)) {
                is = context.getContentResolver().openInputStream(imageUri);
            } else {
                is = new FileInputStream(url);
                imageUri = Uri.parse("file://" + url);
            }
            // Only bounds are read from this stream; the private decoder opens the source again
            // for pixels, and the finally closes this one.
            BitmapFactory.decodeStream(is, null, options);
            bitmap = translateImageAsSmallBitmap(context, imageUri, options.outWidth, options.outHeight, width, strict, crop);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure");
            ExceptionDump exceptionDump = ZmContextServices.getInstance().getService(ExceptionDump.class);
            if (exceptionDump != null) {
                exceptionDump.dumpException(Thread.currentThread(), e, "ZMBitmapFactory decode bitmap failure=%s", imageUri.toString());
            }
        }finally {
            ZmFileIOUtils.closeSilently(is);
        }
        return bitmap;
    }

    @Nullable
    public static Bitmap translateImageAsSmallBitmap(@Nullable Context context, @Nullable  String imagePath, int width, boolean strict, boolean crop){
        // Bounds come from decodeFile on the path directly; there is no scheme handling, so the
        // string must be a local file path.
        if (context == null || imagePath == null) {
            return null;
        }
        File f = new File(imagePath);
        if(!f.exists()){
            return null;
        }
        if (width <= 0) {
            return null;
        }
        try{
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Bounds-only pass; outWidth and outHeight feed the sampling rules in the private path
            // decoder.
            BitmapFactory.decodeFile(imagePath, options);
            return translateImageAsSmallBitmap(context, imagePath, options.outWidth, options.outHeight, width, strict, crop);
        }catch (Exception e){
            ZMLog.e(TAG, e, "decode bitmap failure");
            ExceptionDump exceptionDump = ZmContextServices.getInstance().getService(ExceptionDump.class);
            if (exceptionDump != null) {
                exceptionDump.dumpException(Thread.currentThread(), e, "ZMBitmapFactory translateImageAsSmallBitmap bitmap failure=%s", imagePath);
            }
        }
        return null;
    }

    /**
     * @param context 必要
     * @return Bitmap 可以未按期望压缩尺寸
     */
    @Nullable
    private static Bitmap translateImageAsSmallBitmap(@Nullable Context context, @Nullable Uri imageUri, int originWidth, int originHeight, int width,  boolean strict, boolean crop) {
        // Each decode attempt reopens the source, because a stream consumed by a failed decode
        // cannot be read again; the path used for EXIF comes from getPathFromUri.
        ZMLog.i(TAG, "translateImageAsSmallBitmap: start");
        if (context == null || imageUri == null) {
            return null;
        }
        if (width <= 0) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // Resolved once up front; a null path only disables EXIF rotation below and does not
            // stop decoding.
            String imagePath = getPathFromUri(context, imageUri);
            int decodeSizeWidth = originWidth;
            int decodeSizeHeight = originHeight;
            int decodeHalfWidth = originWidth;
            int decodeHalfHeight = originHeight;
            int sampleSize = 1;
            if (!crop) {
                while (true) {
                    if ((sampleSize < 3 && decodeHalfWidth / (sampleSize + 1) < width * 3 / 4 && decodeHalfHeight / (sampleSize + 1) < width * 3 / 4) || (decodeSizeWidth < width * 3 / 2 && decodeSizeHeight < width * 3 / 2)) {
                        break;
                    }
                    sampleSize++;
                    decodeSizeWidth = decodeHalfWidth / sampleSize;
                    decodeSizeHeight = decodeHalfHeight / sampleSize;
                }
            } else {
                while (true) {
                    if ((sampleSize < 3 && (decodeHalfWidth / (sampleSize + 1) < width * 3 / 4 || decodeHalfHeight / (sampleSize + 1) < width * 3 / 4)) || (decodeSizeWidth < width * 3 / 2 || decodeSizeHeight < width * 3 / 2)) {
                        break;
                    }
                    sampleSize++;
                    decodeSizeWidth = decodeHalfWidth / sampleSize;
                    decodeSizeHeight = decodeHalfHeight / sampleSize;
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            // The stream belongs to one attempt and is closed in finally before any retry, break
            // or return.
            while (true) {
                InputStream is = null;
                try {
                    String scheme = imageUri.getScheme();
                    String url = imageUri.toString();
                    // Both callers in this class pass a file Uri after their own bounds pass, so
                    // this http branch matters only for an http(s) Uri reaching here directly.
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        String filePath = ZmFileUtils.downloadFile(context, new URL(imageUri.toString()));
                        if (filePath == null) {
                            return null;
                        }
                        is = new FileInputStream(filePath);
                        imageUri = Uri.parse("file://" + filePath);
                    } else if (!ZmStringUtils.isEmptyOrNull(scheme)) {
                        is = context.getContentResolver().openInputStream(imageUri);
                    } else {
                        is = new FileInputStream(url);
                        imageUri = Uri.parse("file://" + url);
                    }
                    ZMLog.i(TAG, "translateImageAsSmallBitmap: decodeStream");
                    bitmap = BitmapFactory.decodeStream(is, null, options);
                    break;
                } catch (OutOfMemoryError e) {
                    ZMLog.w(TAG, "out of memory on decodeStream. Reduce size. scale=%d, width=%d, height=%d", sampleSize, decodeSizeWidth, decodeSizeHeight);
                    sampleSize++;
                    decodeSizeWidth = decodeHalfWidth / sampleSize;
                    decodeSizeHeight = decodeHalfHeight / sampleSize;
                    options.inSampleSize = sampleSize;
                    if (decodeSizeWidth < width / 4 && decodeSizeHeight < width / 4) {
                        ZMLog.w(TAG, "giveup loading this bitmap for target size is too small");
                        return null;
                    }
                } finally {
                    ZmFileIOUtils.closeSilently(is);
                }
            }
            if (bitmap == null) {
                return null;
            }
            // Rotation uses the path resolved before decoding, not the Uri rewritten inside the
            // loop.
            if (isJpegFile(imagePath)) {
                try {
                    int rotation = getJpegRotation(imagePath);
                    if (rotation > 0) {
                        ZMLog.i(TAG, "translateImageAsSmallBitmap: rotateBitmap");
                        Bitmap rotBmp = rotateBitmap(bitmap, rotation);
                        if (rotBmp != null && rotBmp != bitmap) {
                            bitmap.recycle();
                            bitmap = rotBmp;
                        }
                    }
                } catch (Exception e) {
                    ZMLog.e(TAG, e, "get jpeg rotation failure");
                    ExceptionDump exceptionDump = ZmContextServices.getInstance().getService(ExceptionDump.class);
                    if (exceptionDump != null) {
                        exceptionDump.dumpException(Thread.currentThread(), e, "ZMBitmapFactory get jpeg rotation failure");
                    }
                }
            }
            // Same return rule, scaling and crop geometry as the path decoder; only the source of
            // the pixels differs.
            if ((!strict || (decodeSizeWidth <= width && decodeSizeHeight <= width)) && (!crop || decodeSizeWidth == decodeSizeHeight)) {
                return bitmap;
            }
            decodeSizeWidth = bitmap.getWidth();
            decodeSizeHeight = bitmap.getHeight();
            if (decodeSizeWidth >= decodeSizeHeight) {
                decodeSizeHeight = width * decodeSizeHeight / decodeSizeWidth;
                decodeSizeWidth = width;
            } else {
                decodeSizeWidth = width * decodeSizeWidth / decodeSizeHeight;
                decodeSizeHeight = width;
            }
            int sx = 0;
            int sy = 0;
            if (crop) {
                if (decodeSizeWidth > decodeSizeHeight) {
                    sx = (decodeSizeWidth - decodeSizeHeight) / 2;
                } else {
                    sy = (decodeSizeHeight - decodeSizeWidth) / 2;
                }
                decodeSizeHeight = Math.min(decodeSizeWidth, decodeSizeHeight);
                decodeSizeWidth = decodeSizeHeight;
            }
            Bitmap baseBitmap = null;
            try {
                // As in the path decoder, allocation failure hands back the unscaled, possibly
                // rotated decode.
                baseBitmap = Bitmap.createBitmap(decodeSizeWidth, decodeSizeHeight, bitmap.getConfig());
            } catch (OutOfMemoryError e) {
                ZMLog.w(TAG, "out of memory on translateImageAsSmallBitmap strictly.");
                return bitmap;
            }
            Canvas canvas = new Canvas(baseBitmap);
            Paint paint = new Paint();
            ZMLog.i(TAG, "translateImageAsSmallBitmap: drawBitmap");
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(-sx, -sy, decodeSizeWidth + sx, decodeSizeHeight + sy), paint);
            bitmap.recycle();
            return baseBitmap;
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure");
            ExceptionDump exceptionDump = ZmContextServices.getInstance().getService(ExceptionDump.class);
            if (exceptionDump != null) {
                exceptionDump.dumpException(Thread.currentThread(), e, "ZMBitmapFactory decode bitmap failure");
            }
            return null;
        }
    }

    /**
     * Reads the EXIF orientation tag, treating a missing tag as normal; an IOException from
     * reading the file propagates, and the translate decoders catch it.
     */
    public static int getJpegRotation(@NonNull String filename) throws IOException {
        ZMLog.i(TAG, "getJpegRotation: start");
        ExifInterface exifInterface = new ExifInterface(filename);
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        return exifOrientation2Degree(orientation);
    }

    /**
     * Maps only the three pure rotations; mirrored and transposed orientations, like normal and
     * unknown values, yield 0, so those images are left as decoded.
     */
    private static int exifOrientation2Degree(int orientation) {
        switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_180:
            return 180;
        case ExifInterface.ORIENTATION_ROTATE_90:
            return 90;
        case ExifInterface.ORIENTATION_ROTATE_270:
            return 270;
        case ExifInterface.ORIENTATION_NORMAL:
        default:
            return 0;
        }
    }

    /**
     * @param angle 角度
     */
    @Nullable
    public static Bitmap rotateBitmap(@NonNull Bitmap origin, int angle) {
        // filter true smooths the resampled pixels. The origin is never recycled here; on
        // OutOfMemoryError this returns null and the caller keeps the origin.
        Matrix m = new Matrix();
        m.postRotate(angle);
        Bitmap bmp = null;
        try {
            bmp = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), m, true);
        } catch (OutOfMemoryError e) {
            return null;
        }
        return bmp;
    }

    public static boolean isJpegFile(@Nullable String filePath) {
        if (filePath == null) {
            return false;
        }
        // Case variants must match exactly: photo.jpg and photo.JPEG pass, photo.Jpg does not.
        return filePath.endsWith(".jpg") || filePath.endsWith(".JPG") || filePath.endsWith(".jpeg") || filePath.endsWith(".JPEG");
    }
}
