/*
 * Lists bonus entries, each row showing the entry's title and its amount converted by
 * StringUtils.parseFenToYuan with 元 appended.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.challenge.BonusInfo;

import java.util.List;

public class RedPackageListAdapter extends BaseQuickAdapter<BonusInfo, BaseViewHolder> {


    public RedPackageListAdapter( @Nullable List<BonusInfo> data) {
        super(R.layout.item_rp_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusInfo item) {
        helper.setText(R.id.rp_username, item.getTitle());
        // The conversion happens at bind time, so the data keeps the raw amount and only the
        // displayed text is converted.
        helper.setText(R.id.rp_price,  StringUtils.parseFenToYuan(item.getAmount()) + "元");

    }
}
