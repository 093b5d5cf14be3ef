/*
 * Checks the text formatters in StringUtils and FormatUtils with the values and patterns the
 * screens pass, so changes to rounding, padding or pattern handling show here. The date checks
 * build their times with GregorianCalendar in the default zone, so the expected strings hold in
 * any zone the tests run in. The time-ago checks read the clock and subtract fixed spans from it.
 */
package com.fensazo.mobile.common.utils;

import static org.junit.Assert.assertEquals;

import com.fensazo.mobile.AppTest;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The money, counts, dates and durations the screens show, called as the screens call them. */
public class FormatsTest extends AppTest {

    @Test
    public void moneyInFenShowsAsYuanWithTwoDecimals() {
        // Prices and balances arrive in fen.
        assertEquals("123.45", StringUtils.parseFenToYuan(12345));
        // Five fen needs a leading zero and two padded digits.
        assertEquals("0.05", StringUtils.parseFenToYuan(5));
        assertEquals("1.00", StringUtils.parseFenToYuan(100));
        assertEquals("0.00", StringUtils.parseFenToYuan(0));
        // Just over two billion fen keeps its last fen, a precision a float could not hold.
        assertEquals("20000000.01", StringUtils.parseFenToYuan(2000000001));
        // The buy and account screens divide by 100f themselves.
        assertEquals("12.50", FormatUtils.getFormatCash(1250 / 100f));
        assertEquals("0.01", FormatUtils.getFormatCash(1 / 100.0f));
        assertEquals("999.99", FormatUtils.getFormatCash(99999 / 100f));
        // The sign is kept for negative amounts.
        assertEquals("-1.50", FormatUtils.getFormatCash(-150 / 100.0f));
        assertEquals("0.00", FormatUtils.getFormatCash(0 / 100f));
    }

    @Test
    public void countsKeepOnlyTheDecimalsTheyNeed() {
        // "VIP1.5倍", "VIP2倍"
        assertEquals("1.5", FormatUtils.getNumberFormat(1.5f, 1));
        // A whole value drops its ".0", and 1.26 rounds to one place as 1.3.
        assertEquals("2", FormatUtils.getNumberFormat(2.0f, 1));
        assertEquals("1.3", FormatUtils.getNumberFormat(1.26f, 1));
        // Learning gains: minutes (long), oxygen and paper (float), two decimals at most.
        assertEquals("125", FormatUtils.getDecimal(125L, 2));
        // Large longs come out whole, without grouping separators.
        assertEquals("123456789", FormatUtils.getDecimal(123456789L, 2));
        // 0.456 rounds to two places, while zero prints as a bare "0".
        assertEquals("0.46", FormatUtils.getDecimal(0.456f, 2));
        assertEquals("0", FormatUtils.getDecimal(0f, 2));
        // VIP discounts
        assertEquals("8.5", StringUtils.parseOneDecimal(8.5f));
        // A null discount prints as "0".
        assertEquals("0", StringUtils.parseOneDecimal(null));
    }

    @Test
    public void datesKeepTheWordsAroundThePattern() {
        // GregorianCalendar months count from zero, hence the Calendar constant; the time is
        // 09:07.
        long time = new GregorianCalendar(2024, Calendar.MARCH, 5, 9, 7).getTimeInMillis();
        assertEquals("有效期至2024.03.05", FormatUtils.getFormatDateTime("有效期至yyyy.MM.dd", time));
        // The Chinese characters in these patterns pass through the date pattern unquoted.
        assertEquals("2024年03月05日 已结束", FormatUtils.getFormatDateTime("yyyy年MM月dd日 已结束", time));
        assertEquals("03-05 09:07", FormatUtils.getFormatDateTime("MM-dd HH:mm", time));
        assertEquals("激活日期:2024-03-05", FormatUtils.getFormatDateTime("激活日期:yyyy-MM-dd", time));
        assertEquals("2024.03.05", StringUtils.parseTimestamp4(time));
        assertEquals("03月05日", StringUtils.parseTimestamp5(time));
    }

    @Test
    public void commentTimesReadAsTimeAgo() {
        long now = System.currentTimeMillis();
        long minute = 60 * 1000L;
        assertEquals("刚刚", FormatUtils.getDescriptionFromTime(now - 30 * 1000L));
        assertEquals("5分钟前", FormatUtils.getDescriptionFromTime(now - 5 * minute));
        // The extra minute keeps the span past the whole hour and day, clear of the boundary while
        // the test runs.
        assertEquals("3小时前", FormatUtils.getDescriptionFromTime(now - 3 * 60 * minute - minute));
        assertEquals("2天前", FormatUtils.getDescriptionFromTime(now - 2 * 24 * 60 * minute - minute));
        // Forty days back falls past the relative forms, and the result is the plain date.
        long old = now - 40 * 24 * 60 * minute;
        assertEquals(FormatUtils.getFormatDateTime("yyyy-MM-dd", old), FormatUtils.getDescriptionFromTime(old));
    }

    @Test
    public void durationsAndCountdowns() {
        // Reading time in the reader's drawer and the reward countdowns.
        assertEquals("01小时30分钟", StringUtils.parseTime(90 * 60 * 1000L));
        assertEquals("12小时05分钟", StringUtils.parseTime((12 * 60 + 5) * 60 * 1000L));
        // The welfare countdown.
        assertEquals("03:45", StringUtils.formatTime(225400));
        // 3725000 ms is 1 h 2 min 5 s, so the hours show here.
        assertEquals("01:02:05", StringUtils.formatTime(3725000));
        // The habit start countdown.
        assertEquals("1天1小时1分1秒", StringUtils.formatSeconds(90061000L));
        // With only seconds in 59000 ms, only seconds are shown.
        assertEquals("59秒", StringUtils.formatSeconds(59000L));
        // Dating battle minutes.
        assertEquals("2", StringUtils.parseTimeToMinite(150000L));
    }
}
