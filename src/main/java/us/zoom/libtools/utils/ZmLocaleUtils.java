/*
 * Decides whether the user belongs to a given region, using the display locale from
 * getLocalDefault and, for the context-taking checks, the telephony SIM state and operator codes.
 * Those checks first ask hasSimCard: if a SIM is present, its operator code decides; if not, they
 * fall back to the locale country combined with ZmTimeZoneUtils.isProbablyInChina. The locale-only
 * checks compare the country, and some also the language, ignoring case. Telephony lookups that
 * throw are caught and answer false.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class ZmLocaleUtils {

    /**
     * Get default Locale for the current application.
     * <p>
     * As of API 24, we should call getDefault with DISPLAY to get this. Otherwise, we may get a
     * Locale that is not chosen by the user.
     *
     * @return Current default Locale.
     */
    public static @NonNull Locale getLocalDefault() {
        // On API 24 and up the DISPLAY category is read, while older releases have only the single
        // default.
        if (ZmOsUtils.isAtLeastN()) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        }
        return Locale.getDefault();
    }

    /**
     * 国内版过滤区域，包括CN,HK,MO
     */
    public static boolean isLocaleInCNArea() {
        Locale locale = getLocalDefault();
        if (locale == null) {
            return false;
        }
        String country = locale.getCountry();
        if (country == null) {
            return false;
        }
        
        // The country is lower-cased before comparing, so "HK" and "hk" both match, and an empty
        // country gives false.
        return "cn".equals(country.toLowerCase()) || "hk".equals(country.toLowerCase()) || "mo".equals(
                country.toLowerCase());
    }

    public static boolean isLocaleCN(@NonNull Context context) {
        // With a SIM present the locale is never consulted, and both the operator code and the
        // time zone must look Chinese.
        if (hasSimCard(context)) {
            boolean isCn = isChinaSimCard(context);
            if (isCn) {
                isCn = ZmTimeZoneUtils.isProbablyInChina();
            }
            return isCn;
        }

        Locale locale = getLocalDefault();
        if (locale != null) {
            String region = locale.getCountry();
            return (region != null && region.equalsIgnoreCase("CN") &&
                    ZmTimeZoneUtils.isProbablyInChina());
        } else {
            return false;
        }
    }

    /**
     * Whether in CHINA or NOT.
     */
    public static boolean isChinaUser(@NonNull Context context) {
        // Unlike isLocaleCN, a Chinese operator code alone is enough here, whatever the time zone;
        // the time zone matters only in the locale fallback.
        if (hasSimCard(context) && isChinaSimCard(context)) {
            return true;
        }

        Locale locale = getLocalDefault();
        if (locale != null) {
            String region = locale.getCountry();
            return (region != null && region.equalsIgnoreCase("CN") &&
                    ZmTimeZoneUtils.isProbablyInChina());
        } else {
            return false;
        }
    }

    /**
     * Check the value of {@link TelephonyManager#getSimState}.
     *
     * @param context
     * @return {@code false} if {@code simState} equals {@link TelephonyManager#SIM_STATE_ABSENT} or
     * {@link TelephonyManager#SIM_STATE_UNKNOWN}, otherwise true.
     */
    public static boolean hasSimCard(@NonNull Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        try {
            // Any exception from the telephony service is treated as having no SIM.
            return tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT &&
                    tm.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Whether the network or SIM operator has a Chinese MCC (460 or 461).
     *
     * @param context
     * @return true if yes, otherwise false.
     */
    public static boolean isChinaSimCard(@NonNull Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        try {
            // The network operator is tried before the SIM operator, and either one starting with
            // a listed prefix is enough.
            String netMCC = tm.getNetworkOperator();
            if (!isOperatorEmpty(netMCC)
                    && (netMCC.startsWith("460") || netMCC.startsWith("461"))) {
                return true;
            }

            String mcc = tm.getSimOperator();
            if (!isOperatorEmpty(mcc) && (mcc.startsWith("460") || mcc.startsWith("461"))) {
                return true;
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    private static boolean isOperatorEmpty(@Nullable String operator) {
        if (operator == null) {
            return true;
        } else { // noinspection SimplifiableIfStatement
            // An empty code, or one containing "null" in any case such as "NULL", counts as no
            // operator, so it can never match a prefix.
            if (!operator.isEmpty() && !operator.toLowerCase(Locale.US).contains("null")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the region is Korea, or the region is empty and the language is Korean.
     */
    public static boolean isKoreaUser() {
        Locale locale = getLocalDefault();
        String region = locale.getCountry();
        // A locale of "ko" with no country gives true, while "ko_US" gives false.
        return (region.equalsIgnoreCase("KR") || (TextUtils.isEmpty(region)
                && locale.getLanguage().equalsIgnoreCase(Locale.KOREA.getLanguage())));
    }

    public static boolean isIndianUser() {
        Locale locale = getLocalDefault();
        String region = locale.getCountry();

        // Both parts must match: en_IN gives true, hi_IN gives false.
        return (region.equalsIgnoreCase("IN") && locale.getLanguage().equalsIgnoreCase(Locale.ENGLISH.getLanguage()));
    }

    public static boolean isChinaUser() {
        Locale locale = getLocalDefault();
        String region = locale.getCountry();

        // Unlike the Context overload, this uses no SIM or time-zone data and needs language zh,
        // so en_CN gives false.
        return (region.equalsIgnoreCase("CN") && locale.getLanguage().equalsIgnoreCase(Locale.CHINA.getLanguage()));
    }

    public static boolean isUSUser() {
        Locale locale = getLocalDefault();
        String region = locale.getCountry();

        // Only the country is compared, so es_US also counts.
        return region.equalsIgnoreCase("US");
    }

    public static boolean isCAUser() {
        Locale locale = getLocalDefault();
        String region = locale.getCountry();

        return region.equalsIgnoreCase("CA");
    }

    @Nullable
    private static String getSimOperator(@NonNull Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        try {
            return tm.getSimOperator();
        } catch (Exception ignored) {
            return null;
        }
    }

}
