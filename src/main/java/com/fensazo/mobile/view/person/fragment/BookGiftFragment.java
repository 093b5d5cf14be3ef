/*
 * Shows the user's gift books in a paged RecyclerView driven by ListBaseFragment. reqList requests
 * HomeService "queryGiftBook". On success it dismisses the loading view, clears giftBookList when
 * the page is 1, appends non-empty pages and reports each page through setReqListSuccess. A
 * failure on a later page goes to the adapter's load-more footer, while a failure on page 1 shows
 * the full error view, whose button resets paging and reloads. listEmpty reveals the EmptyView,
 * and a page with items hides it again.
 */
package com.fensazo.mobile.view.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.person.adapter.BookListAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookGiftFragment extends ListBaseFragment {


    @BindView(R.id.gift_list)RecyclerView mRecyclerView;
    @BindView(R.id.gift_empty)EmptyView mEmptyView;
    @BindView(R.id.rl_content)RelativeLayout rl_content;
    
    private DefaultLoadingLayout loadingLayout;

    /**
     * Backing list for BookListAdapter, shared between initAdapter and reqList.
     */
    private List<BookInfo> giftBookList = new ArrayList<>();
    private BookListAdapter bookListAdapter;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_gift, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        // Wraps rl_content so the loading, done and error states cover the list area.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), rl_content);
        loadingLayout.setErrorButtonListener(view -> {
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        });
    }

    @Override
    protected void initData() {
        super.initData();
        
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        bookListAdapter = new BookListAdapter(giftBookList);
        return bookListAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<BookNewEntity>(){
            @Override
            public String createJson() {
                Map param = new HashMap();
                // fastjson writes these as JSON numbers, e.g. {"page_no":1,"page_size":20}.
                param.put("page_no", pageNo);
                param.put("page_size", pageSize);
                return JSON.toJSONString(param);
            }

            @Override
            protected void onSuccess(BookNewEntity data) {
                // The loading view is dismissed before the data is examined, so it also disappears
                // for an empty page.
                loadingLayout.onDone();
                List<BookInfo> list = data.getData();
                // The clear happens before the emptiness check. An empty first page, such as one
                // after a retry, therefore also empties the list.
                if (pageNo == 1) {
                    giftBookList.clear();
                }
                if (list != null && !list.isEmpty()){
                    mEmptyView.setVisibility(View.GONE);
                    // Items are appended; giftBookList is cleared above when the page
                    // number returns to 1.
                    giftBookList.addAll(list);
                }

                // Called for null and empty pages too, so the base class sees every page result.
                setReqListSuccess(ConvertUtils.toObject(list));
            }
            
            @Override
            protected void onFail(int errorCode, String message, BaseEntity data) {
                super.onFail(errorCode, message, data);
                // A later page fails in the load-more footer. On the first page the error view
                // appears; its button reloads from page 1.
                if (pageNo > 1) {
                    bookListAdapter.loadMoreFail();
                } else {
                    loadingLayout.onError();
                }
            }
        }.start(HomeService.class, "queryGiftBook");
    }

    @Override
    protected void listEmpty() {
        // The EmptyView stays visible until a later page returns items and onSuccess hides it.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public static BookGiftFragment newInstance(){
        BookGiftFragment fragment = new BookGiftFragment();
        return fragment;
    }
}
