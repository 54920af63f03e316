/*
 * Tests the IPC header format: sender and receiver pids are written big-endian ahead of the
 * payload and decoded back, and ZmConvertUtils round-trips Integer.MIN_VALUE.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.component.blbase.blcore.ipc.ZmIPCUtils;

@RunWith(RobolectricTestRunner.class)
public class ZmConvertUtilsTest {

    @Test
    public void ipcHeadersCarryBothPidsMostSignificantByteFirst() {
        byte[] message = ZmIPCUtils.encodeSenderAndReceiverToMessage(0x01020304, -2, new byte[]{9});

        // -2 is 0xFFFFFFFE, so its bytes are -1, -1, -1, -2 as signed bytes, placed after 1, 2, 3,
        // 4 and before the payload byte 9.
        assertArrayEquals(new byte[]{1, 2, 3, 4, -1, -1, -1, -2, 9}, message);
        Pair<Integer, Integer> pids = ZmIPCUtils.decodeSenderAndReceiverPid(message);
        assertEquals(0x01020304, (int) pids.first);
        assertEquals(-2, (int) pids.second);
        assertEquals(Integer.MIN_VALUE,
                ZmConvertUtils.byteArrayToInt(ZmConvertUtils.intToByteArray(Integer.MIN_VALUE), 0));
    }
}
