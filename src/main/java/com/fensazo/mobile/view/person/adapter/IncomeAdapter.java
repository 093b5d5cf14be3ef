/*
 * Backs a list of IncomeInfo entries, inflating the item_income layout for each row through
 * BaseQuickAdapter; the data list may be null, as the constructor's annotation allows.
 */
package com.fensazo.mobile.view.person.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.person.entity.IncomeInfo;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeInfo, BaseViewHolder> {

    public IncomeAdapter(@Nullable List<IncomeInfo> data) {
        super(R.layout.item_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeInfo item) {

    }
}
