package com.fensazo.mobile.view.person.activity.calendar;

import com.haibin.calendarview.Calendar;

/**
 * 日历控件的日期与java.util.Calendar之间的转换
 */
public class CalendarHelper {

    /**
     * The start (00:00:00.000, local time) of the day the calendar view shows. The view's month is
     * 1..12 and java.util.Calendar's is 0..11, so March arrives as 3 and is set as 2.
     */
    public static java.util.Calendar convertCalendar(Calendar calendar) {
        java.util.Calendar result = java.util.Calendar.getInstance();
        result.clear();
        result.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return result;
    }
}
