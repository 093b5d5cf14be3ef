/*
 * Serves fragments straight from the caller's list, so getCount and getItem change as soon as that
 * list does, and the caller must call notifyDataSetChanged after changing it. Because
 * getItemPosition always returns POSITION_NONE, every such change makes the pager drop and rebuild
 * each page.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.view.event.dating.fragment.CommentFragment;

import java.util.List;

/**
 * 约读详情的两页：约读数据（DatingDataFragment）和读书笔记（CommentFragment）。
 * 页面读的是调用方的同一个列表；旁观者会把笔记页从列表中移除再 notifyDataSetChanged。
 */
public class DatingDetailPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public DatingDetailPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be below the list's current size.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 标题按页面类型给出，移除一页后其余页的标题不变。
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Any fragment that is not a CommentFragment is titled 约读数据.
        if (fragments.get(position) instanceof CommentFragment) {
            return "读书笔记";
        }
        return "约读数据";
    }

    /**
     * 数据变化后所有页重新定位，已移除的页会被 ViewPager 销毁，不会留在原位置。
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
