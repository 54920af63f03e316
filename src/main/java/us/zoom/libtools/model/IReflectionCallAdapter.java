/*
 * Declares device and environment queries behind one interface so callers can swap
 * implementations: hardware fingerprint, device name, model, tablet checks, log path and IP
 * addresses. DefaultReflectionCallAdapter answers each query by delegating to the Zm*Utils helpers
 * or by returning fixed values. ZmReflectionHelper hands this default out when no other adapter
 * has been set.
 */
package us.zoom.libtools.model;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmNetworkUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.libtools.utils.ZmSystemInfoUtils;

public interface IReflectionCallAdapter {
    @NonNull
    String getHardwareFingerprint();
    @NonNull
    String getDeviceName();
    String getGPUVersion();
    @NonNull
    String getClientInfo();
    boolean isTabletNew();
    boolean isTabletOrTV();
    /**
     * get device model name, similar BUILD API
     */
    @NonNull
    String getModel();
    @Nullable
    String getLogParentPath();
    List<String> getIpv4Ipv6Address();

    /**
     * Fallback implementation in which each method either forwards to a utility class or returns a
     * constant.
     */
    class DefaultReflectionCallAdapter implements IReflectionCallAdapter {
        @Override
        public String getGPUVersion() {
            // No GPU version is detected here, so the result is always the empty string.
            return "";
        }

        @Override
        public boolean isTabletNew() {
            return ZmDeviceUtils.isTabletNew();
        }

        @Override
        public boolean isTabletOrTV() {
            return ZmDeviceUtils.isTabletOrTV();
        }

        @NonNull
        @Override
        public String getHardwareFingerprint() {
            return ZmSystemInfoUtils.getHardwareFingerprintImpl();
        }

        @NonNull
        @Override
        public String getDeviceName() {
            return ZmSystemInfoUtils.getDeviceNameImpl();
        }

        @NonNull
        @Override
        public String getClientInfo() {
            // The client label is fixed, whatever the device.
            return "Android";
        }

        @Override
        @NonNull
        public String getModel() {
            try {
                // Build.MODEL is passed through ZmStringUtils.safeString and then trimmed of
                // surrounding whitespace.
                return ZmStringUtils.safeString(Build.MODEL).trim();
            } catch(Throwable t) {
                // Any failure is reported to the process's default uncaught exception handler
                // instead of being rethrown, and the method then falls through to return the empty
                // string.
                Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
                ueh.uncaughtException(Thread.currentThread(), t);
            }

            return "";
        }

        @Nullable
        @Override
        public String getLogParentPath() {
            return ZmAppUtils.getLogParentPath();
        }

        @Override
        public List<String> getIpv4Ipv6Address() {
            return ZmNetworkUtils.getIpv4Ipv6Address();
        }
    };
}
