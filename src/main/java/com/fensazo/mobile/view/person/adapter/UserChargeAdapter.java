/*
 * Shows a grid of recharge amounts where one tile is highlighted as selected and a -1 entry stands
 * for a user-entered amount. Callers move the highlight with setSelectItem and fill the custom
 * tile with setExtraAmount; both store the value and call notifyDataSetChanged so every tile
 * rebinds with the new state.
 */
package com.fensazo.mobile.view.person.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;

import java.util.List;

public class UserChargeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * 当前账户类型
     */
    private int accountType;

    /**
     * 当前选中的项
     */
    private int selectItem = 0;

    /**
     * 其他充值额度
     */
    private String extraAmount;

    /**
     * data holds whole amounts plus the -1 sentinel; accountType picks the labelling in convert,
     * and types other than 0 and 2 get no amount text.
     */
    public UserChargeAdapter(List<Integer> data, int accountType) {
        super(R.layout.item_user_charge, data);
        this.accountType = accountType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        if (accountType == 0) {
            if(item != -1){
                helper.setText(R.id.tv_amount, "¥ " + item);
            } else {
                if (StringUtils.isEmpty(extraAmount)) {
                    helper.setText(R.id.tv_amount, "其他金额");
                } else {
                    helper.setText(R.id.tv_amount, "¥ " + extraAmount);
                }
            }
        } else if (accountType == 2) {
            if (item != -1) {
                // Type 2 shows coins at 100 per unit of money, so 5 shows 500 coins with ¥ 5
                // beneath.
                helper.setText(R.id.tv_amount, (item * 100) + "纽扣");
                helper.setText(R.id.tv_money, "¥ " + item);
                helper.setVisible(R.id.tv_money, true);
            } else {
                if (StringUtils.isEmpty(extraAmount)) {
                    helper.setText(R.id.tv_amount, "其他金额");
                    helper.setGone(R.id.tv_money, false);
                } else {
                    // extraAmount is parsed with Float.parseFloat, so it must be numeric text; 2.5
                    // gives 250 coins after the int cast drops any fraction.
                    helper.setText(R.id.tv_amount, (int)(Float.parseFloat(extraAmount) * 100) + "纽扣");
                    helper.setText(R.id.tv_money, "¥ " + extraAmount);
                    helper.setVisible(R.id.tv_money, true);
                }
            }
        }

        // Selection is matched by layout position, not by value, and defaults to 0, so the first
        // tile starts highlighted.
        if (selectItem == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.rl_amount, R.drawable.bg_round_theme);
            helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.rl_amount, R.drawable.bg_round_white);
            helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.txt_deep));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.txt_deep));
        }
    }

    public void setSelectItem(int item) {
        selectItem = item;
        notifyDataSetChanged();
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setExtraAmount(String extraAmount) {
        this.extraAmount = extraAmount;
        notifyDataSetChanged();
    }

    public String getExtraAmount() {
        return extraAmount;
    }
}
