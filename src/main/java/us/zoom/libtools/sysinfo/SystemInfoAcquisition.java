/*
 * Exposes device details as static calls that forward to ZmSystemInfoUtils and return its result
 * unchanged; the class holds no state.
 */
package us.zoom.libtools.sysinfo;

import androidx.annotation.NonNull;

import us.zoom.libtools.utils.ZmSystemInfoUtils;

public class SystemInfoAcquisition {
    private static final String TAG = "SystemInfoAcquisition";

    @NonNull
    public static String getMacAddressImpl() {
        return ZmSystemInfoUtils.getMacAddressImpl();
    }

    @NonNull
    public static String getHardwareFingerprintImpl() {
        return ZmSystemInfoUtils.getHardwareFingerprintImpl();
    }

    @NonNull
    public static String[] getMccAndMncImpl() {
        // SystemInfoComponent.addNetWorkInfo reads index 0 of this array as MCC and index 1 as
        // MNC.
        return ZmSystemInfoUtils.getMccAndMncImpl();
    }

    @NonNull
    public static String getLanguageImpl() {
        return ZmSystemInfoUtils.getLanguageImpl();
    }

    @NonNull
    public static String getScreenSizeInImpl() {
        return ZmSystemInfoUtils.getScreenSizeInImpl();
    }

    @NonNull
    public static String getDeviceNameImpl() {
        return ZmSystemInfoUtils.getDeviceNameImpl();
    }

    @NonNull
    public static String getCountryIsoImpl() {
        return ZmSystemInfoUtils.getCountryIsoImpl();
    }

}
