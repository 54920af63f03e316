/*
 * Keeps one app-wide connectivity receiver that forwards changes to native code and remembers the
 * last active network for other readers. Registration state lives in the synchronized static
 * sReceiver. sLastActiveNetwork is written in onReceive and read through getLastActiveNetwork from
 * any thread, hence volatile. Nothing else updates it, so it stays null unless the receiver has
 * been registered.
 */
package us.zoom.reflection.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmBroadcastReceiverUtils;
import us.zoom.reflection.utils.SystemApiReflection;

/**
 * Listens for connectivity changes on the application context and tells native code through
 * SystemApiReflection.notifyNetworkStateChanged. At most one receiver is registered at a time.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkChangeReceiver";

    @Nullable
    private static NetworkChangeReceiver sReceiver;
    /**
     * The last non-null active network seen by a broadcast. It is kept after that network goes
     * away, so readers check that it is still usable.
     */
    @Nullable
    private static volatile Network sLastActiveNetwork;

    /**
     * @return true when the receiver is registered, also when it already was
     */
    public static synchronized boolean registerNetworkChangeListener(@NonNull Context context) {
        if (sReceiver != null) {
            return true;
        }

        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        try {
            ZmBroadcastReceiverUtils.registerReceiverForSystem(context.getApplicationContext(), receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            ZMLog.e(TAG, e, "[registerNetworkChangeListener] failed");
            return false;
        }
        // Set only after a successful registration, so a failure lets the next call retry.
        sReceiver = receiver;
        ZMLog.i(TAG, "[registerNetworkChangeListener] registered");
        return true;
    }

    public static synchronized void unregisterNetworkChangeListener(@NonNull Context context) {
        if (sReceiver == null) {
            return;
        }
        // Both calls use the application context, so the context given here may differ from the
        // one passed at registration.
        context.getApplicationContext().unregisterReceiver(sReceiver);
        sReceiver = null;
        ZMLog.i(TAG, "[unregisterNetworkChangeListener] unregistered");
    }

    @Nullable
    public static Network getLastActiveNetwork() {
        // Null until some broadcast has seen an active network.
        return sLastActiveNetwork;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = cm == null ? null : cm.getActiveNetwork();
        // A null active network, as when no default network exists, leaves the old value in place
        // rather than clearing it.
        if (activeNetwork != null) {
            // Updated before the sticky check, so the broadcast replayed on registration already
            // seeds it.
            sLastActiveNetwork = activeNetwork;
        }
        ZMLog.i(TAG, "[onReceive] activeNetwork=" + activeNetwork);

        // The sticky broadcast replayed on registration is the state at that moment, not a change.
        if (isInitialStickyBroadcast()) {
            return;
        }
        SystemApiReflection.notifyNetworkStateChanged();
    }
}
