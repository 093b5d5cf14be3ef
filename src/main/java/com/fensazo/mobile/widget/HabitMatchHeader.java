/*
 * Header view for the habit ranking list that inflates its own layout into this RelativeLayout and
 * shows a period, a name, a participant count and a jackpot. setMatchInfo fills all four fields at
 * once, and the single setters update one field using the same formatting.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;

/**
 * 习惯榜Header
 */

public class HabitMatchHeader extends RelativeLayout{

    private TextView periodTextView;
    private TextView nameTextView;
    private TextView participantsTextView;
    private TextView jackpotTextView;

    public HabitMatchHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflating with this as root attaches the layout, so the findViewById lookups below must come
     * after it.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_habit_match, this);
        periodTextView = (TextView) findViewById(R.id.habit_period);
        nameTextView = (TextView) findViewById(R.id.habit_name);
        participantsTextView = (TextView) findViewById(R.id.habit_participants);
        jackpotTextView = (TextView) findViewById(R.id.habit_jackpot);
    }

    /**
     * The period is wrapped as 「第N期」, so period 5 gives 「第5期」; the jackpot int is formatted by
     * StringUtils.parseFenToYuan before the 元 suffix is added.
     */
    public void setMatchInfo(int period, String name, int participants, int jackpot){
        periodTextView.setText("「"+"第" +period+"期"+"」");
        nameTextView.setText(name);
        participantsTextView.setText("报名人数："+participants+"人");
        jackpotTextView.setText("总奖池："+ StringUtils.parseFenToYuan(jackpot)+"元");
    }

    public void setPeriod(int period){
        periodTextView.setText("「"+"第" +period+"期"+"」");
    }

    public void setMatchName(String name){
        nameTextView.setText(name);
    }

    public void setParticipants(int participants){
        participantsTextView.setText("报名人数："+participants+"人");
    }

    public void setJackpot(int jackpot){
        jackpotTextView.setText("总奖池："+ StringUtils.parseFenToYuan(jackpot)+"元");
    }
}
