/*
 * Lists lucky-draw entries with name and comment, showing a claim button or a claimed marker by
 * status. Tapping the claim button opens the draw's web page inside CommonWebActivity.
 */
package com.fensazo.mobile.view.person.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.http.entity.user.UserLuckDrawListEntity;
import com.fensazo.mobile.view.event.web.CommonWebActivity;

import java.util.List;

public class UserLuckDrawAdapter extends BaseQuickAdapter<UserLuckDrawListEntity.DataBean, BaseViewHolder> {

    public UserLuckDrawAdapter(List<UserLuckDrawListEntity.DataBean> data) {
        super(R.layout.item_luck_draw_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLuckDrawListEntity.DataBean item) {

        helper.setText(R.id.tv_source, item.getName())
                .setText(R.id.tv_type, item.getComment());

        // Status 1 shows only the claim button, 4 shows only the claimed marker, and any other
        // status hides both.
        if (item.getStatus() == 1) {
            helper.setVisible(R.id.tv_get_reward, true);
            helper.setVisible(R.id.tv_got, false);
        } else if (item.getStatus() == 4) {
            helper.setVisible(R.id.tv_get_reward, false);
            helper.setVisible(R.id.tv_got, true);
        } else {
            helper.setVisible(R.id.tv_get_reward, false);
            helper.setVisible(R.id.tv_got, false);
        }

        //立即领取
        helper.getView(R.id.tv_get_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is the app base URL plus a luckdraw path with resource id and
                // type, so resource 12 of type 3 ends in luckdraw/12/3.
                String url = AppConst.getBaseUrl() + "luckdraw/" + item.getResourceId() + "/" + item.getResourceType();
                CommonWebActivity.start(mContext, url);
            }
        });

    }


}
