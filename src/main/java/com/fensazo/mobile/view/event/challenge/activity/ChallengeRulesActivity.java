/*
 * Shows a fixed rules screen. Its only setup is in initView, which sets the title text and colour,
 * the back-arrow icon and a white toolbar. initData does nothing, and the back control closes the
 * activity.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;

public class ChallengeRulesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView titleTextView;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_rules;
    }


    /**
     * No data is fetched here; all of the screen's setup happens in initView.
     */
    @Override
    protected void initData() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTextView.setText("活动规则");
        titleTextView.setTextColor(getResources().getColor(R.color.color_333333));
        iv_back.setImageResource(R.mipmap.icon_arrow_left);

        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * No extras are needed, because nothing on this screen depends on the caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChallengeRulesActivity.class);
        context.startActivity(starter);
    }


    @OnClick(R.id.rl_back)
    protected void back() {
        finish();
    }
}
