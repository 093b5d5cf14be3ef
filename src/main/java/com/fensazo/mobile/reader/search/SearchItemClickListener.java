/*
 * Receives a search hit passed through PositionManager.setPositionChange.
 */
package com.fensazo.mobile.reader.search;

import com.fensazo.mobile.reader.widget.searchbox.PositionInfo;

public interface SearchItemClickListener {
    /**
     * 位置切换
     */
    void onItemClick(PositionInfo positionInfo);
}
