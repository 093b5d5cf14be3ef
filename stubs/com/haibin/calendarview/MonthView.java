/*
 * Stand-in for CalendarView's com.haibin.calendarview.MonthView: one month as six rows of seven
 * days, Sunday first, with the days of the months around it filling the first and last rows.
 * Each cell is drawn through the hooks below, which subclasses (named in the layout by the
 * CalendarView's month_view attribute) override: onDrawSelected for the selected day (returning
 * true lets onDrawScheme draw over it), onDrawScheme for a marked day (mSchemePaint then has the
 * mark's colour), then onDrawText for every day. Used as it is, it draws circles and the day
 * numbers.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class MonthView extends DayGridView {

    public MonthView(Context context) {
        super(context);
    }

    /**
     * Shows the given month (1..12).
     */
    void setMonth(int year, int month) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - date.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            days.add(newDay(date, month));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        setDays(days);
    }

    @Override
    int rowCount() {
        return 6;
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean drawScheme = hasScheme;
        if (isSelected) {
            drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme;
        }
        if (drawScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /**
     * @return true to let onDrawScheme draw as well on a marked day
     */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 2 / 5f, mSelectedPaint);
        return false;
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 2 / 5f, mSchemePaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                isSelected ? mSelectTextPaint
                        : hasScheme ? mSchemeTextPaint
                        : calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
