/*
 * Shows a dialog in which the user enters a number of reward places, prefilled with
 * defaultAllowed. Cancel and confirm clicks only reach the caller if their listeners were set
 * before create(). Confirm rejects blank input with a toast; otherwise it parses the text and
 * reports the number together with BUTTON_POSITIVE. Neither click handler dismisses the dialog, so
 * closing it is up to the listeners.
 */
package com.fensazo.mobile.view.event.organization.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.ToastUtils;

/**
 * 设置奖励名额
 */
public class RewardAllowedDialog extends BaseDialog {

    public RewardAllowedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private Context ctx;
        /**
         * Supplies the initial text, and confirm overwrites it, so a later create() on the same
         * Builder is prefilled with the last confirmed number.
         */
        private int defaultAllowed = 0;

        private OnAllowedRewardClickListener onAllowedRewardClickListener;
        private DialogInterface.OnClickListener negativeOnClickListener;


        public Builder(Context ctx) {
            this.ctx = ctx;
        }

        public Builder setNegativeClickListener(DialogInterface.OnClickListener negativeOnClickListener) {
            this.negativeOnClickListener = negativeOnClickListener;
            return this;
        }

        public Builder setRewardClickListener(OnAllowedRewardClickListener onAllowedRewardClickListener) {
            this.onAllowedRewardClickListener = onAllowedRewardClickListener;
            return this;
        }

        public Builder setDefaultAllowed(int defaultAllowed) {
            this.defaultAllowed = defaultAllowed;
            return this;
        }

        public RewardAllowedDialog create() {
            RewardAllowedDialog dialog = new RewardAllowedDialog(ctx, R.style.CommentDialog);
            View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_reward_allowed, null);

            EditText allowedText = view.findViewById(R.id.reward_allowed);
            TextView cancelView = view.findViewById(R.id.reward_allowed_cancel);
            TextView confirmView = view.findViewById(R.id.reward_allowed_confirm);

            // Concatenating with an empty string turns the int into its decimal text, so 0 shows
            // as "0".
            allowedText.setText("" + defaultAllowed);

            // Without a negative listener, the cancel view gets no click handler at all.
            if (negativeOnClickListener != null) {
                cancelView.setOnClickListener(v ->
                        negativeOnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                );
            }

            if (onAllowedRewardClickListener != null) {
                confirmView.setOnClickListener(v -> {
                    // The trim is only used for the blank check, so input of only spaces counts as
                    // empty and shows the toast.
                    if (TextUtils.isEmpty(allowedText.getText().toString().trim())) {
                        ToastUtils.showSingleToast("请填写奖励名额");
                        return;
                    }
                    // The parsed value is stored back into the builder before it is passed to the
                    // listener.
                    defaultAllowed =  Integer.parseInt(allowedText.getText().toString());
                    onAllowedRewardClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE, defaultAllowed);
                });
            }

            dialog.setContentView(view);
            dialog.setCenterParams();
            return dialog;
        }


        /**
         * allowed is the number parsed from the input when confirm is clicked.
         */
        public interface OnAllowedRewardClickListener {
            void onClick(DialogInterface dialog, int which, int allowed);
        }
    }
}
