package us.zoom.zrcsdk.core.rooms;

/**
 * Every callback defaults to an empty body, so a subclass overrides only the events it needs.
 */
public abstract class ZoomRoomsServiceSink {
    /**
     * Pair room result callback
     *
     * @param zrcErr Error code from the pairing operation
     */
    public void onPairRoomResult(int zrcErr) {

    }

    /**
     * Room unpaired reason callback
     *
     * @param unpairedReason The reason why the room was unpaired
     */
    public void onRoomUnpairedReason(int unpairedReason) {

    }
}
