/*
 * Activity base that drives paged list loading: initData installs the subclass's adapter with a
 * load-more footer, then requests the first page, and each load-more event requests the current
 * pageNo through reqList. Subclasses report each page via setReqListSuccess, which advances the
 * counter.
 */
package com.fensazo.mobile.common.base;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.widget.LoadMoreFooterView;

import java.util.List;

/**
 * ListBaseActivity
 * 集成RecyclerView
 */
public abstract class ListBaseActivity extends BaseActivity {
    private int PAGE_SIZE = 20;// 分页条数
    private int pageNo = 1;// 当前页数
    protected BaseQuickAdapter baseQuickAdapter;

    protected abstract RecyclerView getRecyclerView();

    protected abstract BaseQuickAdapter initAdapter();

    protected abstract void reqList(int pageNo, int pageSize);

    protected abstract void listEmpty();

    @Override
    protected void initData() {
        baseQuickAdapter = initAdapter();
        // 设置适配器
        getRecyclerView().setAdapter(baseQuickAdapter);
        baseQuickAdapter.setEnableLoadMore(true);
        baseQuickAdapter.setLoadMoreView(new LoadMoreFooterView());
        baseQuickAdapter.setOnLoadMoreListener(() -> reqList(pageNo, PAGE_SIZE),getRecyclerView());

        reqList(pageNo, PAGE_SIZE);
    }

    /**
     * The list is only checked for emptiness and size here; putting its items into the adapter is
     * left to the caller.
     */
    protected void setReqListSuccess(List<Object> list) {
        if (pageNo == 1) {
            if (null == list || list.isEmpty()) {//第一页为空
                listEmpty();
            }
        }
        baseQuickAdapter.loadMoreComplete();
        // Load-more stays on only after a full page: with PAGE_SIZE 20, a page of 20 keeps it on,
        // while 19 items or null turn it off.
        baseQuickAdapter.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
        // pageNo advances even after an empty page; resetPageNo returns it to the first page.
        pageNo++;
        baseQuickAdapter.notifyDataSetChanged();
    }

    protected void resetPageNo() {
        pageNo = 1;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    public void resetPageSize(int size) {
        this.PAGE_SIZE = size;
    }
}
