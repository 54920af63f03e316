/*
 * Mutable holder for mesh meeting details: a count of participants without signing capability and
 * a privacy link. The link starts empty and its setter stores null as an empty string, so its
 * getter never returns null.
 */
package us.zoom.zrcsdk.core.rooms.meeting.model;

/*
* 多方会议信息。
* Mesh meeting information.
* */
public class MeshInfoNotification {

    /**
     * 无签名能力的参与人数
     */
    private int unsignedParticipantCount = 0;

    /**
     * 多方会议隐私说明链接
     */
    private String meshMeetingPrivacyUrl = "";

    public int getUnsignedParticipantCount() {
        return unsignedParticipantCount;
    }

    public String getMeshMeetingPrivacyUrl() {
        return meshMeetingPrivacyUrl;
    }

    /**
     * There is no range check, so any int value, including a negative one, is stored as given.
     */
    public void setUnsignedParticipantCount(int unsignedParticipantCount) {
        this.unsignedParticipantCount = unsignedParticipantCount;
    }

    public void setMeshMeetingPrivacyUrl(String meshMeetingPrivacyUrl) {
        this.meshMeetingPrivacyUrl = (meshMeetingPrivacyUrl != null) ? meshMeetingPrivacyUrl : "";
    }

    @Override
    public String toString() {
        return "MeshInfoNotification{" +
                "unsignedParticipantCount=" + unsignedParticipantCount +
                ", meshMeetingPrivacyUrl='" + meshMeetingPrivacyUrl + '\'' +
                '}';
    }
}
