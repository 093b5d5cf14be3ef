/*
 * Bundles view helpers: bulk visibility and clickability changes, two preset LinearLayoutManagers
 * for RecyclerViews, and a TabLayout tweak that shrinks tabs to their text width. resetTabWidth
 * defers its work with post so that it runs after the tabs are in the view hierarchy; the other
 * methods act at once.
 */
package com.fensazo.mobile.common.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

/**
 * <p>界面工具</p>
 */
public class UIUtils {

    public static void showViews(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hideViews(View... views) {
        // INVISIBLE keeps the views' space in the layout, unlike goneViews, whose GONE frees it.
        setVisibility(View.INVISIBLE, views);
    }

    public static void goneViews(View... views) {
        setVisibility(View.GONE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        // Every element must be non-null or this throws; passing no views does nothing.
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    public static void setClickable(boolean clickable, View... views) {
        for (View view : views) {
            view.setClickable(clickable);
        }
    }

    /**
     * 横向列表
     */
    public static LinearLayoutManager getHorizontalManager(Context context) {
        // The false argument keeps items in normal order, with the first item at the left.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * 嵌在滚动布局里的纵向列表：列表自身不滚动，随外层一起滚动
     */
    public static LinearLayoutManager getScrollManager(Context context) {
        return new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the list from scrolling vertically on its own, so the
                // surrounding scroll container handles the gestures.
                return false;
            }
        };
    }

    /**
     * 让每个 tab 的宽度（及下方指示条）与文字同宽，tab 之间留出间距
     */
    public static void resetTabWidth(final TabLayout tabLayout) {
        // Posting waits until the tab layout is attached and laid out, so its child views and
        // their paints are ready.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // The cast assumes the first child of the TabLayout is the strip that holds one
                // view per tab.
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                int margin = ScreenUtils.dpToPxInt(10);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    ViewGroup tabView = (ViewGroup) strip.getChildAt(i);
                    int textWidth = 0;
                    for (int j = 0; j < tabView.getChildCount(); j++) {
                        View child = tabView.getChildAt(j);
                        if (child instanceof TextView) {
                            TextView textView = (TextView) child;
                            // measureText gives the drawn width of the text in pixels, without
                            // padding. If a tab has several TextViews the last one wins, and a tab
                            // with none gets width 0.
                            textWidth = (int) textView.getPaint().measureText(textView.getText().toString());
                        }
                    }
                    // Padding is removed so that the tab, and the indicator under it, is exactly
                    // the text width; text measuring 84px gives an 84px tab with the margin on
                    // each side.
                    tabView.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = textWidth;
                    // Weight 0 stops the strip's LinearLayout from stretching tabs to share spare
                    // width, which would override the width set above.
                    params.weight = 0;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                }
            }
        });
    }
}
