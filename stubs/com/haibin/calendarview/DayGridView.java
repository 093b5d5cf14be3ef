/*
 * Part of the CalendarView stand-in (com.haibin.calendarview): the common base of MonthView and
 * WeekView. It holds the paints and cell sizes their subclasses draw with, lays the days out in
 * rows of seven, draws each cell through the subclass's hooks and reports a tapped day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

abstract class DayGridView extends View {

    static final int DEFAULT_ITEM_HEIGHT_DP = 56;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    /**
     * Baseline of a centred day number, from the top of its cell.
     */
    protected float mTextBaseLine;

    private final int defaultSchemeColor = Color.parseColor("#FF4242");
    private List<Calendar> days = new ArrayList<>();
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private String selectedKey;
    private OnDayClickListener onDayClickListener;
    private float downX;
    private float downY;

    DayGridView(Context context) {
        super(context);
        // All text, selection and scheme colours are fixed in this stub. The library sets them
        // from the CalendarView's XML attributes.
        initTextPaint(mCurMonthTextPaint, 15, Color.parseColor("#333333"));
        initTextPaint(mOtherMonthTextPaint, 15, Color.parseColor("#CCCCCC"));
        initTextPaint(mCurDayTextPaint, 15, Color.parseColor("#FF4242"));
        initTextPaint(mSchemeTextPaint, 15, Color.WHITE);
        initTextPaint(mSelectTextPaint, 15, Color.WHITE);
        initTextPaint(mCurMonthLunarTextPaint, 10, Color.parseColor("#999999"));
        initTextPaint(mSchemeLunarTextPaint, 10, Color.WHITE);
        initTextPaint(mSelectedLunarTextPaint, 10, Color.WHITE);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(defaultSchemeColor);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.parseColor("#FF9800"));
    }

    private void initTextPaint(Paint paint, int sizeSp, int color) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                getResources().getDisplayMetrics()));
    }

    /**
     * Number of rows the days fill.
     */
    abstract int rowCount();

    /**
     * Draws one cell through the subclass's hooks.
     */
    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /**
     * Runs before the cells are drawn, once the cell size is known.
     */
    protected void onPreviewHook() {
    }

    void setDays(List<Calendar> days) {
        this.days = days;
        applySchemes();
        invalidate();
    }

    /**
     * Marks, by day key; the map is the caller's and is read again on each call.
     */
    void setSchemes(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        applySchemes();
        invalidate();
    }

    void setSelectedDay(Calendar day) {
        selectedKey = day == null ? null : day.toString();
        invalidate();
    }

    void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    private void applySchemes() {
        for (Calendar day : days) {
            Calendar mark = schemes.get(day.toString());
            day.setScheme(mark == null ? "" : mark.getScheme());
            day.setSchemeColor(mark == null ? 0 : mark.getSchemeColor());
        }
    }

    /**
     * A shown day with today's date and month flags set.
     */
    static Calendar newDay(java.util.Calendar date, int shownMonth) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar day = new Calendar();
        day.setYear(date.get(java.util.Calendar.YEAR));
        day.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        day.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        day.currentMonth = day.getMonth() == shownMonth;
        day.currentDay = day.getYear() == now.get(java.util.Calendar.YEAR)
                && day.getMonth() == now.get(java.util.Calendar.MONTH) + 1
                && day.getDay() == now.get(java.util.Calendar.DAY_OF_MONTH);
        return day;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cell height is fixed at 56dp here. The library reads it from an attribute of the
        // CalendarView, with 56dp as the default.
        int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_ITEM_HEIGHT_DP, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * rowCount() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = (h - getPaddingTop() - getPaddingBottom()) / rowCount();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = getPaddingLeft() + i % 7 * mItemWidth;
            int y = getPaddingTop() + i / 7 * mItemHeight;
            boolean hasScheme = schemes.containsKey(day.toString());
            boolean isSelected = day.toString().equals(selectedKey);
            if (hasScheme) {
                mSchemePaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : defaultSchemeColor);
            }
            drawDay(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop
                        && mItemWidth > 0 && mItemHeight > 0) {
                    int column = (int) (event.getX() - getPaddingLeft()) / mItemWidth;
                    int row = (int) (event.getY() - getPaddingTop()) / mItemHeight;
                    int index = row * 7 + column;
                    if (column >= 0 && column < 7 && row >= 0 && index < days.size()) {
                        Calendar day = days.get(index);
                        setSelectedDay(day);
                        if (onDayClickListener != null) {
                            onDayClickListener.onDayClick(day);
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    interface OnDayClickListener {
        void onDayClick(Calendar day);
    }
}
