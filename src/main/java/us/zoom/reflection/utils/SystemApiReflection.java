/*
 * Collects device, OS, CPU, memory, display, locale, battery and network details for native code
 * and passes device change events back to it. Most getters log the call and then delegate to
 * helpers in the libtools utilities or to the reflection adapter held by ZmReflectionHelper.
 * Methods that need Android services first fetch the app Context from ZMContextUtil, and they
 * return null, an empty value or false when it is missing. The register and unregister methods
 * hand that Context to the network and battery receivers, and the notify methods forward state
 * changes into the two native callbacks. The class is marked @Keep, so code shrinkers keep it.
 */
package us.zoom.reflection.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.LocaleList;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.core.app.ActivityCompat;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.model.ZmReflectionHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.libtools.utils.ZmSystemInfoUtils;
import us.zoom.reflection.listener.BatteryChangeReceiver;
import us.zoom.reflection.listener.NetworkChangeReceiver;
import us.zoom.reflection.model.BatteryInfo;
import us.zoom.reflection.model.PAAPDeviceEntityInfo;
import us.zoom.reflection.model.SystemNetworkInfo;

@Keep
public class SystemApiReflection {
    private static final String TAG = "SystemApiReflection";

    @NonNull
    public static String getMacAddress() {
        ZMLog.i(TAG, "[getMacAddress] is called");
        return ZmSystemInfoUtils.getMacAddressImpl();
    }

    @NonNull
    private static String getHardwareFingerprint() {
        ZMLog.i(TAG, "[getHardwareFingerprint] is called");
        return ZmReflectionHelper.getInstance().getReflectionAdapter().getHardwareFingerprint();
    }

    @NonNull
    private static String getDeviceName() {
        ZMLog.i(TAG, "[getDeviceName] is called");
        return ZmReflectionHelper.getInstance().getReflectionAdapter().getDeviceName();
    }

    @NonNull
    public static String getOSInfo() {
        ZMLog.i(TAG, "[getOSInfo] is called");
        // Prefixes the raw release string, so a device reporting "13" yields "Android 13".
        return "Android " + Build.VERSION.RELEASE;
    }

    @NonNull
    public static String getClientInfo() {
        ZMLog.i(TAG, "[getClientInfo] is called");
        return ZmReflectionHelper.getInstance().getReflectionAdapter().getClientInfo();
    }

    @NonNull
    public static String getHardwareInfo() {
        ZMLog.i(TAG, "[getHardwareInfo] is called");
        return ZmSystemInfoUtils.getHardwareInfo();
    }

    @NonNull
    private static String getSystemManufacturer() {
        ZMLog.i(TAG, "[getSystemManufacturer] is called");
        return ZmDeviceUtils.getManufacturer();
    }

    @NonNull
    private static String getSystemProductName() {
        ZMLog.i(TAG, "[getSystemProductName] is called");
        return ZmDeviceUtils.getProductName();
    }
    @NonNull
    private static String getRegionName() {
        ZMLog.i(TAG, "[getRegionName] is called");
        return ZmStringUtils.safeString(ZmSystemInfoUtils.getCountryIsoImpl());
    }

    @NonNull
    private static String getGPUModel() {
        ZMLog.i(TAG, "[getGPUModel] is called");
        return ZmReflectionHelper.getInstance().getReflectionAdapter().getGPUVersion();
    }

    @NonNull
    private static String getCPUType() {
        ZMLog.i(TAG, "[getCPUType] is called");
        return ZmSystemInfoUtils.getCPUType();
    }

    public static String getCPUName() {
        ZMLog.i(TAG, "[getCPUName] is called");
        return ZmDeviceUtils.getCPUModelName();
    }

    @NonNull
    private static String getScreenSizeIn() {
        ZMLog.i(TAG, "[getScreenSizeIn] is called");
        return ZmSystemInfoUtils.getScreenSizeInImpl();
    }

    @NonNull
    private static String getResolution() {
        ZMLog.i(TAG, "[getResolution] is called");
        // Width and height stay 0 when there is no Context, so the result is then "0x0" rather
        // than null.
        int width = 0;
        int height = 0;
        Context context = ZMContextUtil.getContext();
        if (context != null) {
            width = ZmAppUtils.getDisplayWidth(context);
            height = ZmAppUtils.getDisplayHeight(context);
        }

        // Joins the two sizes with "x", so 1080 and 2400 give "1080x2400".
        return width + "x" + height;
    }

