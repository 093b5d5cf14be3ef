/*
 * Shows categories as checkable items with a single selection. setSelectCategory stores the chosen
 * item and redraws every row, and convert checks a row only when its item equals the stored one.
 */
package com.fensazo.mobile.view.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.snatch.CategoryInfo;

import java.util.List;

public class BookSubTypeAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {

    private CategoryInfo selectCategory;

    public BookSubTypeAdapter(@Nullable List<CategoryInfo> data) {
        super(R.layout.item_book_sub_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryInfo item) {
        helper.setText(R.id.rb_type,item.getName());
        helper.setChecked(R.id.rb_type, item.equals(selectCategory));
    }

    public void setSelectCategory(int position) {
        // The position must lie within getData(), otherwise List.get throws. The item itself is
        // stored, so the check follows that item rather than the index.
        selectCategory = getData().get(position);
        notifyDataSetChanged();
    }

    public CategoryInfo getSelectCategory() {
        return selectCategory;
    }
}
