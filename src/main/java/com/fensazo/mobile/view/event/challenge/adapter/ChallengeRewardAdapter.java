/*
 * Lists the records of rewards received. Each row shows the user name, the time formatted as MM-dd
 * HH:mm, and the daily and total amounts.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.http.entity.challenge.ChallengeRewardListEntity;

import java.util.List;

/**
 * 被打赏的记录
 */
public class ChallengeRewardAdapter extends BaseQuickAdapter<ChallengeRewardListEntity.DataBean, BaseViewHolder> {


    public ChallengeRewardAdapter(List<ChallengeRewardListEntity.DataBean> data) {
        super(R.layout.item_challenge_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChallengeRewardListEntity.DataBean item) {
        // Amounts are divided by 100f and printed as floats, so a daily 500 and a total 3000 read
        // "5.0元/天(共30.0元)".
        helper.setText(R.id.tv_name,item.getUserName())
                .setText(R.id.tv_date,FormatUtils.getFormatDateTime("MM-dd HH:mm",item.getCreateTime()))
                .setText(R.id.tv_daily_amount,item.getAmountDaily()/100f+"元/天(共"+item.getAmountTotal()/100f+"元)");
    }
}
