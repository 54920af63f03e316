/*
 * A callback that records a thread's throwable, with an optional dump path and extra values.
 */
package us.zoom.libtools.services;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ExceptionDump {
    void dumpException(@NonNull Thread t, @NonNull Throwable e, @Nullable String dumpPath, Object... ext);
}
