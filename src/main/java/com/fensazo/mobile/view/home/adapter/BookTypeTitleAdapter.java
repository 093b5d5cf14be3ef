/*
 * Inflates item_book_type_title rows for BaseEntity items. Because convert binds nothing, every
 * row shows the layout exactly as inflated.
 */
package com.fensazo.mobile.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class BookTypeTitleAdapter extends BaseQuickAdapter<BaseEntity, BaseViewHolder> {

    public BookTypeTitleAdapter(List<BaseEntity> data) {
        super(R.layout.item_book_type_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {

    }
}
