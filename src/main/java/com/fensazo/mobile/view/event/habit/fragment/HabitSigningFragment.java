/*
 * Shows two lists of habit matches: a single unpaged list from "querySigningList" in clv_signing,
 * and a paged list from "queryOldList" in clv_other with load-more. initView builds both adapters,
 * and initData then fires both requests; the success callbacks call methods on the adapters, so
 * initAdapter must have run before any response arrives. The paged list keeps its own pageNo and
 * pageSize here. refresh sets pageNo back to 1 and reissues both requests. ll_header is moved into
 * clv_other's adapter as a header, so it scrolls with that list, which is also the view given to
 * ScrollableHelper.
 */
package com.fensazo.mobile.view.event.habit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HabitService;
import com.fensazo.mobile.http.entity.habit.HabitMatchInfo;
import com.fensazo.mobile.http.entity.habit.HabitMyListEntity;
import com.fensazo.mobile.view.event.habit.adapter.HabitJoinedAdapter;
import com.fensazo.mobile.view.event.habit.convert.HabitConvert;
import com.fensazo.mobile.view.event.habit.entity.HabitMatchItem;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未开始
 */

public class HabitSigningFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.clv_other)
    RecyclerView clv_other;
    @BindView(R.id.clv_signing)
    RecyclerView clv_signing;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;

    private HabitJoinedAdapter otherMatchAdapter;
    /**
     * Both adapters are HabitJoinedAdapter built with true as the third argument.
     */
    private HabitJoinedAdapter signingAdapter;

    /**
     * 过期赛事
     */
    private List<HabitMatchItem> otherMatchItems = new ArrayList<>();
    /**
     * 正在报名
     */
    private List<HabitMatchItem> signingMatchItems = new ArrayList<>();

    /**
     * 过期的页码
     */
    private int pageNo = 1;
    /**
     * Sent with each paged request and also the threshold that decides whether load-more stays
     * enabled.
     */
    private int pageSize = 10;


    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_habit_signing, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        initAdapter();

    }

    @Override
    protected void initData() {
        // The two requests are independent and may complete in either order.
        getSigningData();
        reqOutDateList();
    }

    public static HabitSigningFragment newInstance() {
        HabitSigningFragment fragment = new HabitSigningFragment();
        return fragment;
    }

    private void getSigningData() {
        new HttpRequest<HabitMyListEntity>() {

            @Override
            public String createJson() {
                // The empty map serializes to "{}", so this list is requested without paging
                // fields.
                Map<String, Object> map = new HashMap<>();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(HabitMyListEntity habitMyListEntity) {
                super.onSuccess(habitMyListEntity);
                // Cleared on every success, so each response replaces the whole signing list.
                signingMatchItems.clear();

                List<HabitMatchItem> tmp = new ArrayList<>();
                if (habitMyListEntity.getData() != null && !habitMyListEntity.getData().isEmpty()) {
                    for (HabitMatchInfo habitMatchInfo : habitMyListEntity.getData()) {
                        tmp.add(HabitConvert.convert(habitMatchInfo));
                    }
                }
                if (!tmp.isEmpty()) {
                    signingMatchItems.addAll(tmp);
                }
                signingAdapter.notifyDataSetChanged();
            }
        }.start(HabitService.class, "querySigningList");
    }

    private void reqOutDateList() {
        new HttpRequest<HabitMyListEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Sends the current pageNo, which onSuccess advances only after a non-empty page.
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(HabitMyListEntity habitMyListEntity) {
                super.onSuccess(habitMyListEntity);
                List<HabitMatchItem> tmp = new ArrayList<>();
                if (habitMyListEntity.getData() != null && !habitMyListEntity.getData().isEmpty()) {
                    for (HabitMatchInfo habitMatchInfo : habitMyListEntity.getData()) {
                        tmp.add(HabitConvert.convert(habitMatchInfo));
                    }
                }
                // Page 1 clears the old list even when the response is empty, so a refresh with no
                // results leaves the list empty.
                if (pageNo == 1) {
                    otherMatchItems.clear();
                }
                // pageNo advances only on a non-empty page: a first load of 10 items moves it to
                // 2, while an empty page leaves it unchanged, so the next request asks for the
                // same page.
                if (!tmp.isEmpty()) {
                    otherMatchItems.addAll(tmp);
                    pageNo++;
                }
                // Ends the loading state so the adapter can trigger another load-more.
                otherMatchAdapter.loadMoreComplete();
                // Load-more stays on only for a full page: 10 items with pageSize 10 enables it, 7
                // items or null data disables it.
                otherMatchAdapter.setEnableLoadMore(habitMyListEntity.getData() != null
                        && habitMyListEntity.getData().size() >= pageSize);
                otherMatchAdapter.notifyDataSetChanged();
            }
        }.start(HabitService.class, "queryOldList");
    }

    private void initAdapter() {

        //初始化其他报名的赛事
        otherMatchAdapter = new HabitJoinedAdapter(getActivity(), otherMatchItems, true);
        // Inflated with a null parent, so any layout params on the XML root are ignored.
        View footView =  LayoutInflater.from(getContext()).inflate(R.layout.footer_white_view, null);
        otherMatchAdapter.addFooterView(footView);
        clv_other.setAdapter(otherMatchAdapter);
        // Reaching the end of clv_other calls reqOutDateList, which requests the current pageNo.
        otherMatchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                reqOutDateList();
            }
        }, clv_other);
        // A view can have only one parent, so ll_header must leave ll_root before addHeaderView;
        // adding it while still attached would throw.
        ll_root.removeView(ll_header);
        otherMatchAdapter.addHeaderView(ll_header);

        //初始化可参与的习惯
        signingAdapter = new HabitJoinedAdapter(getActivity(), signingMatchItems, true);
        clv_signing.setAdapter(signingAdapter);
    }

    public void refresh() {
        // Reset before the requests so the paged request asks for page 1 and its success clears
        // the old items.
        pageNo = 1;
        getSigningData();
        reqOutDateList();
    }

    @Override
    public View getScrollableView() {
        return clv_other;
    }
}
