/*
 * Shows a dialog for setting a reward amount and a fan count, with both fields prefilled from the
 * builder and the amount field limited by NumberFilter. Confirm checks that both fields are
 * filled, amount first. It then parses the fan count, converts the amount to an int and passes
 * both to the caller's listener with BUTTON_POSITIVE. As with cancel, the confirm listener is only
 * wired when it was set before create(). Neither handler closes the dialog itself.
 */
package com.fensazo.mobile.view.event.organization.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.ToastUtils;

/**
 * 设置奖励
 */
public class RewardSetDialog extends BaseDialog {

    public RewardSetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private Context ctx;
        /**
         * Prefills the fan field, and confirm overwrites it with the parsed number, so the Builder
         * remembers the last confirmed count.
         */
        private int fansSum = 0;

        /**
         * Shown as given in the amount field, which is separate from the int amount that confirm
         * passes on.
         */
        private CharSequence rewardSum;
        private OnSetRewardClickListener confirmOnClickListener;
        private DialogInterface.OnClickListener negativeOnClickListener;


        public Builder(Context ctx) {
            this.ctx = ctx;
        }

        public Builder setNegativeClickListener(DialogInterface.OnClickListener negativeOnClickListener) {
            this.negativeOnClickListener = negativeOnClickListener;
            return this;
        }

        public Builder setRewardClickListener(OnSetRewardClickListener confirmOnClickListener) {
            this.confirmOnClickListener = confirmOnClickListener;
            return this;
        }

        public Builder setDefaultFans(int fans) {
            this.fansSum = fans;
            return this;
        }

        public Builder setDefaultReward(CharSequence reward) {
            this.rewardSum = reward;
            return this;
        }

        public RewardSetDialog create() {
            RewardSetDialog dialog = new RewardSetDialog(ctx, R.style.CommentDialog);
            View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_reward_set, null);

            EditText rewardText = view.findViewById(R.id.reward_set_reward);
            EditText fansText = view.findViewById(R.id.reward_set_fans);
            TextView cancelView = view.findViewById(R.id.reward_set_cancel);
            TextView confirmView = view.findViewById(R.id.reward_set_confirm);

            rewardText.setText(rewardSum);
            // Appending an empty string turns the int into its decimal text.
            fansText.setText(fansSum + "");

            // setFilters replaces the field's whole filter array, so NumberFilter becomes the only
            // input filter on the amount field.
            rewardText.setFilters(new InputFilter[]{new NumberFilter()});

            // When no negative listener is set, the cancel view has no click handler.
            if (negativeOnClickListener != null) {
                cancelView.setOnClickListener(v ->
                        negativeOnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                );
            }

            if (confirmOnClickListener != null) {
                confirmView.setOnClickListener(v -> {
                    // The amount is checked before the fan count, so when both are blank only the
                    // amount toast appears.
                    if (TextUtils.isEmpty(rewardText.getText().toString().trim())) {
                        ToastUtils.showSingleToast("请填写奖励金额");
                        return;
                    }

                    if (TextUtils.isEmpty(fansText.getText().toString().trim())) {
                        ToastUtils.showSingleToast("请填写粉丝数量");
                        return;
                    }

                    // The parsed count is stored back into the builder as well as passed to the
                    // listener.
                    fansSum = Integer.parseInt(fansText.getText().toString());
                    // yuan entered by the user, passed on in fen
                    int rewardPrice = new BigDecimal(rewardText.getText().toString().trim()).movePointRight(2).intValue();
                    // The conversion truncates instead of rounding. For example, 12.345 yuan is passed
                    // on as 1234 fen.
                    confirmOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE, fansSum, rewardPrice);
                });
            }

            dialog.setContentView(view);
            dialog.setCenterParams();
            return dialog;
        }


        /**
         * fans is the parsed count, and reward is the amount converted as in the confirm handler,
         * so 12.5 entered arrives as 1250.
         */
        public interface OnSetRewardClickListener {
            void onClick(DialogInterface dialog, int which, int fans, int reward);
        }
    }
}
