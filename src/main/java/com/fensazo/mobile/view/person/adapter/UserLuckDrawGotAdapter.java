/*
 * Lists prizes already won in lucky draws, each row showing the source comment, the prize name and
 * the win date formatted with dots between year, month and day.
 */
package com.fensazo.mobile.view.person.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.http.entity.user.UserLuckDrawGotListEntity;

import java.util.List;

public class UserLuckDrawGotAdapter extends BaseQuickAdapter<UserLuckDrawGotListEntity.DataBean, BaseViewHolder> {

    public UserLuckDrawGotAdapter(List<UserLuckDrawGotListEntity.DataBean> data) {
        super(R.layout.item_luck_draw_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLuckDrawGotListEntity.DataBean item) {
        // Rows are display only; no listener is attached.
        helper.setText(R.id.tv_source, item.getComment())
                .setText(R.id.tv_date, FormatUtils.getFormatDateTime("yyyy.MM.dd", item.getCreateTime()))
                .setText(R.id.tv_reward, item.getName());
    }

}
