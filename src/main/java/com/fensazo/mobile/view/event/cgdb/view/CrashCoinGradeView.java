/*
 * Draws a five-step grade track with a start control and reports taps on the start image, or on
 * the figure beside it, through OnStartListener. The caller passes the user's match record and
 * current level to setCurrentLevel. With no match record, the start image shows and both images
 * accept taps. With a record, start is hidden, the figure stops taking taps, and setLevel lights
 * the steps up to the level. Views are looked up once in initViews, so the constructor must finish
 * before setCurrentLevel is called.
 */
package com.fensazo.mobile.view.event.cgdb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.entity.snatch.ActivityCgdbLevel;
import com.fensazo.mobile.http.entity.snatch.ActivityCgdbUser;

public class CrashCoinGradeView extends LinearLayout {

    /**
     * These are the grade images and pass markers for steps one to five. Step n counts as lit when
     * the level is at least n.
     */
    private ImageView iv_grade_1, iv_grade_2, iv_grade_3, iv_grade_4, iv_grade_5;
    private ImageView iv_pass_1, iv_pass_2, iv_pass_3, iv_pass_4, iv_pass_5;
    private ImageView iv_guan_gong, iv_start;
    /**
     * This stays null until setStartListener is called, so taps before then do nothing.
     */
    private OnStartListener startListener;

    public CrashCoinGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 设置 开始改革的 监听
     *
     */
    public void setStartListener(OnStartListener startListener) {
        this.startListener = startListener;
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_crash_coin_grade, this);

        iv_grade_1 = view.findViewById(R.id.iv_grade_1);
        iv_grade_2 = view.findViewById(R.id.iv_grade_2);
        iv_grade_3 = view.findViewById(R.id.iv_grade_3);
        iv_grade_4 = view.findViewById(R.id.iv_grade_4);
        iv_grade_5 = view.findViewById(R.id.iv_grade_5);

        iv_pass_1 = view.findViewById(R.id.iv_pass_1);
        iv_pass_2 = view.findViewById(R.id.iv_pass_2);
        iv_pass_3 = view.findViewById(R.id.iv_pass_3);
        iv_pass_4 = view.findViewById(R.id.iv_pass_4);
        iv_pass_5 = view.findViewById(R.id.iv_pass_5);

        iv_guan_gong = view.findViewById(R.id.iv_guan_gong);
        iv_start = view.findViewById(R.id.iv_start);
        // The start image and the figure below trigger the same callback.
        iv_start.setOnClickListener(v -> {
            if (startListener != null)
                startListener.onstart();
        });

        iv_guan_gong.setOnClickListener(v -> {
            if (startListener != null)
                startListener.onstart();
        });
    }

    public void setCurrentLevel(ActivityCgdbUser myMatchInfo, ActivityCgdbLevel currentInfo) {
        UIUtils.goneViews();
        if (myMatchInfo != null) {
            UIUtils.goneViews(iv_start);
            // Only the clickable flag is cleared and the listener from initViews stays attached. A
            // later call with a null match record sets clickable back to true, and taps work
            // again.
            iv_guan_gong.setClickable(false);
            // When there is a match record but no current level, the track is drawn as level 0
            // with every step unlit.
            if (currentInfo != null)
                setLevel(currentInfo.getLevel());
            else
                setLevel(0);
        } else {
            UIUtils.showViews(iv_start);
            iv_guan_gong.setClickable(true);
        }
    }

    /**
     * Every step is first reset to its unlit image and then set again from the level. For level 3,
     * houses 1 to 3 get the true image and pass markers 1 to 3 become visible. Houses 4 and 5 get
     * the false image, and markers 4 and 5 become INVISIBLE, so they keep their space in the
     * layout. Any level above 5 lights all steps, and 0 or below lights none.
     */
    private void setLevel(int level) {
        UIUtils.goneViews(iv_pass_1, iv_pass_2, iv_pass_3, iv_pass_4, iv_pass_5);

        iv_grade_1.setImageResource(R.mipmap.ic_house_1_false);
        iv_grade_2.setImageResource(R.mipmap.ic_house_2_false);
        iv_grade_3.setImageResource(R.mipmap.ic_house_3_false);
        iv_grade_4.setImageResource(R.mipmap.ic_house_4_false);
        iv_grade_5.setImageResource(R.mipmap.ic_house_5_false);

        iv_grade_1.setImageResource(level >= 1 ? R.mipmap.ic_house_1_true : R.mipmap.ic_house_1_false);
        iv_grade_2.setImageResource(level >= 2 ? R.mipmap.ic_house_2_true : R.mipmap.ic_house_2_false);
        iv_grade_3.setImageResource(level >= 3 ? R.mipmap.ic_house_3_true : R.mipmap.ic_house_3_false);
        iv_grade_4.setImageResource(level >= 4 ? R.mipmap.ic_house_4_true : R.mipmap.ic_house_4_false);
        iv_grade_5.setImageResource(level >= 5 ? R.mipmap.ic_house_5_true : R.mipmap.ic_house_5_false);

        iv_pass_1.setVisibility(level >= 1 ? View.VISIBLE : View.INVISIBLE);
        iv_pass_2.setVisibility(level >= 2 ? View.VISIBLE : View.INVISIBLE);
        iv_pass_3.setVisibility(level >= 3 ? View.VISIBLE : View.INVISIBLE);
        iv_pass_4.setVisibility(level >= 4 ? View.VISIBLE : View.INVISIBLE);
        iv_pass_5.setVisibility(level >= 5 ? View.VISIBLE : View.INVISIBLE);
    }

    public interface OnStartListener {
        void onstart();
    }
}
