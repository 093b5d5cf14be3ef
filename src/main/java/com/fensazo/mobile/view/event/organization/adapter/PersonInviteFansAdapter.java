/*
 * Renders one row per invited fan with a circular avatar, a name and the invite time, and opens
 * that user's home page when the row is tapped.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.org.WXFansItem;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.List;

/**
 * description:我的邀请粉丝adapter
 */

public class PersonInviteFansAdapter extends BaseQuickAdapter<WXFansItem,BaseViewHolder> {

    public PersonInviteFansAdapter(@Nullable List<WXFansItem> data) {
        super(R.layout.item_person_invite_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WXFansItem item) {
        ImageLoader.getInstance().displayCricleImage(mContext,item.getUserAvatar(),helper.getView(R.id.iv_user));
        helper.setText(R.id.tv_user,item.getUserName());
        // The pattern yyyy.MM.dd HH:mm puts dots between the date parts and shows a 24-hour time.
        helper.setText(R.id.tv_date, FormatUtils.getFormatDateTime("yyyy.MM.dd HH:mm",item.getDate()));
        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric user id is turned into a String because UserHomeActivity.start takes
                // the id as text.
                UserHomeActivity.start(mContext, String.valueOf(item.getUserId()));

            }
        });
    }
}
