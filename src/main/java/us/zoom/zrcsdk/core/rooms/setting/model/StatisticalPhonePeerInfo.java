/*
 * Records one peer of a phone call: its number, local and remote address and port, network delay,
 * and a StatisticalPhoneNetworkInfo for each of the sending and receiving directions. Both nested
 * records start as fresh empty objects, and their setters replace null with a new one. Callers can
 * therefore read getNetworkSendingStatus().getJitter() without a null check. toString masks the
 * identifying fields so the record can be logged.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class StatisticalPhonePeerInfo {
    private String peerNumber = "";
    private String localIp = "";
    private int localPort = 0;
    private String remoteIp = "";
    private int remotePort = 0;
    private int networkDelay = 0;
    /**
     * Each instance owns its own pair of nested records, and the getters return them directly, so
     * changing a returned record changes this peer.
     */
    private StatisticalPhoneNetworkInfo networkSendingStatus = new StatisticalPhoneNetworkInfo();
    private StatisticalPhoneNetworkInfo networkReceivingStatus = new StatisticalPhoneNetworkInfo();

    public String getPeerNumber() {
        return peerNumber;
    }

    public String getLocalIp() {
        return localIp;
    }

    public int getLocalPort() {
        return localPort;
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public int getNetworkDelay() {
        return networkDelay;
    }

    public StatisticalPhoneNetworkInfo getNetworkSendingStatus() {
        return networkSendingStatus;
    }

    public StatisticalPhoneNetworkInfo getNetworkReceivingStatus() {
        return networkReceivingStatus;
    }

    public void setPeerNumber(String peerNumber) {
        this.peerNumber = peerNumber != null ? peerNumber : "";
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp != null ? localIp : "";
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp != null ? remoteIp : "";
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public void setNetworkDelay(int networkDelay) {
        this.networkDelay = networkDelay;
    }

    public void setNetworkSendingStatus(StatisticalPhoneNetworkInfo networkSendingStatus) {
        this.networkSendingStatus = networkSendingStatus != null ? networkSendingStatus :
                new StatisticalPhoneNetworkInfo();
    }

    public void setNetworkReceivingStatus(StatisticalPhoneNetworkInfo networkReceivingStatus) {
        this.networkReceivingStatus = networkReceivingStatus != null ? networkReceivingStatus :
                new StatisticalPhoneNetworkInfo();
    }

    @Override
    public String toString() {
        // Only the lengths of the number and addresses are printed, and both ports become
        // [hidden]; for example, a peerNumber of "12345" appears as [len=5]. length() cannot meet
        // null here because the field initialisers and setters keep these strings non-null.
        return "StatisticalPhonePeerInfo{" +
                "peerNumber=" + "[len=" + peerNumber.length() + "]" +
                ", localIp=" + "[len=" + localIp.length() + "]" +
                ", localPort=" + "[hidden]" +
                ", remoteIp=" + "[len=" + remoteIp.length() + "]" +
                ", remotePort=" + "[hidden]" +
                ", networkDelay=" + networkDelay +
                ", networkSendingStatus=" + networkSendingStatus +
                ", networkReceivingStatus=" + networkReceivingStatus +
                '}';
    }
}
