/*
 * Static helpers for app identity and runtime environment: signature checks against a fixed
 * certificate string, cached lookups of the current process name and log parent path, client and
 * WebView version queries, task and display helpers, and a dump of a process's open file
 * descriptors. Many methods reach the application Context through ZMContextUtil.getContext() and
 * return an empty string, null or a sentinel number when none is set. getSignatures(Context,
 * String) feeds both isValidSignature and getCertificateFingerprintMD5. The static fields
 * sCurrentProcessName and sLogParentPath are filled lazily on the first successful computation and
 * reused after that.
 */
package us.zoom.libtools.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.system.Os;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import us.zoom.core.helper.ZMLog;

/**
 * Every member is static, and the class keeps no per-instance state.
 */
public class ZmAppUtils {

    private static final String TAG = "ZmAppUtils";

    /**
     * Cache for getCurrentProcessName. Empty means not resolved yet, so a lookup that ends empty
     * is retried on the next call.
     */
    @NonNull
    private static String sCurrentProcessName = "";

    /**
     * Cache for getLogParentPath. A null or empty value makes the next call recompute it.
     */
    @Nullable
    private static String sLogParentPath = null;

    private static final String KEY_DB_SDK = "dbSDK";

    /**
     * Public and mutable, filled once by the static block below; isZoomApp checks the running
     * package name against it.
     */
    public static final Set<String> ZOOM_APP_IDS = new HashSet<>();

    /**
     * Matched by exact string equality with Signature.toCharsString(), the hex form of the encoded
     * certificate, so any change in case or spacing stops it matching.
     */
    private static final String ZOOM_APP_SIGNATURE = "308201e53082014ea00302010202044faa0a6b300d06092a864886f70d01010505003036310b300906035504061302555331273025060355040a131e5a6f6f6d20566964656f20436f6d6d756e69636174696f6e7320496e632e3020170d3132303530393036313035315a180f32303632303432373036313035315a3036310b300906035504061302555331273025060355040a131e5a6f6f6d20566964656f20436f6d6d756e69636174696f6e7320496e632e30819f300d06092a864886f70d010101050003818d00308189028181009b463f2d26827dcd115aecc70e5124b9d68cd78e401489c9eae4cd19bc4ca0576ad28168a81f71e8d8b5a7cdc956d937510df3cfa956c28d55668894c33ce08052946ae4af1455becfd2243897f1731fd17a547260c5a52daaebf8ab8a9aad1ad18f99ff696dcf7d713f6540f102c274fbfbc895045f25af67d0fe8dedc536510203010001300d06092a864886f70d0101050500038181000db7990467b840f362bad88c35874abe4d10d3a872356e57581f06fcbac79ebf6d82bb380d14461eded133d9630d77a6b7bcc9953f1ab02437c6317646218b6a37f3c75e833096fa24a473a9b53b1cca4269f0c753ec33239c9a293ea87c27121f424cb9ec1d7765c7fc0c51b7ee2ec4ab9d15a896eeb150ac06fe67086f1c70";

    static {
        ZOOM_APP_IDS.add("us.zoom.videomeetings");
        ZOOM_APP_IDS.add("us.zoom.videomeetings4intune");
        ZOOM_APP_IDS.add("us.zoom.videomeetings4mdm2");
    }

