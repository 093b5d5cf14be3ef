/*
 * Lists account transactions, each row showing summary, creation time, the signed change and the
 * balance after it. The accountType passed at construction applies to every row and picks whether
 * amounts are printed as raw counts or as currency from cents.
 */
package com.fensazo.mobile.view.person.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.http.entity.user.UserAccountRecEntity;
import com.fensazo.mobile.view.person.activity.UserAccountActivity;

import java.util.List;

public class UserAccountRecAdapter extends BaseQuickAdapter<UserAccountRecEntity.DataBean, BaseViewHolder> {

    private int accountType;

    public UserAccountRecAdapter(List<UserAccountRecEntity.DataBean> data, int accountType) {
        super(R.layout.item_user_account_record, data);
        this.accountType = accountType;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccountRecEntity.DataBean item) {
        helper.setText(R.id.tv_tip, item.getSummary())
        .setText(R.id.tv_date, FormatUtils.getFormatDateTime("yyyy-MM-dd HH:mm", item.getCreateTime()));
        int amountChange = item.getAvailableAmount();
        int amountRest = item.getAvailableBalance();
        // Account type TYPE_U_COIN shows raw integer counts. Other types store cents and divide by 100, so
        // -250 becomes -2.5.
        if (accountType == UserAccountActivity.TYPE_U_COIN) {
            // Only positive changes get an explicit plus; negatives keep the minus from
            // String.valueOf and zero prints bare, so 300 shows +300 and -20 shows -20.
            helper.setText(R.id.tv_change, amountChange > 0 ? "+" + String.valueOf(amountChange) : String.valueOf(amountChange))
            .setText(R.id.tv_rest, "余额" + String.valueOf(amountRest));
        } else {
            // The same sign rule applies after scaling, so 1500 cents shows a plus before the
            // formatted 15.0.
            helper.setText(R.id.tv_change, amountChange > 0 ? "+" + FormatUtils.getFormatCash(amountChange / 100.0f) : FormatUtils.getFormatCash(amountChange / 100.0f))
            .setText(R.id.tv_rest,"余额" + FormatUtils.getFormatCash(amountRest / 100.0f));
        }
    }

}
