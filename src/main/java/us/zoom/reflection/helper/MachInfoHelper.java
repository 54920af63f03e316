/*
 * Answers native queries for per-process memory and CPU figures. Memory is sampled fresh on each
 * call by readMemoryInfo and loaded into the shared CmmMachInfo instance. CPU usage comes from the
 * shared ProcessCpuTracker, whose answer depends on the previous call for the same pid.
 */
package us.zoom.reflection.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.model.ProcessCpuTracker;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.reflection.model.CmmMachInfo;

/**
 * Memory and CPU figures of a process, for MachInfoHelperReflection.
 */
public class MachInfoHelper {
    private static final String TAG = "MachInfoHelper";

    /**
     * Fills the shared CmmMachInfo with the memory figures of {@code pid}. The own process is read
     * directly (Debug reads /proc/self); another process goes through ActivityManager, which needs
     * the application context. When neither gives a sample the info reads as zeros.
     *
     * @param type passed on by native code; CmmMachInfo only carries memory figures, so every
     *             type is answered the same way
     */
    @NonNull
    public static CmmMachInfo getCmmMachInfo(int type, int pid) {
        ZMLog.d(TAG, "[getCmmMachInfo] type=%d, pid=%d", type, pid);
        // The same shared instance is refilled on every call, so a caller should read it before
        // the next call.
        return CmmMachInfo.getInstance().build(readMemoryInfo(pid));
    }

    /**
     * Samples /proc/<pid>/stat through ProcessCpuTracker. The first sample for a pid only sets the
     * base, so that call reports 0; later calls report the usage since the previous call.
     *
     * @return usage in percent, 0 to 100 times the number of cores
     */
    public static double getProcessCpuUsage(int pid) {
        ProcessCpuTracker tracker = ProcessCpuTracker.getInstance();
        // Locking the singleton tracker makes update and read one step, so a concurrent caller
        // cannot slip its own sample in between and skew the delta.
        synchronized (tracker) {
            tracker.update(new int[]{pid});
            return tracker.getProcessCpuUsage(pid);
        }
    }

    @Nullable
    private static Debug.MemoryInfo readMemoryInfo(int pid) {
        // The own pid skips ActivityManager, so this path works even before a context is
        // registered.
        if (pid == Process.myPid()) {
            Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo);
            return memoryInfo;
        }

        Context context = ZMContextUtil.getContext();
        if (context == null) {
            ZMLog.w(TAG, "[readMemoryInfo] context is null");
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            ZMLog.w(TAG, "[readMemoryInfo] ActivityManager is null");
            return null;
        }
        Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(new int[]{pid});
        // Only one pid is asked for, so the answer, if any, is element 0; a null or empty array
        // maps to null.
        return memoryInfos == null || memoryInfos.length == 0 ? null : memoryInfos[0];
    }
}
