/*
 * Mutable holder for paging state delivered through onUpdateVideoPageStatusNotification, made up
 * of first-page and last-page flags, the page video type, and the number of videos on the current
 * page. With no explicit constructor, it uses the default one.
 */
package us.zoom.zrcsdk.core.rooms.components.layout.model;

public class VideoPageStatus {
    /**
     * The first-page and last-page flags are set independently, so both can be true together.
     */
    private boolean isInFirstPage = false;
    private boolean isInLastPage = false;
    /**
     * Defaults to 0, which equals PageVideoType.GALLERY_VIEW rather than UNKNOWN (-1), so a fresh
     * instance reads as gallery view.
     */
    private int pageVideoType = 0;
    private int videoCountInCurrentPage = 0;

    public boolean isInFirstPage() {
        return isInFirstPage;
    }

    public boolean isInLastPage() {
        return isInLastPage;
    }

    public int getPageVideoType() {
        return pageVideoType;
    }

    public int getVideoCountInCurrentPage() {
        return videoCountInCurrentPage;
    }

    public void setInFirstPage(boolean inFirstPage) {
        isInFirstPage = inFirstPage;
    }

    public void setInLastPage(boolean inLastPage) {
        isInLastPage = inLastPage;
    }

    public void setPageVideoType(int pageVideoType) {
        this.pageVideoType = pageVideoType;
    }

    /**
     * The count is stored as given, with no check against negative values.
     */
    public void setVideoCountInCurrentPage(int videoCountInCurrentPage) {
        this.videoCountInCurrentPage = videoCountInCurrentPage;
    }

    @Override
    public String toString() {
        return "VideoPageStatus{" +
                "isInFirstPage=" + isInFirstPage +
                ", isInLastPage=" + isInLastPage +
                ", pageVideoType=" + pageVideoType +
                ", videoCountInCurrentPage=" + videoCountInCurrentPage +
                '}';
    }
}
