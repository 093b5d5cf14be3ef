/*
 * Supplies the two tabs of a withdrawal screen: a cash fragment at position 0 and a red-packet
 * fragment at position 1. Both are created once in the constructor and kept in a list. The tab
 * titles show the current amounts, so each setter stores the new amount for the title and passes
 * it to the matching fragment. It then calls notifyDataSetChanged so the pager redraws the titles.
 */
package com.fensazo.mobile.view.person.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensazo.mobile.view.person.fragment.DepositCashFragment;
import com.fensazo.mobile.view.person.fragment.DepositRedPkgFragment;

import java.util.ArrayList;
import java.util.List;

public class DepositPagerAdapter extends FragmentPagerAdapter {

    DepositCashFragment cashFragment;
    DepositRedPkgFragment redPkgFragment;

    /**
     * These are the amounts shown in the tab titles. A float such as 12.5 prints as "现金提现（12.5元）".
     */
    private float cash, redpkg;
    private List<Fragment> fragments = new ArrayList<>();

    public DepositPagerAdapter(FragmentManager fm, float cash, float redpkg) {
        super(fm);
        this.cash = cash;
        this.redpkg = redpkg;
        fragments.clear();
        cashFragment = DepositCashFragment.newInstance();
        redPkgFragment = DepositRedPkgFragment.newInstance();
        fragments.add(cashFragment);
        fragments.add(redPkgFragment);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面，保留已创建的Fragment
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
        // Positions other than 0 and 1 get an empty title. With two fragments in the list,
        // getCount never exposes them.
        String title = "";
        if (position == 0) {
            title = "现金提现（" + cash + "元）";
        } else if (position == 1) {
            title = "红包提现（" + redpkg + "元）";
        }
        return title;
    }

    public void setCash(float cash) {
        this.cash = cash;
        cashFragment.setCash(cash);
        notifyDataSetChanged();
    }

    public void setRedpkg(float redpkg) {
        this.redpkg = redpkg;
        redPkgFragment.setRedPkg(redpkg);
        notifyDataSetChanged();
    }
}
