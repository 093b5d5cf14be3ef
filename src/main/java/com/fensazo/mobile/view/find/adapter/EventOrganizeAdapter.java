/*
 * Binds organize-event items to list rows showing a cover, a badge chosen by status, an organizer
 * block and a prize block. The organizer block appears only when the item carries organizer info,
 * and the prize block only when the limit is nonzero. Otherwise each block is hidden, so a
 * recycled row never shows stale content.
 */
package com.fensazo.mobile.view.find.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.view.find.entity.OrganizeEventItem;

import java.util.List;

public class EventOrganizeAdapter extends BaseQuickAdapter<OrganizeEventItem, BaseViewHolder> {

    public EventOrganizeAdapter(@Nullable List<OrganizeEventItem> data) {
        super(R.layout.item_organize_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizeEventItem item) {
        // The cover is loaded on every bind, for the current item.
        ImageLoader.getInstance().displayImage(item.getCover(),mContext,(ImageView) helper.getView(R.id.org_event_cover));

        // Statuses 2, 3, 4 and any others hide the badge.
        switch (item.getStatus()){
            case 2:
            default:
                helper.setGone(R.id.org_event_status,false);
                break;
            // Status 1 shows the free icon and status 0 shows the got icon, each after the badge
            // is made visible.
            case 1:
                helper.setGone(R.id.org_event_status,true);
                helper.setImageResource(R.id.org_event_status,R.mipmap.ic_org_event_free);
                break;
            case 0:
                helper.setGone(R.id.org_event_status,true);
                helper.setImageResource(R.id.org_event_status,R.mipmap.ic_org_event_got);
                break;
            case 5: //已取消
                helper.setGone(R.id.org_event_status,true);
                helper.setImageResource(R.id.org_event_status,R.mipmap.ic_label_cancel);
                break;
        }
        // Every organizer field is read through getEventOrganizeInfo, so this check must come
        // before any of those reads.
        if(item.getEventOrganizeInfo() != null){
            helper.setGone(R.id.org_event_layout,true);
            ImageLoader.getInstance().displayCricleImage(mContext, item.getEventOrganizeInfo().getIcon(),  (ImageView) helper.getView(R.id.org_icon));
            // When the organizer name is empty, the formatted start time fills the name slot
            // instead.
            helper.setText(R.id.org_name,TextUtils.isEmpty(item.getEventOrganizeInfo().getName()) ? StringUtils.parseTimestamp4(item.getStartTime()) : item.getEventOrganizeInfo().getName());
            helper.setText(R.id.org_event_desc,item.getEventOrganizeInfo().getDesc());
        }else{
            helper.setGone(R.id.org_event_layout,false);
        }
        //奖池
        if(item.getLimit() == 0)
            helper.setGone(R.id.org_event_jackpot_layout, false);
        else {
            // The prize text follows the same rule as in the detail adapter. A product name gives
            // the count plus the name; without one, the limit is divided by 100 before it is
            // joined to the pool label.
            helper.setGone(R.id.org_event_jackpot_layout, true);
            if (TextUtils.isEmpty(item.getProductName()))
                helper.setText(R.id.org_event_detail_jackpot, "奖池" + item.getLimit() / 100 + "元");
            else
                helper.setText(R.id.org_event_detail_jackpot, item.getLingkeNum()+"个" + item.getProductName());
        }
    }
}
