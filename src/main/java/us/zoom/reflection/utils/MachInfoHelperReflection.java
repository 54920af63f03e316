/*
 * Static pass-throughs kept by @Keep: a CmmMachInfo memory snapshot and per-process CPU usage from
 * MachInfoHelper, and an average CPU frequency from ZmDeviceUtils, with no logging or checks of
 * their own.
 */
package us.zoom.reflection.utils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.reflection.helper.MachInfoHelper;
import us.zoom.reflection.model.CmmMachInfo;

@Keep
public class MachInfoHelperReflection {
    private static final String TAG = "MachInfoHelperReflection";

    @NonNull
    public static CmmMachInfo getCmmMachInfo(int type, int pid){
        return MachInfoHelper.getCmmMachInfo(type, pid);
    }

    public static double getProcessCpuUsage(int pid) {
        return MachInfoHelper.getProcessCpuUsage(pid);
    }

    private static long getCpuFreqAvg() {
        return ZmDeviceUtils.getCpuFreqAvg();
    }
}
