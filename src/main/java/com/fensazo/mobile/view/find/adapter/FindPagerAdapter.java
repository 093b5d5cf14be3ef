/*
 * Supplies a two-page pager whose fragments are created once, in the constructor, and kept in a
 * list. An organize fragment sits at position 0 and a comment fragment at position 1. getItem and
 * getCount both read that list. cmtFragment has package visibility, so code in this package can
 * reach the comment page directly.
 */
package com.fensazo.mobile.view.find.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.view.find.fragment.FindCmtFragment;
import com.fensazo.mobile.view.find.fragment.OrganizeFragment;

import java.util.ArrayList;
import java.util.List;

public class FindPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public FindPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.clear();
        OrganizeFragment organizeFragment = OrganizeFragment.newInstance();
        cmtFragment = FindCmtFragment.newInstance(0, null);
        fragments.add(organizeFragment);
        fragments.add(cmtFragment);
    }

    FindCmtFragment cmtFragment;

    @Override
    public Fragment getItem(int position) {
        // Returns the same stored instance each time. A position outside the list throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // Fragments are kept alive instead of being destroyed when paged away
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * The titles are fixed per position, and any position other than 0, 1 or 2 gets an empty
     * string.
     */
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "读书会";
        } else if (position == 1) {
            return "评论";
        } else if (position == 2) {
            return "消息";
        }
        return "";
    }
}
