/*
 * Pairs a RecordingPermissionType code with enabled and locked flags; lists of these come from
 * RecordingHelper.getRecordingPermissionInfo and onUpdateRecordingPermission. A new instance holds
 * type UNKNOWN (-1) with both flags false.
 */
package us.zoom.zrcsdk.core.rooms.components.recording.model;

/**
 * This contains the definition of recording permission details.
 *
 * @see RecordingPermissionType
 */
public class RecordPermissionInfo {
    // see definition in RecordingPermissionType
    private int type = RecordingPermissionType.UNKNOWN;
    private boolean isEnable = false;
    private boolean isLocked = false;

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * Accepts any int without checking it against RecordingPermissionType, so values outside -1 to
     * 2 are stored as given.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    @Override
    public String toString() {
        return "RecordPermissionInfo{" +
                "type=" + type +
                ", isEnable=" + isEnable +
                ", isLocked=" + isLocked +
                '}';
    }
}
