/*
 * Displays read-only fan rows with an avatar, name, date and inviter name; no click handling is
 * attached.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.org.WXFansItem;

import java.util.List;

/**
 * description:微信粉丝的adapter
 */

public class WXFansAdapter extends BaseQuickAdapter<WXFansItem,BaseViewHolder> {
    public WXFansAdapter(@Nullable List<WXFansItem> data) {
        super(R.layout.item_wx_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WXFansItem item) {
        ImageLoader.getInstance().displayCricleImage(mContext,item.getUserAvatar(),helper.getView(R.id.iv_user));
        helper.setText(R.id.tv_user,item.getUserName());
        // The pattern yyyy-MM-dd leaves out the time of day.
        helper.setText(R.id.tv_date, FormatUtils.getFormatDateTime("yyyy-MM-dd",item.getDate()));
        // The tv_money view is reused here to show the inviter label, not an amount.
        helper.setText(R.id.tv_money,"邀请人："+item.getInviterName());
    }
}
