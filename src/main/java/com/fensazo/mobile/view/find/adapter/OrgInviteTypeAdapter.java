/*
 * Binds a simple list of invite options, each row showing the item's drawable resource as its icon
 * and its name, with no click handling set here.
 */
package com.fensazo.mobile.view.find.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.find.entity.InviteTypeInfo;

import java.util.List;

public class OrgInviteTypeAdapter extends BaseQuickAdapter<InviteTypeInfo, BaseViewHolder> {

    public OrgInviteTypeAdapter(@Nullable List<InviteTypeInfo> data) {
        super(R.layout.item_org_invite_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteTypeInfo item) {
        helper.setImageResource(R.id.invite_type_icon, item.getIconRes());
        helper.setText(R.id.invite_type_name, item.getName());
    }
}
