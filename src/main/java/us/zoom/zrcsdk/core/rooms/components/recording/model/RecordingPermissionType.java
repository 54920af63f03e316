package us.zoom.zrcsdk.core.rooms.components.recording.model;

/**
 * This contains the definition of recording permission type.
 *
 */
public class RecordingPermissionType {

    /**
     * UNKNOWN is -1,
     */
    public static final int UNKNOWN = -1;
    /**
     * LOCAL_RECORDING is 0,
     */
    public static final int LOCAL_RECORDING = 0;
    /**
     * REQUEST_LOCAL_RECORDING is 1,
     */
    public static final int REQUEST_LOCAL_RECORDING = 1;
    /**
     * REQUEST_CLOUD_RECORDING is 2,
     */
    public static final int REQUEST_CLOUD_RECORDING = 2;

    /**
     * Plain int constants, not an enum, so any int can arrive. UNKNOWN (-1) doubles as the unset
     * default in RecordPermissionInfo.
     */
    private RecordingPermissionType() {
    }
}
