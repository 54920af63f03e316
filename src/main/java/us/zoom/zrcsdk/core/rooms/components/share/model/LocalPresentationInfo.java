/*
 * Holds a success flag plus a meeting number and password, both kept as non-null strings.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public class LocalPresentationInfo {
    /**
     * False until setSuccess(true) is called. The string fields start empty regardless of this
     * flag.
     */
    private boolean success;
    private String meetingNumber = "";
    private String meetingPassword = "";

    public boolean isSuccess() {
        return this.success;
    }

    public String getMeetingNumber() {
        return this.meetingNumber;
    }

    public String getMeetingPassword() {
        return this.meetingPassword;
    }

    public void setSuccess(final boolean success) {
        this.success = success;
    }

    public void setMeetingNumber(final String meetingNumber) {
        if (meetingNumber != null) {
            this.meetingNumber = meetingNumber;
        }
        else {
            this.meetingNumber = "";
        }
    }

    /**
     * Null is stored as an empty string, so getMeetingPassword returns the same value for a
     * missing password and an empty one.
     */
    public void setMeetingPassword(final String meetingPassword) {
        if (meetingPassword != null) {
            this.meetingPassword = meetingPassword;
        }
        else {
            this.meetingPassword = "";
        }
    }

    @Override
    public String toString() {
        // Both strings show only their lengths. For example, a nine-character number prints as
        // meetingNumber=[len=9].
        return "LocalPresentationInfo{success=" + this.success + ", meetingNumber=[len=" + this.meetingNumber.length() + "], meetingPassword=[len=" + this.meetingPassword.length() + "]}";
    }
}
