/*
 * One media stream's statistics: network status for sending and for receiving, both of the same
 * type, plus a quality block. The constructor fills all three, and each setter replaces null with
 * a fresh default. Callers can therefore read a nested value such as
 * getNetworkReceivingStatus().getJitter() without null checks; on a new object that read gives 0.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class StatisticalMediaInfo {
    private StatisticalNetWorkStatusInfo networkSendingStatus;
    private StatisticalNetWorkStatusInfo networkReceivingStatus;
    /**
     * Each media object carries a full QualityStatisticalInfo with audio, video and share parts,
     * whichever stream it describes.
     */
    private QualityStatisticalInfo qualityStatisticalInfo;

    public StatisticalMediaInfo() {
        this.networkSendingStatus = new StatisticalNetWorkStatusInfo();
        this.networkReceivingStatus = new StatisticalNetWorkStatusInfo();
        this.qualityStatisticalInfo = new QualityStatisticalInfo();
    }

    public StatisticalNetWorkStatusInfo getNetworkSendingStatus() {
        return this.networkSendingStatus;
    }

    public StatisticalNetWorkStatusInfo getNetworkReceivingStatus() {
        return this.networkReceivingStatus;
    }

    public QualityStatisticalInfo getQualityStatisticalInfo() {
        return this.qualityStatisticalInfo;
    }

    public void setNetworkSendingStatus(StatisticalNetWorkStatusInfo networkSendingStatus) {
        this.networkSendingStatus = networkSendingStatus != null ? networkSendingStatus : new StatisticalNetWorkStatusInfo();
    }

    public void setNetworkReceivingStatus(StatisticalNetWorkStatusInfo networkReceivingStatus) {
        this.networkReceivingStatus = networkReceivingStatus != null ? networkReceivingStatus : new StatisticalNetWorkStatusInfo();
    }

    public void setQualityStatisticalInfo(QualityStatisticalInfo qualityStatisticalInfo) {
        this.qualityStatisticalInfo = qualityStatisticalInfo != null ? qualityStatisticalInfo : new QualityStatisticalInfo();
    }

    /**
     * Nests the two status strings and the quality string, in that order.
     */
    public String toString() {
        return "StatisticalMediaInfo{networkSendingStatus=" + this.networkSendingStatus + ", networkReceivingStatus=" + this.networkReceivingStatus + ", qualityStatisticalInfo=" + this.qualityStatisticalInfo + '}';
    }
}
