/*
 * 物流详情 screen that lists entries in a vertical RecyclerView under a green toolbar with back and
 * share buttons. onCreate inflates the layout, runs initView to build the toolbar and attach the
 * adapter, reads the event id from the launching intent, and then fills the list. The adapter and
 * the activity share one ArrayList, so rows appear only after entries are added and
 * notifyDataSetChanged() runs. Clicks from the toolbar route through onClick, which finishes,
 * shares or opens the sign-up screen.
 */
package com.fensazo.mobile.view.readforlove.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.view.common.ShareRequest;
import com.fensazo.mobile.view.readforlove.adapter.LogisticsDetailAdapter;
import com.fensazo.mobile.view.readforlove.bean.LogisticsDetailEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 物流详情
 */
public class LogisticsDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String EXTRA_EVENT_ID = "event_id";
    /**
     * -1 is the value used when the intent carries no "event_id" extra.
     */
    private int eventId = -1;
    private ArrayList<LogisticsDetailEntity> arrayList;
    private LogisticsDetailAdapter adapter;
    private RecyclerView rlv_logistics;

    // toolBar
    private View toolbar;
    private TextView tv_title;
    private ImageView img_back, img_right;

    /**
     * The list exists before onCreate so initView can hand the same instance to the adapter.
     */
    public LogisticsDetailActivity() {
        arrayList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        initView();
        // Read after initView; only the share click uses it, as "badgeId".
        eventId = getIntent().getIntExtra(EXTRA_EVENT_ID, -1);
        initData();
    }

    private void initToolVar() {
        toolbar = (View) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor("#2EA679"));
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_back = (ImageView) findViewById(R.id.iv_back);
        img_right = (ImageView) findViewById(R.id.iv_complete);
        img_back.setImageResource(R.mipmap.icon_arrow_white);
        img_right.setImageResource(R.mipmap.icon_share_white);

        // The clickable containers, not the icons, receive taps, and both route to onClick.
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_complete).setOnClickListener(this);
    }

    public void initView() {
        initToolVar();
        adapter = new LogisticsDetailAdapter(arrayList);
        rlv_logistics = (RecyclerView) findViewById(R.id.rlv_logistics);
        rlv_logistics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlv_logistics.setAdapter(adapter);
    }

    private void initData() {
        // Adds ten generated rows. For i = 3 the title is "目前物流状态3" and the time is "目前物流时间3   3".
        for (int i = 0; i < 10; i++) {
            LogisticsDetailEntity e = new LogisticsDetailEntity();
            e.title = "目前物流状态" + i;
            e.time = "目前物流时间" + i + "   " + i;
            arrayList.add(e);
        }
        // The list was changed after setAdapter, so the adapter must be told to redraw.
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_complete:
                // Share payload: the event id under "badgeId" plus a fixed poster image URL, sent
                // with share type index 25.
                Map<String, Object> map = new HashMap<>();
                map.put("badgeId", eventId);
                map.put("poster", "https://img.reader.example/img/common/185668ed2c38-f8f4-4969-8ecd-4a2447177c0715470182135291478870383841664000.JPG");
                ShareRequest.shareRequest(AppConst.shareType[25], map, this);
                break;
            // Opens the sign-up activity.
            case R.id.tv_sign_in:
                startActivity(new Intent(this, RFLSingUpActivity.class));
                break;
        }
    }
}
