/*
 * Single cell of a welfare sign-in calendar that renders one CalendarItem in one of three looks: a
 * lucky-draw cell, a signed day showing a signed image, or an unsigned day showing its number.
 * setCalendarItem stores the item and rewrites visibility, text, text size, colour and background
 * on each call, so a cell can be given a different item and redrawn.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;

public class WelfareCalendar extends LinearLayout {

    private TextView tv_date;
    private ImageView iv_sign;

    private CalendarItem calendarItem;
    private RelativeLayout rl_root;

    public WelfareCalendar(Context context) {
        super(context);
        initViews();
    }

    public WelfareCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_welfare_calendar, this);
        tv_date = findViewById(R.id.tv_date);
        iv_sign = findViewById(R.id.iv_sign);
        rl_root = findViewById(R.id.rl_root);
    }

    public void setCalendarItem(CalendarItem item) {
        this.calendarItem = item;
        // The lucky-draw flag is checked first and wins over isSign, so an item flagged both ways
        // still shows the draw label at 13sp in red.
        if (item.isLuckDraw()) {
            tv_date.setVisibility(VISIBLE);
            tv_date.setText("抽奖");
            tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv_date.setTextColor(getResources().getColor(R.color.welfare_red));
            iv_sign.setVisibility(INVISIBLE);
            rl_root.setBackgroundResource(R.mipmap.icon_date_luckdraw);
        } else {
            // Signed and unsigned days share a background and differ in which child is visible.
            // INVISIBLE rather than GONE keeps the hidden view's space, so the cell's layout stays
            // the same.
            if (item.isSign()) {
                tv_date.setVisibility(INVISIBLE);
                iv_sign.setVisibility(VISIBLE);
                iv_sign.setImageResource(R.mipmap.icon_welfare_signed);
                rl_root.setBackgroundResource(R.mipmap.icon_date_sign);
            } else {
                tv_date.setVisibility(VISIBLE);
                // An unsigned day shows its number, for example day 7 as "7", at 18sp in yellow.
                tv_date.setText(String.valueOf(item.getDay()));
                tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv_date.setTextColor(getResources().getColor(R.color.welfare_yellow));
                iv_sign.setVisibility(INVISIBLE);
                rl_root.setBackgroundResource(R.mipmap.icon_date_sign);
            }

        }

        invalidate();
    }

    /**
     * Mutable value object for one day: its day number, and whether it is signed or is a
     * lucky-draw cell. Its setters change only the object, so a cell shows the change only after
     * setCalendarItem is called again.
     */
    public static class CalendarItem {

        private int day;
        private boolean isSign;
        private boolean isLuckDraw;
        private boolean hasLucked;

        public CalendarItem(int day, boolean isSign, boolean isLuckDraw, boolean hasLucked) {
            this.day = day;
            this.isSign = isSign;
            this.isLuckDraw = isLuckDraw;
            this.hasLucked = hasLucked;
        }

        public boolean isHasLucked() {
            return hasLucked;
        }

        public void setHasLucked(boolean hasLucked) {
            this.hasLucked = hasLucked;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public boolean isLuckDraw() {
            return isLuckDraw;
        }

        public void setLuckDraw(boolean luckDraw) {
            isLuckDraw = luckDraw;
        }
    }
}
