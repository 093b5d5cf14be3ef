/*
 * Shows one user's recommendations as a paged list in a RecyclerView, loaded from HomeService's
 * "recommendList" request. newInstance puts the user id in the arguments, onCreate reads it back,
 * and initData builds the adapter and asks for the first page. After that, the adapter's load-more
 * callback asks for each further page. The fields pageNum and recommendInfos carry the paging
 * state from one response to the next: page 1 replaces the list, and pageNum moves on only when a
 * page had items. getScrollableView hands the same RecyclerView to the scrollable container.
 */
package com.fensazo.mobile.view.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.RecommendListEntity;
import com.fensazo.mobile.view.home.adapter.BookRecAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonRecFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer{

    /**
     * Key under which newInstance stores the user id and onCreate reads it back.
     */
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    @BindView(R.id.clv_content)
    RecyclerView clv_content;

    private BookRecAdapter bookRecAdapter;

    /**
     * The same list object is passed to the adapter in initList, and onSuccess clears and appends
     * to it in place before notifying the adapter.
     */
    private List<RecommendListEntity.RecommendInfo> recommendInfos = new ArrayList<>();
    private String userId;

    @BindView(R.id.empty_view)
    EmptyView empty_view;

    /**
     * Next page to request, starting at 1. It is only incremented after a page that returned
     * items, so an empty or failed response leaves the next request on the same page.
     */
    private int pageNum = 1;
    /**
     * Sent as page_size, and also the cut-off for further loading: a page with fewer than 20 items
     * turns load-more off.
     */
    private static final int PAGE_SIZE = 20;

    public static PersonRecFragment newInstance (String userId){
        PersonRecFragment fragment = new PersonRecFragment();

        Bundle args = new  Bundle();
        args.putString(EXTRA_USER_ID, userId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, userId stays null and is put into the request map as null.
        if (getArguments() != null) {
            userId = getArguments().getString(EXTRA_USER_ID);
        }
    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_person_rec, container,false);
    }

    @Override
    protected void initData() {
        // The adapter has to exist before the first response arrives, because onSuccess calls
        // bookRecAdapter directly.
        initList();
        getRecommendList();
    }

    private void initList() {
        clv_content.setLayoutManager(new LinearLayoutManager(getContext()));

        bookRecAdapter = new BookRecAdapter(getActivity(), recommendInfos, BookRecAdapter.TYPE_PERSON_LIST);
        // The footer is added once and stays. setHeaderFooterEmpty(true, true) keeps header and
        // footer visible even while the list has no items.
        View mLoadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.footer_white_view, null);
        bookRecAdapter.addFooterView(mLoadMoreView);
        bookRecAdapter.setHeaderFooterEmpty(true, true);

        clv_content.setAdapter(bookRecAdapter);

        // Each load-more request calls getRecommendList, which sends whatever pageNum holds at
        // that moment.
        bookRecAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getRecommendList();
            }
        }, clv_content);
    }

    @Override
    public View getScrollableView() {
        return clv_content;
    }


    /**
     * createJson reads userId, PAGE_SIZE and pageNum when it builds the body, so the page sent is
     * the current value of pageNum.
     */
    private void getRecommendList(){
        HttpRequest<RecommendListEntity> request = new HttpRequest<RecommendListEntity>(){
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", userId);
                map.put("page_size", PAGE_SIZE);
                map.put("page_no", pageNum);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(RecommendListEntity entity) {
                // Only the first page drops the existing items. Later pages are appended to what
                // is already shown.
                if(pageNum == 1){
                    recommendInfos.clear();
                }
                // Ends the footer's loading state, then decides whether more pages may load. For
                // example, 20 items keeps load-more on, while 13 turns it off.
                bookRecAdapter.loadMoreComplete();
                bookRecAdapter.setEnableLoadMore(entity.getData().size() >= PAGE_SIZE);
                recommendInfos.addAll(entity.getData());
                // Trace: page 1 returns 20 items and pageNum becomes 2; page 2 returns 0 items, so
                // pageNum stays 2 and load-more is off.
                if (entity.getData().size() > 0) {
                    pageNum++;
                }
                bookRecAdapter.notifyDataSetChanged();

                // Checks the accumulated list, not this page alone, so an empty later page does
                // not show the empty view.
                if (recommendInfos.size() == 0){
                    empty_view.setVisibility(View.VISIBLE);
                }else
                    empty_view.setVisibility(View.GONE);
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                // The footer offers the same page again.
                bookRecAdapter.loadMoreFail();
            }
        };
        request.start(HomeService.class,"recommendList");
    }


}
