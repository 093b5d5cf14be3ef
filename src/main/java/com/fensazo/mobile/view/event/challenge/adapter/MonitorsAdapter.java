package com.fensazo.mobile.view.event.challenge.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.challenge.Supervise;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.List;

/**
 *
 * 监督列表
 * */
public class MonitorsAdapter extends BaseQuickAdapter<Supervise, BaseViewHolder> {

    /**
     * Supervisor list reusing the invite-fans row. Only name, avatar and the row click are bound,
     * so no action button is set up.
     */
    public MonitorsAdapter(List<Supervise> data) {
        super(R.layout.item_invite_fans, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final Supervise item) {

        UserNameView fansName = helper.getView(R.id.username);
        fansName.setNameVip(item.getName(),0);
        HeaderView headerView = helper.getView(R.id.avatar);
        headerView.setHeaderIcon(item.getUserLevel(), item.getAvatar());

        helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a String because UserHomeActivity.start takes the user id
                // as text.
                UserHomeActivity.start(mContext,String.valueOf(item.getUserId()));
            }
        });

    }
}
