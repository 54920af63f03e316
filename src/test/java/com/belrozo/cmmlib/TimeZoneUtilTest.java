/*
 * Pins the second-based conversions between UTC and a named zone and the start-of-day lookup.
 */
package com.belrozo.cmmlib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeZoneUtilTest {

    @Test
    public void convertsBothWays() {
        // Shanghai is UTC+8, so local time adds 28800 seconds and the reverse subtracts them.
        assertEquals(1700028800L, TimeZoneUtil.convertGMT2LocalTime(1700000000L, "Asia/Shanghai"));
        assertEquals(1700000000L, TimeZoneUtil.convertLocalTime2GMT(1700028800L, "Asia/Shanghai"));
        // Daylight saving time counts: New York is UTC-4 in July.
        assertEquals(1720000000L - 4 * 3600, TimeZoneUtil.convertGMT2LocalTime(1720000000L, "America/New_York"));
    }

    @Test
    public void startTimeOfDay() {
        // 2023-11-14 22:13:20 UTC is 2023-11-15 06:13:20 in Shanghai, whose day began at 2023-11-14 16:00 UTC.
        assertEquals(1699977600L, TimeZoneUtil.getStartTimeOfDay(1700000000L, "Asia/Shanghai"));
        // 1700000000 minus 80000 seconds, which is 22:13:20 into the UTC day, gives its start.
        assertEquals(1699920000L, TimeZoneUtil.getStartTimeOfDay(1700000000L, "UTC"));
        // An instant too large to convert gives -1 instead of throwing.
        assertEquals(-1L, TimeZoneUtil.getStartTimeOfDay(Long.MAX_VALUE, "UTC"));
    }
}
