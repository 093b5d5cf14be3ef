/*
 * Pager adapter for the reader's drawer that holds exactly one page, a ChapterListFragment. The
 * constructor reuses an instance the FragmentManager already holds, or creates a new one if there
 * is none. The update methods pass chapter lists, book details, read progress and the click
 * listener straight to that page, which they read at index 0.
 */
package com.fensazo.mobile.reader.widget.drawer;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.newreader.widget.ChapterListFragment;

import java.util.ArrayList;
import java.util.List;

public class DrawerFragmentAdapter extends FragmentPagerAdapter {

    /**
     * getCount returns this fixed value, so the pager asks only for index 0.
     */
    private final static int FRAGMENT_COUNT = 1;

    /**
     * Holds the one page chosen in the constructor; each forwarding method reads it at index 0.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public DrawerFragmentAdapter(FragmentManager fm) {
        super(fm);

        // After recreation, the FragmentManager already holds the restored fragment. Reusing it
        // sends updates to the instance actually shown instead of a fresh one. Only a
        // ChapterListFragment is taken, so the casts below always hold.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof ChapterListFragment) {
                fragments.add(fragment);
                break;
            }
        }
        if (fragments.isEmpty()) {
            fragments.add(new ChapterListFragment());
        }
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragments are kept alive; nothing is destroyed
    }

    @Override
    public Fragment getItem(int position) {
        // Works only because fragments holds one element and the position stays below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }

    /**
     * 更新目录数据
     * @param list 目录数据
     */
    public void updateChapterInfo(List<ChapterInfo> list) {
        ChapterListFragment chapterListFragment = (ChapterListFragment) fragments.get(0);
        chapterListFragment.setChapterInfos(list);
    }

    /**
     * 更新书籍信息
     */
    public void setBookInfo(int bookId, String bookCover, String bookName, String author, int readProgress,
                            String timeStr, int totalChapter, int bookStatus) {
        ChapterListFragment chapterListFragment = (ChapterListFragment) fragments.get(0);
        // Every argument is passed on unchanged; this adapter keeps no book state of its own.
        chapterListFragment.setBookInfo(bookId, bookCover, bookName, author, readProgress, timeStr, totalChapter, bookStatus);
    }

    /**
     * 更新阅读进度信息
     */
    public void updateReadInfo(int readPercent, int chapterIndex) {
        ChapterListFragment chapterListFragment = (ChapterListFragment) fragments.get(0);
        chapterListFragment.updateReadInfo(readPercent, chapterIndex);
    }

    /**
     * 注册目录点击事件
     */
    public void setOnChapterListClick(ChapterListFragment.OnChapterListListener listener){
        // Registered on the page this adapter holds, which after recreation is the restored
        // instance.
        ChapterListFragment chapterListFragment = (ChapterListFragment) fragments.get(0);
        chapterListFragment.setOnChapterListListener(listener);
    }
}
