/*
 * Shows one book's chapter catalog and lets the user buy chapters or submit them for rent-out. The
 * book arrives as the Serializable extra "bookInfo" and drives the title, every request and every
 * purchase screen. `reqList` posts book_id with string page values to `UserService`
 * "getRentMarketCatalog" and clears `chapterInfos` for page 1. The toolbar's right button opens a
 * purchase for the book's first chapter with `REQ_CHAPTER_BUY`, while a row's buy button either
 * opens a single-chapter purchase or sends a rent-out request. `onActivityResult` reloads the list
 * after a batch purchase; after a single purchase it sends the rent-out request for the row saved
 * in `buyIndex`.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.home.BookCatalogEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.person.activity.buy.ChapterBuyActivity;
import com.fensazo.mobile.view.person.activity.buy.ChapterBuySingleActivity;
import com.fensazo.mobile.view.person.activity.user.BookInfoReq;
import com.fensazo.mobile.view.person.adapter.RentMarketCatalogAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentBegCatalogActivity extends ListBaseActivity {

    @BindView(R.id.ntb_title)
    NewToolBar ntb_title;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * Request codes used to tell the two purchase screens' results apart in `onActivityResult`.
     */
    public static final int REQ_CHAPTER_BUY = 275;
    public static final int REQ_CHAPTER_SINGLE_BUY = 276;

    private List<ChapterInfo> chapterInfos = new ArrayList<>();

    private RentMarketCatalogAdapter catalogAdapter;

    private BookInfo bookInfo;

    /**
     * Row position whose single-chapter purchase was opened. It is read back in
     * `onActivityResult`, so it must still point at the same chapter when that result arrives.
     */
    private int buyIndex;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be supplied by `start()` under the same key; every later use of `bookInfo` assumes
        // it is present.
        bookInfo = (BookInfo) getIntent().getSerializableExtra("bookInfo");

        ntb_title.setTitle(bookInfo.getName());
        ntb_title.setRightOnClickListener(v -> {
            // The purchase screen opens only when a first chapter is returned; a null result does
            // nothing.
            BookInfoReq.getFirstChapterInfo(bookInfo.getId(), chapterInfo -> {
                if (chapterInfo != null) {
                    ChapterBuyActivity.start(RentBegCatalogActivity.this, bookInfo, chapterInfo, REQ_CHAPTER_BUY);
                }
            });
        });
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        catalogAdapter = new RentMarketCatalogAdapter(chapterInfos);
        catalogAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the buy child view reacts. A chapter with a purchase order goes to single
            // purchase even if it is rentable; a chapter with neither is ignored.
            if (view.getId() == R.id.tv_buy) {
                if (chapterInfos.get(position).getPurchaseOrder() != null) {
                    buyIndex = position;
                    ChapterBuySingleActivity.start(RentBegCatalogActivity.this, chapterInfos.get(position).getId(),
                            chapterInfos.get(position).getTitle(), chapterInfos.get(position).getChapterNo(), bookInfo, REQ_CHAPTER_SINGLE_BUY);
                } else if (chapterInfos.get(position).getRentable()) {
                    // Sends the chapter number as a string with false as the third argument. On
                    // success the row is marked not rentable and the whole list is redrawn; on
                    // failure the row stays unchanged.
                    BookInfoReq.rentOutBook(bookInfo.getId(), String.valueOf(chapterInfos.get(position).getChapterNo()), false, success -> {
                        if (success) {
                            chapterInfos.get(position).setRentable(false);
                            catalogAdapter.notifyDataSetChanged();
                            ToastUtils.showSingleToast("出租申请已提交");
                        }
                    });
                }
            }
        });
        return catalogAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<BookCatalogEntity>() {
            @Override
            public String createJson() {
                // Unlike the integer paging used elsewhere, page values go out as strings; for
                // example, pageNo 1 becomes "1" in the Gson output.
                Map<String, Object> param = new HashMap<>();
                param.put("book_id", bookInfo.getId());
                param.put("page_no", String.valueOf(pageNo));
                param.put("page_size", String.valueOf(pageSize));
                return new Gson().toJson(param);
            }

            @Override
            protected void onSuccess(BookCatalogEntity bookCatalogEntity) {
                // `HttpRequest`'s own success handling runs before the list is updated.
                super.onSuccess(bookCatalogEntity);
                List<ChapterInfo> newData = bookCatalogEntity.getData();
                // Uses the `pageNo` passed in, so a first-page reply replaces the old rows rather
                // than appending to them.
                if (pageNo == 1) {
                    chapterInfos.clear();
                }
                // A null or empty page skips the append, the redraw and hiding the empty view, but
                // is still reported below.
                if (newData != null && !newData.isEmpty()) {
                    chapterInfos.addAll(newData);
                    catalogAdapter.notifyDataSetChanged();
                    empty.setVisibility(View.GONE);
                }
                setReqListSuccess(ConvertUtils.toObject(newData));
            }
        }.start(UserService.class, "getRentMarketCatalog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CHAPTER_BUY && resultCode == Activity.RESULT_OK) {
            // Resets paging and requests again with the base class's current page and size. The
            // old rows are cleared only if that page is 1.
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        }

        if (requestCode == REQ_CHAPTER_SINGLE_BUY && resultCode == Activity.RESULT_OK) {
            // Clearing the purchase order first means a later tap on this row takes the rent-out
            // branch instead of opening the purchase again; the request that follows matches the
            // row-click rent-out path.
            chapterInfos.get(buyIndex).setPurchaseOrder(null);
            BookInfoReq.rentOutBook(bookInfo.getId(), String.valueOf(chapterInfos.get(buyIndex).getChapterNo()), false, success -> {
                if (success) {
                    chapterInfos.get(buyIndex).setRentable(false);
                    catalogAdapter.notifyDataSetChanged();
                    ToastUtils.showSingleToast("出租申请已提交");
                }
            });
        }
    }

    @Override
    protected void listEmpty() {
        UIUtils.showViews(empty);
    }

    /**
     * Stores the book under the key that `initView` reads back with `getSerializableExtra`.
     */
    public static void start(Context context, BookInfo bookInfo) {
        Intent intent = new Intent(context, RentBegCatalogActivity.class);
        intent.putExtra("bookInfo", bookInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_beg_catalog;
    }
}
