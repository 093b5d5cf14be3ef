/*
 * A clickable bar that shows or hides itself as a ScrollableLayout scrolls, depending on how far
 * the given RecyclerView's top sits below the scroll container's top in window coordinates.
 * setScrollView must be called to install the scroll listener, and until then taps do nothing.
 * Every show or hide goes through checkChange, which animates and notifies the listener only on a
 * real visibility change.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 带有滚动动画和渐变效果的导航栏
 */
public class ScrollAlphaBar extends RelativeLayout {
    private ScrollableLayout scrollView;

    private RecyclerView recyclerView;

    private VisibleChangeListener changeListener;

    public ScrollAlphaBar(Context context) {
        this(context, null);
    }

    public ScrollAlphaBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollAlphaBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Tapping the bar sends both scroll views back to the top and hides the bar. The null check
     * makes taps before setScrollView do nothing.
     */
    private void init() {
        setBackgroundResource(R.drawable.bg_round_button_blue_gradient);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                    recyclerView.scrollToPosition(0);
                    checkChange(GONE);
                }
            }
        });
    }

    public void setScrollView(
            ScrollableLayout scrollView, View bar1, RecyclerView recyclerView, VisibleChangeListener listener) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.changeListener = listener;
        // y is the RecyclerView's vertical offset below the scroll container. A negative y, where
        // the list top has moved above the container top, shows the bar, and so does any y under
        // 50dp. Larger values hide it. For example, at 3x density the threshold is 150px, so y =
        // 120 shows the bar and y = 200 hides it.
        this.scrollView.setOnScrollListener((currentY, maxY) -> {

            int[] location1 = new int[2];
            recyclerView.getLocationInWindow(location1);

            int[] location2 = new int[2];
            scrollView.getLocationInWindow(location2);

            int y = location1[1] - location2[1];
            float threshold = ScreenUtils.dpToPxInt(50.0F);
            Log.i("scroll", y + "==" + currentY);
            if (y < 0) {
                checkChange(VISIBLE);
            } else {
                if (y < threshold) {
                    checkChange(VISIBLE);
                } else {
                    checkChange(GONE);
                }
            }
        });
    }

    /**
     * setVisibility runs on every call. The listener call and the enter or exit animation happen
     * only when the visibility actually differs and a listener is set, so repeated scroll events
     * with the same result don't restart the animation.
     */
    private void checkChange(int visibility) {
        if (getVisibility() != visibility && changeListener != null) {
            changeListener.onVisibleChange(visibility);
            if (visibility == VISIBLE) {
                startAnimation(AnimationUtils.loadAnimation(App.INSTANCE, R.anim.nav_bar_enter));
            } else {
                startAnimation(AnimationUtils.loadAnimation(App.INSTANCE, R.anim.nav_bar_out));
            }
        }
        setVisibility(visibility);
    }

    public interface VisibleChangeListener {
        void onVisibleChange(int visibility);
    }
}
