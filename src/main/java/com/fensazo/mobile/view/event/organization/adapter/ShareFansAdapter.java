/*
 * Builds a share-ranking row with a medal for top ranks, plus the sharer's avatar, name, fan count
 * and earnings. Earnings show as a yuan amount when the activity mode is CASH and as an item count
 * otherwise.
 */
package com.fensazo.mobile.view.event.organization.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.enums.ActivityLingkeModeEnum;
import com.fensazo.mobile.http.entity.org.ShareFansItem;

import java.util.List;

/**
 * description:分享粉丝的adapter
 */

public class ShareFansAdapter extends BaseQuickAdapter<ShareFansItem,BaseViewHolder> {

    public ShareFansAdapter(@Nullable List<ShareFansItem> data) {
        super(R.layout.item_share_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareFansItem item) {
        // Visibility is set in both branches because recycled views may keep the previous row's
        // state; ranks 1, 2 and 3 get the first, second and third icons.
        if(item.getRank()<=3){
            helper.setVisible(R.id.iv_rank,true);

            switch (item.getRank()){
                case 1:
                    helper.setImageResource(R.id.iv_rank,R.mipmap.icon_rank_first);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_rank,R.mipmap.icon_rank_second);
                    break;

                case 3:
                    helper.setImageResource(R.id.iv_rank,R.mipmap.icon_rank_third);
                    break;
            }

        }else{
            helper.setVisible(R.id.iv_rank,false);

        }
        ImageLoader.getInstance().displayCricleImage(mContext,item.getUserAvatar(),helper.getView(R.id.iv_user));
        helper.setText(R.id.tv_user,item.getUserName());
        helper.setText(R.id.tv_fans_num, String.valueOf(item.getFansCount()));
        // The mode is compared with CASH's index. Money in fen goes through parseFenToYuan and
        // gets the yuan unit, while any other mode shows getSum followed by a count unit.
        if(item.getMode()== ActivityLingkeModeEnum.CASH.getIndex()){
            helper.setText(R.id.tv_money, StringUtils.parseFenToYuan(item.getMoney()) +"元");

        }else{
            helper.setText(R.id.tv_money, item.getSum()+"个");
        }

    }
}
