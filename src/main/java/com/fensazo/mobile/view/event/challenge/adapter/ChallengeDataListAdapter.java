/*
 * Shows one row per challenge day: the day number, the creation date, the reading time in minutes,
 * and a money column that depends on the day's status.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.http.entity.challenge.ChallengeData;

import java.util.List;

/**
 *
 * 挑战卡数据 adapter
 */
public class ChallengeDataListAdapter extends BaseQuickAdapter<ChallengeData, BaseViewHolder> {
    public ChallengeDataListAdapter(List<ChallengeData> data) {
        super(R.layout.item_challenge_data_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeData item) {
        // Minutes use integer division, so fractions are dropped: 150000 ms gives 2 minutes.
        helper.setText(R.id.tv_dayth,"第"+item.getDayth()+"天")
                .setText(R.id.tv_date, FormatUtils.getFormatDateTime("yyyy-MM-dd",item.getCreateTime()))
                .setText(R.id.tv_minute,item.getMilliseconds()/1000/60+"分钟");
        // Only status 1 shows money. If bonus or gratuity is -1 the row shows "已发放". Otherwise
        // both are summed and divided by 100, so 250 + 100 = 350 gives "3.5元".
        if(item.getStatus()==1){
            if(item.getBonus()==-1||item.getGratuity()==-1){
                helper.setText(R.id.tv_money,"已发放");
            }else {
                helper.setText(R.id.tv_money,(item.getBonus() + item.getGratuity()) / 100.0F + "元");
            }
        }else {
            helper.setText(R.id.tv_money,"—");
        }
    }
}
