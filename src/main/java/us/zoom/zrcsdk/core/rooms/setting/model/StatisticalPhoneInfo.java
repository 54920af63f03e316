/*
 * Describes one phone registration: an id, a server address and port, two network text fields, and
 * a list of per-peer StatisticalPhonePeerInfo records. Setters replace null with an empty string
 * or a new empty list. Readers can therefore iterate phonePeers and read the strings without null
 * checks.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

import java.util.ArrayList;
import java.util.List;

public class StatisticalPhoneInfo {
    private String registerId = "";
    private String registerServerIp = "";
    private int registerServerPort = 0;
    private String networkSwitch = "";
    private String localNetworkInterface = "";
    /**
     * getPhonePeers returns this list itself, and setPhonePeers keeps the caller's list object.
     * Adding to either reference changes this record's contents.
     */
    private List<StatisticalPhonePeerInfo> phonePeers = new ArrayList<>();

    public String getRegisterId() {
        return registerId;
    }

    public String getRegisterServerIp() {
        return registerServerIp;
    }

    public int getRegisterServerPort() {
        return registerServerPort;
    }

    public String getNetworkSwitch() {
        return networkSwitch;
    }

    public String getLocalNetworkInterface() {
        return localNetworkInterface;
    }

    public List<StatisticalPhonePeerInfo> getPhonePeers() {
        return phonePeers;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId != null ? registerId : "";
    }

    public void setRegisterServerIp(String registerServerIp) {
        this.registerServerIp = registerServerIp != null ? registerServerIp : "";
    }

    public void setRegisterServerPort(int registerServerPort) {
        this.registerServerPort = registerServerPort;
    }

    public void setNetworkSwitch(String networkSwitch) {
        this.networkSwitch = networkSwitch != null ? networkSwitch : "";
    }

    public void setLocalNetworkInterface(String localNetworkInterface) {
        this.localNetworkInterface = localNetworkInterface != null ? localNetworkInterface : "";
    }

    public void setPhonePeers(List<StatisticalPhonePeerInfo> phonePeers) {
        // A null list is replaced by a fresh ArrayList rather than kept, so the field is never
        // null after construction or after any set call.
        this.phonePeers = phonePeers != null ? phonePeers : new ArrayList<>();
    }

    @Override
    public String toString() {
        // The peer list is printed through its own toString, which for an ArrayList calls
        // StatisticalPhonePeerInfo.toString on each element, so peer numbers, addresses and ports
        // appear there in masked form.
        return "StatisticalPhoneInfo{" +
                "registerId='" + registerId + '\'' +
                ", registerServerIp='" + registerServerIp + '\'' +
                ", registerServerPort=" + registerServerPort +
                ", networkSwitch='" + networkSwitch + '\'' +
                ", localNetworkInterface='" + localNetworkInterface + '\'' +
                ", phonePeers=" + phonePeers +
                '}';
    }
}
