/*
 * Process-wide singleton wrapping one Debug.MemoryInfo snapshot; build swaps the snapshot in and
 * every getter reads from it, returning 0 or null while it is null. Sizes follow Debug.MemoryInfo,
 * which reports them in kilobytes.
 */
package us.zoom.reflection.model;

import android.os.Debug;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.utils.ZmStringUtils;

@Keep
public class CmmMachInfo {
    @NonNull
    private static final CmmMachInfo instance = new CmmMachInfo();

    @Nullable
    private Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();

    private CmmMachInfo() {
    }

    @NonNull
    public static synchronized CmmMachInfo getInstance() {
        return instance;
    }

    @NonNull
    public CmmMachInfo build(@Nullable Debug.MemoryInfo memoryInfo) {
        // Writes through the static instance, the only object the private constructor allows, so
        // every holder of getInstance() sees the new snapshot.
        instance.memoryInfo = memoryInfo;
        return instance;
    }

    public int getTotalPss() {
        return memoryInfo == null ? 0 : memoryInfo.getTotalPss();
    }

    public int getTotalUss() {
        // Private clean plus private dirty, e.g. 1200 + 3400 = 4600 KB.
        return getTotalPrivateClean() + getTotalPrivateDirty();
    }

    public int getUnknown() {
        // Total PSS minus otherPrivateDirty, e.g. 50000 - 8000 = 42000.
        return memoryInfo == null ? 0 : memoryInfo.getTotalPss() - memoryInfo.otherPrivateDirty;
    }

    public int getTotalSwappablePss() {
        return memoryInfo == null ? 0 : memoryInfo.getTotalSwappablePss();
    }

    public int getTotalPrivateDirty() {
        return memoryInfo == null ? 0 : memoryInfo.getTotalPrivateDirty();
    }

    public int getTotalPrivateClean() {
        return memoryInfo == null ? 0 : memoryInfo.getTotalPrivateClean();
    }

    @Nullable
    public String getMemoryStat(@Nullable String statName) {
        return memoryInfo == null ? null : memoryInfo.getMemoryStat(statName);
    }

    public int getSummaryCode() {
        try {
            // A missing or unparsable stat falls back to 0 through parseInteger's default; any
            // throwable goes to the default uncaught handler and 0 is returned.
            return memoryInfo == null ? 0 : ZmStringUtils.parseInteger(memoryInfo.getMemoryStat("summary.code"), 0);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
        return 0;
    }

    public long getProcessMemUsage() {
        return memoryInfo == null ? 0L : memoryInfo.getTotalPss();
    }

    @NonNull
    @Override
    public String toString() {
        return "CmmMachInfo{" +
                "TotalPss=" + getTotalPss() +
                ", SummaryCode=" + getSummaryCode() +
                '}';
    }
}
