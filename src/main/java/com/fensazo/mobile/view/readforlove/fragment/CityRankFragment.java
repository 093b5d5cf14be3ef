/*
 * Shows a city ranking list inside a ListBaseFragment. initView builds a CityRankAdapter over the
 * fragment's own list, and initAdapter hands that adapter to the base class. initData fills the
 * list with twenty entries and refreshes the adapter. Page requests through reqList add no rows
 * and turn load-more off, and listEmpty makes the empty view visible.
 */
package com.fensazo.mobile.view.readforlove.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.utool.LogUtil;
import com.fensazo.mobile.view.readforlove.adapter.CityRankAdapter;
import com.fensazo.mobile.view.readforlove.bean.CityRankEntity;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;

public class CityRankFragment extends ListBaseFragment {

    @BindView(R.id.rlv_city_rank)
    RecyclerView mRecyclerView;
    @BindView(R.id.city_rank_empty)
    EmptyView mEmptyView;
    private CityRankAdapter adapter;
    private ArrayList<CityRankEntity> arrayList = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_city_rank, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        // The adapter is given this fragment's list, which initData later fills in place.
        // initAdapter returns this field, so it relies on initView having run first.
        adapter = new CityRankAdapter(arrayList);
    }

    @Override
    protected void reqList(int page, int pageSize) {
        LogUtil.printD("reqList");
        // Ends the pending load-more state, then turns load-more off so no further pages are asked
        // for.
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(false);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void listEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return adapter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Entry i gets rank 第i名 and love i000颗; for example, i = 7 gives 第7名 and 7000颗. The list
        // is not cleared first, so a second call appends twenty more rows.
        for (int i = 0; i < 20; i++) {
            CityRankEntity entity = new CityRankEntity();
            entity.name = "第" + i + "个市";
            entity.rank = "第" + i + "名";
            entity.love = i + "000颗";
            arrayList.add(entity);
        }
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
    }
}
