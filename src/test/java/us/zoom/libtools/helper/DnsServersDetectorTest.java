/*
 * Checks DnsServersDetector.getServers against networks registered on Robolectric's
 * ShadowConnectivityManager. dns() builds LinkProperties holding the given addresses. The first
 * test gives the active network and a second connected Wi-Fi network overlapping server lists. It
 * expects the active network's servers first and the other network's after, with each address
 * listed once. The second test expects null when no network reports any servers.
 */
package us.zoom.libtools.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

@RunWith(RobolectricTestRunner.class)
public class DnsServersDetectorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);

    private static LinkProperties dns(String... servers) throws UnknownHostException {
        LinkProperties lp = new LinkProperties();
        for (String server : servers) {
            lp.addDnsServer(InetAddress.getByName(server));
        }
        return lp;
    }

    @Test
    public void theActiveNetworksServersComeFirstWithoutDuplicates() throws UnknownHostException {
        ShadowConnectivityManager shadow = shadowOf(cm);
        Network other = ShadowNetwork.newInstance(7);
        shadow.addNetwork(other, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadow.setLinkProperties(other, dns("127.0.0.1", "127.0.0.53"));
        shadow.setLinkProperties(cm.getActiveNetwork(), dns("127.0.0.53", "::1"));

        assertArrayEquals(new String[]{"127.0.0.53", "0:0:0:0:0:0:0:1", "127.0.0.1"},
                new DnsServersDetector(app).getServers());
    }

    @Test
    public void noServersGiveNull() {
        // No network reports servers, and this machine has no net.dns* properties to fall back on.
        assertNull(new DnsServersDetector(app).getServers());
    }
}
