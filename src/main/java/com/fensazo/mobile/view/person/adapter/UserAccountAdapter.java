/*
 * Shows one row per UserAccountBean with the account name and its available balance, choosing the
 * balance format by account type.
 */
package com.fensazo.mobile.view.person.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.http.entity.user.UserAccountBean;
import com.fensazo.mobile.view.person.activity.UserAccountActivity;

import java.util.List;

public class UserAccountAdapter extends BaseQuickAdapter<UserAccountBean, BaseViewHolder> {

    public UserAccountAdapter(List<UserAccountBean> data) {
        super(R.layout.item_user_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccountBean item) {
        helper.setText(R.id.tv_cash_tip, item.getName());
        // TYPE_U_COIN balances are whole units and are shown as an int. Other types are in cents, so
        // 1234 is shown from 12.34.
        if (item.getType() != UserAccountActivity.TYPE_U_COIN) {
            // Dividing by the float 100.0f keeps the fraction before FormatUtils.getFormatCash
            // formats the value.
            helper.setText(R.id.tv_cash, FormatUtils.getFormatCash(item.getAvailableBalance() / 100.0f));
        } else {
            // U-coin balances are cast to int and printed through String.valueOf, with no currency
            // formatting.
            helper.setText(R.id.tv_cash, String.valueOf((int) item.getAvailableBalance()));
        }
    }

}
