/*
 * Checks TimeUtils' day, month and span calculations on fixed calendar times, formatting results
 * with stamp() so failures read as wall-clock times in the default zone. The second test moves the
 * default time zone so that local time is in the afternoon, and puts it back in finally because
 * later tests depend on the default zone.
 */
package com.fensazo.mobile.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fensazo.mobile.AppTest;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/** The day and month bounds the coupon, countdown, VIP and check-in screens count with. */
public class TimeUtilsTest extends AppTest {

    private static final long HOUR = 3600 * 1000L;

    private static String stamp(long time) {
        // Formats in the default zone at second precision, so the milliseconds of a bound are not
        // checked.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time);
    }

    @Test
    public void daysEndAtTheirLastSecond() {
        long morning = new GregorianCalendar(2024, Calendar.JANUARY, 31, 9, 7).getTimeInMillis();
        assertEquals("2024-01-31 23:59:59", stamp(TimeUtils.getDayEnd(morning).getTime()));
        assertEquals("2024-01-31 00:00:00", stamp(TimeUtils.getDayStart(morning).getTime()));
        // A VIP month bought on 31 January runs to the end of February.
        assertEquals("2024-02-29 23:59:59",
                stamp(TimeUtils.add(TimeUtils.getDayEnd(morning), Calendar.MONTH, 1).getTime()));
        // "还剩x天" adds one to the whole days left; habits count whole hours to the start.
        assertEquals(1, TimeUtils.getDaysBetweenTime(morning, morning + 47 * HOUR));
        assertEquals(1, TimeUtils.getHoursBetweenTime(morning, morning + 90 * 60 * 1000L));
        long now = System.currentTimeMillis();
        assertTrue(TimeUtils.isToday(now));
        // A time 24 hours back is never today.
        assertFalse(TimeUtils.isToday(now - 24 * HOUR));
    }

    @Test
    public void checkInMonthRunsFromTheFirstMidnightToTheLastEveningInTheAfternoonToo() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // A zone where it is now two in the afternoon.
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            // The offset is 14 minus the UTC hour, for example UTC 06 gives "GMT+08:00" and local
            // 14:00; UTC hours 0 to 23 give offsets from +14 to -09, and "%+03d" keeps the sign
            // and two digits.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", 14 - utcHour)));

            // The first 16 characters cover minutes, so the seconds of the bound are not compared.
            assertEquals("2024-02-01 00:00", stamp(TimeUtils.getMonthStartTime(2024, Calendar.FEBRUARY).getTimeInMillis()).substring(0, 16));
            assertEquals("2024-03-31 23:59", stamp(TimeUtils.getMonthEndTime(2024, Calendar.MARCH).getTimeInMillis()).substring(0, 16));
            Calendar start = TimeUtils.getMonthStartTime();
            Calendar end = TimeUtils.getMonthEndTime();
            assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
            assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
            // Start and end fall in the same month, the end on its last day in the 23rd hour.
            assertEquals(start.get(Calendar.MONTH), end.get(Calendar.MONTH));
            assertEquals(end.getActualMaximum(Calendar.DAY_OF_MONTH), end.get(Calendar.DAY_OF_MONTH));
            assertEquals(23, end.get(Calendar.HOUR_OF_DAY));
        } finally {
            // Restored even when an assertion fails, since the default zone is shared by every
            // later test.
            TimeZone.setDefault(saved);
        }
    }
}
