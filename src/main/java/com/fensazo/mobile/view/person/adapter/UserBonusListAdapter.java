/*
 * Binds red-packet entries to rows with title, summary and a claim state, and lets the user open
 * an unclaimed packet. The Activity given at construction is kept because the click handler passes
 * it, with the entry's id, amount, title and summary, to OpenLuckPackageUtil.open.
 */
package com.fensazo.mobile.view.person.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.OpenLuckPackageUtil;
import com.fensazo.mobile.http.entity.user.UserBonusListEntity;

import java.util.List;

public class UserBonusListAdapter extends BaseQuickAdapter<UserBonusListEntity.DataBean, BaseViewHolder> {

    private Activity activity;

    public UserBonusListAdapter(List<UserBonusListEntity.DataBean> data, Activity activity) {
        super(R.layout.item_red_pkg_center, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBonusListEntity.DataBean item) {

        helper.setText(R.id.tv_source, item.getTitle())
                .setText(R.id.tv_type, item.getSummary());

        // Status 0 shows the claim button; 1 and 2 hide it and show the status text, each with its
        // own label. Any other status changes neither view.
        if (item.getStatus() == 0) {
            helper.setVisible(R.id.tv_get_reward, true);
            helper.setVisible(R.id.tv_got, false);
        } else if (item.getStatus() == 1) {
            helper.setVisible(R.id.tv_get_reward, false);
            helper.setVisible(R.id.tv_got, true);
            helper.setText(R.id.tv_got, "已领取");
        } else if (item.getStatus() == 2) {
            helper.setVisible(R.id.tv_get_reward, false);
            helper.setVisible(R.id.tv_got, true);
            helper.setText(R.id.tv_got, "已捐赠");
        }

        // The listener is attached on every bind whatever the status; a button made invisible by
        // the branches above receives no taps.
        helper.getView(R.id.tv_get_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLuckPackageUtil.open(activity,item.getId(),item.getAmount(),item.getTitle(),item.getSummary());
            }
        });

    }

}
