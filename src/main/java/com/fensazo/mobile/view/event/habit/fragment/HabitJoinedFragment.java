/*
 * Shows the paged list of habit matches the user has joined, built on ListBaseFragment, which
 * drives paging through getRecyclerView, initAdapter, reqList and listEmpty. reqList posts page_no
 * and page_size to HabitService "queryMyList" and converts each returned HabitMatchInfo into a
 * HabitMatchItem. A non-empty page is added to habitMatchItems, the list handed to the adapter,
 * and the page is then passed to the base class. refresh resets the base page number and requests
 * that page again.
 */
package com.fensazo.mobile.view.event.habit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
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
 * 习惯-已参与
 */

public class HabitJoinedFragment extends ListBaseFragment {

    @BindView(R.id.clv_content)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * Created in initAdapter over habitMatchItems, so rows come from the list that reqList fills.
     */
    private HabitJoinedAdapter joinedAdapter;

    /**
     * 已参与的赛事列表
     */
    private List<HabitMatchItem> habitMatchItems = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_habit_joined, container, false);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Takes no arguments and sets none, so every instance starts the same.
     */
    public static HabitJoinedFragment newInstance() {
        HabitJoinedFragment fragment = new HabitJoinedFragment();
        return fragment;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(final int pageNo, final int pageSize) {
        new HttpRequest<HabitMyListEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(HabitMyListEntity habitMyListEntity) {
                super.onSuccess(habitMyListEntity);
                List<HabitMatchItem> tmp = new ArrayList<>();
                // Null or empty data leaves tmp empty, so no conversion is attempted.
                if (habitMyListEntity.getData() != null && !habitMyListEntity.getData().isEmpty()) {
                    for (HabitMatchInfo habitMatchInfo : habitMyListEntity.getData()) {
                        tmp.add(HabitConvert.convert(habitMatchInfo));
                    }
                }
                // An empty result leaves habitMatchItems as it was, even for page 1, and does not
                // hide the empty view.
                if (!tmp.isEmpty()) {
                    // Page 1 replaces the old items and later pages append, e.g. page 2 with size
                    // 10 adds items 11 to 20 after the first ten.
                    if (pageNo == 1) {
                        habitMatchItems.clear();
                    }
                    habitMatchItems.addAll(tmp);
                    empty.setVisibility(View.GONE);
                }
                // The base class receives every page, empty or not, as the converted list, so it
                // can decide on paging and on calling listEmpty.
                setReqListSuccess(ConvertUtils.toObject(tmp));
            }
        }.start(HabitService.class, "queryMyList");
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        joinedAdapter = new HabitJoinedAdapter(getActivity(), habitMatchItems, false);
        // Inflated with a null parent, so any layout params on the XML root are ignored; it is
        // added as the adapter's footer.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_white_view, null);
        joinedAdapter.addFooterView(headerView);
        return joinedAdapter;
    }

    public void refresh() {
        // The page number must be reset before getPageNo is read, or refresh would request the
        // next page instead of the first.
        resetPageNo();
        reqList(getPageNo(), getPageSize());
    }

    @Override
    protected void listEmpty() {
        empty.setVisibility(View.VISIBLE);
    }
}
