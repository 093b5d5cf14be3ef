/*
 * Shows a red packet dialog through static helpers that keep the most recent dialog, its view
 * holder and its root view in static fields. show() builds and displays them, and stopAnim() and
 * dismiss() act on whatever show() stored last, so a show() call must come before either.
 */
package com.fensazo.mobile.view.event.challenge.dialog;

import android.app.Activity;
import android.view.View;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.utils.ToastUtils;

public class RedPackageDialogUtil {
    private static RedPackageDialog mRedPacketDialog;
    private static RedPacketViewHolder mRedPacketViewHolder;
    private static View mRedPacketDialogView;

    public static void show(Activity act, OnRedPacketDialogClickListener listener,
                            RedPacketEntity redPacketEntity) {
        // A finishing activity gets a toast instead, and the static fields keep their earlier
        // values.
        if (act.isFinishing()) {
            ToastUtils.showSingleToast("操作无法完成，请退出当前页面后重试！");
            return;
        }
        mRedPacketDialogView = View.inflate(act, R.layout.dialog_red_packet, null);

        mRedPacketDialog = new RedPackageDialog(act, mRedPacketDialogView, R.style.red_package_dialog);
        mRedPacketViewHolder = new RedPacketViewHolder(act.getApplicationContext(), mRedPacketDialogView);

        // With cancel turned off, the back key and outside taps leave it open, so it closes only
        // through dismiss().
        mRedPacketDialog.setCancelable(false);
        mRedPacketViewHolder.setData(redPacketEntity);
        mRedPacketViewHolder.setOnRedPacketDialogClickListener(listener);
        // Checked again just before show(), because a dialog window cannot be attached to an
        // activity that is finishing; the event below is reported even when this check skips the
        // show.
        if (!act.isFinishing()) {
            mRedPacketDialog.show();
        }
        App.INSTANCE.setMobclickAgentEvent("open_red_package");
    }

    public static void stopAnim() {
        mRedPacketViewHolder.stopAnim();
    }


    public static void dismiss() {
        // The animation is stopped and the dialog dismissed only while it is showing; otherwise
        // the call does nothing.
        if (mRedPacketDialog.isShowing()) {
            mRedPacketViewHolder.stopAnim();
            mRedPacketDialog.dismiss();
        }
    }
}
