/*
 * Drives the reflection helpers that native code reads, on an initialised SDK under Robolectric,
 * reaching most of them by name through JniCall. Device facts come from a shadowed
 * TelephonyManager, the display metrics and /proc/meminfo. Network facts come from a
 * ShadowConnectivityManager that addNetwork fills and networkInfos reads back per interface. Proxy
 * text comes from a temporary default ProxySelector. Each test starts with a new SDK, and tearDown
 * undoes the process-wide state the tests touch: the change listener, the default proxy selector
 * and the SDK instance.
 */
package us.zoom.reflection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.reflection.JniCall;
import us.zoom.reflection.model.PAAPDeviceEntityInfo;
import us.zoom.reflection.model.SystemNetworkInfo;
import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;

/**
 * System, device and network facts that native code reads: SystemApiReflection, DeviceReflection and
 * NetworkReflection.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemApiReflectionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved so that tearDown can put back the JVM-wide selector that proxyString replaces;
     * otherwise later tests in the same JVM would still see the test proxies.
     */
    private final ProxySelector defaultProxySelector = ProxySelector.getDefault();

    @Before
    public void setUp() {
        // Every test runs against an initialised SDK, so a failed init stops the test here rather
        // than inside a later reflection call.
        assertTrue(ZRCSDK.getInstance().init(app, new ZRCSDKSink() { }));
    }

    @After
    public void tearDown() {
        // Called after every test, including tests that never registered a listener, so a receiver
        // registered in systemNetworkInfo does not outlive its test.
        SystemApiReflection.unregisterNetworkChangeListener();
        ProxySelector.setDefault(defaultProxySelector);
        ZRCSDK.destroyInstance();
    }

    @Test
    public void paapDeviceInfo() throws IOException {
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        // "310260" is split after its first three digits, which gives the network_type
        // "mcc:310;mnc:260" checked below.
        shadowOf(tm).setNetworkOperator("310260");
        // The lower-case ISO code "us" comes back upper-cased as region_name.
        shadowOf(tm).setNetworkCountryIso("us");

        PAAPDeviceEntityInfo info = JniCall.call(SystemApiReflection.class, "GetPAAPDeviceInfo");

        assertEquals("android", info.os);
        assertEquals("US", info.region_name);
        assertEquals("mcc:310;mnc:260", info.network_type);
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        assertEquals(dm.widthPixels + "x" + dm.heightPixels, info.resolution);
        // Whole gigabytes of the kB total in /proc/meminfo, in both places native reads it.
        int gigabytes = memTotalKb() / (1024 * 1024);
        // Integer division drops the fraction: 8388608 kB / 1048576 is 8, and a total a few
        // megabytes short of 16 GB reports 15.
        assertEquals(gigabytes, info.total_RAM_gb);
        assertEquals(gigabytes, (int) JniCall.<Integer>call(DeviceReflection.class, "getTotalRAMGB"));
    }

    private static int memTotalKb() throws IOException {
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            if (line.startsWith("MemTotal:")) {
                // Every non-digit is stripped, so "MemTotal:  8388608 kB" parses as 8388608.
                return Integer.parseInt(line.replaceAll("\\D", ""));
            }
        }
        // The result is -1 when no MemTotal line exists, and dividing it above then gives 0.
        return -1;
    }

    @Test
    public void masks() {
        // A prefix length becomes a dotted mask: 20 is 8 + 8 + 4 one-bits, so the third octet is
        // 11110000, which is 240.
        assertEquals("255.255.255.0", mask(24, false));
        assertEquals("255.255.240.0", mask(20, false));
        assertEquals("255.255.255.255", mask(32, false));
        assertEquals("0.0.0.0", mask(0, false));
        // IPv6 masks come out as eight colon-separated hex groups, with no leading zeros and no
        // "::" shortening. For 70, the first four groups are full and six more bits give
        // 1111110000000000, which is fc00.
        assertEquals("ffff:ffff:ffff:ffff:0:0:0:0", mask(64, true));
        assertEquals("ffff:ffff:ffff:ffff:fc00:0:0:0", mask(70, true));
        assertEquals("0:0:0:0:0:0:0:0", mask(0, true));
    }

    private static String mask(int prefixLength, boolean isIPv6) {
        // The method is looked up by name and receives a boxed int and boolean.
        return JniCall.call(SystemApiReflection.class, "prefixLengthToMask", prefixLength, isIPv6);
    }

    /**
     * The default route is the active network; without one, the last network the change receiver saw
     * if it still has internet, else the first network that has.
     */
    @Test
    public void systemNetworkInfo() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // Dropping Robolectric's preset networks leaves only the four networks added below.
        ShadowConnectivityManager cm = shadowOf(app.getSystemService(ConnectivityManager.class));
        cm.clearAllNetworks();
        NetworkInfo cellInfo = addNetwork(cm, ConnectivityManager.TYPE_MOBILE, "rmnet0",
                NetworkCapabilities.TRANSPORT_CELLULAR, true);
        NetworkInfo wifiInfo = addNetwork(cm, ConnectivityManager.TYPE_WIFI, "wlan0",
                NetworkCapabilities.TRANSPORT_WIFI, true);
        NetworkInfo vpnInfo = addNetwork(cm, ConnectivityManager.TYPE_VPN, "tun0",
                NetworkCapabilities.TRANSPORT_VPN, false);
        // No link properties: left out.
        cm.addNetwork(ShadowNetwork.newInstance(ConnectivityManager.TYPE_BLUETOOTH), cellInfo);

        // With wlan0 active, wlan0 is the default route.
        cm.setActiveNetworkInfo(wifiInfo);
        Map<String, SystemNetworkInfo> infos = networkInfos();
        // The keys are sorted because HashMap key order is not fixed.
        assertEquals(Arrays.asList("rmnet0", "tun0", "wlan0"), Arrays.asList(infos.keySet().stream().sorted().toArray()));
        SystemNetworkInfo wifi = infos.get("wlan0");
        // Each type code follows the transport: wifi gives 2, cellular 1 and VPN 4.
        assertEquals(2, wifi.type);
        assertTrue(wifi.isDefaultRoute);
        // Loopback addresses are not reported.
        assertEquals("", wifi.interfaceAddress);
        assertEquals("", wifi.interfaceMask);
        assertEquals("", wifi.interface6Address);
        assertEquals(1, infos.get("rmnet0").type);
        assertEquals(4, infos.get("tun0").type);
        assertEquals(false, infos.get("rmnet0").isDefaultRoute);

        // Registering returns true and installs the receiver whose last-seen network drives the
        // fallback checked below.
        assertTrue(JniCall.<Boolean>call(SystemApiReflection.class, "registerNetworkChangeListener"));
        cm.setActiveNetworkInfo(vpnInfo);
        // The broadcast waits on the main looper until idle() delivers it, and the receiver then
        // records tun0 as the last network seen.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // With the default network marked inactive, the active network no longer counts as the
        // default route and the fallback applies. Here the first network with internet is rmnet0,
        // the earliest one added.
        cm.setDefaultNetworkActive(false);
        // The last network seen has no internet: the first network with internet is the default.
        assertTrue(networkInfos().get("rmnet0").isDefaultRoute);

        // The active default is restored while wlan0 becomes the next network the receiver sees.
        cm.setDefaultNetworkActive(true);
        cm.setActiveNetworkInfo(wifiInfo);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        cm.setDefaultNetworkActive(false);
        infos = networkInfos();
        // wlan0 was seen last and has internet, so it wins over rmnet0.
        assertTrue(infos.get("wlan0").isDefaultRoute);
        assertEquals(false, infos.get("rmnet0").isDefaultRoute);
    }

    /**
     * Registers a connected network with one transport, an optional INTERNET capability, and link
     * properties that name the interface and hold only a loopback /8 address. The returned
     * NetworkInfo lets a test make that network active.
     */
    private static NetworkInfo addNetwork(ShadowConnectivityManager cm, int type, String interfaceName,
                                          int transport, boolean internet) {
        Network network = ShadowNetwork.newInstance(type);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        cm.addNetwork(network, info);
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addTransportType(transport);
        if (internet) {
            shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        cm.setNetworkCapabilities(network, nc);
        LinkProperties lp = new LinkProperties();
        lp.setInterfaceName(interfaceName);
        lp.addLinkAddress(new LinkAddress(InetAddress.getLoopbackAddress(), 8));
        cm.setLinkProperties(network, lp);
        return info;
    }

    private static Map<String, SystemNetworkInfo> networkInfos() {
        List<SystemNetworkInfo> list = JniCall.call(SystemApiReflection.class, "getSystemNetworkInfo");
        Map<String, SystemNetworkInfo> byName = new HashMap<>();
        for (SystemNetworkInfo info : list) {
            // Entries are keyed by interface name, so a second entry with the same name would
            // replace the first.
            byName.put(info.interfaceName, info);
        }
        return byName;
    }

    @Test
    public void proxyString() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // createUnresolved builds the addresses without a DNS lookup.
                return Arrays.asList(
                        new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("localhost", 8080)),
                        Proxy.NO_PROXY,
                        new Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("localhost", 1080)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });

        assertEquals("http://localhost:8080;socks://localhost:1080",
                NetworkReflection.getProxyConfigsStringForUri("https://example.com/"));
        // An empty URI gives an empty string, even though the selector would return proxies.
        assertEquals("", NetworkReflection.getProxyConfigsStringForUri(""));
    }
}
