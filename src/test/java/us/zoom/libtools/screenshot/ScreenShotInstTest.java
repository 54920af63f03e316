/*
 * Drives ScreenShotInst against a real ZmShotLayout inside a Robolectric activity: a blue layout
 * with a red 20 x 20 square. The layout and the instance are linked both ways. startShot hands
 * each ShotCacheBitmap to the listener, and a loop shot posts its next shot on the main looper.
 * The tests check the pixels, the loop cadence, and that stop, release and activity destruction
 * end the loop. They also check that updateConfig releases a surface it replaces and that release
 * frees the one it holds.
 */
package us.zoom.libtools.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.screenshot.interfaces.IShotInst;

@RunWith(RobolectricTestRunner.class)
public class ScreenShotInstTest {

    /** Shows a blue shot layout with a red 20 x 20 square in its top left corner; a shot follows its lifecycle. */
    public static class ShotActivity extends ComponentActivity {
        /**
         * Kept so the test can take the layout the activity built.
         */
        ZmShotLayout layout;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            layout = new ZmShotLayout(this);
            layout.setBackgroundColor(Color.BLUE);
            View square = new View(this);
            square.setBackgroundColor(Color.RED);
            layout.addView(square, new FrameLayout.LayoutParams(20, 20));
            // Through the window: ComponentActivity would tag the view tree with ids of the androidx
            // resources, which are not packaged for the tests.
            getWindow().setContentView(layout);
        }
    }

    /**
     * Shots in the order they were delivered. A test reads their count and their pixels.
     */
    private final List<ShotCacheBitmap> shots = new ArrayList<>();
    private ActivityController<ShotActivity> controller;
    private ZmShotLayout layout;
    private ScreenShotInst inst;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the layout is attached and laid out with a
        // nonzero size before any shot.
        controller = Robolectric.buildActivity(ShotActivity.class).setup();
        layout = controller.get().layout;
        inst = new ScreenShotInst(layout);
        // The layout holds the instance as well, which is how a shot follows the activity's
        // lifecycle.
        layout.setShotInst(inst);
    }

    /** Lets the time pass on both clocks: the loop's posts follow the looper, its throttle the wall clock. */
    private void idleFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        // Only idling the looper runs the posts that are due. Only sleeping lets the wall-clock
        // throttle see the time go by.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aOneWayShotGivesThePixelsOfTheView() throws InterruptedException {
        inst.startShot(shots::add, ShotType.ONE_WAY, false);

        // The first shot is delivered inside startShot, before the looper runs at all.
        assertEquals(1, shots.size());
        Bitmap bitmap = shots.get(0).get();
        assertEquals(layout.getWidth(), bitmap.getWidth());
        assertEquals(layout.getHeight(), bitmap.getHeight());
        // (10, 10) lies inside the red square and (30, 10) lies to its right. The bottom-right
        // corner shows that the bitmap covers the whole layout.
        assertEquals(Color.RED, bitmap.getPixel(10, 10));
        assertEquals(Color.BLUE, bitmap.getPixel(30, 10));
        assertEquals(Color.BLUE, bitmap.getPixel(layout.getWidth() - 1, layout.getHeight() - 1));

        // Once: the sample gap brings no more.
        idleFor(100);
        assertEquals(1, shots.size());
    }

    @Test
    public void aLoopShotsEachSampleGapUntilStopped() throws InterruptedException {
        inst.startShot(shots::add, ShotType.LOOP, false);
        // The first loop shot comes at once, and each 40 ms wait then adds exactly one more,
        // giving 3.
        assertEquals(1, shots.size());
        idleFor(40);
        idleFor(40);
        assertEquals(3, shots.size());
        assertEquals(Color.RED, shots.get(2).get().getPixel(10, 10));

        inst.stopShot(false);
        // 200 ms spans several sample gaps, so a loop that kept going would have added shots.
        idleFor(200);
        assertEquals(3, shots.size());
    }

    @Test
    public void destroyingTheActivityEndsASelfDrawnLoop() throws InterruptedException {
        inst.startShot(shots::add, ShotType.LOOP, true);
        // Walks the activity through pause, stop and destroy while the loop runs.
        controller.pause().stop().destroy();
        idleFor(40);
        idleFor(40);
        // Nothing is left on the main looper to shoot again.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void releaseEndsTheShotAndFreesTheSurface() throws InterruptedException {
        inst.startShot(shots::add, ShotType.LOOP, false);
        inst.release(true);
        idleFor(200);
        // Only the shot taken inside startShot arrived. Release stopped the loop before its first
        // repeat.
        assertEquals(1, shots.size());

        // Two separate surfaces, each on its own SurfaceTexture, so their validity can be told
        // apart.
        Surface first = new Surface(new SurfaceTexture(1));
        Surface second = new Surface(new SurfaceTexture(2));
        inst.updateConfig(new IShotInst.Config().surface(first));
        // A new surface replaces the one held, which is released.
        inst.updateConfig(new IShotInst.Config().surface(second));
        assertFalse(first.isValid());
        assertTrue(second.isValid());
        inst.release(false);
        // release(false) still releases the surface the instance holds.
        assertFalse(second.isValid());
    }
}
