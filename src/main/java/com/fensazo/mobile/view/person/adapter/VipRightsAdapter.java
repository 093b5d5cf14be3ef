/*
 * Binds each VIPDetailInfo to an item_vip_right row showing only its icon and title; the
 * description that VipDetailAdapter shows is left out here.
 */
package com.fensazo.mobile.view.person.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.person.entity.VIPDetailInfo;

import java.util.List;

public class VipRightsAdapter extends BaseQuickAdapter<VIPDetailInfo, BaseViewHolder> {

    public VipRightsAdapter(@Nullable List<VIPDetailInfo> data) {
        super(R.layout.item_vip_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPDetailInfo item) {
        // The title goes into the view named vip_right_desc.
        helper.setImageResource(R.id.vip_right_icon, item.getIcon())
                .setText(R.id.vip_right_desc, item.getTitle());
    }
}
