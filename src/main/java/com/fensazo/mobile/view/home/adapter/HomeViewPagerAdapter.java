/*
 * Drives the four bottom-navigation tabs. It lazily creates and caches the home, event, bookshelf
 * and person fragments. Through its provider interfaces it supplies AdvancedPagerSlidingTabStrip
 * with titles, selected and unselected icons, and tip margins. All tab data sits in parallel
 * arrays indexed by page position 0 to 3, matching the VIEW_ constants. refreshAfterSignIn lets
 * the hosting screen reload account and shelf data in whichever of those fragments already exist.
 */
package com.fensazo.mobile.view.home.adapter;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.lhh.apst.library.Margins;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.view.main.fragment.FragmentBookSelf;
import com.fensazo.mobile.view.main.fragment.FragmentEvent;
import com.fensazo.mobile.view.main.fragment.FragmentNewHome2;
import com.fensazo.mobile.view.main.fragment.FragmentPerson;

public class HomeViewPagerAdapter extends FragmentPagerAdapter implements AdvancedPagerSlidingTabStrip.IconTabProvider, AdvancedPagerSlidingTabStrip.TipsProvider {

    private static final int VIEW_FIRST = 0;
    private static final int VIEW_SECOND = 1;
    private static final int VIEW_THIRD = 2;
    private static final int VIEW_FOURTH = 3;

    private static final int VIEW_SIZE = 4;
    /**
     * Each cached fragment is created on the first getItem call for its position and then reused,
     * so repeated calls return the same instance.
     */
    private FragmentNewHome2 homeFragment;
    private FragmentEvent readFragment;
    private FragmentBookSelf fragmentBookSelf;
    private FragmentPerson personFragment;

    /**
     * 状态变量数组，值为R.mipmap对应的图片资源
     */
    private int tabSelectedImages[] = {R.mipmap.icon_b_home_true, R.mipmap.icon_b_shelf_true, R.mipmap.icon_b_bookcase_true,  R.mipmap.icon_b_person_true};
    /**
     * Index i must describe the same page in tabSelectedImages, tabUnselectedImages and tabTitles.
     */
    private int tabUnselectedImages[] = {R.mipmap.icon_b_home_false, R.mipmap.icon_b_shelf_false, R.mipmap.icon_b_bookcase_false,  R.mipmap.icon_b_person_false};
    private String tabTitles[] = {"读书", "活动", "书架", "我的"};

    public HomeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 3 fall through to null. getCount reports 4, so the pager only
        // asks for 0 to 3.
        switch (position) {
            case VIEW_FIRST:
                if (null == homeFragment) {
                    homeFragment = FragmentNewHome2.newInstance();
                }
                return homeFragment;
            case VIEW_SECOND:
                if (null == readFragment) {
                    readFragment = FragmentEvent.newInstance();
                }
                return readFragment;
            case VIEW_THIRD:
                if (null == fragmentBookSelf) {
                    fragmentBookSelf = FragmentBookSelf.newInstance();
                }
                return fragmentBookSelf;
            case VIEW_FOURTH:
                if (null == personFragment) {
                    personFragment = FragmentPerson.newInstance();
                }
                return personFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return VIEW_SIZE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Delegates to FragmentPagerAdapter, which detaches the fragment rather than removing it,
        // so the cached instance and its state survive.
        super.destroyItem(container, position, object);
    }

    @Override
    public Rect getPageIconBounds(int position) {
        return null;
    }

    @Override
    public Integer getPageIcon(int position) {
        return tabUnselectedImages[position];
    }

    @Override
    public Integer getPageSelectIcon(int position) {
        return tabSelectedImages[position];
    }

    /**
     * Refreshes only the fragments that getItem has already created. A tab that has never been
     * opened is skipped.
     */
    public void refreshAfterSignIn() {
        if (personFragment != null) {
            personFragment.queryAccount();
            personFragment.queryFollow();
        }
        if (fragmentBookSelf != null) {
            fragmentBookSelf.queryServerShelf();
        }
    }


    @Override
    public int[] getTipsRule(int position) {
        return new int[0];
    }

    @Override
    public Drawable getTipsDrawable(int position) {
         return null;
    }

    @Override
    public Margins getTipsMargins(int position) {
        // Every valid tab gets the same margins: 1, 2, 15 and 0 dp, converted to pixels by
        // ScreenUtils. Any other position gets null.
        if (position >= VIEW_FIRST && position <= VIEW_FOURTH) {
            Margins margins = new Margins(ScreenUtils.dpToPxInt(1), ScreenUtils.dpToPxInt(2), ScreenUtils.dpToPxInt(15), 0);
            return margins;
        }
        return null;
    }
}
