/*
 * Lets the user pick a starting chapter from a paged list and hands the chosen ChapterInfo back to
 * the launching activity. initData shows loading and calls getBookInfo; its success builds the
 * adapter, load-more and the picking click, then fetches the first page through getBookCatalog.
 * Each catalog request captures the order and page it was made for, and a reply that no longer
 * matches them is dropped, so replies to an earlier order or page cannot mix into the list. A null
 * book payload closes the screen.
 */
package com.fensazo.mobile.view.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.fensazo.mobile.view.home.adapter.BookCatalogAdapter;
import com.fensazo.mobile.widget.LoadMoreFooterView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCatalogSelectActivity extends BaseActivity {

    /**
     * Request code for startForResult, and also the result code the pick is returned with.
     */
    public static final int REQ_SELECT_CATALOG = 289;
    public static final String EXTRA_CATALOG = "EXTRA_CATALOG";

    private static final String ASC = "`chapter_no`.asc";
    private static final String DESC = "`chapter_no`.desc";

    private String bookId;
    private BookInfo bookInfo;

    private String currentOrder = ASC;
    private List<ChapterInfo> catalogs = new ArrayList<>();
    private BookCatalogAdapter catalogAdapter;

    /**
     * The next page to request; each accepted reply advances it by one.
     */
    private int pageNo = 1;
    private static final int pageSize = 20;

    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.iv_complete)
    ImageView iv_complete;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private DefaultLoadingLayout loadingLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_book_catalog_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("bookId");
        iv_complete.setImageResource(R.mipmap.icon_calalog_asc);
        // The title is fixed here; the loaded book's name is not shown.
        tv_title.setText("选择起始章节");

        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, clv_content);
        // Retrying reruns initData, which reloads the book info first.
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
        getBookInfo();
    }

    public static void startForResult(Activity activity, String bookId) {
        Intent intent = new Intent(activity, BookCatalogSelectActivity.class);
        intent.putExtra("bookId", bookId);
        activity.startActivityForResult(intent, REQ_SELECT_CATALOG);
    }

    /**
     * Same launch as startForResult but with a request code chosen by the caller.
     */
    public static void start(Activity activity, String bookId, int req_buy_code) {
        Intent intent = new Intent(activity, BookCatalogSelectActivity.class);
        intent.putExtra("bookId", bookId);
        activity.startActivityForResult(intent, req_buy_code);
    }

    @OnClick({R.id.rl_back, R.id.rl_complete})
    protected void Onclick(View view){
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_complete:
                // Before the book info has loaded there is no adapter, and getBookCatalog's
                // handlers use it unchecked, so the toggle is ignored.
                if (catalogAdapter == null) {
                    break;
                }
                if (currentOrder.equals(ASC)){
                    currentOrder = DESC;
                }else {
                    currentOrder = ASC;
                }
                // Page 1 makes the next accepted reply replace the list instead of appending.
                pageNo = 1;
                getBookCatalog();
                break;
        }
    }

    private void getBookInfo() {
        new HttpRequest<BookInfoEntity>() {
            @Override
            public String createJson() {
                Map parameter = new HashMap<String,String>();
                parameter.put("id", bookId);
                return new Gson().toJson(parameter);
            }

            @Override
            protected void onSuccess(BookInfoEntity entity) {
                // Without book data the screen toasts and closes without setting a result.
                if (entity.getData() == null) {
                    ToastUtils.showSingleToast("找不到书籍信息");
                    finish();
                } else {
                    bookInfo = entity.getData();

                    catalogAdapter = new BookCatalogAdapter(catalogs, bookInfo);
                    clv_content.setLayoutManager(new LinearLayoutManager(mContext));
                    clv_content.setAdapter(catalogAdapter);

                    catalogAdapter.setEnableLoadMore(true);
                    catalogAdapter.setLoadMoreView(new LoadMoreFooterView());
                    catalogAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            getBookCatalog();
                        }
                    }, clv_content);

                    catalogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            // ChapterInfo goes in as a Serializable extra. Callers read it
                            // back under EXTRA_CATALOG.
                            intent.putExtra(EXTRA_CATALOG, catalogs.get(position));
                            // The result code is REQ_SELECT_CATALOG rather than RESULT_OK, so
                            // callers test for that value.
                            BookCatalogSelectActivity.this.setResult(REQ_SELECT_CATALOG, intent);
                            BookCatalogSelectActivity.this.finish();
                        }
                    });

                    getBookCatalog();
                }
            }
        }.start(HomeService.class, "queryBookInfo");
    }

    /**
     * Posts book_id, order, page_no and page_size to queryBookCatalog and merges the reply into
     * catalogs; every call in this class happens once the adapter exists.
     */
    public void getBookCatalog(){
        // Snapshots of the state this request is for, checked when the reply arrives.
        final String requestOrder = currentOrder;
        final int requestPage = pageNo;
        new HttpRequest<BookCatalogEntity>() {
            @Override
            public String createJson() {
                Map parameter = new HashMap<String,String>();
                // Always the bookId extra; String.valueOf turns a null extra into the text "null".
                parameter.put("book_id",String.valueOf(bookId));
                // These read the live fields when the body is built, not the snapshots above.
                parameter.put("order",currentOrder);
                parameter.put("page_no",String.valueOf(pageNo));
                parameter.put("page_size",String.valueOf(pageSize));
                return new Gson().toJson(parameter);
            }

            @Override
            protected void onSuccess(BookCatalogEntity entity) {
                super.onSuccess(entity);
                // Example: page 2 in ascending order is in flight when the user flips to
                // descending, which sets pageNo to 1; the reply's captured ascending order no
                // longer matches, so it is dropped. Likewise, if two load-more calls both captured
                // page 2, the first accepted reply moves pageNo to 3 and the second is discarded.
                if (!requestOrder.equals(currentOrder) || requestPage != pageNo) {
                    return;
                }
                if (pageNo ==1){
                    catalogs.clear();
                }
                catalogs.addAll(entity.getData());
                pageNo ++;

                catalogAdapter.notifyDataSetChanged();

                loadingLayout.onDone();
                catalogAdapter.loadMoreComplete();
                // 20 rows keeps load-more on; fewer ends it.
                catalogAdapter.setEnableLoadMore(entity.getData().size() < pageSize ?false:true);
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity base) {
                super.onFail(code, msg, base);
                // Failures are not checked against the snapshots, so an outdated request failing
                // also shows the error state and marks load-more failed.
                loadingLayout.onError();
                catalogAdapter.loadMoreFail();
            }
        }.start(HomeService.class, "queryBookCatalog");

    }


}
