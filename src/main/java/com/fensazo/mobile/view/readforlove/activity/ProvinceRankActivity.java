/*
 * 省份排名 screen: a green toolbar over a ScrollableLayout that holds two tabs, province ranking and
 * city ranking, each backed by its own fragment in a pager. onCreate builds the views, reads the
 * event id from the intent and then shows a red-pack dialog. The page-change listener keeps the
 * ScrollableLayout helper pointed at the fragment of the visible tab, so the shared scroll follows
 * that tab's content. onClick handles back, share and opening MyRankActivity.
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
import com.fensazo.mobile.view.readforlove.dialog.RobRedPackDialog;
import com.fensazo.mobile.view.readforlove.fragment.CityRankFragment;
import com.fensazo.mobile.view.readforlove.fragment.ProvinceRankFragment;
import com.fensazo.mobile.widget.NoManyScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 省份排名
 */
public class ProvinceRankActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Key of the intent extra that carries the event id.
     */
    private static final String EXTRA_EVENT_ID = "event_id";
    private ScrollableLayout mScrollableLayout;
    private NoManyScrollViewPager mNoManyScrollViewPager;
    private TabLayout mTabLayout;
    private ProvinceRankFragment provinceRankFragment;
    private CityRankFragment cityRankFragment;
    /**
     * Page order is fixed: index 0 is the province fragment and index 1 is the city fragment,
     * matching TITLES.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab titles are matched to fragments by index, so the two arrays must keep the same order and
     * length.
     */
    private static final String[] TITLES = new String[]{"省份排名", "城市排名"};

    // toolBar
    private View toolbar;
    private TextView tv_title;
    private ImageView img_back, img_right;

    /**
     * Stays -1 if the intent has no "event_id" extra; the share click sends it as "badgeId".
     */
    private int eventId = -1;

    /**
     * The list exists before onCreate so initView can fill it and pass it to the pager adapter.
     */
    public ProvinceRankActivity() {
        fragments = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_rank);
        initView();
        eventId = getIntent().getIntExtra(EXTRA_EVENT_ID, -1);
        // Built after initView, and shown on every onCreate with the amount "800" passed as a
        // string.
        new RobRedPackDialog.Builder(this).setMoney("800").create().show();
    }

    private void initToolVar() {
        toolbar = (View) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor("#2EA679"));
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_back = (ImageView) findViewById(R.id.iv_back);
        img_right = (ImageView) findViewById(R.id.iv_complete);
        img_back.setImageResource(R.mipmap.icon_arrow_white);
        img_right.setImageResource(R.mipmap.icon_share_white);

        // Back and share taps on the containers both go to onClick.
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_complete).setOnClickListener(this);
    }

    public void initView() {
        initToolVar();
        mTabLayout = (TabLayout) findViewById(R.id.tab_province);
        mNoManyScrollViewPager = (NoManyScrollViewPager) findViewById(R.id.viewpager_rank);
        mScrollableLayout = (ScrollableLayout) findViewById(R.id.scroll_layout);

        provinceRankFragment = new ProvinceRankFragment();
        cityRankFragment = new CityRankFragment();
        fragments.add(provinceRankFragment);
        fragments.add(cityRankFragment);

        // The TabLayout takes its tabs from the pager adapter set just below.
        mTabLayout.setupWithViewPager(mNoManyScrollViewPager);
        // UIUtils.resetTabWidth adjusts the tab widths after the tab setup above.
        UIUtils.resetTabWidth(mTabLayout);

        // The adapter gets TITLES and the fragment list, so there are two pages with matching
        // titles.
        mNoManyScrollViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), TITLES, fragments));
        // A limit equal to the page count (2) keeps both fragments alive, so switching tabs does
        // not recreate them.
        mNoManyScrollViewPager.setOffscreenPageLimit(fragments.size());
        // The first page is shown without an onPageSelected call, so the initial scroll container
        // is set here to the province fragment.
        mScrollableLayout.getHelper().setCurrentScrollableContainer((ProvinceRankFragment) fragments.get(0));
        mNoManyScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {

                // Each case casts to the concrete fragment at that index, so the casts stay valid
                // only while the order in fragments is kept. Positions other than 0 and 1 leave
                // the container unchanged.
                switch (position) {
                    case 0:
                        mScrollableLayout.getHelper().setCurrentScrollableContainer((ProvinceRankFragment) fragments.get(position));
                        break;
                    case 1:
                        mScrollableLayout.getHelper().setCurrentScrollableContainer((CityRankFragment) fragments.get(position));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A third view whose tap is routed to onClick.
        findViewById(R.id.tv_love2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_complete:
                // The share payload is the event id plus a fixed poster URL, sent with share type
                // index 25.
                Map<String, Object> map = new HashMap<>();
                map.put("badgeId", eventId);
                map.put("poster", "https://img.reader.example/img/common/185668ed2c38-f8f4-4969-8ecd-4a2447177c0715470182135291478870383841664000.JPG");
                ShareRequest.shareRequest(AppConst.shareType[25], map, this);
                break;
            case R.id.tv_love2:
                // Opens the user's own ranking screen.
                startActivity(new Intent(this, MyRankActivity.class));
                break;
            case R.id.tv_sign_in:
                // Opens the sign-up activity.
                startActivity(new Intent(this, RFLSingUpActivity.class));
                break;
        }
    }
}
