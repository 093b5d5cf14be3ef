/*
 * Shows a paged list of rentable books on top of a list base class. The base class calls
 * getRecyclerView and initAdapter to set up the list, calls reqList for each page, and calls
 * listEmpty when nothing is found. reqList posts page_no and page_size to the "getRentMarketBook"
 * call of UserService. It refills rentablBooks, the list the adapter was built with, and then
 * hands the page to setReqListSuccess. The empty view is shown by listEmpty and hidden again once
 * a page brings books. The static start helper opens RentBegMarketActivity, not this fragment.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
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
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.person.adapter.RentMarketBookAdapter;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 租借市场
 */
public class RentBegMarketFragment extends ListBaseFragment {

    @BindView(R.id.clv_content)
    RecyclerView       clv_content;
    @BindView(R.id.empty)
    EmptyView          empty;

    private RentMarketBookAdapter bookAdapter;

    /**
     * Backing list given to the adapter in initAdapter and refilled by reqList: page 1 replaces
     * its contents and later pages append to it.
     */
    private List<BookInfo> rentablBooks = new ArrayList<>();


    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        bookAdapter = new RentMarketBookAdapter(rentablBooks);
        return bookAdapter;
    }

    /**
     * The arguments bundle is empty because the fragment reads no extras.
     */
    public static RentBegMarketFragment newInstance() {
        RentBegMarketFragment fragment = new RentBegMarketFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void reqList(final int pageNo, final int pageSize) {
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("page_no", String.valueOf(pageNo));
                map.put("page_size", String.valueOf(pageSize));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity entity) {
                super.onSuccess(entity);
                List<BookInfo> rendtableModels = entity.getData();
                // Page 1 is a fresh load or a refresh, so the old rows are dropped before the new
                // ones are added; any other page only appends.
                if (pageNo == 1) {
                    rentablBooks.clear();
                }
                // A null or empty page leaves the list unchanged and does not touch the empty
                // view, so its current state stays.
                if (rendtableModels != null && !rendtableModels.isEmpty()) {
                    rentablBooks.addAll(rendtableModels);
                    empty.setVisibility(View.GONE);
                }
                // The raw page, which may be null, is passed on after the list has been updated.
                setReqListSuccess(ConvertUtils.toObject(rendtableModels));
            }
        }.start(UserService.class, "getRentMarketBook");
    }

    @Override
    protected void listEmpty() {
        UIUtils.showViews(empty);
    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rent_beg_market, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RentBegMarketActivity.class);
        context.startActivity(starter);
    }

}
