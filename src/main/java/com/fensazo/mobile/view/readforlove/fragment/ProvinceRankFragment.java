/*
 * Shows a province ranking list inside a ListBaseFragment and opens a ProvinceRankDetailDialog
 * when a row is tapped. initView builds a ProvinceRankAdapter over the fragment's list and sets
 * the click handler, initAdapter returns that adapter to the base class, and initData fills twenty
 * rows. A second list field is reused as the dialog's data: each tap clears it and refills it with
 * ten entries before a new dialog is built. reqList adds no rows and turns load-more off.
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
import com.fensazo.mobile.view.readforlove.adapter.ProvinceRankAdapter;
import com.fensazo.mobile.view.readforlove.bean.ProvinceRankEntity;
import com.fensazo.mobile.view.readforlove.bean.ProvinceRankPopEntity;
import com.fensazo.mobile.view.readforlove.dialog.ProvinceRankDetailDialog;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;

public class ProvinceRankFragment extends ListBaseFragment {
    @BindView(R.id.rlv_province_rank)
    RecyclerView mRecyclerView;
    @BindView(R.id.province_rank_empty)
    EmptyView mEmptyView;
    private ProvinceRankAdapter adapter;
    private ArrayList<ProvinceRankEntity> arrayList = new ArrayList<>();
    /**
     * This list is shared across taps and handed to every detail dialog; each click refills it
     * rather than creating a new list.
     */
    private ArrayList<ProvinceRankPopEntity> data = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_province_rank, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        adapter = new ProvinceRankAdapter(arrayList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing first keeps the dialog at ten rows. Without it, each tap would add ten
                // more, so the second tap would show 20.
                data.clear();
                for (int i = 0; i < 10; i++) {
                    ProvinceRankPopEntity entity = new ProvinceRankPopEntity();
                    entity.scene = "场次" + i;
                    entity.confrontation = "对战方" + i;
                    entity.date = "日期" + i;
                    entity.love = "爱心" + i;
                    entity.result = "结果" + i;
                    data.add(entity);
                }
                ProvinceRankDetailDialog.Builder popup = new ProvinceRankDetailDialog.Builder(getActivity())
                        .setData(data);
                // A new dialog is built and shown on every tap; the tapped position does not
                // affect its contents.
                popup.create().show();
            }
        });
    }

    @Override
    protected void reqList(int page, int pageSize) {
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
        LogUtil.printD("reqList");
        // Entry i gets text like this example for i = 2: rank 第2名, love 2000颗, win 20胜, draw 20平,
        // lose 20负, books 2本.
        for (int i = 0; i < 20; i++) {
            ProvinceRankEntity entity = new ProvinceRankEntity();
            entity.name = "第" + i + "个省";
            entity.rank = "第" + i + "名";
            entity.love = i + "000颗";
            entity.win = i + "0胜";
            entity.draw = i + "0平";
            entity.lose = i + "0负";
            entity.books = i + "本";
            arrayList.add(entity);
        }
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
    }
}
