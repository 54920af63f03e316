/*
 * Checks ZmActivityLifecycleMgr, the process-wide tracker that ZRCSDK's init hooks up to the app's
 * activity callbacks. setUp initialises the SDK and adds a listener that records foreground and
 * background moves once they have lasted. tearDown destroys the SDK and sets the private static
 * mInstance to null, so each test gets a new manager. open() copies the system's order when one
 * activity covers another, and the tests use it to build a stack of activities. They then check
 * the top, active and by-name lookups, the finishing helpers and the delayed UI-state reports.
 */
package us.zoom.libtools.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import us.zoom.libtools.model.IProcessStateImpl;
import us.zoom.libtools.model.IUIStateListener;
import us.zoom.libtools.utils.ZmActivityUtils;
import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;

@RunWith(RobolectricTestRunner.class)
public class ZmActivityLifecycleMgrTest {

    public static class FirstActivity extends Activity { }

    public static class SecondActivity extends Activity { }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each entry is "front <SimpleName>" or "back", in the order the listener received them.
     */
    private final List<String> uiStates = new ArrayList<>();
    private final IUIStateListener listener = new IUIStateListener() {
        @Override
        public void onUIMoveToForegroundInStable(Activity activity) {
            uiStates.add("front " + activity.getClass().getSimpleName());
        }

        @Override
        public void onUIMoveToBackgroundInStable() {
            uiStates.add("back");
        }
    };
    private ZmActivityLifecycleMgr mgr;
    /**
     * Controller of the activity open() last put on top; while it is null, the next open() has
     * nothing to pause or stop.
     */
    private ActivityController<? extends Activity> top;

    @Before
    public void setUp() {
        assertTrue(ZRCSDK.getInstance().init(app, new ZRCSDKSink() { }));
        mgr = ZmActivityLifecycleMgr.getInstance();
        mgr.addUIStateListener(listener);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        ZRCSDK.destroyInstance();
        // The manager is process-wide: each test starts with a new one.
        Field instance = ZmActivityLifecycleMgr.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The field is static, so the target object is null.
        instance.set(null, null);
    }

    /** Opens an activity over the current one, as the system does: pause, resume the new one, stop. */
    private Activity open(Class<? extends Activity> clazz) {
        // The old activity pauses before the new one is created and resumed, and stops only
        // afterwards, so for a moment the manager tracks both.
        ActivityController<? extends Activity> previous = top;
        if (previous != null) {
            previous.pause();
        }
        top = Robolectric.buildActivity(clazz).setup();
        if (previous != null) {
            previous.stop();
        }
        // Runs anything the manager posted during the switch before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return top.get();
    }

    private static HashSet<String> names(Class<?>... classes) {
        // Full class names, the form that getActivity and the finish helpers compare against.
        HashSet<String> names = new HashSet<>();
        for (Class<?> clazz : classes) {
            names.add(clazz.getName());
        }
        return names;
    }

    @Test
    public void tracksTheActivitiesOfTheAppOnceTheSdkHasIt() {
        // An init after destroyInstance registers the manager again, still once.
        ZRCSDK.destroyInstance();
        assertTrue(ZRCSDK.getInstance().init(app, new ZRCSDKSink() { }));
        // A one-element array so the anonymous class can count into it.
        int[] stops = new int[1];
        mgr.setProcessStateImpl(new IProcessStateImpl() {
            @Override
            public void notifyMoveToBackground(@NonNull Activity activity) {
                stops[0]++;
            }
        });

        Activity first = open(FirstActivity.class);
        assertTrue(mgr.isAtFront());
        assertSame(first, mgr.getTopActivity());
        assertSame(first, mgr.getActiveActivity());
        assertSame(first, mgr.getActivity(FirstActivity.class.getName()));
        assertEquals(Collections.singletonList("front FirstActivity"), uiStates);

        // Stopping the only activity is a move to the background: notifyMoveToBackground runs at
        // once, isAtFront turns false and the active activity is cleared.
        top.pause().stop();
        assertEquals(1, stops[0]);
        assertFalse(mgr.isAtFront());
        assertNull(mgr.getActiveActivity());
        // The "back" report comes only after a delay, and it has arrived by 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("front FirstActivity", "back"), uiStates);
    }

    @Test
    public void finishesAllButTheActiveOrTheNamedActivities() {
        Activity first = open(FirstActivity.class);
        Activity second = open(SecondActivity.class);
        // The stack, oldest first, is first, second, newest, and first and newest share a class.
        Activity newest = open(FirstActivity.class);
        // The newest instance of a class is found; no name finds none.
        assertSame(newest, mgr.getActivity(FirstActivity.class.getName()));
        assertNull(mgr.getActivity(null));

        // Every FirstActivity and the active one are kept, so only second finishes.
        ZmActivityUtils.finishAllBackgroundActivity(names(FirstActivity.class));
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing() || newest.isFinishing());

        // With no names given, only the active newest survives.
        ZmActivityUtils.finishAllBackgroundActivity();
        assertTrue(first.isFinishing());
        assertFalse(newest.isFinishing());
    }

    @Test
    public void finishingCanKeepTheTopOrStopAtABreakActivity() {
        Activity first = open(FirstActivity.class);
        Activity second = open(SecondActivity.class);
        Activity newest = open(FirstActivity.class);

        // Newest first: the break activity and all older ones are left.
        mgr.finishAllActivity(new HashSet<>(), names(SecondActivity.class));
        assertTrue(newest.isFinishing());
        assertFalse(second.isFinishing() || first.isFinishing());

        // This top is built without open(), so the previous top is neither paused nor stopped;
        // with true, the current top is kept and every other activity finishes.
        top = Robolectric.buildActivity(FirstActivity.class).setup();
        mgr.finishAllActivity(true);
        assertTrue(second.isFinishing() && first.isFinishing());
        assertFalse(top.get().isFinishing());
    }

    @Test
    public void reportsOnlyUIStatesThatLast() {
        open(FirstActivity.class);
        ActivityController<? extends Activity> first = top;
        top.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Paused but still started: at the front with no active activity.
        assertTrue(mgr.isAtFront());
        assertNull(mgr.getActiveActivity());
        // Another activity that is active before the delay ends cancels the move to the background.
        top = null;
        open(SecondActivity.class);
        first.stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // No "back" between the two fronts: the pending move to the background was cancelled.
        assertEquals(Arrays.asList("front FirstActivity", "front SecondActivity"), uiStates);

        // A destroyed top leaves no top until another resumes.
        top.pause().stop().destroy();
        assertNull(mgr.getTopActivity());
        // The listener is removed before the delay ends, so the background move that this stop
        // starts is never recorded and the list stays at two.
        mgr.removeUIStateListener(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, uiStates.size());
    }
}
