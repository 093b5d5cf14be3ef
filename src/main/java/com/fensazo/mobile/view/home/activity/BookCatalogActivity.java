/*
 * Shows a book's chapter list, loaded page by page, and opens the reader at a tapped chapter.
 * initData resets paging and calls getBookInfo, whose success handler builds the adapter over the
 * shared catalogs list, wires load-more and item clicks, then calls getBookCatalog for the first
 * page. Each catalog success clears catalogs on page 1 or appends otherwise, then advances pageNo,
 * so pageNo names the next page to fetch. The rl_complete button flips currentOrder and reloads
 * from page 1, and a RESULT_OK under BUY_REQ restarts the whole load.
 */
package com.fensazo.mobile.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCatalogEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookInfoEntity;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.view.home.adapter.BookCatalogAdapter;
import com.fensazo.mobile.view.person.activity.buy.BookBuyManager;
import com.fensazo.mobile.widget.LoadMoreFooterView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCatalogActivity extends BaseActivity {

    /**
     * Sent as is in the "order" field of the catalog request; Onclick switches between the two.
     */
    private static final String ASC = "`chapter_no`.asc";
    private static final String DESC = "`chapter_no`.desc";

    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.iv_complete)
    ImageView iv_complete;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Read when getBookCatalog builds its request body, so a flip takes effect on the next
     * request.
     */
    String  currentOrder = ASC;
    String bookId;
    private static final int BUY_REQ = 1;
    private BookBuyManager mBookBuyManager;

    /**
     * Passed to the adapter and only changed in place with clear and addAll, so item positions
     * index it directly.
     */
    List<ChapterInfo> catalogs = new ArrayList<>();
    BookInfo bookInfo;
    BookCatalogAdapter catalogAdapter;
    @Override
    protected int getLayout() {
        return R.layout.activity_catalog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("bookId");
        iv_complete.setImageResource(R.mipmap.icon_calalog_asc);
        // The error button reruns initData, which restarts from the book info request rather than
        // retrying only the failed page.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this,clv_content);
        loadingLayout.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        loadingLayout.onLoading();
        // Page 1 makes the first catalog response clear old rows instead of appending to them.
        pageNo = 1;
        getBookInfo();
    }

    public static void start(Context context,String bookId) {
        Intent intent = new Intent(context, BookCatalogActivity.class);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_back, R.id.rl_complete})
    protected void Onclick(View view){
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_complete:
                // Resetting pageNo to 1 makes the next success replace the list, so chapters in
                // the new order are not appended after rows in the old one.
                if (currentOrder.equals(ASC)){
                    currentOrder = DESC;
                }else {
                    currentOrder = ASC;
                }
                pageNo = 1;
                getBookCatalog();
                break;
        }
    }

    /**
     * Requests the book by the bookId extra; a null data payload shows a toast and the error
     * state, and a request failure shows the error state.
     */
    private void getBookInfo() {
        new HttpRequest<BookInfoEntity>() {
            @Override
            public String createJson() {
                Map paramter = new HashMap<String,String>();
                paramter.put("id", bookId);
                return new Gson().toJson(paramter);
            }

            @Override
            protected void onSuccess(BookInfoEntity entity) {
                if (entity.getData() == null) {
                    ToastUtils.showSingleToast("找不到书籍信息");
                    loadingLayout.onError();
                } else {
                    bookInfo = entity.getData();
                    tv_title.setText(bookInfo.getName());
                    // A fresh adapter is built on each successful info load, over the same
                    // catalogs list and the loaded book.
                    catalogAdapter = new BookCatalogAdapter(catalogs,bookInfo);
                    clv_content.setLayoutManager(new LinearLayoutManager(mContext));
                    clv_content.setAdapter(catalogAdapter);
                    catalogAdapter.setEnableLoadMore(true);
                    catalogAdapter.setLoadMoreView(new LoadMoreFooterView());
                    // The position indexes catalogs directly, and the reader gets that chapter's
                    // number.
                    catalogAdapter.setOnItemClickListener((adapter, view, position) -> {
                        ReadBookActivity.start(BookCatalogActivity.this,bookInfo.getBookId(), catalogs.get(position).getChapterNo());
                    });
                    // Load-more fetches whatever page pageNo points at, which the previous success
                    // has already advanced.
                    catalogAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            getBookCatalog();
                        }
                    }, clv_content);
                    getBookCatalog();
                }
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity base) {
                super.onFail(code, msg, base);
                loadingLayout.onError();
            }
        }.start(HomeService.class, "queryBookInfo");
    }

    /**
     * A page with fewer rows than this marks the end of the catalog.
     */
    private static final int pageSize = 20;
    int pageNo = 1;
    DefaultLoadingLayout loadingLayout;

    /**
     * Posts book_id, order, page_no and page_size to queryBookCatalog and merges the reply into
     * catalogs; called for the first page, for load-more and after an order flip.
     */
    public void getBookCatalog(){
        new HttpRequest<BookCatalogEntity>() {
            @Override
            public String createJson() {
                Map paramter = new HashMap<String,String>();
                // Once info is loaded, book_id comes from bookInfo.getId(); before that it falls
                // back to the bookId extra, and is left out when that is null or empty.
                if (bookInfo == null) {
                    if (!TextUtils.isEmpty(bookId)){
                        paramter.put("book_id",String.valueOf(bookId));
                    }
                } else {
                    paramter.put("book_id",String.valueOf(bookInfo.getId()));
                }
                paramter.put("order",currentOrder);
                paramter.put("page_no",String.valueOf(pageNo));
                paramter.put("page_size",String.valueOf(pageSize));
                return new Gson().toJson(paramter);
            }

            @Override
            protected void onSuccess(BookCatalogEntity entity) {
                super.onSuccess(entity);
                // Example: the first call has pageNo 1, clears the list, adds 20 chapters and
                // moves pageNo to 2; the next load-more then asks for page 2 and appends.
                if (pageNo ==1){
                    catalogs.clear();
                }
                catalogs.addAll(entity.getData());
                pageNo ++;
                if (catalogAdapter != null) {
                    catalogAdapter.notifyDataSetChanged();
                }else{
                    catalogAdapter = new BookCatalogAdapter(catalogs,bookInfo);
                    catalogAdapter.notifyDataSetChanged();
                }
                loadingLayout.onDone();
                catalogAdapter.loadMoreComplete();
                // 20 rows leaves load-more enabled; 13 rows turns it off.
                catalogAdapter.setEnableLoadMore(entity.getData().size() < pageSize ?false:true);
                // The click handler is replaced on every page success.
                catalogAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Uses bookInfo.getBookId(), the same as the handler set in getBookInfo.
                    ReadBookActivity.start(BookCatalogActivity.this,bookInfo.getBookId(), catalogs.get(position).getChapterNo());
                });
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity base) {
                super.onFail(code, msg, base);
                // Shows the error state even when only a load-more page failed, and marks the
                // footer failed when an adapter exists.
                loadingLayout.onError();
                if (catalogAdapter != null) {
                    catalogAdapter.loadMoreFail();
                }
            }
        }.start(HomeService.class, "queryBookCatalog");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK under BUY_REQ reloads the book info and the catalog from page 1.
        if (requestCode == BUY_REQ && resultCode == RESULT_OK) {
            initData();
        }
    }
}
