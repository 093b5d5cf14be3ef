/*
 * Hosts the reader's side drawer. It inflates a tab strip over a ViewPager whose pages come from a
 * DrawerAdapter, and two listeners keep tab and page selection in step. The remaining public calls
 * (chapter list, book info, reading position, bookmarks, lines and comments) pass straight to that
 * adapter. The adapter is built in initViews from the constructor, so every delegate can be called
 * as soon as the view exists. The view must be created with a ReadBookActivity as its context.
 */
package com.fensazo.mobile.reader.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.newreader.adapter.DrawerAdapter;
import com.fensazo.mobile.newreader.widget.ChapterListFragment;

import java.util.List;

public class DrawerView extends LinearLayout {

    private ViewPager mViewPager;

    private TabLayout mTabLayout;

    private DrawerAdapter mDrawerAdapter;



    /**
     * A swipe selects the tab at the same index. Selecting a tab that is already selected only
     * reaches onTabReselected, which does nothing, so this listener and tabListener don't trigger
     * each other in a loop.
     */
    private ViewPager.OnPageChangeListener viewPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mTabLayout.getTabAt(position).select();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Tapping a tab moves the pager to the tab's index, so the tab order in the layout must match
     * the adapter's page order.
     */
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    public DrawerView(Context context) {
        super(context);
        initViews(context);
    }

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Runs from both constructors. The inflated layout must contain drawer_viewpager and
     * drawer_tab_layout, or the fields below stay null and the setup calls fail.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_reader_drawer, this);
        mViewPager = findViewById(R.id.drawer_viewpager);
        mTabLayout = findViewById(R.id.drawer_tab_layout);

        // The cast throws ClassCastException unless the view's context is the ReadBookActivity
        // itself rather than a wrapper, because that activity's fragment manager owns the drawer
        // pages.
        ReadBookActivity readBookActivity = (ReadBookActivity) getContext();
        mDrawerAdapter = new DrawerAdapter(readBookActivity.getSupportFragmentManager());
        mViewPager.setAdapter(mDrawerAdapter);
        mViewPager.addOnPageChangeListener(viewPagerListener);
        // Keeps pages up to two positions away from the current one alive, so switching among
        // nearby tabs doesn't rebuild their fragments.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.addOnTabSelectedListener(tabListener);
    }

    public DrawerAdapter getmDrawerAdapter() {
        return mDrawerAdapter;
    }

    /**
     * 更新目录信息
     *
     * @param chapterInfoList
     */
    public void updateChapterInfo(List<ChapterInfo> chapterInfoList) {
        mDrawerAdapter.updateChapterInfo(chapterInfoList);
    }

    /**
     * The same bookId is also passed to the adapter as the bookmark book id, so book info and
     * bookmark id always agree after this call.
     */
    public void setBookInfo(int bookId, String bookCover, String bookName, String author, int readProgress, String timeStr, int totalChapter, int bookStatus) {
        mDrawerAdapter.setBookInfo(bookId, bookCover, bookName, author, readProgress, timeStr, totalChapter, bookStatus);
        mDrawerAdapter.setMarkBookId(bookId);
    }

    /**
     * 更新阅读位置
     *
     * @param readPercent  阅读百分比
     * @param chapterIndex 章节位置
     */
    public void updateReadInfo(int readPercent, int chapterIndex) {
        mDrawerAdapter.updateReadInfo(readPercent, chapterIndex);
    }

    /**
     * 设置目录点击监听器
     *
     * @param chapterOnClickListener 监听器
     */
    public void setChapterListListener(ChapterListFragment.OnChapterListListener chapterOnClickListener) {
        mDrawerAdapter.setOnChapterListClick(chapterOnClickListener);
    }


    /**
     * The adapter holds the bookmark, line and comment lists. The getters return its lists, and
     * the add and delete calls pass the bean through unchanged.
     */
    public List<BookCommentBean> getMarks() {
        return mDrawerAdapter.getMarks();
    }

    public void addBookMark(BookCommentBean bookCommentBean) {
        mDrawerAdapter.addBookMark(bookCommentBean);
    }

    public void delBookMark(BookCommentBean bookCommentBean) {
        mDrawerAdapter.delBookMark(bookCommentBean);
    }

    public List<BookCommentBean>getLines() {
        return mDrawerAdapter.getLines();
    }

    public void delLine(BookCommentBean bookCommentBean) {
        mDrawerAdapter.delLine(bookCommentBean);
    }

    public void addLine(BookCommentBean bookCommentBean) {
        mDrawerAdapter.addLine(bookCommentBean);
    }

    public void addComment(BookCommentBean bookCommentBean) {
        mDrawerAdapter.addComment(bookCommentBean);
    }

    public void delComment(BookCommentBean bookCommentBean) {
        mDrawerAdapter.delComment(bookCommentBean);
    }

}
