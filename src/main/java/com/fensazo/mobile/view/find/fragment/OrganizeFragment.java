/*
 * Builds a discovery tab with three parts: an auto-turning banner carousel, a horizontal row of
 * recommended organizations, and a paged list of events below them. initData wires up the
 * recommended row and starts the banner and recommended requests. The event list is paged through
 * reqList, using the page number and size inherited from ListBaseFragment. A pull to refresh
 * restarts all three at their first page. The lists backing both adapters are only cleared and
 * refilled in place, never replaced, so the click handlers can index them by adapter position.
 */
package com.fensazo.mobile.view.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.ActivityParticipantTypeEnum;
import com.fensazo.mobile.http.entity.home.BannersEntity;
import com.fensazo.mobile.http.entity.org.ActivityLingkeBookInst;
import com.fensazo.mobile.http.entity.org.LingKeModelEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.OrganizationListEntity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.event.organization.activity.GetCourseCreatorActivity;
import com.fensazo.mobile.view.event.organization.activity.GetCourseListActivity;
import com.fensazo.mobile.view.event.organization.activity.GetCourseOtherActivity;
import com.fensazo.mobile.view.event.organization.convert.EventConvert;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.find.activity.OrgListActivity;
import com.fensazo.mobile.view.find.adapter.EventOrganizeAdapter;
import com.fensazo.mobile.view.find.adapter.HotOrganizeAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.find.entity.OrganizeEventItem;
import com.fensazo.mobile.view.find.entity.OrganizeItem;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.main.banner.BannerUtils;
import com.fensazo.mobile.view.main.entity.BannerInfo;
import com.fensazo.mobile.widget.NewListTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizeFragment extends ListBaseFragment {

    @BindView(R.id.organize_hot_title)
    NewListTitle mNewListTitle;
    @BindView(R.id.organize_hot_org)
    RecyclerView hotRecyclerView;
    @BindView(R.id.organize_event)
    RecyclerView eventRecyclerView;
    @BindView(R.id.cb_banner)
    ConvenientBanner cb_banner;
    @BindView(R.id.organize_scrollable)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout sp_refresh;

    private HotOrganizeAdapter mHotOrganizeAdapter;
    /**
     * Backing list of EventOrganizeAdapter; reqList clears it for the first page and appends later
     * pages, and the item click reads it by position.
     */
    private List<OrganizeEventItem> organizeEventItems = new ArrayList<>();
    /**
     * Backing list of the recommended row; getHotOrgList refills it in place, and the row's click
     * listener reads ids from it by position.
     */
    private List<OrganizeItem> organizeItems = new ArrayList<>();

    /**
     * Page cursor for the recommended row only, separate from the event list's page number. It
     * advances after each non-empty page, e.g. 1 to 2, and a pull to refresh sets it back to 1.
     */
    private int recPageNo = 1;
    /**
     * Fixed page size sent with every recommended request, independent of the getPageSize value
     * used by the event list.
     */
    private int recPageSize = 20;
    /**
     * Holds the banners last passed to BannerUtils.setPages; it is replaced only when a banner
     * response is non-empty.
     */
    private List<BannerInfo> bannerInfos = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_organize, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // The title's right-hand action opens the full organization list screen.
        mNewListTitle.setRightClickListener(v -> OrgListActivity.start(getContext()));
        // Registers the event list with the scrollable layout's helper as its current scrollable
        // container, so the layout coordinates its own scrolling with that list.
        mScrollableLayout.getHelper().setCurrentScrollableContainer(eventRecyclerView);

        sp_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the spinner at once instead of waiting for the requests below, so the
                // indicator never depends on the network finishing.
                sp_refresh.setRefreshing(false);
                // Both pagers are reset before their requests read them, so each list reloads from
                // page 1 and its success handler clears the old items instead of appending.
                recPageNo = 1;
                getHotOrgList();
                getBanner();
                resetPageNo();
                reqList(getPageNo(), getPageSize());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The recommended row scrolls sideways; its adapter is bound once here and later only
        // notified of changes.
        hotRecyclerView.setLayoutManager(UIUtils.getHorizontalManager(getContext()));
        mHotOrganizeAdapter = new HotOrganizeAdapter(organizeItems);
        mHotOrganizeAdapter.setOnItemClickListener((adapter, view, position) -> OrgDetailActivity.start(getContext(), organizeItems.get(position).getId()));
        hotRecyclerView.setAdapter(mHotOrganizeAdapter);
        getHotOrgList();
        getBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the banner every 2000 ms while the fragment is resumed; onStop halts it, so the
        // carousel does not run while the fragment is not visible.
        cb_banner.startTurning(2000);
    }

    @Override
    public void onStop() {
        super.onStop();
        cb_banner.stopTurning();
    }

    public static OrganizeFragment newInstance() {
        return new OrganizeFragment();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return eventRecyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        EventOrganizeAdapter organizeAdapter = new EventOrganizeAdapter(organizeEventItems);
        organizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrganizeEventItem activityInfo = organizeEventItems.get(position);
            // An event whose status is 2 only shows a notice dialog with a single dismiss button;
            // any other status is routed by participant type.
            if (activityInfo.getStatus() == 2) {
                new ComMaterialDialog.Builder(getContext())
                        .setMessage("活动上线中，敬请期待！")
                        .setPositiveButton("我知道了", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            } else {
                // Initiators open the creator screen with the lingke id. Competitors need a stored
                // user and are sent to sign-in otherwise. Spectators open the course list with the
                // event's own id rather than its lingke id. Any other participant type does
                // nothing.
                if (activityInfo.getParticipantType() == ActivityParticipantTypeEnum.INITIATOR.getIndex()) {
                    //发起人
                    GetCourseCreatorActivity.start(getContext(), activityInfo.getLingkeId());
                } else if (activityInfo.getParticipantType() == ActivityParticipantTypeEnum.COMPETITOR.getIndex()) {
                    //参赛人
                    if (UserPrefer.getUserInfo() != null) {
                        GetCourseOtherActivity.start(getContext(), activityInfo.getLingkeId());
                    } else {
                        SignInActivity.start(getContext());
                    }
                } else if (activityInfo.getParticipantType() == ActivityParticipantTypeEnum.SPECTATOR.getIndex()) {
                    //观众
                    GetCourseListActivity.start(getContext(), activityInfo.getId());
                }
            }
        });
        return organizeAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<LingKeModelEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(LingKeModelEntity data) {
                List<OrganizeEventItem> eventItems = new ArrayList<>();
                // Converts each record of this page into a list item before touching the shared
                // list.
                for (ActivityLingkeBookInst activityLingkeBookInst : data.getData()) {
                    eventItems.add(EventConvert.convertOrgEvent(activityLingkeBookInst));
                }
                // Checks the current inherited page number when the response arrives: on page 1
                // the old events are dropped, and later pages append to them.
                if (getPageNo() == 1) {
                    organizeEventItems.clear();
                }
                if (!eventItems.isEmpty()) {
                    organizeEventItems.addAll(eventItems);
                }
                // Only this page's items go to the base class, even when the page is empty, while
                // the shared list holds every page loaded so far.
                setReqListSuccess(ConvertUtils.toObject(eventItems));
            }

            @Override
            protected void onFail(int code, String message, BaseEntity data) {
                super.onFail(code, message, data);
            }

        }.start(OrganizeService.class, "orgEventList");
    }

    @Override
    protected void listEmpty() {

    }

    /**
     * Requests the banner set with fixed filter values and pages them into the carousel.
     */
    private void getBanner(){
        new HttpRequest<BannersEntity>(){

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("status",1);
                map.put("purpose",null);
                map.put("scope","3000");
                map.put("hidden",false);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BannersEntity data) {
                // An empty response leaves the previous banners showing instead of blanking the
                // carousel.
                if (!data.getData().isEmpty()) {
                    bannerInfos.clear();
                    bannerInfos.addAll(data.getData());
                    BannerUtils.setPages(cb_banner, getActivity(), bannerInfos);
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity data) {
                super.onFail(code, message, data);
            }
        }.start(HomeService.class,"queryBanners");
    }

    //推荐机构列表
    private void getHotOrgList() {
        // Loads one page of recommended organizations, using recPageNo and recPageSize read at the
        // moment the request body is built.
        new HttpRequest<OrganizationListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", recPageNo);
                map.put("page_size", recPageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(OrganizationListEntity data) {
                // A null or empty page returns before anything changes, so recPageNo does not
                // advance and the row keeps its current items, even after a refresh.
                if (data.getData() == null || data.getData().isEmpty()) {
                    return;
                }
                // Only a first-page response replaces the row; for example, a refresh sets
                // recPageNo to 1, so the old items are cleared, the new ones are added, and the
                // cursor becomes 2.
                if (recPageNo == 1) {
                    organizeItems.clear();
                }
                for (Organization organization : data.getData()) {
                    organizeItems.add(OrgInfoConvert.convertOrgItem(organization));
                }
                recPageNo++;
                // Notifies a full data change because the list may have been cleared and refilled
                // in the same step.
                mHotOrganizeAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity data) {
                super.onFail(code, message, data);
            }

        }.start(OrganizeService.class, "orgRecommendList");
    }
}
