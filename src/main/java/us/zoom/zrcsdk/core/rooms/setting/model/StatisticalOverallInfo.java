/*
 * Holds one snapshot of device resource and connection figures: CPU core count, frequency and
 * usage, memory size and usage, network and connection type codes, and three text fields. Values
 * arrive only through the setters and are read back unchanged through the matching getters.
 * Nothing is derived or cross-checked between fields, so the only rule the class keeps is that its
 * strings are never null. toString prints every field for logging.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class StatisticalOverallInfo {
    // Network type
    public static final int NETWORK_TYPE_UNKNOWN = -1;
    /**
     * setNetworkType does not check its argument against these codes, so an int outside -1..3 is
     * stored and returned as is.
     */
    public static final int NETWORK_TYPE_WIRED = 0;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_PPP = 2;
    public static final int NETWORK_TYPE_3G = 3;

    // Connection type
    public static final int CONNECTION_TYPE_UNKNOWN = -1;
    /**
     * As with the network codes, setNetWorkConnectionType takes any int, so a value other than -1,
     * 0 or 1 passes through unchanged.
     */
    public static final int CONNECTION_TYPE_DIRECT = 0;
    public static final int CONNECTION_TYPE_CLOUD = 1;

    /**
     * Every numeric field starts at zero, so a snapshot whose setters were never called reads as
     * zero usage rather than unknown. Only the two type fields start at their UNKNOWN code of -1.
     */
    private int cpuCoreNumber = 0;
    /**
     * This is the only float figure, and toString prints it with Float's default formatting, so
     * 2.4f shows as 2.4.
     */
    private float cpuFrequency = 0f;
    private int cpuZRUsage = 0; // zoom rooms CPU usage
    private int cpuOverallUsage = 0; // system-wide CPU usage
    private int memorySize = 0;
    private int memoryZRUsage = 0; // zoom rooms memory usage
    private int memoryOverallUsage = 0; // system-wide memory usage
    private int networkType = NETWORK_TYPE_UNKNOWN;
    /**
     * The three string fields start empty and their setters map null to the empty string, so the
     * getters never return null and toString never prints 'null' for them.
     */
    private String proxy = "";
    private int netWorkConnectionType = CONNECTION_TYPE_UNKNOWN;
    private String dataCenterRegionMessage = "";
    private String encryption = "";

    public int getCpuCoreNumber() {
        return cpuCoreNumber;
    }

    public float getCpuFrequency() {
        return cpuFrequency;
    }

    public int getCpuZRUsage() {
        return cpuZRUsage;
    }

    public int getCpuOverallUsage() {
        return cpuOverallUsage;
    }

    public int getMemorySize() {
        return memorySize;
    }

    public int getMemoryZRUsage() {
        return memoryZRUsage;
    }

    public int getMemoryOverallUsage() {
        return memoryOverallUsage;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getProxy() {
        return proxy;
    }

    public int getNetWorkConnectionType() {
        return netWorkConnectionType;
    }

    public String getDataCenterRegionMessage() {
        return dataCenterRegionMessage;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setCpuCoreNumber(int cpuCoreNumber) {
        this.cpuCoreNumber = cpuCoreNumber;
    }

    public void setCpuFrequency(float cpuFrequency) {
        this.cpuFrequency = cpuFrequency;
    }

    public void setCpuZRUsage(int cpuZRUsage) {
        this.cpuZRUsage = cpuZRUsage;
    }

    public void setCpuOverallUsage(int cpuOverallUsage) {
        this.cpuOverallUsage = cpuOverallUsage;
    }

    public void setMemorySize(int memorySize) {
        this.memorySize = memorySize;
    }

    public void setMemoryZRUsage(int memoryZRUsage) {
        this.memoryZRUsage = memoryZRUsage;
    }

    public void setMemoryOverallUsage(int memoryOverallUsage) {
        this.memoryOverallUsage = memoryOverallUsage;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy != null ? proxy : "";
    }

    public void setNetWorkConnectionType(int netWorkConnectionType) {
        this.netWorkConnectionType = netWorkConnectionType;
    }

    public void setDataCenterRegionMessage(String dataCenterRegionMessage) {
        this.dataCenterRegionMessage = dataCenterRegionMessage != null ? dataCenterRegionMessage : "";
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption != null ? encryption : "";
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes so an empty value still shows, as in proxy='',
        // while numbers print bare.
        return "StatisticalOverallInfo{" +
                "cpuCoreNumber=" + cpuCoreNumber +
                ", cpuFrequency=" + cpuFrequency +
                ", cpuZRUsage=" + cpuZRUsage +
                ", cpuOverallUsage=" + cpuOverallUsage +
                ", memorySize=" + memorySize +
                ", memoryZRUsage=" + memoryZRUsage +
                ", memoryOverallUsage=" + memoryOverallUsage +
                ", networkType=" + networkType +
                ", proxy='" + proxy + '\'' +
                ", netWorkConnectionType=" + netWorkConnectionType +
                ", dataCenterRegionMessage='" + dataCenterRegionMessage + '\'' +
                ", encryption='" + encryption + '\'' +
                '}';
    }
}
