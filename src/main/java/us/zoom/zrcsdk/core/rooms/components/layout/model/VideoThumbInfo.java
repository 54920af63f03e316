/*
 * A mutable holder for the thumbnail part of the wall view state: whether thumbnails are
 * supported, an int position and size, whether the thumbnail sits on top, and a nested
 * VideoPageStatus. Every field has a default, so a new instance describes an unsupported thumbnail
 * at position 0 and size 0.
 */
package us.zoom.zrcsdk.core.rooms.components.layout.model;

/**
 * Information about current thumbnail video status
 */
public class VideoThumbInfo {
    private boolean isSupported = false;
    private int position = 0;
    private int size = 0;
    /**
     * Starts as an empty VideoPageStatus, and setVideoPageStatus turns null into a new one, so
     * getVideoPageStatus never returns null.
     */
    private VideoPageStatus videoPageStatus = new VideoPageStatus();
    private boolean isThumbnailOnTop = false;

    public boolean isSupported() {
        return isSupported;
    }

    public int getPosition() {
        return position;
    }

    public int getSize() {
        return size;
    }

    public VideoPageStatus getVideoPageStatus() {
        return videoPageStatus;
    }

    public boolean isThumbnailOnTop() {
        return isThumbnailOnTop;
    }

    public void setSupported(boolean supported) {
        isSupported = supported;
    }

    /**
     * Any int is stored. Nothing checks it against the VideoThumbPosition constants, and setSize
     * likewise accepts values outside VideoThumbSize.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setVideoPageStatus(VideoPageStatus videoPageStatus) {
        this.videoPageStatus = (videoPageStatus != null) ? videoPageStatus : new VideoPageStatus();
    }

    public void setThumbnailOnTop(boolean thumbnailOnTop) {
        isThumbnailOnTop = thumbnailOnTop;
    }

    @Override
    public String toString() {
        return "VideoThumbInfo{" +
                "isSupported=" + isSupported +
                ", position=" + position +
                ", size=" + size +
                ", videoPageStatus=" + videoPageStatus +
                ", isThumbnailOnTop=" + isThumbnailOnTop +
                '}';
    }
}
