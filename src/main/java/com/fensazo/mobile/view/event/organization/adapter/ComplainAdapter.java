/*
 * Shows complaint choices as a list of rows whose text and highlight come from each ComplainItem.
 * The isSend flag, fixed in the constructor, selects whether rows show the item's name or its
 * order number. isCheck selects the orange highlighted style over the plain grey one.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.event.organization.entity.ComplainItem;

import java.util.List;

/**
 * 投诉adapter
 */

public class ComplainAdapter extends BaseQuickAdapter<ComplainItem, BaseViewHolder> {

    private boolean isSend = false;

    public ComplainAdapter(List<ComplainItem> data, boolean isSend) {
        super(R.layout.item_complain, data);
        this.isSend = isSend;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainItem item) {
        // The same adapter serves both lists; only the displayed field changes with isSend.
        if (isSend) {
            helper.setText(R.id.complain_content, item.getName());
        } else {
            helper.setText(R.id.complain_content, item.getOrderNo());
        }

        // Both branches set text color and background, so a reused row never keeps the previous
        // item's selection style.
        if (item.isCheck()) {
            helper.setTextColor(R.id.complain_content, mContext.getResources().getColor(R.color.orange_complain));
            helper.getView(R.id.complain_content).setBackgroundResource(R.drawable.bg_round_button_orange_stroke2);
        } else {
            helper.setTextColor(R.id.complain_content, mContext.getResources().getColor(R.color.black));
            helper.getView(R.id.complain_content).setBackgroundResource(R.drawable.bg_round_grey_stroke);
        }
    }
}
