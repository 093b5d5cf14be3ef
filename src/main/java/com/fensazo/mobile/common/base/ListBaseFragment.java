package com.fensazo.mobile.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.widget.LoadMoreFooterView;
import com.scrollablelayout.ScrollableHelper;

import java.util.List;

/**
 * ListBaseFragment
 * 集成RecyclerView，分页加载（与 ListBaseActivity 相同）；放在 ScrollableLayout 中时列表即其滚动视图
 */
public abstract class ListBaseFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {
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
        baseQuickAdapter.setOnLoadMoreListener(() -> reqList(pageNo, PAGE_SIZE), getRecyclerView());

        reqList(pageNo, PAGE_SIZE);
    }

    @Override
    public View getScrollableView() {
        return getRecyclerView();
    }

    protected void setReqListSuccess(List<Object> list) {
        // 第一页为空时显示空页面
        if (pageNo == 1) {
            if (null == list || list.isEmpty()) {
                listEmpty();
            }
        }
        baseQuickAdapter.loadMoreComplete();
        // 不满一页时不再加载更多
        baseQuickAdapter.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
        pageNo++;
        baseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * 重新加载前调用，从第一页开始
     */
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
