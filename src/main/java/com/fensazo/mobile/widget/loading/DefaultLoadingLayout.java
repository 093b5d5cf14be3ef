/*
 * Builds two state pages inside the cover that the base class made: a spinner with a caption, and
 * an error caption with an outlined retry button, each centred. onLoading and onError hand one of
 * them to showState, which makes it the only visible child of the cover and raises the cover;
 * onDone calls hideState. The pages are built in the constructor, so the state methods and
 * setErrorButtonListener work as soon as the object exists.
 */
package com.fensazo.mobile.widget.loading;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 默认的加载状态页：加载中（转圈加“加载中...”）、加载失败（提示加“重新加载”按钮）。
 * onDone shows the content. The retry button only calls the listener given to
 * setErrorButtonListener; the screen decides what retrying does, including showing loading again.
 * Made by SmartLoadingLayout.createDefaultLayout.
 */
public class DefaultLoadingLayout extends SmartLoadingLayout {

    private LinearLayout loadingView;
    private LinearLayout errorView;
    private TextView btn_retry;

    DefaultLoadingLayout(Context context, View contentView) {
        super(context, contentView);
        // This must run after super, because mContext and mStateLayout are set by the base
        // constructor.
        initViews();
    }

    private void initViews() {
        FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        loadingView = new LinearLayout(mContext);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER_HORIZONTAL);
        ProgressBar progressBar = new ProgressBar(mContext);
        int progressSize = ScreenUtils.dpToPxInt(36);
        loadingView.addView(progressBar, new LinearLayout.LayoutParams(progressSize, progressSize));
        loadingView.addView(newText("加载中...", 14, 0xFF999999), textParams());
        // Both pages are added visible while the cover itself starts GONE; showState later hides
        // whichever page was not asked for.
        mStateLayout.addView(loadingView, centerParams);

        errorView = new LinearLayout(mContext);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER_HORIZONTAL);
        errorView.addView(newText("加载失败，请检查网络后重试", 14, 0xFF999999), textParams());

        GradientDrawable buttonBackground = new GradientDrawable();
        // A radius of 18dp on a button 36dp tall is half its height, so both ends are fully round.
        buttonBackground.setCornerRadius(ScreenUtils.dpToPx(18));
        buttonBackground.setStroke(ScreenUtils.dpToPxInt(1), 0xFF16AEC2);
        btn_retry = newText("重新加载", 15, 0xFF16AEC2);
        btn_retry.setBackground(buttonBackground);
        btn_retry.setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dpToPxInt(24);
        // Vertical padding is 0 because the fixed 36dp height and centre gravity already place the
        // text.
        btn_retry.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPxInt(36));
        buttonParams.topMargin = ScreenUtils.dpToPxInt(16);
        errorView.addView(btn_retry, buttonParams);
        // errorView gets a copy of centerParams, with the same size and centre gravity, so the two
        // pages do not share one params object.
        mStateLayout.addView(errorView, new FrameLayout.LayoutParams(centerParams));
    }

    /**
     * setTextSize with a plain number takes scaled pixels, so sizeSp 14 follows the user's font
     * size setting.
     */
    private TextView newText(String text, int sizeSp, int color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * Each call returns a new params object, so every caption gets its own 10dp top margin.
     */
    private LinearLayout.LayoutParams textParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtils.dpToPxInt(10);
        return params;
    }

    public void onLoading() {
        showState(loadingView);
    }

    public void onError() {
        showState(errorView);
    }

    public void onDone() {
        hideState();
    }

    /**
     * A later call replaces the earlier listener; a tap changes no state by itself.
     */
    public void setErrorButtonListener(View.OnClickListener listener) {
        btn_retry.setOnClickListener(listener);
    }
}
