/*
 * Organization hub screen: a tabbed ViewPager of recommended and new organizations inside a
 * ScrollableLayout, a horizontal strip of organizations the user has joined, and an invite entry
 * with a red dot. initView wires the pager, tabs and strip and checks for a newer invite. initData
 * loads joined organizations page by page through minePageNo, and a REQ_ORG_INVITE result resets
 * that page and reloads. Signed-out users skip both requests and are sent to SignInActivity when
 * they try to create or open invites.
 */
package com.fensazo.mobile.view.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.OrgPerfer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.InviteListEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.OrganizationListEntity;
import com.fensazo.mobile.view.find.adapter.HotOrganizeAdapter;
import com.fensazo.mobile.view.find.adapter.OrgDetailAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.find.entity.OrganizeItem;
import com.fensazo.mobile.view.find.fragment.FreshOrgFragment;
import com.fensazo.mobile.view.find.fragment.RecommendOrgFragment;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgListActivity extends BaseActivity {

    @BindView(R.id.org_detail_viewpager)
    ViewPager mViewPager;
    /**
     * onActivityResult reloads the joined list only when this request code comes back.
     */
    public static final int REQ_ORG_INVITE = 0x05;

    @BindView(R.id.org_detail_tab)
    TabLayout mTabLayout;
    @BindView(R.id.org_detail_scrollLayout)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.org_detail_mine)
    RecyclerView mineOrgRecyclerView;
    @BindView(R.id.org_detail_toolbar)
    NewToolBar mNewToolBar;
    @BindView(R.id.org_detail_null)
    TextView noJoinTextView;
    @BindView(R.id.org_detail_invite_point)
    View redPointView;
    private OrgDetailAdapter mOrgDetailAdapter;
    private static final int PAGE_SIZE = 20;
    private HotOrganizeAdapter mHotOrganizeAdapter;
    /**
     * Backs HotOrganizeAdapter, and the item click handler indexes the same list, so the two must
     * stay in step.
     */
    private List<OrganizeItem> organizeItems = new ArrayList<>();
    /**
     * Next page of joined organizations to request; it advances only after a non-empty page.
     */
    private int minePageNo = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mOrgDetailAdapter = new OrgDetailAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mOrgDetailAdapter);
        mViewPager.addOnPageChangeListener(changeListener);
        mTabLayout.setupWithViewPager(mViewPager);
        // Sets the first tab's fragment as the scroll container so the header scrolls with it
        // before any page change; the cast assumes the adapter's first fragment is a
        // RecommendOrgFragment.
        mScrollableLayout.getHelper().setCurrentScrollableContainer((RecommendOrgFragment) mOrgDetailAdapter.getFragments().get(0));
        mineOrgRecyclerView.setLayoutManager(UIUtils.getHorizontalManager(this));
        mHotOrganizeAdapter = new HotOrganizeAdapter(organizeItems);
        // Opens the detail screen with the id of the clicked organization.
        mHotOrganizeAdapter.setOnItemClickListener((adapter, view, position) -> OrgDetailActivity.start(mContext, organizeItems.get(position).getId()));
        mineOrgRecyclerView.setAdapter(mHotOrganizeAdapter);
        mNewToolBar.setRightOnClickListener(view -> {
            // Creating an organization needs a signed-in user; anyone else is routed to sign-in.
            if (AppCache.getUserEntity()!=null) {
                CreateOrgActivity.start(this);
            } else {
                SignInActivity.start(this);
            }
        });
        findNewInvite();
    }

    @Override
    protected void initData() {
        // Signed out: nothing is requested, so the strip stays empty and the no-join text keeps
        // its layout state.
        if (AppCache.getUserEntity() == null) {
            return;
        }
        new HttpRequest<OrganizationListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Only the page number is sent; the page size is left to the server.
                map.put("page_no", minePageNo);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(OrganizationListEntity response) {
                // A null or empty page changes nothing: the list, the no-join text and minePageNo
                // all keep their values.
                if (response.getData() != null && !response.getData().isEmpty()) {
                    noJoinTextView.setVisibility(View.GONE);
                    // Page 1 replaces the list and later pages append; after a reload, minePageNo
                    // is 1, the list is cleared and refilled, and minePageNo becomes 2.
                    if (minePageNo == 1) {
                        organizeItems.clear();
                    }
                    List<Organization> items = response.getData();
                    for (Organization i : items) {
                        organizeItems.add(OrgInfoConvert.convertOrgItem(i));
                    }
                    minePageNo++;
                    mHotOrganizeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
            }
        }.start(OrganizeService.class, "orgMineList");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_organize_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than REQ_ORG_INVITE are ignored here.
        switch (requestCode) {
            case REQ_ORG_INVITE:
                // Resets minePageNo so the reload requests page 1 and replaces the list.
                minePageNo = 1;
                initData();
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrgListActivity.class));
    }

    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions 0 and 1 are cast to the two fragment types, so the adapter must keep that
            // order; any other position leaves the current scroll container unchanged.
            switch (position) {
                case 0:
                    mScrollableLayout.getHelper().setCurrentScrollableContainer((RecommendOrgFragment) mOrgDetailAdapter.getFragments().get(position));
                    break;
                case 1:
                    mScrollableLayout.getHelper().setCurrentScrollableContainer((FreshOrgFragment) mOrgDetailAdapter.getFragments().get(position));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick(R.id.org_detail_invite)
    void newInvite() {
        // Invites need a signed-in user, so signed-out users are sent to sign-in.
        if (AppCache.getUserEntity() == null) {
            SignInActivity.start(this);
        } else {
            OrganizeInviteActivity.startForResult(this);
        }
    }

    @OnClick(R.id.org_detail_search)
    void search() {
        OrgSearchActivity.start(this);
    }

    /**
     * Asks for only the newest invite (page 1, size 1) and compares its update time with the one
     * stored in OrgPerfer.
     */
    private void findNewInvite() {
        if (AppCache.getUserEntity() == null) {
            return;
        }
        new HttpRequest<InviteListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", 1);
                map.put("page_size", 1);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(InviteListEntity response) {
                if (response.getData() != null && !response.getData().isEmpty()) {
                    long updateTime = response.getData().get(0).getUpdateTime();
                    // For example, stored 100 and newest 150 shows the dot and stores 150; a later
                    // check that again sees 150 is not greater, so it leaves the dot hidden.
                    if (updateTime > OrgPerfer.getInviteUpdateTime()) {
                        redPointView.setVisibility(View.VISIBLE);
                        OrgPerfer.setInviteUpdateTime(updateTime);
                    }
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
            }
        }.start(OrganizeService.class, "inviteList");
    }
}
