/*
 * Holds one record as a process name, a module name and a count. @Keep stops code shrinkers from
 * renaming or removing the class and fields that native code reads directly.
 */
package us.zoom.libtools.crashreport;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * One distinct crash or freeze, with how many times it was reported. Native code reads the
 * fields directly.
 */
@Keep
public class CrashFreezeInfo {
    @NonNull
    public String procName;
    @NonNull
    public String modName;
    public int count;

    public CrashFreezeInfo(@NonNull String procName, @NonNull String modName, int count) {
        this.procName = procName;
        this.modName = modName;
        this.count = count;
    }
}
