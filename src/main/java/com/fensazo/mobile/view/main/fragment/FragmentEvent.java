/*
 * Shows two lists of events, both filled from the "queryBanners" service. One list is paged with
 * status 2 and runs through the ListBaseFragment paging hooks reqList and setReqListSuccess. The
 * other is fetched in one request with status 1 each time initData runs, and it gets a new adapter
 * on every success. Both requests turn each banner into an EventInfo the same way, with amount set
 * to multiple times participant count. The loading overlay covers the scrollable layout, and only
 * the status-1 request moves it to done or error; its retry button resets paging and reruns
 * initData.
 */
package com.fensazo.mobile.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.PageJumpUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BannersEntity;
import com.fensazo.mobile.http.entity.home.ParticipantNumEntity;
import com.fensazo.mobile.view.main.adapter.EventAdapter;
import com.fensazo.mobile.view.main.entity.BannerInfo;
import com.fensazo.mobile.view.main.entity.EventInfo;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentEvent extends ListBaseFragment {
    @BindView(R.id.activity_history_list)
    RecyclerView endRecyclerView;
    @BindView(R.id.activity_list)
    RecyclerView onMarchRecyclerView;
    @BindView(R.id.event_scrollable_layout)
    ScrollableLayout mScrollableLayout;
    /**
     * Adapter for onMarchRecyclerView; a new one replaces it on every successful status-1 fetch.
     */
    private EventAdapter mEventAdapter;
    /**
     * Backing list of the paged adapter, handed to it by reference in initAdapter, so click
     * positions index straight into this list.
     */
    private List<EventInfo> eventInfos = new ArrayList<>();
    private DefaultLoadingLayout loadingLayout;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        return inflater.inflate(R.layout.fragment_event, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // The overlay wraps the whole scrollable layout, so its loading and error states hide both
        // lists at once.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), mScrollableLayout);
        // resetPageNo runs before initData so a retry restarts paging from the first page instead
        // of continuing after the last page that loaded.
        loadingLayout.setErrorButtonListener(view -> {
            loadingLayout.onLoading();
            resetPageNo();
            initData();
        });


    }

    @Override
    protected void initData() {
        // Set before super.initData so any list request the base class issues from there uses a
        // page size of 5.
        resetPageSize(5);
        super.initData();
        // Nested scrolling in the ScrollableLayout is handed to the paged list, not to
        // onMarchRecyclerView.
        mScrollableLayout.getHelper().setCurrentScrollableContainer(endRecyclerView);
        getCurrentEvent();
    }

    @Override
    protected void listEmpty() {

    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        EventAdapter adapter = new EventAdapter(eventInfos);
        // Opens the notification page for the clicked item's toWhere value, read from eventInfos
        // by the adapter position.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                PageJumpUtils.jumpToNotificationPage(getContext(), eventInfos.get(position).getToWhere()));
        return adapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return endRecyclerView;
    }

    /**
     * Builds the paged request with status 2 and the page number and size that the base class
     * supplies.
     */
    @Override
    protected void reqList(final int pageNo, int pageSize) {
        new HttpRequest<BannersEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> request = new HashMap<>();
                request.put("status", 2);
                request.put("method", 0);
                request.put("purpose", 1000);
                request.put("page_no", pageNo);
                request.put("page_size", pageSize);
                request.put("hidden", false);
                return JSON.toJSONString(request);
            }

            @Override
            protected void onSuccess(BannersEntity data) {
                List<EventInfo> hotEvents = new ArrayList<>();
                // A null payload is treated as an empty page, so setReqListSuccess still runs and
                // paging state is still updated.
                for (BannerInfo bannerItem : data.getData() != null ? data.getData() : new ArrayList<BannerInfo>()) {
                    EventInfo hotEvent = new EventInfo();
                    hotEvent.setCover(bannerItem.getLogo());
                    hotEvent.setToWhere(bannerItem.getPara());
                    hotEvent.setId(bannerItem.getId());
                    // Amount is set only when a participant count exists; for example a multiple
                    // of 3 and a count of 40 give an amount of 120.
                    if ( bannerItem.getAttributes().getParticipantorNum() != null) {
                        hotEvent.setAmount( bannerItem.getAttributes().getParticipantorMultiple() * bannerItem.getAttributes().getParticipantorNum());
                    }
                    hotEvents.add(hotEvent);
                }
                // Page 1 clears old items so a refresh replaces them; an empty page, even page 1,
                // leaves the current list untouched.
                if (!hotEvents.isEmpty()) {
                    if (pageNo == 1) {
                        eventInfos.clear();
                    }
                    eventInfos.addAll(hotEvents);
                }
                // Passes only this page's items, not the accumulated list, to the base class.
                setReqListSuccess(ConvertUtils.toObject(hotEvents));
            }

        }.start(HomeService.class, "queryBanners");
    }

    public static FragmentEvent newInstance() {
        return new FragmentEvent();
    }




    /**
     * Sends no page fields, so the status-1 events arrive in a single response.
     */
    private void getCurrentEvent() {
        new HttpRequest<BannersEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> request = new HashMap<>();
                request.put("status", 1);
                request.put("method", 0);
                request.put("purpose", 1000);
                request.put("hidden", false);
                return JSON.toJSONString(request);
            }

            @Override
            protected void onSuccess(BannersEntity data) {
                // The overlay is dismissed on any success, including an empty result, which
                // returns early and leaves the previous adapter in place.
                loadingLayout.onDone();
                if (data.getData() == null || data.getData().isEmpty()) {
                    return;
                }

                // This local list shadows the field, so the click listener below indexes this
                // request's items and not the paged list.
                List<EventInfo> eventInfos = new ArrayList<>();
                for (BannerInfo bannerItem : data.getData()) {
                    EventInfo hotEvent = new EventInfo();
                    hotEvent.setCover(bannerItem.getLogo());
                    hotEvent.setToWhere(bannerItem.getPara());
                    hotEvent.setId(bannerItem.getId());
                    if ( bannerItem.getAttributes().getParticipantorNum() != null) {
                        hotEvent.setAmount( bannerItem.getAttributes().getParticipantorMultiple() * bannerItem.getAttributes().getParticipantorNum());
                    }
                    eventInfos.add(hotEvent);
                }
                // The layout manager and adapter are set again on every success, replacing
                // whatever a previous fetch installed.
                onMarchRecyclerView.setLayoutManager(UIUtils.getScrollManager(getContext()));
                mEventAdapter = new EventAdapter(eventInfos);
                mEventAdapter.setOnItemClickListener((adapter1, view, position) -> {
                    PageJumpUtils.jumpToNotificationPage(getContext(), eventInfos.get(position).getToWhere());
                });
                onMarchRecyclerView.setAdapter(mEventAdapter);
            }

            @Override
            protected void onFail(int resultCode, String msg, BaseEntity errorData) {
                super.onFail(resultCode, msg, errorData);
                // Shows the error overlay, whose retry button reruns the full initData, paged list
                // included.
                loadingLayout.onError();
            }
        }.start(HomeService.class, "queryBanners");
    }

    /**
     * Posts "queryParticipantNum" with the default request body from HttpRequest.createJson.
     */
    private void getParticipantNum() {
        new HttpRequest<ParticipantNumEntity>() {
            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(ParticipantNumEntity data) {
                super.onSuccess(data);
                if (data.getData() != null) {
                    data.getData().getBattleParticipantTimes();
                }
            }
        }.start(HomeService.class,"queryParticipantNum");
    }
}
