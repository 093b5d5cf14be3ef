/*
 * Builds a dialog in which the user enters how many more people to add to an activity with a cash
 * reward. It shows the payment that count implies beside the account balance and reports the
 * choice to a listener supplied by the caller. Builder.create fills in the rule, a default count
 * of 10, the cost and a recommended count from LingKeDetail, then wires the buttons and a
 * TextWatcher. The balance is fetched by getCashAccount only when the dialog is shown. The fields
 * needToPay and restMoney are shared by the watcher, the confirm handler and the network callback,
 * so the button label follows whichever of them changed last.
 */
package com.fensazo.mobile.view.event.organization.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.org.LingKeDetail;
import com.fensazo.mobile.http.entity.user.UserSimpleAccountEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 发起组织-增加人数
 */
public class AddRewardDialog extends BaseDialog {

    public AddRewardDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both listeners must be set before the buttons are tapped, because the click handlers call
     * them directly.
     */
    public static class Builder {
        private Context ctx;
        private LingKeDetail lingKeDetail;
        /**
         * The balance from getCashAccount, cast to int; it stays 0 until the response arrives.
         */
        private int restMoney;
        /**
         * The award times the entered count, recomputed on each edit. It is 0 when the field is
         * empty or holds 0.
         */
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
        TextView tv_need_pay_money;
        TextView tv_rest_money;
        TextView tv_cancel;
        TextView tv_confirm;
        TextView tv_rule;
        TextView tv_no_reward_person;
        TextView tv_recommand;

        public AddRewardDialog create() {
            final AddRewardDialog dialog = new AddRewardDialog(ctx, R.style.CommentDialog);
            View layout = LayoutInflater.from(ctx).inflate(R.layout.dialog_add_reward, null);
            et_add_num = (EditText) layout.findViewById(R.id.et_add_num);
            tv_need_pay_money = (TextView) layout.findViewById(R.id.tv_need_pay_money);
            tv_rest_money = (TextView) layout.findViewById(R.id.tv_rest_money);
            tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
            tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
            tv_rule = (TextView) layout.findViewById(R.id.tv_rule);
            tv_no_reward_person = (TextView) layout.findViewById(R.id.tv_no_reward_person);
            tv_recommand = (TextView) layout.findViewById(R.id.tv_recommand);

            String rule = "每增粉" + this.lingKeDetail.getUnit() + "人，奖励" + StringUtils.parseFenToYuan(lingKeDetail.getAward()) + "元";
            tv_rule.setText(rule);
            et_add_num.setText("10");
            // Example: an award of 50 and the default "10" give needToPay 500, which is then
            // formatted through parseFenToYuan.
            this.needToPay = this.lingKeDetail.getAward() * Integer.parseInt(et_add_num.getText().toString());
            tv_need_pay_money.setText("需付款：" + StringUtils.parseFenToYuan(needToPay));
            tv_no_reward_person.setText("当前已达标但未发放奖励人次：" + lingKeDetail.getUnfulfilledCount());
            //推荐人次，使用已发放奖励的人数除以已开始的天数，乘以剩余天数，加上未发放的数量，加上保底10人
            int number = this.lingKeDetail.getNum() - lingKeDetail.getNumRest() + lingKeDetail.getUnfulfilledCount();
            int dayStart = TimeUtils.getDaysBetweenTime(this.lingKeDetail.getStartTime(), System.currentTimeMillis()) + 1;
            int dayEnd = TimeUtils.getDaysBetweenTime(System.currentTimeMillis(), this.lingKeDetail.getEndTime()) + 1;
            // Example: num 100, numRest 70 and unfulfilled 5 give number 35. If the two day counts
            // come back as 6 and 2, dayStart is 7 and dayEnd is 3, so the result is 35/7*3+5+10 =
            // 30. The division truncates before the multiply, so a number of 34 gives 4*3+15 = 27.
            int recommand = number / dayStart * dayEnd + lingKeDetail.getUnfulfilledCount() + 10;
            tv_recommand.setText("结合增粉速度推荐增加名额：" + recommand);
            tv_cancel.setOnClickListener(v -> {
                        negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
            );
            tv_confirm.setOnClickListener(v -> {

                // The watcher sets needToPay to 0 for an empty field or a count of 0, so this
                // blocks a confirm with no count.
                if (needToPay == 0) {
                    ToastUtils.showSingleToast("请输入追加人次");
                    return;
                }
                // lack is needToPay minus restMoney and is negative when the balance covers the
                // cost; for example, 500 - 800 = -300. Before the balance arrives restMoney is 0,
                // so lack equals the full cost. The count is parsed again from the field text.
                onCreateClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE, needToPay - restMoney, Integer.parseInt(et_add_num.getText().toString()));
            });
            et_add_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field resets the cost to 0 but leaves the confirm label as it was
                    // last set.
                    if (StringUtils.isEmpty(s.toString())) {
                        needToPay = 0;
                        tv_need_pay_money.setText("需付款：" + StringUtils.parseFenToYuan(0));
                    } else {
                        needToPay = lingKeDetail.getAward() * Integer.parseInt(s.toString());
                        tv_need_pay_money.setText("需付款：" + StringUtils.parseFenToYuan(needToPay));
                        // The same comparison appears in getCashAccount. Whichever runs last sets
                        // the label to pay directly or to top up and pay.
                        if (restMoney >= needToPay) {
                            tv_confirm.setText("确认支付");
                        } else {
                            tv_confirm.setText("充值并支付");
                        }
                    }
                }
            });
            dialog.setContentView(layout);
            dialog.setCenterParams();
            // The balance is fetched in the show listener rather than in create, so it is
            // requested each time the dialog is shown.
            dialog.setOnShowListener(d -> {
                getCashAccount();
            });
            return dialog;
        }

        public interface OnCreateClickListener {
            /**
             * @param dialog      dialog
             * @param type        type
             * @param lack        不足金额
             * @param addQuantity 追加人次
             */
            void onClick(DialogInterface dialog, int type, int lack, int addQuantity);
        }


        /**
         * Sends a request whose JSON body is {"account_type":0} through HttpRequest to
         * UserService's getUseAccount. On code 0 it stores the balance, shows it and relabels the
         * confirm button. Any other code leaves everything unchanged.
         */
        public void getCashAccount() {
            new HttpRequest<UserSimpleAccountEntity>() {
                @Override
                public String createJson() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("account_type", 0);
                    Gson gson = new Gson();
                    return gson.toJson(map);
                }

                @Override
                protected void onSuccess(UserSimpleAccountEntity entity) {
                    super.onSuccess(entity);
                    if (entity.getCode() == 0) {
                        restMoney = (int) entity.getData().getAvailableBalance();
                        tv_rest_money.setText("余额：" + StringUtils.parseFenToYuan((int) entity.getData().getAvailableBalance()));
                        if (restMoney >= needToPay) {
                            tv_confirm.setText("确认支付");
                        } else {
                            tv_confirm.setText("充值并支付");
                        }
                    }
                }
            }.start(UserService.class, "getUseAccount");
        }
    }
}
