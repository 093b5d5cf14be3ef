/*
 * Shows a two-tab habit game screen, "joined" and "signing up", and opens on the tab chosen by the
 * "index" extra. Each tab selection switches both the ViewPager page and the ScrollableLayout's
 * active scroll container, so the two always point at the same fragment. On load it requests the
 * official group id from a system parameter; a failure shows a retryable error layout. A
 * successful sign-in result from HabitSigninActivity refreshes both fragments.
 */
package com.fensazo.mobile.view.event.habit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.base.BaseFragmentPagerAdapter;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.SysParamEntity;
import com.fensazo.mobile.view.event.habit.fragment.HabitJoinedFragment;
import com.fensazo.mobile.view.event.habit.fragment.HabitSigningFragment;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.widget.NoScrollViewPager;
import com.fensazo.mobile.widget.TabHeader;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 习惯游戏
 */
public class HabitHomeActivity extends BaseActivity {

    @BindView(R.id.tv_intro)
    TextView         tv_intro;
    @BindView(R.id.tab_header)
    TabHeader        tab_header;
    @BindView(R.id.scroll_view)
    ScrollableLayout scroll_view;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Order matters: position 0 is the joined fragment and position 1 the signing fragment,
     * matching the tab titles and the index checks below.
     */
    private List<Fragment>  fragmentList    = new ArrayList<>();
    private HabitJoinedFragment   joinedFragment;
    private HabitSigningFragment  signingFragment;
    private int                   index;
    /**
     * -1 means "not loaded yet or failed"; any value of 0 or more is treated as a usable group id.
     */
    private int                   officialOrgId = -1;// 官方小组id
    private DefaultLoadingLayout  loadingLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_habit_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra defaults to 0 when absent. Only 1 selects the second tab; any other value,
        // such as 2 or -1, opens the first.
        index = getIntent().getIntExtra("index", 0);
        joinedFragment = HabitJoinedFragment.newInstance();
        signingFragment = HabitSigningFragment.newInstance();
        fragmentList.add(joinedFragment);
        fragmentList.add(signingFragment);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), new String[]{"我报名的", "正在报名"}, fragmentList));
        // Swiping is disabled, so pages change only through the tab listener. That listener is
        // what keeps the scroll container in step.
        viewPager.setPagingEnabled(false);
        // Besides switching the page, the listener tells ScrollableLayout which fragment's
        // scrolling child to follow. Without that, header collapse would track the wrong list.
        tab_header.setTabSelectListener(position -> {
            if (position == 0) {
                viewPager.setCurrentItem(0);
                scroll_view.getHelper().setCurrentScrollableContainer(joinedFragment);
            } else {
                viewPager.setCurrentItem(1);
                scroll_view.getHelper().setCurrentScrollableContainer(signingFragment);
            }
        });
        // The initial selection is applied by hand because the listener only reacts to later tab
        // changes. For index 1, the tab, page and scroll container are all set to the signing
        // fragment.
        if (index == 1) {
            tab_header.setSelectTab(1);
            viewPager.setCurrentItem(1);
            scroll_view.getHelper().setCurrentScrollableContainer(signingFragment);
        } else {
            scroll_view.getHelper().setCurrentScrollableContainer(joinedFragment);
        }
        // loading
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root, true);
        // Retry removes the current fragments before recreate(), so the rebuilt activity starts
        // with only the fresh instances made in initView.
        loadingLayout.setErrorButtonListener(view -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragmentList) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            recreate();
        });
    }

    @Override
    protected void initData() {
        getOfficialOrg();
    }

    /**
     * 获取官方小组
     */
    private void getOfficialOrg() {
        // Asks HomeService.querySystemParam for the parameter named "app_habit_organization_id".
        // The result sets the loading layout to done or error.
        new HttpRequest<SysParamEntity>() {

            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                params.put("name", "app_habit_organization_id");
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(SysParamEntity result) {
                super.onSuccess(result);
                loadingLayout.onDone();
                // Integer.parseInt throws NumberFormatException if the returned value is not a
                // decimal integer. The loading layout has already been marked done by then, and
                // officialOrgId stays -1.
                officialOrgId = Integer.parseInt(result.getData().getValue());
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity result) {
                loadingLayout.onError();
            }
        }.start(HomeService.class, "querySystemParam");
    }

    @OnClick(R.id.tv_habit_official_org)
    protected void OnOfficialOrg() {
        // Until the request succeeds the id is -1, so a tap only shows a retry toast instead of
        // opening a group page.
        if (officialOrgId >= 0) {
            OrgDetailActivity.start(mContext, officialOrgId);
        } else {
            ToastUtils.showSingleToast("获取信息失败，请稍后重试");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 刷新
        if (requestCode == HabitSigninActivity.REQ_HABIT_SIGN && resultCode == Activity.RESULT_OK) {
            refreshFragment();
        }
    }

    /**
     * index 1 opens on the "正在报名" tab, and any other value opens on "我报名的".
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, HabitHomeActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    private void refreshFragment() {
        // Both fragments are created in initView, so these guards only matter if this runs before
        // it.
        if (joinedFragment != null) {
            joinedFragment.refresh();
        }
        if (signingFragment != null) {
            signingFragment.refresh();
        }
    }

}
