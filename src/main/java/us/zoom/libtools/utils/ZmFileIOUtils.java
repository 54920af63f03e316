/*
 * Stream and file copying for local paths and content Uris, plus quiet closing. copyStream runs a
 * buffered read/write loop and asks a CopyListener through shouldStopLoading after each chunk.
 * That check lets a listener cancel only while estimated progress stays under
 * CONTINUE_LOADING_PERCENTAGE. The file copies use FileChannel.transferFrom and succeed only when
 * the whole source size moves in one call. copyFileFromUri falls back to a byte loop, and
 * copyImageFileToDCIM inserts a MediaStore row before writing into it. Most methods report failure
 * as false or null, while copyStream passes IOException to its caller.
 */
package us.zoom.libtools.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;

public final class ZmFileIOUtils {

    private static final String TAG = "ZmFileIOUtils";

    private ZmFileIOUtils() {
    }

    /**
     * Only IOException from close is swallowed; any other exception escapes and leaves the
     * remaining closeables unclosed, whereas closeSilently ignores every Exception.
     */
    public static void closeIO(@Nullable Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Cancels only when the listener returns false and progress is under 75 percent: with max
     * 512000, total 300000 gives 58 and stops, while total 400000 gives 78 and the copy continues.
     * The long multiply keeps total * 100 from overflowing int.
     */
    private static boolean shouldStopLoading(@Nullable CopyListener copyListener, int total, int max) {
        if (copyListener != null) {
            boolean hasMoreData = copyListener.onBytesCopied(total, max);
            if (!hasMoreData && ((total * 100L / max) < CONTINUE_LOADING_PERCENTAGE)) {
                return true;
            }
        }
        return false;
    }

    public static void readAndCloseStream(@NonNull InputStream inputStream) {
        byte[] streamBuffer = new byte[DEFAULT_BUFFER_SIZE];
        try {
            // Reads and discards until end of stream; an IOException just ends the draining, and
            // the stream is closed either way.
            while (inputStream.read(streamBuffer, 0, DEFAULT_BUFFER_SIZE) != -1) {
            }
        } catch (IOException ignored) {
        } finally {
            closeSilently(inputStream);
        }
    }

    public static void closeSilently(@Nullable Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
            // ignored
        }
    }

    public static boolean copyStream(@NonNull InputStream is,
                                     @NonNull OutputStream os,
                                     CopyListener copyListener) throws IOException {
        return copyStream(is, os, copyListener, DEFAULT_BUFFER_SIZE);
    }

    /**
     * 将输入流拷贝到输出流。listener 要求停止且进度未达到 {@link #CONTINUE_LOADING_PERCENTAGE} 时返回 false
     *
     * @throws IOException
     */
    public static boolean copyStream(@NonNull InputStream is,
                                     @NonNull OutputStream os,
                                     @Nullable CopyListener copyListener,
                                     int defaultBufferSize) throws IOException {
        int total = 0;
        // available() only estimates the readable bytes; when it is zero or negative,
        // DEFAULT_IMAGE_TOTAL_SIZE becomes the total, so max is always positive and the percentage
        // can exceed 100 for larger streams.
        int available = is.available();
        int max = available <= 0 ? DEFAULT_IMAGE_TOTAL_SIZE : available;

        byte[] buffer = new byte[defaultBufferSize];
        // Checking before the first read lets the listener cancel at 0 percent, in which case
        // nothing is read or written.
        if (shouldStopLoading(copyListener, total, max)) {
            return false;
        }
        int n;
        while ((n = is.read(buffer, 0, defaultBufferSize)) != -1) {
            os.write(buffer, 0, n);
            total += n;
            // On cancel the output is not flushed, and neither stream is closed on any path;
            // closing stays with the caller.
            if (shouldStopLoading(copyListener, total, max)) {
                return false;
            }
        }
        os.flush();
        return true;
    }

