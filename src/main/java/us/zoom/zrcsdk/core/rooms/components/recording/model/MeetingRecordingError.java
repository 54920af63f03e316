package us.zoom.zrcsdk.core.rooms.components.recording.model;

/**
 * Errors when cloud recording meeting
 */
public class MeetingRecordingError {
    /**
     * These ints are the errorCode values the sink callbacks refer to. Existing numbers must keep
     * their meaning.
     */
    public static final int SUCCESS = 0;    //successful
    public static final int UNKNOWN = 1;    //failed
    public static final int STORAGE_FULL = 2;   //not enough storage space
    public static final int KMS_KEY_NOT_READY = 3;  //KMS keys are not ready

    /**
     * Constants holder only, never instantiated.
     */
    private MeetingRecordingError() {
    }
}
