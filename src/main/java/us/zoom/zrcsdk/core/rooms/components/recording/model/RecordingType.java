package us.zoom.zrcsdk.core.rooms.components.recording.model;

/**
 * This contains the definition of recording type.
 *
 */
public class RecordingType {

    /**
     * UNKNOWN is -1,
     */
    public static final int UNKNOWN = -1;
    /**
     * LOCAL is 0,
     */
    public static final int LOCAL = 0;
    /**
     * CLOUD is 1,
     */
    public static final int CLOUD = 1;

    /**
     * Not instantiable. These numbers differ from RecordingPermissionType: 1 is CLOUD here but
     * REQUEST_LOCAL_RECORDING there, so don't mix the two tables.
     */
    private RecordingType() {
    }
}
