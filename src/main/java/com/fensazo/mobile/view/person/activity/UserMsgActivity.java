package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.base.BaseFragmentPagerAdapter;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.view.find.fragment.FindMsgFragment;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.fragment.FeedbackFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户消息和反馈
 */
public class UserMsgActivity extends BaseActivity {

    /**
     * Intent key for the feedback count shown on the red dot.
     */
    private static final  String   EXTRA_FEED_BACK_COUNT = "FEED_BACK_COUNT"; //反馈的条数
    /**
     * TITLES[i] labels fragmentList[i]. Messages are at 0 and feedback at 1.
     */
    private static final String[] TITLES = {"消息", "客服"};

    @BindView(R.id.tab_content)
    TabLayout tab_content;

    @BindView(R.id.vp_content)
    ViewPager vp_content;

    @BindView(R.id.tv_dot)
    TextView  tv_dot;

    private int index;

    private int feedBackCount; //反馈的数量


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The tab to open first, 0 by default. It uses the platform key Intent.EXTRA_INDEX.
        index = getIntent().getIntExtra(Intent.EXTRA_INDEX, 0);

        feedBackCount = getIntent().getIntExtra(EXTRA_FEED_BACK_COUNT, 0);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(FindMsgFragment.newInstance());
        fragmentList.add(FeedbackFragment.newInstance());
        vp_content.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), TITLES, fragmentList));
        tab_content.setupWithViewPager(vp_content);
        UIUtils.resetTabWidth(tab_content);
        // Runs after setupWithViewPager so the selected tab follows the page.
        vp_content.setCurrentItem(index);


        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is FeedbackFragment. Once hidden, the dot does not come back in this
                // activity.
                if (position == 1) {
                    //小红点消失
                    UIUtils.hideViews(tv_dot);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //有反馈时显示小红点和条数
        if (feedBackCount > 0) {
            // A count of 0 or less leaves the dot as the layout defines it.
            UIUtils.showViews(tv_dot);
            tv_dot.setText(String.valueOf(feedBackCount));
        }

    }

    /**
     * Opens only for a cached user. Otherwise it goes to sign-in with a toast.
     */
    public static void start(Context context, int index, int feedBackCount) {

        if(AppCache.getUserEntity() != null) {
            Intent intent = new Intent(context, UserMsgActivity.class);
            intent.putExtra(Intent.EXTRA_INDEX, index);
            intent.putExtra(EXTRA_FEED_BACK_COUNT, feedBackCount);
            context.startActivity(intent);
        } else {
            SignInActivity.start(context);
            ToastUtils.showSingleToast("请先登录");
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_msg;
    }
}
