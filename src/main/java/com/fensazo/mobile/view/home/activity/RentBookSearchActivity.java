/*
 * Searches works available for rent and shows the results in a paged list. Pressing search stores
 * the term and restarts paging. reqList then fetches a page for that term through BookInfoReq and
 * appends it to bookInfos, which is the list the adapter displays, so initAdapter must run before
 * any search callback.
 */
package com.fensazo.mobile.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.adapter.RentBookListAdapter;
import com.fensazo.mobile.view.person.activity.user.BookInfoReq;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索待租作品
 */

public class RentBookSearchActivity extends ListBaseActivity {
    @BindView(R.id.user_search_bar)
    SearchBar mSearchBar;
    @BindView(R.id.user_search_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.user_search_empty)
    EmptyView mEmptyView;

    private RentBookListAdapter bookListAdapter;
    /**
     * Backing list of the adapter. It is only cleared or appended, never replaced, so the adapter
     * keeps seeing the same list.
     */
    private List<BookInfo> bookInfos = new ArrayList<>();

    /**
     * Current search term. It stays null until the first search click, and reqList sends no
     * request while it is empty.
     */
    private String name;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        super.initData();
        mSearchBar.setSearchBarWatcher(new SearchBar.SearchBarWatcher(){
            @Override
            public void onSearchClick(String text) {
                name = text;
                // Restarts paging for a new term; when the page number is 1, reqList clears the
                // previous results first.
                resetPageNo();
                reqList(getPageNo(), getPageSize());
            }

            @Override
            public void onTextChanged(String text) {
                // Only emptied text clears the shown results; name keeps its value.
                if (TextUtils.isEmpty(text)) {
                    bookInfos.clear();
                    bookListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    @Override
    protected BaseQuickAdapter initAdapter() {
        bookListAdapter = new RentBookListAdapter(bookInfos);
        return bookListAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        if (pageNo == 1) {
            bookInfos.clear();
        }
        // With no term, no request is sent and setReqListSuccess is not called; the empty view is
        // hidden.
        if (TextUtils.isEmpty(name)) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            BookInfoReq.getRentBookSearch(name, pageNo, pageSize, books -> {
                // Null and empty replies both become an empty list. For example, books == null
                // gives temp of size 0, bookInfos stays unchanged, and setReqListSuccess gets an
                // empty list.
                List<BookInfo> temp = new ArrayList<>();
                if (books != null && !books.isEmpty()) {
                    temp.addAll(books);
                }
                if (!temp.isEmpty()) {
                    mEmptyView.setVisibility(View.GONE);
                    bookInfos.addAll(temp);
                }
                setReqListSuccess(ConvertUtils.toObject(temp));
            });
        }
    }

    @Override
    protected void listEmpty() {
        // reqList only hides the empty view, so this is where it is shown.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_book_search;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RentBookSearchActivity.class);
        context.startActivity(intent);
    }
}
