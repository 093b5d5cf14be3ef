/*
 * Stand-in for CalendarView's com.haibin.calendarview.WeekView: one row of seven days, Sunday
 * first, showing the current week. Subclasses draw each cell through the hooks below (the same
 * order as MonthView's, with no y because there is a single row); a tapped day becomes the
 * selected one.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public abstract class WeekView extends DayGridView {

    public WeekView(Context context) {
        super(context);
        java.util.Calendar date = java.util.Calendar.getInstance();
        int shownMonth = date.get(java.util.Calendar.MONTH) + 1;
        date.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - date.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(newDay(date, shownMonth));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        setDays(days);
    }

    @Override
    int rowCount() {
        return 1;
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean drawScheme = hasScheme;
        if (isSelected) {
            drawScheme = onDrawSelected(canvas, calendar, x, hasScheme) && hasScheme;
        }
        if (drawScheme) {
            onDrawScheme(canvas, calendar, x);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    /**
     * @return true to let onDrawScheme draw as well on a marked day
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
