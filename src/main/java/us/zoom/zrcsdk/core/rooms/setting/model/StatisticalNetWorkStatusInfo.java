/*
 * Five int network figures for one direction of a stream: average and maximum loss ratio,
 * round-trip time, jitter and rate. All start at zero, and every setter stores its value
 * unchecked, so nothing keeps avgLossRatio at or below maxLossRatio.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class StatisticalNetWorkStatusInfo {
    private int avgLossRatio;
    private int maxLossRatio;
    private int rtt;
    private int jitter;
    private int rate;

    public StatisticalNetWorkStatusInfo() {
        this.avgLossRatio = 0;
        this.maxLossRatio = 0;
        this.rtt = 0;
        this.jitter = 0;
        this.rate = 0;
    }

    public int getAvgLossRatio() {
        return this.avgLossRatio;
    }

    public int getMaxLossRatio() {
        return this.maxLossRatio;
    }

    public int getRtt() {
        return this.rtt;
    }

    public int getJitter() {
        return this.jitter;
    }

    public int getRate() {
        return this.rate;
    }

    public void setAvgLossRatio(int avgLossRatio) {
        this.avgLossRatio = avgLossRatio;
    }

    public void setMaxLossRatio(int maxLossRatio) {
        this.maxLossRatio = maxLossRatio;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    public void setJitter(int jitter) {
        this.jitter = jitter;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    /**
     * Prints all five values in declaration order, so a new object gives avgLossRatio=0 through
     * rate=0.
     */
    public String toString() {
        return "StatisticalNetWorkStatusInfo{avgLossRatio=" + this.avgLossRatio + ", maxLossRatio=" + this.maxLossRatio + ", rtt=" + this.rtt + ", jitter=" + this.jitter + ", rate=" + this.rate + '}';
    }
}
