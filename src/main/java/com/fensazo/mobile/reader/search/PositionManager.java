/*
 * Relays a chosen search hit to a single registered listener. setPositionChangeListener stores the
 * listener and replaces any earlier one, and setPositionChange forwards the PositionInfo to it;
 * the manager is shared through a lazily created instance.
 */
package com.fensazo.mobile.reader.search;

import com.fensazo.mobile.reader.widget.searchbox.PositionInfo;

/**
 * 寻址管理器
 */
public class PositionManager {

    private static PositionManager instance;
    private SearchItemClickListener mSearchItemClickListener;

    public static PositionManager getInstance() {
        if (instance == null) {
            instance = new PositionManager();
        }
        return instance;
    }

    /**
     * 设置位置切换监听
     */
    public void  setPositionChangeListener(SearchItemClickListener searchItemClickListener) {
        mSearchItemClickListener = searchItemClickListener;
    }

    /**
     * 设置位置切换
     */
    public void setPositionChange(PositionInfo positionInfo) {
        // With no listener set, the position is dropped.
        if (mSearchItemClickListener != null) {
            mSearchItemClickListener.onItemClick(positionInfo);
        }
    }
}
