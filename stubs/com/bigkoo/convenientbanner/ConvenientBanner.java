/*
 * Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.ConvenientBanner: a banner of pages in
 * a ViewPager. Each page is inflated from the CBViewHolderCreator's layout and filled by the Holder
 * it makes. With looping on, paging runs on past the last page to the first (and back). After
 * startTurning(period) it moves to the next page every period ms until stopTurning; a finger on
 * the banner holds it still. setPageIndicator adds a row of dots at the bottom (right, or centred
 * with setPageIndicatorAlign(CENTER_HORIZONTAL)), the current page's dot drawn with the second
 * image.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * A looping banner has this many copies of its pages and starts in the middle one.
     */
    private static final int LOOP_ROUNDS = 1000;

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final BannerAdapter mAdapter = new BannerAdapter();

    private CBViewHolderCreator mHolderCreator;
    private List<T> mDatas = new ArrayList<>();
    private boolean mCanLoop = true;
    private int[] mPageIndicatorIds;

    private boolean mTurning;
    private long mAutoTurningTime;

    private final Runnable mTurningTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) {
                return;
            }
            int count = mAdapter.getCount();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next < count) {
                    mViewPager.setCurrentItem(next, true);
                } else {
                    mViewPager.setCurrentItem(firstPosition(0), false);
                }
            }
            postDelayed(this, mAutoTurningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(ALIGN_PARENT_RIGHT);
        int margin = dp(10);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(mIndicatorLayout, indicatorParams);
    }

    /**
     * Shows one page per item (the list is copied), starting at the first.
     */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = new ArrayList<>(datas);
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(firstPosition(0), false);
        buildIndicator();
        return this;
    }

    /**
     * pageIndicatorIds[0] draws the other pages' dots, pageIndicatorIds[1] the current page's.
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        mPageIndicatorIds = pageIndicatorIds;
        buildIndicator();
        return this;
    }

    /**
     * Centres the dots (CENTER_HORIZONTAL is the one alignment the app uses).
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicatorLayout.getLayoutParams();
        params.removeRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_HORIZONTAL);
        mIndicatorLayout.setLayoutParams(params);
        return this;
    }

    /**
     * Turns looping on or off, staying on the current page.
     */
    public void setCanLoop(boolean canLoop) {
        int page = currentPage();
        mCanLoop = canLoop;
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(firstPosition(page), false);
    }

    /**
     * Shows page (an index in the data list).
     */
    public void setCurrentItem(int page, boolean smoothScroll) {
        if (mDatas.isEmpty()) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(current - current % mDatas.size() + page, smoothScroll);
    }

    public void startTurning(long autoTurningTime) {
        removeCallbacks(mTurningTask);
        mTurning = true;
        mAutoTurningTime = autoTurningTime;
        postDelayed(mTurningTask, autoTurningTime);
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurningTask);
    }

    /**
     * Holds the turning while a finger is down and starts the period again when it lifts.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mTurningTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mTurning) {
            removeCallbacks(mTurningTask);
            postDelayed(mTurningTask, mAutoTurningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The pager position that shows page: in the middle copy when looping.
     */
    private int firstPosition(int page) {
        return mCanLoop ? mDatas.size() * (LOOP_ROUNDS / 2) + page : page;
    }

    private int currentPage() {
        return mDatas.isEmpty() ? 0 : mViewPager.getCurrentItem() % mDatas.size();
    }

    private void buildIndicator() {
        mIndicatorLayout.removeAllViews();
        if (mPageIndicatorIds == null) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(3), 0, dp(3), 0);
            mIndicatorLayout.addView(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (mPageIndicatorIds == null) {
            return;
        }
        int page = currentPage();
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            ((ImageView) mIndicatorLayout.getChildAt(i)).setImageResource(mPageIndicatorIds[i == page ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mCanLoop ? mDatas.size() * LOOP_ROUNDS : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(mHolderCreator.getLayoutId(), container, false);
            Holder<T> holder = mHolderCreator.createHolder(view);
            holder.updateUI(mDatas.get(position % mDatas.size()));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is made again after setPages or setCanLoop.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
