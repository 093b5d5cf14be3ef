/*
 * Builds the prompt dialog shown before sharing. Callers set the close and share listeners on the
 * Builder, then call create(). create() inflates dialog_befor_share, wires the close icon to the
 * negative listener and the share button to the positive listener, centres the dialog and sets the
 * view.
 */
package com.fensazo.mobile.view.event.habit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;

/**
 * 分享前提示弹窗
 */

public class BeforShareDialog extends BaseDialog {

    public BeforShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Both listeners must be set before the buttons are tapped; the click handlers call them
     * directly, so an unset one throws a NullPointerException on tap.
     */
    public static class Builder {

        private Context mContext;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setPositiviListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public BeforShareDialog create() {
            // The dialog is created first so the click lambdas can hand it to the listeners as the
            // DialogInterface; the handlers do not dismiss it themselves.
            final BeforShareDialog dialog = new BeforShareDialog(mContext, R.style.CommentDialog);

            final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_befor_share, null);

            ImageView btnClose = view.findViewById(R.id.before_close);
            Button btnSureBtn = view.findViewById(R.id.before_share);

            btnClose.setOnClickListener(v -> {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            });
            btnSureBtn.setOnClickListener(v -> {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            });

            dialog.setCenterParams();
            dialog.setContentView(view);
            return dialog;
        }
    }
}
