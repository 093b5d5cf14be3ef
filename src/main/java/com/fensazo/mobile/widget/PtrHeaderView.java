/*
 * Header view for the pull-to-refresh frame: a small spinner and a status line, both built in
 * code. The frame calls the PtrUIHandler stage methods as a pull goes on, and each one sets the
 * spinner's visibility and the text. During a pull, onUIPositionChange swaps the text depending on
 * how far the header has come down. The constructor ends with onUIReset, so the view starts in its
 * idle look.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensazo.mobile.common.utils.ScreenUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新头部：下拉时提示“下拉刷新 / 释放立即刷新”，刷新中转圈，完成后提示“刷新完成”。
 * Set it as the PtrFrameLayout's header and add it as a PtrUIHandler too.
 */
public class PtrHeaderView extends LinearLayout implements PtrUIHandler {

    private ProgressBar pb_loading;
    private TextView tv_status;

    public PtrHeaderView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dpToPxInt(15);
        setPadding(0, padding, 0, padding);

        // Small built-in spinner style, sized to an 18dp square below with an 8dp gap before the
        // text.
        pb_loading = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        int size = ScreenUtils.dpToPxInt(18);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = ScreenUtils.dpToPxInt(8);
        addView(pb_loading, progressParams);

        tv_status = new TextView(getContext());
        tv_status.setTextSize(13);
        tv_status.setTextColor(0xFF999999);
        addView(tv_status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Null is accepted here because onUIReset never reads its frame argument.
        onUIReset(null);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        pb_loading.setVisibility(GONE);
        tv_status.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Same look as the reset state, so a new pull starts from the idle text even if the
        // completed text is still showing.
        pb_loading.setVisibility(GONE);
        tv_status.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        pb_loading.setVisibility(VISIBLE);
        tv_status.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        pb_loading.setVisibility(GONE);
        tv_status.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // While the finger is still pulling, the text says whether letting go now would refresh.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            // Example: with an offset to refresh of 120px, a header pulled to 130px shows the
            // release text and pulled back to 100px shows the pull text again. Outside the prepare
            // status, or once the finger lifts, the text is left as the stage methods set it.
            if (ptrIndicator.getCurrentPosY() >= frame.getOffsetToRefresh()) {
                tv_status.setText("释放立即刷新");
            } else {
                tv_status.setText("下拉刷新");
            }
        }
    }
}
