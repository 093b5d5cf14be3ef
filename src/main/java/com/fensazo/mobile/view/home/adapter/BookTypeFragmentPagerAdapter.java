/*
 * Serves one BookCommonFragment per BookCategory, all created up front from each category's code,
 * and takes page titles from the category names. Both lists share indexes, so position n gives the
 * fragment and title of the nth category.
 */
package com.fensazo.mobile.view.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.http.entity.home.BookCategory;
import com.fensazo.mobile.view.home.fragment.BookCommonFragment;

import java.util.ArrayList;
import java.util.List;

public class BookTypeFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BookCommonFragment> fragments = new ArrayList<>();
    /**
     * Held by reference, not copied. Titles are read from it on each call, while the fragment list
     * is fixed at construction, so its order must not change afterwards.
     */
    private List<BookCategory> bookTypes;

    public BookTypeFragmentPagerAdapter(FragmentManager fm, List<BookCategory> bookTypes) {
        super(fm);
        this.bookTypes = bookTypes;
        fragments.clear();
        for (BookCategory category : bookTypes) {
            fragments.add(BookCommonFragment.newInstance(category.getCodeX()));
        }
    }

    @Override
    public BookCommonFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return bookTypes.get(position).getName();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept; nothing is destroyed here.
    }
}
