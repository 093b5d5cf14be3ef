/*
 * Lists VIP price terms, one row per term, and highlights one row: the one whose adapter position
 * equals selectPosition. convert repaints each bound row from that field. setPosition changes the
 * field and rebinds every row, so the old and the new highlight both update.
 */
package com.fensazo.mobile.view.person.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.user.VipTermsEntity;

import java.util.List;

public class VIPAdapter extends BaseQuickAdapter<VipTermsEntity.VipTerm, BaseViewHolder> {

    /**
     * Position of the highlighted row. It starts at 0, so the first term is highlighted before any
     * call to setPosition; a value matching no position highlights no row.
     */
    private int selectPosition = 0;

    public VIPAdapter(@Nullable List<VipTermsEntity.VipTerm> data) {
        super(R.layout.item_vip_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipTermsEntity.VipTerm item) {
        // Both branches set the background and both text colors because rows are recycled, so a
        // row that loses the highlight must have its orange fill and white text reset.
        if (selectPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.root_layout, R.drawable.bg_gradient_orange);
            helper.setTextColor(R.id.vip_duration, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.vip_price, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.vip_duration, mContext.getResources().getColor(R.color.dark_orange));
            helper.setTextColor(R.id.vip_price, mContext.getResources().getColor(R.color.dark_orange));
            helper.setBackgroundRes(R.id.root_layout, R.drawable.bg_round_button_orange_stroke2);
        }
        TextView tvOriginPrice = helper.getView(R.id.vip_original_price);
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Prices are narrowed with intValue(), passed to StringUtils.parseFenToYuan and prefixed
        // with the yuan sign.
        helper.setText(R.id.vip_duration, item.getName())
                .setText(R.id.vip_price, "¥" + StringUtils.parseFenToYuan(item.getFinalPrice().intValue()))
                .setText(R.id.vip_original_price, "¥" + StringUtils.parseFenToYuan(item.getOriginalPrice().intValue()));
    }

    public void setPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }
}
