/*
 * Holds figures for the largest received video (frame rate, width, height) plus a send resolution
 * and a send frame rate. Every field starts at zero, and the setters store any value without
 * checks. It mirrors the share quality class field for field; only the names of the received
 * fields differ.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class QualityStatisticalVideo {
    private int fpsOfRecvMaxVideo;
    private int widthOfMaxRecvVideo;
    private int heightOfMaxRecvVideo;
    /**
     * One int for the send resolution, unlike the separate width and height kept for received
     * video.
     */
    private int resolutionOfSend;
    /**
     * Typed long while the other four fields are int; its getter and setter keep that type.
     */
    private long fpsOfSend;

    public QualityStatisticalVideo() {
        this.fpsOfRecvMaxVideo = 0;
        this.widthOfMaxRecvVideo = 0;
        this.heightOfMaxRecvVideo = 0;
        this.resolutionOfSend = 0;
        this.fpsOfSend = 0L;
    }

    public int getFpsOfRecvMaxVideo() {
        return this.fpsOfRecvMaxVideo;
    }

    public int getWidthOfMaxRecvVideo() {
        return this.widthOfMaxRecvVideo;
    }

    public int getHeightOfMaxRecvVideo() {
        return this.heightOfMaxRecvVideo;
    }

    public int getResolutionOfSend() {
        return this.resolutionOfSend;
    }

    public long getFpsOfSend() {
        return this.fpsOfSend;
    }

    public void setFpsOfRecvMaxVideo(int fpsOfRecvMaxVideo) {
        this.fpsOfRecvMaxVideo = fpsOfRecvMaxVideo;
    }

    public void setWidthOfMaxRecvVideo(int widthOfMaxRecvVideo) {
        this.widthOfMaxRecvVideo = widthOfMaxRecvVideo;
    }

    public void setHeightOfMaxRecvVideo(int heightOfMaxRecvVideo) {
        this.heightOfMaxRecvVideo = heightOfMaxRecvVideo;
    }

    public void setResolutionOfSend(int resolutionOfSend) {
        this.resolutionOfSend = resolutionOfSend;
    }

    public void setFpsOfSend(long fpsOfSend) {
        this.fpsOfSend = fpsOfSend;
    }

    /**
     * Lists all five values in declaration order; a new object prints zeros throughout.
     */
    public String toString() {
        return "QualityStatisticalVideo{fpsOfRecvMaxVideo=" + this.fpsOfRecvMaxVideo + ", widthOfMaxRecvVideo=" + this.widthOfMaxRecvVideo + ", heightOfMaxRecvVideo=" + this.heightOfMaxRecvVideo + ", resolutionOfSend=" + this.resolutionOfSend + ", fpsOfSend=" + this.fpsOfSend + '}';
    }
}
