/*
 * Wraps a scrollable Material TabLayout that fills this frame. Unselected text is grey, and the
 * selected tab's text and indicator use the accent colour. Each addTab call adds a text tab and
 * then runs UIUtils.resetTabWidth over the whole tab layout.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.fensazo.mobile.common.utils.UIUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * 标签栏：每个 tab 与文字同宽（下方指示条也一样），多了可以横向滑动。
 * Tabs come from addTab. setupWithViewPager only makes a tapped tab turn the pager; the screens
 * add TabLayout.TabLayoutOnPageChangeListener(getTabLayout()) themselves for the other way.
 */
public class WidthTabLayout extends FrameLayout {

    private TabLayout tabLayout;

    public WidthTabLayout(Context context) {
        this(context, null);
    }

    public WidthTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(0xFF999999, 0xFF16AEC2);
        tabLayout.setSelectedTabIndicatorColor(0xFF16AEC2);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addTab(String title) {
        tabLayout.addTab(tabLayout.newTab().setText(title));
        // Called after every addition, so the tab just added is included.
        UIUtils.resetTabWidth(tabLayout);
    }

    /**
     * Exposes the inner layout for callers that attach their own listeners, such as the
     * page-change listener that keeps the selected tab in step with the pager.
     */
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
