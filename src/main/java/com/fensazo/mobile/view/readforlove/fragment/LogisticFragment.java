/*
 * Shows a logistics list inside a ListBaseFragment, where tapping any row opens
 * LogisticsDetailActivity. initView builds a LogisticAdapter over the fragment's list and sets the
 * click handler, and initAdapter passes that adapter to the base class. initData fills the list
 * with twenty entries and refreshes it. reqList adds no rows and turns load-more off, and
 * listEmpty makes the empty view visible.
 */
package com.fensazo.mobile.view.readforlove.fragment;

import android.content.Intent;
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
import com.fensazo.mobile.view.readforlove.activity.LogisticsDetailActivity;
import com.fensazo.mobile.view.readforlove.adapter.LogisticAdapter;
import com.fensazo.mobile.view.readforlove.bean.LogisticEntity;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;

public class LogisticFragment extends ListBaseFragment {
    @BindView(R.id.rlv_logistics)
    RecyclerView mRecyclerView;
    @BindView(R.id.city_logistics_empty)
    EmptyView mEmptyView;
    private LogisticAdapter adapter;
    private ArrayList<LogisticEntity> arrayList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();

        adapter = new LogisticAdapter(arrayList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not passed on, so every row opens the same detail screen
                // with no extras.
                startActivity(new Intent(getActivity(), LogisticsDetailActivity.class));
            }
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return adapter;
    }

    @Override
    protected void initData() {
        super.initData();

        // Entry i gets publisher 第i个出版商, school 第i个学校 and book count i000本; for example, i = 4
        // gives 4000本. Earlier rows are kept, because the list is never cleared.
        for (int i = 0; i < 20; i++) {
            LogisticEntity entity = new LogisticEntity();
            entity.publisher = "第" + i + "个出版商";
            entity.school = "第" + i + "个学校";
            entity.book = i + "000本";
            arrayList.add(entity);
        }
        // The list was changed directly rather than through the adapter, so notifyDataSetChanged
        // is needed for the new rows to appear. Load-more is then switched back on.
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
    }

    @Override
    protected void reqList(int page, int pageSize) {
        LogUtil.printD("reqList");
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
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logistic, container, false);
    }
}
