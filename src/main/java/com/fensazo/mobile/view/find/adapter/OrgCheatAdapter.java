/*
 * Binds a list of members for an organization, each row showing the item's own index number, a
 * circular avatar, the name and a balance.
 */
package com.fensazo.mobile.view.find.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.view.find.entity.CheatInfo;

import java.util.List;

public class OrgCheatAdapter extends BaseQuickAdapter<CheatInfo, BaseViewHolder> {

    public OrgCheatAdapter(@Nullable List<CheatInfo> data) {
        super(R.layout.item_org_cheat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheatInfo item) {
        helper.setText(R.id.cheat_index, item.getIndex() + "");
        ImageLoader.getInstance().displayCricleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.cheat_avatar));
        helper.setText(R.id.cheat_username, item.getName());
        // The stored balance goes through StringUtils.parseFenToYuan, and the yuan sign 元 is
        // appended to that result.
        helper.setText(R.id.cheat_balance, StringUtils.parseFenToYuan(item.getBalance()) + "元");
    }
}
