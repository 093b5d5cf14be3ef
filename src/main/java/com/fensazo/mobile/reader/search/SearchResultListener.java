/*
 * Receives BookContentHunter's hit list on the main thread; the list is empty when there are no
 * hits or the search fails.
 */
package com.fensazo.mobile.reader.search;

import com.fensazo.mobile.reader.widget.searchbox.PositionInfo;

import java.util.List;

public interface SearchResultListener {
    /**
     * 搜索结果回调
     */
    void onResult(List<PositionInfo> positionInfoList);
}
