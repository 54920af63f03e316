/*
 * Static entry points that forward socket connect, disconnect and message events to native
 * implementations, unchanged. Each event is identified by socket ids and process ids, plus an
 * extra string.
 */
package us.zoom.component.blbase.blcore.ipc;

import androidx.annotation.NonNull;

public class EasyIPCNative {
    private static native void onConnectedImpl(
            long selfSocketID, long selfPID,
            long peerSocketID, long peerPID,
            String extra);

    private static native void onDisconnectedImpl(
            long selfSocketID, long selfPID,
            long peerSocketID, long peerPID,
            String extra);

    private static native long getSocketIDOnConnectImpl(
            String extra);

    private static native void onMessageReceivedImpl(
            long selfSocketID,
            byte[] message);

    /**
     * Arguments are passed on without validation; the NonNull annotation on extra is the only
     * guard.
     */
    public static void onConnected(
            long selfSocketID, long selfPID,
            long peerSocketID, long peerPID,
            @NonNull String extra
    ) {
        onConnectedImpl(selfSocketID, selfPID, peerSocketID, peerPID, extra);
    }

    public static void onDisconnected(
            long selfSocketID, long selfPID,
            long peerSocketID, long peerPID,
            @NonNull String extra
    ) {
        onDisconnectedImpl(selfSocketID, selfPID, peerSocketID, peerPID, extra);
    }

    /**
     * Returns whatever socket id the native side links to the given extra string; nothing is
     * looked up or cached on the Java side.
     */
    public static long getSocketIDOnConnect(
            @NonNull String extra
    ) {
        return getSocketIDOnConnectImpl(extra);
    }

    public static void onMessageReceived(
            long selfSocketID, @NonNull byte[] message
    ) {
        onMessageReceivedImpl(selfSocketID, message);
    }

}
