/*
 * Keeps one app-wide receiver for battery broadcasts and forwards each real change to native code.
 * The static sReceiver is the only shared state; register and unregister are synchronized on the
 * class so the check and the assignment cannot interleave. Another receiver is created only after
 * unregister has cleared the current one.
 */
package us.zoom.reflection.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmBroadcastReceiverUtils;
import us.zoom.reflection.utils.SystemApiReflection;

/**
 * Listens for battery changes on the application context and tells native code through
 * SystemApiReflection.notifyBatteryStateChanged. At most one receiver is registered at a time.
 */
public class BatteryChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "BatteryChangeReceiver";

    @Nullable
    private static BatteryChangeReceiver sReceiver;

    /**
     * @return true when the receiver is registered, also when it already was
     */
    public static synchronized boolean registerBatteryChangeListener(@NonNull Context context) {
        if (sReceiver != null) {
            return true;
        }

        BatteryChangeReceiver receiver = new BatteryChangeReceiver();
        try {
            // The application context keeps the registration alive beyond any activity passed in,
            // and unregister uses the same context.
            ZmBroadcastReceiverUtils.registerReceiverForSystem(context.getApplicationContext(), receiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            ZMLog.e(TAG, e, "[registerBatteryChangeListener] failed");
            return false;
        }
        // Set only after registration succeeded, so a failure leaves null and the next call tries
        // again.
        sReceiver = receiver;
        ZMLog.i(TAG, "[registerBatteryChangeListener] registered");
        return true;
    }

    public static synchronized void unregisterBatteryChangeListener(@NonNull Context context) {
        if (sReceiver == null) {
            return;
        }
        // Any context works here, as it is reduced to the application context used at
        // registration.
        context.getApplicationContext().unregisterReceiver(sReceiver);
        sReceiver = null;
        ZMLog.i(TAG, "[unregisterBatteryChangeListener] unregistered");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast replayed on registration is the state at that moment, not a change.
        if (isInitialStickyBroadcast()) {
            return;
        }
        SystemApiReflection.notifyBatteryStateChanged();
    }
}
