/*
 * Lists the books of one category in a paged RecyclerView, with pull-to-refresh, load-more and a
 * fee filter. The category code arrives in the fragment arguments set by newInstance. Every load
 * goes through getTypeBookList, which posts the category, page, page size and fee type to
 * queryBookByType. pageNo is shared state: refresh and filter changes reset it to 1, and each
 * successful load appends its results and advances it. A page-1 result clears the list before
 * appending.
 */
package com.fensazo.mobile.view.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.view.home.adapter.BookCommonListAdapter;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.LoadMoreFooterView;
import com.fensazo.mobile.widget.PtrHeaderView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCommonFragment extends BaseFragment {

    public static final String ARGS_CODE = "ARGS_CODE";
    /**
     * The page size is sent with each request and is also the threshold for deciding whether more
     * pages may follow.
     */
    private static final int pageSize = 20;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.pfl_refresh)
    PtrFrameLayout pfl_refresh;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    private DefaultLoadingLayout loadingLayout;

    private String code;
    /**
     * This is the next page to request. It starts at 1 and advances only after a successful
     * response.
     */
    private int pageNo = 1;

    private BookCommonListAdapter bookAdapter;
    private List<BookInfo> newBookList = new ArrayList<>();
    private LoadingDialog loadingDialog;

    public static BookCommonFragment newInstance(String categoryCode) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_CODE, categoryCode);
        BookCommonFragment fragment = new BookCommonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null unless arguments were set, as newInstance does, so a fragment
        // built any other way throws here.
        code = getArguments().getString(ARGS_CODE);
    }


    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_common, container, false);
        return view;
    }

    @Override
    protected void initData() {
        // The dialog must exist before getTypeBookList, which shows it at once.
        loadingDialog = new LoadingDialog(getActivity());
        getTypeBookList();
        setBookList();
        loadingLayout.onLoading();
    }

    private int selectFeeTypeId = R.id.rb_fee_all;
    /**
     * feeType stays null until a filter is chosen. Gson omits null map values by default, so the
     * first request carries no fee_type, while choosing "all" sends an empty string.
     */
    private String feeType;//免费(收费)类型 空-不限  1000-免费 2000-收费
    public int getSelectFeeTypeId() {
        return selectFeeTypeId;
    }

    public void setSelectFeeTypeId(int selectFeeTypeId) {
        this.selectFeeTypeId = selectFeeTypeId;
        // Radio ids map to server codes: all → "", paid → "2000", free → "1000". An unknown id
        // leaves feeType unchanged but still reloads from page 1.
        switch (selectFeeTypeId) {
            case R.id.rb_fee_all:
                feeType = "";//空-不限  1000-免费 2000-收费
                break;
            case R.id.rb_fee_cost:
                feeType = "2000";
                break;
            case R.id.rb_fee_free:
                feeType = "1000";
                break;
            default:
                break;
        }
        // Resetting to page 1 makes the response replace the list rather than append filtered
        // results to the old ones.
        this.pageNo = 1;
        getTypeBookList();
    }

    /*初始化配置 RecyclerView*/
    private void setBookList() {
        bookAdapter = new BookCommonListAdapter(newBookList);
        clv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        clv_content.setAdapter(bookAdapter);
        //开启自动加载功能
        bookAdapter.setLoadMoreView(new LoadMoreFooterView());
        bookAdapter.setEnableLoadMore(true);
        // Load-more requests pageNo as the last success already advanced it, so nothing is
        // incremented here.
        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTypeBookList();
            }
        }, clv_content);

        final PtrHeaderView header = new PtrHeaderView(getContext());
        pfl_refresh.setHeaderView(header);
        pfl_refresh.addPtrUIHandler(header);
        pfl_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarting at page 1 makes the success handler clear the list and end the
                // refresh animation.
                pageNo = 1;
                getTypeBookList();
            }
        });

        this.loadingLayout = SmartLoadingLayout.createDefaultLayout(getActivity(), clv_content);
        // The error button reruns initData, which builds a new dialog, adapter and loading layout
        // and re-fetches the current pageNo.
        loadingLayout.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    /***按分类获取书籍列表*/
    private void getTypeBookList() {
        loadingDialog.show();
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map<String,String> data = new HashMap<String, String>();
                // String.valueOf turns a null code into the text "null".
                data.put("category_code", String.valueOf(code));
                data.put("page_no", String.valueOf(pageNo));
                data.put("page_size", String.valueOf(pageSize));
                data.put("fee_type", feeType);
                return new Gson().toJson(data);
            }

            @Override
            protected void onSuccess(BookNewEntity t) {
                super.onSuccess(t);
                loadingLayout.onDone();
                // A page-1 result replaces the content and stops the refresh indicator; later
                // pages append.
                if(pageNo==1) {
                    newBookList.clear();
                    pfl_refresh.refreshComplete();
                }
                bookAdapter.loadMoreComplete();
                // Load-more stays on only after a full page: with pageSize 20, a reply of 20 items
                // keeps it on and a reply of 7 turns it off.
                bookAdapter.setEnableLoadMore(t.getData().size() >= pageSize);
                newBookList.addAll(t.getData());
                // After page 1 loads, pageNo becomes 2, so the next load-more asks for the
                // following page.
                pageNo++;
                bookAdapter.notifyDataSetChanged();
                loadingDialog.dismiss();
                // The empty view depends on the whole merged list, not on the last page alone.
                if(newBookList.size()==0)
                    empty_view.setVisibility(View.VISIBLE);
                else
                    empty_view.setVisibility(View.INVISIBLE);
            }

            @Override
            protected void onFail(int code, String message, BaseEntity t) {
                super.onFail(code, message, t);
                // A failure leaves pageNo and the list unchanged, so the next load-more retries
                // the same page.
                loadingLayout.onError();
                pfl_refresh.refreshComplete();
                bookAdapter.loadMoreFail();
                loadingDialog.dismiss();
            }
        }.start(HomeService.class, "queryBookByType");
    }

}
