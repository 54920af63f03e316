/*
 * Exercises IPCPort's two queues through TestPort, a subclass whose transport state and peer pid
 * are plain fields the test flips. Sends reach doSendMessage, which reports failure while
 * transportUp is false. Received messages are framed with a sender and receiver pid header by
 * message(). Their outcome is observed only through the port's log lines, which passedOn() turns
 * into a list. setUp initialises the SDK, turns native logging off and clears ShadowLog, so each
 * test reads only its own lines, and tearDown destroys the SDK instance so the next test's init
 * starts again.
 */
package us.zoom.component.blbase.blcore.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.belrozo.cmmlib.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;

/**
 * IPCPort holds messages until they can go on: sends until the transport takes them, received
 * messages until the native port and the peer are ready. What reaches the native port is read from
 * the port's log (the native side is the stand-in's no-op), with native logging off.
 */
@RunWith(RobolectricTestRunner.class)
public class IPCPortTest {

    private static final String TAG = "TestPort";
    /**
     * Sender pid the port is later told is its peer; 4343 and 4444 below are other senders, and
     * their messages must be dropped.
     */
    private static final int PEER = 4242;

    /** A port whose transport and peer the test controls, as a library caller supplies them. */
    private static class TestPort extends IPCPort {
        final List<String> sent = new ArrayList<>();
        /**
         * doSendMessage both records the message and reports success only while this is true, so
         * with it false a message stays queued in the port.
         */
        boolean transportUp = false;
        /**
         * While this stays 0, the received-message test sees nothing passed on even after the
         * native port is ready.
         */
        int peerPid = 0;

        TestPort() {
            super(1);
        }

        @NonNull
        @Override
        protected String getTag() {
            return TAG;
        }

        @Override
        protected boolean doSendMessage(@NonNull byte[] message) {
            if (transportUp) {
                sent.add(new String(message, StandardCharsets.UTF_8));
            }
            return transportUp;
        }

        @Override
        protected int getCurPeerPid() {
            return peerPid;
        }

        /**
         * Test-side entry to the protected _sendMessage; the boolean tells whether the message
         * went out now.
         */
        boolean send(String text) {
            return _sendMessage(text.getBytes(StandardCharsets.UTF_8));
        }

        void setNativePortReady(boolean ready) {
            _setNativePortReady(ready);
        }
    }

    private final TestPort port = new TestPort();

    @Before
    public void setUp() {
        // The port is used only after init succeeds; tearDown's destroyInstance lets the next
        // test's init succeed again.
        assertTrue(ZRCSDK.getInstance().init(RuntimeEnvironment.getApplication(), new ZRCSDKSink() { }));
        // Turned off after init so the port's lines go to the Android log that ShadowLog captures;
        // the clear then drops anything logged during init.
        Logger.getInstance().startNativeLog(false);
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        ZRCSDK.destroyInstance();
    }

    /**
     * Puts a pid header ZmIPCUtils.IPC_PID_OFFSET bytes long before the UTF-8 text, the framing
     * onMessageReceived decodes.
     */
    private static byte[] message(int senderPid, int receiverPid, String text) {
        return ZmIPCUtils.encodeSenderAndReceiverToMessage(senderPid, receiverPid, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Each held message as it is passed to the native port ("native") or dropped as not the peer's. */
    private static List<String> passedOn() {
        List<String> result = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG)) {
            // A line with this ending marks a delivery to the native port; an "ignored" line
            // carries "senderPid=N,", which the regex rewrites to "dropped N", so a line holding
            // "senderPid=4343," gives "dropped 4343".
            if (item.msg.endsWith("onMessageReceivedInternal end")) {
                result.add("native");
            } else if (item.msg.contains("onMessageReceivedInternal ignored")) {
                result.add(item.msg.replaceAll(".*senderPid=(\\d+),.*", "dropped $1"));
            }
        }
        return result;
    }

    @Test
    public void sendsHeldUntilTheTransportTakesThem() {
        port.initialize(7);
        // Transport down: each send returns false and the message stays queued, so nothing is
        // recorded yet.
        assertFalse(port.send("1"));
        assertFalse(port.send("2"));
        assertTrue(port.sent.isEmpty());

        port.transportUp = true;
        // The first send that gets through drains the queue ahead of it, so the record reads 1, 2,
        // 3 in order.
        assertTrue(port.send("3"));
        assertEquals(List.of("1", "2", "3"), port.sent);
        // The queue is already empty, so the flush sends no duplicates and the size stays 3.
        port.flushBufferedSendingMessage();
        assertEquals(3, port.sent.size());
    }

    @Test
    public void receivedMessagesHeldUntilNativePortAndPeerAreReady() {
        // Receiver pid of the messages meant for this process; me + 1 addresses another one.
        int me = Process.myPid();
        port.initialize(7);
        port.onMessageReceived(message(PEER, me, "a"));
        port.onMessageReceived(message(4343, me, "b"));
        port.onMessageReceived(message(PEER, me, "c"));
        // For another process, or a header without payload: dropped at once.
        port.onMessageReceived(message(PEER, me + 1, "d"));
        port.onMessageReceived(ZmIPCUtils.encodeSenderAndReceiverPid(PEER, me));
        port.onMessageReceived(message(4444, me, "e"));
        // Nothing passes on while the native port is not ready.
        assertEquals(List.of(), passedOn());

        port.setNativePortReady(true);
        // Native port ready but peerPid still 0: the messages are still held.
        assertEquals(List.of(), passedOn());

        // In order; a message from another sender than the peer is dropped, not kept.
        port.peerPid = PEER;
        // Held a, b, c and e replay in arrival order: a and c go native, while b from 4343 and e
        // from 4444 are dropped; d and the header-only message were never held.
        port.flushAllBufferedMessage();
        assertEquals(List.of("native", "dropped 4343", "native", "dropped 4444"), passedOn());
        // Nothing is left to flush, so f, arriving with everything ready, is passed on at once,
        // making five entries.
        port.flushBufferedReceivingMessage();
        port.onMessageReceived(message(PEER, me, "f"));
        assertEquals(5, passedOn().size());
    }

    @Test
    public void pidHeaderRoundTrips() {
        // Extreme pids, a negative sender and Integer.MAX_VALUE as receiver, survive encoding, and
        // the two payload bytes start right at IPC_PID_OFFSET.
        byte[] message = message(-2, Integer.MAX_VALUE, "hi");
        assertEquals(ZmIPCUtils.IPC_PID_OFFSET + 2, message.length);
        assertEquals(new Pair<>(-2, Integer.MAX_VALUE), ZmIPCUtils.decodeSenderAndReceiverPid(message));
        assertEquals("hi", new String(message, ZmIPCUtils.IPC_PID_OFFSET, 2, StandardCharsets.UTF_8));
        // A buffer one byte shorter than the header decodes to (0, 0) instead of throwing.
        assertEquals(new Pair<>(0, 0), ZmIPCUtils.decodeSenderAndReceiverPid(new byte[ZmIPCUtils.IPC_PID_OFFSET - 1]));
    }
}
