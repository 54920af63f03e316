/*
 * Builds and parses the eight-byte header that comes before every IPC payload: two ints, sender
 * pid first, then receiver pid.
 */
package us.zoom.component.blbase.blcore.ipc;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

import us.zoom.libtools.utils.ZmConvertUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;

public class ZmIPCUtils {
    /**
     * Payload start after the header: 2 * 4 = 8 bytes.
     */
    public final static int IPC_PID_OFFSET = 2 * Integer.BYTES;


    @NonNull
    public static byte[] encodeSenderAndReceiverToMessage(int senderPid, int receiverPid, @NonNull byte[] message) {
        byte[] pidBuff = encodeSenderAndReceiverPid(senderPid, receiverPid);
        byte[] result = new byte[0];

        // Example: pids 100 and 200 with a 3-byte message give an 11-byte array, with the header
        // first.
        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            os.write(pidBuff);
            os.write(message);

            result = os.toByteArray();
        } catch (Exception e) {
            ZmExceptionDumpUtils.throwThrowable(e);
        }

        return result;
    }

    public static byte[] encodeSenderAndReceiverPid(int senderPid, int receiverPid) {
        byte[] senderPidBytes = ZmConvertUtils.intToByteArray(senderPid);
        byte[] receiverPidBytes = ZmConvertUtils.intToByteArray(receiverPid);
        byte[] result = new byte[senderPidBytes.length + receiverPidBytes.length];

        // Copy the bytes of senderPid and receiverPid into the result array
        System.arraycopy(senderPidBytes, 0, result, 0, senderPidBytes.length);
        // The receiver's bytes start at offset 4, right after the sender's int.
        System.arraycopy(receiverPidBytes, 0, result, 4, receiverPidBytes.length);

        return result;
    }

    @NonNull
    public static Pair<Integer, Integer> decodeSenderAndReceiverPid(@NonNull byte[] buff) {
        // A buffer too short for both ints decodes as (0, 0). A receiver pid of 0 then does not
        // match this process's pid in IPCPort.
        if (buff.length < 2 * Integer.BYTES) {
            return new Pair<>(0, 0);
        }

        int senderPid = ZmConvertUtils.byteArrayToInt(buff, 0);
        int receiverPid = ZmConvertUtils.byteArrayToInt(buff, Integer.BYTES);

        return new Pair<>(senderPid, receiverPid);
    }
}