    @Nullable
    public static String readStringFromFilePath(@Nullable String filePath) {
        if (ZmStringUtils.isEmptyOrNull(filePath)) {
            return null;
        }
        File file = new File(filePath);
        // A missing file gives null, as do an empty path and a read error, so callers cannot tell
        // these cases apart.
        if (!file.exists()) {
            return null;
        }
        byte[] buffer = new byte[1024];
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            fis = new FileInputStream(filePath);
            bos = new ByteArrayOutputStream();
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            // ByteArrayOutputStream.toString() decodes the bytes with the platform default
            // charset.
            return bos.toString();
        } catch (IOException e) {
            return null;
        } finally {
            ZmFileIOUtils.closeIO(fis, bos);
        }
    }

    /**
     * Receives the bytes copied so far and the estimated total, once before reading and after each
     * written chunk; returning false asks to stop, which copyStream honors only below
     * CONTINUE_LOADING_PERCENTAGE.
     */
    public interface CopyListener {
        boolean onBytesCopied(int current, int total);
    }

    /**
     * Chunk size shared by copyStream and readAndCloseStream.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1024 * 32; // 32k
    /**
     * copyStream uses this as the progress total when the input reports no available bytes.
     */
    public static final int DEFAULT_IMAGE_TOTAL_SIZE = 500 * 1024; // 500kb.
    /**
     * A listener's stop request is honored only below this percentage; at or above it the copy
     * runs to the end.
     */
    public static final int CONTINUE_LOADING_PERCENTAGE = 75; // 75%

    /**
     * 拷贝图片文件到系统相册，是对文件内容的复制。
     * Android Q 以下直接拷贝文件到 dst。
     *
     * @param context  context
     * @param src      文件源路径
     * @param dst      相对存储路径：eg："DCIM/test"
     * @param fileName 目标文件名: eg："你好.png"
     * @return 是否成功
     */
    public static boolean copyImageFileToDCIM(@Nullable Context context, @NonNull String src,
                                              String dst, String fileName) {
        // Below Android Q, dst is passed to copyFile as the full destination file path, and
        // context and fileName go unused.
        if (!ZmOsUtils.isAtLeastQ()) {
            return copyFile(src, dst);
        }
        if (context == null
                || ZmStringUtils.isEmptyOrNull(src)
                || ZmStringUtils.isEmptyOrNull(dst)
                || ZmStringUtils.isEmptyOrNull(fileName)) {
            return false;
        }

        // The new gallery entry is named and described by fileName, typed as image/png whatever
        // the source content is, and placed under the relative path dst.
        ContentValues values = new ContentValues();

        // 文件名
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        // 描述
        values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
        // 类型
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH通过此字段可自定义存储路径
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dst);

        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        // insert creates the MediaStore row first and returns the Uri to write into; a null result
        // means no row exists, so there is nothing to clean up.
        Uri insertUri = resolver.insert(external, values);
        if (insertUri == null) {
            return false;
        }
        // A missing src file raises FileNotFoundException, which is an IOException, so it also
        // reaches the delete below; both streams are closed on every path.
        try (InputStream ist = new FileInputStream(new File(src));
             OutputStream ost = resolver.openOutputStream(insertUri)) {
            if (ost != null) {
                byte[] buffer = new byte[4096];
                int byteCount = 0;
                while ((byteCount = ist.read(buffer)) != -1) {
                    ost.write(buffer, 0, byteCount);
                }
            }

            return true;
        } catch (IOException e) {
            ZMLog.i(TAG, "copyImageFileToDCIM fail: " + e.getCause());
            // The entry inserted above would stay in the gallery as a broken image.
            resolver.delete(insertUri, null, null);
            return false;
        }
    }

    /**
     * 拷贝文件
     */
    public static boolean copyFile(@Nullable String srcPath, @Nullable String dstPath) {
        if (srcPath == null || dstPath == null) {
            return false;
        }
        try {
            // Opening the output creates or truncates dstPath before any byte is copied.
            try (FileInputStream inputStream = new FileInputStream(srcPath);
                 FileOutputStream outputStream = new FileOutputStream(dstPath);) {

                try (FileChannel inputChannel = inputStream.getChannel();
                     FileChannel outputChannel = outputStream.getChannel()) {
                    long srcSize = inputChannel.size();
                    // transferFrom is called once; a short count returns false instead of copying
                    // the remainder.
                    long size = outputChannel.transferFrom(inputChannel, 0, srcSize);
                    if (size == srcSize) {
                        return true;
                    }
                }

                return false;
            }
        } catch (Exception e) {
            // Any exception, including a missing source, is logged and turned into false.
            ZMLog.d(TAG, e, "copy file exception");
        }

        return false;
    }

    /**
     * 将外部文件拷贝到dst
     */
    public static boolean copyFileFromUri(@NonNull Context context, @NonNull Uri sourceUri, @NonNull String destinationPath) {
        ContentResolver resolver = context.getContentResolver();
        // First attempt uses a channel transfer; a null descriptor from openFileDescriptor makes
        // requireNonNull throw, which is caught like any other failure.
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(sourceUri, "r");
             FileInputStream fileInputStream = new FileInputStream(Objects.requireNonNull(pfd).getFileDescriptor());
             FileOutputStream outputStream = new FileOutputStream(destinationPath);
             FileChannel inputChannel = fileInputStream.getChannel();
             FileChannel outputChannel = outputStream.getChannel()) {
            long srcSize = inputChannel.size();
            long size = outputChannel.transferFrom(inputChannel, 0, srcSize);
            if (size == srcSize) {
                return true;
            }
        } catch (Exception e) {
            ZMLog.d(TAG, e, "transferFrom exception, try FileInputStream");
        }
        // Reached after an exception or a short transfer; reopening the destination truncates it,
        // so output from the first attempt is overwritten.
        ZMLog.d(TAG, "transferFrom failed, try FileInputStream");
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(sourceUri, "r");
             FileInputStream istream = new FileInputStream(Objects.requireNonNull(pfd).getFileDescriptor());
             FileOutputStream ostream = new FileOutputStream(destinationPath)) {
            // Plain 8 KB read/write loop over a freshly opened descriptor, used when the channel
            // route did not copy the whole source.
            byte[] buffer = new byte[8192];
            int byteCount = 0;
            while ((byteCount = istream.read(buffer)) != -1) {
                ostream.write(buffer, 0, byteCount);
            }
            ostream.flush(); // 确保数据已完全写入文件

            return true;
        } catch (Exception e) {
            ZMLog.d(TAG, e, "FileInputStream exception, failed");
        }

        return false;
    }

    public static boolean copyFileToUri(@NonNull Context context, @NonNull File sourceFile, @NonNull Uri destUri) {
        ZMLog.d(TAG, "copyFileToUri() called with: srcFile = [" + sourceFile + "], destFile = [" + destUri + "]");
        ContentResolver resolver = context.getContentResolver();
        // The destination is opened in "w" mode through the ContentResolver, and its descriptor
        // backs the output channel below.
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(destUri, "w");
             FileInputStream fis = new FileInputStream(sourceFile)) {
            try (FileChannel inChannel = fis.getChannel();
                 FileChannel outChannel = new FileOutputStream(Objects.requireNonNull(pfd).getFileDescriptor()).getChannel()) {
                long srcSize = inChannel.size();
                // Success needs the whole file in one transferFrom call; a short count returns
                // false with no fallback loop, unlike copyFileFromUri.
                long size = outChannel.transferFrom(inChannel, 0, srcSize);
                if (size == srcSize) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            ZMLog.d(TAG, e, "copyFileToUri, transferFrom exception");
        }
        return false;
    }
}
