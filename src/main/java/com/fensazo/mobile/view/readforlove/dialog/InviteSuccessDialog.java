/*
 * Builds a dialog that shows a title and a message. The nested Builder collects both strings
 * through chained setters. create() then inflates the layout, fills its two text views and returns
 * the dialog without showing it, so the caller must call show() itself.
 */
package com.fensazo.mobile.view.readforlove.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;

public class InviteSuccessDialog extends BaseDialog {
    public InviteSuccessDialog(Context context) {
        super(context);
    }

    public InviteSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private TextView tv_title;
        private TextView tv_des;
        private String title;
        private String describe;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setMessage(String describe) {
            this.describe = describe;
            return this;
        }

        public Builder setName(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each call inflates a fresh view and a new dialog from the stored strings. A title or
         * message that was never set stays null, and TextView shows null as empty text.
         */
        public InviteSuccessDialog create() {
            final InviteSuccessDialog dialog = new InviteSuccessDialog(mContext, R.style.CommentDialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_invite_rfl_success, null);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_des = (TextView) view.findViewById(R.id.tv_des);
            tv_title.setText(title);
            tv_des.setText(describe);
            dialog.setContentView(view);
            return dialog;
        }

    }

}
