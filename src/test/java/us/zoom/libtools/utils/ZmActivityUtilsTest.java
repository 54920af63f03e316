/*
 * Tests ZmActivityUtils under Robolectric by starting activities from an activity, a fragment or a
 * plain context. Each test then checks which intents the shadow application recorded and which
 * starts reached the process-state hook. setUp puts a recording IProcessStateImpl on the
 * ZmActivityLifecycleMgr singleton and builds a live FragmentActivity, and tearDown takes the hook
 * off again. nextStartedAction pops one intent from the shadow's queue per call, so the assertions
 * consume the starts in the order they were made. A blacklisted source and an intent with no
 * handler must start nothing.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import us.zoom.libtools.helper.ZmActivityLifecycleMgr;
import us.zoom.libtools.model.IProcessStateImpl;

@RunWith(RobolectricTestRunner.class)
public class ZmActivityUtilsTest {

    /**
     * Has a class of its own so the blacklisting done in one test names only this class, never the
     * FragmentActivity the other tests start from.
     */
    public static class BlackListedActivity extends Activity { }

    private static final String ACTION = "us.zoom.test.OPEN";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    /**
     * Filled by the hook with one entry per reported start; JUnit builds a new test instance per
     * test, so each test begins with an empty list.
     */
    private final List<Activity> startedFrom = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // The hook replaces whatever the singleton held, so it has to be in place before any start
        // that should be recorded.
        ZmActivityLifecycleMgr.getInstance().setProcessStateImpl(new IProcessStateImpl() {
            @Override
            public void onAfterStartActivity(@NonNull Activity activity) {
                startedFrom.add(activity);
            }
        });
        // setup() drives the activity through create, start and resume, so it is a running source
        // for the starts.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clears the singleton so it keeps no reference to this test's list and activity once the
        // test ends.
        ZmActivityLifecycleMgr.getInstance().setProcessStateImpl(null);
    }

    /**
     * Returns null once the queue is empty, which the tests use to prove that nothing more was
     * started.
     */
    private String nextStartedAction() {
        Intent intent = shadowApp.getNextStartedActivity();
        return intent == null ? null : intent.getAction();
    }

    @Test
    public void startsFromAnActivityAFragmentOrAContext() {
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so it already has a host activity when it is
        // used as a source below.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        assertTrue(ZmActivityUtils.startActivity(activity, new Intent(ACTION)));
        assertEquals(ACTION, nextStartedAction());
        assertTrue(ZmActivityUtils.startActivityForResult(activity, new Intent(ACTION), 1));
        assertEquals(ACTION, nextStartedAction());
        // Starts from the fragment are reported with its host activity, which is why the list
        // checked below holds the activity four times and never the application.
        ZmActivityUtils.startActivity(fragment, new Intent(ACTION));
        assertEquals(ACTION, nextStartedAction());
        assertTrue(ZmActivityUtils.startActivityForResult(fragment, new Intent(ACTION), 2));
        assertEquals(ACTION, nextStartedAction());
        ZmActivityUtils.startActivityForeground(app, new Intent(ACTION));
        assertEquals(ACTION, nextStartedAction());
        // From a context that is no activity, the start opens a new task.
        ZmActivityUtils.startActivityByContext(app, new Intent(ACTION));
        // Masks the flags so only the new-task bit is compared and any other flags set on the
        // intent are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowApp.getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only a start from an activity is reported to the process state.
        assertEquals(Arrays.asList(activity, activity, activity, activity), startedFrom);

        // Nothing to start from: nothing started.
        assertFalse(ZmActivityUtils.startActivity((Activity) null, new Intent(ACTION)));
        // A fragment that was never added has no host to start from, so this returns false.
        assertFalse(ZmActivityUtils.startActivityForResult(new Fragment(), new Intent(ACTION), 3));
        assertNull(nextStartedAction());
    }

    @Test
    public void aBlackListedSourceStartsNothing() {
        // Blacklists by class, so every instance of BlackListedActivity is refused as a source.
        ZmActivityUtils.addBlackListSourceActivity(BlackListedActivity.class);
        Activity blackListed = Robolectric.buildActivity(BlackListedActivity.class).setup().get();

        assertFalse(ZmActivityUtils.startActivity(blackListed, new Intent(ACTION)));
        assertFalse(ZmActivityUtils.startActivityForResult(blackListed, new Intent(ACTION), 1));
        // These two calls return nothing, so only the empty queue and hook list below show that
        // they were refused.
        ZmActivityUtils.startActivityForeground(blackListed, new Intent(ACTION));
        ZmActivityUtils.startActivityByContext(blackListed, new Intent(ACTION));
        assertNull(nextStartedAction());
        assertTrue(startedFrom.isEmpty());
    }

    @Test
    public void anIntentNoActivityHandlesStartsNothing() {
        // Makes the shadow resolve each intent, so an action that no activity declares fails as it
        // would on a device.
        shadowApp.checkActivities(true);

        assertFalse(ZmActivityUtils.startActivity(activity, new Intent(ACTION)));
        assertFalse(ZmActivityUtils.startActivityForResult(activity, new Intent(ACTION), 1));
        // From a context the failure is only logged; the plain context start lets it through.
        ZmActivityUtils.startActivityForeground(activity, new Intent(ACTION));
        assertThrows(ActivityNotFoundException.class,
                () -> ZmActivityUtils.startActivityByContext(activity, new Intent(ACTION)));
        assertNull(nextStartedAction());
        // Failed starts are never reported to the hook.
        assertEquals(Collections.emptyList(), startedFrom);
    }
}
