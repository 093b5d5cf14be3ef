/*
 * Draws each day cell of the calendar library's month grid, picking the background and label from
 * the day's scheme text. onPreviewHook computes one radius before drawing, and it is shared by the
 * selected-day circle and the scheme circle. The scheme "已签" gets a check-in icon with a black day
 * number, and "已抽" gets only a gift icon in place of text. Any other scheme gets a filled circle
 * with the scheme text written in white instead of the day number. Days without a scheme show the
 * plain day number.
 */
package com.fensazo.mobile.view.person.activity.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.BitmapUtils;
import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 自定义月视图
 */
public class ColorfulMonthView extends MonthView {



    /**
     * Radius of both circles. It holds the int default 0 until onPreviewHook has run.
     */
    private int mRadius;

    /**
     * The second setLayerType call replaces the layer paint set by the first, so the software
     * layer ends up using mSchemePaint.
     */
    public ColorfulMonthView(Context context) {
        super(context);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
    }

    /**
     * 在绘制之前执行的方法
     */
    @Override
    protected void onPreviewHook() {
        // Division happens before multiplication, so the radius is truncated early. For a cell 120
        // wide and 84 high: min is 84, 84 / 5 = 16, and 16 * 2 = 32 rather than 33.6.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    /**
     * 绘制选中的日历
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme hasScheme 是否是标记的日期
     * @return true 则绘制onDrawScheme，因为这里背景色不是是互斥的，所以返回true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Centres the circle in the cell from its top-left corner (x, y), using the radius from
        // onPreviewHook.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * 绘制标记的日期：已签绘制签到图标，已抽不绘制，其余绘制圆形背景
     *
     * @param canvas   canvas
     * @param calendar 日期
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Logs the date and its scheme each time a marked cell is drawn.
        MyLog.i("onDrawText : " + calendar.toString() + calendar.getScheme());
        // The scheme text chooses the background. "已签" draws the icon, "已抽" draws nothing here
        // because its gift image comes from onDrawText, and every other value draws a circle.
        if(calendar.getScheme().equalsIgnoreCase("已签")){
            // Icon edge length in dp, converted to pixels below.
            float size = 40.0F;
            // Offsets the icon from the cell corner. A 120 by 96 cell puts it 20 px right and 12
            // px down.
            int left = x + mItemWidth / 6;
            int top = y + mItemHeight / 8;
            // The bitmap is resized from the resource on every draw of a "已签" cell.
            Bitmap bitmap = BitmapUtils.changeBitmapSize(R.mipmap.ic_check_in, ScreenUtils.dpToPxInt(size), ScreenUtils.dpToPx(size));
            canvas.drawBitmap(bitmap, left, top, mSchemePaint);
        }else if(!calendar.getScheme().equalsIgnoreCase("已抽")){
            // Same centre and radius as the selected circle, painted with mSchemePaint.
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
        }

    }

    /**
     * 绘制文本
     *
     * @param canvas          canvas
     * @param calendar        日历日历calendar
     * @param x               日历Card x起点坐标
     * @param y               日历Card y起点坐标
     * @param hasScheme       是否是标记的日期
     * @param isSelected      是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        MyLog.i("onDrawText : " + calendar.toString() + calendar.getScheme());
        // cx centres text horizontally. top shifts the baseline down, for example 96 / 24 = 4 px
        // for a 96 px cell.
        int cx = x + mItemWidth / 2;
        int top = y + mItemHeight / 24;
        if(hasScheme){
            if(calendar.getScheme().equalsIgnoreCase("已签")){
                // mSchemeTextPaint is shared, so each scheme branch sets its colour before
                // drawing. Whatever colour was set last stays on the paint until another branch
                // changes it.
                mSchemeTextPaint.setColor(Color.BLACK);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            }else if(calendar.getScheme().equalsIgnoreCase("已抽")){

                // Places the gift image at one third of the cell width and height, replacing the
                // earlier top offset. The image is drawn at its own size, unlike the scaled
                // check-in icon.
                int left = x + mItemWidth / 3;
                top = y + mItemHeight / 3;
                // The cast requires the resource to load as a BitmapDrawable, otherwise it throws
                // ClassCastException.
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_gift_get);
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                canvas.drawBitmap(bitmap, left, top, calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            }else {
                // For other schemes the scheme text itself replaces the day number, in white over
                // the circle drawn by onDrawScheme.
                mSchemeTextPaint.setColor(Color.WHITE);
                canvas.drawText(calendar.getScheme(), cx, mTextBaseLine + top,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            }
        }else {
            // Unmarked days: today uses its own paint first, then the day is split into current
            // month or other month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
