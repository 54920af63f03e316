/*
 * Runs the black- and white-screen checks on bitmaps built with a known number of black pixels,
 * and reads the verdict the checks report through IScreenCheck.AysncCallback. The verdict and the
 * recycle notice arrive on the main looper, so await sleeps and idles that looper until a "get"
 * report shows up, with a hook for acting on each turn. The tests cover the clear cases, the share
 * threshold, the handling of immutable bitmaps, and interrupting a long scan.
 */
package us.zoom.libtools.screencheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZmScreenCheckTest {

    /** What one check reported: "get true|false" and "recycle true|false". */
    private static class Reports implements IScreenCheck.AysncCallback {
        /**
         * Reports are kept in arrival order, and await looks through them for the verdict.
         */
        final List<String> reports = new ArrayList<>();

        @Override
        public void get(boolean result) {
            reports.add("get " + result);
        }

        @Override
        public void recycle(boolean isRecycle) {
            reports.add("recycle " + isRecycle);
        }
    }

    /** A size x size white bitmap whose first {@code blackPixels} pixels, row by row, are black. */
    private static Bitmap bitmap(int size, int blackPixels) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        int[] row = new int[size];
        Arrays.fill(row, Color.BLACK);
        // Each pass fills one row and takes size pixels off the count. For size 10 and 97 black
        // pixels, rows 0 to 8 are filled (90 pixels) and row 9 gets 7.
        for (int y = 0; blackPixels > 0; y++, blackPixels -= size) {
            int count = Math.min(size, blackPixels);
            // Stride and width are both count, so only the first count pixels of row y, starting
            // at x 0, turn black.
            bitmap.setPixels(row, 0, count, 0, y, count, 1);
        }
        return bitmap;
    }

    /** Runs the main looper until the worker's result has come back. */
    private static List<String> await(Reports reports, Runnable whileWaiting) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop ends on either verdict. Recycle reports alone do not end it.
        while (!reports.reports.contains("get true") && !reports.reports.contains("get false")) {
            assertTrue("no result in time", System.currentTimeMillis() < deadline);
            // Runs before each idle, so a caller can act while the worker is still scanning.
            whileWaiting.run();
            // The sleep gives the worker thread time to finish and post its result.
            Thread.sleep(1);
            // Posted callbacks run only when the paused main looper is idled. Without this no
            // report would ever arrive.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reports.reports;
    }

    private static boolean check(IScreenCheck check, Bitmap bitmap) throws InterruptedException {
        Reports reports = new Reports();
        check.check(bitmap, reports);
        // Returns true only for a "get true" verdict.
        return await(reports, () -> { }).contains("get true");
    }

    @Test
    public void tellsBlackAndWhiteScreensFromMixedOnes() throws InterruptedException {
        ZmBlackScreenCheck black = new ZmBlackScreenCheck();
        ZmWhiteScreenCheck white = new ZmWhiteScreenCheck();

        // bitmap(10, 100) is all black, bitmap(10, 0) is all white, and bitmap(10, 50) is half of
        // each, which neither check accepts.
        assertTrue(check(black, bitmap(10, 100)));
        assertFalse(check(white, bitmap(10, 100)));
        assertTrue(check(white, bitmap(10, 0)));
        assertFalse(check(black, bitmap(10, 0)));
        assertFalse(check(black, bitmap(10, 50)));
        assertFalse(check(white, bitmap(10, 50)));
    }

    @Test
    public void theShareMustBeAboveTheThreshold() throws InterruptedException {
        ZmBlackScreenCheck black = new ZmBlackScreenCheck();
        // 97 of 100 pixels is not above the default 97 percent; 98 is.
        assertFalse(check(black, bitmap(10, 97)));
        assertTrue(check(black, bitmap(10, 98)));

        // With the threshold at 40, 41 black pixels of 100 pass and exactly 40 do not, so the
        // comparison is strictly greater.
        black.setRatioThreshold(40);
        assertTrue(check(black, bitmap(10, 41)));
        assertFalse(check(black, bitmap(10, 40)));
    }

    @Test
    public void anImmutableBitmapIsHandedOverAndRecycled() throws InterruptedException {
        // copy with false gives an immutable bitmap.
        Bitmap immutable = bitmap(10, 100).copy(Bitmap.Config.ARGB_8888, false);
        Reports reports = new Reports();
        new ZmBlackScreenCheck().check(immutable, reports);
        // Both are posted to the main thread; either may come first.
        assertEquals(new HashSet<>(Arrays.asList("recycle true", "get true")), new HashSet<>(await(reports, () -> { })));
        // The check recycled the caller's immutable bitmap itself, as its "recycle true" report
        // said.
        assertTrue(immutable.isRecycled());
    }

    @Test
    public void anInterruptedCheckFails() throws InterruptedException {
        ZmBlackScreenCheck black = new ZmBlackScreenCheck();
        Reports reports = new Reports();
        // A million pixels make the scan long enough for the interrupts to land while it runs.
        black.check(bitmap(1000, 1000 * 1000), reports);
        // A scan clears the flag when it starts, so keep interrupting until it stops.
        assertTrue(await(reports, black::interrupted).contains("get false"));

        // The next check runs in full.
        assertTrue(check(black, bitmap(10, 100)));
    }
}
