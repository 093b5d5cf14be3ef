/*
 * Renders discount tickets in item_discount_ticket rows, choosing the background, amount text,
 * expiry text and badge by ticket status. Status 0 uses the unused background, shows either "今天过期"
 * or a dated expiry, and shows the to-use view without a badge. Statuses 1 and 2 share the used
 * background and a dated expiry, differ only in badge icon, and hide the to-use view. Whatever the
 * status, a click on the to-use view opens the favour screen.
 */
package com.fensazo.mobile.view.person.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.view.main.activity.FavourActivity;
import com.fensazo.mobile.view.person.entity.DiscountTicket;

import java.util.List;

public class DiscountTicketAdapter extends BaseQuickAdapter<DiscountTicket, BaseViewHolder> {
    public DiscountTicketAdapter(@Nullable List<DiscountTicket> data) {
        super(R.layout.item_discount_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DiscountTicket item) {

        // A status other than 0, 1 or 2 sets none of these views, so a recycled row keeps what the
        // previous item showed.
        if (item.getStatus() == 0) {
            helper.setBackgroundRes(R.id.ll_root, R.mipmap.bg_ticket_unuse);
            // The money value is in fen and is converted to a yuan string for display.
            helper.setText(R.id.tv_money, StringUtils.parseFenToYuan(item.getMoney()));
            // An expiry earlier than the value TimeUtils.getDayEnd gives for the current moment
            // shows "今天过期" instead of a date, and that includes expiries already past. Later
            // expiries show "有效期至" followed by yyyy.MM.dd.
            if (item.getEffectTime() < TimeUtils.getDayEnd(System.currentTimeMillis()).getTime()) {
                helper.setText(R.id.tv_effect_time, "今天过期");
            } else {
                helper.setText(R.id.tv_effect_time,
                    FormatUtils.getFormatDateTime("有效期至yyyy.MM.dd", item.getEffectTime()));
            }
            helper.setVisible(R.id.iv_effect, false);
            helper.setVisible(R.id.tv_to_use, true);
        } else if (item.getStatus() == 1) {
            helper.setBackgroundRes(R.id.ll_root, R.mipmap.bg_ticket_used);
            helper.setText(R.id.tv_money, StringUtils.parseFenToYuan(item.getMoney()));
            helper.setText(R.id.tv_effect_time,
                FormatUtils.getFormatDateTime("有效期至yyyy.MM.dd", item.getEffectTime()));
            // Status 1 carries the icon_effeced badge, while status 2 below carries
            // icon_no_effect.
            helper.setImageResource(R.id.iv_effect, R.mipmap.icon_effeced);
            helper.setVisible(R.id.iv_effect, true);
            helper.setVisible(R.id.tv_to_use, false);
        } else if (item.getStatus() == 2) {
            helper.setBackgroundRes(R.id.ll_root, R.mipmap.bg_ticket_used);
            helper.setText(R.id.tv_money, StringUtils.parseFenToYuan(item.getMoney()));
            helper.setText(R.id.tv_effect_time,
                FormatUtils.getFormatDateTime("有效期至yyyy.MM.dd", item.getEffectTime()));
            helper.setImageResource(R.id.iv_effect, R.mipmap.icon_no_effect);
            helper.setVisible(R.id.iv_effect, true);
            helper.setVisible(R.id.tv_to_use, false);
        }
        // The listener is attached for every status, but tv_to_use is made visible only for status
        // 0.
        helper.getView(R.id.tv_to_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavourActivity.start(mContext);
            }
        });
    }
}
