/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's
 * com.chad.library.adapter.base.BaseMultiItemQuickAdapter: a BaseQuickAdapter whose rows have more
 * than one layout. Each item's getItemType() is its row's view type, and the layout for each type
 * is registered with addItemType; convert sees every row and tells them apart by the item's type.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int getDefItemViewType(int index) {
        return getItem(index).getItemType();
    }

    @Override
    int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
