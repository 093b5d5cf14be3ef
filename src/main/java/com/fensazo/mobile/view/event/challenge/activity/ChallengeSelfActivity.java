/*
 * Hosts a screen with a header area, two tabbed lists and a loading overlay, and loads the
 * signed-in user's current challenge to decide which header to show. initView builds the two
 * MyAdminFragment pages (reusing any that the FragmentManager already holds), wires them to the
 * tabs and the ScrollableLayout, and registers a broadcast receiver. initData, the red-packet
 * callback, matching activity results and that broadcast all re-run getUserChallenge, whose
 * success swaps the header through changeHeader and whose failure shows the error overlay. The
 * isNoChallenge flag is shared between changeHeader and the header click handler, and the receiver
 * registered in initView is released in onDestroy.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.OpenLuckPackageUtil;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.CurrentChallengeEntity;
import com.fensazo.mobile.view.event.challenge.common.HeaderUtils;
import com.fensazo.mobile.view.event.challenge.fragment.MyAdminFragment;
import com.fensazo.mobile.view.event.challenge.header.NoChallenge;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OpenLuckPackageUtil.RefreshRedPkg so that a red-packet refresh reloads the challenge
 * header and both lists.
 */
public class ChallengeSelfActivity extends BaseActivity implements OpenLuckPackageUtil.RefreshRedPkg {

