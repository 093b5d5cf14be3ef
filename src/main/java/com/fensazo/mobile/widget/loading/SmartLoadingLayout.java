package com.fensazo.mobile.widget.loading;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面加载状态：在内容 view 上盖一层白底的状态页（加载中、加载失败），加载完成后揭开。
 *
 * The cover goes over the content view like this:
 * - the content has a parent: a FrameLayout takes the content's place (same index, same layout
 *   params) and holds the content with the cover above it;
 * - the content has none yet (a fragment's root while onCreateView runs): the cover goes inside
 *   it as its last child, and the content's other visible children are hidden while the cover
 *   shows and shown again when it goes.
 * The cover takes all touches, so nothing under it can be tapped.
 */
public abstract class SmartLoadingLayout {

    protected Context mContext;
    protected View mContentView;
    protected FrameLayout mStateLayout;

    private boolean coverInside;
    private List<View> hiddenChildren = new ArrayList<>();

    protected SmartLoadingLayout(Context context, View contentView) {
        mContext = context;
        mContentView = contentView;

        mStateLayout = new FrameLayout(context);
        mStateLayout.setBackgroundColor(Color.WHITE);
        mStateLayout.setClickable(true);
        mStateLayout.setVisibility(View.GONE);

        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeViewAt(index);
            FrameLayout wrapper = new FrameLayout(context);
            wrapper.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            wrapper.addView(mStateLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(wrapper, index, params);
        } else {
            coverInside = true;
            ((ViewGroup) contentView).addView(mStateLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * A DefaultLoadingLayout over contentView, showing the content.
     */
    public static DefaultLoadingLayout createDefaultLayout(Context context, View contentView) {
        return createDefaultLayout(context, contentView, false);
    }

    /**
     * A DefaultLoadingLayout over contentView; with loading true it starts in the loading state.
     */
    public static DefaultLoadingLayout createDefaultLayout(Context context, View contentView, boolean loading) {
        DefaultLoadingLayout layout = new DefaultLoadingLayout(context, contentView);
        if (loading) {
            layout.onLoading();
        }
        return layout;
    }

    /**
     * Shows the cover with only the given state view visible among its children.
     */
    protected void showState(View stateView) {
        for (int i = 0; i < mStateLayout.getChildCount(); i++) {
            View child = mStateLayout.getChildAt(i);
            child.setVisibility(child == stateView ? View.VISIBLE : View.GONE);
        }
        if (coverInside && mStateLayout.getVisibility() != View.VISIBLE) {
            ViewGroup content = (ViewGroup) mContentView;
            for (int i = 0; i < content.getChildCount(); i++) {
                View child = content.getChildAt(i);
                if (child != mStateLayout && child.getVisibility() == View.VISIBLE) {
                    child.setVisibility(View.GONE);
                    hiddenChildren.add(child);
                }
            }
        }
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.bringToFront();
    }

    /**
     * Takes the cover away and shows the content.
     */
    protected void hideState() {
        mStateLayout.setVisibility(View.GONE);
        for (View child : hiddenChildren) {
            child.setVisibility(View.VISIBLE);
        }
        hiddenChildren.clear();
    }
}
