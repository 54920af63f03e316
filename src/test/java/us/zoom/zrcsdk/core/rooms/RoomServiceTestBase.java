/*
 * Gives each room-service test a new SDK and service through openRoomService and the protected sdk
 * and service fields. tearDown destroys the service first and then the SDK instance.
 */
package us.zoom.zrcsdk.core.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;

/**
 * Opens a room service as an app does (init, then createZoomRoomsService) on the native stand-in,
 * and tears it down after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RoomServiceTestBase {

    protected ZRCSDK sdk;
    protected ZoomRoomsService service;

    @Before
    public void openRoomService() {
        sdk = ZRCSDK.getInstance();
        assertTrue(sdk.init(RuntimeEnvironment.getApplication(), new ZRCSDKSink() { }));
        service = sdk.createZoomRoomsService("room");
        assertNotNull(service);
    }

    /** Destroys the room service, which cleans up every service and helper it reached. */
    protected void closeRoomService() {
        // The first destroy returns 0, and checking it here makes a failure show up in the test
        // rather than in tearDown.
        assertEquals(0, sdk.destroyZoomRoomsService(service));
    }

    @After
    public void tearDown() {
        // Harmless when the test has already closed it.
        sdk.destroyZoomRoomsService(service);
        // The instance is destroyed last, after the service it created.
        ZRCSDK.destroyInstance();
    }
}
