/*
 * Covers the network helpers that native code calls: formatting the proxies the default
 * ProxySelector picks for a URI, and validating and listing IP addresses. The system selector is
 * saved when the class is built and put back in tearDown, because ProxySelector.setDefault changes
 * it for the whole JVM. A private method is reached by reflection and invoked with a null receiver
 * as a static.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import us.zoom.libtools.helper.proxy.ProxyConfig;
import us.zoom.reflection.utils.NetworkReflection;

@RunWith(RobolectricTestRunner.class)
public class ZmNetworkUtilsTest {

    private final ProxySelector systemSelector = ProxySelector.getDefault();

    @After
    public void tearDown() {
        ProxySelector.setDefault(systemSelector);
    }

    /**
     * Unresolved addresses keep the host name as written, so no lookup runs and the formatted
     * string shows the name.
     */
    private static Proxy proxy(Proxy.Type type, String host, int port) {
        return new Proxy(type, InetSocketAddress.createUnresolved(host, port));
    }

    @Test
    public void describesTheProxiesTheSystemSelectsForNativeCode() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only this one host gets proxies; every other URI gets a single direct entry.
                if ("meet.example.com".equals(uri.getHost())) {
                    return Arrays.asList(proxy(Proxy.Type.HTTP, "proxy.example.com", 8080), Proxy.NO_PROXY,
                            proxy(Proxy.Type.SOCKS, "socks.example.com", 1080));
                }
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });

        assertEquals("http://proxy.example.com:8080;socks://socks.example.com:1080",
                NetworkReflection.getProxyConfigsStringForUri("https://meet.example.com/j/1"));
        // A direct-only answer, a null URI and an unparsable one all give an empty string, as does
        // a ProxyConfig built from null.
        assertEquals("", NetworkReflection.getProxyConfigsStringForUri("https://other.example.com/"));
        assertEquals("", NetworkReflection.getProxyConfigsStringForUri(null));
        assertEquals("", NetworkReflection.getProxyConfigsStringForUri("not a uri"));
        assertEquals("", new ProxyConfig(null).toString());
    }

    @Test
    public void ipv6LiteralsAndLocalAddresses() throws ReflectiveOperationException {
        Method isValidIpv6Address = NetworkReflection.class.getDeclaredMethod("isValidIpv6Address", String.class);
        isValidIpv6Address.setAccessible(true);
        assertEquals(true, isValidIpv6Address.invoke(null, "::1"));
        assertEquals(true, isValidIpv6Address.invoke(null, "0:0:0:0:0:0:0:1"));
        // Only bare literals pass: brackets, IPv4, a host name and null are all rejected.
        assertEquals(false, isValidIpv6Address.invoke(null, "[::1]"));
        assertEquals(false, isValidIpv6Address.invoke(null, "127.0.0.1"));
        assertEquals(false, isValidIpv6Address.invoke(null, "localhost"));
        assertEquals(false, isValidIpv6Address.invoke(null, (Object) null));

        // Each listed address must be non-loopback with no zone suffix, and either dotted IPv4 or
        // valid IPv6. An empty list passes without checking anything.
        for (String address : ZmNetworkUtils.getIpv4Ipv6Address()) {
            assertFalse(address, address.equals("127.0.0.1") || address.equals("::1") || address.contains("%"));
            assertTrue(address, address.contains(".") || ZmNetworkUtils.isValidIPv6(address));
        }
    }
}
