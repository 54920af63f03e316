/*
 * Private static device queries retained by @Keep so shrinking leaves them in place; each logs its
 * own name at info level, then forwards to ZmDeviceUtils, to the adapter from the
 * ZmReflectionHelper singleton, or, for isDeviceSupportVB, to a class found by name at runtime.
 * None calls another, so they can be invoked in any order.
 */
package us.zoom.reflection.utils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.model.ZmReflectionHelper;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;

@Keep
public class DeviceReflection {

    private static final String TAG = "DeviceReflection";

    private static boolean isTabletNew() {
        ZMLog.i(TAG, "[isTabletNew] is called");
        // Tablet and model answers come from the shared reflection adapter, not ZmDeviceUtils, so
        // they follow whatever adapter the helper holds.
        return ZmReflectionHelper.getInstance().getReflectionAdapter().isTabletNew();
    }

    private static boolean isTabletOrTV() {
        ZMLog.i(TAG, "[isTabletOrTV] is called");
        return ZmReflectionHelper.getInstance().getReflectionAdapter().isTabletOrTV();
    }

    private static boolean isDeviceSupportVB() {
        ZMLog.i(TAG, "[isDeviceSupportVB] is called");
        // Defaults to false so any failure below leaves a negative answer.
        boolean isDeviceSupportVB = false;
        try {
            Class<?> customReflectionClass = Class.forName("us.zoom.reflection.utils.CustomReflection");
            // getDeclaredMethod looks only at methods declared on that class itself, not inherited
            // ones; invoking with a null receiver needs the target to be static.
            Method m = customReflectionClass.getDeclaredMethod("isDeviceSupportVB");
            isDeviceSupportVB = (Boolean)m.invoke(null);
        }
        catch (Exception e) {
            ZMLog.e(TAG, e, null);
            ZmExceptionDumpUtils.dump(TAG, "isDeviceSupportVB invoke fail");
        }
        return isDeviceSupportVB;
    }

    private static boolean isDeviceSupportWebWB() {
        ZMLog.i(TAG, "[isDeviceSupportWebWB] is called");
        return ZmDeviceUtils.isDeviceSupportWebWB();
    }

    @NonNull
    private static String getOSVersion() {
        ZMLog.i(TAG, "[getOSVersion] is called");
        return ZmDeviceUtils.getOSVersion();
    }

    @NonNull
    private static String getManufacturer() {
        ZMLog.i(TAG, "[getManufacturer] is called");
        return ZmDeviceUtils.getManufacturer();
    }

    @NonNull
    private static String getDeviceProductionName() {
        ZMLog.i(TAG, "[getDeviceProductionName] is called");
        return ZmDeviceUtils.getProductDeviceName();
    }

    @NonNull
    private static String getModel() {
        ZMLog.i(TAG, "[getModel] is called");
        return ZmReflectionHelper.getInstance().getReflectionAdapter().getModel();
    }

    private static int getApiLevel() {
        ZMLog.i(TAG, "[getApiLevel] is called");
        return ZmDeviceUtils.getApiLevel();
    }

    private static int getTotalMemorySizeInKB() {
        ZMLog.i(TAG, "[getTotalMemorySizeInKB] is called");
        return ZmDeviceUtils.getTotalMemorySizeInKB();
    }

    private static int getFreeMemorySizeInKB() {
        ZMLog.i(TAG, "[getFreeMemorySizeInKB] is called");
        return ZmDeviceUtils.getFreeMemorySizeInKB();
    }

    private static int getAvailableMemorySizeInKB() {
        ZMLog.i(TAG, "[getAvailableMemorySizeInKB] is called");
        return ZmDeviceUtils.getAvailableMemorySizeInKB();
    }

    private static int getTotalRAMGB() {
        // Reads the KB total straight from ZmDeviceUtils instead of the local wrapper, so only
        // this method's log line is written.
        ZMLog.i(TAG, "[getTotalRAMGB] is called");
        // Integer division of the KB total, truncated: 8,388,608 KB gives 8.
        return ZmDeviceUtils.getTotalMemorySizeInKB() / (1024 * 1024);
    }

}
