/*
 * Drives the SDK singleton through one pass and prints each call's result instead of checking it:
 * it initialises with the application context, creates a room service and registers its sink,
 * pairs with an activation code, starts an instant meeting and mutes through the meeting service's
 * audio helper, then destroys the service and finally the instance.
 */
package us.zoom.zrcsdk.example;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;
import us.zoom.zrcsdk.core.rooms.ZoomRoomsService;
import us.zoom.zrcsdk.core.rooms.ZoomRoomsServiceSink;

/**
 * The example: what an app does with the SDK, run under Robolectric on the native stand-in.
 * It asserts nothing; the default test run leaves it out (README: how to run it).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        ZRCSDK sdk = ZRCSDK.getInstance();
        // The sink is an empty anonymous subclass, so every callback keeps whatever ZRCSDKSink
        // itself defines.
        System.out.println("init: " + sdk.init(context, new ZRCSDKSink() { }));
        System.out.println("version: " + sdk.getVersion());
        ZoomRoomsService service = sdk.createZoomRoomsService("room-1");
        System.out.println("createZoomRoomsService: " + service);
        System.out.println("registerSink: " + service.registerSink(new ZoomRoomsServiceSink() { }));
        System.out.println("pairRoomWithActivationCode: " + service.pairRoomWithActivationCode("123456"));
        System.out.println("meeting service: " + service.getMeetingService());
        System.out.println("startInstantMeeting: " + service.getMeetingService().startInstantMeeting());
        System.out.println("updateMyAudioStatus(mute): "
                + service.getMeetingService().getMeetingAudioHelper().updateMyAudioStatus(true));
        // The service is handed back to the sdk object that created it before destroyInstance ends
        // the singleton, so that the teardown runs in the reverse order of setup.
        System.out.println("destroyZoomRoomsService: " + sdk.destroyZoomRoomsService(service));
        System.out.println("destroyInstance: " + ZRCSDK.destroyInstance());
    }
}
