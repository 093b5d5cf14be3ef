/*
 * Formats ReliveLog entries as a time, a summary, a signed quantity and an optional signed
 * cumulative/mod fraction.
 */
package com.fensazo.mobile.view.event.dating.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.dating.ReliveLog;

import java.util.List;

public class ReviveRecordAdapter extends BaseQuickAdapter<ReliveLog, BaseViewHolder> {

    public ReviveRecordAdapter(@Nullable List<ReliveLog> data) {
        super(R.layout.item_revive, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReliveLog item) {
        helper.setText(R.id.tv_time, StringUtils.parseTimestamp2(item.getCreateTime()));
        helper.setText(R.id.tv_type, item.getSummary());

        // Positive quantities get an explicit plus, zero shows blank, and negatives keep their own
        // minus sign, e.g. 2 gives "+2" and -1 gives "-1".
        if (item.getQuantity() > 0){
            helper.setText(R.id.tv_count,"+"+item.getQuantity());
        }else if (item.getQuantity() == 0){
            helper.setText(R.id.tv_count, "");
        }else {
            helper.setText(R.id.tv_count,item.getQuantity()+"");
        }

        // The fraction appears only when both mod and cumulative are non-zero; cumulative -3 with
        // mod 5 gives "-3/5", and 2 with mod 5 gives "+2/5". Otherwise the field is blank.
        if (item.getMod() != 0 && item.getCumulative() != 0) {
            if (item.getCumulative() < 0) {
                helper.setText(R.id.tv_count_sm, "-" + Math.abs(item.getCumulative()) + "/" + item.getMod());
            }else if (item.getCumulative() > 0){
                helper.setText(R.id.tv_count_sm, "+" + item.getCumulative() + "/" + item.getMod());
            }
        }else {
            helper.setText(R.id.tv_count_sm, "");
        }


    }
}
