/*
 * Stand-in for AdvancedPagerSlidingTabStrip's com.lhh.apst.library.AdvancedPagerSlidingTabStrip:
 * one tab per page of a ViewPager, sharing the strip's width, each with the page's icon (when the
 * adapter is an IconTabProvider) over its title. A tab click shows that page; the selected tab
 * (setSelectItem, or the page the pager moves to) shows its selected icon and colour. Each tab can
 * show a tips dot, plain or with a text such as a count, placed by the adapter's TipsProvider
 * (layout rules inside the tab, default top right; margins; drawable, default a red circle).
 */
package com.lhh.apst.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AdvancedPagerSlidingTabStrip extends HorizontalScrollView {

    private static final int TEXT_COLOR = Color.parseColor("#999999");
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#333333");

    private final LinearLayout tabsContainer;
    private ViewPager pager;

    public AdvancedPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectItem(position);
            }
        });
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabsContainer.addView(createTab(adapter, i),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        setSelectItem(pager.getCurrentItem());
    }

    private View createTab(PagerAdapter adapter, final int position) {
        RelativeLayout tab = new RelativeLayout(getContext());

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(getContext());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (adapter instanceof IconTabProvider) {
            Rect bounds = ((IconTabProvider) adapter).getPageIconBounds(position);
            if (bounds != null) {
                iconParams.width = bounds.width();
                iconParams.height = bounds.height();
            }
        }
        content.addView(icon, iconParams);
        TextView title = new TextView(getContext());
        title.setText(adapter.getPageTitle(position));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(content, contentParams);

        TextView dot = new TextView(getContext());
        dot.setTextColor(Color.WHITE);
        dot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        dot.setGravity(Gravity.CENTER);
        dot.setVisibility(View.GONE);
        RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Drawable dotDrawable = null;
        int[] rules = null;
        if (adapter instanceof TipsProvider) {
            TipsProvider tips = (TipsProvider) adapter;
            rules = tips.getTipsRule(position);
            Margins margins = tips.getTipsMargins(position);
            if (margins != null) {
                dotParams.setMargins(margins.left, margins.top, margins.right, margins.bottom);
            }
            dotDrawable = tips.getTipsDrawable(position);
        }
        if (rules == null || rules.length == 0) {
            rules = new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT};
        }
        for (int rule : rules) {
            dotParams.addRule(rule);
        }
        if (dotDrawable == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setColor(Color.parseColor("#FF4242"));
            circle.setCornerRadius(dp(8));
            dotDrawable = circle;
        }
        dot.setBackground(dotDrawable);
        tab.addView(dot, dotParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        return tab;
    }

    /**
     * Shows the tab at position as selected; the pager is not moved.
     */
    public void setSelectItem(int position) {
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == position;
            RelativeLayout tab = (RelativeLayout) tabsContainer.getChildAt(i);
            LinearLayout content = (LinearLayout) tab.getChildAt(0);
            ImageView icon = (ImageView) content.getChildAt(0);
            TextView title = (TextView) content.getChildAt(1);
            tab.setSelected(selected);
            title.setTextColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            if (adapter instanceof IconTabProvider) {
                IconTabProvider provider = (IconTabProvider) adapter;
                Integer iconRes = selected ? provider.getPageSelectIcon(i) : provider.getPageIcon(i);
                if (iconRes != null) {
                    icon.setImageResource(iconRes);
                }
            }
        }
    }

    /**
     * Shows the plain tips dot of the tab at index.
     */
    public void showDot(int index) {
        TextView dot = dotAt(index);
        dot.setText("");
        dot.setMinWidth(dp(8));
        dot.setMinHeight(dp(8));
        dot.setPadding(0, 0, 0, 0);
        dot.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the tips dot of the tab at index with a text in it.
     */
    public void showDot(int index, String text) {
        TextView dot = dotAt(index);
        dot.setText(text);
        dot.setMinWidth(dp(16));
        dot.setMinHeight(dp(16));
        dot.setPadding(dp(4), 0, dp(4), 0);
        dot.setVisibility(View.VISIBLE);
    }

    public void hideDot(int index) {
        dotAt(index).setVisibility(View.GONE);
    }

    private TextView dotAt(int index) {
        return (TextView) ((RelativeLayout) tabsContainer.getChildAt(index)).getChildAt(1);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A pager adapter that gives each tab an icon, and another for the selected tab.
     */
    public interface IconTabProvider {

        Integer getPageIcon(int position);

        Integer getPageSelectIcon(int position);

        /**
         * The icon's size in px as a rect, or null for the drawable's own size.
         */
        Rect getPageIconBounds(int position);
    }

    /**
     * A pager adapter that places and draws each tab's tips dot.
     */
    public interface TipsProvider {

        /**
         * RelativeLayout rules (such as RelativeLayout.ALIGN_PARENT_RIGHT) for the dot inside its
         * tab; none means top right.
         */
        int[] getTipsRule(int position);

        Drawable getTipsDrawable(int position);

        Margins getTipsMargins(int position);
    }
}
