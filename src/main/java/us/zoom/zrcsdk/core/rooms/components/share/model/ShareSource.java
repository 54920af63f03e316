/*
 * Identifies one share source by user ID, source ID and source type, with audio-sharing and
 * audio-mute flags and a from-type code. IncomingMeetingShareNot creates a default instance
 * whenever it has no source, so the constructor's values are what a missing source reports.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public class ShareSource {
    private int userID;
    private int shareSourceID;
    private int shareSourceType;
    private boolean isSharingAudio;
    private boolean isAudioMuted;
    private int fromType;

    public ShareSource() {
        this.userID = 0;
        this.shareSourceID = 0;
        this.shareSourceType = 0;
        this.isSharingAudio = false;
        this.isAudioMuted = false;
        // fromType alone defaults to -1, while every other number starts at 0, so an unset
        // instance reports fromType=-1.
        this.fromType = -1;
    }

    public int getUserID() {
        return this.userID;
    }

    public int getShareSourceID() {
        return this.shareSourceID;
    }

    public int getShareSourceType() {
        return this.shareSourceType;
    }

    public boolean isSharingAudio() {
        return this.isSharingAudio;
    }

    public boolean isAudioMuted() {
        return this.isAudioMuted;
    }

    public int getFromType() {
        return this.fromType;
    }

    public void setUserID(final int userID) {
        this.userID = userID;
    }

    public void setShareSourceID(final int shareSourceID) {
        this.shareSourceID = shareSourceID;
    }

    public void setShareSourceType(final int shareSourceType) {
        this.shareSourceType = shareSourceType;
    }

    public void setSharingAudio(final boolean isSharingAudio) {
        this.isSharingAudio = isSharingAudio;
    }

    public void setAudioMuted(final boolean isAudioMuted) {
        this.isAudioMuted = isAudioMuted;
    }

    public void setFromType(final int fromType) {
        this.fromType = fromType;
    }

    @Override
    public String toString() {
        // Prints every field, numbers included, and appears as is inside
        // IncomingMeetingShareNot.toString.
        return "ShareSource{userID=" + this.userID + ", shareSourceID=" + this.shareSourceID + ", shareSourceType=" + this.shareSourceType + ", isSharingAudio=" + this.isSharingAudio + ", isAudioMuted=" + this.isAudioMuted + ", fromType=" + this.fromType + '}';
    }
}
