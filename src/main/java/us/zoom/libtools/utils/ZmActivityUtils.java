/*
 * Static helpers that start activities from an Activity, Fragment or Context. They refuse to
 * launch when the caller's exact runtime class is in a static set of blocked source classes, and
 * they report each launch made from an Activity to ZmActivityLifecycleMgr through
 * onAfterStartActivity. Fragment variants look up the host activity first and do nothing when the
 * fragment is not attached. Classes must be registered with addBlackListSourceActivity before the
 * launches they should stop, and the set lasts for the whole process. startActivityExcludingOwnApp
 * builds a system chooser that leaves out this app's own handlers and passes it to
 * startActivityByContext, so the chooser goes through the same class check.
 */
package us.zoom.libtools.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.helper.ZmActivityLifecycleMgr;

@SuppressLint("StartActivity")
public class ZmActivityUtils {
    private static final String TAG = "ZmActivityUtils";

    /**
     * Black-listed classes.
     */
    @NonNull
    private static final HashSet<Class<?>> mBlackListSourceActivity = new HashSet<>();

    /**
     * The check is HashSet.contains on getClass(), so it matches the exact runtime class only:
     * registering a base class does not block its subclasses. Adding the same class twice has no
     * further effect.
     */
    public static void addBlackListSourceActivity(@NonNull Class<?> clazz) {
        mBlackListSourceActivity.add(clazz);
    }

    public static void finishAllBackgroundActivity() {
        // Passes the activity that the lifecycle manager reports as active to its own
        // finishAllActivity overload.
        ZmActivityLifecycleMgr.getInstance().finishAllActivity(
                ZmActivityLifecycleMgr.getInstance().getActiveActivity());
    }

    /**
     * Finish all background activity, except {@param excludeClazzList}.
     *
     * @param excludeClazzList activities that will not be finished
     */
    public static void finishAllBackgroundActivity(@NonNull HashSet<String> excludeClazzList) {
        ZmActivityLifecycleMgr.getInstance().finishAllActivity(excludeClazzList);
    }

    /** Wrapper of {@link Fragment#startActivityForResult(Intent, int)} */
    public static boolean startActivityForResult(@Nullable Fragment fragment, @Nullable Intent intent, int requestCode) {
        // Passing null options makes the overload below use the plain two-argument fragment call.
        return startActivityForResult(fragment, intent, requestCode, null);
    }

    /** Wrapper of {@link Fragment#startActivityForResult(Intent, int, Bundle)}  */
    public static boolean startActivityForResult(
            @Nullable Fragment fragment,
            @Nullable Intent intent,
            int requestCode,
            @Nullable Bundle options) {
        // Returns false without launching for a null intent or fragment, or for a fragment with no
        // host activity. The class check and the lifecycle callback both need that host activity.
        if (intent == null || fragment == null) return false;

        Activity activity = fragment.getActivity();
        if (activity == null) return false;

        // The check is on the host activity's class, not the fragment's class.
        if (mBlackListSourceActivity.contains(activity.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivityForResult(Fragment fragment, Intent intent, int requestCode, Bundle options)"
                    + " it can not start another activity with " + activity.getClass());
            return false;
        }

        if (options != null) {
            fragment.startActivityForResult(intent, requestCode, options);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
        // This is reached only if the fragment call returns normally. Unlike the Activity
        // overload, an ActivityNotFoundException is not caught here and reaches the caller.
        ZmActivityLifecycleMgr.getInstance().onAfterStartActivity(activity);
        return true;
    }

    /** Wrapper of {@link Activity#startActivityForResult(Intent, int)} */
    public static boolean startActivityForResult(
            @Nullable Activity activity, @Nullable Intent intent, int requestCode) {
        return startActivityForResult(activity, intent, requestCode, null);
    }

    /** Wrapper of {@link Activity#startActivityForResult(Intent, int, Bundle)}  */
    public static boolean startActivityForResult(
            @Nullable Activity activity,
            @Nullable Intent intent,
            int requestCode,
            @Nullable Bundle options) {
        if (intent == null || activity == null) return false;

        if (mBlackListSourceActivity.contains(activity.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options)"
                    + " it can not start another activity with " + activity.getClass());
            return false;
        }

        // An ActivityNotFoundException is logged and turned into false, and the lifecycle callback
        // is skipped. Other exceptions propagate.
        try {
            if (options != null) {
                activity.startActivityForResult(intent, requestCode, options);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            ZMLog.e(TAG, e, "");
            return false;
        }

        ZmActivityLifecycleMgr.getInstance().onAfterStartActivity(activity);
        return true;
    }

    /** Wrapper of {@link Activity#startActivity(Intent)}  */
    public static boolean startActivity(@Nullable Activity activity, @Nullable Intent intent) throws ActivityNotFoundException {
        // Returns false for null input, for a blocked class, or when no activity matches the
        // intent. Unlike startActivityForResult, that last case is not logged.
        if (intent == null || activity == null) return false;

        if (mBlackListSourceActivity.contains(activity.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivity(@Nullable Activity activity, @Nullable Intent intent)"
                    + " it can not start another activity with " + activity.getClass());
            return false;
        }

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }

        ZmActivityLifecycleMgr.getInstance().onAfterStartActivity(activity);

        return true;
    }

