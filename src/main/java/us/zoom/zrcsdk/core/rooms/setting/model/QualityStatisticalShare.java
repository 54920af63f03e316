/*
 * Holds five share-quality figures: the frame rate, width and height of received share, plus a
 * send resolution and a send frame rate. Every field starts at zero, and each setter stores its
 * value without checks.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class QualityStatisticalShare {
    private int fpsOfRecvShare;
    private int widthOfRecvShare;
    private int heightOfRecvShare;
    /**
     * A single int rather than a width and height pair like the received fields; this class gives
     * no rule for splitting it.
     */
    private int resolutionOfSend;
    /**
     * The only long field, and its getter and setter also use long, so code that copies it into an
     * int needs a cast.
     */
    private long fpsOfSend;

    public QualityStatisticalShare() {
        this.fpsOfRecvShare = 0;
        this.widthOfRecvShare = 0;
        this.heightOfRecvShare = 0;
        this.resolutionOfSend = 0;
        this.fpsOfSend = 0L;
    }

    public int getFpsOfRecvShare() {
        return this.fpsOfRecvShare;
    }

    public int getWidthOfRecvShare() {
        return this.widthOfRecvShare;
    }

    public int getHeightOfRecvShare() {
        return this.heightOfRecvShare;
    }

    public int getResolutionOfSend() {
        return this.resolutionOfSend;
    }

    public long getFpsOfSend() {
        return this.fpsOfSend;
    }

    public void setFpsOfRecvShare(int fpsOfRecvShare) {
        this.fpsOfRecvShare = fpsOfRecvShare;
    }

    public void setWidthOfRecvShare(int widthOfRecvShare) {
        this.widthOfRecvShare = widthOfRecvShare;
    }

    public void setHeightOfRecvShare(int heightOfRecvShare) {
        this.heightOfRecvShare = heightOfRecvShare;
    }

    public void setResolutionOfSend(int resolutionOfSend) {
        this.resolutionOfSend = resolutionOfSend;
    }

    public void setFpsOfSend(long fpsOfSend) {
        this.fpsOfSend = fpsOfSend;
    }

    /**
     * Prints every field by value, zeros included, so a fresh object shows five zeros.
     */
    public String toString() {
        return "QualityStatisticalShare{fpsOfRecvShare=" + this.fpsOfRecvShare + ", widthOfRecvShare=" + this.widthOfRecvShare + ", heightOfRecvShare=" + this.heightOfRecvShare + ", resolutionOfSend=" + this.resolutionOfSend + ", fpsOfSend=" + this.fpsOfSend + '}';
    }
}
