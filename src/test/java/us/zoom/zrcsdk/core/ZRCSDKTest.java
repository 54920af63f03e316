/*
 * Exercises the ZRCSDK singleton lifecycle: getInstance, then init with a context and a sink, then
 * destroyInstance, which tearDown always calls so that each test starts from a new instance. Calls
 * made before init still answer, with an empty string, null, an empty list or 2. After init the
 * same calls succeed, and null or blank arguments return 6. Room services come from
 * createZoomRoomsService and end with destroyZoomRoomsService, after which the service object
 * still exists but reports that it is not valid.
 */
package us.zoom.zrcsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import us.zoom.libtools.helper.ZmActivityLifecycleMgr;
import us.zoom.zrcsdk.core.model.ProxyInfo;
import us.zoom.zrcsdk.core.rooms.ZoomRoomsService;

@RunWith(RobolectricTestRunner.class)
public class ZRCSDKTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A sink that overrides nothing is enough for init to accept it.
     */
    private final ZRCSDKSink sink = new ZRCSDKSink() { };

    @After
    public void tearDown() {
        ZRCSDK.destroyInstance();
    }

    @Test
    public void initAndTearDown() {
        ZRCSDK sdk = ZRCSDK.getInstance();
        // A null context or a null sink makes init fail and leaves the SDK uninitialised.
        assertFalse(sdk.init(null, sink));
        assertFalse(sdk.init(context, null));
        assertFalse(sdk.isInitialized());
        // Before init, getVersion answers "" rather than null.
        assertEquals("", sdk.getVersion());

        assertTrue(sdk.init(context, sink));
        assertTrue(sdk.isInitialized());
        // init stores the given context as the global context.
        assertSame(context, ZRCSDK.getGlobalContext());
        assertFalse(sdk.getVersion().isEmpty());
        // A second init keeps the first.
        assertTrue(sdk.init(context, new ZRCSDKSink() { }));

        // destroyInstance returns 0 and drops the instance, so the old reference reads as
        // uninitialised and getInstance builds a new one.
        assertEquals(0, ZRCSDK.destroyInstance());
        assertFalse(sdk.isInitialized());
        assertEquals("", sdk.getVersion());
        assertNotSame(sdk, ZRCSDK.getInstance());
    }

    @Test
    public void openAndCloseRoomService() {
        ZRCSDK sdk = ZRCSDK.getInstance();
        // No service is created before init.
        assertNull(sdk.createZoomRoomsService("room"));
        assertTrue(sdk.init(context, sink));

        ZoomRoomsService service = sdk.createZoomRoomsService("room");
        assertNotNull(service);
        assertTrue(service.isValid());
        assertNotNull(service.getMeetingService());
        assertNotNull(service.getPreMeetingService());
        assertNotNull(service.getSettingService());

        assertEquals(0, sdk.destroyZoomRoomsService(service));
        assertFalse(service.isValid());
        // Destroying the service zeroes its native pointer, and its getters return null from then
        // on.
        assertEquals(0, service.getNativePtr());
        assertNull(service.getMeetingService());
        // Destroying again is harmless; null is refused.
        assertEquals(0, sdk.destroyZoomRoomsService(service));
        assertEquals(6, sdk.destroyZoomRoomsService(null));
    }

    @Test
    public void pairRoom() {
        ZRCSDK sdk = ZRCSDK.getInstance();
        assertTrue(sdk.init(context, sink));
        ZoomRoomsService service = sdk.createZoomRoomsService("room");

        assertEquals(0, service.pairRoomWithActivationCode("123456"));
        // A blank code is refused with 6, the same as null.
        assertEquals(6, service.pairRoomWithActivationCode("  "));
        assertEquals(6, service.pairRoomWithActivationCode(null));
        assertEquals(0, service.unpairRoom());

        sdk.destroyZoomRoomsService(service);
        // After destroy, the same valid code gets 2.
        assertEquals(2, service.pairRoomWithActivationCode("123456"));
    }

    @Test
    public void displayVersionAndExpireDate() {
        ZRCSDK sdk = ZRCSDK.getInstance();
        assertEquals("", sdk.getDisplayVersion());
        assertEquals("", sdk.getExpireDate());
        // forceFlushLog must not throw before init.
        sdk.forceFlushLog();

        assertTrue(sdk.init(context, sink));
        assertFalse(sdk.getDisplayVersion().isEmpty());
        // Only non-null is checked here, so the expire date may be empty once the SDK is
        // initialised.
        assertNotNull(sdk.getExpireDate());
        sdk.forceFlushLog();
    }

    @Test
    public void webDomainAndProxy() {
        ZRCSDK sdk = ZRCSDK.getInstance();
        // Before init, all three calls return 2 whatever their arguments.
        assertEquals(2, sdk.initWebDomain("example.com"));
        assertEquals(2, sdk.setProxyInfo(new ProxyInfo()));
        assertEquals(2, sdk.userInputUsernamePasswordForProxy("localhost", 3128, "user", "secret", false));

        assertTrue(sdk.init(context, sink));
        assertEquals(0, sdk.initWebDomain("example.com"));
        // A domain made only of whitespace counts as blank and is refused with 6.
        assertEquals(6, sdk.initWebDomain(" "));
        assertEquals(6, sdk.initWebDomain(null));
        assertEquals(0, sdk.setProxyInfo(new ProxyInfo()));
        assertEquals(6, sdk.setProxyInfo(null));
        // Host and credentials pass unchecked, null included.
        assertEquals(0, sdk.userInputUsernamePasswordForProxy(null, 0, null, null, true));
    }

    @Test
    public void discoverRooms() {
        ZRCSDK sdk = ZRCSDK.getInstance();
        // Before init, the query returns an empty list rather than null.
        assertTrue(sdk.queryAllZoomRoomsServices().isEmpty());
        assertTrue(sdk.init(context, sink));
        assertNotNull(sdk.queryAllZoomRoomsServices());
    }

    @Test
    public void initOffTheMainThreadTracksActivitiesFromTheMainThread() throws Exception {
        // A new activity tracker, made by this init.
        Field tracker = ZmActivityLifecycleMgr.class.getDeclaredField("mInstance");
        // Clearing the static singleton field forces init to build a new tracker.
        tracker.setAccessible(true);
        tracker.set(null, null);

        AtomicBoolean initialised = new AtomicBoolean();
        // init runs on a worker thread, and join makes its result visible before the assert.
        Thread thread = new Thread(() -> initialised.set(ZRCSDK.getInstance().init(context, sink)));
        thread.start();
        thread.join();
        assertTrue(initialised.get());

        // Queued main-looper work runs before the activity is built, which is where the test
        // expects the tracker to register.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity just set up must be the tracker's top activity, which shows that lifecycle
        // callbacks reach the new tracker.
        assertSame(activity, ZmActivityLifecycleMgr.getInstance().getTopActivity());
    }
}
