package us.zoom.libtools.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import us.zoom.core.helper.ZMLog;

public class ZMZipUtil {
    private static final String TAG = "ZMZipUtil";
    /**
     * Buffer size for every copy loop in this class.
     */
    private static final int BUFF_SIZE = 2048;

    /**
     * Canonical paths resolve ".." segments and symbolic links. A path is accepted only when it
     * equals the target directory or lies below it. Adding the separator stops "/x/out2" from
     * passing as inside "/x/out". On failure this throws an IOException, so unZipFile returns
     * false.
     */
    @NonNull
    private static String validateFilename(@NonNull String filename, @NonNull String intendedDir)
            throws IOException {
        File f = new File(filename);
        String canonicalPath = f.getCanonicalPath();

        File iD = new File(intendedDir);
        String canonicalID = iD.getCanonicalPath();

        if (canonicalPath.equals(canonicalID) || canonicalPath.startsWith(canonicalID + File.separator)) {
            return canonicalPath;
        } else {
            throw new IOException("File is outside extraction target directory.");
        }
    }


    /**
     * Null and missing inputs are skipped. A directory is stored under its own name prefix and a
     * plain file at the archive root. This returns true once writing finishes, even for an empty
     * array, and close errors are only logged.
     */
    public static boolean zipFile(@Nullable File[] fs, @Nullable String zipFilePath) {
        if (fs == null || TextUtils.isEmpty(zipFilePath)) {
            return false;
        }

        boolean result = false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFilePath)));
            for (File file : fs) {
                if (file != null && file.exists()) {
                    if (file.isDirectory()) {
                        recursionZip(zos, file, file.getName() + File.separator);
                    } else {
                        recursionZip(zos, file, "");
                    }
                }
            }
            result = true;
            zos.flush();
        } catch (Exception e) {
            ZMLog.e(TAG, "zip file failed err: " + e.getMessage());
        } finally {
            try {
                if (zos != null) {
                    // Closes the last open entry before the stream itself.
                    try {
                        zos.closeEntry();
                    } finally {
                        zos.close();
                    }
                }
            } catch (IOException e) {
                ZMLog.e(TAG, "zip file close failed err: " + e.getMessage());
            }
        }
        return result;
    }

    /**
     * Same as the array version, except that the target file is created first if it is missing.
     */
    public static boolean zipFile(@Nullable List<File> fs, @Nullable String zipFilePath) {
        if (fs == null || TextUtils.isEmpty(zipFilePath)) {
            return false;
        }
        boolean result = false;
        File zipFile = new File(zipFilePath);
        if (!zipFile.exists()) {
            ZmFileUtils.createFile(zipFilePath, false);
        }
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFilePath)));
            for (File file : fs) {
                if (file != null && file.exists()) {
                    if (file.isDirectory()) {
                        recursionZip(zos, file, file.getName() + File.separator);
                    } else {
                        recursionZip(zos, file, "");
                    }
                }
            }
            result = true;
            zos.flush();
        } catch (Exception e) {
            ZMLog.e(TAG, "zip file failed err: " + e.getMessage());
        } finally {
            try {
                if (zos != null) {
                    try {
                        zos.closeEntry();
                    } finally {
                        zos.close();
                    }
                }
            } catch (IOException e) {
                ZMLog.e(TAG, "zip file close failed err: " + e.getMessage());
            }
        }
        return result;
    }


    /**
     * Compressed folder
     *
     * @param sourceFilePath The file path to be compressed
     * @param targetFilePath The target file to save
     */
    public static void zipFolder(@NonNull String sourceFilePath, @NonNull String targetFilePath) {
        // Failures are only logged and nothing is returned. The folder is stored under its own
        // name, so /tmp/logs holding a.txt gives the entry "logs/a.txt".
        try {
            File file = new File(sourceFilePath);
            try (ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(targetFilePath))) {
                recursionZip(outZip, file, file.getName() + File.separator);
                outZip.finish();
            }
        } catch (Exception e) {
            ZMLog.e(TAG, "zipFolder failed" + e.getMessage());
        }
    }

    /**
     * Recursion compressed folder
     *
     * @param zipOut  output stream
     * @param file    file
     * @param baseDir basic tree
     */
    private static void recursionZip(@NonNull ZipOutputStream zipOut, @NonNull File file, @NonNull String baseDir) throws Exception {
        // When listFiles returns null (unreadable directory), that subtree is skipped silently.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File fileSec : files) {
                if (fileSec != null) {
                    if (fileSec.isDirectory()) {
                        // A nested directory adds its own name to the prefix of its parent.
                        String subDir = baseDir + fileSec.getName() + File.separator;
                        recursionZip(zipOut, fileSec, subDir);

                    } else {
                        recursionZip(zipOut, fileSec, baseDir);
                    }
                }
            }
        } else {
            byte[] buf = new byte[BUFF_SIZE];
            InputStream input = new BufferedInputStream(new FileInputStream(file));
            int len;
            try {
                // For example, baseDir "logs/" and file "a.txt" give the entry "logs/a.txt".
                zipOut.putNextEntry(new ZipEntry(baseDir + file.getName()));
                while ((len = input.read(buf)) != -1) {
                    zipOut.write(buf, 0, len);
                }
            } catch (IOException e) {
                // A read or write error is logged and passed on, so the zip reports failure.
                ZMLog.e(TAG, "zip file unzip error: " + e.getMessage());
                throw e;
            } finally {
                input.close();
            }
        }
    }


    /**
     * Unzip file
     *
     * @param unZipPath output unzip path
     * @param zipPath   zip to unzip
     * @return whether all entries were extracted
     */
    public static boolean unZipFile(@NonNull String unZipPath, @NonNull String zipPath) {
        /* path */
        unZipPath = createSeparator(unZipPath);

        // Returns true only if every entry was processed without an IOException.
        boolean result = false;
        ZipInputStream zis = null;
        BufferedOutputStream bos = null;
        try {
            zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
            ZipEntry ze;
            byte[] buffer = new byte[BUFF_SIZE];
            int count;
            while ((ze = zis.getNextEntry()) != null) {
                // check if content form ( .. /ab/../cd ) and attempt from root bypass
                String filename = ze.getName();
                // The check runs before any folder is created or any file is written for this
                // entry.
                validateFilename(unZipPath + filename, unZipPath);

                ZMLog.d(TAG, "ze.getName() = " + filename);
                // Creates parent folders for a file entry, even when its directory entry is
                // missing or comes later in the archive.
                createSubFolders(filename, unZipPath);

                if (ze.isDirectory()) {
                    File fmd = new File(unZipPath + filename);
                    fmd.mkdirs();
                    continue;
                } else {
                    ZMLog.d(TAG, "unzip file = " +
                            unZipPath + filename);
                    bos = new
                            BufferedOutputStream(new FileOutputStream(unZipPath + filename));
                    // Here read returns -1 at the end of the current entry, not the end of the
                    // archive.
                    while ((count = zis.read(buffer)) != -1) {
                        bos.write(buffer, 0, count);
                    }
                    bos.flush();
                    bos.close();
                }

            }
            result = true;
        } catch (IOException e) {
            ZMLog.e(TAG, "unzip file error: " + e.getMessage());
        } finally {
            try {
                if (zis != null) {
                    zis.closeEntry();
                    zis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                ZMLog.d(TAG, "e = " + e);
            }
        }
        return result;
    }

    /**
     * Multi-level folder, automatically create sub-folders according to file names
     *
     * @param filename path to check
     * @param path     base path the sub-folders are created under
     */
    private static void createSubFolders(@NonNull String filename, @NonNull String path) {
        // Splits on "/" only and creates every segment except the last. For example, "a/b/c.txt"
        // under "/x/" creates "/x/a/" and "/x/a/b/". For "a/b/" the trailing empty part is
        // dropped, so only "/x/a/" is made here.
        String[] subFolders = filename.split("/");
        if (subFolders.length <= 1) {
            return;
        }
        String pathNow = path;
        for (int i = 0; i < subFolders.length - 1; i++) {
            pathNow = pathNow + subFolders[i] + "/";
            File fmd = new File(pathNow);
            if (!fmd.exists()) {
                fmd.mkdirs();
            }
        }
    }


    /**
     * Automatic addition if the passed path is not '/'  or  '/' is not at the end
     *
     * @param path input path
     * @return path
     */
    private static String createSeparator(@NonNull String path) {
        // Creates the directory if it is missing and makes sure the path ends in "/", so entry
        // names can be appended directly. For example, "/x" becomes "/x/".
        File dir = new File(path);

        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (path.endsWith("/")) {
            return path;
        }
        return path + '/';
    }
}
