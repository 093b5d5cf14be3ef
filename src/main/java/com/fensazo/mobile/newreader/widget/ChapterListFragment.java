/*
 * Drawer table of contents: a header with the book's cover, name, author, progress, read time and
 * chapter count, above a chapter list. The chapterInfos list is shared with ChapterAdapter and
 * refilled in place, so data set before initData is still shown once the adapter is built.
 * initData wires the order toggle, chapter taps and cover taps. A tap notifies the
 * OnChapterListListener, highlights and scrolls to the chapter, then closes the drawer.
 * setBookInfo fills the header and sets the book id that the cover tap opens.
 */
package com.fensazo.mobile.newreader.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.newreader.adapter.ChapterAdapter;
import com.fensazo.mobile.reader.widget.drawer.DrawerManager;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ChapterListFragment extends BaseFragment {

    private ChapterAdapter adapter;
    private List<ChapterInfo> chapterInfos = new ArrayList<>();
    private int mBookId;
    /**
     * Starts true, so the first tap on the order button reverses the list. The value then flips,
     * and taps alternate between reversed and normal order.
     */
    private boolean isReverse = true;// 是否为正序
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Optional. Chapter taps still highlight and close the drawer when it is null.
     */
    private OnChapterListListener mOnChapterListListener;

    @BindView(R.id.chapter_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.chapter_cover)
    ImageView coverImageView;

    @BindView(R.id.chapter_book_name)
    TextView nameTextView;

    @BindView(R.id.chapter_book_author)
    TextView authorTextView;

    @BindView(R.id.chapter_percent)
    TextView percentTextView;

    @BindView(R.id.chapter_read_time)
    TextView readTimeTextView;

    @BindView(R.id.chapter_total)
    TextView chapterNumTextView;

    @BindView(R.id.chapter_sequence)
    FrameLayout mFrameLayout;

    @Override protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapter_list, container, false);
    }

    @Override
    protected void initData() {
        adapter = new ChapterAdapter(chapterInfos, getActivity());
        mRecyclerView.setAdapter(adapter);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // 切换正序/倒序
        mFrameLayout.setOnClickListener( view -> {
            mLinearLayoutManager.setStackFromEnd(isReverse);
            mLinearLayoutManager.setReverseLayout(isReverse);
            // Setting the same layout manager again makes the RecyclerView lay out with the new
            // direction.
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            isReverse = !isReverse;
        });

        // The lambda parameter named adapter hides the field, which is why the field is reached
        // through this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnChapterListListener != null) {
                mOnChapterListListener.itemClick(position);
            }
            this.adapter.setCurrentChapter(position);
            mRecyclerView.scrollToPosition(position);
            DrawerManager.getInstance().closeDrawer();
        });

        //书详情
        coverImageView.setOnClickListener(view -> {
            // mBookId stays 0 until setBookInfo has run with bound views.
            BookDetailActivity.start(getContext(), mBookId);
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    public void setChapterInfos(List<ChapterInfo> newChapterInfos) {
        chapterInfos.clear();
        chapterInfos.addAll(newChapterInfos);
        // Before initData the adapter is null. The data is only stored then and appears when the
        // adapter is created over this same list.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    public static ChapterListFragment newInstance(int bookId, String bookCover, String bookName,
                                                  String author, int readProgress,
                                                  long milliseconds, int totalChapter,
                                                  int startChapterNo){
        ChapterListFragment fragment = new ChapterListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", bookId);
        bundle.putString("cover", bookCover);
        bundle.putString("bookName", bookName);
        bundle.putString("author", author);
        bundle.putInt("progress", readProgress);
        bundle.putLong("time", milliseconds);
        // The total chapter count goes under the key "chapterNo", and the starting chapter under
        // its own key "startChapterNo".
        bundle.putInt("chapterNo", totalChapter);
        bundle.putInt("startChapterNo", startChapterNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setBookInfo(int bookId, String bookCover,
                            String bookName, String author,
                            int readProgress, String timeStr,
                            int totalChapter, int bookStatus) {

        // If the views are not bound yet, the method returns before storing anything, including
        // mBookId.
        if (coverImageView == null) {
            return;
        }

        mBookId = bookId;
        ImageLoader.getInstance().displayImage(bookCover, getContext(), coverImageView);
        nameTextView.setText(bookName);
        authorTextView.setText(author);
        // Shows the bare number with no percent sign, for example 42 for readProgress 42.
        percentTextView.setText(readProgress+"");
        readTimeTextView.setText(timeStr);
        // Produces header text such as 共120章 for 120 chapters.
        chapterNumTextView.setText("共" + totalChapter + "章");
    }

    public void setOnChapterListListener(OnChapterListListener onChapterListListener) {
        mOnChapterListListener = onChapterListListener;
    }

    public void updateReadInfo(int readPercent, int chapterIndex) {
        percentTextView.setText(readPercent + "");

        // The highlight and scroll are skipped until initData has created the adapter.
        if(adapter != null) {
            adapter.setCurrentChapter(chapterIndex);
            mRecyclerView.scrollToPosition(chapterIndex);
        }
    }

    /**
     * Receives the adapter position of a tapped chapter, before the drawer closes.
     */
    public interface OnChapterListListener {
        void itemClick(int position);
    }

}
