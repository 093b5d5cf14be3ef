/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's
 * com.chad.library.adapter.base.entity.MultiItemEntity: an item that says which kind of row shows
 * it. BaseMultiItemQuickAdapter picks the row layout registered for that type with addItemType.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
