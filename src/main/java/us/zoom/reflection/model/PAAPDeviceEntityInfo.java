/*
 * Plain data holder whose public field names form a contract with native code; @Keep stops
 * shrinking from renaming or removing them, so any rename must be matched on the native side.
 */
package us.zoom.reflection.model;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * Device description filled by SystemApiReflection and read by native code through its fields.
 */
@Keep
public class PAAPDeviceEntityInfo {
    @Nullable
    public String os_version;
    @Nullable
    public String model;
    @Nullable
    public String vendor;
    @Nullable
    public String region_name;
    @Nullable
    public String gpu_model;
    @Nullable
    public String cpu_type;
    public int total_RAM_gb;
    @Nullable
    public String screen_size_in;
    @Nullable
    public String resolution;
    @Nullable
    public String network_type;
    @Nullable
    public String language_setting;
    @Nullable
    public String os;
}
