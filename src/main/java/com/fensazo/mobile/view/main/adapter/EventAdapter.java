/*
 * Binds each EventInfo to an item_event row in a BaseQuickAdapter list. The cover URL is loaded as
 * a rounded image into event_cover, and the participant count is shown in tv_person_num.
 */
package com.fensazo.mobile.view.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.view.main.entity.EventInfo;

import java.util.List;

public class EventAdapter extends BaseQuickAdapter<EventInfo, BaseViewHolder> {

    public EventAdapter(@Nullable List<EventInfo> data) {
        super(R.layout.item_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventInfo item) {
        // Rows are recycled, so an empty cover clears the drawable instead of leaving the previous
        // row's image in place.
        if (!TextUtils.isEmpty(item.getCover())) {
            ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(), item.getCover(), (ImageView) helper.getView(R.id.event_cover), 0);
        } else {
            ((ImageView) helper.getView(R.id.event_cover)).setImageDrawable(null);
        }

        // -1 means no count: it hides the label. Any other value, including 0, is shown; for
        // example 12 gives 参与人数:12.
        if (item.getAmount() != -1) {
            helper.setVisible(R.id.tv_person_num, true);
            helper.setText(R.id.tv_person_num, "参与人数:" + item.getAmount());
        } else {
            helper.setVisible(R.id.tv_person_num, false);
        }
    }
}
