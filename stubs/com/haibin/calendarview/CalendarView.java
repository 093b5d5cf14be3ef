/*
 * Stand-in for CalendarView's com.haibin.calendarview.CalendarView: a row of weekday names over
 * the months of 1970..2099, one MonthView per page (swiped sideways), starting at today's month
 * with today selected. The month view class comes from the layout's month_view attribute (a class
 * name; the attribute must be declared in res/values as <attr name="month_view" format="string"/>);
 * without it plain MonthView draws the days. Marks (setSchemeDate) are matched to days by date.
 * A tapped day becomes the selected one and is reported with isClick true; when the shown month
 * changes the selection moves into it (today, or else the 1st), is reported with isClick false,
 * and the new month (1..12) is reported to OnMonthChangeListener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2099;
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final Class<? extends MonthView> monthViewClass;
    private final ViewPager monthPager;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthViewClass = monthViewClass(context, attrs);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView weekName = new TextView(context);
            weekName.setText(name);
            weekName.setGravity(Gravity.CENTER);
            weekName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // The week names' size and colour are fixed here. The library takes them from the
            // CalendarView's XML attributes.
            weekName.setTextColor(Color.parseColor("#999999"));
            weekBar.addView(weekName, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        column.addView(weekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(30)));
        monthPager = new ViewPager(context);
        column.addView(monthPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                dp(DayGridView.DEFAULT_ITEM_HEIGHT_DP) * 6));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        java.util.Calendar now = java.util.Calendar.getInstance();
        selected = DayGridView.newDay(now, now.get(java.util.Calendar.MONTH) + 1);
        monthPager.setAdapter(new MonthAdapter());
        monthPager.setCurrentItem(position(selected.getYear(), selected.getMonth()), false);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthShown(MIN_YEAR + position / 12, position % 12 + 1);
            }
        });
    }

    private static Class<? extends MonthView> monthViewClass(Context context, AttributeSet attrs) {
        int attrId = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        if (attrs == null || attrId == 0) {
            // Without this attribute, the stub draws with plain MonthView, which here draws days
            // by itself. In the library, MonthView is abstract, and a CalendarView with no
            // month_view falls back to a separate default subclass.
            return MonthView.class;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attrId});
        String className = array.getString(0);
        array.recycle();
        if (className == null) {
            return MonthView.class;
        }
        try {
            return Class.forName(className).asSubclass(MonthView.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("month_view names no class: " + className, e);
        }
    }

    private static int position(int year, int month) {
        return (year - MIN_YEAR) * 12 + month - 1;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /**
     * Replaces all marks; each names its day by year, month and day.
     */
    public void setSchemeDate(List<Calendar> schemeDates) {
        schemes.clear();
        for (Calendar scheme : schemeDates) {
            schemes.put(scheme.toString(), scheme);
        }
        for (int i = 0; i < monthPager.getChildCount(); i++) {
            ((MonthView) monthPager.getChildAt(i)).setSchemes(schemes);
        }
    }

    private void onMonthShown(int year, int month) {
        if (selected.getYear() != year || selected.getMonth() != month) {
            java.util.Calendar date = java.util.Calendar.getInstance();
            if (date.get(java.util.Calendar.YEAR) != year || date.get(java.util.Calendar.MONTH) + 1 != month) {
                date.clear();
                date.set(year, month - 1, 1);
            }
            select(DayGridView.newDay(date, month));
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(selected, false);
            }
        }
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void select(Calendar day) {
        selected = day;
        Calendar mark = schemes.get(day.toString());
        if (mark != null) {
            day.setScheme(mark.getScheme());
            day.setSchemeColor(mark.getSchemeColor());
        }
        for (int i = 0; i < monthPager.getChildCount(); i++) {
            ((MonthView) monthPager.getChildAt(i)).setSelectedDay(day);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return (MAX_YEAR - MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView monthView;
            try {
                monthView = monthViewClass.getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + monthViewClass.getName(), e);
            }
            monthView.setMonth(MIN_YEAR + position / 12, position % 12 + 1);
            monthView.setSchemes(schemes);
            monthView.setSelectedDay(selected);
            monthView.setOnDayClickListener(new DayGridView.OnDayClickListener() {
                @Override
                public void onDayClick(Calendar day) {
                    select(day);
                    int dayPosition = position(day.getYear(), day.getMonth());
                    if (dayPosition != monthPager.getCurrentItem()) {
                        monthPager.setCurrentItem(dayPosition, true);
                    }
                    if (onDateSelectedListener != null) {
                        onDateSelectedListener.onDateSelected(day, true);
                    }
                }
            });
            container.addView(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnDateSelectedListener {

        /**
         * @param isClick true when the user tapped the day, false when the view moved the selection
         */
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        /**
         * @param month 1..12
         */
        void onMonthChange(int year, int month);
    }
}
