package us.zoom.libtools.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import us.zoom.core.helper.ZMLog;

/**
 * Utils for android.permission.
 * <p>
 * These methods with <strong>PUBLIC</strong> permissions.
 * <li>
 *  <ul><strong>boolean</strong>{@link #hasPermission(Fragment, String)}: Whether app has the specified
 *      permission or not.</ul>
 *  <ul><strong>boolean</strong>{@link #checkAndRequestPermission(FragmentActivity, String[], int)}: Check the permissions
 *      and request the missing ones. Only requests on SDK >= 23.</ul>
 * </li>
 *
 * <p>
 * These methods with <strong>Window</strong> permissions.
 * <li>
 *  <ul><strong>boolean</strong>{@link #hasDrawOverlaysPermission(Context)}: Whether app can draw on the top of screen.</ul>
 *  <ul><strong>boolean</strong>{@link #canRequestDrawOverlaysPermission(Context)}: Whether an activity exists to
 *      request the permission to draw on the top of screen.</ul>
 * </li>
 */
public class ZmPermissionUtils {

    private static final String TAG = "ZmPermissionUtils";

    /**
     * Checks whether app has the specified permissions or not. If any permission is not granted, the system
     * permission request dialog is shown for the missing permissions and false is returned.
     *
     * @param context     not {@code null}, the context used to request permission.
     * @param permissions not {@code null} or empty, the specified permissions to be checked
     * @param requestCode the request code is returned in callback function of requesting permission. Each request code can
     *                    bind to an user case of granting permission.
     * @return {@code true} if all permissions are granted, {@code false} if a request was made.
     */
    public static boolean checkAndRequestPermission(
            @NonNull FragmentActivity context,
            @NonNull String[] permissions,
            int requestCode
    ) {
        // Below API 23 permissions are granted at install time, so true is returned without
        // checking or requesting.
        if (ZmOsUtils.isAtLeastM()) {
            // LinkedHashSet drops duplicate entries and keeps the caller's order, so each missing
            // permission is requested once, in order.
            Set<String> permissionSet = new LinkedHashSet<>();
            for (String p : permissions) {
                if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    permissionSet.add(p);
                }
            }

            if (!ZmCollectionsUtils.isCollectionEmpty(permissionSet)) {
                String[] rPermissions = new String[permissionSet.size()];
                permissionSet.toArray(rPermissions);
                // The outcome arrives later in the activity's permission-result callback with this
                // requestCode. A false return means a request is pending, not that it was denied.
                context.requestPermissions(rPermissions, requestCode);
                return false;
            }
        }
        // An empty permissions array returns true with no request.
        return true;
    }

    /**
     * Check the version of Android, and then check whether app has this permission
     *
     * @param fragment   the fragment, not null.
     * @param permission the permission, should not be null or empty.
     * @return True if the permission has be granted.
     */
    public static boolean hasPermission(@NonNull Fragment fragment, @NonNull String permission) {
        // A fragment not attached to an activity reports the permission as not granted.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return false;
        }

        return hasPermission(activity, permission);
    }

    /**
     * Check the version of Android, and then check whether app has this permission
     *
     * @param context    the context.
     * @param permission the permission, should not be null or empty.
     * @return True if the permission has be granted.
     */
    public static boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        if (context == null) {
            return false;
        }

        // Before API 23 a declared permission is treated as granted.
        if (!ZmOsUtils.isAtLeastM()) {
            return true;
        }

        // Any Throwable from the check is reported as not granted rather than propagated.
        try {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Check the version of Android, and then check whether app has this permission
     *
     * @param fragment    the fragment, not null.
     * @param permissions the permission, should not be null or empty.
     * @return True if the permission has be granted.
     */
    public static boolean hasPermission(@NonNull Fragment fragment, @NonNull String[] permissions) {
        // A detached fragment yields a null activity, which the overload below turns into false.
        FragmentActivity activity = fragment.getActivity();
        return hasPermission(activity, permissions);
    }

    /**
     * Check the version of Android, and then check whether app has this permission
     *
     * @param context     the context.
     * @param permissions the permission, should not be null or empty.
     * @return True if the permission has be granted.
     */
    public static boolean hasPermission(@Nullable Context context, @NonNull String[] permissions) {
        if (context == null) {
            return false;
        }

        if (!ZmOsUtils.isAtLeastM()) {
            return true;
        }

        // Stops at the first permission not granted. An empty array returns true on API 23 and
        // later.
        for (String p : permissions) {
            if (!hasPermission(context, p)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Check whether app can show overlay windows. if true, this app can popup windows.
     *
     * @param context The context.
     * @return True if application has permission to draw over other apps;
     * otherwise false.
     */
    public static boolean hasDrawOverlaysPermission(@NonNull Context context) {
        // Before API 23 the permission is granted at install time.
        if (!ZmOsUtils.isAtLeastM()) {
            return true;
        }
        if (Settings.canDrawOverlays(context)) {
            return true;
        }

        /*
         * On Android 8.0 and 8.1, fall back to checking the app op directly.
         */
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            ZMLog.d(TAG, "hasDrawOverlaysPermission called, workaround in android 8.0 and 8.1");

            // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and others return
            // false. checkOpNoThrow reports a mode instead of throwing a SecurityException.
            AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (opsManager != null) {
                int result = opsManager.checkOpNoThrow(
                        AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                        context.getApplicationInfo().uid,
                        context.getPackageName()
                );
                return result == AppOpsManager.MODE_ALLOWED;
            }
        }

        // Reached on other versions when canDrawOverlays is false, or on 8.0/8.1 when no
        // AppOpsManager is available.
        return false;
    }

    /**
     * Check that can we request the window process permission.
     * <p>
     * Make sure the activity exists to handle the intent before you start the settings activity.
     */
    public static boolean canRequestDrawOverlaysPermission(@NonNull Context context) {
        // The "package:" URI points the settings screen at this app's own entry.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // Without a handling activity, starting this intent would throw ActivityNotFoundException,
        // so callers check this first.
        return ZmIntentUtils.hasActivityForIntent(context, intent);
    }

}
