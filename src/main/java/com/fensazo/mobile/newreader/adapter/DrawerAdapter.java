/*
 * Supplies a ViewPager with three drawer pages in a fixed order: chapter list, bookmarks, then
 * lines and comments. The constructor reuses page fragments the FragmentManager already holds, or
 * else creates new ones, and keeps them in one list that backs getItem and getCount. The other
 * public methods forward data to one of the three fragments or read it back, so callers reach the
 * pages only through this adapter.
 */
package com.fensazo.mobile.newreader.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.newreader.widget.BMarkListFragment;
import com.fensazo.mobile.newreader.widget.ChapterListFragment;
import com.fensazo.mobile.newreader.widget.LineMindFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读页抽屉的三页：目录、书签、划线与点评。目录、书签、划线数据的读写都转给对应的页面。
 */
public class DrawerAdapter extends FragmentPagerAdapter {

    /**
     * List order is page order: index 0 is the chapter list, 1 the bookmarks, 2 the lines and
     * comments.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final ChapterListFragment chapterListFragment;
    private final BMarkListFragment bMarkListFragment;
    private final LineMindFragment lineMindFragment;

    public DrawerAdapter(FragmentManager fm) {
        super(fm);
        // 页面重建后 FragmentManager 里已有恢复的页面，ViewPager 显示的是它们，更新也要发给它们
        ChapterListFragment chapterList = null;
        BMarkListFragment bookMark = null;
        LineMindFragment lineMind = null;
        // If the manager holds more than one fragment of a type, the last one found wins.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof ChapterListFragment) {
                chapterList = (ChapterListFragment) fragment;
            } else if (fragment instanceof BMarkListFragment) {
                bookMark = (BMarkListFragment) fragment;
            } else if (fragment instanceof LineMindFragment) {
                lineMind = (LineMindFragment) fragment;
            }
        }
        // Whether reused or new, each field and the list entry point at the same object, so the
        // forwarding methods below reach the page the ViewPager actually shows.
        chapterListFragment = chapterList != null ? chapterList : new ChapterListFragment();
        bMarkListFragment = bookMark != null ? bookMark : BMarkListFragment.newInstance();
        lineMindFragment = lineMind != null ? lineMind : LineMindFragment.newInstance();
        fragments.add(chapterListFragment);
        fragments.add(bMarkListFragment);
        fragments.add(lineMindFragment);
    }

    /**
     * Returns the live list, not a copy; changing it changes what getItem and getCount report.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 页面一直保留，划线和书签数据在里面
    }

    public void updateChapterInfo(List<ChapterInfo> list) {
        chapterListFragment.setChapterInfos(list);
    }

    /**
     * Only the chapter page gets these values; the bookmark and line pages take the book id from
     * setMarkBookId instead.
     */
    public void setBookInfo(int bookId, String bookCover, String bookName, String author,
                            int readProgress, String timeStr, int totalChapter, int bookStatus) {
        chapterListFragment.setBookInfo(bookId, bookCover, bookName, author, readProgress, timeStr, totalChapter, bookStatus);
    }

    /**
     * 设置书 id，书签和划线页按它加载
     */
    public void setMarkBookId(int bookId) {
        // Both pages get the same id, so bookmarks and lines always belong to one book.
        bMarkListFragment.setBookId(bookId);
        lineMindFragment.setBookId(bookId);
    }

    public void updateReadInfo(int readPercent, int chapterIndex) {
        chapterListFragment.updateReadInfo(readPercent, chapterIndex);
    }

    public void setOnChapterListClick(ChapterListFragment.OnChapterListListener listener) {
        chapterListFragment.setOnChapterListListener(listener);
    }

    public List<BookCommentBean> getMarks() {
        return bMarkListFragment.getMarks();
    }

    /**
     * Changes go straight to the page fragments, whether or not that page is on screen, since
     * pages are never destroyed here.
     */
    public void addBookMark(BookCommentBean bookCommentBean) {
        bMarkListFragment.addBookMark(bookCommentBean);
    }

    public void delBookMark(BookCommentBean bookCommentBean) {
        bMarkListFragment.delBookMark(bookCommentBean);
    }

    public List<BookCommentBean> getLines() {
        return lineMindFragment.getLines();
    }

    public void addLine(BookCommentBean bookCommentBean) {
        lineMindFragment.addLine(bookCommentBean);
    }

    public void delLine(BookCommentBean bookCommentBean) {
        lineMindFragment.delLine(bookCommentBean);
    }

    public void addComment(BookCommentBean bookCommentBean) {
        lineMindFragment.addComment(bookCommentBean);
    }

    public void delComment(BookCommentBean bookCommentBean) {
        lineMindFragment.delComment(bookCommentBean);
    }
}