    @NonNull
    private static String getNetworkType() {
        ZMLog.i(TAG, "[getNetworkType] is called");
        // Relies on the helper returning an array of at least two entries: index 0 is read as MCC
        // and index 1 as MNC.
        String[] mccMnc = ZmSystemInfoUtils.getMccAndMncImpl();
        // Builds a "mcc:<a>;mnc:<b>" string, which is a carrier code pair and not a transport
        // type.
        return "mcc:" + mccMnc[0] + ";mnc:" + mccMnc[1];
    }

    @NonNull
    private static String getLanguageSetting() {
        ZMLog.i(TAG, "[getLanguageSetting] is called");
        return ZmSystemInfoUtils.getLanguageImpl();
    }

    @Nullable
    private static String getCurrentTimeZoneID() {
        return TimeZone.getDefault().getID();
    }

    @Nullable
    private static String[] getCurrentKeyboardLayout() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return null;
        }
        // Returns null, not an empty array, when either the Context or the input method service is
        // unavailable.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return null;
        }

        List<String> supportedLayouts = new ArrayList<>();
        List<InputMethodInfo> lstInputMethods = imm.getEnabledInputMethodList();
        for (InputMethodInfo inputMethod : lstInputMethods) {
            // Passing true also lists subtypes the system enables implicitly for each enabled
            // input method, not only those the user picked.
            for (InputMethodSubtype inputMethodSubtype : imm.getEnabledInputMethodSubtypeList(inputMethod, true)) {
                // Each entry reads "<locale> - <display name>", for example "en_US - English
                // (US)", and the display name is resolved through the input method's own package
                // and application info.
                String keyboardLayoutSet = inputMethodSubtype.getLocale() + " - "
                        + inputMethodSubtype.getDisplayName(context,
                        inputMethod.getPackageName(),
                        inputMethod.getServiceInfo().applicationInfo);
                supportedLayouts.add(keyboardLayoutSet);
            }
        }

        // An empty array comes back when no enabled input method has an enabled subtype.
        return supportedLayouts.toArray(new String[supportedLayouts.size()]);
    }
    private static String[] getSystemPreferredLanguages() {
        ZMLog.i(TAG, "[getSystemPreferredLanguages] is called");
        // LocaleList exists only from API 24, so older devices fall back to a one-element array
        // holding the single default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = LocaleList.getDefault();
            String[] languages = new String[localeList.size()];
            for (int i = 0; i < localeList.size(); i++) {
                // Keeps the user's priority order, and each entry uses Locale.toString form such
                // as "en_US".
                languages[i] = localeList.get(i).toString();
            }
            return languages;
        } else {
            return new String[]{Locale.getDefault().toString()};
        }
    }

    @Nullable
    private static String getSystemRegionCode() {
        ZMLog.i(TAG, "[getSystemRegionCode] is called");
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }

        // The SIM country ISO comes from the SIM card and not from the network, so it can differ
        // from the country the device is in.
        String simCountry = tm.getSimCountryIso();
        // Upper-cases the code, so "us" becomes "US", and a null value becomes an empty string
        // instead of null.
        return simCountry != null ? simCountry.toUpperCase() : "";
    }

    @Nullable
    private static String getCurrentTimeZoneDisplayName() {
        ZMLog.i(TAG, "[getCurrentTimeZoneDisplayName] is called");
        return TimeZone.getDefault().getDisplayName(Locale.getDefault());
    }

    private static long elapsedRealTime() {
        return SystemClock.elapsedRealtime();
    }

    private static int getTotalRAMGB() {
        ZMLog.i(TAG, "[getTotalRAMGB] is called");
        // Integer division by 1024*1024 truncates toward zero, so 3,800,000 KB reports 3 GB and
        // anything below 1,048,576 KB reports 0.
        return ZmDeviceUtils.getTotalMemorySizeInKB() / (1024 * 1024);
    }

    private static double getCpuFrequency() {
        ZMLog.i(TAG, "[getCpuFrequency] is called");
        return convertToGHz(ZmDeviceUtils.getCpuFreqAvg());
    }

    private static double getCpuMaximumFrequency() {
        ZMLog.i(TAG, "[getCpuMaximumFrequency] is called");
        return convertToGHz(ZmDeviceUtils.getMaxCpuFreq());
    }

    /**
     * 将频率从 KHz 转换为 GHz 并向下取整至小数点后两位
     *
     * @param frequencyInKHz KHz 的频率
     * @return GHz 的频率
     */
    private static double convertToGHz(double frequencyInKHz) {
        // Worked example: 2,457,600 KHz becomes 2.4576 GHz here, and the next step floors 245.76
        // to 245, giving 2.45.
        double frequencyInGHz = frequencyInKHz / 1_000_000;
        return Math.floor(frequencyInGHz * 100) / 100; // 向下取整至小数点后两位
    }

    private static int getCpuUsage() {
        // The cast drops the fraction, so a usage of 37.9 is reported as 37.
        return (int) ZmDeviceUtils.getCpuUsage();
    }

    private static int getProcessCpuUsage(int processId) {
        return (int) ZmDeviceUtils.getProcessCpuUsage(processId);
    }

    private static String getCpuInfoByKey(String key, int count) {
        ZMLog.i(TAG, "[getCpuInfoByKey] is called");
        return ZmDeviceUtils.getCPUInfo(key, count);
    }

    private static int getCpuCores() {
        ZMLog.i(TAG, "[getCpuCores] is called");
        return ZmDeviceUtils.getCpuCores();
    }

    @NonNull
    private static PAAPDeviceEntityInfo GetPAAPDeviceInfo() {
        ZMLog.i(TAG, "[GetPAAPDeviceInfo] is called");
        // Fills one entity from several sources: some fields come straight from ZmDeviceUtils,
        // others from the private getters above, and each of those getters logs its own call.
        PAAPDeviceEntityInfo info = new PAAPDeviceEntityInfo();

        info.os_version = ZmDeviceUtils.getOSVersion();
        info.model = ZmDeviceUtils.getProductName();
        info.vendor = ZmDeviceUtils.getManufacturer();
        info.region_name = SystemApiReflection.getRegionName();
        // Passes the adapter's GPU string through safeString before storing it.
        info.gpu_model = ZmStringUtils.safeString(SystemApiReflection.getGPUModel());
        info.cpu_type = SystemApiReflection.getCPUType();
        info.total_RAM_gb = SystemApiReflection.getTotalRAMGB();
        info.screen_size_in = SystemApiReflection.getScreenSizeIn();
        info.resolution = SystemApiReflection.getResolution();
        info.network_type = SystemApiReflection.getNetworkType();
        info.language_setting = SystemApiReflection.getLanguageSetting();
        // The OS field is a fixed lowercase tag and is not read from the device.
        info.os = "android";

        return info;
    }

    private static void setSecretWithKey(@Nullable String key, @Nullable String secret) {
        // A null or empty key is ignored, so nothing is written to preferences.
        if (!ZmStringUtils.isEmptyOrNull(key)) {
            PreferenceUtil.saveStringValue(key, secret);
        }
    }
 
    private static String getSecretWithKey(@Nullable String key) {
        // A null or empty key and a key with no stored value both yield an empty string, so
        // callers cannot tell a missing secret from an empty one.
        if (ZmStringUtils.isEmptyOrNull(key)) {
            return "";
        }
        return PreferenceUtil.readStringValue(key, "");
    }
 
    private static void deleteSecretWithKey(@Nullable String key) {
        // Deletion is a write of null under the same key, and it follows the same empty-key rule
        // as the setter.
        setSecretWithKey(key, null);
    }

    @Nullable
    private static BatteryInfo getBatteryInfo() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            ZMLog.i(TAG, "[getBatteryInfo] context is null");
            return null;
        }

        BatteryInfo info = new BatteryInfo();
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The capacity property is the remaining charge as a percentage.
        info.percentage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // Counts both battery saver and device idle (Doze) as power-save mode.
        info.isPowerSaveMode = powerManager.isPowerSaveMode() || powerManager.isDeviceIdleMode();
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering with a null receiver installs no listener and just returns the last sticky
        // battery broadcast, or null if none has been sent.
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        if (batteryStatus != null) {
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging; any other status, or -1 when the extra is
            // missing, counts as not charging.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            info.isCharging = isCharging;

            // The plug type is read only for the log line and is not stored in the result.
            int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            ZMLog.i(TAG, "[getBatteryInfo] status=%d, isCharging=%b, chargePlug=%d", status, isCharging, chargePlug);
        }
        ZMLog.i(TAG, "[getBatteryInfo] BatteryInfo=" + info);
        return info;
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    @Nullable
    private static List<SystemNetworkInfo> getSystemNetworkInfo() {
        ZMLog.i(TAG, "[getSystemNetworkInfo] is called");
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            ZMLog.e(TAG, "[getSystemNetworkInfo] context is null");
            return null;
        }

        // Without ACCESS_NETWORK_STATE the ConnectivityManager calls below would fail, so the
        // method returns null early instead.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            ZMLog.e(TAG, "[getSystemNetworkInfo] Permission not granted");
            return null;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            ZMLog.e(TAG, "[getSystemNetworkInfo] ConnectivityManager is null");
            return null;
        }
        // If the system reports no active network, the last one remembered by
        // NetworkChangeReceiver is used, but only while it still has the internet capability.
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            Network lastNetwork = NetworkChangeReceiver.getLastActiveNetwork();
            NetworkCapabilities nc = cm.getNetworkCapabilities(lastNetwork);
            if (nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                activeNetwork = lastNetwork;
            }
        }
        ZMLog.d(TAG, "[getSystemNetworkInfo] activeNetwork=" + activeNetwork);

        List<SystemNetworkInfo> result = new ArrayList<>();
        try {
            // Each network yields one entry, so a device on Wi-Fi and cellular at the same time
            // produces two entries with their own interface names.
            for (Network network : cm.getAllNetworks()) {
                if (network == null) {
                    continue;
                }

                LinkProperties lp = cm.getLinkProperties(network);
                // Networks without link properties or without an interface name are left out of
                // the result entirely.
                if (lp == null || lp.getInterfaceName() == null) {
                    continue;
                }

                String interfaceAddress = "";
                String interfaceMask = "";
                String interface6Address = "";
                String interface6Mask = "";
                NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                SystemNetworkInfo ni = new SystemNetworkInfo();

                if (nc != null) {
                    ni.type = getNetworkTypeFromCapabilities(nc);

                    // When no active network was found so far, the first listed network with
                    // internet capability becomes the default route for it and for the networks
                    // after it.
                    if (activeNetwork == null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        activeNetwork = network;
                        ZMLog.d(TAG, "[getSystemNetworkInfo] activeNetwork has set to " + activeNetwork);
                    }
                }

                // When an interface has several addresses of one family, each later one overwrites
                // the earlier, so only the last non-loopback IPv4 and the last IPv6 address are
                // kept.
                for (LinkAddress linkAddress : lp.getLinkAddresses()) {
                    InetAddress address = linkAddress.getAddress();
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    if (address instanceof Inet4Address) {
                        interfaceAddress = address.getHostAddress();
                        interfaceMask = SystemApiReflection.prefixLengthToMask(linkAddress.getPrefixLength(), false);
                    } else if (address instanceof Inet6Address) {
                        interface6Address = address.getHostAddress();
                        interface6Mask = SystemApiReflection.prefixLengthToMask(linkAddress.getPrefixLength(), true);
                    }
                }

                ni.interfaceName = lp.getInterfaceName();
                ni.interfaceAddress = interfaceAddress;
                ni.interface6Address = interface6Address;
                ni.interfaceMask = interfaceMask;
                ni.interface6Mask = interface6Mask;
                // Marks exactly the network chosen as active above, and marks none if no active
                // network was found.
                ni.isDefaultRoute = network.equals(activeNetwork);

                result.add(ni);
                ZMLog.i(TAG, "[getSystemNetworkInfo] network=" + network + ", networkInfo=" + ni);
            }
        } catch (Exception e) {
            // Any exception discards the entries collected so far and returns null, not a partial
            // list.
            ZMLog.e(TAG, e, "[getSystemNetworkInfo] Exception");
            return null;
        }

        return result;
    }

    private static boolean registerNetworkChangeListener() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            ZMLog.w(TAG, "[registerNetworkChangeListener] context is null");
            return false;
        }
        // Returns false when there is no Context; otherwise the receiver's own result is passed
        // through.
        return NetworkChangeReceiver.registerNetworkChangeListener(context);
    }

    public static void unregisterNetworkChangeListener() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            ZMLog.w(TAG, "[unregisterNetworkChangeListener] context is null");
            return;
        }
        NetworkChangeReceiver.unregisterNetworkChangeListener(context);
    }

    public static boolean registerBatteryChangeListener() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            ZMLog.w(TAG, "[registerBatteryChangeListener] context is null");
            return false;
        }
        return BatteryChangeReceiver.registerBatteryChangeListener(context);
    }

    public static void unregisterBatteryChangeListener() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            ZMLog.w(TAG, "[unregisterBatteryChangeListener] context is null");
            return;
        }
        BatteryChangeReceiver.unregisterBatteryChangeListener(context);
    }

    private static String prefixLengthToMask(int prefixLength, boolean isIPv6) {
        if (isIPv6) {
            StringBuilder mask = new StringBuilder();
            // Builds all eight 16-bit groups: whole groups become "ffff", one partial group keeps
            // its top bits, and the remaining groups become "0".
            for (int i = 0; i < 8; i++) {
                if (prefixLength >= 16) {
                    mask.append("ffff");
                    prefixLength -= 16;
                } else if (prefixLength > 0) {
                    // For a leftover of 4 bits, 0xffff shifted left by 12 and masked to 16 bits
                    // gives 0xf000, written as "f000"; so /52 gives ffff:ffff:ffff:f000:0:0:0:0
                    // before it is reformatted.
                    int maskValue = (0xffff << (16 - prefixLength)) & 0xffff;
                    mask.append(Integer.toHexString(maskValue));
                    prefixLength = 0;
                } else {
                    mask.append("0");
                }
                if (i < 7) {
                    mask.append(":");
                }
            }

            try {
                // A literal address is parsed without a DNS lookup, and the platform then prints
                // it in its own IPv6 text form.
                return InetAddress.getByName(mask.toString()).getHostAddress();

            } catch (UnknownHostException e) {
                ZMLog.e(TAG, e,"ipv6 prefixLengthToMask compress error ");
                // If parsing fails, the uncompressed eight-group string is returned instead.
                return mask.toString();
            }
        } else {
            // Example: a prefix of 24 gives 0xffffff00, which is split into bytes as
            // 255.255.255.0. A prefix of 0 gives 0.0.0.0 (an int shift by 32 would shift nothing).
            int mask = prefixLength == 0 ? 0 : 0xffffffff << (32 - prefixLength);
            int b1 = (mask >>> 24) & 0xff;
            int b2 = (mask >>> 16) & 0xff;
            int b3 = (mask >>> 8) & 0xff;
            int b4 = mask & 0xff;
            return b1 + "." + b2 + "." + b3 + "." + b4;
        }
    }

    private static int getNetworkTypeFromCapabilities(@NonNull NetworkCapabilities nc) {
        // Transports are tested in a fixed order and the first match wins: cellular 1, Wi-Fi 2,
        // Ethernet 3, VPN 4. A network with none of these stays 0.
        int type = 0;
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            type = 1;
        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = 2;
        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            type = 3;
        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            type = 4;
        }

        return type;
    }

    public static void notifyNetworkStateChanged() {
        ZMLog.i(TAG, "[notifyNetworkStateChanged] is called");
        // Only logs and then forwards to native code; no network data is passed along with the
        // call.
        onNetworkStateChangedImpl();
    }

    public static void notifyBatteryStateChanged() {
        ZMLog.i(TAG, "[notifyBatteryStateChanged] is called");
        onBatteryStateChangedImpl();
    }

    /**
     * Implemented in native code; these are the callbacks that the notify methods above invoke.
     */
    private static native void onNetworkStateChangedImpl();
    private static native void onBatteryStateChangedImpl();
}
