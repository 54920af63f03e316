/*
 * Static entry points kept from shrinking by @Keep, most logging their own name and forwarding to
 * a shared file, app, context or crash-report utility. getAssetManager builds on
 * getApplicationContext, and the passkey check loads a login utility class by name at runtime, so
 * a missing class or failed call only yields false.
 */
package us.zoom.reflection.utils;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.crashreport.CrashFreezeInfo;
import us.zoom.libtools.crashreport.CrashReportManager;
import us.zoom.libtools.model.ZmReflectionHelper;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmFileUtils;

@Keep
public class AppUtilsReflection {
    private static final String TAG = "AppUtilsReflection";

    @Nullable
    public static String getTempPath() {
        ZMLog.i(TAG, "[getTempPath] is called");
        return ZmFileUtils.getTempPath();
    }

    @NonNull
    public static String createTempFile(@Nullable String prefix, @Nullable String dir, @Nullable String ext) {
        ZMLog.i(TAG, "[createTempFile] is called");
        return ZmFileUtils.createTempFile(prefix, dir, ext);
    }

    @Nullable
    public static String getDataPath(boolean shouldExist, boolean isPrivate) {
        ZMLog.i(TAG, "[getDataPath] is called");
        return ZmAppUtils.getDataPath(shouldExist, isPrivate);
    }

    @Nullable
    public static String getLogParentPath() {
        ZMLog.i(TAG, "[getLogParentPath] is called");
        // The log parent path comes from the adapter held by the ZmReflectionHelper singleton
        // rather than from a static utility.
        return ZmReflectionHelper.getInstance().getReflectionAdapter().getLogParentPath();
    }

    public static boolean hasEnoughDiskSpace(@Nullable String path, long deviation) {
        ZMLog.i(TAG, "[hasEnoughDiskSpace] is called");
        return ZmFileUtils.hasEnoughDiskSpace(path, deviation);
    }

    @Nullable
    public static Context getApplicationContext() {
        ZMLog.i(TAG, "[getApplicationContext] is called");
        return ZMContextUtil.getContext();
    }

    /**
     * Unlike the methods above, the certificate, crash-info and thread helpers below forward
     * without logging.
     */
    @NonNull
    public static String getCertificateFingerprintMD5(@Nullable String packageName) {
        return ZmAppUtils.getCertificateFingerprintMD5(packageName);
    }

    @NonNull
    public static List<CrashFreezeInfo> getCrashFreezeInfo(boolean isCrash) {
        return CrashReportManager.getCrashFreezeInfoList(isCrash);
    }

    public static void clearCrashFreezeInfo(boolean isCrash) {
        CrashReportManager.clearCrashList(isCrash);
    }

    public static boolean isMainThread() {
        return ZmAppUtils.isMainThread();
    }

    @Nullable
    public static AssetManager getAssetManager() {
        // Reuses getApplicationContext, so this also writes its log line; with no context it
        // returns null instead of throwing.
        Context context = getApplicationContext();
        if (context == null) {
            return null;
        }
        return context.getAssets();
    }

    /**
     * 检查系统是否支持Passkey验证
     * @return true 表示系统支持Passkey，false 表示不支持
     */
    public static boolean platformAuthenticationAvailable() {
        boolean isPasskeySupported = isPasskeySupportedByReflection();
        ZMLog.i(TAG, "[platformAuthenticationAvailable] is called isPasskeySupported =" + isPasskeySupported);
        return isPasskeySupported;
    }
    
    /**
     * 通过反射调用ZmLoginUtils.isPasskeySupported()方法
     * @return true 表示系统支持Passkey，false 表示不支持或调用失败
     */
    private static boolean isPasskeySupportedByReflection() {
        try {
            // Loading by name means no compile-time dependency on the class; an absent class
            // throws ClassNotFoundException, which the catch turns into false.
            Class<?> zmLoginUtilsClass = Class.forName("com.belrozo.videobox.util.ZmLoginUtils");
            Method isPasskeySupportedMethod = zmLoginUtilsClass.getMethod("isPasskeySupported");
            Object result = isPasskeySupportedMethod.invoke(null); // 静态方法，第一个参数为null
            // A null result gives false; a result that is not a Boolean throws ClassCastException,
            // which also ends in the catch.
            return result != null && (Boolean) result;
        } catch (Throwable e) {
            ZMLog.w(TAG, "isPasskeySupported reflection failed: " + e.getMessage());
            return false; // 反射失败时返回false
        }
    }
}
