/*
 * Helpers for the file system that report failure as false, null or "" and log the exceptions they
 * catch, so callers test results instead of catching. downloadFile names its cache file from the
 * ZmEncryptUtils.hexDigest of the url and writes through ZmFileIOUtils. createTempFile falls back
 * to getTempPath, which uses the context registered in ZMContextUtil, while the other methods take
 * a context from the caller. getDataPath and getPathFromUri resolve app folders and content uris
 * through Context and ContentResolver.
 */
package us.zoom.libtools.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import us.zoom.core.helper.ZMLog;

public class ZmFileUtils {
    private static final String TAG = "ZmFileUtils";

    private static final String DATA_DIR_NAME = "data";
    /**
     * Put in front of the MD5 hex name of each download in the cache folder.
     */
    private static final String DOWNLOAD_FILE_PREFIX = "download_";

    /**
     * Creates an empty file at the path, with any missing parent folders. An existing file is kept
     * unless overwrite is set, in which case it is deleted and created again.
     *
     * @return true when the file exists afterwards as a new or kept file.
     */
    public static boolean createFile(@Nullable String path, boolean overwrite) {
        if (ZmStringUtils.isEmptyOrNull(path)) {
            return false;
        }
        File file = new File(path);
        try {
            if (file.exists()) {
                if (!overwrite) {
                    // An existing entry counts only when it is a file. A folder already at the
                    // path gives false and is left as it is.
                    return file.isFile();
                }
                // delete fails on a folder that is not empty, so overwrite never replaces such a
                // folder.
                if (!file.delete()) {
                    return false;
                }
            }
            File parent = file.getParentFile();
            // createNewFile makes no parent folders and would throw IOException, which the catch
            // turns into false, so the parents are made here first.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            // Gives false when the file already exists at this point, even though the checks above
            // passed.
            return file.createNewFile();
        } catch (Exception e) {
            ZMLog.e(TAG, e, "createFile failed, path=%s", path);
            return false;
        }
    }

    /**
     * Downloads the url into the app's cache folder and returns the local file's path, or null on
     * any failure. The file name comes from the url, so downloading one url again replaces its
     * earlier file instead of adding another.
     */
    @Nullable
    public static String downloadFile(@NonNull Context context, @NonNull URL url) {
        String name = ZmEncryptUtils.hexDigest(url.toString().getBytes(StandardCharsets.UTF_8), "MD5");
        // A null digest leaves no file name, so nothing is downloaded.
        if (name == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), DOWNLOAD_FILE_PREFIX + name);
        InputStream is = null;
        OutputStream os = null;
        boolean success = false;
        try {
            // Any IO error from here to the copy lands in the catch while success is still false.
            URLConnection connection = url.openConnection();
            is = connection.getInputStream();
            // FileOutputStream truncates an earlier download of the same url before the copy
            // starts.
            os = new FileOutputStream(file);
            // The result of copyStream decides success, so a false result without an exception
            // also counts as a failure.
            success = ZmFileIOUtils.copyStream(is, os, null);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "downloadFile failed, url=%s", url);
        } finally {
            // The streams are closed whether or not the copy worked, and before the delete below.
            ZmFileIOUtils.closeIO(is, os);
        }
        if (!success) {
            // The partial file is deleted, so only a complete download is handed out by path.
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * The app's "data" folder. A private one sits in the app's internal storage
     * (e.g. /data/data/&lt;package&gt;/data), readable by this app only; otherwise it sits in the
     * app's folder on external storage (e.g. &lt;sdcard&gt;/Android/data/&lt;package&gt;/data).
     * Gives null when that storage is not available or, with create set, the folder cannot be made.
     *
     * @param create make the folder when it does not exist yet
     */
    @Nullable
    public static String getDataPath(@NonNull Context context, boolean isPrivate, boolean create) {
        File appDir;
        if (isPrivate) {
            // getFilesDir is <app>/files and its parent is the private app root, so data sits
            // beside files and not inside it.
            appDir = context.getFilesDir().getParentFile();
        } else {
            File externalFilesDir = context.getExternalFilesDir(null);
            // getExternalFilesDir(null) is null when external storage is not available.
            appDir = externalFilesDir == null ? null : externalFilesDir.getParentFile();
        }
        if (appDir == null) {
            return null;
        }
        File dataDir = new File(appDir, DATA_DIR_NAME);
        // Uses isDirectory rather than exists, so a plain file named data makes mkdirs fail and
        // gives null. Without create, the path is returned even when the folder is missing.
        if (create && !dataDir.isDirectory() && !dataDir.mkdirs()) {
            ZMLog.w(TAG, "getDataPath: cannot create %s", dataDir.getAbsolutePath());
            return null;
        }
        return dataDir.getAbsolutePath();
    }

    /**
     * The file path a uri points at: the path of a "file" uri or of a uri without scheme, and for a
     * "content" uri the file the provider reports in its data column. Null when there is none.
     */
    @Nullable
    public static String getPathFromUri(@NonNull Context context, @NonNull Uri uri) {
        String scheme = uri.getScheme();
        // A uri without a scheme is taken as a bare path, and equalsIgnoreCase also accepts a
        // scheme such as "FILE".
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }
        // Only the DATA column is asked for. A provider that does not have it gives index -1 and
        // so a null result.
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every exit, the early return included, and a
        // null cursor is allowed.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    // Only the first row is read, and the value in it may itself be null.
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            ZMLog.w(TAG, e, "getPathFromUri failed, uri=%s", uri);
        }
        return null;
    }

    /**
     * The app's cache folder, or null when no app context is registered in ZMContextUtil.
     */
    @Nullable
    public static String getTempPath() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return null;
        }
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * Creates a new empty file named prefix + a unique part + ext in dir (the temp path when dir is
     * empty), making dir if needed. An ext without a leading '.' gets one. Gives the file's path,
     * or "" when it cannot be created.
     */
    @NonNull
    public static String createTempFile(@Nullable String prefix, @Nullable String dir, @Nullable String ext) {
        // An empty dir falls back to the cache folder. When no context is registered either, the
        // result is "".
        String folder = ZmStringUtils.isEmptyOrNull(dir) ? getTempPath() : dir;
        if (ZmStringUtils.isEmptyOrNull(folder)) {
            return "";
        }
        String suffix = ZmStringUtils.safeString(ext);
        // Example: ext "txt" becomes ".txt", ".txt" stays as it is, and "" adds no suffix.
        if (!suffix.isEmpty() && !suffix.startsWith(".")) {
            suffix = "." + suffix;
        }
        try {
            File folderFile = new File(folder);
            if (!folderFile.isDirectory() && !folderFile.mkdirs()) {
                return "";
            }
            // UUID.randomUUID makes the name unique. For example, prefix "log_" and ext ".txt"
            // give log_ followed by a 36-character uuid and .txt.
            File file = new File(folderFile, ZmStringUtils.safeString(prefix) + UUID.randomUUID() + suffix);
            // When createNewFile gives false because the name is taken, the method falls through
            // to "" without trying again.
            if (file.createNewFile()) {
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "createTempFile failed, dir=%s", folder);
        }
        return "";
    }

    /**
     * True when the volume holding path has more than deviation bytes free for this app.
     */
    public static boolean hasEnoughDiskSpace(@Nullable String path, long deviation) {
        if (ZmStringUtils.isEmptyOrNull(path)) {
            return false;
        }
        // getUsableSpace is 0 for a path on no volume, so such a path gives false for any
        // deviation of 0 or more. The test is strict, so exactly deviation bytes free gives false.
        return new File(path).getUsableSpace() > deviation;
    }
}
