/*
 * Shows each LogisticEntity as an inflater_logistic row with publisher, school and book text. The
 * count comes from the same list that is handed to the library base class.
 */
package com.fensazo.mobile.view.readforlove.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.readforlove.bean.LogisticEntity;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class LogisticAdapter extends BaseQuickAdapter<LogisticEntity, BaseViewHolder> {

    private ArrayList<LogisticEntity> arrayList;

    public LogisticAdapter(@Nullable List<LogisticEntity> data) {
        super(R.layout.inflater_logistic, data);
        // The caller must pass a non-null ArrayList: the cast rejects other List types, and
        // getItemCount reads its size.
        arrayList = (ArrayList<LogisticEntity>) data;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticEntity item) {
        helper.setText(R.id.tv_publisher, item.publisher);
        helper.setText(R.id.tv_school, item.school);
        helper.setText(R.id.tv_book, item.book);
    }
}
