/*
 * Binds discount tickets for selection. Each row shows the amount converted by
 * StringUtils.parseFenToYuan with a 元 suffix, plus an expiry label.
 */
package com.fensazo.mobile.view.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.view.person.entity.DiscountTicket;

import java.util.List;

public class CouponSelectAdapter extends BaseQuickAdapter<DiscountTicket, BaseViewHolder> {

    public CouponSelectAdapter(@Nullable List<DiscountTicket> data) {
        super(R.layout.item_coupon_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountTicket item) {
        helper.setText(R.id.coupon_value, StringUtils.parseFenToYuan(item.getMoney()) + "元");
        // effectTime is compared with a Date in milliseconds, so it must use the same unit. Any
        // time before the end of today, including one already passed, shows 今天过期. A later time
        // shows its calendar date after 有效期至.
        if (item.getEffectTime() < TimeUtils.getDayEnd(System.currentTimeMillis()).getTime()) {
            helper.setText(R.id.coupon_expiry_date, "今天过期");
        } else {
            helper.setText(R.id.coupon_expiry_date, FormatUtils.getFormatDateTime("有效期至yyyy.MM.dd", item.getEffectTime()));
        }
    }
}
