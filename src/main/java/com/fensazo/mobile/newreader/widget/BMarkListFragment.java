/*
 * Shows the bookmarks of the current book as a sorted list with a hint text. A tap jumps the
 * reader to the bookmark's section. The adapter holds the same marks list instance, so every
 * change is made in place on that list and followed by notifyDataSetChanged. setBookId may be
 * called before or after initView, and the list loads once both the id and the adapter exist.
 * Loading needs a logged-in user, and each fetched batch replaces the current entries.
 */
package com.fensazo.mobile.newreader.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.newreader.adapter.BookMarkAdapter;
import com.fensazo.mobile.newreader.bean.BookExtraReq;
import com.fensazo.mobile.reader.bookmark.BookMarkComparator;
import com.fensazo.mobile.reader.widget.drawer.DrawerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BMarkListFragment extends BaseFragment {

    private BookMarkAdapter mBookMarkAdapter;
    /**
     * Never reassigned, only cleared and refilled, so the adapter keeps seeing the same list.
     */
    private List<BookCommentBean> marks = new ArrayList<>();
    /**
     * 0 means no book has been set yet, and initView skips loading in that case.
     */
    private int mBookId = 0;

    @BindView(R.id.book_mark_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.mind_no_mark)
    TextView tipsTextView;

    @Override protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_marker, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        mBookMarkAdapter = new BookMarkAdapter(marks);
        mRecyclerView.setAdapter(mBookMarkAdapter);
        mBookMarkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DrawerManager.getInstance().closeDrawer();
                ((ReadBookActivity) getActivity()).skipToChapter(marks.get(position).getSectionIndex());
            }
        });
        // Covers setBookId having been called before the views and adapter existed.
        if (mBookId != 0) {
            updateMarkList();
        }
    }

    @Override
    protected void initData() {

    }

    public static BMarkListFragment newInstance(){
        BMarkListFragment fragment = new BMarkListFragment();
        return fragment;
    }

    public List<BookCommentBean> getMarks() {
        // Returns the live list, so callers that change it skip sorting, the hint update and
        // adapter notification.
        return marks;
    }

    public void delBookMark(BookCommentBean bookCommentBean) {
        marks.remove(bookCommentBean);
        // Re-sorting after each add or remove keeps the list in BookMarkComparator order.
        Collections.sort(marks, new BookMarkComparator());
        setTipsTextView();
        mBookMarkAdapter.notifyDataSetChanged();
    }

    public void addBookMark(BookCommentBean bookCommentBean){
        marks.add(bookCommentBean);
        Collections.sort(marks, new BookMarkComparator());
        setTipsTextView();
        mBookMarkAdapter.notifyDataSetChanged();
    }

    /** 设置 bookId 加载书签列表*/
    public void setBookId(int bookId) {
        mBookId = bookId;
        // Before initView creates the adapter, only the id is stored; initView then loads it.
        if (mBookMarkAdapter != null)
            updateMarkList();
    }

    private void updateMarkList() {
        // When logged out, only the hint text changes. Its visibility is left as it was, and no
        // request is sent.
        if (AppCache.getUserEntity() == null) {
            // 用户没有登录状态
            if (tipsTextView != null) {
                tipsTextView.setText(R.string.org_mark_tips_not_login);
            }
            return;
        }

        if (mBookMarkAdapter == null) {
            return;
        }

        // Integer.parseInt throws NumberFormatException if the stored user id is not a number.
        int userId = Integer.parseInt(AppCache.getUserEntity().getData().getId());

        BookExtraReq.bookMarkReq(mBookId, userId, 3, fetchedMarks -> {
            if (fetchedMarks != null) {
                // The fetched batch is sorted and replaces the entries already in marks.
                Collections.sort(fetchedMarks, new BookMarkComparator());
                marks.clear();
                marks.addAll(fetchedMarks);
                mBookMarkAdapter.notifyDataSetChanged();
            }

            // Runs even when the fetch returned null, so the hint matches whatever marks now hold.
            setTipsTextView();
        });
    }

    private void setTipsTextView() {
        // The null check allows a call before view binding has happened.
        if (tipsTextView != null) {
            if (marks.isEmpty()) {
                tipsTextView.setVisibility(View.VISIBLE);
            } else {
                tipsTextView.setVisibility(View.GONE);
            }
        }
    }

}
