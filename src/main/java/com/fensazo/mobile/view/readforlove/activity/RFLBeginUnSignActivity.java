/*
 * Shows the read-aloud event page for when the event has begun and the user has not signed up. The
 * page has a green header with back and share buttons, a sign-up button, and a two-tab pager of
 * province and city ranking fragments inside a ScrollableLayout. onCreate builds the views through
 * initView, then reads the event id from the launching intent. A page-change listener keeps the
 * ScrollableLayout tied to whichever fragment is on screen, and onClick closes the page, sends a
 * share request, or opens RFLSingUpActivity.
 */
package com.fensazo.mobile.view.readforlove.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragmentPagerAdapter;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.view.common.ShareRequest;
import com.fensazo.mobile.view.readforlove.fragment.CityRankFragment;
import com.fensazo.mobile.view.readforlove.fragment.ProvinceRankFragment;
import com.fensazo.mobile.widget.NoManyScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @function: 朗读节已开始未报名页
 */
public class RFLBeginUnSignActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tab labels in pager order, province ranking then city ranking; the adapter pairs them by
     * index with the fragments list, so both must keep the same length and order.
     */
    private static final String[] TITLES = {"省份排名", "城市排名"};
    private TabLayout mTabLayout;
    private NoManyScrollViewPager mNoManyScrollViewPager;
    private ScrollableLayout mScrollableLayout;
    /**
     * Filled once in initView with the province fragment at index 0 and the city fragment at index
     * 1, which the casts in the page-change listener depend on.
     */
    private ArrayList<Fragment>fragments=new ArrayList<>();
    private ProvinceRankFragment provinceRankFragment;
    private CityRankFragment cityRankFragment;

    // 头部相关

    private View toolbar;
    private TextView tv_title;
    private ImageView img_back,img_right;

    private static final String EXTRA_EVENT_ID="event_id";
    /**
     * Stays -1 when the intent carries no event_id extra, and that -1 is then sent as the share
     * badgeId.
     */
    private int eventId=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rflbegin_un_sigh);
        initView();

        // Read after initView, but clicks only arrive after onCreate returns, so the share button
        // sees the intent value.
        eventId=getIntent().getIntExtra(EXTRA_EVENT_ID,-1);
    }

    /**
     * Header setup: green background, white back and share icons, and this activity as the click
     * listener for both touch areas, which onClick routes by view id.
     */
    private void initToolVar(){
        toolbar=findViewById(R.id.toolbar);
        toolbar.setBackgroundColor((Color.parseColor("#2EA679")));

        tv_title=findViewById(R.id.tv_title);
        img_back=findViewById(R.id.iv_back);
        img_right=findViewById(R.id.iv_complete);

        img_back.setImageResource(R.mipmap.icon_arrow_white);
        img_right.setImageResource(R.mipmap.icon_share_white);

        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_complete).setOnClickListener(this);
    }

    public void initView(){
        initToolVar();
        findViewById(R.id.tv_sign_in).setOnClickListener(this);
        mTabLayout = (TabLayout) findViewById(R.id.tab_province);
        mNoManyScrollViewPager = (NoManyScrollViewPager) findViewById(R.id.viewpager_rank);
        mScrollableLayout = (ScrollableLayout) findViewById(R.id.scroll_layout);

        provinceRankFragment =new ProvinceRankFragment();
        cityRankFragment=new CityRankFragment();

        fragments.add(provinceRankFragment);
        fragments.add(cityRankFragment);

        mTabLayout.setupWithViewPager(mNoManyScrollViewPager);
        // 重设 tab 宽度
        UIUtils.resetTabWidth(mTabLayout);
        mNoManyScrollViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), TITLES,fragments));
        // A limit equal to the page count, 2 here, keeps both ranking fragments alive, so
        // switching tabs does not rebuild a list that the scroll helper points at.
        mNoManyScrollViewPager.setOffscreenPageLimit(fragments.size());
        // Page 0 is shown first, so the province fragment starts as the container that the
        // ScrollableLayout hands scrolling to.
        mScrollableLayout.getHelper().setCurrentScrollableContainer((ProvinceRankFragment) fragments.get(0));

        // 监听页面切换，切换时候改变ScrollableLayout中显示的内容为下一个页面的
        mNoManyScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With two fragments only positions 0 and 1 occur; each case casts to the type
                // stored at that index, so reordering the fragments needs matching changes here.
                switch (position){
                    case 0:
                        mScrollableLayout.getHelper().setCurrentScrollableContainer((ProvinceRankFragment)fragments.get(position));
                        break;

                    case 1:
                        mScrollableLayout.getHelper().setCurrentScrollableContainer((CityRankFragment)fragments.get(position));
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;

            // The share payload is badgeId set to the event id (possibly -1) and a fixed poster
            // URL, sent with entry 25 of AppConst.shareType.
            case R.id.rl_complete:
                Map<String,Object>param=new HashMap<>();
                param.put("badgeId",eventId);
                param.put("poster","https://img.reader.example/img/common/185668ed2c38-f8f4-4969-8ecd-4a2447177c0715470182135291478870383841664000.JPG");
                ShareRequest.shareRequest(AppConst.shareType[25],param,this);

                break;

            // Opens the sign-up page without passing the event id, leaving this page on the back
            // stack.
            case R.id.tv_sign_in:
                RFLBeginUnSignActivity.this.startActivity(new Intent(RFLBeginUnSignActivity.this,RFLSingUpActivity.class));
                break;
        }
    }
}
