/*
 * Holds an update type code with adapter and ip strings; the string setters turn null into empty,
 * and toString prints only their lengths.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class NetworkAdapterInfo {

    public final static int UPDATE_TYPE_NONE = -1;
    public final static int UPDATE_TYPE_DANTE = 0;
    public final static int UPDATE_TYPE_NRC = 1;

    /**
     * Starts at UPDATE_TYPE_NONE (-1); setUpdateType accepts any int, not just the three
     * constants.
     */
    private int updateType = UPDATE_TYPE_NONE;
    private String adapter = "";
    private String ip = "";

    public NetworkAdapterInfo() {
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getAdapter() {
        return adapter;
    }

    public String getIp() {
        return ip;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setAdapter(String adapter) {
        this.adapter = (adapter != null ? adapter : "");
    }

    public void setIp(String ip) {
        this.ip = (ip != null ? ip : "");
    }

    @Override
    public String toString() {
        // An adapter of "eth0" prints as adapter=[len=4], so neither the adapter name nor the ip
        // value itself appears in the output.
        return "NetworkAdapterInfo{" +
                "updateType=" + updateType +
                ", adapter=[len=" + adapter.length() +
                "], ip=[len=" + ip.length() + "]" +
                '}';
    }
}
