/*
 * Counts how often each notify entry point runs by matching SystemApiReflection's log lines in
 * ShadowLog. setUp starts the SDK, turns native logging off so those lines reach android.util.Log,
 * and clears earlier logs. Broadcasts are sent through the application and the main looper is
 * idled so receivers run before counting. tearDown unregisters both listeners before destroying
 * the SDK, so no receiver outlives a test.
 */
package us.zoom.reflection.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.belrozo.cmmlib.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import us.zoom.reflection.JniCall;
import us.zoom.reflection.utils.SystemApiReflection;
import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;

/**
 * Network and battery changes reach the native notify entry points while native code has the
 * listeners registered. The native call itself is the stand-in's no-op; SystemApiReflection logs each
 * call just before it, and the log goes to android.util.Log while native logging is off.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeReceiversTest {

    private static final String NETWORK = "notifyNetworkStateChanged";
    private static final String BATTERY = "notifyBatteryStateChanged";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        assertTrue(ZRCSDK.getInstance().init(app, new ZRCSDKSink() { }));
        Logger.getInstance().startNativeLog(false);
        // Counts start at zero for each test, whatever setUp or an earlier test logged.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        SystemApiReflection.unregisterNetworkChangeListener();
        SystemApiReflection.unregisterBatteryChangeListener();
        ZRCSDK.destroyInstance();
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // sendBroadcast only queues delivery on the main looper, and idle() runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int notified(String entry) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SystemApiReflection")) {
            // Matches by suffix, so other lines under the same tag are not counted.
            if (item.msg.endsWith("[" + entry + "] is called")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void networkChangesReachNativeWhileRegistered() {
        // JniCall reaches the method by name, as native code does, whatever its access.
        assertTrue(JniCall.<Boolean>call(SystemApiReflection.class, "registerNetworkChangeListener"));
        // A second registration keeps the one receiver.
        assertTrue(JniCall.<Boolean>call(SystemApiReflection.class, "registerNetworkChangeListener"));
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        // Two registrations and one broadcast give exactly one call.
        assertEquals(1, notified(NETWORK));
        // The receiver keeps the network that was active when the change arrived.
        assertEquals(app.getSystemService(ConnectivityManager.class).getActiveNetwork(),
                NetworkChangeReceiver.getLastActiveNetwork());

        SystemApiReflection.unregisterNetworkChangeListener();
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        // Still 1: after unregistering, the broadcast no longer reaches native code.
        assertEquals(1, notified(NETWORK));
        // A connectivity broadcast never triggers the battery entry point.
        assertEquals(0, notified(BATTERY));
    }

    @Test
    public void batteryChangesReachNativeWhileRegistered() {
        assertTrue(SystemApiReflection.registerBatteryChangeListener());
        assertTrue(SystemApiReflection.registerBatteryChangeListener());
        broadcast(Intent.ACTION_BATTERY_CHANGED);
        assertEquals(1, notified(BATTERY));

        SystemApiReflection.unregisterBatteryChangeListener();
        broadcast(Intent.ACTION_BATTERY_CHANGED);
        assertEquals(1, notified(BATTERY));
        // Likewise, a battery broadcast never triggers the network entry point.
        assertEquals(0, notified(NETWORK));
    }

    /**
     * The sticky broadcast replayed on registration is the state at that moment, not a change.
     */
    @Test
    public void stickyStateOnRegistrationIsNoChange() {
        // Sticky intents are replayed to receivers when they register. Idling after registration
        // below ensures any replay would have been counted.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(JniCall.<Boolean>call(SystemApiReflection.class, "registerNetworkChangeListener"));
        assertTrue(SystemApiReflection.registerBatteryChangeListener());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notified(NETWORK));
        assertEquals(0, notified(BATTERY));
    }
}
