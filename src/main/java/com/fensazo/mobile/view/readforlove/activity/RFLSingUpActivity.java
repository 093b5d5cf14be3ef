/*
 * Shows the read-aloud sign-up page, in which two vertical RecyclerViews list province and city
 * entries beneath a green header with back and share buttons. onCreate sets the layout, then
 * initView generates the entries, builds one adapter per list and attaches them, and initToolVar
 * sets up the header. onClick closes the page or sends a share request.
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
import com.fensazo.mobile.view.readforlove.adapter.SignUpCityAdapter;
import com.fensazo.mobile.view.readforlove.adapter.SignUpProAdapter;
import com.fensazo.mobile.view.readforlove.bean.SignUpCityEntity;
import com.fensazo.mobile.view.readforlove.bean.SignUpProvinceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @function: 朗读节报名页面
 */
public class RFLSingUpActivity extends AppCompatActivity implements View.OnClickListener {

    // 头部相关
    private View toolbar;
    private TextView tv_title;
    private ImageView img_back, img_right;

    private RecyclerView rlv_province, rlv_city;
    private SignUpProAdapter adapter_province;
    private SignUpCityAdapter adapter_city;
    private ArrayList<SignUpProvinceEntity> provinceEntities;
    private ArrayList<SignUpCityEntity> cityEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rflsing_up);

        // initView runs before initToolVar here, unlike the other event pages; the two touch
        // separate views, so their order does not change the result.
        initView();
        initToolVar();

    }

    private void initView() {
        provinceEntities = new ArrayList<>();
        cityEntities = new ArrayList<>();

        // Generates 20 province entries labeled by index from 0, so the labels run from 第0个省 to
        // 第19个省.
        for (int i = 0; i < 20; i++) {
            provinceEntities.add(new SignUpProvinceEntity("第" + i + "个省"));
        }

        // Generates 15 city entries the same way, labeled 第0个市 through 第14个市.
        for (int i = 0; i < 15; i++) {
            cityEntities.add(new SignUpCityEntity("第" + i + "个市"));
        }

        rlv_province = (RecyclerView) findViewById(R.id.rlv_province);
        rlv_city = (RecyclerView) findViewById(R.id.rlv_city);

        // Each adapter receives this activity as its context together with its list; the city and
        // province lists are independent of each other.
        adapter_city = new SignUpCityAdapter(this, cityEntities);
        adapter_province = new SignUpProAdapter(this, provinceEntities);

        // Each RecyclerView needs its own LayoutManager instance; both lay out top to bottom
        // without reversing.
        rlv_province.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlv_city.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        rlv_province.setAdapter(adapter_province);
        rlv_city.setAdapter(adapter_city);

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

            case R.id.rl_complete:
                Map<String, Object> param = new HashMap<>();
                // badgeId here is the String "3" rather than an int, because this page reads no
                // event id from its intent; the poster URL and share type entry 25 match the other
                // pages.
                param.put("badgeId", "3");
                param.put("poster", "https://img.reader.example/img/common/185668ed2c38-f8f4-4969-8ecd-4a2447177c0715470182135291478870383841664000.JPG");
                ShareRequest.shareRequest(AppConst.shareType[25], param, this);
                break;
        }
    }
}
