/*
 * Shows a category grid above a paged book list for picking books. initData loads categories for
 * the type given to newInstance; on success the first category is selected and page 1 of its books
 * is requested, and tapping another category resets paging and reloads. Book pages flow through
 * the ListBaseFragment hooks reqList, setReqListSuccess and listEmpty. bookInfoList and
 * categoryList are never reassigned, only cleared and refilled.
 */
package com.fensazo.mobile.view.event.snatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.snatch.CategoryInfo;
import com.fensazo.mobile.view.event.snatch.adapter.SnatchBookCategoryAdapter;
import com.fensazo.mobile.view.event.snatch.adapter.SnatchSelectBookAdapter;
import com.fensazo.mobile.view.event.snatch.entity.CatalogRequest;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.FooterView;

import java.util.ArrayList;
import java.util.List;

public class SnatchSelectBookFragment extends ListBaseFragment {


    @BindView(R.id.clv_category)
    RecyclerView clv_category;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * The parent key for the category request, read in initView with "root" as the default when
     * the argument is absent.
     */
    private String type;


    private LoadingDialog loadingDialog;
    /**
     * Null until categories load; while it is null, reqList returns at once, so any list load the
     * base class triggers earlier does nothing.
     */
    private CategoryInfo selectCategory;
    private List<BookInfo> bookInfoList = new ArrayList<>();
    private List<CategoryInfo> categoryList = new ArrayList<>();
    private SnatchSelectBookAdapter selectBookAdapter;
    private SnatchBookCategoryAdapter categoryAdapter;


    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_snatch_select_book, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // Without arguments, as when the fragment is not built through newInstance, getArguments()
        // returns null and this line throws.
        type = getArguments().getString(EXTRA_TYPE, "root");
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    protected void initData() {
        super.initData();
        getCategory();
    }

    private static final String EXTRA_TYPE = "TYPE";

    public static SnatchSelectBookFragment newInstance(String type) {
        SnatchSelectBookFragment fragment = new SnatchSelectBookFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    /**
     * Only takes effect after initAdapter has created selectBookAdapter; called earlier, it is
     * silently ignored.
     */
    public void setSelectListener(SnatchSelectBookAdapter.SelectListener selectListener) {
        if (selectBookAdapter != null) {
            selectBookAdapter.setSelectListener(selectListener);
        }
    }

    /**
     * Same ordering rule as setSelectListener: before initAdapter runs there is no adapter, and
     * the list is dropped.
     */
    public void setSelectedBooks(List<BookInfo> selectList) {
        if (selectBookAdapter != null) {
            selectBookAdapter.setSelectedBooks(selectList);
        }
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        if (selectCategory == null) {
            return;
        }

        // Each request shows the dialog, and the callback below is the only place that dismisses
        // it.
        loadingDialog.show();
        CatalogRequest.queryBookList(pageNo, pageSize, selectCategory.getCode(), list -> {
            // A null page is treated as empty, and the loading dialog is still dismissed below.
            // getPageNo() is read when the response arrives. Page 1 replaces the list and
            // later pages append to it.
            if (getPageNo() == 1) {
                bookInfoList.clear();
            }
            if (list != null && !list.isEmpty()) {
                bookInfoList.addAll(list);
                // The empty view is hidden only when data arrives; showing it again is left to
                // listEmpty.
                empty.setVisibility(View.GONE);
            }
            setReqListSuccess(ConvertUtils.toObject(list != null ? list : new ArrayList<BookInfo>()));
            loadingDialog.dismiss();
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {

        categoryAdapter = new SnatchBookCategoryAdapter(categoryList);
        // Categories are laid out five per row.
        clv_category.setLayoutManager(new GridLayoutManager(getContext(), 5));
        clv_category.setAdapter(categoryAdapter);

        //配置分类
        categoryAdapter.setOnItemClickListener((adapter, view1, position) -> {
            categoryAdapter.setSelectIndex(position);
            selectCategory = categoryList.get(position);
            // resetPageNo must run before reqList, so the new category starts from page 1, which
            // also makes the callback clear the previous category's books.
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        });

        //书籍
        selectBookAdapter = new SnatchSelectBookAdapter(bookInfoList);

        //FooterView
        FooterView footerView = new FooterView(getContext());
        footerView.setFootHeight(110);
        selectBookAdapter.addFooterView(footerView);

        return selectBookAdapter;
    }

    @Override
    protected void listEmpty() {
        empty.setVisibility(View.VISIBLE);
    }


    //获取分类数据
    private void getCategory() {
        // Asks for the first 20 categories under type. A null or empty reply changes nothing, so
        // no category is selected and no books are requested.
        CatalogRequest.menuList(1, 20, type, list -> {
            if (list != null && !list.isEmpty()) {
                categoryList.clear();
                categoryList.addAll(list);
                categoryAdapter.notifyDataSetChanged();

                // Index 0 exists here because the list was just checked to be non-empty.
                selectCategory = categoryList.get(0);
                resetPageNo();
                reqList(getPageNo(), getPageSize());
            }
        });
    }

}
