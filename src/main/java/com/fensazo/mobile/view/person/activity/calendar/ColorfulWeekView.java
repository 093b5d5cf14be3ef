/*
 * Draws each day cell of a single-week calendar row. Cells have no y parameter, so circles are
 * centred vertically at half the item height. The constructor adds a solid blur mask of radius 30
 * to the selected and scheme paints, which gives the circles a glow, and switches to software
 * rendering so the mask takes effect. Each cell gets the day number raised above the text baseline
 * and the lunar text below it. Selected, marked and plain days each use their own paint pair.
 */
package com.fensazo.mobile.view.person.activity.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 自定义周视图
 */
public class ColorfulWeekView extends WeekView {

    /**
     * Same truncating radius formula as the month view: a height of 84 gives 84 / 5 * 2 = 32.
     */
    private int mRadius;

    public ColorfulWeekView(Context context) {
        super(context);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        //4.0以上硬件加速会导致无效
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);

        //4.0以上硬件加速会导致无效
        mSchemePaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
    }


    /**
     * 在绘制之前执行的方法
     */
    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    /**
     * 绘制选中的日历
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme hasScheme 是否是标记的日期
     * @return true 则绘制onDrawScheme，false 则不绘制(优化)
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The vertical centre is half the item height because a week view draws one row with no y
        // offset.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * Every marked day gets the same circle, whatever its scheme text says.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * 绘制文本
     *
     * @param canvas          canvas
     * @param calendar        日历日历calendar
     * @param x               日历Card x起点坐标
     * @param hasScheme       是否是标记的日期
     * @param isSelected      是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // A negative top lifts the day number, for example -96 / 8 = -12 px. The lunar line sits
        // mItemHeight / 10 below the baseline, which is 9 px for a 96 px cell.
        int cx = x + mItemWidth / 2, top = -mItemHeight / 8;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    mSelectedLunarTextPaint);
        } else if (hasScheme) {
            // Both arms of the inner choice give mSchemeTextPaint, so only the current day is
            // drawn differently.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    mSchemeLunarTextPaint);

        } else {
            // Both arms give mCurMonthTextPaint, so days of other months look the same as days of
            // the current month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    mCurMonthLunarTextPaint);
        }


    }
}
