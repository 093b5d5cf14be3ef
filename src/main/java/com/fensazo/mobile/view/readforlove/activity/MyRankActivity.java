/*
 * 我的排名 screen: a green toolbar with back and share buttons over the activity_my_rank layout.
 * onCreate inflates the layout, sets up the toolbar and an adapter over an empty shared list, and
 * then reads the event id from the launching intent. onClick finishes on back, and on share sends
 * the event id with a fixed poster.
 */
package com.fensazo.mobile.view.readforlove.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.view.common.ShareRequest;
import com.fensazo.mobile.view.readforlove.adapter.MyRankAdapter;
import com.fensazo.mobile.view.readforlove.bean.MyRankEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的排名
 */
public class MyRankActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String EXTRA_EVENT_ID = "event_id";
    /**
     * Stays -1 when the launching intent has no "event_id" extra.
     */
    private int eventId = -1;
    // toolBar
    private View toolbar;
    private TextView tv_title;
    private ImageView img_back, img_right;
    private ArrayList<MyRankEntity> arrayList;
    private MyRankAdapter adapter;
    /**
     * The list exists before onCreate so initView can give it to the adapter.
     */
    public MyRankActivity() {
        arrayList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rank);
        initView();
        // Read after initView; the share click sends it as "badgeId".
        eventId = getIntent().getIntExtra(EXTRA_EVENT_ID, -1);
    }

    public void initView() {
        initToolVar();
        // The adapter wraps the shared list, but initView attaches it to no view.
        adapter = new MyRankAdapter(arrayList);
    }

    private void initToolVar() {
        toolbar = (View) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor("#2EA679"));
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_back = (ImageView) findViewById(R.id.iv_back);
        img_right = (ImageView) findViewById(R.id.iv_complete);
        img_back.setImageResource(R.mipmap.icon_arrow_white);
        img_right.setImageResource(R.mipmap.icon_share_white);

        findViewById(R.id.rl_back).setOnClickListener(this);
        // Back and share taps both go to onClick, which switches on the view id.
        findViewById(R.id.rl_complete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_complete:
                // Builds the share map from eventId and a fixed poster URL, then uses share type
                // index 25.
                Map<String, Object> map = new HashMap<>();
                map.put("badgeId", eventId);
                map.put("poster", "https://img.reader.example/img/common/185668ed2c38-f8f4-4969-8ecd-4a2447177c0715470182135291478870383841664000.JPG");
                ShareRequest.shareRequest(AppConst.shareType[25], map, this);
                break;
        }
    }
}
