/*
 * Binds organize-event items to detail rows showing a cover image, a status badge, a prize line
 * and a description. The item's status chooses the badge icon and whether the layout block is
 * visible. For most statuses the participant type then decides whether the badge appears at all.
 * The prize line shows the product count and name when a product name is set, and otherwise the
 * pool label followed by the limit divided by 100.
 */
package com.fensazo.mobile.view.find.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.entity.enums.ActivityParticipantTypeEnum;
import com.fensazo.mobile.view.find.entity.OrganizeEventItem;

import java.util.List;

public class EventOrgDetailAdapter extends BaseQuickAdapter<OrganizeEventItem, BaseViewHolder> {

    public EventOrgDetailAdapter(@Nullable List<OrganizeEventItem> data) {
        super(R.layout.item_org_event_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizeEventItem item) {
        // The cover is reloaded on every bind, so a recycled row never keeps the previous item's
        // image.
        ImageLoader.getInstance().displayImage(item.getCover(),mContext,(ImageView) helper.getView(R.id.org_event_detail_cover));

        // Each listed case sets the visibility of both the badge and the layout block, because
        // rows are recycled and a view left untouched would keep the previous item's state.
        // Statuses outside 0 to 5 set neither.
        switch (item.getStatus()){
            // Participant type SPECTATOR hides the badge here. In status 0 it shows the free icon
            // instead.
            case 1: {
                // For a non-spectator, status 1 makes the badge visible and gives it the free
                // icon.
                if (item.getParticipantType() != ActivityParticipantTypeEnum.SPECTATOR.getIndex()) {
                    helper.setGone(R.id.org_event_detail_status, true);
                    helper.setImageResource(R.id.org_event_detail_status, R.mipmap.ic_org_event_free);
                } else {
                    helper.setGone(R.id.org_event_detail_status,false);
                }
                helper.setGone(R.id.org_event_detail_layout, true);
                // Division binds tighter than string concatenation, so the limit is divided by 100
                // before it is appended. A limit of 500 therefore appears as its quotient, not as
                // 500. With a product name, the text is the count, a counter character and the
                // name, for example 3 followed by the name.
                if(TextUtils.isEmpty(item.getProductName()))
                    helper.setText(R.id.org_event_detail_jackpot, "奖池"+item.getLimit() / 100 + "元");
                else
                    helper.setText(R.id.org_event_detail_jackpot, item.getLingkeNum()+"个"+item.getProductName());
            }
                break;
            case 0: {
                // For a non-spectator, status 0 shows the got icon, the same icon status 4 uses.
                if (item.getParticipantType() != ActivityParticipantTypeEnum.SPECTATOR.getIndex()) {
                    helper.setGone(R.id.org_event_detail_status, true);
                    helper.setImageResource(R.id.org_event_detail_status, R.mipmap.ic_org_event_got);
                } else {
                    // Unlike statuses 1, 4 and 5, participant type SPECTATOR still shows a badge
                    // here, with the free icon.
                    helper.setGone(R.id.org_event_detail_status,true);
                    helper.setImageResource(R.id.org_event_detail_status, R.mipmap.ic_org_event_free);
                }
                helper.setGone(R.id.org_event_detail_layout, true);
                if(TextUtils.isEmpty(item.getProductName()))
                    helper.setText(R.id.org_event_detail_jackpot, "奖池"+item.getLimit() / 100 + "元");
                else
                    helper.setText(R.id.org_event_detail_jackpot, item.getLingkeNum()+"个"+item.getProductName());
                break;
            }
            // Status 2 hides the badge, shows the layout block and writes no prize text.
            case 2:
                helper.setGone(R.id.org_event_detail_status,false);
                helper.setGone(R.id.org_event_detail_layout, true);
                break;
            // Status 3 shows the not-finished icon whatever the participant type. It is the only
            // case that hides the layout block, yet it still writes the prize text.
            case 3:
                helper.setGone(R.id.org_event_detail_status, true);
                helper.setImageResource(R.id.org_event_detail_status, R.mipmap.ic_org_event_not_finish);
                helper.setGone(R.id.org_event_detail_layout, false);
                if(TextUtils.isEmpty(item.getProductName()))
                    helper.setText(R.id.org_event_detail_jackpot, "奖池"+item.getLimit() / 100 + "元");
                else
                    helper.setText(R.id.org_event_detail_jackpot, item.getLingkeNum()+"个"+item.getProductName());
                break;
            // Status 4 matches status 0 for non-spectators but hides the badge for spectators.
            case 4: {
                if (item.getParticipantType() != ActivityParticipantTypeEnum.SPECTATOR.getIndex()) {
                    helper.setGone(R.id.org_event_detail_status, true);
                    helper.setImageResource(R.id.org_event_detail_status, R.mipmap.ic_org_event_got);
                } else {
                    helper.setGone(R.id.org_event_detail_status, false);
                }
                helper.setGone(R.id.org_event_detail_layout, true);
                if(TextUtils.isEmpty(item.getProductName()))
                    helper.setText(R.id.org_event_detail_jackpot, "奖池"+item.getLimit() / 100 + "元");
                else
                    helper.setText(R.id.org_event_detail_jackpot, item.getLingkeNum()+"个"+item.getProductName());
            }
                break;
            // For non-spectators, status 5 shows the cancel label as the badge.
            case 5: { //已取消
                if (item.getParticipantType() != ActivityParticipantTypeEnum.SPECTATOR.getIndex()) {
                    helper.setGone(R.id.org_event_detail_status, true);
                    helper.setImageResource(R.id.org_event_detail_status, R.mipmap.ic_label_cancel);
                } else {
                    helper.setGone(R.id.org_event_detail_status, false);
                }
                helper.setGone(R.id.org_event_detail_layout, true);
                if(TextUtils.isEmpty(item.getProductName()))
                    helper.setText(R.id.org_event_detail_jackpot, "奖池"+item.getLimit() / 100 + "元");
                else
                    helper.setText(R.id.org_event_detail_jackpot, item.getLingkeNum()+"个"+item.getProductName());
            }
                break;
        }
        // The description is written after the switch, so it is set for every status, including
        // ones no case lists.
        helper.setText(R.id.org_event_detail_tips, item.getDesc());
    }
}
