/*
 * Lists income records with summary, creation time and the signed amount change, formatted as
 * currency from cents.
 */
package com.fensazo.mobile.view.person.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.http.entity.user.UserAccountRecEntity;

import java.util.List;

public class UserIncomeRecordAdapter extends BaseQuickAdapter<UserAccountRecEntity.DataBean, BaseViewHolder> {

    private int accountType;

    public UserIncomeRecordAdapter(List<UserAccountRecEntity.DataBean> data, int accountType) {
        super(R.layout.item_user_income_record, data);
        this.accountType = accountType;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccountRecEntity.DataBean item) {
        helper.setText(R.id.tv_tip, item.getSummary())
        .setText(R.id.tv_date, FormatUtils.getFormatDateTime("yyyy-MM-dd HH:mm", item.getCreateTime()));
        int amountChange = item.getAvailableAmount();
        int amountRest = item.getAvailableBalance();
        // Positive changes get a plus prefix after dividing by 100, so 1500 shows a plus before
        // the formatted 15.0; negatives carry their own minus and zero has no sign.
        helper.setText(R.id.tv_change, amountChange > 0 ? "+" + FormatUtils.getFormatCash(amountChange / 100.0f) : FormatUtils.getFormatCash(amountChange / 100.0f));
    }

}
