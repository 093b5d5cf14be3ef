/*
 * Shows the read-aloud event page for before the event starts, with a green header holding back
 * and share buttons and a sign-up button. onCreate builds the views, then reads the event id from
 * the launching intent. onClick closes the page, shares with that id as badgeId, or opens
 * RFLSingUpActivity.
 */
package com.fensazo.mobile.view.readforlove.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.view.common.ShareRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * @function: 朗读节未开始报名页
 */
public class RFLUnbeginSignActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String EXTRA_EVENT_ID = "event_id";
    //头部相关
    private View toolbar;
    private TextView tv_title;
    private ImageView img_back, img_right;

    /**
     * -1 when the launching intent has no event_id extra; it is sent unchanged as badgeId.
     */
    private int eventId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rflunbegin_sign);
        initView();

        eventId = getIntent().getIntExtra(EXTRA_EVENT_ID, -1);
    }

    /**
     * The header is set up first, then the sign-up button is routed to onClick alongside the two
     * header touch areas.
     */
    private void initView() {
        initToolVar();
        findViewById(R.id.tv_sign_in).setOnClickListener(this);
    }

    private void initToolVar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor((Color.parseColor("#2EA679")));

        tv_title = findViewById(R.id.tv_title);
        img_back = findViewById(R.id.iv_back);
        img_right = findViewById(R.id.iv_complete);

        img_back.setImageResource(R.mipmap.icon_arrow_white);
        img_right.setImageResource(R.mipmap.icon_share_white);

        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_complete).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            // Shares entry 25 of AppConst.shareType with the event id and a fixed poster URL, the
            // same payload shape the other event pages send.
            case R.id.rl_complete:
                Map<String, Object> param = new HashMap<>();
                param.put("badgeId", eventId);
                param.put("poster", "https://img.reader.example/img/common/185668ed2c38-f8f4-4969-8ecd-4a2447177c0715470182135291478870383841664000.JPG");
                ShareRequest.shareRequest(AppConst.shareType[25], param, this);
                break;

            case R.id.tv_sign_in:
                // Sign-up opens RFLSingUpActivity without extras, keeping this page on the back
                // stack.
                RFLUnbeginSignActivity.this.startActivity(new Intent(RFLUnbeginSignActivity.this, RFLSingUpActivity.class));
                break;
        }
    }
}
