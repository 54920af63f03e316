package us.zoom.zrcsdk.core.rooms.premeeting;

/**
 * Listener for pre-meeting connection state and Zoom Rooms shutdown notifications.
 */
public abstract class PreMeetingServiceSink {

    /**
     * Called when the connection state changes.
     * @param connectionState One of PreMeetingService.CONNECTION_STATE_*
     */
    public void onZRConnectionStateChanged(int connectionState) {}

    /**
     * Called when Zoom Rooms notifies an OS shutdown.
     * @param restartOS true if the OS is restarted
     */
    public void onShutdownOSNot(boolean restartOS) {}
}
