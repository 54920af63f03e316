/*
 * Holds meeting share settings: multi-share on and disabled flags, two privilege codes stored as
 * raw ints, and a lock flag. The constructor sets all five fields, and the setters store values
 * unchecked. The two ints are codes of ZRSharePrivilegeType and MeetingSharePrivilegeType, not the
 * enums themselves.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public class ShareSetting {
    private boolean isMultiShareOn;
    private boolean isMultiShareDisabled;
    private int zrSharePrivilegeType;
    private int meetingSharePrivilegeType;
    private boolean isSharePrivilegeSettingLocked;

    /**
     * The privilege codes start as ZRSharePrivilegeType.ENABLED's code and -1, the code of
     * MeetingSharePrivilegeType.UNKNOWN. Both multi-share flags and the lock start false.
     */
    public ShareSetting() {
        this.isMultiShareOn = false;
        this.isMultiShareDisabled = false;
        this.zrSharePrivilegeType = ZRSharePrivilegeType.ENABLED.getValue();
        this.meetingSharePrivilegeType = MeetingSharePrivilegeType.UNKNOWN.getValue();
        this.isSharePrivilegeSettingLocked = false;
    }

    public boolean isMultiShareOn() {
        return this.isMultiShareOn;
    }

    public boolean isMultiShareDisabled() {
        return this.isMultiShareDisabled;
    }

    public int getZrSharePrivilegeType() {
        return this.zrSharePrivilegeType;
    }

    public int getMeetingSharePrivilegeType() {
        return this.meetingSharePrivilegeType;
    }

    public boolean isSharePrivilegeSettingLocked() {
        return this.isSharePrivilegeSettingLocked;
    }

    /**
     * Sets only this flag. isMultiShareDisabled is not adjusted, so both can be true at once.
     */
    public void setMultiShareOn(final boolean isMultiShareOn) {
        this.isMultiShareOn = isMultiShareOn;
    }

    public void setMultiShareDisabled(final boolean isMultiShareDisabled) {
        this.isMultiShareDisabled = isMultiShareDisabled;
    }

    /**
     * Any int is stored; nothing checks it against ZRSharePrivilegeType.
     */
    public void setZrSharePrivilegeType(final int zrSharePrivilegeType) {
        this.zrSharePrivilegeType = zrSharePrivilegeType;
    }

    /**
     * Stored raw. A code such as 3 decodes to MULTI_SHARE through
     * MeetingSharePrivilegeType.fromValue, while an unmatched code decodes to UNKNOWN.
     */
    public void setMeetingSharePrivilegeType(final int meetingSharePrivilegeType) {
        this.meetingSharePrivilegeType = meetingSharePrivilegeType;
    }

    public void setSharePrivilegeSettingLocked(final boolean isSharePrivilegeSettingLocked) {
        this.isSharePrivilegeSettingLocked = isSharePrivilegeSettingLocked;
    }

    @Override
    public String toString() {
        return "ShareSetting{isMultiShareOn=" + this.isMultiShareOn + ", isMultiShareDisabled=" + this.isMultiShareDisabled + ", zrSharePrivilegeType=" + this.zrSharePrivilegeType + ", meetingSharePrivilegeType=" + this.meetingSharePrivilegeType + ", isSharePrivilegeSettingLocked=" + this.isSharePrivilegeSettingLocked + '}';
    }
}
