/*
 * Static helpers that shift epoch seconds between GMT and a zone's wall-clock value, and find the
 * start of the local day. A null or empty zone id falls back to the device's default zone.
 * Conversion adds or subtracts the zone's raw offset plus its DST offset, so a local time here is
 * an epoch-seconds value moved by that offset, not a separate instant.
 */
package com.belrozo.cmmlib;

import com.google.common.base.Strings;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeZoneUtil {
    private static String checkTimeZoneById(String timeZoneId) {
        return Strings.isNullOrEmpty(timeZoneId) ? TimeZone.getDefault().getID() : timeZoneId;
    }

    /**
     * Always returns false, whatever the device setting.
     */
    public static boolean isLocal24TimeFormat() {
        return false;
    }

    public static long convertGMT2LocalTime(long timeGMTSecond, String timeZone) {
        timeZone = checkTimeZoneById(timeZone);
        // TimeZone.getTimeZone returns GMT for an id it does not know, so a bad id gives a zero
        // offset instead of an error.
        TimeZone tz = TimeZone.getTimeZone(timeZone);
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        time.setTimeInMillis(timeGMTSecond * 1000L);
        time.setTimeZone(tz);
        // The offsets apply at the input instant. For example, 0 seconds with "Asia/Tokyo" adds 9
        // hours and returns 32400.
        time.add(Calendar.MILLISECOND, time.get(Calendar.ZONE_OFFSET) + time.get(Calendar.DST_OFFSET));
        return time.getTimeInMillis() / 1000;
    }

    public static long convertLocalTime2GMT(long localTimeSecond, String timeZone) {
        timeZone = checkTimeZoneById(timeZone);
        TimeZone tz = TimeZone.getTimeZone(timeZone);
        Calendar time = Calendar.getInstance(tz);
        time.setTimeInMillis(localTimeSecond * 1000L);
        int zoneRaw = time.get(Calendar.ZONE_OFFSET);
        int zoneDST = time.get(Calendar.DST_OFFSET);
        // For example, 32400 with "Asia/Tokyo" subtracts 9 hours and returns 0, reversing
        // convertGMT2LocalTime.
        time.add(Calendar.MILLISECOND, -(zoneRaw + zoneDST)); // Makes it the same as TimeZone.getTimeZone("GMT")
        return time.getTimeInMillis() / 1000;
    }

    public static long getStartTimeOfDay(long timeGMTSeconds, String timeZone) {
        timeZone = checkTimeZoneById(timeZone);
        // ZoneId.of throws for an id it cannot parse, unlike TimeZone.getTimeZone in the
        // conversions.
        ZoneId zoneId = ZoneId.of(timeZone);
        // Instant.ofEpochSecond fails for values outside Instant's range
        if (timeGMTSeconds > Instant.MAX.getEpochSecond() || timeGMTSeconds < Instant.MIN.getEpochSecond())
            return -1;

        ZonedDateTime zdt = Instant.ofEpochSecond(timeGMTSeconds).atZone(zoneId);
        // Subtracts the hours, minutes and seconds already passed in the local day. For example,
        // 1000000 in "UTC" is 13:46:40, so the result is 1000000 - 49600 = 950400.
        return timeGMTSeconds - zdt.getHour()*3600L - zdt.getMinute()*60L - zdt.getSecond();
    }
}
