/*
 * Answers device questions for the rest of the app by reading Linux proc and sysfs files, Build
 * constants, PackageManager features, Configuration widths, SharedPreferences and system services.
 * Several answers are cached in static state that lasts for the process: PackageManager feature
 * lookups in one map, the isTabletNew answer in another, the device rank in a field, and the GPU
 * name in a field backed by a preference. The rank ties several readers together by combining the
 * core count, the highest per-core maximum frequency from sysfs, and MemTotal from /proc/meminfo
 * into High, Medium or Low. Folding details are written to a private preferences file and read
 * back from it, so a save must happen before any read reports a foldable device.
 */
package us.zoom.libtools.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.biometrics.BiometricManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

import us.zoom.annotation.DebugProperty;
import us.zoom.core.data.DeviceModelRank;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;

/**
 * Every member is static, so all callers share the caches and fields below.
 */
public class ZmDeviceUtils {
    private static final String TAG = "ZmDeviceUtils";

    /**
     * Selectors for getCPUKernelFrequency. Each one maps to a different cpufreq file, and any
     * other value makes that method return 0.
     */
    public static final int FLAG_CUR_FREQUENCY = 0;
    public static final int FLAG_MIN_FREQUENCY = 1;
    public static final int FLAG_MAX_FREQUENCY = 2;

    private static final String FILENAME_PROC_MEMINFO = "/proc/meminfo";
    public static final String FILENAME_PROC_CPUNFO = "/proc/cpuinfo";

    /**
     * Tablet threshold in dp used by isTablet. isTabletUI and inTabletMode use the 600 dp
     * threshold instead, so a device with a smallest width of 540 dp counts as a tablet here but
     * not under the newer rule.
     */
    private static final int TABLET_MIN_SCREEN_SIZE = 520;
    public static final int TABLET_MIN_SCREEN_SIZE_NEW = 600; // 600dp

    /**
     * Holds the last rotation read by getDisplayRotation, which returns this field rather than a
     * local value.
     */
    private static int DISPLAY_ROTATION = 0;

    /**
     * Key in DEVICE_INFO_AVAILABLE under which the isTabletNew answer is cached.
     */
    private static final String DEVICE_INFO_KEY_ISTABLET = "DEVICE_INFO_KEY_ISTABLET";

    public static final String CPU_MODEL_KEY = "Hardware";
    /**
     * Set only through setNeon; nothing in this class detects the value itself.
     */
    public static boolean isNeon = false;

    private static final String CPU_FILE_PATH = "/sys/devices/system/cpu/";
    /**
     * In-memory GPU name. It stays empty until setGPUVersion stores one, and while it is empty
     * getGpuModel falls back to the saved preference.
     */
    public static String gpuVersion = "";
    /**
     * Read once when the class loads, from the runtime processor count, and returned unchanged by
     * getCPUKernalNumbers.
     */
    public static int cpuCores = Runtime.getRuntime().availableProcessors();
    /**
     * Memoized rank. None means it has not been computed yet, and the first call to
     * getDeviceModelRank replaces it with High, Medium or Low.
     */
    @NonNull
    private static DeviceModelRank sDeviceModelRank = DeviceModelRank.None;

