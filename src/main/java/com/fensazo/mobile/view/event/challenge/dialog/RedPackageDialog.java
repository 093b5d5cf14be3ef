/*
 * Shows a packet view that the caller has already built, inside a Dialog with the given theme; the
 * view is set once, in the constructor.
 */
package com.fensazo.mobile.view.event.challenge.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * 红包弹窗：只承载RedPackageDialogUtil传入的已填好的红包视图，内容和按钮由RedPacketViewHolder处理。
 */
public class RedPackageDialog extends Dialog {

    public RedPackageDialog(Activity context, View view, int themeResId) {
        super(context, themeResId);
        setContentView(view);
    }
}
