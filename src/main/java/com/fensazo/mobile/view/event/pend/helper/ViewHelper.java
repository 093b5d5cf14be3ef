/*
 * Slides an image button vertically in or out over 400 ms and switches its click behaviour: a
 * shown button opens a dialog whose positive action only dismisses it, and a hidden one stops
 * taking clicks.
 */
package com.fensazo.mobile.view.event.pend.helper;

import android.app.Activity;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.fensazo.mobile.view.event.pend.dialog.WechatCircleDialog;

public class ViewHelper {

    public static void showOrHideBtn(boolean show, ImageView btn, Activity activity){
        int toY;
        int fromY;
        if(show){
            // The off-screen offset is twice the button height, so a 60 px button animates between
            // 120 and 0; fill-after keeps it at the end position.
            fromY = btn.getHeight() * 2;
            toY = 0;
        } else {
            fromY = 0;
            toY = btn.getHeight() * 2;
        }

        TranslateAnimation scrollRightAnimation = new TranslateAnimation(0, 0, fromY, toY);
        scrollRightAnimation.setDuration(400);
        scrollRightAnimation.setFillAfter(true);
        btn.startAnimation(scrollRightAnimation);
        if(show)
            btn.setOnClickListener(v -> {
                new WechatCircleDialog.Builder(activity)
                        .setPositiveListener((dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
            });
        else
            btn.setClickable(false);

    }

}
