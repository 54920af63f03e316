/*
 * Answers network questions from the platform's own view: local addresses from NetworkInterface,
 * proxies from the default ProxySelector, and IPv6 literals through Guava's InetAddresses.
 * getIpv4Ipv6Address relies on getNetAdaptorInfos, which builds one NetAdaptorInfo for each
 * interface that is up and not loopback, holding at most one IPv4 and one IPv6 address.
 * getIpv4Ipv6Address then filters those and flattens them into one list. Errors are logged, and
 * the caller gets what was gathered before the error, so a partial list or a partial string is
 * possible.
 */
package us.zoom.libtools.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.net.InetAddresses;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.helper.proxy.ProxyConfig;

public class ZmNetworkUtils {
    private static final String TAG = "ZmNetworkUtils";

    /**
     * The IPv4 and IPv6 addresses of every network interface that is up and not loopback: per
     * interface its IPv4 address, then its IPv6 address (a global one before a link-local one),
     * each left out when absent.
     */
    @NonNull
    public static List<String> getIpv4Ipv6Address() {
        List<String> result = new ArrayList<>();
        for (NetAdaptorInfo info : getNetAdaptorInfos()) {
            // Only infos that pass isValid add anything.
            if (!info.isValid()) {
                continue;
            }
            if (!info.ipv4Addr.isEmpty() && !"0.0.0.0".equals(info.ipv4Addr)) {
                result.add(info.ipv4Addr);
            }
            if (!info.ipv6Addr.isEmpty()) {
                result.add(info.ipv6Addr);
            }
        }
        return result;
    }

    @NonNull
    private static List<NetAdaptorInfo> getNetAdaptorInfos() {
        List<NetAdaptorInfo> infos = new ArrayList<>();
        try {
            // getNetworkInterfaces can return null when there are no interfaces. Collections.list
            // then throws, and the catch gives an empty list.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // isUp and isLoopback can throw SocketException, and because the try is outside
                // the loop, one failing interface ends the whole scan while the interfaces read
                // before it are kept.
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                NetAdaptorInfo info = new NetAdaptorInfo();
                info.name = ni.getName();
                info.isUp = true;
                // Records whether the kept IPv6 address is link-local, so that a later global
                // address can replace it.
                boolean ipv6IsLinkLocal = false;
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    String host = address.getHostAddress();
                    if (host == null) {
                        continue;
                    }
                    if (address instanceof Inet4Address) {
                        // Only the first IPv4 address of an interface is kept.
                        if (info.ipv4Addr.isEmpty()) {
                            info.ipv4Addr = host;
                        }
                    } else if (address instanceof Inet6Address) {
                        // The scope ("%wlan0") is not part of the address.
                        int scope = host.indexOf('%');
                        if (scope >= 0) {
                            host = host.substring(0, scope);
                        }
                        // The first global address wins; a link-local one only fills an empty slot.
                        if (info.ipv6Addr.isEmpty() || (ipv6IsLinkLocal && !address.isLinkLocalAddress())) {
                            // Example: fe80::1 followed by 2001:db8::2 fills the slot with the
                            // link-local address and sets the flag, and then the global address
                            // replaces it and clears the flag. In the reverse order the link-local
                            // address is skipped.
                            info.ipv6Addr = host;
                            ipv6IsLinkLocal = address.isLinkLocalAddress();
                        }
                    }
                }
                // The info is added even when it has no address, and in that case
                // getIpv4Ipv6Address adds nothing for it.
                infos.add(info);
            }
        } catch (Exception e) {
            ZMLog.w(TAG, e, "getNetAdaptorInfos failed");
        }
        return infos;
    }

    /**
     * The proxies the system selects for the uri, each as ProxyConfig writes it (e.g.
     * "http://proxy.example.com:8080"), joined with ';'. Direct connections are left out, so ""
     * means no proxy. The context is not needed: the system ProxySelector follows the settings.
     */
    @NonNull
    public static String getProxyConfigsStringForUri(@Nullable Context context, @Nullable String uri) {
        if (ZmStringUtils.isEmptyOrNull(uri)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            ProxySelector selector = ProxySelector.getDefault();
            if (selector == null) {
                return "";
            }
            // A malformed uri makes new URI throw, which ends in the catch with "".
            List<Proxy> proxies = selector.select(new URI(uri));
            if (proxies == null) {
                return "";
            }
            for (Proxy proxy : proxies) {
                String config = new ProxyConfig(proxy).toString();
                // An empty text from ProxyConfig is skipped, so it adds no stray ';'.
                if (config.isEmpty()) {
                    continue;
                }
                // The separator goes only between entries: two proxies give "a;b" and one gives
                // "a".
                if (sb.length() > 0) {
                    sb.append(';');
                }
                sb.append(config);
            }
        } catch (Exception e) {
            ZMLog.w(TAG, e, "getProxyConfigsStringForUri failed, uri=%s", uri);
        }
        return sb.toString();
    }

    /**
     * True for an IPv6 address literal such as "2001:db8::1" or "fe80::1%wlan0", without brackets.
     * Host names and IPv4 addresses give false; no lookup is made.
     */
    public static boolean isValidIPv6(@Nullable String address) {
        // The ':' check comes first because isInetAddress also accepts IPv4 text, which has no
        // colon, so IPv4 gives false here.
        return address != null && address.indexOf(':') >= 0 && InetAddresses.isInetAddress(address);
    }
}
