/*
 * Groups the wall view's layout, page and thumbnail state into one mutable holder. Each of the
 * three parts starts as a fresh default object, and each setter turns null into a new default. As
 * a result every getter returns a non-null value, and callers can read into it without checks.
 */
package us.zoom.zrcsdk.core.rooms.components.layout.model;

/**
 * Wall view layout status information
 */
public class WallViewStyleStatus {
    private VideoLayoutStatus videoLayoutStatus = new VideoLayoutStatus();
    /**
     * This is separate from the VideoPageStatus held inside VideoThumbInfo; setting one leaves the
     * other unchanged unless both are given the same instance.
     */
    private VideoPageStatus videoPageStatus = new VideoPageStatus();
    private VideoThumbInfo videoThumbInfo = new VideoThumbInfo();

    public VideoLayoutStatus getVideoLayoutStatus() {
        return videoLayoutStatus;
    }

    public VideoPageStatus getVideoPageStatus() {
        return videoPageStatus;
    }

    public VideoThumbInfo getVideoThumbInfo() {
        return videoThumbInfo;
    }

    public void setVideoLayoutStatus(VideoLayoutStatus videoLayoutStatus) {
        this.videoLayoutStatus = (videoLayoutStatus != null) ? videoLayoutStatus : new VideoLayoutStatus();
    }

    public void setVideoPageStatus(VideoPageStatus videoPageStatus) {
        this.videoPageStatus = (videoPageStatus != null) ? videoPageStatus : new VideoPageStatus();
    }

    public void setVideoThumbInfo(VideoThumbInfo videoThumbInfo) {
        this.videoThumbInfo = (videoThumbInfo != null) ? videoThumbInfo : new VideoThumbInfo();
    }

    @Override
    public String toString() {
        return "WallViewStyleStatus{" +
                "videoLayoutStatus=" + videoLayoutStatus +
                ", videoPageStatus=" + videoPageStatus +
                ", videoThumbInfo=" + videoThumbInfo +
                '}';
    }
}
