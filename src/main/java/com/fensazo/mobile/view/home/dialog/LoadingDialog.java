/*
 * Shows a centered progress dialog that back presses cannot close. Its image animates once the
 * window gains focus, and its text line can be changed through a chainable setter.
 */
package com.fensazo.mobile.view.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.log.MyLog;

public class LoadingDialog extends Dialog {

    /**
     * The layout is set here rather than in onCreate, so setMessage can find its text view as soon
     * as the dialog is built.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.red_package_dialog);
        setContentView(R.layout.dialog_loading);
        MyLog.i("LoadingDialog", context.getClass().getSimpleName());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        setMessage("加载中...");
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView loadingImageView = (ImageView) findViewById(R.id.loadingImageView);
        // The image's background must be an AnimationDrawable or this cast throws. Because it runs
        // on every focus change, start is called both when focus is gained and when it is lost.
        AnimationDrawable mAnim = (AnimationDrawable) loadingImageView.getBackground();
        mAnim.start();
    }

    public LoadingDialog setMessage(String msg) {
        TextView tv = (TextView) findViewById(R.id.id_tv_loadingmsg);
        if (tv != null) {
            tv.setText(msg);
        }
        return this;
    }
}
