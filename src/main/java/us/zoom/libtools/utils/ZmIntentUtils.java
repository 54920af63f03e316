/*
 * Tells whether any activity matches an intent, so a startActivity call that would throw
 * ActivityNotFoundException can be skipped.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;

import java.util.List;

public class ZmIntentUtils {

    /**
     * True when at least one activity can be started with the intent.
     */
    public static boolean hasActivityForIntent(@NonNull Context context, @NonNull Intent intent) {
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY keeps only the activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can launch.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && !activities.isEmpty();
    }
}
