/*
 * Wraps Context.registerReceiver so callers need not branch on platform level. On Android U and
 * later the calls pass an explicit export flag, which those releases require for receivers
 * registered at runtime. On older releases the plain overloads are used and any flag is dropped.
 * The overloads differ in whether the flag is fixed to exported, chosen by the caller, never
 * passed, or combined with a sender permission and a Handler.
 */
package us.zoom.libtools.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZmBroadcastReceiverUtils {

    /**
     * Defaults to RECEIVER_EXPORTED, so on U and later other apps can also deliver broadcasts to
     * this receiver.
     */
    public static Intent registerReceiver(@NonNull Context context, @Nullable BroadcastReceiver receiver,
                                          IntentFilter filter) {
        if (ZmOsUtils.isAtLeastU()) {
            return context
                    .registerReceiver(
                            receiver,
                            filter,
                            Context.RECEIVER_EXPORTED
                    );
        }
        return context
                .registerReceiver(
                        receiver,
                        filter
                );
    }

    /**
     * Lets the caller choose RECEIVER_NOT_EXPORTED; below U the choice has no effect.
     */
    public static Intent registerReceiver(@NonNull Context context, @Nullable BroadcastReceiver receiver,
                                          IntentFilter filter, boolean exported) {
        if (ZmOsUtils.isAtLeastU()) {
            return context
                    .registerReceiver(
                            receiver,
                            filter,
                            exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED
                    );
        }
        return context
                .registerReceiver(
                        receiver,
                        filter
                );
    }

    /**
     * Passes no export flag at any level, unlike the other overloads.
     */
    public static Intent registerReceiverForSystem(@NonNull Context context, @Nullable BroadcastReceiver receiver,
                                           IntentFilter filter) {
        return context
                .registerReceiver(
                        receiver,
                        filter
                );
    }

    /**
     * Adds a sender permission and a Handler for onReceive, and still forces RECEIVER_EXPORTED on
     * U and later.
     */
    public static Intent registerReceiver(@NonNull Context context, @Nullable BroadcastReceiver receiver,
                                          IntentFilter filter, @Nullable String broadcastPermission, @Nullable Handler scheduler) {
        if (ZmOsUtils.isAtLeastU()) {
            return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

}
