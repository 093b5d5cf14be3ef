package com.fensazo.mobile.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部“加载更多”。
 * The app's load-more row for BaseQuickAdapter.setLoadMoreView: LoadMoreView's row (spinner and
 * text) showing loading, and a failure a tap retries.
 */
public class LoadMoreFooterView extends LoadMoreView {
}
