/*
 * Shows the signed-in user's rental income: a header with totals and two tabbed fragment pages
 * under a scrollable layout. initView builds the pager and a loading overlay, then initData asks
 * UserRequest for the income totals, fills the header and keeps the result in rentProfit, which
 * the share click reads later. As the user swipes pages, the scrollable layout is pointed at the
 * visible fragment. As the user scrolls, the toolbar back icon is swapped. If the totals come back
 * null, the overlay shows its error state, and its button rebuilds the screen.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableHelper;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.base.BaseFragmentPagerAdapter;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.http.entity.user.UserIncomeEntity;
import com.fensazo.mobile.view.home.activity.RentIncomeRecordActivity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.entity.UserRequest;
import com.fensazo.mobile.view.person.fragment.RentMyBookFragment;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.WidthTabLayout;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收益明细
 *
 */
public class IncomeActivity extends BaseActivity {

    @BindView(R.id.slv_root)
    ScrollableLayout slv_root;

    @BindView(R.id.income_balance)
    TextView totalTextView;         // 总收益

    @BindView(R.id.tv_today_rents)
    TextView tv_today_rents;        // 今日出租次数

    @BindView(R.id.tv_total_rents)
    TextView tv_total_rents;        // 总共出租次数

    @BindView(R.id.tab_content)
    WidthTabLayout tab_content;     // 标签

    @BindView(R.id.vp_content)
    ViewPager vp_content;           // 内容

    @BindView(R.id.ntb_title)
    NewToolBar ntb_title;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    /**
     * Holds the page fragments in tab order; index 0 and 1 are the positions the page change
     * listener switches on, so titles, tabs and this list must stay in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private DefaultLoadingLayout loadingLayout;
    /**
     * Null until the totals query returns a non-null result; toShare reads its amounts to build
     * the share request.
     */
    private UserIncomeEntity.ChapterRentProfit rentProfit;

    @Override
    protected int getLayout() {
        return R.layout.activity_income;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setFragments();
        // Relies on rl_root already being bound; the overlay covers that view and is later
        // switched with onDone or onError by initData.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root, true);
        loadingLayout.setErrorButtonListener(v -> {
            // Removes every current page fragment before recreate so the rebuilt activity starts
            // from fresh pages added by setFragments; commitAllowingStateLoss lets the removal run
            // even after state has been saved.
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                beginTransaction.remove(fragment);
            }
            beginTransaction.commitAllowingStateLoss();
            recreate();//重新给值
        });
    }

    private void setFragments() {
        fragments.add(RentMyBookFragment.newInstance());
        fragments.add(RentBegMarketFragment.newInstance());
        tab_content.addTab("我的出租");
        tab_content.addTab("求租市场");
        // The pager titles passed here repeat the two tab labels added just above, in the same
        // order.
        vp_content.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                new String[]{"我的出租", "求租市场"}, fragments));
        // With two pages the limit is 2, so neither fragment is torn down when switching tabs.
        vp_content.setOffscreenPageLimit(fragments.size());
        // Two listeners run on each page change: this one moves the tab indicator, and
        // changeListener retargets the scrollable layout.
        vp_content.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_content.getTabLayout()));
        vp_content.addOnPageChangeListener(changeListener);
        tab_content.setupWithViewPager(vp_content);
        // Sets the first page as the scroll target up front because changeListener only fires on
        // later page changes; each fragment must implement ScrollableContainer or this cast fails.
        slv_root.getHelper().setCurrentScrollableContainer(((ScrollableHelper.ScrollableContainer) fragments.get(0)));
        // Compares the scroll offset with the tab bar's y position in the window: for example,
        // with the tabs at y 600, an offset of 200 keeps the white arrow, and 600 or more switches
        // to the dark one.
        slv_root.setOnScrollListener((currentY, maxY) -> {
            int[] position = new int[2];
            tab_content.getLocationInWindow(position);
            if (currentY < position[1]) {
                ntb_title.setBackIcon(R.mipmap.icon_left_arrow_white);
            } else {
                ntb_title.setBackIcon(R.mipmap.icon_arrow_left);
            }
        });
    }

    /**
     * Keeps the scrollable layout tied to whichever fragment is showing; the scroll and state
     * callbacks are left empty.
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Both branches do the same thing; any position other than 0 or 1 leaves the current
            // scroll target unchanged.
            switch (position) {
                case 0:
                    slv_root.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
                    break;
                case 1:
                    slv_root.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void initData() {
        // A null result is treated as a failed load and shows the error state; otherwise the
        // overlay is dismissed before the header is filled.
        UserRequest.queryIncomeTotal(rentProfit -> {
            if (rentProfit != null) {
                loadingLayout.onDone();
                this.rentProfit = rentProfit;
                tv_today_rents.setText("今日出租：" + rentProfit.getTodayTimes() + "次");
                tv_total_rents.setText("总出租：" + rentProfit.getTotalTimes() + "次");
                // The profit is cut to an int before StringUtils.parseFenToYuan formats it for the
                // balance text.
                totalTextView.setText(StringUtils.parseFenToYuan(rentProfit.getRentProfit().intValue()));
            } else {
                loadingLayout.onError();
            }
        });
    }

    /**
     * Opens the income screen only when AppCache holds a user entity; otherwise the sign-in screen
     * is shown instead.
     */
    public static void start(Context mContext) {
        if (AppCache.getUserEntity() != null) {
            mContext.startActivity(new Intent(mContext, IncomeActivity.class));
        } else {
            SignInActivity.start(mContext);
        }
    }

    @OnClick(R.id.tv_share)
    protected void toShare(View v) {
        // Sends the share type, the formatted profit and the total rent count to
        // queryShareTemplate; on success, it saves the returned template id in UserPrefer and
        // opens a ShareDialog with the template's title, content, url and picture.
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> param = new HashMap<>();
                param.put("type", AppConst.shareType[23]);
                param.put("rentProfit", StringUtils.parseFenToYuan(rentProfit.getRentProfit()));
                param.put("totalTimes", rentProfit.getTotalTimes());
                return new Gson().toJson(param);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity shareTemplateEntity) {
                super.onSuccess(shareTemplateEntity);
                UserPrefer.setShareId(String.valueOf(shareTemplateEntity.getData().getId()));
                ShareTemplateEntity.DataBean shareData = shareTemplateEntity.getData();
                ShareDialog shareDialog = new ShareDialog(IncomeActivity.this,
                        shareData.getTitle(),
                        shareData.getContent(),
                        shareData.getUrl(),
                        shareData.getPicture());
                shareDialog.show();
            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    //出租记录
    @OnClick(R.id.tv_rent_record)
    protected void rentRecord() {
        // Opens the rental income record screen through its own start helper.
        RentIncomeRecordActivity.start(mContext, RentIncomeRecordActivity.class);
    }
}