    /**
     * Returns true as soon as any signer of the own package matches ZOOM_APP_SIGNATURE. Returns
     * false when getSignatures gives null or when no signer matches.
     */
    public static boolean isValidSignature(@NonNull Context context) {
        Signature[] signatures = getSignatures(context);
        if (signatures == null) {
            return false;
        }
        for (Signature signature : signatures) {
            ZMLog.d(TAG, "isValidSignature, %s", signature.toCharsString());
            if (Objects.equals(signature.toCharsString(), ZOOM_APP_SIGNATURE)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isZoomApp(@NonNull Context context) {
        return ZOOM_APP_IDS.contains(context.getPackageName());
    }

    /**
     * Returns an empty string, not null, when no application Context is set. Note that
     * ZmFileUtils.getDataPath takes isPrivate before createIfNotExist, the reverse of this
     * method's parameter order.
     */
    @Nullable
    public static String getDataPath(boolean createIfNotExist, boolean isPrivate) {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return "";
        }
        return ZmFileUtils.getDataPath(context, isPrivate, createIfNotExist);
    }

    @Nullable
    public static String getLogParentPath() {
        // Once a non-empty value is cached, it is returned without consulting the data path again.
        if (!TextUtils.isEmpty(sLogParentPath)) {
            return sLogParentPath;
        }
        String path = getDataPath(false, false);
        // A blank data path falls back to a path built from the package name. For example, package
        // com.example.app gives "/data/data/com.example.app/data". The fallback is cached like any
        // other value, so getDataPath is not retried later.
        if (ZmStringUtils.isEmptyOrSpace(path)) {
            sLogParentPath = "/data/data/" + getAppPackageName() + "/data";
        } else {
            sLogParentPath = path;
        }
        return sLogParentPath;
    }

    /**
     * Returns the pid of the first running process whose name matches exactly. Returns -1 when
     * there is no ActivityManager or no match, and 0 when the process list itself is null.
     */
    public static int getProcessIdByName(@NonNull Context context, @NonNull String processName) {
        int id = -1;
        ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityMgr != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityMgr.getRunningAppProcesses();
            if (processes == null) {
                return 0;
            }
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process != null && processName.equals(process.processName)) {
                    return process.pid;
                }
            }
        }
        return id;
    }

    @NonNull
    @SuppressLint("PrivateApi")
    public static String getCurrentProcessName(@NonNull Context context) {
        // Tries three sources in order and stops at the first non-empty name:
        // Application.getProcessName() on Android P and later, then the hidden
        // ActivityThread.currentProcessName() through reflection, then this pid in the
        // running-process list. Whatever is found is cached in sCurrentProcessName.
        if (!sCurrentProcessName.isEmpty()) {
            return sCurrentProcessName;
        }

        if (ZmOsUtils.isAtLeastP()) {
            sCurrentProcessName = Application.getProcessName();
        }

        if (!sCurrentProcessName.isEmpty()) {
            return sCurrentProcessName;
        }

        try {
            // Loads ActivityThread without initializing it. Any reflection failure is swallowed,
            // and the method falls through to the ActivityManager scan.
            Method method = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object ret = method.invoke(null);
            // The instanceof test also rejects a null return, so the field keeps a non-null value.
            if (ret instanceof String) {
                sCurrentProcessName = (String) ret;
            }
        } catch (Exception e) {
        }
        if (!sCurrentProcessName.isEmpty()) {
            return sCurrentProcessName;
        }

        int pid = android.os.Process.myPid();
        ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityMgr != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityMgr.getRunningAppProcesses();
            if (processes != null) {
                // The loop has no break, so if several entries share this pid, the last one listed
                // wins.
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process != null && pid == process.pid) {
                        sCurrentProcessName = process.processName;
                    }
                }
            }
        }

        return sCurrentProcessName;
    }

    @NonNull
    public static String getAppPackageName() {
        // Returns "" when ZMContextUtil has no Context.
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    @NonNull
    public static String getClientVersionName() {
        return "7.0.5.116";
    }

    @NonNull
    public static String getClientVersionCode() {
        // Reads the int versionCode of the own package. On NameNotFoundException it hands the
        // message to ZmExceptionDumpUtils; if that call returns, the empty string is the result.
        String versionCode = "";
        Context context = ZMContextUtil.getContext();
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = String.valueOf(info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                ZmExceptionDumpUtils.throwIllegalThreadStateException(e.toString());
            }
        }
        return versionCode;
    }

    /**
     * Reads the current WebView provider through WebView.getCurrentWebViewPackage, an API 26 call.
     * Returns null when there is no provider or the call throws. Callers on lower levels should go
     * through getWebPackageName, which guards the level.
     */
    @TargetApi(26)
    @Nullable
    public static String getWebViewPackageName() {
        try {
            PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
            if (packageInfo == null) {
                return null;
            }

            String packageName = packageInfo.packageName;
            ZMLog.i("AndroidDeviceUtils", "getWebViewPackageName succ, packageInfo.packageName = %s", packageName);
            return packageName;

        } catch (Exception e) {
            ZMLog.e("AndroidDeviceUtils", "getWebViewPackageName fail e=%s", e);
            return null;
        }
    }

    /**
     * Returns the major version, meaning the first dot-separated field of versionName, or -1 when
     * it is unavailable. For example, a versionName whose first field is 12 gives 12. A
     * non-numeric first field makes parseInt throw, and the catch returns -1.
     */
    @TargetApi(26)
    public static int getWebViewVersion() {
        try {
            PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
            if (packageInfo == null) {
                return -1;
            }

            String versionName = packageInfo.versionName;
            ZMLog.i("AndroidDeviceUtils", "getWebViewVersion succ, packageInfo.versionName = %s", versionName);
            if (ZmStringUtils.isEmptyOrNull(versionName)) {
                return -1;
            }

            String[] values = versionName.split("\\.");
            // A versionName made only of dots, such as "..", splits into an empty array and ends
            // here.
            if (values.length <= 0) {
                return -1;
            }

            int ret = Integer.parseInt(values[0]);
            ZMLog.i("AndroidDeviceUtils", "getWebViewVersion succ, packageInfo.versionName = %s, result=%s", versionName, ret);
            return ret;

        } catch (Exception e) {
            ZMLog.e("AndroidDeviceUtils", "getWebViewVersion fail e=%s", e);
            return -1;
        }
    }

    /**
     * String form of getWebViewVersion, or "-1" below Android O. Callers therefore see the same
     * sentinel whether the API is missing or the lookup failed.
     */
    @NonNull
    public static String getWebVersion() {
        String ver = "-1";
        if (ZmOsUtils.isAtLeastO()) {
            ver = String.valueOf(getWebViewVersion());
        }
        return ver;
    }

    @Nullable
    public static String getWebPackageName() {
        // Guards the API 26 call in getWebViewPackageName.
        if (!ZmOsUtils.isAtLeastO()) {
            return null;
        }

        return getWebViewPackageName();
    }

    /**
     * Signers of the calling app's own package.
     */
    @Nullable
    public static Signature[] getSignatures(@NonNull Context context) {
        return getSignatures(context, context.getPackageName());
    }

    /**
     * When isAtLeastP, only signingInfo.getApkContentsSigners() is returned, and null if
     * signingInfo is missing. Otherwise the legacy signatures array is returned. An empty name is
     * thrown as a RuntimeException; any lookup failure gives null.
     */
    @Nullable
    public static Signature[] getSignatures(@NonNull Context context,
                                            @NonNull String packageName) {
        if (ZmStringUtils.isEmptyOrNull(packageName)) {
            // If the dump helper does not throw, the method returns null.
            ZmExceptionDumpUtils.throwRuntimeException(new RuntimeException("[getSignatures] packageName is null"));
            return null;
        }

        try {
            int flags;
            if (ZmOsUtils.isAtLeastP()) {
                // On P and later both flags are requested, but only signingInfo is read below.
                flags = PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_SIGNATURES;
            } else {
                flags = PackageManager.GET_SIGNATURES;
            }
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, flags);
            if (ZmOsUtils.isAtLeastP()) {
                if (packageInfo.signingInfo != null) {
                    return packageInfo.signingInfo.getApkContentsSigners();
                }
                return null;
            } else {
                return packageInfo.signatures;
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "");
            return null;
        }

    }

    /**
     * Captures the stack with a fresh Throwable and logs it at info level with the given label and
     * the current thread's name.
     */
    @SuppressLint("LogToZMLog")
    public static void printFunctionCallStack(@NonNull String functionName) {
        ZMLog.i(TAG, "[%s] call stack is: \r\n %s \r\n thread:%s", functionName, ZMLog.getStackTraceString(new Throwable()), Thread.currentThread().getName());
    }

    @Nullable
    public static String getHostPackageName(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        return context.getPackageName();
    }

    /**
     * Compares thread ids rather than Looper objects. It is true only on the thread that owns the
     * main Looper.
     */
    public static boolean isMainThread() {
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    /**
     * Checks the picture-in-picture app-op for this app's uid and package. Only MODE_ALLOWED
     * counts, so MODE_IGNORED, MODE_ERRORED or MODE_DEFAULT give false.
     */
    public static boolean isEnablePictureInPicture(@NonNull Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return AppOpsManager.MODE_ALLOWED == appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, context.getApplicationInfo().uid, context.getPackageName());
    }

    public static boolean moveTaskToBack(@NonNull Activity activity, boolean nonRoot) {
        return activity.moveTaskToBack(nonRoot);
    }

    /**
     * Any exception from the system call is passed to ZmExceptionDumpUtils.throwThrowable rather
     * than propagating directly.
     */
    @RequiresPermission("android.permission.REORDER_TASKS")
    public static void moveTaskToFront(@NonNull Context context, int taskId, int flags) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            activityManager.moveTaskToFront(taskId, flags);
        } catch (Exception e) {
            ZmExceptionDumpUtils.throwThrowable(e);
        }
    }

    /**
     * remove task from recent task list
     */
    public static void removeTaskFromRecent(@NonNull Context context, int taskId) {
        // Searches only this app's own tasks from getAppTasks for one whose id equals taskId, then
        // finishes it, which also drops it from recents. Entries with null info are skipped.
        // Nothing happens when no id matches, and exceptions are logged, not rethrown.
        ZMLog.d(TAG, "removeTaskFromRecent called, taskId=" + taskId);
        Object inst = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(inst instanceof ActivityManager)) {
            ZMLog.d(TAG, "removeTaskFromRecent returned, no ActivityManager");
            return;
        }
        try {
            ActivityManager activityManager = (ActivityManager) inst;
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            ActivityManager.AppTask targetTask = null;
            ZMLog.d(TAG, "removeTaskFromRecent called, taskSize=" + tasks.size());

            for (ActivityManager.AppTask task : tasks) {
                final ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                if (info == null) {
                    continue;
                }

                int currentTaskId;
                // From Android Q the id is read from taskId; earlier releases expose it as
                // persistentId, so the source depends on the SDK level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    currentTaskId = info.taskId;
                } else {
                    currentTaskId = info.persistentId;
                }
                ZMLog.d(TAG, "removeTaskFromRecent called, taskInfo=" + info);
                if (currentTaskId == taskId) {
                    targetTask = task;
                    break;
                }
            }

            if (targetTask != null) {
                targetTask.finishAndRemoveTask();
                ZMLog.d(TAG, "removeTaskFromRecent called, task removed, task=" + targetTask.getTaskInfo());
            }

        } catch (Exception e) {
            ZMLog.e(TAG, "removeTaskFromRecent failed, e=" + e);
        }
    }

    public static boolean isTroubleShootingEnable() {
        return false;
    }


    /**
     * Lists the open file descriptors of a process as text lines. It first runs "ls -al
     * /proc/<pid>/fd" through /bin/sh and keeps every stdout line. If that yields nothing, it
     * lists the directory directly. With needTryCatch true an entry reads like "3 -> /dev/null",
     * via Os.readlink. With needTryCatch false it reads "3 -> /proc/<pid>/fd/3", which is the link
     * path itself, not its target.
     */
    @NonNull
    public static List<String> getFdDetails(int pid, boolean needTryCatch) {
        List<String> fdPaths = new ArrayList<>();
        String cmd = "ls -al /proc/" + pid + "/fd";
        String[] command = {"/bin/sh", "-c", cmd};
        Runtime runtime = Runtime.getRuntime();
        BufferedReader reader = null;
        Process process = null;
        String line;
        try {
            process = runtime.exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while ((line = reader.readLine()) != null) {
                fdPaths.add(line);
            }
        } catch (Throwable e) {
            ZMLog.e(TAG, e, "checkFD exception1:%s", e.getMessage());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                ZMLog.e(TAG, e, "checkFD exception2:%s", e.getMessage());
            }
            // Ends the shell and closes its remaining pipes.
            if (process != null) {
                process.destroy();
            }
        }

        // An empty result from the shell, including the case where exec threw before any line was
        // read, triggers the direct directory scan.
        if (fdPaths.isEmpty()) {
            try {
                File file = new File("/proc/" + pid + "/fd");
                File[] dfs = file.listFiles();
                // listFiles gives null when the directory cannot be listed, and the list then
                // stays empty.
                if (dfs != null) {
                    for (File f : dfs) {
                        if (needTryCatch) {
                            // A failed readlink falls back to the link path, so each descriptor
                            // still gets one entry.
                            try {
                                fdPaths.add(f.getName() + " -> " + Os.readlink(f.getAbsolutePath()));
                            } catch (Throwable throwable) {
                                fdPaths.add(f.getName() + " -> " + f.getAbsolutePath());
                            }
                        } else {
                            fdPaths.add(f.getName() + " -> " + f.getAbsolutePath());
                        }
                    }
                }
            } catch (Throwable e) {
                ZMLog.e(TAG, e, "checkFD exception:%s", e.getMessage());
            }
        }
        return fdPaths;
    }

    @Nullable
    public static String getDataPath() {
        // Non-creating, non-private data path.
        return getDataPath(false, false);
    }

    @NonNull
    public static String getGUID() {
        // Each call yields a new random UUID in its 36-character hyphenated form, which is also
        // logged at debug level.
        String uuid = UUID.randomUUID().toString();
        ZMLog.d(TAG, "getGUID uuid=" + uuid);
        return uuid;
    }

    @NonNull
    public static String getCertificateFingerprintMD5() {
        // Fingerprint of the own package, or "" when there is no Context.
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return "";
        }
        return getCertificateFingerprintMD5(context.getPackageName());
    }

    /**
     * Hashes the encoded bytes of the first signer with MD5 through ZmEncryptUtils.hexDigest and
     * lowercases the result. A null or empty packageName means the app's own package. Returns ""
     * when there is no Context, no signers or a null first signer. Only signatures[0] is used, so
     * with several signers the order from getSignatures decides the result.
     */
    @NonNull
    public static String getCertificateFingerprintMD5(@Nullable String packageName) {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return "";
        }
        if (ZmStringUtils.isEmptyOrNull(packageName)) {
            packageName = context.getPackageName();
        }
        Signature[] signatures = getSignatures(context, packageName);
        if (signatures == null || signatures.length == 0) {
            return "";
        }

        Signature sign = signatures[0];
        if (sign == null) {
            return "";
        }

        String certificateFingerprint = ZmEncryptUtils.hexDigest(sign.toByteArray(), "MD5");
        return ZmStringUtils.safeString(certificateFingerprint).toLowerCase();
    }

    /**
     * Reads a pid stored as text in the file pt_process_id in the app's files directory. Returns
     * -1 when there is no Context, no files directory or no file, or when the content does not
     * parse. For example, "12345" gives 12345, but "12345\n" makes parseInt throw and gives -1.
     */
    public static int getPTProcessId(@Nullable Context context) {
        int defaultPid = -1;
        if (context == null) {
            return defaultPid;
        }
        File dir = context.getFilesDir();
        if (dir == null) {
            ZMLog.e(TAG, "getPTProcessId, getFilesDir returned null");
            return defaultPid;
        }
        String path = dir.getAbsolutePath();
        // Makes sure there is exactly one separator before the file name.
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        final File file = new File(path + "pt_process_id");
        if (file.exists()) {
            FileInputStream is = null;
            try {
                is = new FileInputStream(file);
                // Sizes the buffer from available() and fills it with a single read call.
                byte[] b = new byte[is.available()];
                is.read(b);
                String pidStr = new String(b);
                return Integer.parseInt(pidStr);
            } catch (Exception e) {
                ZMLog.e(TAG, "getPTProcessId, File read failed");
            } finally {
                ZmFileIOUtils.closeSilently(is);
            }
        }

        return defaultPid;
    }

    /**
     * 获取屏幕最小边的dp值
     */
    public static float getDisplayMinWidthInDip(@NonNull Context context) {
        // Taking the smaller of width and height keeps the result the same in either orientation.
        // For example, 1080x2340 px at density 2.75 gives 1080 / 2.75 ≈ 392.7 dp.
        int width = getDisplayWidth(context);
        int height = getDisplayHeight(context);
        width = Math.min(width, height);
        return px2dip(context, width);
    }

    /**
     * Pixel width of the default display, or 0 without a WindowManager. It uses Display.getSize on
     * ICS MR1 and later and getWidth before that.
     */
    public static int getDisplayWidth(@NonNull Context context) {
        WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowMgr == null) {
            return 0;
        }
        Display display = windowMgr.getDefaultDisplay();
        if (ZmOsUtils.isAtLeastICS_MR1()) {
            Point size = new Point();
            display.getSize(size);
            return size.x;
        } else {
            return display.getWidth();
        }
    }

    /**
     * Returns both dimensions in one Point. Unlike getDisplayWidth it has no SDK-level branch, and
     * it signals a missing Context or WindowManager with null instead of 0.
     */
    @Nullable
    public static Point getDisplayInfo(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowMgr == null) {
            return null;
        }

        Display display = windowMgr.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Height counterpart of getDisplayWidth, with the same fallbacks.
     */
    public static int getDisplayHeight(@NonNull Context context) {
        WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowMgr == null) {
            return 0;
        }
        Display display = windowMgr.getDefaultDisplay();
        if (ZmOsUtils.isAtLeastICS_MR1()) {
            Point size = new Point();
            display.getSize(size);
            return size.y;
        } else {
            return display.getHeight();
        }
    }

    /**
     * px 与 dp 转换
     */
    public static float px2dip(@Nullable Context context, int value) {
        // Divides pixels by the display density; with a null Context the pixel value comes back
        // unchanged. For example, 300 px at density 2.0 gives 150.0.
        if (context == null) {
            return value;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (value / density);
    }

    /**
     * has google play store app
     *
     * @return false if context is null
     */
    public static boolean hasGooglePlayStoreApp(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        boolean googlePlayStoreinstalled = false;
        try {
            String packageName = "com.android.vending";
            final PackageInfo info = pm.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
                resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                resolveIntent.setPackage(packageName);
                List<ResolveInfo> resolveinfoList = pm
                        .queryIntentActivities(resolveIntent, 0);
                if (resolveinfoList != null && resolveinfoList.size() > 0) {
                    googlePlayStoreinstalled = true;
                }
            }
        } catch (Exception e) {
            googlePlayStoreinstalled = false;
        }
        return googlePlayStoreinstalled;
    }

}