    /**
     * this filter is used to filter files or directories matching "cpu[0-9]"
     */
    private static final FileFilter CPU_FILTER = new FileFilter() {
        // Pattern.matches must match the whole name, so cpu0 to cpu9 pass, while cpu10, cpufreq
        // and cpuidle do not.
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            return Pattern.matches("cpu[0-9]", path);
        }
    };

    /**
     * Caches PackageManager.hasSystemFeature answers by feature name. Only successful lookups are
     * stored, so a failed lookup is tried again on the next call.
     */
    @NonNull
    private static final HashMap<String, Boolean> SYSTEM_FEATURE_AVAILABLE = new HashMap<>();

    /**
     * The only key written here is the isTabletNew answer. It is never removed, so a later
     * configuration change does not alter the cached value.
     */
    @NonNull
    private static final HashMap<String, Boolean> DEVICE_INFO_AVAILABLE = new HashMap<>();

    /**
     * Gets the hardware name of the device. e.g: Hardware : OMAP4470
     *
     * @return The CPU model name.
     */
    public static String getCPUModelName() {
        String queried = null;

        // Every line whose key, trimmed and with spaces turned into underscores, equals Hardware
        // overwrites queried, so the last such line wins. Only the text between the first and
        // second colon is kept; for example, "Hardware : OMAP4470" gives OMAP4470.
        try (BufferedReader br = new BufferedReader(new FileReader(FILENAME_PROC_CPUNFO))) {
            String line;
            while ((line = br.readLine()) != null) {
                String[] data = line.split(":");
                if (data.length > 1) {
                    String key = data[0].trim().replace(" ", "_");
                    if (key.equals(CPU_MODEL_KEY)) {
                        queried = data[1].trim();
                    }
                }
            }

        } catch (Exception e) {
            // A read failure leaves queried null, so resolveCpuModelDisplayName builds the
            // core-count name.
            ZMLog.e(TAG, e, "getCPUModelName failed");
        }
        return resolveCpuModelDisplayName(queried);
    }

    /**
     * Falls back to a name built from the core count (e.g. "Android CPU 4 core")
     * when /proc/cpuinfo has no usable "Hardware" value.
     */
    @NonNull
    private static String resolveCpuModelDisplayName(@Nullable String queriedFromProc) {
        // A value of unknown in any letter case is treated as missing. With 8 cores and no usable
        // value, the result is "Android CPU 8 core".
        if (!ZmStringUtils.isEmptyOrNull(queriedFromProc)) {
            String t = queriedFromProc.trim();
            if (!t.isEmpty() && !"unknown".equalsIgnoreCase(t)) {
                return t;
            }
        }
        int cores = getCPUKernalNumbers();
        // The bare name without a count is used only when the count is zero or negative.
        if (cores > 0) {
            return "Android CPU " + cores + " core";
        }
        return "Android CPU";
    }

    /**
     * Sets the GPU version. e.g: gpuVersion : Adreno (TM) 320
     *
     * @param GPUVersion GPUVerison
     */
    public static void setGPUVersion(@Nullable String GPUVersion) {
        // Null or empty input is ignored, so a name stored earlier, in memory or in the
        // preference, is kept.
        if (ZmStringUtils.isEmptyOrNull(GPUVersion)) {
            return;
        }
        gpuVersion = GPUVersion;
        // Persisted so that getGpuModel can still answer after a process restart, before
        // setGPUVersion runs again.
        PreferenceUtil.saveStringValue("gpu_version", gpuVersion);
    }

    public static String getGpuModel() {
        // The field wins. The preference is read only while the field is empty, and an unset
        // preference gives an empty string.
        if (!ZmStringUtils.isEmptyOrNull(gpuVersion)) {
            return gpuVersion;
        } else {
            return PreferenceUtil.readStringValue("gpu_version", "");
        }
    }

    public static void setNeon(boolean isNeon) {
        ZmDeviceUtils.isNeon = isNeon;
    }


    public static boolean isNeon() {
        return isNeon;
    }

    /**
     * Get the total number of CPU cores.
     */
    public static int getCPUKernalNumbers() {
        return cpuCores;
    }

    /**
     * get CPU Info
     */
    public static String getCPUInfo(@NonNull String key, int kernalNumber) {
        // The reader is opened by hand and closed in finally. If opening fails, reader stays null,
        // which the finally block checks before closing.
        BufferedReader reader = null;
        String info = "";
        String[] infos;
        try {
            FileReader fReader = new FileReader(FILENAME_PROC_CPUNFO);
            reader = new BufferedReader(fReader);
            String line;
            // Starts at -1 so that the first processor line moves the index to 0, matching core
            // numbers that count from zero.
            int currentCoreIndex = -1;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("processor")) {
                    currentCoreIndex++;
                }
                // key is matched as a substring anywhere in the line. The first matching line of
                // the requested core that has a colon ends the search, and the value is the
                // trimmed text between the first and second colon. If no such line exists for that
                // core, the result is an empty string.
                if (currentCoreIndex == kernalNumber && line.contains(key)) {
                    infos = line.split(":");
                    if (infos.length > 1) {
                        info = infos[1].trim();
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ZMLog.e(TAG, "getCPUInfo: Exception " + ex);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return info;
    }

    /**
     * Get the CPU kernal's Frequency.
     *
     * @param flag The param should be FLAG_CUR_FREQUENCY/FLAG_MIN_FREQUENCY/FLAG_MAX_FREQUENCY, other numbers are invalid.
     */
    public static int getCPUKernelFrequency(int kernalNumber, int flag) {
        // Builds a sysfs path, for example /sys/devices/system/cpu/cpu2/cpufreq/cpuinfo_max_freq
        // for core 2 with FLAG_MAX_FREQUENCY.
        String fileName = CPU_FILE_PATH + "cpu" + kernalNumber;
        if (flag == FLAG_CUR_FREQUENCY) {
            fileName = fileName + "/cpufreq/scaling_cur_freq";
        } else if(flag == FLAG_MIN_FREQUENCY){
            fileName = fileName + "/cpufreq/cpuinfo_min_freq";
        } else if (flag == FLAG_MAX_FREQUENCY) {
            fileName = fileName + "/cpufreq/cpuinfo_max_freq";
        } else {
            // An unknown flag returns 0 without touching the file system, the same value a read
            // failure gives.
            return 0;
        }
        File f = new File(fileName);
        int freq = 0;

        try (FileReader fReader = new FileReader(f);
             BufferedReader reader = new BufferedReader(fReader)) {
            String line = reader.readLine();
            if (line != null) {
                // Only the first line is parsed. A missing file, an empty file or non-numeric text
                // leaves 0, which callers treat as no reading. The kernel reports these values in
                // kHz.
                freq = Integer.parseInt(line);
            }
        } catch (Exception e) {
            ZMLog.e(ZmDeviceUtils.class.getName(), e, "getCPUKernalFrequency failure");
        }

        return freq;
    }

    /**
     * Check if it is chrome device OS.
     */
    public static boolean isChromeOs(@NonNull Context context) {
        // Detected through a PackageManager feature string and cached like every other feature.
        // The result is false if PackageManager cannot be reached.
        return hasSystemFeature(context, "org.chromium.arc", false);
    }

    /**
     * Check if current device is supported x86 or not.
     */
    public static boolean isArchx86() {
        // Looks only at the first, preferred ABI, so a device whose preferred ABI is arm but which
        // also lists x86 returns false. The upper-case prefix test accepts both x86 and x86_64.
        String arch = Build.SUPPORTED_ABIS[0];
        ZMLog.d(TAG, "device default arch: %s", arch);
        if (arch != null && arch.toUpperCase().startsWith("X86")) {
            return true;
        } else
            return false;
    }

    public static boolean isFeatureTelephonySupported(@NonNull Context context) {
        return hasSystemFeature(context, PackageManager.FEATURE_TELEPHONY, false);
    }

    /**
     * Without a context a touchscreen is assumed, and the feature default is also true; the other
     * feature checks here default to false.
     */
    public static boolean isTouchScreenSupported(@Nullable Context context) {
        if (context == null) {
            return true;
        }
        return hasSystemFeature(context, "android.hardware.touchscreen", true);
    }

    public static boolean isFlashTorchSupported(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        return hasSystemFeature(context, "android.hardware.camera.flash", false);
    }

    public static boolean isBluetoothLESupported(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        return hasSystemFeature(context, "android.hardware.bluetooth_le", false);
    }

    @Nullable
    public static String getPreferredCpuABI() {
        // SUPPORTED_ABIS is ordered by preference, so its first entry is taken. The older
        // single-value field is used only when the array is null or empty.
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS[0];
        }
        //noinspection deprecation
        return Build.CPU_ABI;
    }

    /**
     * Takes the largest cpuinfo_max_freq over cores 0 to count minus 1. A core whose file cannot
     * be read gives 0 and cannot raise the maximum, so if every read fails the result is 0.
     */
    public static int getMaxCpuFreq() {
        int cpuNumbers = getCPUKernalNumbers();
        if (cpuNumbers <= 0) {
            return 0;
        }

        int maxFreq = 0;
        for (int i = 0; i < cpuNumbers; i++) {
            int cpuFreq = getCPUKernelFrequency(i, FLAG_MAX_FREQUENCY);
            if (cpuFreq > maxFreq) {
                maxFreq = cpuFreq;
            }
        }

        return maxFreq;
    }

    /**
     * Averages scaling_cur_freq only over cores that returned a positive value, so unreadable
     * cores do not pull the average down. For readings of 1800000, 0 and 1200000, the sum of
     * 3000000 is divided by 2, giving 1500000.
     */
    public static long getCpuFreqAvg() {
        try {
            int cpuNumbers = getCPUKernalNumbers();
            if (cpuNumbers <= 0) {
                return 0;
            }

            long cpuFreqTotal = 0;
            int count = 0;
            for (int i = 0; i < cpuNumbers; i++) {
                long cpuFreq = getCPUKernelFrequency(i, FLAG_CUR_FREQUENCY);
                if (cpuFreq > 0) {
                    cpuFreqTotal += cpuFreq;
                    count++;
                }
            }

            return count > 0 ? cpuFreqTotal / count : 0;
        } catch (Throwable ex) {
            // Any throwable goes to the default uncaught-exception handler, and 0 is returned if
            // that handler returns.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
        }

        return 0;
    }

    public static double getCpuUsage() {
        return getProcessCpuUsage(android.os.Process.myPid());
    }

    public static double getProcessCpuUsage(int pid) {
        // Only the current process is supported; any other pid returns 0 at once.
        if (pid != android.os.Process.myPid()) {
            return 0;
        }

        double usage = 0;
        Process process = null;
        try {
            // Runs top once and scans its text output for the first line that contains the pid
            // digits. Runs of spaces are collapsed, and the ninth column (index 8) is parsed as
            // the usage.
            process = Runtime.getRuntime().exec("top -n 1");
            InputStream is = process.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    if (line.contains(pid + "")) {
                        String[] info = line.trim().replaceAll(" +", " ").split(" ");
                        usage = Double.parseDouble(info[8]);
                        // Returning here still runs both finally blocks, which close the reader
                        // and destroy the process.
                        return usage;
                    }
                }
            } catch (Exception ignored) {
            } finally {
                ZmFileIOUtils.closeSilently(br);
            }
        } catch (Throwable ignored) {
        } finally {
            if (process != null) {
                process.destroy();
                process = null;
            }
        }
        return usage;
    }

    @NonNull
    public static DeviceModelRank getDeviceModelRank() {
        // The rank is computed once per process and then reused; nothing resets it.
        if (sDeviceModelRank != DeviceModelRank.None) {
            return sDeviceModelRank;
        }

        int cpuNumbers = getCPUKernalNumbers();
        if (cpuNumbers == -1) {
            cpuNumbers = 4;
        }

        int maxFreq = getMaxCpuFreq();
        // An unreadable frequency is taken as 2000000 kHz, which just meets the Medium frequency
        // bar.
        if (maxFreq <= 0) {
            maxFreq = 2000000;
        }

        // MemTotal is in KB. A -1 result is replaced by 3000000 KB, which is just under the Medium
        // bar of 3 * 1024 * 1024 = 3145728 KB.
        int totalMemSize = getTotalMemorySizeInKB();
        if (totalMemSize == -1) {
            totalMemSize = 3000000;
        }

        // High needs Android O or later, at least 8 cores, a peak of at least 2600000 kHz and at
        // least 7340032 KB of memory. Medium needs at least 4 cores, 2000000 kHz and 3145728 KB.
        // For example, 8 cores at 2840000 kHz with 5900000 KB fails High on memory and lands in
        // Medium.
        if (ZmOsUtils.isAtLeastO() && cpuNumbers >= 8 && maxFreq >= 2600000 && totalMemSize >= 7 * 1024 * 1024) {
            sDeviceModelRank = DeviceModelRank.High;
        } else if (cpuNumbers >= 4 && maxFreq >= 2000000 && totalMemSize >= 3 * 1024 * 1024) {
            sDeviceModelRank = DeviceModelRank.Medium;
        } else {
            sDeviceModelRank = DeviceModelRank.Low;
        }

        return sDeviceModelRank;
    }

    public static boolean isPhone(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        // Decided only by the telephony feature, so any device that reports a telephony radio
        // counts here.
        return hasSystemFeature(context, PackageManager.FEATURE_TELEPHONY, false);
    }

    public static boolean isTabletOrTV() {
        // Uses the app-wide context from ZMContextUtil and returns false when none is available.
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return false;
        }
        return isTablet(context) || isTV(context);
    }

    public static boolean isTabletOrTV(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        return isTablet(context) || isTV(context);
    }

    public static boolean isTablet(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        Configuration configuration = ZmResConfigurationUtils.getConfiguration(context);

        if (configuration == null) {
            return false;
        }
        // Uses the 520 dp threshold. A device that reports a TV feature is excluded even when its
        // width is large, so isTabletOrTV can report either case.
        return configuration.smallestScreenWidthDp >= TABLET_MIN_SCREEN_SIZE && !isTV(context);
    }

    public static synchronized boolean saveFoldingFeature(@NonNull Context context, String state, int smallestScreenWidthDp,
            boolean isCompletelyFolded) {
        // Builds a FoldingInfo marked foldable and stores it. isHorizontallyDevices stays false
        // because this overload does not take it.
        FoldingInfo foldingInfo = new FoldingInfo();
        foldingInfo.state = state;
        foldingInfo.smallestScreenWidthDp = smallestScreenWidthDp;
        foldingInfo.isCompletelyFolded = isCompletelyFolded;
        foldingInfo.isFoldable = true;

        return saveFoldingFeature(context, foldingInfo);
    }

    public static synchronized boolean saveFoldingFeature(@NonNull Context context, @NonNull FoldingInfo foldingInfo) {
        // Both folding methods are static synchronized on this class, so a read from another
        // thread cannot interleave with this write.
        SharedPreferences settings = context.getSharedPreferences("PREFERENCE_PROVIDER_FOLDABLE_DEVICE_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // A null or empty state, or a width of 0 or less, is skipped, so any value saved earlier
        // is kept. The three booleans are always written.
        if (!ZmStringUtils.isEmptyOrNull(foldingInfo.state)) {
            editor.putString("KEY_FOLD_STATE", foldingInfo.state);
        }

        if (foldingInfo.smallestScreenWidthDp > 0) {
            editor.putInt("KEY_SMALLEST_WIDTH", foldingInfo.smallestScreenWidthDp);
        }

        editor.putBoolean("KEY_IS_COMPLETELY_FOLDED", foldingInfo.isCompletelyFolded);
        // Written as true whatever foldingInfo.isFoldable holds, so any save marks the device
        // foldable from then on.
        editor.putBoolean("KEY_IS_FOLDABLE", true);
        editor.putBoolean("KEY_IS_HORIZONTALLY_DEVICES", foldingInfo.isHorizontallyDevices);

        // commit writes synchronously and reports whether the write succeeded, and that report is
        // this method's result.
        return editor.commit();
    }

    @NonNull
    public static synchronized FoldingInfo readFoldingFeature(@NonNull Context context) {
        FoldingInfo foldingInfo = new FoldingInfo();
        SharedPreferences settings = context.getSharedPreferences("PREFERENCE_PROVIDER_FOLDABLE_DEVICE_INFO", Context.MODE_PRIVATE);

        // Defaults when nothing was saved: empty state, width 0, not folded, not foldable, not
        // horizontal.
        foldingInfo.state = settings.getString("KEY_FOLD_STATE", "");
        foldingInfo.smallestScreenWidthDp = settings.getInt("KEY_SMALLEST_WIDTH", 0);
        foldingInfo.isCompletelyFolded = settings.getBoolean("KEY_IS_COMPLETELY_FOLDED", false);
        foldingInfo.isFoldable = settings.getBoolean("KEY_IS_FOLDABLE", false);
        foldingInfo.isHorizontallyDevices = settings.getBoolean("KEY_IS_HORIZONTALLY_DEVICES", false);

        return foldingInfo;
    }

    public static boolean isFoldable(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        // Reads the preferences file on every call; folding data has no in-memory cache.
        return readFoldingFeature(context).isFoldable;
    }

    public static boolean isHorizontallyFoldDevice(@Nullable Context context) {
        if (context == null) {
            ZMLog.d(TAG, "isHorizontallyFoldDevice: context == null");
            return false;
        }
        // True only when both flags were saved as true. Each readFoldingFeature call reads the
        // preferences again.
        return readFoldingFeature(context).isFoldable && readFoldingFeature(context).isHorizontallyDevices;
    }

    @DebugProperty("isTabletNew")
    public static boolean isTabletNew() {
        Context application = ZMContextUtil.getContext();
        if (application == null) {
            return false;
        }
        // Uses the app-wide context and returns false when none is available.
        return isTabletNew(application);
    }

    @DebugProperty("isTabletNew")
    public static boolean isTabletNew(@Nullable Context context) {
        if (context == null) {
            ZMLog.d(TAG, "isTabletNew: context == null");
            return false;
        }
        // The first answer is cached for the life of the process, so later rotation or resizing
        // returns the same value. A null entry is read as false.
        if (DEVICE_INFO_AVAILABLE.containsKey(DEVICE_INFO_KEY_ISTABLET)) {
            Boolean aBoolean = DEVICE_INFO_AVAILABLE.get(DEVICE_INFO_KEY_ISTABLET);
            if (aBoolean == null) {
                ZMLog.d(TAG, "isTabletNew: aBoolean == null");
                return false;
            }
            return aBoolean;
        }

        // isTabletUI may return the saved preference when called off the main thread, and if this
        // is the first call, that value is the one cached here.
        boolean isTablet = isTabletUI(context);

        DEVICE_INFO_AVAILABLE.put(DEVICE_INFO_KEY_ISTABLET, isTablet);

        return isTablet;
    }


    public static boolean isTabletUI(@Nullable Context context) {
        if (context == null) {
            return false;
        }

        // Off the main thread the Configuration is not read. The value saved by the last
        // main-thread call is returned instead, or false if none has been saved yet.
        if (!ZmAppUtils.isMainThread()) {
            boolean isTablet = PreferenceUtil.readBooleanValue("IS_TABLET", false);
            ZMLog.d(TAG, "!ZmAppUtils.isMainThread() isTabletUI: %s", isTablet);
            return isTablet;
        }

        Configuration configuration = ZmResConfigurationUtils.getConfiguration(context);

        if (configuration == null) {
            ZMLog.e(TAG, "isTabletUI: getSmallestScreenWidth configuration is null");
            return false;
        }

        // An undefined width counts as not a tablet and is not saved, so the earlier saved value
        // remains.
        if (configuration.smallestScreenWidthDp == Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED) {

            ZMLog.e(TAG, "isTabletUI: getSmallestScreenWidth smallestScreenWidthDp is SMALLEST_SCREEN_WIDTH_DP_UNDEFINED");
            return false;
        }
        ZMLog.d(TAG, "isTabletUI: getSmallestScreenWidth smallestScreenWidthDp=" + configuration.smallestScreenWidthDp);
        // Uses the 600 dp threshold, so a width of 600 is a tablet and 599 is not. The result is
        // saved for later off-main-thread calls.
        boolean isTablet = configuration.smallestScreenWidthDp >= TABLET_MIN_SCREEN_SIZE_NEW;
        PreferenceUtil.saveBooleanValue("IS_TABLET", isTablet);
        return isTablet;

    }

    public static boolean inTabletMode() {
        Context application = ZMContextUtil.getContext();
        if (application == null) {
            return false;
        }
        return inTabletMode(application);
    }

    /**
     * @effect Check the device is in the tablet layout
     */
    public static boolean inTabletMode(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        Configuration configuration;
        // Off the main thread the context's resource configuration is read directly instead of
        // going through ZmResConfigurationUtils. Unlike isTabletUI, nothing is saved or read from
        // preferences.
        if (!ZmAppUtils.isMainThread()) {
            ZMLog.d(TAG, ",inTabletMode !isMainThread begin");
            configuration = context.getResources().getConfiguration();
        }else {
            configuration = ZmResConfigurationUtils.getConfiguration(context);
        }

        if (configuration == null) {
            return false;
        }
        if (configuration.smallestScreenWidthDp == Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED) {
            return false;
        }
        return configuration.smallestScreenWidthDp >= TABLET_MIN_SCREEN_SIZE_NEW;
    }

    public static boolean isTV(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        // Before Lollipop only the television feature is checked; from Lollipop on, the leanback
        // feature also counts.
        if (!ZmOsUtils.isAtLeastL()) {
            return hasSystemFeature(context, PackageManager.FEATURE_TELEVISION, false);
        } else {
            return hasSystemFeature(context, PackageManager.FEATURE_TELEVISION, false)
                    || hasSystemFeature(context, PackageManager.FEATURE_LEANBACK, false);
        }
    }

    /**
     * Get the system total memory size.
     *
     * @return the valued is KB
     */
    public static int getTotalMemorySizeInKB() {
        // Parses the first number in the MemTotal line; for example, "MemTotal: 3843524 kB" gives
        // 3843524.
        return ZmStringUtils.getFirstNumberInString(getMemoryInfo("MemTotal:"));
    }

    /**
     * Get the system total free memory size.
     * Attention: the real available memory might be more bigger than free memory value.
     *
     * @return the valued is KB
     */
    public static int getFreeMemorySizeInKB() {
        return ZmStringUtils.getFirstNumberInString(getMemoryInfo("MemFree:"));
    }

    /**
     * @return the valued is KB
     */
    public static int getAvailableMemorySizeInKB() {
        return ZmStringUtils.getFirstNumberInString(getMemoryInfo("MemAvailable:"));
    }

    /**
     * Returns the first line of /proc/meminfo containing the key, or an empty string.
     */
    @NonNull
    private static String getMemoryInfo(@NonNull String key) {
        // Matches by substring, so the first line that contains the key wins. An empty string is
        // returned when the file cannot be read or has no such line.
        try (FileReader fReader = new FileReader(FILENAME_PROC_MEMINFO)) {
            try (BufferedReader reader = new BufferedReader(fReader)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains(key)) {
                        return line;
                    }

                }
            }
        } catch (Exception ex) {
            ZMLog.e(TAG, "getMemoryInfo: Exception " + ex);
        }
        return "";
    }

    /**
     * Get system available memory.
     */
    public static long getAvailableMemory(@NonNull Context context) {
        // Unlike the /proc readers, this returns megabytes: availMem in bytes is divided by
        // 1048576, so 2147483648 bytes gives 2048.
        ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityMgr == null) {
            return 0;
        }

        ActivityManager.MemoryInfo actMemInfo = new ActivityManager.MemoryInfo();
        try {
            activityMgr.getMemoryInfo(actMemInfo);
            return actMemInfo.availMem / (1024 * 1024);
        } catch (Exception e) {
            // The failure is passed on as a new RuntimeException that carries only the method
            // name, and 0 is returned if that call returns.
            ZmExceptionDumpUtils.throwRuntimeException(new RuntimeException("getAvailableMemory"));
        }

        return 0;

    }

    public static boolean isLocationServiceOpened(@NonNull Context context) {
        try {
            // Reads the location mode setting. Any throwable, including a missing setting, falls
            // through to asking LocationManager whether the GPS or network provider is on.
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Throwable th) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                return gps || network;
            }

            return false;
        }
    }

    /**
     * Check whether the device supports picture-in-picture or not.
     *
     * @return {@code True} if devices and system support it, {@code False} otherwise.
     */
    public static boolean isSupportPicutureInPicture(@NonNull Context context) {
        // All three must hold: Android O or later, the system feature, and the app-level check in
        // ZmAppUtils.
        if (!ZmOsUtils.isAtLeastO()) {
            return false;
        }
        return hasSystemFeature(context, PackageManager.FEATURE_PICTURE_IN_PICTURE, false) && ZmAppUtils.isEnablePictureInPicture(context);
    }

    /**
     * Queries PackageManager#hasSystemFeature once per feature and caches the result.
     * Returns defaultValue when the query is not possible.
     */
    private static boolean hasSystemFeature(@NonNull Context context, @NonNull String feature,
                                            boolean defaultValue) {
        // Cached answers are returned without touching the context. A null PackageManager or an
        // exception returns defaultValue without caching it, so the next call tries again.
        if (SYSTEM_FEATURE_AVAILABLE.containsKey(feature)) {
            return SYSTEM_FEATURE_AVAILABLE.get(feature);
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                if (pm == null) {
                    return defaultValue;
                }
                boolean available = pm.hasSystemFeature(feature);
                SYSTEM_FEATURE_AVAILABLE.put(feature, available);
                return available;
            } catch (Exception ex) {
                //nop
            }
        }
        return defaultValue;
    }


    /**
     * Lenovo tablets on Android 10 may crash while an activity is recreated.
     */
    public static boolean isDeviceCrashWhenRestore(@NonNull Context context) {
        // True only on API 29 builds whose manufacturer string equals the upper-case value shown,
        // with case counting, and that isTabletNew reports as a tablet.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                && "LENOVO".equals(Build.MANUFACTURER)
                && isTabletNew(context)) {
            return true;
        }

        return false;
    }

    /**
     * Returns the rotation of the default display; a failure to read it is thrown as a RuntimeException.
     */
    public static int getDisplayRotation(@NonNull Context context) {
        ZMLog.d(TAG, "getDisplayRotation: thread=%s", Thread.currentThread().getName());
        // Gets the default display through the window service of the given context; this step sits
        // outside the try.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        try {
            DISPLAY_ROTATION = display.getRotation();
        } catch (Exception e) {
            ZmExceptionDumpUtils.throwThrowable(e);
        }
        return DISPLAY_ROTATION;
    }

    @NonNull
    public static String getDeviceDefaultName() {
        // The Bluetooth adapter name wins when it can be read; otherwise a name is built from the
        // manufacturer and model.
        String name = getLocalBluetoothName();
        if (ZmStringUtils.isEmptyOrNull(name)) {
            StringBuilder sbName = new StringBuilder();

            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (ZmStringUtils.isEmptyOrNull(manufacturer)) {
                manufacturer = "Unknown";
            }
            if (ZmStringUtils.isEmptyOrNull(model)) {
                model = "Unknown";
            }

            // The manufacturer is left out when it is Unknown, or when the model already starts
            // with it ignoring case. For example, manufacturer Foo with model FOO 7 gives FOO 7.
            if (!"Unknown".equalsIgnoreCase(manufacturer)) {
                // This manufacturer gets the fixed prefix even when the model already starts with
                // it, because the startsWith check is skipped for it.
                if ("samsung".equalsIgnoreCase(manufacturer)) { // samsung is always shown with a capitalized prefix
                    sbName.append("Samsung ");
                } else if (!model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
                    sbName.append(manufacturer).append(" ");
                }
            }
            sbName.append(model);
            name = sbName.toString();
        }
        return name;
    }

    @NonNull
    public static String getDeviceDefaultNameV2_1() {
        StringBuilder name = new StringBuilder();
        // Unlike getDeviceDefaultName, this skips Bluetooth and the prefix check: the manufacturer
        // is always prepended unless it equals Unknown in any case.
        if (!"Unknown".equalsIgnoreCase(Build.MANUFACTURER)) {
            name.append(Build.MANUFACTURER).append(" ");
        }
        name.append(Build.MODEL);
        return name.toString();
    }

    @Nullable
    private static String getLocalBluetoothName() {

        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (bluetoothAdapter == null) {
                return null;
            }

            Context application = ZMContextUtil.getContext();
            if (application == null) {
                return null;
            }

            // From Android S, reading the adapter name needs the BLUETOOTH_CONNECT runtime
            // permission; without it, null is returned before getName is called.
            if (ZmOsUtils.isAtLeastS()) {
                if (!ZmPermissionUtils.hasPermission(application, Manifest.permission.BLUETOOTH_CONNECT)) {
                    return null;
                }
            }

            return bluetoothAdapter.getName();
        } catch (Exception e) {
            // Any exception is logged and treated the same as having no name.
            ZMLog.w(TAG, e, "getLocalBluetoothName exception");
        }

        return null;
    }

    @NonNull
    public static String getOSVersion() {
        try {
            // safeString is applied before trim. A throwable goes to the default
            // uncaught-exception handler, and an empty string is returned if that handler returns.
            return ZmStringUtils.safeString(Build.VERSION.RELEASE).trim();
        } catch (Throwable ex) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
        }

        return "";
    }

    @NonNull
    public static String getManufacturer() {
        try {
            // Same pattern as getOSVersion, applied to the manufacturer.
            return ZmStringUtils.safeString(Build.MANUFACTURER).trim();
        } catch (Throwable ex) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
        }

        return "";
    }

    @NonNull
    public static String getProductName() {
        try {
            // Same pattern as getOSVersion, applied to the product field.
            return ZmStringUtils.safeString(Build.PRODUCT).trim();
        } catch (Throwable ex) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
        }

        return "";
    }

    @NonNull
    public static String getProductDeviceName() {
        try {
            // Same pattern as getOSVersion, applied to the device field.
            return ZmStringUtils.safeString(Build.DEVICE).trim();
        } catch (Throwable ex) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
        }

        return "";
    }

    @NonNull
    public static String getModel() {
        try {
            // Same pattern as getOSVersion, applied to the model.
            return ZmStringUtils.safeString(Build.MODEL).trim();
        } catch (Throwable ex) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
        }

        return "";
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Check whether the device supports Web WB or not.
     */
    public static boolean isDeviceSupportWebWB() {
        // Before Android P this is false and from Q on it is true; on P the installed WebView
        // version must be at least 80.
        return isDeviceWebviewSupportWebApp(80);
    }

    public static boolean isDeviceSupportClinicalNote() {
        return isDeviceWebviewSupportWebApp(74);
    }

    /**
     * On P, one specific WebView package passes whatever its version. Any other package compares
     * ZmAppUtils.getWebViewVersion with the threshold, so version 79 fails the threshold of 80 but
     * passes 74.
     */
    public static boolean isDeviceWebviewSupportWebApp(int version) {
        if (ZmOsUtils.isAtLeastQ()) {
            return true;
        } else if (ZmOsUtils.isAtLeastP()) {
            int webViewVersion = ZmAppUtils.getWebViewVersion();
            String webViewPackageName = ZmAppUtils.getWebViewPackageName();
            if (ZmStringUtils.isSameString(webViewPackageName, "com.huawei.webview")) {
                return true;
            }
            return webViewVersion >= version;
        }
        return false;
    }

    @SuppressLint("MissingPermission") // confirmed no permission just return ""
    @Nullable
    public static String getIMEIOrMEID(@Nullable Context context) {
        // Returns an empty string for a null context, for API 29 and later, when READ_PHONE_STATE
        // is not granted, or when there is no telephony service.
        if (context == null) return "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) return "";
        String ret;
        // From O the IMEI is tried first and the MEID is used only when the IMEI is empty; before
        // O the single legacy device id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ret = tm.getImei();
            if (ZmStringUtils.isEmptyOrNull(ret)) {
                ret = tm.getMeid();
            }
        } else {
            ret = tm.getDeviceId();
        }
        return ret;
    }

    /**
     * Mutable holder with public fields, passed to and from the folding preferences.
     */
    public static class FoldingInfo {
        @Nullable
        public String state;
        /**
         * 0 means not set; saveFoldingFeature skips values of 0 or less.
         */
        public int smallestScreenWidthDp;
        public boolean isCompletelyFolded;
        public boolean isFoldable;
        public boolean isHorizontallyDevices;

        @Override
        @NonNull
        public String toString() {
            return "FoldingInfo{" +
                    "state=" + state +
                    ", smallestScreenWidthDp=" + smallestScreenWidthDp +
                    ", isCompletelyFolded=" + isCompletelyFolded +
                    ", isFoldable=" + isFoldable +
                    ", isHorizontallyDevices=" + isHorizontallyDevices +
                    '}';
        }
    }

    public static int getCpuCores() {
        File dir = new File(CPU_FILE_PATH);
        // Counts the cpu0 to cpu9 entries under sysfs through CPU_FILTER, so this count is
        // separate from cpuCores. It is 0 when the directory cannot be listed.
        File[] files = dir.listFiles(CPU_FILTER);
        return null == files ? 0 : files.length;// return the number of cores
    }

    /**
     * Sizes in bytes, each the product of block size and a block count.
     */
    public static class StorageSize {
        public final long total;
        public final long avaliable;

        public StorageSize(long total, long avaliable) {
            this.total = total;
            this.avaliable = avaliable;
        }
    }

    public static StorageSize getSDCardStorageSize() {
        // 获取 path 路径
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // block的size
        long blockSize = statFs.getBlockSizeLong();
        // 总block数
        long totalBlocks = statFs.getBlockCountLong();
        // 可用的block数
        long availableBlocks = statFs.getAvailableBlocksLong();
        // Bytes are block size times block count, so 4096-byte blocks and 1000000 blocks give
        // 4096000000 bytes in total.
        return new StorageSize(blockSize * totalBlocks, blockSize * availableBlocks);
    }

    public static StorageSize getRomStorageSize() {
        // 获取 path 路径
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // block的size
        long blockSize = statFs.getBlockSizeLong();
        // 总block数
        long totalBlocks = statFs.getBlockCountLong();
        // 可用的block数
        long availableBlocks = statFs.getAvailableBlocksLong();
        // Same arithmetic as getSDCardStorageSize, applied to the data partition.
        return new StorageSize(blockSize * totalBlocks, blockSize * availableBlocks);
    }

    @NonNull
    public static JsonObject getDeviceInfo() {
        // Builds a flat JSON object of Build fields. String fields go through safeString, TIME and
        // SDK_INT are added as numbers, and SUPPORTED_ABIS becomes its bracketed list text, such
        // as [arm64-v8a, armeabi-v7a].
        JsonObject deviceInfo = new JsonObject();
        deviceInfo.addProperty("DISPLAY_VERSION", "7.0.5 (116)");
        deviceInfo.addProperty("KERNAL_VERSION", "7.0.5.116");
        deviceInfo.addProperty("VERSION_CODE", ZmAppUtils.getClientVersionCode());
        deviceInfo.addProperty("MANUFACTURER", ZmStringUtils.safeString(Build.MANUFACTURER));
        deviceInfo.addProperty("DEVICE", ZmStringUtils.safeString(Build.DEVICE));
        deviceInfo.addProperty("DISPLAY", ZmStringUtils.safeString(Build.DISPLAY));
        deviceInfo.addProperty("MODEL", ZmStringUtils.safeString(Build.MODEL));
        deviceInfo.addProperty("PRODUCT", ZmStringUtils.safeString(Build.PRODUCT));
        deviceInfo.addProperty("RADIO", ZmStringUtils.safeString(Build.RADIO));
        deviceInfo.addProperty("RADITAGSO", ZmStringUtils.safeString(Build.TAGS));
        deviceInfo.addProperty("TIME", Build.TIME);
        deviceInfo.addProperty("TYPE", ZmStringUtils.safeString(Build.TYPE));
        deviceInfo.addProperty("USER", ZmStringUtils.safeString(Build.USER));
        deviceInfo.addProperty("BOARD", ZmStringUtils.safeString(Build.BOARD));
        deviceInfo.addProperty("BOOTLOADER", ZmStringUtils.safeString(Build.BOOTLOADER));
        deviceInfo.addProperty("BRAND", ZmStringUtils.safeString(Build.BRAND));
        deviceInfo.addProperty("CPU_ABI", ZmStringUtils.safeString(Build.CPU_ABI));
        deviceInfo.addProperty("CPU_ABI2", ZmStringUtils.safeString(Build.CPU_ABI2));
        deviceInfo.addProperty("FINGERPRINT", ZmStringUtils.safeString(Build.FINGERPRINT));
        deviceInfo.addProperty("HARDWARE", ZmStringUtils.safeString(Build.HARDWARE));
        deviceInfo.addProperty("HOST", ZmStringUtils.safeString(Build.HOST));
        deviceInfo.addProperty("ID", ZmStringUtils.safeString(Build.ID));
        deviceInfo.addProperty("VERSION.RELEASE", ZmStringUtils.safeString(Build.VERSION.RELEASE));
        deviceInfo.addProperty("VERSION.CODENAME", ZmStringUtils.safeString(Build.VERSION.CODENAME));
        deviceInfo.addProperty("VERSION.INCREMENTAL", ZmStringUtils.safeString(Build.VERSION.INCREMENTAL));
        deviceInfo.addProperty("VERSION.SDK", ZmStringUtils.safeString(Build.VERSION.SDK));
        deviceInfo.addProperty("VERSION.SDK_INT", Build.VERSION.SDK_INT);
        String[] abis = Build.SUPPORTED_ABIS;
        deviceInfo.addProperty("SUPPORTED_ABIS", Arrays.toString(abis));
        return deviceInfo;
    }

    private static boolean checkBiometricSupport(@NonNull Context context) {
        if (!ZmOsUtils.isAtLeastR()) {
            return false;
        }

        try {
            BiometricManager biometricManager = (BiometricManager) context.getSystemService(Context.BIOMETRIC_SERVICE);
            if (biometricManager == null) {
                return false;
            }

            // Requires Android R. Strong biometrics and device credential are asked for together,
            // and only BIOMETRIC_SUCCESS counts as supported.
            int biometricStrength = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
            boolean isSupported = biometricStrength == BiometricManager.BIOMETRIC_SUCCESS;
            
            ZMLog.d(TAG, "Face recognition check - Strength: " + biometricStrength + ", Supported: " + isSupported);
            
            return isSupported;
        } catch (Exception e) {
            ZMLog.w(TAG, "Error checking face recognition support: " + e.getMessage());
            return false;
        }
    }

}
