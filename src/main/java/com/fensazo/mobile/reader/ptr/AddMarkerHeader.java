/*
 * Header view for the pull-to-refresh layout, driven by the library through its PtrUIHandler
 * callbacks. It inflates a layout with a rotate icon, a title and a progress indicator. Each state
 * callback only switches which of them are visible: icon and title when a pull starts, progress
 * and title while the refresh runs, title alone once it completes. On reset the icon and progress
 * are hidden.
 */
package com.fensazo.mobile.reader.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Function 下拉刷新添加书签Header
 *
 */

public class AddMarkerHeader extends FrameLayout implements PtrUIHandler {

    /**
     * 旋转动画时间
     */
    private int mRotateAniTime = 150;

    /**
     * 加载图标
     */
    private View mProgressBar;

    /**
     * 旋转图标
     */
    private View mRotateView;

    /**
     * 文字
     */
    private TextView mTitleTextView;

    //向下翻转的动作
    private RotateAnimation mFlipAnimation;

    //向上翻转的动作
    private RotateAnimation mReverseFlipAnimation;

    public AddMarkerHeader(Context context) {
        super(context);
        initViews(context);
    }

    public AddMarkerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }

    public AddMarkerHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 初始化View
     * @param context
     */
    private void initViews(Context context) {
        // The animations depend only on mRotateAniTime, which its field initializer has already
        // set by the time the constructor body runs.
        buildAnimation();
        LayoutInflater.from(context).inflate(R.layout.layout_header_reader, this);
        mRotateView = findViewById(R.id.header_rotate_view);
        mTitleTextView = (TextView) findViewById(R.id.header_rotate_view_header_title);
        mProgressBar = findViewById(R.id.header_rotate_view_progressbar);
        // resetView uses the three views, so it must run after they are looked up; otherwise it
        // would dereference null.
        resetView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // Reset hides the icon and the progress indicator but leaves the title's visibility
        // unchanged.
        resetView();
    }

    /**
     * 显示旋转图标和文字，隐藏进度条
     * @param frame
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mProgressBar.setVisibility(INVISIBLE);
        mRotateView.setVisibility(VISIBLE);
        mTitleTextView.setVisibility(VISIBLE);
    }

    /**
     * 第一次下拉刚达到临界点调用方法
     * @param frame
     */
    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // The icon is hidden, and any animation on it cleared, before the progress indicator is
        // shown.
        hideRotateView();
        mProgressBar.setVisibility(VISIBLE);
        mTitleTextView.setVisibility(VISIBLE);
    }

    /**
     * 刷新时调用方法,刷新完成
     * @param frame
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Same as refresh begin, except the progress indicator is hidden again, so only the title
        // stays shown until the next reset.
        hideRotateView();
        mProgressBar.setVisibility(INVISIBLE);
        mTitleTextView.setVisibility(VISIBLE);
    }

    /**
     * 跟随PtrFrameLayout滑动方法
     * @param frame
     * @param isUnderTouch
     * @param status
     * @param ptrIndicator
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
    }

    /**
     * 重置View
     */
    private void resetView() {
        hideRotateView();
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏旋转View
     */
    private void hideRotateView() {
        // Both animations use setFillAfter, so a finished rotation would keep its end angle.
        // Clearing it returns the icon to its unrotated state before it is hidden.
        mRotateView.clearAnimation();
        mRotateView.setVisibility(INVISIBLE);
    }

    /**
     * 添加动画
     */
    private void buildAnimation() {
        // Rotates around the view's center (0.5 of its own width and height) from 0 to -180
        // degrees, linearly over 150 ms, and keeps the final angle.
        mFlipAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(mRotateAniTime);
        mFlipAnimation.setFillAfter(true);

        // Mirror of the flip: from -180 back to 0, with the same center, duration and fill.
        mReverseFlipAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
        mReverseFlipAnimation.setDuration(mRotateAniTime);
        mReverseFlipAnimation.setFillAfter(true);
    }


}
