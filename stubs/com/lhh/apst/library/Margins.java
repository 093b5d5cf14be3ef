/*
 * Stand-in for AdvancedPagerSlidingTabStrip's com.lhh.apst.library.Margins: the margins (px) of a
 * tab's tips dot inside the tab, in the order left, top, right, bottom.
 */
package com.lhh.apst.library;

public class Margins {

    final int left;
    final int top;
    final int right;
    final int bottom;

    public Margins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
