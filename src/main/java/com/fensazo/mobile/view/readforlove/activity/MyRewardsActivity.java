/*
 * 我的奖励 screen: a green toolbar with back and share buttons over a vertical RecyclerView of reward
 * entries. onCreate inflates the layout and calls initView, which sets up the toolbar, attaches an
 * adapter over the shared list and then fills the list through initData. Because initData runs
 * after setAdapter, it ends with notifyDataSetChanged so the rows appear. onClick finishes on back
 * and sends a share request on share.
 */
package com.fensazo.mobile.view.readforlove.activity;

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
import com.fensazo.mobile.view.readforlove.adapter.MyRewardsAdapter;
import com.fensazo.mobile.view.readforlove.bean.MyRewardsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的奖励
 */
public class MyRewardsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in the constructor and shared with the adapter; rows are added to this same
     * instance.
     */
    private ArrayList<MyRewardsEntity> arrayList;
    private static final String EXTRA_EVENT_ID = "event_id";
    private MyRewardsAdapter adapter;
    private RecyclerView rlv_my_rewards;
    // toolBar
    private View toolbar;
    private TextView tv_title;
    private ImageView img_back, img_right;

    /**
     * Nothing in this class assigns it, so the share request sends badgeId -1.
     */
    private int eventId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rewards);
        initView();
    }

    /**
     * Runs before onCreate, so arrayList is ready when initView builds the adapter.
     */
    public MyRewardsActivity() {
        arrayList = new ArrayList<>();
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
        findViewById(R.id.rl_complete).setOnClickListener(this);

    }

    public void initView() {
        initToolVar();
        adapter = new MyRewardsAdapter(arrayList);
        rlv_my_rewards = (RecyclerView) findViewById(R.id.rlv_my_rewards);
        rlv_my_rewards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlv_my_rewards.setAdapter(adapter);
        // Must come after setAdapter, since initData notifies that adapter.
        initData();
    }

    private void initData() {
        // Adds fifteen rows whose status alternates with i % 2: i = 0 gives 0, i = 1 gives 1, and
        // i = 14 gives 0.
        for (int i = 0; i < 15; i++) {
            MyRewardsEntity e = new MyRewardsEntity();
            e.title = "标题" + i;
            e.content = "内容" + i;
            e.status = i % 2;

            arrayList.add(e);
        }
        // Needed because the list changed after the adapter was attached.
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_complete:
                // The share payload carries the event id under "badgeId" and a fixed poster URL,
                // with share type index 25.
                Map<String, Object> map = new HashMap<>();
                map.put("badgeId", eventId);
                map.put("poster", "https://img.reader.example/img/common/185668ed2c38-f8f4-4969-8ecd-4a2447177c0715470182135291478870383841664000.JPG");
                ShareRequest.shareRequest(AppConst.shareType[25], map, this);
                break;
        }
    }
}
