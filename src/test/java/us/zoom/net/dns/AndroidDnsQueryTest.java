/*
 * Runs AndroidDnsQuery.query against a fake DNS server on 127.0.0.1. setUp makes that address the
 * only DNS server of the active network through Robolectric's ConnectivityManager shadow. Each
 * query() call binds the UDP socket, starts a responder thread that takes one query, keeps it in
 * lastQuery and sends back what reply and answer build, then runs the lookup on the test thread.
 * The tests check the parsed A, AAAA and CNAME results and the question bytes sent. They also
 * check that a reply with another id, a reply with no answers, or a network with no DNS server
 * gives an empty array.
 */
package us.zoom.net.dns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.LinkProperties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.function.Function;

import us.zoom.core.helper.ZMContext;

@RunWith(RobolectricTestRunner.class)
public class AndroidDnsQueryTest {

    private static final String HOST = "host.example.test";
    /** The query's question as the server gets it: the name in labels, then the type and class IN. */
    private static final byte[] NAME = {4, 'h', 'o', 's', 't', 7, 'e', 'x', 'a', 'm', 'p', 'l', 'e', 4, 't', 'e', 's', 't', 0};
    /** "edge." and a pointer to the question's "example.test" (offset 12 + 5). */
    private static final byte[] EDGE = {4, 'e', 'd', 'g', 'e', (byte) 0xC0, 17};
    /** Where the data of a reply's first answer starts. */
    private static final int FIRST_DATA = 12 + NAME.length + 4 + 12;

    private final Application app = RuntimeEnvironment.getApplication();
    private ConnectivityManager connectivityManager;
    /**
     * Written by the responder thread and read only after responder.join(), which makes the write
     * visible to the test thread.
     */
    private byte[] lastQuery;

    @Before
    public void setUp() throws Exception {
        // ZMContext gets the application before any lookup runs.
        ZMContext.init(app);
        // The system's DNS server, as the active network's link properties give it.
        connectivityManager = app.getSystemService(ConnectivityManager.class);
        LinkProperties linkProperties = new LinkProperties();
        linkProperties.addDnsServer(InetAddress.getByName("127.0.0.1"));
        // A single loopback server on the active network, so every lookup goes to the responder in
        // query().
        shadowOf(connectivityManager).setLinkProperties(connectivityManager.getActiveNetwork(), linkProperties);
    }

    @Test
    public void lookupAsksTheSystemDnsServer() throws Exception {
        // A CNAME to edge.example.test, then its addresses, every name compressed.
        String[] addresses = query(Record.TYPE_A, q -> reply(q, 0,
                answer(12, Record.TYPE_CNAME, EDGE),
                answer(FIRST_DATA, Record.TYPE_A, new byte[]{127, 0, 0, 1}),
                answer(FIRST_DATA, Record.TYPE_A, new byte[]{127, 0, 0, 2})));
        // The first answer starts at 12 + 19 + 4 = 35, so its data (EDGE) starts at 35 + 12 = 47,
        // which is FIRST_DATA. The two A answers point there, giving "edge.example.test". Only the
        // addresses come back, not the CNAME.
        assertArrayEquals(new String[]{"127.0.0.1", "127.0.0.2"}, addresses);
        // Everything after the 12-byte header is exactly the question: NAME, the type, then class
        // 1 (IN), with no extra records.
        assertArrayEquals(ByteBuffer.allocate(NAME.length + 4).put(NAME).putShort((short) Record.TYPE_A)
                .putShort((short) 1).array(), Arrays.copyOfRange(lastQuery, 12, lastQuery.length));

        // ::1 as sixteen bytes, all zero except the last.
        byte[] loopback6 = new byte[16];
        loopback6[15] = 1;
        // The address comes back in full, uncompressed form.
        assertArrayEquals(new String[]{"0:0:0:0:0:0:0:1"},
                query(Record.TYPE_AAAA, q -> reply(q, 0, answer(12, Record.TYPE_AAAA, loopback6))));
    }

