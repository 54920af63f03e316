/*
 * Groups the audio, video and share quality objects into one holder. The constructor fills all
 * three, and every setter swaps null for a fresh default object, so the getters never return null
 * and callers can chain straight into them. setAudio, setVideo and setShare only forward to the
 * longer-named setters, so both spellings follow one null rule.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class QualityStatisticalInfo {
    private QualityStatisticalAudio audioStatisticalInfo;
    private QualityStatisticalVideo videoStatisticalInfo;
    private QualityStatisticalShare shareStatisticalInfo;

    public QualityStatisticalInfo() {
        this.audioStatisticalInfo = new QualityStatisticalAudio();
        this.videoStatisticalInfo = new QualityStatisticalVideo();
        this.shareStatisticalInfo = new QualityStatisticalShare();
    }

    public QualityStatisticalAudio getAudioStatisticalInfo() {
        return this.audioStatisticalInfo;
    }

    public QualityStatisticalVideo getVideoStatisticalInfo() {
        return this.videoStatisticalInfo;
    }

    public QualityStatisticalShare getShareStatisticalInfo() {
        return this.shareStatisticalInfo;
    }

    /**
     * The passed object is stored by reference, so changes the caller makes to it afterwards are
     * seen through this holder.
     */
    public void setAudioStatisticalInfo(QualityStatisticalAudio audioStatisticalInfo) {
        this.audioStatisticalInfo = audioStatisticalInfo != null ? audioStatisticalInfo : new QualityStatisticalAudio();
    }

    public void setVideoStatisticalInfo(QualityStatisticalVideo videoStatisticalInfo) {
        this.videoStatisticalInfo = videoStatisticalInfo != null ? videoStatisticalInfo : new QualityStatisticalVideo();
    }

    public void setShareStatisticalInfo(QualityStatisticalShare shareStatisticalInfo) {
        this.shareStatisticalInfo = shareStatisticalInfo != null ? shareStatisticalInfo : new QualityStatisticalShare();
    }

    /**
     * Short alias that routes through setAudioStatisticalInfo; keeping it delegating means the
     * null-to-default rule lives in one place.
     */
    public void setAudio(QualityStatisticalAudio audio) {
        this.setAudioStatisticalInfo(audio);
    }

    public void setVideo(QualityStatisticalVideo video) {
        this.setVideoStatisticalInfo(video);
    }

    public void setShare(QualityStatisticalShare share) {
        this.setShareStatisticalInfo(share);
    }

    /**
     * Nests each part's own toString, so the output contains three inner brace groups, one per
     * media kind.
     */
    public String toString() {
        return "QualityStatisticalInfo{audioStatisticalInfo=" + this.audioStatisticalInfo + ", videoStatisticalInfo=" + this.videoStatisticalInfo + ", shareStatisticalInfo=" + this.shareStatisticalInfo + '}';
    }
}
