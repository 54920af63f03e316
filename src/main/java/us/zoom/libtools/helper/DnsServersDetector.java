/*
 * Collects DNS server addresses into an insertion-ordered set, so duplicates drop out and the
 * active network's servers stay first. getServers asks ConnectivityManager first and reads system
 * properties only when that gives nothing. It returns null rather than an empty array when both
 * sources fail.
 */
package us.zoom.libtools.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.InetAddress;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmRomUtils;
import us.zoom.libtools.utils.ZmStringUtils;

/**
 * Finds the DNS servers the device uses. The link properties of the networks come first: the
 * active network's servers, then those of every other network. When the networks give none, the
 * "net.dns1" to "net.dns4" system properties are read, which older releases fill in.
 */
public class DnsServersDetector {
    private static final String TAG = "DnsServersDetector";

    /**
     * Read in this order, so net.dns1 comes first in the result.
     */
    private static final String[] DNS_SERVER_PROPERTIES = {"net.dns1", "net.dns2", "net.dns3", "net.dns4"};

    @NonNull
    private final Context mContext;

    public DnsServersDetector(@NonNull Context context) {
        mContext = context;
    }

    /**
     * The addresses of the DNS servers in text form, without duplicates, or null when none are
     * found.
     */
    @Nullable
    public String[] getServers() {
        // The two sources are never merged: any server found on the networks hides the properties.
        Set<String> servers = getServersByConnectivityManager();
        if (servers.isEmpty()) {
            servers = getServersBySystemProperties();
        }
        if (servers.isEmpty()) {
            ZMLog.w(TAG, "getServers: no DNS server found");
            return null;
        }
        // The array keeps the set's order. For example, active network A, then another network
        // with B and A, gives [A, B].
        return servers.toArray(new String[0]);
    }

    @NonNull
    private Set<String> getServersByConnectivityManager() {
        Set<String> servers = new LinkedHashSet<>();
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return servers;
            }
            // Read before the other networks so its servers lead the set.
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                addServers(servers, cm.getLinkProperties(activeNetwork));
            }
            for (Network network : cm.getAllNetworks()) {
                // The active network is skipped here because its servers were already added.
                if (network != null && !network.equals(activeNetwork)) {
                    addServers(servers, cm.getLinkProperties(network));
                }
            }
        } catch (Exception e) {
            // e.g. a SecurityException without ACCESS_NETWORK_STATE.
            ZMLog.w(TAG, e, "getServersByConnectivityManager failed");
        }
        return servers;
    }

    private static void addServers(@NonNull Set<String> servers, @Nullable LinkProperties lp) {
        if (lp == null) {
            return;
        }
        // getDnsServers lists the servers of this link and may be empty.
        List<InetAddress> dnsServers = lp.getDnsServers();
        for (InetAddress address : dnsServers) {
            if (address != null && address.getHostAddress() != null) {
                servers.add(address.getHostAddress());
            }
        }
    }

    @NonNull
    private static Set<String> getServersBySystemProperties() {
        Set<String> servers = new LinkedHashSet<>();
        for (String property : DNS_SERVER_PROPERTIES) {
            String value = ZmRomUtils.getProperty(property);
            // Values that isEmptyOrSpace accepts are skipped. The rest are trimmed, so the same
            // address with surrounding spaces counts once.
            if (!ZmStringUtils.isEmptyOrSpace(value)) {
                servers.add(value.trim());
            }
        }
        return servers;
    }
}
