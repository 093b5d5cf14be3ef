/*
 * Lists read card types to buy as a single-choice list, highlighting the row at selectIndex and
 * showing either the VIP or the regular price.
 */
package com.fensazo.mobile.view.person.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.view.person.entity.ReadCardType;

import java.util.List;

public class ReadCardBuyAdapter extends BaseQuickAdapter<ReadCardType, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any choice; it isn't checked against the
     * list size.
     */
    private int selectIndex = 0;

    public ReadCardBuyAdapter(@Nullable List<ReadCardType> data) {
        super(R.layout.item_read_card_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadCardType item) {
        helper.setBackgroundRes(R.id.rl_root,
                getData().indexOf(item) == selectIndex ? R.drawable.bg_round_shit_yellow : R.drawable.bg_round_shit_yellow_stroke);
        helper.setText(R.id.tv_days, item.getDescription());
        // The chosen price's intValue is passed to StringUtils.parseFenToYuan and 元 is appended.
        if (item.getVipped()) {
            helper.setText(R.id.tv_price, StringUtils.parseFenToYuan(item.getVipprice().intValue()) + "元");
        } else {
            helper.setText(R.id.tv_price, StringUtils.parseFenToYuan(item.getLevelprice().intValue()) + "元");
        }
    }

    /**
     * Redraws every row so the old highlight is cleared at the same time the new one is set.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