    @Test
    public void cnameOtherIdNoAnswerAndNoServer() throws Exception {
        // EDGE expands to "edge." plus the question's "example.test" at offset 17, so a CNAME
        // lookup returns that name.
        assertArrayEquals(new String[]{"edge.example.test"},
                query(Record.TYPE_CNAME, q -> reply(q, 0, answer(12, Record.TYPE_CNAME, EDGE))));
        // A reply to another query is not taken.
        assertEquals(0, query(Record.TYPE_A, q -> reply(q, 1, answer(12, Record.TYPE_A, new byte[]{127, 0, 0, 1}))).length);
        // A valid reply with zero answers still gives an empty array, not null.
        assertEquals(0, query(Record.TYPE_A, q -> reply(q, 0)).length);

        // With no DNS server, AndroidDnsServer gives null and the lookup returns an empty array
        // without sending anything.
        shadowOf(connectivityManager).setLinkProperties(connectivityManager.getActiveNetwork(), new LinkProperties());
        assertNull(AndroidDnsServer.query(app, HOST, Record.TYPE_A));
        assertEquals(0, AndroidDnsQuery.query(HOST, Record.TYPE_A).length);
    }

    /**
     * Looks {@link #HOST} up while a responder on 127.0.0.1 answers the one query with what
     * {@code reply} makes of it. It listens on port 53, the only port the resolver asks, and gives
     * up after 5 seconds.
     */
    private String[] query(int type, Function<byte[], byte[]> reply) throws Exception {
        // Bound before the lookup starts, so the query cannot arrive before anyone is listening.
        DatagramSocket socket = new DatagramSocket(53, InetAddress.getByName("127.0.0.1"));
        try {
            // Bounds receive(). If no query comes, the resulting SocketTimeoutException is an
            // IOException, so the responder simply ends.
            socket.setSoTimeout(5000);
            Thread responder = new Thread(() -> {
                try {
                    DatagramPacket packet = new DatagramPacket(new byte[512], 512);
                    socket.receive(packet);
                    // Trimmed to the received length, so reply() copies the question and nothing
                    // past it.
                    lastQuery = Arrays.copyOf(packet.getData(), packet.getLength());
                    byte[] data = reply.apply(lastQuery);
                    socket.send(new DatagramPacket(data, data.length, packet.getSocketAddress()));
                } catch (IOException ignored) {
                    // No query came: the lookup fails.
                }
            });
            responder.start();
            String[] result = AndroidDnsQuery.query(HOST, type);
            // Waits so that lastQuery is set and the socket is not closed while the responder is
            // still sending.
            responder.join();
            return result;
        } finally {
            // Frees port 53 for the next query() call, even if the lookup threw.
            socket.close();
        }
    }

    /**
     * A reply to {@code query}: its id plus {@code idShift}, its question, then {@code answers}.
     */
    private static byte[] reply(byte[] query, int idShift, byte[]... answers) {
        ByteBuffer reply = ByteBuffer.allocate(512);
        // Header fields: id plus idShift, flags 0x8180 (a response with recursion desired and
        // available, no error), one question, answers.length answers, and putInt(0) for zero
        // authority and additional records.
        reply.putShort((short) (ByteBuffer.wrap(query).getShort() + idShift)).putShort((short) 0x8180)
                .putShort((short) 1).putShort((short) answers.length).putInt(0);
        // Copies the question from the query, so offset 12 in the reply is the name that answers
        // can point to.
        reply.put(query, 12, query.length - 12);
        for (byte[] answer : answers) {
            reply.put(answer);
        }
        // Only the written bytes, not the whole 512-byte buffer.
        return Arrays.copyOf(reply.array(), reply.position());
    }

    /**
     * An answer whose name is a pointer to {@code nameOffset}, class IN, TTL 60.
     */
    private static byte[] answer(int nameOffset, int type, byte[] data) {
        // The two top bits of 0xC000 mark a compression pointer. The fixed part is 12 bytes
        // (pointer 2, type 2, class 2, TTL 4, length 2), then the data. For example, answer(12,
        // ...) names the question's host.
        return ByteBuffer.allocate(12 + data.length).putShort((short) (0xC000 | nameOffset)).putShort((short) type)
                .putShort((short) 1).putInt(60).putShort((short) data.length).put(data).array();
    }
}
