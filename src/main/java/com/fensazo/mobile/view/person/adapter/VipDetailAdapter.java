/*
 * Binds each VIPDetailInfo to an item_vip_detail row, setting its icon, title and description;
 * rows carry no selection state, so binding depends only on the item.
 */
package com.fensazo.mobile.view.person.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.person.entity.VIPDetailInfo;

import java.util.List;

public class VipDetailAdapter extends BaseQuickAdapter<VIPDetailInfo, BaseViewHolder> {

    public VipDetailAdapter(@Nullable List<VIPDetailInfo> data) {
        super(R.layout.item_vip_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPDetailInfo item) {
        // getIcon must return a drawable resource id, since it goes to setImageResource.
        helper.setImageResource(R.id.vip_detail_icon, item.getIcon())
                .setText(R.id.vip_detail_title, item.getTitle())
                .setText(R.id.vip_detail_desc, item.getDesc());
    }
}
