/*
 * Fills one inflater_province_rank row per ProvinceRankEntity with name, rank, love, win, draw,
 * lose and book-count text. The row count is taken directly from the list given at construction.
 */
package com.fensazo.mobile.view.readforlove.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.readforlove.bean.ProvinceRankEntity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceRankAdapter extends BaseQuickAdapter<ProvinceRankEntity, BaseViewHolder> {

    private ArrayList<ProvinceRankEntity> arrayList;

    public ProvinceRankAdapter(@Nullable List<ProvinceRankEntity> data) {
        super(R.layout.inflater_province_rank, data);
        // Passing anything other than an ArrayList fails at this cast.
        arrayList = (ArrayList<ProvinceRankEntity>) data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceRankEntity item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_rank, item.rank);
        helper.setText(R.id.tv_love, item.love);
        helper.setText(R.id.tv_win, item.win);
        helper.setText(R.id.tv_draw, item.draw);
        helper.setText(R.id.tv_lose, item.lose);
        // The entity field is books, but the target view id is tv_book.
        helper.setText(R.id.tv_book, item.books);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
