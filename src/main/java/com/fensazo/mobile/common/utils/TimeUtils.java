/*
 * Static helpers built on java.util.Calendar in the default time zone and locale. Each call
 * creates its own Calendar, so no state is shared between methods. They test dates against the
 * current time, snap a timestamp to the start or end of its day or month, shift times by a field
 * amount, and measure the gap between two millisecond timestamps. "End" values are 23:59:59.000,
 * not the last millisecond, so a time inside a day's final second falls after them.
 */
package com.fensazo.mobile.common.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */
public class TimeUtils {
    /**
     * 判断时间是不是今天
     */
    public static boolean isToday(long time) {
        // One Calendar is reused: today's year, month and day are read first, then it is moved to
        // the given time for the comparison.
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());

        int toYear = today.get(Calendar.YEAR);
        int toMonth = today.get(Calendar.MONTH);
        int toDay = today.get(Calendar.DAY_OF_MONTH);

        today.setTimeInMillis(time);
        return (toYear == today.get(Calendar.YEAR) &&
            toMonth == today.get(Calendar.MONTH) &&
            toDay == today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 获取当天最后时间的长整型值
     *
     * @return long
     */
    public static long getTodayEnd() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        // Milliseconds are zeroed, so the result is exactly 23:59:59.000.
        todayEnd.set(Calendar.MILLISECOND, 0);
        return todayEnd.getTimeInMillis();
    }

