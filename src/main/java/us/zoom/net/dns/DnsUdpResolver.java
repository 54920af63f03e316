/*
 * Sends each DNS query as a single UDP datagram to port 53 of a server and wraps the reply in a
 * DnsResponse.
 */
package us.zoom.net.dns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.List;

public class DnsUdpResolver extends DnsResolver {
    private final     int    UDP_PORT = 53;
    private static final String TAG = "DnsUdpResolver";
    private static final SecureRandom RANDOM = new SecureRandom();

    public DnsUdpResolver(@NonNull String server) {
        this(new String[]{server});
    }

    public DnsUdpResolver(String[] servers) {
        super(servers);
    }

    DnsUdpResolver(List<String> servers) {
        super(servers);
    }

    @Override
    @Nullable
    protected DnsResponse request(@NonNull String server, @NonNull String domain, int type) {
        // A random value from 0 to 65535 is cast to short, so 40000 becomes -25536, yet the same
        // 16 bits reach the wire.
        short requestId = (short) RANDOM.nextInt(65536);
        DnsRequest dnsRequest = new DnsRequest(requestId, domain, type);
        byte[] request = dnsRequest.getUDP();

        DnsResponse dnsResponse = null;
        DatagramSocket socket = null;
        try {
            InetAddress addr = InetAddress.getByName(server);
            socket = new DatagramSocket();
            DatagramPacket dp = new DatagramPacket(request, request.length, addr, UDP_PORT);

            // The timeout in seconds becomes milliseconds, so the default of 10 waits 10000 ms on
            // receive.
            socket.setSoTimeout(this.timeout * 1000);
            socket.send(dp);

            // The reply buffer holds 2048 bytes; the socket discards anything in a longer datagram
            // past that length.
            dp = new DatagramPacket(new byte[2048], 2048);
            socket.receive(dp);

            dnsResponse = new DnsResponse(dnsRequest, dp.getData());
        } catch (UnknownHostException e) {
        } catch (SocketException e) {
        } catch (IOException e) {
        } finally {
            if (socket != null) {
                socket.close();
            }
        }

        // Any lookup or socket failure leaves null, which makes DnsResolver move on to the next
        // server. The socket is closed on every path.
        return dnsResponse;
    }
}
