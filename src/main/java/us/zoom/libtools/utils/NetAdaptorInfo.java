/*
 * Holds the state of one network interface: its type, its up and running flags, its name, its IPv4
 * and IPv6 addresses with their netmasks, and its hardware address. All fields are public and
 * mutable. The string fields start empty rather than null. The class tests whether an address is
 * usable and renders every field as text.
 */
package us.zoom.libtools.utils;

import androidx.annotation.NonNull;

public class NetAdaptorInfo {
    public int type = 5; // NetAdaptorInfo Type
    public boolean isUp = false;
    public boolean isRunning = false;

    @NonNull
    public String name = ""; // Interface name

    @NonNull
    public String ipv4Addr = ""; // IPV4 Address
    @NonNull
    public String netMaskV4 = ""; // NetMask of IPV4

    @NonNull
    public String ipv6Addr = ""; // IPV6 Address
    @NonNull
    public String netMaskV6 = ""; // NetMask of IPV6

    @NonNull
    public String hwAddr = ""; // Mac Address

    public NetAdaptorInfo() {
    }

    /**
     * Stores each argument as given, with no checks or normalization.
     */
    public NetAdaptorInfo(
            int type, boolean isUp, boolean isRunning, @NonNull String name,
            @NonNull String ipv4Addr, @NonNull String netMaskV4,
            @NonNull String ipv6Addr, @NonNull String netMaskV6,
            @NonNull String hwAddr) {
        this.type = type;
        this.isUp = isUp;
        this.isRunning = isRunning;
        this.name = name;
        this.ipv4Addr = ipv4Addr;
        this.netMaskV4 = netMaskV4;
        this.ipv6Addr = ipv6Addr;
        this.netMaskV6 = netMaskV6;
        this.hwAddr = hwAddr;
    }

    public boolean isValid() {
        return !ZmStringUtils.isEmptyOrNull(ipv4Addr) && !"0.0.0.0".equals(ipv4Addr)
                || !ZmStringUtils.isEmptyOrNull(ipv6Addr);
    }

    @NonNull
    @Override
    public String toString() {
        return "NetAdaptorInfo{" +
                "type=" + type +
                ", isUp=" + isUp +
                ", isRunning=" + isRunning +
                ", name='" + name + '\'' +
                ", ipv4Addr='" + ipv4Addr + '\'' +
                ", netMaskV4='" + netMaskV4 + '\'' +
                ", ipv6Addr='" + ipv6Addr + '\'' +
                ", netMaskV6='" + netMaskV6 + '\'' +
                ", hwAddr='" + hwAddr + '\'' +
                '}';
    }
}
