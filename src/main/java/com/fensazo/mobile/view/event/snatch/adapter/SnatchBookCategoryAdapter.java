/*
 * Renders category cells from a CategoryInfo list and highlights at most one of them. convert
 * compares each holder's adapter position with selectIndex, so the highlight follows a position,
 * not a category object, and changing it goes through setSelectIndex, which redraws every cell.
 */
package com.fensazo.mobile.view.event.snatch.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.snatch.CategoryInfo;

import java.util.List;

/**
 * 选书页的分类格子。选中的一格高亮，默认第一格（页面加载后自动选中第一个分类）。
 */
public class SnatchBookCategoryAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {

    /**
     * Held as a position, so if the list is reordered the highlight stays on the same index; an
     * index past the end highlights nothing.
     */
    private int selectIndex = 0;

    public SnatchBookCategoryAdapter(List<CategoryInfo> data) {
        super(R.layout.item_snatch_book_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryInfo item) {
        // The selected cell gets the checked state and theme_color text, every other cell
        // txt_middle_grey; e.g. with selectIndex 2 only the third cell is highlighted.
        boolean selected = helper.getAdapterPosition() == selectIndex;
        helper.setText(R.id.tv_category, item.getName())
                .setChecked(R.id.tv_category, selected)
                .setTextColor(R.id.tv_category, mContext.getResources().getColor(selected ? R.color.theme_color : R.color.txt_middle_grey));
    }

    /**
     * 重绘所有格子，原来选中的一格也会取消高亮。
     */
    public void setSelectIndex(int selectIndex) {
        // Assigned before the redraw so every convert call during it reads the new index.
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }
}