    /** Wrapper of {@link Fragment#startActivity(Intent)}  */
    public static void startActivity(@Nullable Fragment fragment, @Nullable Intent intent) {
        // There is no return value, so callers cannot tell a skipped launch from a started one. A
        // detached fragment is skipped silently, while an ActivityNotFoundException from the
        // launch propagates.
        if (intent == null || fragment == null) return;

        Activity activity = fragment.getActivity();
        if (activity == null) return;

        if (mBlackListSourceActivity.contains(activity.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivity(@Nullable Fragment fragment, @Nullable Intent intent)"
                    + " it can not start another activity with " + activity.getClass());
            return;
        }

        fragment.startActivity(intent);
        ZmActivityLifecycleMgr.getInstance().onAfterStartActivity(activity);
    }

    /** Wrapper of {@link Context#startActivity(Intent)} */
    public static void startActivityForeground(@Nullable Context context, @Nullable Intent intent) {
        startActivityForeground(context, intent, null);
    }

    /** Wrapper of {@link Context#startActivity(Intent, Bundle)} */
    public static void startActivityForeground(@Nullable Context context,
                                               @Nullable Intent intent,
                                               @Nullable Bundle options) {
        // The check uses the context's own class, so an application or service context is blocked
        // only if that exact class was registered.
        if (intent == null || context == null) return;

        if (mBlackListSourceActivity.contains(context.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivityForeground(Context context, Intent intent, Bundle options)"
                    + " it can not start another activity with " + context.getClass());
            return;
        }

        try {
            // Options are used only when the context is an Activity; for any other context they
            // are dropped and the plain call is made. No NEW_TASK flag is added here, unlike in
            // startActivityByContext.
            if (context instanceof Activity && options != null) {
                context.startActivity(intent, options);
            } else {
                context.startActivity(intent);
            }
            if (context instanceof Activity) {
                ZmActivityLifecycleMgr.getInstance().onAfterStartActivity((Activity) context);
            }
        } catch (Exception e) {
            // Every exception from the launch is logged by its text and swallowed, and the
            // lifecycle callback is then skipped.
            ZMLog.e(TAG, e.toString());
        }
    }

    /** Wrapper of {@link Context#startActivity(Intent)} */
    public static void startActivityByContext(@Nullable Context context, @Nullable Intent intent) {
        if (intent == null || context == null) return;

        if (mBlackListSourceActivity.contains(context.getClass())) {
            ZmAppUtils.printFunctionCallStack(
                    "startActivityForeground(Context context, Intent intent)"
                    + " it can not start another activity with " + context.getClass());
            return;
        }
        // A non-activity context can start an activity only in a new task.
        if (!(context instanceof Activity)) {
            // This changes the caller's own Intent object, so the flag stays on it after the call
            // returns.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Unlike startActivityForeground, exceptions from this launch are not caught.
        context.startActivity(intent);
        if (context instanceof Activity) {
            ZmActivityLifecycleMgr.getInstance().onAfterStartActivity((Activity) context);
        }
    }

    /**
     * Opens a system chooser for the intent that leaves out activities in this app's own package.
     * How it does so depends on the platform level, and below N nothing opens when only this app
     * can handle the intent.
     */
    public static void startActivityExcludingOwnApp(@Nullable Context context,
                                                    @Nullable Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        final PackageManager packageManager = context.getPackageManager();
        final List<Intent> possibleIntents = new ArrayList<>();
        final Set<ComponentName> excludedComponentNames = new HashSet<>();
        // MATCH_ALL lifts the usual filtering of query results, so the list covers every matching
        // handler, including this app's own.
        final List<ResolveInfo> intentActivities =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        for (ResolveInfo resolveInfo : intentActivities) {
            final String packageName = resolveInfo.activityInfo.packageName;
            // On N and later, handlers from this app's package are only collected as
            // ComponentNames to exclude, and the chooser finds the other handlers itself. Before
            // N, only other packages' handlers are kept, each as a copy of the intent pinned to
            // that package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (packageName.equals(context.getPackageName())) {
                    final ComponentName toExclude = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    if (excludedComponentNames.contains(toExclude)) {
                        continue;
                    }
                    excludedComponentNames.add(toExclude);
                    continue;
                }
            } else {
                if (packageName.equals(context.getPackageName())) {
                    continue;
                }
                // Copying leaves the caller's intent unchanged. A package with several matching
                // activities adds one copy per activity, all pinned to the same package.
                final Intent possibleIntent = new Intent(intent);
                possibleIntent.setPackage(packageName);
                possibleIntents.add(possibleIntent);
            }
        }

        Intent intentChooser = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentChooser = Intent.createChooser(intent, null);
            // EXTRA_EXCLUDE_COMPONENTS takes a Parcelable array, and ComponentName is Parcelable,
            // so the set converts directly.
            intentChooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludedComponentNames.toArray(new Parcelable[0]));
            // Starting the chooser from the caller's context means it passes the same
            // blocked-class check, and it gets NEW_TASK when the context is not an Activity.
            startActivityByContext(context, intentChooser);
        } else {
            // If no handler outside this app was found, the method returns without showing a
            // chooser.
            if (ZmCollectionsUtils.isCollectionEmpty(possibleIntents)) {
                return;
            }
            // The first copy becomes the chooser's target and the rest are offered as extra
            // initial choices. For example, handlers from this app, X and Y give possibleIntents
            // [X, Y]: X becomes the target and Y the single initial intent.
            intentChooser = Intent.createChooser(possibleIntents.remove(0), null);
            intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, possibleIntents.toArray(new Parcelable[0]));
            startActivityByContext(context, intentChooser);
        }
    }
}
