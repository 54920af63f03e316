/*
 * Detects the device's ROM and brand from system properties and Build fields, and runs shell
 * commands. getSystemProperty looks properties up by parsing build.prop under the system root
 * directory. getProperty looks them up by running getprop in an sh process through execCmd.
 * isMIUI, isOriginOS and isEMUI share one flow: a brand check first, then a cached 1 or 0 in the
 * ROM_PREFERENCE SharedPreferences. A missing entry triggers the getprop probe only when a caller
 * passes onlyUsePreference false, and the probe's answer is then saved. getMIUIVersionCode keeps
 * its parsed result in a static field.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Properties;

import us.zoom.core.helper.ZMLog;

public class ZmRomUtils {
    private static final String TAG = "ZmRomUtils";

    // miui config
    public static final int MIUI_VERSION_UNDEFINED = -1;    // system not set
    /**
     * These values are compared numerically against the parsed version property, so their order
     * matters to isImmersedModeSupported.
     */
    public static final int MIUI_VERSION_V2 = 0;
    public static final int MIUI_VERSION_V3 = 1;
    public static final int MIUI_VERSION_V4 = 2;
    public static final int MIUI_VERSION_V5 = 3;
    public static final int MIUI_VERSION_V6 = 4;
    /**
     * A sentinel kept apart from MIUI_VERSION_UNDEFINED, marking that the property has not been
     * read yet.
     */
    private static final int MIUI_VERSION_NOT_SET = -2;
    // Xiaomi
    private static int gMiuiVersionCode = MIUI_VERSION_NOT_SET;

    public static final String ROM_TYPE_MIUI = "rom_type_miui";
    // VIVO
    public static final String ROM_TYPE_ORIGIN_OS = "rom_type_origin_os";
    // huawei
    public static final String ROM_TYPE_EMUI = "rom_type_emui";

    /**
     * Tri-state values stored per ROM key. NOT_SURE is only the read default for an absent key and
     * is never saved.
     */
    private static final int ROM_TYPE_NOT_SURE = -1;
    private static final int ROM_TYPE_NEGATIVE = 0;
    private static final int ROM_TYPE_POSITIVE = 1;
    private static final String ROM_PREFERENCE = "rom_band";

    /**
     * 判断沉浸模式是否支持
     */
    public static boolean isImmersedModeSupported() {
        // True when the parsed version code is at least 4, or when isFlymeOS matches. Example:
        // code -1 from an absent property gives false unless the fingerprint check passes.
        return getMIUIVersionCode() >= MIUI_VERSION_V6 || isFlymeOS();
    }

    /**
     * 获取MIUI版本号
     */
    public static int getMIUIVersionCode() {
        if (gMiuiVersionCode == MIUI_VERSION_NOT_SET) {
            String sMiuiVersionCode = getSystemProperty("ro.miui.ui.version.code", "-1");
            // Set to UNDEFINED before parsing, so a parse failure leaves -1 cached and the file is
            // not read again. An absent key parses the default "-1" to that same value.
            gMiuiVersionCode = MIUI_VERSION_UNDEFINED;
            try {
                if (sMiuiVersionCode != null) {
                    gMiuiVersionCode = Integer.parseInt(sMiuiVersionCode);
                }
            } catch (Exception e) {
                ZMLog.e(
                    TAG,
                    e,
                    "isMIUIV6Above, convert MIUI version code to integer failed. sMiuiVersionCode=%s",
                    sMiuiVersionCode);
            }
        }

        return gMiuiVersionCode;
    }

    @Nullable
    public static String getSystemProperty(@Nullable String key, String defaultValue) {
        String value = null;
        if (key == null)
            return defaultValue;
        Properties properties = new Properties();
        // Reads and parses the whole build.prop file on every call, with nothing cached here. Any
        // failure, including an unreadable file, yields defaultValue.
        try (FileInputStream fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(fis);
            value = properties.getProperty(key, defaultValue);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "getSystemProperty exception, key=%s", key);
            value = defaultValue;
        }
        return value;
    }

    /**
     * Holds execCmd's outcome. result is the shell's exit code, or -1 when nothing ran or a
     * failure came before waitFor. The messages are null when output was not collected.
     */
    public static class CommandResult {

        public int result;
        @Nullable
        public String successMsg;
        @Nullable
        public String errorMsg;

        public CommandResult(int result, @Nullable String successMsg, @Nullable String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }

    @Nullable
    public static String getProperty(@Nullable String property) {
        final CommandResult commandResult = execCmd("getprop " + property);
        // Empty output counts as unset, so an unset property and a failed command both return an
        // empty string rather than null.
        if (!TextUtils.isEmpty(commandResult.successMsg)) {
            return commandResult.successMsg;
        }
        return "";
    }

    public static boolean hasBuildProperty(@Nullable String key) {
        final String property = getProperty(key);
        return !TextUtils.isEmpty(property);
    }

    /**
     * 是否是Miui
     */
    public static boolean isMIUI(@Nullable Context context) {
        return isMIUI(context, true);
    }

    public static boolean isMIUI(@Nullable Context context, boolean onlyUsePreference) {
        // Returns false for this brand before the cache or the probe is consulted.
        if (isSamsung()) {
            return false;
        }
        if (null == context) {
            // Without a context there is nowhere to cache, so each such call with
            // onlyUsePreference false probes again.
            if (onlyUsePreference) {
                return false;
            }
            return checkIsMIUI();
        } else {
            int ret =
                readIntValue(context, ROM_TYPE_MIUI, ROM_TYPE_NOT_SURE);
            if (ROM_TYPE_NOT_SURE == ret) {
                // With onlyUsePreference true, the one-argument overload's default, nothing
                // probes, so a value is known only after some caller passes false. Example:
                // isMIUI(ctx, false) finds ro.miui.ui.version.name set and saves 1, and later
                // isMIUI(ctx) returns true from the cache.
                if (onlyUsePreference) {
                    return false;
                }
                final boolean isMIUI = checkIsMIUI();
                saveIntValue(context, ROM_TYPE_MIUI,
                    isMIUI ? ROM_TYPE_POSITIVE : ROM_TYPE_NEGATIVE);
                return isMIUI;
            } else {
                return ret == ROM_TYPE_POSITIVE;
            }
        }

    }

    private static boolean checkIsMIUI() {
        // Either property being non-empty is enough, and each check starts its own shell.
        return hasBuildProperty("ro.miui.ui.version.code")
                || hasBuildProperty("ro.miui.ui.version.name");
    }

    public static boolean isOriginOS(@Nullable Context context) {
        return isOriginOS(context, true);
    }

    /**
     * Same brand check, cache and probe flow as isMIUI, under the ROM_TYPE_ORIGIN_OS key.
     */
    public static boolean isOriginOS(@Nullable Context context, boolean onlyUsePreference) {
        if (isSamsung()) {
            return false;
        }
        if (null == context) {
            if (onlyUsePreference) {
                return false;
            }
            return checkIsOriginOS();
        } else {
            int ret = readIntValue(context, ROM_TYPE_ORIGIN_OS,
                ROM_TYPE_NOT_SURE);

            if (ROM_TYPE_NOT_SURE == ret) {
                if (onlyUsePreference) {
                    return false;
                }
                boolean isOriginOS = checkIsOriginOS();
                saveIntValue(context, ROM_TYPE_ORIGIN_OS,
                        isOriginOS ? ROM_TYPE_POSITIVE : ROM_TYPE_NEGATIVE);
                return isOriginOS;
            } else {
                return ret == ROM_TYPE_POSITIVE;
            }
        }
    }

    private static boolean checkIsOriginOS() {
        return hasBuildProperty("ro.vivo.os.version");
    }


    /**
     * 判断是否为Flyme系统
     */
    public static boolean isFlymeOS() {
        final String fingerprint = Build.FINGERPRINT;
        if (fingerprint == null) return false;

        // Case-sensitive substring match on the build fingerprint.
        return fingerprint.contains("Meizu");
    }

    public static boolean isEMUI(@Nullable Context context) {
        return isEMUI(context, true);
    }

    public static boolean isEMUI(@Nullable Context context, boolean onlyUsePreference) {
        if (isSamsung()) {
            return false;
        }
        if (null == context) {
            if (onlyUsePreference) {
                return false;
            }
            return checkIsEMUI();
        } else {
            int ret = readIntValue(context, ROM_TYPE_EMUI,
                ROM_TYPE_NOT_SURE);
            if (ROM_TYPE_NOT_SURE == ret) {
                if (onlyUsePreference) {
                    return false;
                }
                boolean isEMUI = checkIsEMUI();
                // Stores 1 or 0 so the next call skips the getprop probe.
                if (isEMUI) {
                    saveIntValue(context, ROM_TYPE_EMUI, ROM_TYPE_POSITIVE);
                } else {
                    saveIntValue(context, ROM_TYPE_EMUI, ROM_TYPE_NEGATIVE);
                }
                return isEMUI;
            } else {
                return ret == ROM_TYPE_POSITIVE;
            }
        }
    }

    private static boolean checkIsEMUI() {
        final String property = getProperty("ro.build.version.emui");
        return !ZmStringUtils.isEmptyOrNull(property);
    }

    public static boolean isSamsung() {
        // Exact, case-sensitive brand match, unlike the equalsIgnoreCase checks below.
        return "samsung".equals(Build.BRAND);
    }

    public static boolean isGoogleDevice() {
        String deviceBrand = Build.BRAND;
        return "google".equalsIgnoreCase(deviceBrand);
    }

    public static boolean isOnePlusDevice() {
        String deviceBrand = Build.BRAND;
        return "OnePlus".equalsIgnoreCase(deviceBrand);
    }

    /**
     * 执行命令
     */
    @NonNull
    public static CommandResult execCmd(@Nullable String command) {
        // A null command becomes a null array element, which the loop skips, so only exit is sent.
        return execCmd(new String[] { command }, true);
    }

    /**
     * 执行命令
     *
     * @param commands         命令列表
     * @param isNeedResultMsg 是否需要结果消息
     * @return 结果
     */
    @NonNull
    public static CommandResult execCmd(@Nullable List<String> commands, boolean isNeedResultMsg) {
        // A null list is passed on as null, giving result -1 and no messages.
        return execCmd(commands == null ? null : commands.toArray(new String[] {}), isNeedResultMsg);
    }

    /**
     * 执行命令
     * <p>不会执行sudo</p>
     *
     * @param commands         命令数组
     * @param isNeedResultMsg 是否需要结果消息
     * @return 结果
     */
    @NonNull
    public static CommandResult execCmd(@Nullable String[] commands, boolean isNeedResultMsg) {
        int result = -1;
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, null, null);
        }
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            // Commands go through one sh process's stdin rather than as exec arguments, so several
            // can run in the same shell.
            process = Runtime.getRuntime().exec("sh");
        } catch (IOException e) {
            return new CommandResult(result, null, null);
        }
        try {
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped. Each remaining command is sent as one line and
                // flushed.
                if (command == null) continue;
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // The shell keeps reading stdin until it gets exit, so without this line waitFor would
            // not return.
            os.writeBytes("exit\n");
            os.flush();
            // result becomes the shell's exit status, which is that of the last command it ran
            // before exit.
            result = process.waitFor();
            if (isNeedResultMsg) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();
                successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), ZmEncodeUtils.getStardardCharSetUTF8()));
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), ZmEncodeUtils.getStardardCharSetUTF8()));
                String line;
                // Lines are joined with no separator, so multi-line output comes back as one
                // string.
                while ((line = successResult.readLine()) != null) {
                    successMsg.append(line);
                }
                while ((line = errorResult.readLine()) != null) {
                    errorMsg.append(line);
                }
            }
        } catch (Throwable ignored) {
        } finally {
            // Any failure is swallowed: result stays -1 if it came before waitFor, and the
            // messages hold whatever was read. Streams are closed and the process destroyed on
            // every path after the shell started.
            ZmFileIOUtils.closeIO(os, successResult, errorResult);
            if (process != null) {
                process.destroy();
            }
        }


        return new CommandResult(result, successMsg == null ? null : successMsg.toString(), errorMsg == null ? null : errorMsg.toString());
    }

    public static void saveIntValue(@NonNull Context context, @NonNull String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(
            ROM_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // commit writes synchronously, blocking the caller until the value is stored, and its
        // boolean result is not checked.
        editor.commit();
    }

    public static int readIntValue(@NonNull Context context, @NonNull String key, int defValue) {
        SharedPreferences preferences = context.getSharedPreferences(
            ROM_PREFERENCE, Context.MODE_MULTI_PROCESS);
        // Returns defValue for an absent key, which the ROM checks use as the NOT_SURE marker.
        return preferences.getInt(key, defValue);
    }
}
