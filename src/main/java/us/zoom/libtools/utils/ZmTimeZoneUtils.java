/*
 * Guesses the user's region from the default time zone id by exact lookup in a fixed set, so an
 * offset-only id such as "GMT+08:00" is not counted.
 */
package us.zoom.libtools.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

public class ZmTimeZoneUtils {

    /**
     * Time zone ids of mainland China.
     */
    private static final Set<String> CHINA_TIME_ZONE_IDS = new HashSet<>(Arrays.asList(
            "Asia/Shanghai", "Asia/Chongqing", "Asia/Chungking", "Asia/Harbin", "Asia/Urumqi",
            "Asia/Kashgar", "PRC"));

    /**
     * True when the default time zone is one of China's.
     */
    public static boolean isProbablyInChina() {
        return CHINA_TIME_ZONE_IDS.contains(TimeZone.getDefault().getID());
    }
}