    @BindView(R.id.header_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.header_background)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_complete)
    TextView mTextView;
    @BindView(R.id.challenge_tab)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.challenge)
    LinearLayout mButton;
    @BindView(R.id.scroll_view)
    ScrollableLayout scrollableLayout;
    /**
     * Order matters: index 0 is the supervisor page and index 1 the trends page, and both the
     * pager adapter and onPageSelected look fragments up by that index.
     */
    private List<MyAdminFragment> fragmentList = new ArrayList<>();
    private List<String> tabIndicators;
    private MyAdminFragment myAdminFragment;
    private MyAdminFragment challengeTrendsFragment;
    private DefaultLoadingLayout loadingLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.challenge_bg_layout)
    LinearLayout challenge_bg_layout;
    @BindView(R.id.challenge_title)
    ImageView challenge_title;
    /**
     * Captured once in initView; later code reads AppCache.getUserEntity() directly instead of
     * this flag.
     */
    boolean isUserLogin = false;
    /**
     * Set to true only when the challenge query returns non-null data, and nothing shown resets
     * it. While false, changeHeader does nothing and header taps open the next screen.
     */
    private boolean isNoChallenge = false;
    private StatisticsReceiver statisticsReceiver;
    /**
     * Lets the supervisor page ask the activity to move to the trends tab.
     */
    public interface SuperviseListener{
        void toSupervise();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        //用户是否登录
        isUserLogin = (AppCache.getUserEntity() != null);
        mTextView.setTextColor(getResources().getColor(R.color.white));
        mTextView.setText("我的战绩");
        mTextView.setTextColor(getResources().getColor(R.color.color_375C52));
        tabIndicators = new ArrayList<>();
        tabIndicators.add("我是监督员");
        tabIndicators.add("挑战动态");
        // After a recreate the FragmentManager may still hold the pager's fragments, so they are
        // reused instead of being created twice under the same tag.
        myAdminFragment = findPage(0);
        if (myAdminFragment == null) {
            myAdminFragment = MyAdminFragment.newInstance(MyAdminFragment.TYPE_MY_SUPERVISOR);
        }
        // The listener is set on every run, including on a reused fragment, because a restored
        // fragment no longer holds the listener from the previous activity instance.
        myAdminFragment.setSuperviseListener(new SuperviseListener() {
            @Override
            public void toSupervise() {
                mViewPager.setCurrentItem(1);
            }
        });
        challengeTrendsFragment = findPage(1);
        if (challengeTrendsFragment == null) {
            challengeTrendsFragment = MyAdminFragment.newInstance(MyAdminFragment.TYPE_OTHER_CHALLENGE);
        }
        fragmentList.add(myAdminFragment);
        fragmentList.add(challengeTrendsFragment);
        //设置TabLayout
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // onPageSelected does not fire for the first page, so page 0 is registered here as the
        // scroll container.
        scrollableLayout.getHelper().setCurrentScrollableContainer(myAdminFragment);
        mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.txt_grey_8A_50),
                ContextCompat.getColor(this, R.color.challenge_tablayout));
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.challenge_tablayout));
        UIUtils.resetTabWidth(mTabLayout);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(changeListener);

        //加载中，加载失败，重新获取数据
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root, true);
        // Retry path: removes both fragments so the recreated activity cannot find them through
        // findPage and builds fresh pages. Uses commitAllowingStateLoss because recreate follows
        // immediately.
        loadingLayout.setErrorButtonListener(v -> {
            FragmentTransaction ft = ChallengeSelfActivity.this.getSupportFragmentManager().beginTransaction();
            for (Fragment item : fragmentList) {
                ft.remove(item);
            }
            ft.commitAllowingStateLoss();
            ChallengeSelfActivity.this.recreate();
        });
        // At this point isNoChallenge is still false, so changeHeader leaves the header as laid
        // out in XML.
        changeHeader(new NoChallenge(mContext));
        //统计上传完成广播的接收器
        statisticsReceiver = new StatisticsReceiver();
        //广播过滤设置
        IntentFilter filter = new IntentFilter();
        //监听的广播acton
        filter.addAction("com.telverex.mobile.action.STATISTICS_UPLOAD_FINISH");
        //注册广播
        this.registerReceiver(statisticsReceiver, filter);
        // A tap goes to book picking when signed in and to sign-in otherwise, but only while
        // isNoChallenge is false.
        challenge_bg_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNoChallenge){
                    if (AppCache.getUserEntity()!=null){
                        PickBookActivity.start(ChallengeSelfActivity.this);
                    }else {
                        SignInActivity.start(ChallengeSelfActivity.this);
                    }
                }

            }
        });
    }

    /**
     * Builds the "android:switcher:<pagerId>:<position>" tag that FragmentPagerAdapter uses for
     * its fragments. It relies on mViewPager already being bound.
     */
    private MyAdminFragment findPage(int position) {
        return (MyAdminFragment) getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + mViewPager.getId() + ":" + position);
    }

    /**
     * Only when isNoChallenge is true does this stretch the background to full width, set its
     * image, show the title and replace the header content with view. Otherwise the call is
     * ignored.
     */
    private void changeHeader(View view) {
        if (isNoChallenge) {
            ViewGroup.LayoutParams layoutParams = challenge_bg_layout.getLayoutParams();
            // The cast assumes challenge_bg_layout sits inside a LinearLayout parent.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;

            linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            challenge_bg_layout.setLayoutParams(linearParams);
            challenge_bg_layout.setBackgroundResource(R.mipmap.bg_header_challenge);
            challenge_title.setVisibility(View.VISIBLE);
            mFrameLayout.removeAllViews();
            mFrameLayout.addView(view);
        }
    }


    //ViewPager滑动监听
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the ScrollableLayout tracking the list of the visible tab, so the outer scroll
            // hands off to the right inner list.
            scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        getUserChallenge();
    }

    /**
     * 获取当前挑战目标
     */
    private void getUserChallenge() {
        // Signed-out users skip the request, so the loading layout gets neither onDone nor onError
        // from here.
        if (AppCache.getUserEntity() == null) {
            return;
        }
        new HttpRequest<CurrentChallengeEntity>() {

            @Override
            public String createJson() {
                // The request body is an empty JSON object, "{}".
                HashMap<String, String> param = new HashMap<>();
                return new Gson().toJson(param);
            }

            @Override
            protected void onSuccess(CurrentChallengeEntity entity) {
                // A null data field leaves isNoChallenge unchanged, and the following changeHeader
                // call then has no visible effect.
                if (entity.getData()!=null){
                    isNoChallenge = true ;
                }
                // HeaderUtils receives data even when it is null. changeHeader decides whether the
                // result is shown.
                changeHeader(HeaderUtils.createHeader(ChallengeSelfActivity.this, entity.getData()));
                loadingLayout.onDone();
            }

            @Override
            protected void onFail(int resultCode, String msg, BaseEntity entity) {
                super.onFail(resultCode, msg, entity);
                // Shows the error overlay, whose retry button recreates the activity, and hides
                // the challenge button.
                loadingLayout.onError();
                mButton.setVisibility(View.GONE);
            }
        }.start(ChallengeService.class, "queryCurChallenge");
    }

    @OnClick(R.id.challenge_search)
    void searchChallenge() {
        start(this, ChallengeSearchActivity.class);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
    @OnClick(R.id.rl_complete)
    public void myachievement(){
        start(ChallengeSelfActivity.this, ChallengeRecordActivity.class);
    }

    @OnClick(R.id.challenge)
    public void challenge() {
        PickBookActivity.start(this);
    }

    @OnClick(R.id.layout_rules)
    public void rules() {
        ChallengeRulesActivity.start(this);
    }

    /**
     * Serves pages from fragmentList and titles from tabIndicators by position.
     */
    private class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from tabIndicators, so that list must stay the same length as
            // fragmentList or getItem will go out of range.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChallengeSelfActivity.class));
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance of this screen and closes the
     * activities above it.
     */
    public static void clearTop(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChallengeSelfActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request/result pair 17/17 reloads the header. Other codes fall through.
        if (requestCode == 17
                && resultCode == 17) {
            initData();
        }

        // The pair 48/49 refreshes both lists without reloading the header.
        if (requestCode == 48 && resultCode == 49) {
            challengeTrendsFragment.refreshList();
            myAdminFragment.refreshList();
        }
    }

    @Override
    public void onRefreshRedPkg() {
        initData();
        challengeTrendsFragment.refreshList();
        myAdminFragment.refreshList();
    }

    /**
     * Inner class, so it can call the activity's initData directly for each matching broadcast.
     */
    private class StatisticsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //进行刷新操作
            initData();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_self;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView. Without it the receiver would outlive
        // the activity.
        unregisterReceiver(statisticsReceiver);
    }
}
