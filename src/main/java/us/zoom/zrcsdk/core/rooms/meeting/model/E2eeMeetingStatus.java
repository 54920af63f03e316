package us.zoom.zrcsdk.core.rooms.meeting.model;

/*
* E2EE会议中状态信息。
* E2EE conference status information.
* */
public class E2eeMeetingStatus {

    /**
     * 会议是否受 PQC 加密保护。
     * Whether the meeting is PQC protected.
     */
    private boolean isPQCProtected = false;

    public boolean isPQCProtected() {
        return isPQCProtected;
    }

    /**
     * Until this is called, the flag stays false.
     */
    public void setPQCProtected(boolean PQCProtected) {
        isPQCProtected = PQCProtected;
    }

    /**
     * The single flag is logged as is.
     */
    @Override
    public String toString() {
        return "E2eeMeetingStatus{" +
                "isPQCProtected=" + isPQCProtected +
                '}';
    }
}
