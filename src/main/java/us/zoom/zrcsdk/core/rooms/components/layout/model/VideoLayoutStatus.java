/*
 * Mutable set of thirteen flags describing the video layout. The "can" flags say which views may
 * be switched to: speaker, thumbnail, gallery, content only and dynamic layout. The "isIn" flags
 * say which of thumbnail, gallery, content only, immersive and dynamic layout are active. Three
 * more flags cover the floating-video and floating-share-content options. Every flag defaults to
 * false and has one plain getter and one setter.
 */
package us.zoom.zrcsdk.core.rooms.components.layout.model;

public class VideoLayoutStatus {
    /**
     * Capability flags: each says whether a switch to that view is allowed, independent of the
     * current view.
     */
    private boolean canSwitchSpeakerView = false;
    private boolean canSwitchThumbnailView = false;
    private boolean canSwitchGalleryView = false;
    private boolean canSwitchContentOnly = false;
    private boolean canSwitchDynamicLayout = false;
    /**
     * State flags: the setters do not clear one another, so nothing in this class stops several of
     * them from being true at once.
     */
    private boolean isInThumbnail = false;
    private boolean isInGalleryView = false;
    private boolean isInContentOnly = false;
    private boolean isInImmersive = false;
    private boolean isInDynamicLayout = false;
    /**
     * The floating-video adjustment flag and the two floating-share-content flags form a separate
     * group from the view flags above.
     */
    private boolean canAdjustFloatingVideo = false;
    private boolean canSwitchFloatingShareContent = false;
    private boolean isInFloatingShareContent = false;

    public VideoLayoutStatus() {}

    /**
     * Getters for the capability flags use the field name directly, with no "get" or "is" prefix.
     */
    public boolean canSwitchSpeakerView() {
        return canSwitchSpeakerView;
    }

    public boolean canSwitchThumbnailView() {
        return canSwitchThumbnailView;
    }

    public boolean canSwitchGalleryView() {
        return canSwitchGalleryView;
    }

    public boolean canSwitchContentOnly() {
        return canSwitchContentOnly;
    }

    public boolean canSwitchDynamicLayout() {
        return canSwitchDynamicLayout;
    }

    public boolean isInThumbnail() {
        return isInThumbnail;
    }

    public boolean isInGalleryView() {
        return isInGalleryView;
    }

    public boolean isInContentOnly() {
        return isInContentOnly;
    }

    public boolean isInImmersive() {
        return isInImmersive;
    }

    public boolean isInDynamicLayout() {
        return isInDynamicLayout;
    }

    public boolean canAdjustFloatingVideo() {
        return canAdjustFloatingVideo;
    }

    public boolean canSwitchFloatingShareContent() {
        return canSwitchFloatingShareContent;
    }

    public boolean isInFloatingShareContent() {
        return isInFloatingShareContent;
    }

    public void setCanSwitchSpeakerView(boolean canSwitchSpeakerView) {
        this.canSwitchSpeakerView = canSwitchSpeakerView;
    }

    public void setCanSwitchThumbnailView(boolean canSwitchThumbnailView) {
        this.canSwitchThumbnailView = canSwitchThumbnailView;
    }

    public void setCanSwitchGalleryView(boolean canSwitchGalleryView) {
        this.canSwitchGalleryView = canSwitchGalleryView;
    }

    public void setCanSwitchContentOnly(boolean canSwitchContentOnly) {
        this.canSwitchContentOnly = canSwitchContentOnly;
    }

    public void setCanSwitchDynamicLayout(boolean canSwitchDynamicLayout) {
        this.canSwitchDynamicLayout = canSwitchDynamicLayout;
    }

    /**
     * Setters for the "isIn" flags drop the "is" prefix, so setInThumbnail writes isInThumbnail.
     */
    public void setInThumbnail(boolean inThumbnail) {
        isInThumbnail = inThumbnail;
    }

    public void setInGalleryView(boolean inGalleryView) {
        isInGalleryView = inGalleryView;
    }

    public void setInContentOnly(boolean inContentOnly) {
        isInContentOnly = inContentOnly;
    }

    public void setInImmersive(boolean inImmersive) {
        isInImmersive = inImmersive;
    }

    public void setInDynamicLayout(boolean inDynamicLayout) {
        isInDynamicLayout = inDynamicLayout;
    }

    /**
     * These setters only store the value; they do not tie the floating flags to the view flags.
     */
    public void setCanAdjustFloatingVideo(boolean canAdjustFloatingVideo) {
        this.canAdjustFloatingVideo = canAdjustFloatingVideo;
    }

    public void setCanSwitchFloatingShareContent(boolean canSwitchFloatingShareContent) {
        this.canSwitchFloatingShareContent = canSwitchFloatingShareContent;
    }

    public void setInFloatingShareContent(boolean inFloatingShareContent) {
        isInFloatingShareContent = inFloatingShareContent;
    }

    /**
     * Prints all thirteen flags in declaration order, which helps when logging a whole status at
     * once.
     */
    @Override
    public String toString() {
        return "VideoLayoutStatus{" +
                "canSwitchSpeakerView=" + canSwitchSpeakerView +
                ", canSwitchThumbnailView=" + canSwitchThumbnailView +
                ", canSwitchGalleryView=" + canSwitchGalleryView +
                ", canSwitchContentOnly=" + canSwitchContentOnly +
                ", canSwitchDynamicLayout=" + canSwitchDynamicLayout +
                ", isInThumbnail=" + isInThumbnail +
                ", isInGalleryView=" + isInGalleryView +
                ", isInContentOnly=" + isInContentOnly +
                ", isInImmersive=" + isInImmersive +
                ", isInDynamicLayout=" + isInDynamicLayout +
                ", canAdjustFloatingVideo=" + canAdjustFloatingVideo +
                ", canSwitchFloatingShareContent=" + canSwitchFloatingShareContent +
                ", isInFloatingShareContent=" + isInFloatingShareContent +
                '}';
    }
}
