/*
 * Date-time dialog built in code: a header with cancel, title and confirm, and a row of five
 * wheels, each followed by its unit label. The constructor parses start and end once. show parses
 * the opening time into value, clamps it to that range, and calls refreshWheels, which rebuilds
 * the items of every wheel. Each wheel selection writes its field into value and runs
 * refreshWheels again, so changing an earlier field can narrow and clamp the later ones. Confirm
 * formats value back into the input format for ResultHandler.
 */
package com.fensazo.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.common.utils.ScreenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间选择对话框：年、月、日、时、分五个滚轮，只能选开始和结束时间之间的时刻。
 * Times go in and come out as "yyyy-MM-dd HH:mm". showSpecificTime(false) hides the hour and
 * minute wheels (the time then stays as show() set it). 确定 passes the chosen time to
 * ResultHandler, 取消 only closes.
 */
public class DatePicker {

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private ResultHandler handler;
    private Dialog datePickerDialog;

    // 0 year, 1 month, 2 day, 3 hour, 4 minute; months count from 1.
    private int[] start;
    private int[] end;
    private int[] value;

    private RegionPickerView[] wheels = new RegionPickerView[5];
    private List<View> timeViews = new ArrayList<>();

    public DatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        this.start = parse(startDate);
        this.end = parse(endDate);
        initDialog(context);
    }

    /**
     * Calendar works in the default time zone. Its MONTH counts from 0, so 1 is added, and
     * HOUR_OF_DAY runs from 0 to 23. Text that does not parse becomes an IllegalArgumentException
     * that names the format.
     */
    private int[] parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            throw new IllegalArgumentException("time must be " + FORMAT + ": " + time, e);
        }
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)};
    }

    private void initDialog(Context context) {
        int padding = ScreenUtils.dpToPxInt(15);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        TextView tv_cancel = newText(context, "取消", 0xFF999999);
        tv_cancel.setPadding(padding, padding, padding, padding);
        header.addView(tv_cancel);
        TextView tv_title = newText(context, "选择日期", 0xFF333333);
        tv_title.setGravity(Gravity.CENTER);
        header.addView(tv_title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        TextView tv_select = newText(context, "确定", 0xFF16AEC2);
        tv_select.setPadding(padding, padding, padding, padding);
        header.addView(tv_select);
        root.addView(header);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER_VERTICAL);
        wheelRow.setPadding(padding, 0, padding, padding);
        String[] units = {"年", "月", "日", "时", "分"};
        for (int i = 0; i < wheels.length; i++) {
            // Copied into a final local so that each wheel's listener writes only its own slot of
            // value.
            final int field = i;
            RegionPickerView wheel = new RegionPickerView(context);
            // The year wheel is wider, for four digits.
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, i == 0 ? 1.4f : 1f));
            TextView unit = newText(context, units[i], 0xFF333333);
            wheelRow.addView(unit);
            wheel.setOnSelectListener(new RegionPickerView.onSelectListener() {
                @Override
                public void onSelect(String text, int index) {
                    // Items are plain numbers, zero-padded below the year, so parseInt reads them
                    // back; "07" gives 7.
                    value[field] = Integer.parseInt(text);
                    refreshWheels();
                }
            });
            wheels[i] = wheel;
            // Indexes 3 and 4 are hour and minute; their wheels and labels are collected for
            // showSpecificTime.
            if (i >= 3) {
                timeViews.add(wheel);
                timeViews.add(unit);
            }
        }
        root.addView(wheelRow);

        datePickerDialog = new Dialog(context);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setContentView(root);
        Window window = datePickerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division happens first: a 1080px screen gives 1080 / 10 * 9 = 972px.
        lp.width = ScreenUtils.getScreenWidth() / 10 * 9;
        window.setAttributes(lp);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same layout as FORMAT, so the result can be passed back to show or to the
                // constructor.
                handler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                        value[0], value[1], value[2], value[3], value[4]));
                datePickerDialog.dismiss();
            }
        });
    }

    private TextView newText(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * Gives every wheel the values allowed by the ones before it and puts it on the current
     * value, moved into that range. A field is bounded by the start (or end) only while all the
     * fields before it equal the start's (or end's).
     */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        // With a start month of 3 and day 15 and an end in a later year: choosing the start year
        // makes the month wheel run from 3 to 12. Then month 3 keeps atStart, so the days run from
        // 15, while month 4 clears atStart, so the days run from 1.
        for (int i = 0; i < wheels.length; i++) {
            int min = atStart ? start[i] : fieldMin(i);
            int max = atEnd ? end[i] : fieldMax(i);
            // Clamping keeps value inside the new range; for example, day 31 becomes 30 after
            // switching to a 30-day month.
            value[i] = Math.max(min, Math.min(max, value[i]));
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(i == 0 ? String.valueOf(v) : String.format(Locale.CHINA, "%02d", v));
            }
            wheels[i].setData(items);
            // The wheel index is counted from min, because item 0 holds min.
            wheels[i].setSelected(value[i] - min);
            // Once a field differs from the bound, the flag stays false, and every later field
            // uses its full natural range.
            atStart = atStart && value[i] == start[i];
            atEnd = atEnd && value[i] == end[i];
        }
    }

    /**
     * Only reached for fields 1 to 4: both flags are true at index 0, so the year is always
     * bounded by start and end.
     */
    private int fieldMin(int field) {
        return field == 1 || field == 2 ? 1 : 0;
    }

    private int fieldMax(int field) {
        switch (field) {
            case 1:
                return 12;
            case 2:
                Calendar calendar = Calendar.getInstance();
                // clear drops the current time from getInstance, so only year, zero-based month
                // and day 1 are set. Month 2 of a leap year then gives 29.
                calendar.clear();
                calendar.set(value[0], value[1] - 1, 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /**
     * Opens the dialog on the given time ("yyyy-MM-dd HH:mm"); a time before the start opens on
     * the start, one after the end on the end.
     */
    public void show(String time) {
        value = parse(time);
        // Comparing field by field from the year down follows time order, because each field stays
        // within its natural range.
        if (compare(value, start) < 0) {
            // A copy, so edits to value from the wheels never change start or end.
            value = start.clone();
        } else if (compare(value, end) > 0) {
            value = end.clone();
        }
        refreshWheels();
        datePickerDialog.show();
    }

    /**
     * Orders two times field by field, year first.
     */
    private int compare(int[] a, int[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Hiding leaves value untouched, so the hour and minute from show are still returned and still
     * clamped.
     */
    public void showSpecificTime(boolean show) {
        for (View view : timeViews) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setIsLoop(boolean isLoop) {
        for (RegionPickerView wheel : wheels) {
            wheel.setIsLoop(isLoop);
        }
    }

    /**
     * Called only by confirm, with a time in FORMAT; cancel closes the dialog without calling it.
     */
    public interface ResultHandler {
        void handle(String time);
    }
}
