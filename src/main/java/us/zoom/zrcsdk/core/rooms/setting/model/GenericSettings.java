/*
 * Holds six independent boolean settings as a mutable record, all false by default. Two pairs each
 * join a capability flag with a state flag: videoSharingOptimizable with videoSharingOptimized,
 * and supportExpandConfSelfVideo with confSelfVideoExpanded. The class stores each flag as given
 * without checking one against the other.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class GenericSettings {
    private boolean myVideoHidden = false;
    private boolean muteAvWhenMeetingBegins = false;
    /**
     * The setters do not enforce the pairing, so videoSharingOptimized can be true while
     * videoSharingOptimizable is false; a reader that needs the combined state checks both.
     */
    private boolean videoSharingOptimizable = false;
    private boolean videoSharingOptimized = false;
    /**
     * Same as the sharing pair: setConfSelfVideoExpanded(true) is accepted even when
     * supportExpandConfSelfVideo is false.
     */
    private boolean supportExpandConfSelfVideo = false;
    private boolean confSelfVideoExpanded = false;

    public GenericSettings() {
    }

    public boolean isMyVideoHidden() {
        return myVideoHidden;
    }

    public boolean isMuteAvWhenMeetingBegins() {
        return muteAvWhenMeetingBegins;
    }

    public boolean isVideoSharingOptimizable() {
        return videoSharingOptimizable;
    }

    public boolean isVideoSharingOptimized() {
        return videoSharingOptimized;
    }

    public boolean isSupportExpandConfSelfVideo() {
        return supportExpandConfSelfVideo;
    }

    public boolean isConfSelfVideoExpanded() {
        return confSelfVideoExpanded;
    }

    public void setMyVideoHidden(boolean myVideoHidden) {
        this.myVideoHidden = myVideoHidden;
    }

    public void setMuteAvWhenMeetingBegins(boolean muteAvWhenMeetingBegins) {
        this.muteAvWhenMeetingBegins = muteAvWhenMeetingBegins;
    }

    public void setVideoSharingOptimizable(boolean videoSharingOptimizable) {
        this.videoSharingOptimizable = videoSharingOptimizable;
    }

    public void setVideoSharingOptimized(boolean videoSharingOptimized) {
        this.videoSharingOptimized = videoSharingOptimized;
    }

    public void setSupportExpandConfSelfVideo(boolean supportExpandConfSelfVideo) {
        this.supportExpandConfSelfVideo = supportExpandConfSelfVideo;
    }

    public void setConfSelfVideoExpanded(boolean confSelfVideoExpanded) {
        this.confSelfVideoExpanded = confSelfVideoExpanded;
    }

    @Override
    public String toString() {
        // Prints all six flags by value, in the order the fields are declared.
        return "GenericSettings{" +
                "myVideoHidden=" + myVideoHidden +
                ", muteAvWhenMeetingBegins=" + muteAvWhenMeetingBegins +
                ", videoSharingOptimizable=" + videoSharingOptimizable +
                ", videoSharingOptimized=" + videoSharingOptimized +
                ", supportExpandConfSelfVideo=" + supportExpandConfSelfVideo +
                ", confSelfVideoExpanded=" + confSelfVideoExpanded +
                '}';
    }
}
