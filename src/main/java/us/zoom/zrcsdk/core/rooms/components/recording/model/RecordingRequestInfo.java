package us.zoom.zrcsdk.core.rooms.components.recording.model;

/**
 * Details of a request to record the meeting locally or on cloud.
 *
 * @see RecordingType
 */
public class RecordingRequestInfo {
    // see definition in RecordingType
    private int recordingType = RecordingType.UNKNOWN; // recording type.
    /**
     * senderName is never null. It starts empty and the setter maps null to empty, so toString's
     * length() call cannot throw.
     */
    private String senderName = ""; // requester's name.

    public int getRecordingType() {
        return recordingType;
    }

    public String getSenderName() {
        return senderName;
    }

    /**
     * Any int is stored. -1 (RecordingType.UNKNOWN) stays the default until set.
     */
    public void setRecordingType(int recordingType) {
        this.recordingType = recordingType;
    }

    public void setSenderName(String senderName) {
        this.senderName = (null != senderName) ? senderName : "";
    }

    @Override
    public String toString() {
        // Only the sender name's length is written, never the name itself.
        return "RecordingRequestInfo{" +
                "recordingType=" + recordingType +
                ", senderName=[len=" + senderName.length() + "]" +
                '}';
    }
}
