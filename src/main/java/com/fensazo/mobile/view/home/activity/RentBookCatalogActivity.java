/*
 * Lists a book's chapter titles in groups of 100 chapters, one group at a time, with previous and
 * next buttons and a picker dialog for jumping to any group. initView reads the BookInfo, works
 * out how many groups exist, and builds their labels. The list base class drives reqList, which
 * asks the server for the chapters of the current group and page and adds them to the list the
 * adapter shares. Every way of changing groupNo resets paging and reloads, and every successful
 * load repaints the buttons and the range label from groupNo.
 */
package com.fensazo.mobile.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCatalogEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.adapter.RentBookCatalogAdapter;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.RentCatalogGroupDialog;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentBookCatalogActivity extends ListBaseActivity {

    private static final String EXTRA_BOOK_INFO = "bookInfo";

    private BookInfo bookInfo;
    private LoadingDialog loadingDialog;
    private RentBookCatalogAdapter catalogAdapter;
    /**
     * Chapters per group; the request range, the labels and pageCount are all derived from it.
     */
    private static final int groupSize = 100;
    /**
     * Built once by calcGroup with one label per group, then passed to the picker dialog.
     */
    private List<String> chapterGroups = new ArrayList<>();
    private int groupNo;                            //目录组编号
    private int pageCount;                          //总共的分页数，总章节 / 100 + 1

    @BindView(R.id.ntb_title)
    NewToolBar ntb_title;
    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.tv_page_before)
    TextView tv_page_before;
    @BindView(R.id.tv_page_next)
    TextView tv_page_next;
    @BindView(R.id.tv_group)
    TextView tv_group;
    /**
     * Shared with the adapter created in initAdapter, so clearing or adding items here changes
     * what the list shows.
     */
    private List<ChapterInfo> chapterInfos = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {

        bookInfo = (BookInfo) getIntent().getSerializableExtra(EXTRA_BOOK_INFO);

        ntb_title.setTitle(bookInfo.getName());
        loadingDialog = new LoadingDialog(mContext);

        // Integer division plus one, so a book with 250 chapters gives 2 + 1 = 3 groups, with
        // indexes 0 to 2.
        pageCount = bookInfo.getChapterNum() / groupSize + 1;

        calcGroup();    //计算目录组
    }

    public static void start(Context context, BookInfo bookInfo) {
        Intent intent = new Intent(context, RentBookCatalogActivity.class);
        intent.putExtra(EXTRA_BOOK_INFO, bookInfo);
        context.startActivity(intent);
    }


    @Override
    protected void listEmpty() {
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Must run after initView sets bookInfo, because the adapter is given it.
        catalogAdapter = new RentBookCatalogAdapter(chapterInfos, this, bookInfo);
        return catalogAdapter;
    }

    @Override
    protected void reqList(final int pageNo, final int pageSize) {
        // Shown for every request and dismissed in both onSuccess and onFail.
        loadingDialog.show();
        new HttpRequest<BookCatalogEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap();
                // The page number comes from getPageNo in the base class, not from the pageNo
                // parameter.
                map.put("page_no", getPageNo());
                map.put("page_size", pageSize);
                // The range is zero-based and inclusive: groupNo 2 asks for chapters 200 to 299.
                map.put("chapter_no_begin", groupNo * groupSize);
                map.put("chapter_no_end", (groupNo + 1) * groupSize - 1);
                map.put("book_id", bookInfo.getId());

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCatalogEntity bookCatalogEntity) {
                super.onSuccess(bookCatalogEntity);

                loadingDialog.dismiss();

                List<ChapterInfo> list = bookCatalogEntity.getData();

                // A first-page response replaces the list, so switching groups after resetPageNo
                // does not mix old chapters with new ones; later pages append.
                if (getPageNo() == 1) {
                    chapterInfos.clear();
                }

                if (!list.isEmpty()) {
                    chapterInfos.addAll(list);
                }

                // Converts the response page with ConvertUtils.toObject and hands it to the base
                // class, even when it is empty.
                setReqListSuccess(ConvertUtils.toObject(list));

                // Buttons and label are refreshed only after a successful load, so after a failure
                // they keep their previous state.
                setPageButton();
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity entity) {
                super.onFail(errorCode, message, entity);

                loadingDialog.dismiss();
            }
        }.start(HomeService.class, "queryChapterTitleList");
    }

    /**
     * <p>计算分组</p>
     */
    private void calcGroup() {
        // The guard builds the labels only once, even if calcGroup runs again.
        if (chapterGroups.isEmpty()) {                  //为空时计算并依次加入分组集合
            for (int i = 0; i < pageCount; i++) {
                // Labels are one-based: group 0 reads 第1章 — 第100章 and group 1 reads 第101章 — 第200章.
                chapterGroups.add("第" + (i * groupSize + 1) + "章 — 第" + ((i + 1) * groupSize) + "章");
            }
        }
    }

    @OnClick(R.id.tv_page_before)
    protected void pageBefore() {
        // Stops at the first group; resetPageNo runs before reqList so the load starts at the
        // first page and clears the list.
        if (groupNo > 0) {
            groupNo--;
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        }
    }

    @OnClick(R.id.tv_page_next)
    protected void pageNext() {
        // Stops at the last group, whose index is pageCount - 1.
        if (groupNo < pageCount - 1) {
            groupNo++;
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        }
    }

    /**
     * <p>设置上下页按钮字体及背景色</p>
     */
    private void setPageButton() {
        // Each button is styled as active and made clickable only when a group exists in its
        // direction; at group 0 of 3, previous is grey and unclickable while next is active.
        if (groupNo > 0) {
            tv_page_before.setTextColor(getResources().getColor(R.color.white));
            tv_page_before.setBackgroundResource(R.drawable.bg_round_theme);
            tv_page_before.setClickable(true);
        } else {
            tv_page_before.setTextColor(getResources().getColor(R.color.txt_light_grey));
            tv_page_before.setBackgroundResource(R.drawable.bg_round_light_grey);
            tv_page_before.setClickable(false);
        }

        if (groupNo < pageCount - 1) {
            tv_page_next.setTextColor(getResources().getColor(R.color.white));
            tv_page_next.setBackgroundResource(R.drawable.bg_round_theme);
            tv_page_next.setClickable(true);
        } else {
            tv_page_next.setTextColor(getResources().getColor(R.color.txt_light_grey));
            tv_page_next.setBackgroundResource(R.drawable.bg_round_light_grey);
            tv_page_next.setClickable(false);
        }

        setCenterText();
    }

    private void setCenterText() {
        // Produces the same label that calcGroup builds for this groupNo: groupNo 1 gives 第101章 —
        // 第200章.
        tv_group.setText("第" + (groupNo * groupSize + 1) + "章" + " — " + "第" + ((groupNo + 1) * groupSize - 1 + 1) + "章");
    }

    @OnClick(R.id.rl_group)
    protected void showCatalogGroup() {

        if (!chapterGroups.isEmpty()) {
            // The dialog gets the labels and the current index and calls back with the chosen
            // index, which then follows the same reset-and-reload path as the page buttons; the
            // label is updated at once rather than after the load.
            new RentCatalogGroupDialog(this, chapterGroups, groupNo, integer -> {
                groupNo = integer;
                setCenterText();
                resetPageNo();
                reqList(getPageNo(), getPageSize());
            }).show();
        } else {
            // Reached only when no labels were built, in which case no dialog opens.
            ToastUtils.showSingleToast("获取目录失败，请重试");
        }


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_book_catalog;
    }
}
