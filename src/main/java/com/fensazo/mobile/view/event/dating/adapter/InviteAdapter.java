/*
 * Shows invite log entries as the user name and summary joined by a hyphen, with the creation time
 * formatted by parseTimestamp3, and opens that user's home page when the row is tapped.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.dating.InviteLogInfo;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import java.util.List;

public class InviteAdapter extends BaseQuickAdapter<InviteLogInfo, BaseViewHolder> {

    public InviteAdapter(@Nullable List<InviteLogInfo> data) {
        super(R.layout.item_invite_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteLogInfo item) {
        helper.setText(R.id.tv_username, item.getUserName() + "-" + item.getSummary());
        helper.setText(R.id.tv_time, StringUtils.parseTimestamp3(item.getCreateTime()));

        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric user id is converted with String.valueOf because start is given the
                // id as a string.
                UserHomeActivity.start(mContext,String.valueOf(item.getUserId()));
            }
        });
    }
}
