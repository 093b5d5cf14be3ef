/*
 * Pages a media detail screen between an introduction fragment and a comment fragment, both
 * created once for the given media id and kept for the adapter's life. Book data and refresh calls
 * go to those held instances rather than to fragments looked up from the FragmentManager.
 */
package com.fensazo.mobile.view.media.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.media.detail.CommentFragment;
import com.fensazo.mobile.view.media.detail.IntroduceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情 pagerAdapter
 */

public class CoursePagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles are indexed by page position and must stay in the same order as the fragments list.
     */
    private static final String[] TITLES = {"简介", "评论"};

    private List<Fragment> fragments = new ArrayList<>();
    private IntroduceFragment introduceFragment;
    private CommentFragment commentFragment;


    public CoursePagerAdapter(FragmentManager fm, int mediaId) {
        super(fm);
        introduceFragment  = IntroduceFragment.newInstance(mediaId);
        commentFragment = CommentFragment.newInstance(mediaId);
        fragments.add(introduceFragment);
        fragments.add(commentFragment);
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
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 exist; any other position throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * bookInfo must not be null, since it is dereferenced for the introduction's author text and
     * summary.
     */
    public void setBookInfo(BookInfo bookInfo) {
        if (introduceFragment != null) {
            introduceFragment.setMediaIntro(bookInfo.getAuthorIntroduction(), bookInfo.getSummary());
        }
        if (commentFragment != null) {
            commentFragment.setBookInfo(bookInfo);
        }
    }

    public void updateCommentList() {
        if (commentFragment != null) {
            commentFragment.updateList();
        }
    }
}
