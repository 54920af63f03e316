/*
 * Exercises the file helpers used by the app and by native code: copying and reading files,
 * copying streams under a progress listener, creating temp files and the data folder through
 * AppUtilsReflection, creating and downloading files, and resolving a Uri to a path. Every test
 * runs against the Robolectric application, which setUp installs as the global context and
 * tearDown clears. The temp and data path helpers read that context and give empty results without
 * it. Files live in a TemporaryFolder so each run starts empty, and a small ContentProvider
 * answers queries with a data column so the content-scheme path lookup has a row to read.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import us.zoom.reflection.utils.AppUtilsReflection;

@RunWith(RobolectricTestRunner.class)
public class ZmFileIOUtilsTest {

    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The helpers take the app context from ZMContextUtil rather than from an argument, so it
        // must be set before each test.
        ZMContextUtil.setAppContext(app);
    }

    @After
    public void tearDown() {
        // Cleared so that later tests start in the no-context state unless they set a context
        // themselves.
        ZMContextUtil.setAppContext(null);
    }

    /**
     * Writes the text as UTF-8, replacing any earlier content, and returns the same file so it can
     * be used inline.
     */
    private static File write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void copiesAFileAndReadsItBack() throws IOException {
        File src = write(tmp.newFile("src.txt"), "hello");
        File dst = new File(tmp.getRoot(), "dst.txt");

        assertTrue(ZmFileIOUtils.copyFile(src.getPath(), dst.getPath()));
        assertEquals("hello", ZmFileIOUtils.readStringFromFilePath(dst.getPath()));
        File fromUri = new File(tmp.getRoot(), "fromUri.txt");
        // Copying from a file Uri must yield the same bytes as the plain path copy above.
        assertTrue(ZmFileIOUtils.copyFileFromUri(app, Uri.fromFile(src), fromUri.getPath()));
        assertEquals("hello", ZmFileIOUtils.readStringFromFilePath(fromUri.getPath()));

        File missing = new File(tmp.getRoot(), "missing.txt");
        // A missing source makes copyFile return false, and reading a missing file gives null. An
        // existing empty file gives an empty string instead, so callers can tell the two cases
        // apart.
        assertFalse(ZmFileIOUtils.copyFile(missing.getPath(), dst.getPath()));
        assertNull(ZmFileIOUtils.readStringFromFilePath(missing.getPath()));
        assertEquals("", ZmFileIOUtils.readStringFromFilePath(tmp.newFile().getPath()));
    }

    @Test
    public void copyStreamStopsOnlyWhenAskedBeforeThreeQuarters() throws IOException {
        byte[] data = new byte[100];
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // A listener that returns false on the first chunk stops the copy before anything is
        // written, and the call returns false.
        assertFalse(ZmFileIOUtils.copyStream(new ByteArrayInputStream(data), os, (current, total) -> false, 10));
        assertEquals(0, os.size());

        os = new ByteArrayOutputStream();
        // The listener sees the running count after each 10-byte chunk. It allows 10 through 40
        // and refuses at 50, which is below 75 of 100, so exactly 50 bytes are written and false
        // is returned.
        assertFalse(ZmFileIOUtils.copyStream(new ByteArrayInputStream(data), os, (current, total) -> current < 50, 10));
        assertEquals(50, os.size());

        // A stop asked at 80% is too late: the copy goes on to the end.
        os = new ByteArrayOutputStream();
        // Here the refusal comes at 80, past three quarters of 100, so it is ignored: all 100
        // bytes are copied and the result is true.
        assertTrue(ZmFileIOUtils.copyStream(new ByteArrayInputStream(data), os, (current, total) -> current < 80, 10));
        assertEquals(100, os.size());
    }

    @Test
    public void tempFilesDataFolderAndDiskSpaceForNativeCode() throws IOException {
        // The temp path is the cache directory of the context installed in setUp.
        String temp = AppUtilsReflection.getTempPath();
        assertEquals(app.getCacheDir().getAbsolutePath(), temp);

        // A null directory puts the file in the temp path, and an extension given without a dot
        // gets one, so the name starts with the prefix and ends in .txt.
        File made = new File(AppUtilsReflection.createTempFile("log_", null, "txt"));
        assertTrue(made.isFile());
        assertEquals(temp, made.getParent());
        assertTrue(made.getName(), made.getName().startsWith("log_") && made.getName().endsWith(".txt"));
        File dir = new File(tmp.getRoot(), "x/y");
        // The target directory does not exist yet; it is created, nested level included, and the
        // file is placed directly inside it.
        File inDir = new File(AppUtilsReflection.createTempFile("a", dir.getPath(), ".tmp"));
        assertEquals(dir, inDir.getParentFile());
        // An extension that has its dot gets no second one.
        assertTrue(inDir.getName(), inDir.isFile() && inDir.getName().startsWith("a")
                && inDir.getName().endsWith(".tmp") && !inDir.getName().endsWith("..tmp"));

        // The data folder is a sibling of filesDir named data, and with these arguments it exists
        // as a directory after the call.
        File data = new File(AppUtilsReflection.getDataPath(true, true));
        assertEquals(new File(app.getFilesDir().getParentFile(), "data"), data);
        assertTrue(data.isDirectory());

        assertTrue(AppUtilsReflection.hasEnoughDiskSpace(temp, 0));
        // Zero bytes always fits and Long.MAX_VALUE never does, which bounds the space check from
        // both sides.
        assertFalse(AppUtilsReflection.hasEnoughDiskSpace(temp, Long.MAX_VALUE));

        // Without a context the helpers return quietly: null for the temp path and empty strings
        // for the created file and the data path.
        ZMContextUtil.setAppContext(null);
        assertNull(AppUtilsReflection.getTempPath());
        assertEquals("", AppUtilsReflection.createTempFile("a", null, "txt"));
        assertEquals("", AppUtilsReflection.getDataPath(false, true));
    }

    @Test
    public void createFileKeepsOrReplacesAndDownloadFileSavesTheUrl() throws IOException {
        File file = new File(tmp.getRoot(), "p/q/f.txt");
        // Missing parent folders p and q are created along with the file.
        assertTrue(ZmFileUtils.createFile(file.getPath(), false));
        write(file, "kept");
        // With false an existing file keeps its content; with true it is truncated to zero length.
        assertTrue(ZmFileUtils.createFile(file.getPath(), false));
        assertEquals("kept", ZmFileIOUtils.readStringFromFilePath(file.getPath()));
        assertTrue(ZmFileUtils.createFile(file.getPath(), true));
        assertEquals(0, file.length());
        // The path names a directory, so no file can be created there and the call returns false.
        assertFalse(ZmFileUtils.createFile(file.getParent(), false));

        File src = write(tmp.newFile("remote.txt"), "payload");
        // A file URL works as the download source, and the returned local path holds the fetched
        // bytes.
        String local = ZmFileUtils.downloadFile(app, src.toURI().toURL());
        assertEquals("payload", ZmFileIOUtils.readStringFromFilePath(local));
        // The same url lands in the same file.
        assertEquals(local, ZmFileUtils.downloadFile(app, src.toURI().toURL()));
        // A URL whose target is missing yields null instead of a path.
        assertNull(ZmFileUtils.downloadFile(app, new File(tmp.getRoot(), "gone.txt").toURI().toURL()));
    }

    @Test
    public void pathFromUriForFilesAndContentProviders() {
        // Registers the provider under the authority media.test, so content Uris with that
        // authority reach it and any other authority finds no provider.
        Robolectric.buildContentProvider(DataColumnProvider.class).create("media.test");

        // A file Uri and a bare path both map to the path itself.
        assertEquals("/sdcard/a.png", ZmBitmapUtils.getPathFromUri(app, Uri.fromFile(new File("/sdcard/a.png"))));
        assertEquals("/sdcard/b.png", ZmBitmapUtils.getPathFromUri(app, Uri.parse("/sdcard/b.png")));
        // A content Uri is answered from the provider's data column: last segment c becomes
        // /sdcard/c.png.
        assertEquals("/sdcard/c.png", ZmBitmapUtils.getPathFromUri(app, Uri.parse("content://media.test/c")));
        // An unknown authority and a web scheme both give null.
        assertNull(ZmBitmapUtils.getPathFromUri(app, Uri.parse("content://absent.test/c")));
        assertNull(ZmBitmapUtils.getPathFromUri(app, Uri.parse("https://example.com/c.png")));
    }

    /**
     * Answers every query with one row whose data column is /sdcard/ plus the last path segment
     * and ".png".
     */
    public static class DataColumnProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The only column is MediaStore DATA; the path lookup has to read it to produce the
            // /sdcard result asserted above.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{"/sdcard/" + uri.getLastPathSegment() + ".png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query matters to these tests; this and the remaining overrides return empty
            // results.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
