/*
 * Gathers device facts as strings: a network hardware address, a hashed device fingerprint, locale
 * language and country, screen diagonal, CPU and memory summary, and mobile operator codes. Each
 * getter stands alone and fetches the app context from ZMContextUtil on every call. The telephony
 * getters share getTelephonyManager and fall back from network to SIM data, and the country code
 * finally falls back to the locale. Failures there are caught, so those getters degrade to empty
 * text instead of throwing.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;

/**
 * Device facts as text. Every getter gives "" (or empty entries) rather than null when a fact
 * cannot be read, e.g. when no app context is registered in ZMContextUtil.
 */
public class ZmSystemInfoUtils {
    private static final String TAG = "ZmSystemInfoUtils";

    /**
     * The hardware address of the Wi-Fi interface ("wlan0"), else of the first other interface
     * that has one, as upper-case hex pairs joined by ':', e.g. "AA:BB:CC:DD:EE:FF". Gives "" when
     * the system hides them, as recent releases do for apps.
     */
    @NonNull
    public static String getMacAddressImpl() {
        // Any exception while listing or reading interfaces ends the whole scan with "", even when
        // a usable address was already built.
        try {
            String firstMac = "";
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isLoopback()) {
                    continue;
                }
                byte[] hwAddr = ni.getHardwareAddress();
                if (hwAddr == null || hwAddr.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : hwAddr) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Masking with 0xff stops a negative byte from sign-extending, so (byte) 0xAA
                    // formats as "AA" rather than "FFFFFFAA".
                    sb.append(String.format(Locale.US, "%02X", b & 0xff));
                }
                if ("wlan0".equals(ni.getName())) {
                    return sb.toString();
                }
                // Only the first non-Wi-Fi address is remembered; it is returned only when no
                // interface named "wlan0" turns up.
                if (firstMac.isEmpty()) {
                    firstMac = sb.toString();
                }
            }
            return firstMac;
        } catch (Exception e) {
            ZMLog.w(TAG, e, "getMacAddressImpl failed");
        }
        return "";
    }

    /**
     * Lower-case hex SHA-256 of the Android id together with the board, brand, device, hardware,
     * manufacturer and model, so it stays the same for this device and app signer.
     */
    @NonNull
    public static String getHardwareFingerprintImpl() {
        // Without a context the id part is "", so the digest then rests on the Build fields alone
        // and differs from one taken with a context.
        String androidId = "";
        Context context = ZMContextUtil.getContext();
        if (context != null) {
            androidId = ZmStringUtils.safeString(
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        // Changing the order, set or encoding of these parts changes every fingerprint computed
        // afterwards.
        String source = androidId + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL;
        return ZmStringUtils.safeString(
                ZmEncryptUtils.hexDigest(source.getBytes(StandardCharsets.UTF_8), "SHA-256"));
    }

    /**
     * The language code of the current default locale, e.g. "en".
     */
    @NonNull
    public static String getLanguageImpl() {
        return ZmStringUtils.safeString(ZmLocaleUtils.getLocalDefault().getLanguage());
    }

    /**
     * The diagonal of the default display in inches with one decimal, e.g. "6.1".
     */
    @NonNull
    public static String getScreenSizeInImpl() {
        Context context = ZMContextUtil.getContext();
        Point size = ZmAppUtils.getDisplayInfo(context);
        if (context == null || size == null) {
            return "";
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A zero or negative dpi would make the division meaningless, so such metrics give ""
        // instead of "Infinity" or "NaN".
        if (dm.xdpi <= 0 || dm.ydpi <= 0) {
            return "";
        }
        // Pixels over dots per inch on each axis give inches, e.g. 1080 x 2400 at 400 dpi is 2.7
        // by 6.0, and sqrt(7.29 + 36) ≈ 6.58 formats as "6.6".
        double widthIn = size.x / dm.xdpi;
        double heightIn = size.y / dm.ydpi;
        return String.format(Locale.US, "%.1f", Math.sqrt(widthIn * widthIn + heightIn * heightIn));
    }

    @NonNull
    public static String getDeviceNameImpl() {
        return ZmStringUtils.safeString(ZmDeviceUtils.getDeviceDefaultName());
    }

    /**
     * The upper-case ISO 3166 country code of the mobile network, else of the SIM, else of the
     * default locale, e.g. "US".
     */
    @NonNull
    public static String getCountryIsoImpl() {
        TelephonyManager tm = getTelephonyManager();
        if (tm != null) {
            try {
                String iso = tm.getNetworkCountryIso();
                if (ZmStringUtils.isEmptyOrSpace(iso)) {
                    iso = tm.getSimCountryIso();
                }
                if (!ZmStringUtils.isEmptyOrSpace(iso)) {
                    // Trimmed and upper-cased, so " us" gives "US".
                    return iso.trim().toUpperCase(Locale.US);
                }
            } catch (Exception e) {
                ZMLog.w(TAG, e, "getCountryIsoImpl failed");
            }
        }
        // Reached when telephony is missing, throws, or both values are blank; a locale with no
        // country yields "".
        return ZmStringUtils.safeString(ZmLocaleUtils.getLocalDefault().getCountry()).toUpperCase(Locale.US);
    }

    /**
     * The primary ABI of the CPU, e.g. "arm64-v8a".
     */
    @NonNull
    public static String getCPUType() {
        return ZmStringUtils.safeString(ZmDeviceUtils.getPreferredCpuABI());
    }

    /**
     * CPU model, core count and total memory, e.g. "Qualcomm SM8550, 8 cores, 7680MB".
     */
    @NonNull
    public static String getHardwareInfo() {
        // Dividing the KB total by 1024 gives megabytes, e.g. 7864320 becomes 7680.
        return ZmDeviceUtils.getCPUModelName() + ", " + ZmDeviceUtils.getCPUKernalNumbers() + " cores, "
                + ZmDeviceUtils.getTotalMemorySizeInKB() / 1024 + "MB";
    }

    /**
     * Always two entries: the MCC (first three digits of the operator code) and the MNC (the
     * rest). The network operator is used, else the SIM operator; a missing part is "".
     */
    @NonNull
    public static String[] getMccAndMncImpl() {
        // Both entries start as "" so every early return or failure still yields a two-entry
        // array.
        String[] result = {"", ""};
        TelephonyManager tm = getTelephonyManager();
        if (tm == null) {
            return result;
        }
        try {
            String operator = tm.getNetworkOperator();
            // A network code shorter than three characters cannot hold an MCC, so the SIM operator
            // is tried instead.
            if (ZmStringUtils.isEmptyOrSpace(operator) || operator.trim().length() < 3) {
                operator = tm.getSimOperator();
            }
            if (operator != null && operator.trim().length() >= 3) {
                operator = operator.trim();
                // e.g. "310260" splits into "310" and "260"; a code of exactly three characters
                // leaves the MNC "".
                result[0] = operator.substring(0, 3);
                result[1] = operator.substring(3);
            }
        } catch (Exception e) {
            ZMLog.w(TAG, e, "getMccAndMncImpl failed");
        }
        return result;
    }

    @Nullable
    private static TelephonyManager getTelephonyManager() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return null;
        }
        // Callers null-check the result, as the system may have no telephony service.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