    /**
     * 获取指定时间的最后时间
     *
     * @param time long
     * @return Date
     */
    public static Date getDayEnd(long time) {
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(time);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 0);
        return endCalendar.getTime();
    }

    /**
     * 获取指定时间的起始时间
     *
     * @param time long
     * @return Date
     */
    public static Date getDayStart(long time) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(time);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        return startCalendar.getTime();

    }

    /**
     * 在原时间上增加一段时间
     *
     * @param date   Date
     * @param field  Calendar的field.如 Calendar.MONTH
     * @param amount 增加幅度
     * @return Date
     */
    public static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // add carries overflow into larger fields, and for MONTH it pins the day, e.g. Jan 31 plus
        // one MONTH gives the last day of February.
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * 获取当前月份的起始时间
     */
    public static Calendar getMonthStartTime() {
        // Only the fields set here change, so year and month come from the current time.
        Calendar mounthStart = Calendar.getInstance();
        mounthStart.set(Calendar.DAY_OF_MONTH, 1);
        mounthStart.set(Calendar.HOUR_OF_DAY, 0);
        mounthStart.set(Calendar.MINUTE, 0);
        mounthStart.set(Calendar.SECOND, 0);
        mounthStart.set(Calendar.MILLISECOND, 0);
        return mounthStart;
    }


    /**
     * 获取指定月份的起始时间
     */
    public static Calendar getMonthStartTime(int year, int month) {
        // month is zero-based as in Calendar.MONTH, so 0 is January. The lenient Calendar rolls
        // out-of-range values over, e.g. month 12 becomes January of year + 1.
        Calendar mounthStart = Calendar.getInstance();
        mounthStart.set(Calendar.YEAR, year);
        mounthStart.set(Calendar.MONTH, month);
        mounthStart.set(Calendar.DAY_OF_MONTH, 1);
        mounthStart.set(Calendar.HOUR_OF_DAY, 0);
        mounthStart.set(Calendar.MINUTE, 0);
        mounthStart.set(Calendar.SECOND, 0);
        mounthStart.set(Calendar.MILLISECOND, 0);
        return mounthStart;
    }

    /**
     * 获取月末时间
     *
     * @return Calendar
     */
    public static Calendar getMonthEndTime(int year, int month) {
        Calendar monthEnd = Calendar.getInstance();
        // Day is set to 1 before year and month so that getActualMaximum below measures the target
        // month. For example, on March 31 a request for February would otherwise roll to early
        // March and yield 31.
        monthEnd.set(Calendar.DAY_OF_MONTH, 1);
        monthEnd.set(Calendar.YEAR, year);
        monthEnd.set(Calendar.MONTH, month);
        monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
        monthEnd.set(Calendar.HOUR_OF_DAY, 23);
        monthEnd.set(Calendar.MINUTE, 59);
        monthEnd.set(Calendar.SECOND, 59);
        monthEnd.set(Calendar.MILLISECOND, 0);
        return monthEnd;
    }

    /**
     * 获取月末时间
     *
     * @return Calendar
     */
    public static Calendar getMonthEndTime() {
        Calendar monthEnd = Calendar.getInstance();
        // Uses the current month's length, e.g. 28 or 29 in February.
        monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
        monthEnd.set(Calendar.HOUR_OF_DAY, 23);
        monthEnd.set(Calendar.MINUTE, 59);
        monthEnd.set(Calendar.SECOND, 59);
        monthEnd.set(Calendar.MILLISECOND, 0);
        return monthEnd;
    }

    /**
     * 获取时间某一段的内容
     *
     * @param time     long
     * @param calendar Calendar的参数 如：Calendar.DAY_OF_MONTH
     * @return int
     */
    public static int getInfnFromTime(long time, int calendar) {
        // Any Calendar field constant works as the second argument, and the value follows
        // Calendar's conventions, such as a zero-based MONTH.
        Calendar infn = Calendar.getInstance();
        infn.setTimeInMillis(time);
        return infn.get(calendar);
    }

    /**
     * 获取相关天数后的Calandar
     *
     * @param time long
     * @param days 天数
     * @return Calendar
     */
    public static Calendar getTimeMove(long time, int days) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(time);
        // add carries into month and year, e.g. Jan 31 plus 1 gives Feb 1. Negative days move
        // backwards.
        tomorrow.add(Calendar.DAY_OF_MONTH, days);
        return tomorrow;
    }

    /**
     * 判断当前是否是每月最后一天
     *
     * @return boolean
     */
    public static boolean isLastDayOfMonth() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(System.currentTimeMillis());
        // The lenient Calendar rolls day + 1 past the month's length into the next month. The day
        // therefore reads 1 only when today is the last day, e.g. Jan 31 + 1 becomes Feb 1.
        tomorrow.set(Calendar.DAY_OF_MONTH, tomorrow.get(Calendar.DAY_OF_MONTH) + 1);
        return tomorrow.get(Calendar.DAY_OF_MONTH) == 1;
    }

    /**
     * 判断当前是否是每月最后第二天
     *
     * @return boolean
     */
    public static boolean isLastSecondDayOfMonth() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(System.currentTimeMillis());
        // Same rollover with + 2: true only on the second-to-last day, e.g. Jan 30 + 2 becomes Feb
        // 1.
        tomorrow.set(Calendar.DAY_OF_MONTH, tomorrow.get(Calendar.DAY_OF_MONTH) + 2);
        return tomorrow.get(Calendar.DAY_OF_MONTH) == 1;
    }

    /**
     * 获取含有相同日期的时间
     *
     * @return long
     */
    public static long getDateByYMD(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // month is zero-based and the time is fixed at 23:59:59. This set overload leaves
        // MILLISECOND untouched, so the milliseconds of the current time carry through.
        calendar.set(year, month, day, 23, 59, 59);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取xx时间到xx时间相隔的天数
     *
     * @param beginTime 开始时间long
     * @param endTime   结束时间long
     * @return 天数
     */
    public static int getDaysBetweenTime(long beginTime, long endTime) {
        // The span is divided as a float and the cast truncates toward zero. For example, 36 hours
        // gives 1.5 and returns 1, and a span where endTime is earlier gives a negative count.
        return (int) ((endTime - beginTime) / (1000 * 24 * 3600.0f));
    }

    /**
     * 获取xx时间到xx时间相隔的小时数
     *
     * @param beginTime 开始时间long
     * @param endTime   结束时间long
     * @return 小时
     */
    public static int getHoursBetweenTime(long beginTime, long endTime) {
        // Same float division and truncation as getDaysBetweenTime, e.g. 90 minutes returns 1.
        return (int) ((endTime - beginTime) / (1000 * 3600.0f));
    }

    /**
     * 获取xx时间到xx时间相隔的分钟数
     *
     * @param beginTime 开始时间long
     * @param endTime   结束时间long
     * @return 分钟
     */
    public static int getMinitesBetweenTime(long beginTime, long endTime) {
        // For example, 150 seconds gives 2.5 and is returned as 2.
        return (int) ((endTime - beginTime) / (1000 * 60.0f));
    }
}
