/*
 * Drawer page that shows the book's table of contents along with its cover, name, author, chapter
 * count, read percent and a login hint, all read from the BookInfoManager and ChapterManager
 * singletons. onActivityCreated sets the layout manager and registers a ChapterChangeListener.
 * updateChapterInfo builds the ChapterAdapter and fills the header, and it does nothing until the
 * views are bound. Chapter changes move the highlight, update the percent and scroll to the
 * chapter, while book changes reload the list. Tapping a row either opens the purchase page for a
 * chapter that needs buying or passes the chapter to ChapterManager, and then closes the drawer.
 */
package com.fensazo.mobile.reader.widget.drawer;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.reader.chapter.BookInfoManager;
import com.fensazo.mobile.reader.chapter.ChapterChangeListener;
import com.fensazo.mobile.reader.chapter.ChapterManager;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.person.activity.buy.BookBuyManager;

import java.util.List;

public class ChapterFragment extends BaseFragment {

    @BindView(R.id.chapter_list)
    public RecyclerView mRecyclerView;

    /**
     * Null until updateChapterInfo runs; every listener callback checks for that before using it.
     */
    private ChapterAdapter adapter;

    public static final int REQ_BUY_BOOK = 0x01;

    @BindView(R.id.chapter_book_name)
    public TextView tv_book_name;
    @BindView(R.id.chapter_book_author)
    public TextView tv_author;
    @BindView(R.id.chapter_total)
    public TextView tv_total;
    @BindView(R.id.chapter_percent)
    public TextView tv_percent;
    @BindView(R.id.chapter_read_time)
    public TextView tv_time;
    @BindView(R.id.chapter_cover)
    public ImageView mImageView;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapter, container, false);
    }

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Flag applied by the next sequence tap; because it starts true, the first tap reverses the
     * list.
     */
    private boolean isReverse = true;

    public void updateChapterInfo() {

        // Returns early when called before view binding has set mRecyclerView.
        if (mRecyclerView == null) return;

        // Each call replaces any earlier adapter with a new one and reattaches the click listener
        // to it.
        adapter = new ChapterAdapter(ChapterManager.getInstance().getChapterList());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);

        tv_book_name.setText(BookInfoManager.getInstance().getBookName());
        tv_author.setText(BookInfoManager.getInstance().getAuthor());
        // A total of 0 leaves the count text unchanged; in that case onBookChange fills it from
        // ChapterManager instead.
        if (BookInfoManager.getInstance().getTotalChapter() != 0){
            tv_total.setText("共" + BookInfoManager.getInstance().getTotalChapter() + "章");
        }

        // Without a logged-in user a hint is shown; otherwise the field is cleared.
        if (AppCache.getUserEntity() == null) {
            tv_time.setText("登录可查看时长");
        } else {
            tv_time.setText("");
        }
        ImageLoader.getInstance().displayImage(
                BookInfoManager.getInstance().getCoverImgUrl(), getContext(), mImageView);

        // Runs last so the highlight and percent apply to the adapter installed just above.
        adapter.setReaderChapter(ChapterManager.getInstance().getCurrentChapter());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The listener is stored on the singleton and captures this fragment, so its callbacks
        // reach these views from now on.
        ChapterManager.getInstance().setChapterChangeListener(new ChapterChangeListener() {

            @Override
            public void onChapterChange(int currentChapter) {
                if (adapter != null) {
                    adapter.setReaderChapter(currentChapter);
                    // The chapter number serves as the list position, both for the highlight and
                    // for scrolling.
                    mRecyclerView.scrollToPosition(currentChapter);
                }
            }

            @Override
            public void onBookChange() {
                // ChapterManager's count is used only when BookInfoManager reports no total.
                if (BookInfoManager.getInstance().getTotalChapter() == 0) {
                    tv_total.setText("共" + ChapterManager.getInstance().getTotalChapterNum() + "章");
                }

                if (null != adapter) {
                    adapter.setNewData(ChapterManager.getInstance().getChapterList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChapterInfoChange() {
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    public class ChapterAdapter extends BaseQuickAdapter<ChapterInfo, BaseViewHolder> {

        /**
         * Position of the highlighted row; it stays 1 until setReaderChapter is called.
         */
        private int currentChapter = 1;

        public ChapterAdapter(List<ChapterInfo> data) {
            super(R.layout.item_reader_chapter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChapterInfo item) {

            // While the book's fee type is empty, every row shows a blank title.
            if (TextUtils.isEmpty(BookInfoManager.getInstance().getBookInfo().getFeeType())) {
                helper.setText(R.id.book_chapter_name, "");
                return;
            }

            // The title is parsed as HTML so that the font tag that getItem adds for the current
            // chapter is rendered as colour.
            helper.setText(R.id.book_chapter_name, Html.fromHtml(item.getTitle()));

        }

        public void setReaderChapter(int readerChapter) {
            this.currentChapter = readerChapter;
            // The reader chapter is used as an index into the chapter list, so it must be below
            // the list size whenever the list is not empty.
            if (!ChapterManager.getInstance().getChapterList().isEmpty())
                ChapterManager.getInstance().getChapterList().get(readerChapter).setUserId(111);

            // Chapter 0 leaves the percent text unchanged; for example, chapter 25 of 200 gives 25
            // / 200 * 100 = 12.5, which is cast to 12.
            if (this.currentChapter != 0) {
                float total = ChapterManager.getInstance().getTotalChapterNum();
                float current = (float) this.currentChapter;
                tv_percent.setText("" + (int) (current / total * 100));
            }

            // Rebinds every row so the highlight moves to the new chapter.
            notifyDataSetChanged();
        }

        @Nullable
        @Override
        public ChapterInfo getItem(int position) {


            // Builds a new ChapterInfo from four fields of the manager's entry, so wrapping the
            // title below leaves the shared list unchanged.
            ChapterInfo chapterInfo = new ChapterInfo();
            chapterInfo.setTitle(ChapterManager.getInstance().getChapterList().get(position).getTitle());
            chapterInfo.setId(ChapterManager.getInstance().getChapterList().get(position).getId());
            chapterInfo.setChapterNo(ChapterManager.getInstance().getChapterList().get(position).getChapterNo());
            chapterInfo.setUserId(ChapterManager.getInstance().getChapterList().get(position).getUserId());

            // Highlight the chapter currently being read
            if (position == currentChapter) {
                chapterInfo.setTitle("<font color='#D58D11'> " + chapterInfo.getTitle() + "</font>");
            }
            return chapterInfo;

        }
    }

    BaseQuickAdapter.OnItemClickListener listener = (adapter, view, position) -> {

        // A BookBuyManager is created on each tap from the current book info and chapter list.
        BookBuyManager buyManager = new BookBuyManager(BookInfoManager.getInstance().getBookInfo(), ChapterManager.getInstance().getChapterList());

        // The tapped position indexes the manager's chapter list both for the purchase check and
        // for the chapter that is handed on.
        if (buyManager.isNeedBuy(position)) {
            buyManager.startInnerBuyPage(getActivity(), position, ChapterManager.getInstance().getChapterList().get(position), 1, 1);
        } else {
            ChapterInfo selectChapter = ChapterManager.getInstance().getChapterList().get(position);
            ChapterManager.getInstance().setChapterClick(selectChapter, position);
        }

        // The drawer closes in both cases.
        DrawerManager.getInstance().closeDrawer();
    };

    @OnClick(R.id.chapter_sequence)
    public void sequence (){
        // Both setters take the same flag, so each tap flips the list between top-down and
        // bottom-up order together.
        mLinearLayoutManager.setStackFromEnd(isReverse);
        mLinearLayoutManager.setReverseLayout(isReverse);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Flipped after use, so the next tap undoes this one.
        isReverse = !isReverse;
    }

    @OnClick(R.id.chapter_cover)
    public void openBookInfo() {
        // Opens the detail page for the current book's id.
        BookDetailActivity.start(getActivity(), BookInfoManager.getInstance().getBookInfo().getId());
    }

    @Override
    protected void initData() {

    }

}
