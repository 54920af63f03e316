/*
 * Tests ZmBroadcastReceiverUtils under Robolectric: a registration must deliver broadcasts and
 * pass the expected export flag, permission and handler to the context. Each registration is read
 * back from the shadow application's receiver list. registered() takes the last entry, so each
 * assertion has to follow directly after the registration it checks. tearDown clears all
 * registrations so receivers do not carry over into later tests.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZmBroadcastReceiverUtilsTest {

    private static final String ACTION = "test.ACTION";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> received = new ArrayList<>();
    /**
     * Records each action it receives, so delivery can be checked after the looper runs.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent.getAction());
        }
    };

    @After
    public void tearDown() {
        shadowOf(app).clearRegisteredReceivers();
    }

    private ShadowApplication.Wrapper registered() {
        List<ShadowApplication.Wrapper> wrappers = shadowOf(app).getRegisteredReceivers();
        // The most recent registration is at the end of the list.
        return wrappers.get(wrappers.size() - 1);
    }

    @Test
    public void aRegisteredReceiverGetsTheBroadcast() {
        ZmBroadcastReceiverUtils.registerReceiver(app, receiver, new IntentFilter(ACTION));
        app.sendBroadcast(new Intent(ACTION));
        // Broadcast delivery is posted to the main looper, so it must be idled before received is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(ACTION), received);
    }

    @Test
    public void theExportFlagFollowsTheOverload() {
        ZmBroadcastReceiverUtils.registerReceiver(app, receiver, new IntentFilter(ACTION));
        // The overload without a flag registers the receiver as exported.
        assertEquals(Context.RECEIVER_EXPORTED, registered().flags);

        ZmBroadcastReceiverUtils.registerReceiver(app, receiver, new IntentFilter(ACTION), false);
        assertEquals(Context.RECEIVER_NOT_EXPORTED, registered().flags);
        ZmBroadcastReceiverUtils.registerReceiver(app, receiver, new IntentFilter(ACTION), true);
        assertEquals(Context.RECEIVER_EXPORTED, registered().flags);

        ZmBroadcastReceiverUtils.registerReceiverForSystem(app, receiver, new IntentFilter(ACTION));
        // The system variant passes no export flag at all, which reads back as 0.
        assertEquals(0, registered().flags);

        Handler handler = new Handler(Looper.getMainLooper());
        // The permission and handler are passed through unchanged, and this overload also exports.
        ZmBroadcastReceiverUtils.registerReceiver(app, receiver, new IntentFilter(ACTION), "test.PERMISSION", handler);
        assertEquals(Context.RECEIVER_EXPORTED, registered().flags);
        assertEquals("test.PERMISSION", registered().broadcastPermission);
        assertSame(handler, registered().scheduler);
    }
}
