/*
 * Builds a dialog for entering a tracking company and tracking number when issuing a reward.
 * Builder.create inflates the layout and wires the two buttons. The texts are read only when
 * commit is tapped and passed on as typed, so they may be empty.
 */
package com.fensazo.mobile.view.event.organization.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;

/**
 * 组织-发放奖励
 */
public class AssignRewardDialog extends BaseDialog {

    public AssignRewardDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context ctx;

        public Builder(Context context) {
            this.ctx = context;
        }

        private AssignListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder setPositiveListener(AssignListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * Neither handler dismisses the dialog. Each passes the dialog to its listener, and both
         * listeners must be set before a tap.
         */
        public AssignRewardDialog create() {
            final AssignRewardDialog dialog = new AssignRewardDialog(ctx, R.style.CommentDialog);
            View layout = LayoutInflater.from(ctx).inflate(R.layout.dialog_assign_reward, null);
            EditText assignCoName = (EditText) layout.findViewById(R.id.dialog_assign_co_name);
            EditText assignCoNo = (EditText) layout.findViewById(R.id.dialog_assign_co_no);
            TextView cancel = layout.findViewById(R.id.dialog_assign_cancel);
            TextView commit = layout.findViewById(R.id.dialog_assign_commit);
            cancel.setOnClickListener(v -> {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            });
            commit.setOnClickListener(v-> {
                // Sends the company first and the number second, matching the order of
                // AssignListener's parameters.
                positiveListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE,assignCoName.getText().toString(),assignCoNo.getText().toString());
            });
            dialog.setContentView(layout);
            dialog.setCenterParams();
            return dialog;
        }


    }
}
