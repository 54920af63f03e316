/*
 * Root of a statistics tree, holding an overall part, three media parts for audio, video and
 * share, and a phone part. Each StatisticalMediaInfo in turn builds send and receive network
 * status plus a QualityStatisticalInfo with its own audio, video and share parts, so one new
 * StatisticalInfo allocates the whole tree up front. Every setter swaps null for a new default
 * object, keeping each getter non-null for chained reads such as
 * getVideoInfo().getNetworkSendingStatus().getRtt().
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class StatisticalInfo {
    private StatisticalOverallInfo overallInfo;
    /**
     * Audio, video and share use one type, so one media object can be placed in two slots; that
     * same instance would then be read and changed through both.
     */
    private StatisticalMediaInfo audioInfo;
    private StatisticalMediaInfo videoInfo;
    private StatisticalMediaInfo shareInfo;
    private StatisticalPhoneInfo phoneInfo;

    public StatisticalInfo() {
        this.overallInfo = new StatisticalOverallInfo();
        this.audioInfo = new StatisticalMediaInfo();
        this.videoInfo = new StatisticalMediaInfo();
        this.shareInfo = new StatisticalMediaInfo();
        this.phoneInfo = new StatisticalPhoneInfo();
    }

    public StatisticalOverallInfo getOverallInfo() {
        return this.overallInfo;
    }

    public StatisticalMediaInfo getAudioInfo() {
        return this.audioInfo;
    }

    public StatisticalMediaInfo getVideoInfo() {
        return this.videoInfo;
    }

    public StatisticalMediaInfo getShareInfo() {
        return this.shareInfo;
    }

    public StatisticalPhoneInfo getPhoneInfo() {
        return this.phoneInfo;
    }

    public void setOverallInfo(StatisticalOverallInfo overallInfo) {
        this.overallInfo = overallInfo != null ? overallInfo : new StatisticalOverallInfo();
    }

    public void setAudioInfo(StatisticalMediaInfo audioInfo) {
        this.audioInfo = audioInfo != null ? audioInfo : new StatisticalMediaInfo();
    }

    public void setVideoInfo(StatisticalMediaInfo videoInfo) {
        this.videoInfo = videoInfo != null ? videoInfo : new StatisticalMediaInfo();
    }

    public void setShareInfo(StatisticalMediaInfo shareInfo) {
        this.shareInfo = shareInfo != null ? shareInfo : new StatisticalMediaInfo();
    }

    public void setPhoneInfo(StatisticalPhoneInfo phoneInfo) {
        this.phoneInfo = phoneInfo != null ? phoneInfo : new StatisticalPhoneInfo();
    }

    /**
     * Prints the whole tree recursively, so a single call yields one long nested string.
     */
    public String toString() {
        return "StatisticalInfo{overallInfo=" + this.overallInfo + ", audioInfo=" + this.audioInfo + ", videoInfo=" + this.videoInfo + ", shareInfo=" + this.shareInfo + ", phoneInfo=" + this.phoneInfo + '}';
    }
}
