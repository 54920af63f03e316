/*
 * Buffers IPC messages in both directions for one port until the native side and the peer can
 * accept them. Outgoing bytes go through _sendMessage to the subclass's doSendMessage and are
 * cached if sending fails. Incoming bytes carry an eight-byte sender and receiver pid header. They
 * are checked against this process and the current peer, then handed to native code with that
 * header skipped. Both caches are replayed in arrival order before a new message is tried, and
 * _setNativePortReady(true) replays cached incoming messages. initialize stores the business pid
 * and extra that later native calls pass along, and uninitialize resets them to 0 and null.
 */
package us.zoom.component.blbase.blcore.ipc;

import android.os.Process;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public abstract class IPCPort {
    @NonNull
    private List<byte[]> mSendMessageBuff = new ArrayList<>();
    @NonNull
    private List<byte[]> mReceiveMessageBuff = new ArrayList<>();

    /**
     * Changed only through _setNativePortReady; while it is false, every incoming message is
     * cached instead of delivered.
     */
    private boolean mNativePortReady = false;

    private int mPortType = 0;
    private int mBusinessPID = 0;
    @Nullable
    private String mExtra = null;

    public  IPCPort(
            int portType) {
        this.mPortType = portType;
    }

    public void initialize(int businessPID) {
        initialize(businessPID, null);
    }

    public void initialize(int businessPID, @Nullable String extra) {
        ZMLog.d(getTag(), "initialize called, businessPID=" + businessPID +", extra=" + extra);
        this.mBusinessPID = businessPID;
        this.mExtra = extra;

        nativeInit(mPortType, businessPID, extra);
    }

    public void uninitialize(int businessPID) {
        uninitialize(businessPID, null);;
    }

    public void uninitialize(int businessPID, @Nullable String extra) {
        ZMLog.d(getTag(), "uninitialize called, businessPID=" + businessPID +", extra=" + extra);
        nativeUninit(mPortType, businessPID, extra);

        this.mBusinessPID = 0;
        this.mExtra = null;
    }

    protected synchronized void _setNativePortReady(boolean ready) {
        ZMLog.d(getTag(), "_setNativePortReady called, ready=" + ready);

        mNativePortReady = ready;

        if (ready) {
            flushBufferedReceivingMessage();
        }
    }

    /**
     * Null is rejected with false. Older cached messages are retried first. If this message fails,
     * it is appended to the send cache and retried on the next send or flush. The return value
     * reports only this message.
     */
    protected boolean _sendMessage(@Nullable byte[] message) {
        if (message == null) {
            return false;
        }

        ZMLog.d(getTag(), "_sendMessage, message.length=" + message.length);

        flushBufferedSendingMessage();

        boolean success = doSendMessage(message);

        if (!success) {
            cacheSendingMessage(message);
        }

        return success;
    }

    /**
     * Messages of eight bytes or fewer are dropped, because they hold at most the pid header and
     * no payload. Messages addressed to another process are dropped too, not cached.
     */
    public synchronized void onMessageReceived(
            @Nullable byte[] message
    ) {
        if (message == null || message.length <= 2 * Integer.BYTES) {
            return;
        }

        Pair<Integer, Integer> pair = ZmIPCUtils.decodeSenderAndReceiverPid(message);
        int senderPid = pair.first;
        int receiverPid = pair.second;
        int myPid = Process.myPid();

        ZMLog.i(getTag(), "onMessageReceived, message.length=%d, senderPid=%d, receiverPid=%d, myPid=%d",
                message.length, senderPid, receiverPid, myPid);

        if (receiverPid != myPid) {
            ZMLog.e(getTag(), "onMessageReceived return, I'm not the receiver");
            return;
        }

        // Cached messages are replayed first, so a new message is not delivered ahead of older
        // ones.
        flushBufferedReceivingMessage();

        boolean success = onMessageReceivedInternal(message);

        if (!success) {
            cacheRecevingMessage(message);
        }
    }

    /**
     * Returns false when the message should be kept for retry: the native side is not ready, there
     * is no peer yet, or an exception occurred. Returns true when the message was consumed,
     * including when its sender is not the current peer and it is discarded.
     */
    private boolean onMessageReceivedInternal(
            @NonNull byte[] message
    ) {
        if (!mNativePortReady) {
            ZMLog.e(getTag(), "onMessageReceivedInternal return false, !mNativePortReady");
            // native port not initialized yet
            return false;
        }

        int peerPid = getCurPeerPid();
        if (peerPid <= 0) {
            // peer not ready, cache this message
            ZMLog.e(getTag(), "onMessageReceivedInternal return false, peer isn't ready");
            return false;
        }

        try {
            Pair<Integer, Integer> pair = ZmIPCUtils.decodeSenderAndReceiverPid(message);
            int senderPid = pair.first;

            if (senderPid == peerPid) {
                // The whole buffer is passed with offset IPC_PID_OFFSET (8), so the native side
                // reads the payload after the sender and receiver pids.
                onMessageReceivedImpl(mPortType, mBusinessPID, mExtra, message, ZmIPCUtils.IPC_PID_OFFSET);

                ZMLog.i(getTag(), "onMessageReceivedInternal end");
            } else {
                ZMLog.i(getTag(), "onMessageReceivedInternal ignored, invalid peerPid, senderPid=" + senderPid + ", peerPid=" + peerPid);

                // Returning true here keeps a message from a non-peer sender out of the receive
                // cache.
                return true;
            }
        } catch (Exception e) {
            ZMLog.e(getTag(), e, "onMessageReceivedInternal, exception");

            return false;
        }

        return true;
    }

    public synchronized void clearAllCachedMessages() {
        ZMLog.d(getTag(), "clearAllCachedMessages called");
        mSendMessageBuff.clear();
        mReceiveMessageBuff.clear();
    }

    /**
     * Successful entries are removed through the iterator, while failed ones stay in place and
     * keep their order. An exception ends the pass and leaves the remaining entries cached.
     */
    public synchronized void flushBufferedSendingMessage() {
        if (!mSendMessageBuff.isEmpty()) {
            ZMLog.i(getTag(), "flushBufferedSendingMessage, size=%d", mSendMessageBuff.size());

            try {
                Iterator<byte[]> iter = mSendMessageBuff.iterator();
                while (iter.hasNext()) {
                    byte[] msgTmp = iter.next();
                    boolean success = doSendMessage(msgTmp);

                    if (success) {
                        iter.remove();
                    }
                }
            } catch (Exception e) {
                ZMLog.e(getTag(), e, "flushBufferedSendingMessage, exception");
            }

            ZMLog.i(getTag(), "flushBufferedSendingMessage, end");
        }
    }

    /**
     * Same replay rule as the send cache, using onMessageReceivedInternal as the delivery step.
     */
    public synchronized void flushBufferedReceivingMessage() {
        if (!mReceiveMessageBuff.isEmpty()) {
            ZMLog.i(getTag(), "flushBufferedReceivingMessage, size=%d", mReceiveMessageBuff.size());

            try {
                Iterator<byte[]> iter = mReceiveMessageBuff.iterator();
                while (iter.hasNext()) {
                    byte[] msgTmp = iter.next();
                    boolean success = onMessageReceivedInternal(msgTmp);

                    if (success) {
                        iter.remove();
                    }
                }
            } catch (Exception e) {
                ZMLog.e(getTag(), e, "flushBufferedReceivingMessage, exception");
            }

            ZMLog.i(getTag(), "flushBufferedReceivingMessage, end");
        }
    }

    /**
     * Reports a connection to the native side, using the peer pid the subclass returns at this
     * moment.
     */
    public void onConnected() {
        onConnectedImpl(mPortType, mBusinessPID, getCurPeerPid(), mExtra);
    }

    /**
     * Incoming messages are replayed before outgoing ones.
     */
    public void flushAllBufferedMessage() {
        flushBufferedReceivingMessage();
        flushBufferedSendingMessage();
    }

    private synchronized void cacheSendingMessage(@NonNull byte[] message) {
        mSendMessageBuff.add(message);

        ZMLog.d(getTag(), "cacheSendingMessage called, new cache size is:" + mSendMessageBuff.size());
    }

    private synchronized void cacheRecevingMessage(@NonNull byte[] message) {
        mReceiveMessageBuff.add(message);

        ZMLog.d(getTag(), "cacheRecevingMessage called, new cache size is:" + mReceiveMessageBuff.size());
    }

    public int getBusinessPID() {
        return mBusinessPID;
    }

    @NonNull
    protected abstract String getTag();

    protected abstract boolean doSendMessage(
            @NonNull byte[] message
    );

    /**
     * A value of zero or less means no peer is ready, so incoming messages wait in the cache.
     */
    protected abstract int getCurPeerPid();


    private native void nativeInit(int portType, int businessPID, @Nullable String extra);
    private native void nativeUninit(int portType, int businessPID, @Nullable String extra);

    private native void onMessageReceivedImpl(int portType, int businessPID, @Nullable String extra, byte[] data, int offset);
    private native void onConnectedImpl(int portType, int businessPID, int peerPID, @Nullable String extra);
}
