/*
 * Lets the user pick books from the shelf or through a search, and returns the picks to the
 * activity that started it. initData lists shelf books of media type 1000 in a
 * SelectedBookAdapter, and complete() sends the adapter's selection back with RESULT_CODE_SUCCESS.
 * A search opens BookSearchResultActivity for a result. onActivityResult relays a successful
 * search straight to this activity's own caller, so the caller gets one result either way.
 */
package com.fensazo.mobile.view.recommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.recommend.adapter.SelectedBookAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchWidget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddBookActivity extends BaseActivity {
    public static final String EXTRA_BOOK_LIST = "bookList";
    public static final int REQ_CODE_ADD_BOOK = 1;
    public static final int RESULT_CODE_SUCCESS = 4;
    public static final int RESULT_CODE_FAILED = 5;
    @BindView(R.id.empty)
    EmptyView emptyView;
    @BindView(R.id.recycler_book_list)
    RecyclerView recyclerView;
    @BindView(R.id.search_widget)
    SearchWidget searchWidget;
    @BindView(R.id.tv_complete)
    TextView complete;
    @BindView(R.id.tv_title)
    TextView title;
    private SelectedBookAdapter selectedBookAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        complete.setText("完成");
        title.setText("添加图书");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        searchWidget.setOnSearchCallback(new SearchWidget.OnSearchCallback() {
            @Override
            public void search(String searchTarget) {
                BookSearchResultActivity.start(AddBookActivity.this, searchTarget);
            }
        });
    }

    @Override
    protected void initData() {
        List<BookInfo> bookInfoList = UserPrefer.getShelfBooks();
        List<BookInfo> offeredBooks = new ArrayList<>();
        for (BookInfo bookInfo : bookInfoList) {
            // Only media type 1000 is offered, the same value the search request filters on.
            if (bookInfo.getMediaType() == 1000) {
                offeredBooks.add(bookInfo);
            }
        }
        // The adapter is built even for an empty list, so complete() always has one to query.
        selectedBookAdapter = new SelectedBookAdapter(offeredBooks);
        if (!offeredBooks.isEmpty()) {
            recyclerView.setAdapter(selectedBookAdapter);
        } else {
            // With no matching books the adapter is never attached, so only the empty view shows.
            emptyView.setVisibility(View.VISIBLE);
        }



    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_book;
    }

    /**
     * The caller must handle REQ_CODE_ADD_BOOK in onActivityResult and read EXTRA_BOOK_LIST when
     * the code is RESULT_CODE_SUCCESS.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddBookActivity.class);
        activity.startActivityForResult(intent, REQ_CODE_ADD_BOOK);
    }


    @OnClick(R.id.rl_complete)
    public void complete() {
        // An empty selection keeps the screen open with a toast and sets no result.
        if (selectedBookAdapter.getSelectedBookList().isEmpty()) {
            ToastUtils.showSingleToast("请选择书籍后再发布");
            return;
        }

        Intent intent = new Intent();
        // The cast selects the Serializable overload of putExtra.
        intent.putExtra(EXTRA_BOOK_LIST, (Serializable) selectedBookAdapter.getSelectedBookList());
        setResult(RESULT_CODE_SUCCESS, intent);
        finish();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen is started with its REQ_CODE, which also equals 1, and it succeeds
        // with code 3. Its data uses the key "bookList", the same string as EXTRA_BOOK_LIST, so
        // the intent is forwarded unchanged under this activity's code 4.
        if (requestCode == REQ_CODE_ADD_BOOK && resultCode == BookSearchResultActivity.RESULT_CODE_SUCCESS) {
            setResult(RESULT_CODE_SUCCESS, data);
            finish();
        }
    }
}
