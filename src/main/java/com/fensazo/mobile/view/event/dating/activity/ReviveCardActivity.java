/*
 * Shows the user's revive card count with two tabbed record lists, and lets them share an invite
 * or open the rules screen. The card data comes from the "reliveInfo" intent extra when present;
 * otherwise initData sends a queryReliveCard request behind a loading overlay. setViewData then
 * fills the count texts and builds the tab pager. The page-change listener keeps the
 * ScrollableLayout pointed at the visible fragment. The invite button fetches a share template and
 * opens a ShareDialog.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.ReliveCardEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.event.dating.fragment.InviteFragment;
import com.fensazo.mobile.view.event.dating.fragment.ReviveFragment;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 复活卡主页面
 */
public class ReviveCardActivity extends BaseActivity {

    /**
     * Every bound view must exist in activity_revice_card with a matching type, because
     * ReviveCardActivity_ViewBinding looks each one up with a required lookup.
     */
    @BindView(R.id.revive_tab)
    TabLayout mTabLayout;
    @BindView(R.id.vp_revive_msg)
    ViewPager mViewPager;
    @BindView(R.id.tv_complete)
    TextView reviveTextView;
    @BindView(R.id.tv_revive_num)
    TextView numTextView;
    @BindView(R.id.tv_revive_num_sm)
    TextView smTextView;
    @BindView(R.id.root_layout)
    ScrollableLayout mScrollableLayout;

    /**
     * Wraps mScrollableLayout and shows the loading, done or error state for the request in
     * initData.
     */
    private DefaultLoadingLayout mDefaultLoadingLayout;

    /**
     * tabIndicators and fragmentList are matched by index: position 0 is the revive records tab
     * and position 1 is the invite records tab.
     */
    private List<String> tabIndicators = new ArrayList<>();
    /**
     * The adapter's count comes from tabIndicators, so this list must hold at least as many
     * fragments.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Holds only the entity passed in the intent; an entity fetched over the network goes straight
     * to setViewData without being stored here.
     */
    private ReliveCardEntity reliveCardEntity;

    @Override
    protected void initView(Bundle savedInstanceState) {
        reviveTextView.setTextColor(getResources().getColor(R.color.white));
        reviveTextView.setText("复活卡说明");
        // The overlay is created here so initData can show it; the error button calls initData
        // again, which repeats the request when no extra was passed.
        mDefaultLoadingLayout = SmartLoadingLayout.createDefaultLayout(this, mScrollableLayout);
        mDefaultLoadingLayout.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_revice_card;
    }

    @Override
    protected void initData() {
        // The key matches the one written by start(Context, ReliveCardEntity); when the extra is
        // present, no request is sent and the loading state is never shown.
        reliveCardEntity = (ReliveCardEntity) getIntent().getSerializableExtra("reliveInfo");
        if (reliveCardEntity != null) {
            setViewData(reliveCardEntity);
        } else {
            mDefaultLoadingLayout.onLoading();
            new HttpRequest<ReliveCardEntity>() {
                @Override
                public String createJson() {
                    // Sends an empty JSON object, so this screen passes no query parameters.
                    return JSON.toJSONString(new HashMap());
                }

                @Override
                protected void onSuccess(ReliveCardEntity entity) {
                    mDefaultLoadingLayout.onDone();
                    setViewData(entity);
                }

                @Override
                protected void onFail(int errorCode, String errorMessage, BaseEntity entity) {
                    // The error state exposes the retry button wired in initView.
                    mDefaultLoadingLayout.onError();
                    ToastUtils.showSingleToast(errorMessage);
                }
            }.start(DatingService.class,"queryReliveCard");
        }
    }

    private void setViewData(ReliveCardEntity reliveCardEntity) {
        // Null data shows a count of 0 instead of failing on getQuantity.
        if (reliveCardEntity.getData() == null) {
            numTextView.setText("0");
        } else{
            numTextView.setText("" + reliveCardEntity.getData().getQuantity());
        }

        // Example: cumulative 2 and mod 5 give "+2/5张"; null data, or a zero in either value,
        // shows only "张", so no "+0/…" or "/0" text appears.
        if (reliveCardEntity.getData() == null || reliveCardEntity.getData().getMod() == 0 || reliveCardEntity.getData().getCumulative() == 0){
            smTextView.setText("张");
        }else {
            smTextView.setText("+" + reliveCardEntity.getData().getCumulative() + "/" + reliveCardEntity.getData().getMod() + "张");
        }

        tabIndicators.add("复活卡记录");
        tabIndicators.add("邀请记录");

        // The revive fragment is kept in a local variable so it can be set as the scroll container
        // for the first page, for which no onPageSelected call is made.
        ReviveFragment fragment = ReviveFragment.newInstance();
        fragmentList.add(fragment);
        fragmentList.add(InviteFragment.newInstance());
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mScrollableLayout.getHelper().setCurrentScrollableContainer(fragment);
        mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.txt_grey_8A_50), ContextCompat.getColor(this, R.color.theme_color));
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.theme_color));
        // The tabs are filled from getPageTitle once the adapter below is attached, so their order
        // follows tabIndicators.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(new RevivePagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(changeListener);
    }

    /**
     * TAB 切换监听
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Swaps the helper's container to the selected fragment so the collapsing header follows
        // the list the user sees. Every entry that is not a ReviveFragment is cast to
        // InviteFragment, so fragmentList may hold only these two types.
        @Override
        public void onPageSelected(int position) {
            if (fragmentList.get(position) instanceof ReviveFragment) {
                mScrollableLayout.getHelper().setCurrentScrollableContainer(
                        (ReviveFragment) fragmentList.get(position));
            } else {
                mScrollableLayout.getHelper().setCurrentScrollableContainer(
                        (InviteFragment) fragmentList.get(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * With no extra, initData always loads the card data over the network.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, ReviveCardActivity.class));
    }

    /**
     * Passing an entity skips the request; it is read back with getSerializableExtra under the
     * same key.
     */
    public static void start(Context context, ReliveCardEntity reliveCardEntity) {
        Intent intent = new Intent(context, ReviveCardActivity.class);
        intent.putExtra("reliveInfo", reliveCardEntity);

        context.startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }

    /**
     * Opens ReviveRulesActivity; its label text is set in initView.
     */
    @OnClick(R.id.rl_complete)
    public void toReviveDetail(){
        ReviveRulesActivity.start(this);
    }

    /**
     * Reads the activity's lists directly: getCount uses tabIndicators' size, and getItem and
     * getPageTitle index into the two lists at the same position.
     */
    private class RevivePagerAdapter extends FragmentPagerAdapter {

        public RevivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

    /**
     * Requests the share template of type AppConst.shareType[4]. On success it saves the template
     * id through UserPrefer.setShareId, then opens a ShareDialog with the template's title,
     * content, url and picture.
     */
    @OnClick(R.id.btn_revive_invite)
    protected void inviteClick(){
        new HttpRequest<ShareTemplateEntity>(){
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("type",AppConst.shareType[4]);

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                super.onSuccess(entity);
                // The share id is saved before the dialog is shown.
                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));

                ShareTemplateEntity.DataBean dataBean = entity.getData();

                ShareDialog dialog = new ShareDialog(ReviveCardActivity.this, dataBean.getTitle(), dataBean.getContent(), dataBean.getUrl(), dataBean.getPicture());
                dialog.show();

            }
        }.start(HomeService.class,"queryShareTemplate");
    }
}
