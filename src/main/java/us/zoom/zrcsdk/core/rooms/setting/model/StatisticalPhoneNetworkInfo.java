/*
 * Holds one direction of a phone peer's media figures: packet count, frequency, packet loss and
 * its maximum, jitter, bandwidth and codec name. StatisticalPhonePeerInfo keeps two of these, one
 * for sending and one for receiving, and prints both inside its own toString.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class StatisticalPhoneNetworkInfo {
    private int packetsNumber = 0;
    private int frequency = 0;
    /**
     * Current and maximum loss are set independently; nothing here ensures that packetLossMax is
     * at least packetLoss.
     */
    private float packetLoss = 0f;
    private float packetLossMax = 0f;
    private int jitter = 0;
    private float bandwidth = 0f;
    private String codec = "";

    public int getPacketsNumber() {
        return packetsNumber;
    }

    public int getFrequency() {
        return frequency;
    }

    public float getPacketLoss() {
        return packetLoss;
    }

    public float getPacketLossMax() {
        return packetLossMax;
    }

    public int getJitter() {
        return jitter;
    }

    public float getBandwidth() {
        return bandwidth;
    }

    public String getCodec() {
        return codec;
    }

    public void setPacketsNumber(int packetsNumber) {
        this.packetsNumber = packetsNumber;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setPacketLoss(float packetLoss) {
        this.packetLoss = packetLoss;
    }

    public void setPacketLossMax(float packetLossMax) {
        this.packetLossMax = packetLossMax;
    }

    public void setJitter(int jitter) {
        this.jitter = jitter;
    }

    public void setBandwidth(float bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setCodec(String codec) {
        // Codec is the only string field, and null becomes empty so that toString prints codec=''
        // rather than codec='null'.
        this.codec = codec != null ? codec : "";
    }

    @Override
    public String toString() {
        return "StatisticalPhoneNetworkInfo{" +
                "packetsNumber=" + packetsNumber +
                ", frequency=" + frequency +
                ", packetLoss=" + packetLoss +
                ", packetLossMax=" + packetLossMax +
                ", jitter=" + jitter +
                ", bandwidth=" + bandwidth +
                ", codec='" + codec + '\'' +
                '}';
    }
}
