/*
 * Mutable description of one network interface: a type code, its name, IPv4 and IPv6 address and
 * mask strings, and a default-route flag, all printed by toString.
 */
package us.zoom.reflection.model;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class SystemNetworkInfo {
    public int type;
    @Nullable
    public String interfaceName = "";
    @Nullable
    public String interfaceAddress = "";
    @Nullable
    public String interface6Address = "";
    @Nullable
    public String interfaceMask = "";
    @Nullable
    public String interface6Mask = "";
    public boolean isDefaultRoute;      //The current network route is the default route

    @Override
    public String toString() {
        return "SystemNetworkInfo{" +
                "type=" + type +
                ", interfaceName='" + interfaceName + '\'' +
                ", interfaceAddress='" + interfaceAddress + '\'' +
                ", interface6Address='" + interface6Address + '\'' +
                ", interfaceMask='" + interfaceMask + '\'' +
                ", interface6Mask='" + interface6Mask + '\'' +
                ", isDefaultRoute=" + isDefaultRoute +
                '}';
    }
}
