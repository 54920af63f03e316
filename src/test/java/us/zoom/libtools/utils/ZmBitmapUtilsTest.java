/*
 * Tests ZmBitmapUtils under Robolectric: decoding, scaling down, re-encoding as JPEG or PNG,
 * rotating, and caching decoded bitmaps. Source images are solid red ARGB bitmaps written into a
 * per-test temporary folder. Outputs are checked by their decoded size, by their first two bytes,
 * which carry the format signature, and by a scan of /proc/self/fd that proves the writer closed
 * its file. setUp gives ZMContextUtil the application context, which decodeFile needs (it returns
 * null without one), and tearDown clears it again.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ZmBitmapUtilsTest {

    /**
     * Gives each test a fresh folder that is deleted afterwards, so names such as wide.png can
     * repeat across tests.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ZMContextUtil.setAppContext(app);
    }

    @After
    public void tearDown() {
        ZMContextUtil.setAppContext(null);
    }

    /**
     * The colour is uniform because only the size and the encoding are checked.
     */
    private static Bitmap image(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    /**
     * Writes at quality 100; FileOutputStream truncates, so saving under an existing name rewrites
     * that file, as the cache test relies on.
     */
    private File save(String name, Bitmap bitmap, Bitmap.CompressFormat format) throws IOException {
        File file = new File(tmp.getRoot(), name);
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(format, 100, os);
        }
        return file;
    }

    /**
     * Returns the first two bytes; read gives -1 for a byte past the end of a short file.
     */
    private static int[] magic(File file) throws IOException {
        try (InputStream is = new FileInputStream(file)) {
            return new int[]{is.read(), is.read()};
        }
    }

    /** Whether this process still holds a descriptor open on the file. */
    private static boolean isOpen(File file) throws IOException {
        // Links in /proc/self/fd point at real paths, so the canonical path is needed for the
        // comparison to match, for example when the temp folder sits under a symlink.
        Path target = file.getCanonicalFile().toPath();
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                try {
                    if (Files.readSymbolicLink(fd).equals(target)) {
                        return true;
                    }
                } catch (IOException closedMeanwhile) {
                    // the descriptor that listed the folder
                }
            }
        }
        return false;
    }

    /**
     * Compares one "WxH" string, so a failure shows both dimensions at once.
     */
    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertNotNull(bitmap);
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void compressesIntoJpegAndPngWithinTheTarget() throws IOException {
        // The source is 480x240, a 2:1 image used by the scaling checks.
        Uri source = Uri.fromFile(save("wide.png", image(480, 240), Bitmap.CompressFormat.PNG));

        File jpeg = new File(tmp.getRoot(), "out.jpg");
        // Scaling the longer side to 100 keeps the 2:1 ratio: 480x240 becomes 100x50.
        assertTrue(ZmBitmapUtils.translateImageAsSmallJpeg(app, source, 100, true, jpeg.getPath()));
        assertSize(100, 50, BitmapFactory.decodeFile(jpeg.getPath()));
        // The output file must already be closed when the call returns.
        assertFalse(isOpen(jpeg));
        // 0xFF followed by 0xD8 starts every JPEG file.
        assertEquals(0xFF, magic(jpeg)[0]);
        assertEquals(0xD8, magic(jpeg)[1]);

        // An area of 5000 pixels at 2:1 is 100x50.
        File png = new File(tmp.getRoot(), "out.png");
        assertTrue(ZmBitmapUtils.translateImageAsSmallPngInArea(app, source, 5000, true, png.getPath()));
        assertSize(100, 50, BitmapFactory.decodeFile(png.getPath()));
        assertFalse(isOpen(png));
        // PNG files begin with 0x89 followed by 'P'.
        assertEquals(0x89, magic(png)[0]);
        assertEquals('P', magic(png)[1]);
        File areaJpeg = new File(tmp.getRoot(), "area.jpg");
        assertTrue(ZmBitmapUtils.translateImageAsSmallJpegInArea(app, source, 5000, true, areaJpeg.getPath()));
        // Only the closing of the file is checked for the JPEG-by-area path.
        assertFalse(isOpen(areaJpeg));
    }

    @Test
    public void strictScalesToTheTargetAndCropMakesASquare() throws IOException {
        String path = save("wide.png", image(480, 240), Bitmap.CompressFormat.PNG).getPath();

        // Not strict: a sampled decode, still larger than the target.
        Bitmap loose = ZmBitmapUtils.translateImageAsSmallBitmap(app, path, 100, false, false);
        assertTrue(loose.getWidth() > 100);
        // Sampling keeps the 2:1 shape even though it stops short of the target size.
        assertEquals(2, loose.getWidth() / loose.getHeight());

        // Strict scaling hits the target exactly: 100x50.
        assertSize(100, 50, ZmBitmapUtils.translateImageAsSmallBitmap(app, path, 100, true, false));

        // Cropping takes a square whose side is the shorter edge of the scaled 100x50 image, so
        // 50x50; the URI here is a bare path with no scheme.
        Bitmap square = ZmBitmapUtils.translateImageAsSmallBitmap(app, Uri.parse(path), 100, false, true);
        assertSize(50, 50, square);
    }

    @Test
    public void rotatesByAngleAndByJpegOrientation() throws IOException {
        // A quarter turn swaps width and height, so 40x20 becomes 20x40.
        Bitmap rotated = ZmBitmapUtils.rotateBitmap(image(40, 20), 90);
        assertSize(20, 40, rotated);

        File photo = save("photo.jpg", image(40, 20), Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(photo.getPath());
        // Only the Exif orientation tag changes; the pixels stay 40x20.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        assertEquals(90, ZmBitmapUtils.getJpegRotation(photo.getPath()));
        // The target of 1000 is above both sides, so no scaling happens and only the Exif rotation
        // shows as 20x40.
        assertSize(20, 40, ZmBitmapUtils.translateImageAsSmallBitmap(app, photo.getPath(), 1000, false, false));

        // Only all lower or all upper case names count as JPEG.
        File mixedCase = new File(tmp.getRoot(), "photo.Jpg");
        Files.copy(photo.toPath(), mixedCase.toPath());
        // The same bytes under "photo.Jpg" skip the orientation and decode unrotated at 40x20.
        assertSize(40, 20, ZmBitmapUtils.translateImageAsSmallBitmap(app, mixedCase.getPath(), 1000, false, false));
    }

    @Test
    public void decodedFilesAreCachedByPathAndModificationTime() throws IOException {
        File file = save("cached.png", image(40, 20), Bitmap.CompressFormat.PNG);
        String path = file.getPath();

        // The first decode fills the cache under the path and the file's modification time.
        Bitmap first = ZmBitmapUtils.decodeFile(path);
        assertSize(40, 20, first);
        assertSame(first, ZmBitmapUtils.decodeFile(path));
        // Looking up by path with the file's current time finds the entry that decodeFile stored.
        assertSame(first, ZmBitmapUtils.getCachedBitmap(path, null, file.lastModified()));
        // Asking for an explicit config does not return the cached instance.
        assertNotSame(first, ZmBitmapUtils.decodeFile(path, Bitmap.Config.ARGB_8888));
        // A sample size of 4 divides each side: 40/4 = 10 and 20/4 = 5.
        assertSize(10, 5, ZmBitmapUtils.decodeFile(path, Bitmap.Config.ARGB_8888, 4));

        // Rewritten at the same path: the new time misses the old entry.
        long firstTime = file.lastModified();
        save("cached.png", image(20, 10), Bitmap.CompressFormat.PNG);
        // Adding two seconds guarantees a new time even on file systems that store times coarsely.
        assertTrue(file.setLastModified(firstTime + 2000));
        // With the flag set, the changed file yields null rather than the stale entry.
        assertNull(ZmBitmapUtils.decodeFile(path, true));
        // The plain overload decodes the rewritten 20x10 file.
        assertSize(20, 10, ZmBitmapUtils.decodeFile(path));

        Bitmap byUrl = image(4, 4);
        // A bitmap can be keyed by URL alone; the time acts as part of the key, so a lookup with 6
        // misses the entry stored with 5.
        ZmBitmapUtils.cacheBitmap(null, "https://example.com/a.png", byUrl, 5);
        assertSame(byUrl, ZmBitmapUtils.getCachedBitmap(null, "https://example.com/a.png", 5));
        assertNull(ZmBitmapUtils.getCachedBitmap(null, "https://example.com/a.png", 6));

        ZMContextUtil.setAppContext(null);
        // Without an app context decodeFile returns null, even for a path that was decoded before.
        assertNull(ZmBitmapUtils.decodeFile(path));
    }
}
