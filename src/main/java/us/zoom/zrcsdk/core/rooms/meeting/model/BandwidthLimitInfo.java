package us.zoom.zrcsdk.core.rooms.meeting.model;

/**
 * 会议带宽限制信息。
 */
public class BandwidthLimitInfo {

    /**
     * Boolean 类型，是否启用带宽限制。
     */
    private boolean isEnabled = false;

    /**
     * Boolean 类型，是否禁用发送视频。
     */
    private boolean isDisableSendVideo = false;

    /**
     * Boolean 类型，是否禁用接收视频。
     */
    private boolean isDisableRecvVideo = false;

    /**
     * Integer 类型，视频上行速率限制值。
     */
    private int videoUpstreamLimit = 0;

    /**
     * Integer 类型，视频下行速率限制值。
     */
    private int videoDownstreamLimit = 0;

    /**
     * 获取是否启用带宽限制。
     *
     * @return Boolean 类型，是否启用带宽限制
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * 获取是否禁用发送视频。
     *
     * @return Boolean 类型，是否禁用发送视频
     */
    public boolean isDisableSendVideo() {
        return isDisableSendVideo;
    }

    /**
     * 获取是否禁用接收视频。
     *
     * @return Boolean 类型，是否禁用接收视频
     */
    public boolean isDisableRecvVideo() {
        return isDisableRecvVideo;
    }

    /**
     * 获取视频上行速率限制值。
     *
     * @return Integer 类型，视频上行速率限制值
     */
    public int getVideoUpstreamLimit() {
        return videoUpstreamLimit;
    }

    /**
     * 获取视频下行速率限制值。
     *
     * @return Integer 类型，视频下行速率限制值
     */
    public int getVideoDownstreamLimit() {
        return videoDownstreamLimit;
    }

    /**
     * 设置是否启用带宽限制。
     *
     * @param isEnabled Boolean 类型，是否启用带宽限制
     */
    public void setEnabled(boolean isEnabled) {
        // This flag only records the state. Clearing it does not reset the send/receive flags or
        // the two limits.
        this.isEnabled = isEnabled;
    }

    /**
     * 设置是否禁用发送视频。
     * @param isDisableSendVideo Boolean 类型，值为true表示：禁用发送视频，值为false表示：不禁用发送视频。
     */
    public void setDisableSendVideo(boolean isDisableSendVideo) {
        this.isDisableSendVideo = isDisableSendVideo;
    }

    /**
     * 设置是否禁用接收视频。
     * @param isDisableRecvVideo Boolean 类型，值为true表示：禁用接收视频，值为false表示：不禁用接收视频。
     */
    public void setDisableRecvVideo(boolean isDisableRecvVideo) {
        this.isDisableRecvVideo = isDisableRecvVideo;
    }

    /**
     * 设置视频的上行速率限制值。
     * @param videoUpstreamLimit Integer 类型，视频上行速率限制值。
     */
    public void setVideoUpstreamLimit(int videoUpstreamLimit) {
        // The value is stored unchecked, so zero or negative limits are kept as given.
        this.videoUpstreamLimit = videoUpstreamLimit;
    }

    /**
     * 设置视频的下行速率限制值。
     * @param videoDownstreamLimit Integer 类型，视频下行速率限制值。
     */
    public void setVideoDownstreamLimit(int videoDownstreamLimit) {
        // No range check is made here either; the downstream limit is independent of the upstream
        // one.
        this.videoDownstreamLimit = videoDownstreamLimit;
    }

    @Override
    public String toString() {
        // All five fields are printed in full. Until a setter runs, the booleans print false and
        // both limits print 0.
        return "BandwidthLimitInfo{" +
                "isEnabled=" + isEnabled +
                ", isDisableSendVideo=" + isDisableSendVideo +
                ", isDisableRecvVideo=" + isDisableRecvVideo +
                ", videoUpstreamLimit=" + videoUpstreamLimit +
                ", videoDownstreamLimit=" + videoDownstreamLimit +
                '}';
    }
}
