/*
 * Builds a dialog for adding more people to an activity whose reward is a product rather than
 * cash. It shows the product name, fetches no balance and computes no shortfall. Builder.create
 * fills in the rule, a default count of 10, the unfulfilled count and the recommended count from
 * LingKeDetail, then wires cancel and confirm to listeners supplied by the caller. There is no
 * TextWatcher; the count is read from the field only when confirm is tapped.
 */
package com.fensazo.mobile.view.event.organization.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.org.LingKeDetail;

/**
 * 发起组织-增加人数(实物奖励)
 */
public class AddThingRewardDialog extends BaseDialog {

    public AddThingRewardDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both listeners must be set before the buttons are tapped, because the handlers call them
     * directly.
     */
    public static class Builder {
        private Context ctx;
        private LingKeDetail lingKeDetail;
        private int restMoney;
        private int needToPay;

        public Builder(Context context, LingKeDetail lingKeDetail) {
            this.ctx = context;
            this.lingKeDetail = lingKeDetail;
        }

        private DialogInterface.OnClickListener negativeClickListener;
        private OnCreateClickListener onCreateClickListener;

        public Builder onNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeClickListener = listener;
            return this;
        }

        public Builder onCreateClickListener(OnCreateClickListener listener) {
            this.onCreateClickListener = listener;
            return this;
        }

        EditText et_add_num;
        TextView tv_cancel;
        TextView tv_confirm;
        TextView tv_rule;
        TextView tv_no_reward_person;
        TextView tv_recommand;

        public AddThingRewardDialog create() {
            final AddThingRewardDialog dialog = new AddThingRewardDialog(ctx, R.style.CommentDialog);
            View layout = LayoutInflater.from(ctx).inflate(R.layout.dialog_add_reward_thing, null);
            et_add_num = (EditText) layout.findViewById(R.id.et_add_num);
            tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
            tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
            tv_rule = (TextView) layout.findViewById(R.id.tv_rule);
            tv_no_reward_person = (TextView) layout.findViewById(R.id.tv_no_reward_person);
            tv_recommand = (TextView) layout.findViewById(R.id.tv_recommand);

            // The rule names the product where the cash dialog shows a formatted award amount.
            String rule = "每增粉" + this.lingKeDetail.getUnit() + "人，奖励" + this.lingKeDetail.getProductName();
            tv_rule.setText(rule);
            et_add_num.setText("10");
            // Computed once from the default 10. Nothing recomputes it later, so it reflects only
            // the award; the zero check on confirm also reads the field.
            this.needToPay = this.lingKeDetail.getAward() * Integer.parseInt(et_add_num.getText().toString());
            tv_no_reward_person.setText("当前已达标但未发放奖励人次：" + lingKeDetail.getUnfulfilledCount());
            //推荐人次，使用已发放奖励的人数除以已开始的天数，乘以剩余天数，加上未发放的数量，加上保底10人
            int number = this.lingKeDetail.getNum() - lingKeDetail.getNumRest() + lingKeDetail.getUnfulfilledCount();
            int dayStart = TimeUtils.getDaysBetweenTime(this.lingKeDetail.getStartTime(), System.currentTimeMillis()) + 1;
            int dayEnd = TimeUtils.getDaysBetweenTime(System.currentTimeMillis(), this.lingKeDetail.getEndTime()) + 1;
            // Same formula as the cash dialog. Example: number 20, dayStart 3, dayEnd 5 and
            // unfulfilled 2 give 20/3 = 6, then 6*5+2+10 = 42.
            int recommand = number / dayStart * dayEnd + lingKeDetail.getUnfulfilledCount() + 10;
            tv_recommand.setText("结合增粉速度推荐增加名额：" + recommand);
            tv_cancel.setOnClickListener(v -> {
                        negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
            );
            tv_confirm.setOnClickListener(v -> {

                String addNum = et_add_num.getText().toString();
                // Rejects an empty field and a count of 0. The needToPay test also fails whenever
                // the award is 0.
                if (needToPay == 0 || addNum.isEmpty() || Integer.parseInt(addNum) == 0) {
                    ToastUtils.showSingleToast("请输入追加人次");
                    return;
                }
                // The listener gets only the count, parsed again from the current field text.
                onCreateClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE, Integer.parseInt(addNum));
            });

            dialog.setContentView(layout);
            dialog.setCenterParams();
            return dialog;
        }

        /**
         * Receives only the added quantity; there is no shortfall argument because this dialog
         * handles no payment.
         */
        public interface OnCreateClickListener {
            /**
             * @param dialog      dialog
             * @param type        type
             * @param addQuantity 追加人次
             */
            void onClick(DialogInterface dialog, int type, int addQuantity);
        }

    }
}
