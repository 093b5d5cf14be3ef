/*
 * Lists event reward records in the same item_reward_draw layout as the draw list, showing the
 * summary, a formatted update date, a "领取奖励" claim button and two tip labels. All three are reset
 * to hidden first. Status 0 then shows the claim button, 2 shows an expired tip, and 1 shows a
 * result that depends on prize type. Claiming starts UserAddrActivity for a result from the held
 * activity with TYPE_EVENT_PRESENT, passing the summary, prize name and id.
 */
package com.fensazo.mobile.view.person.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.RewardInfo;
import com.fensazo.mobile.view.person.activity.UserAddrActivity;

import java.util.List;

/**
 * 活动奖励
 *
 * @name EventRewardAdapter
 */

public class EventRewardAdapter extends BaseQuickAdapter<RewardInfo, BaseViewHolder> {

    /**
     * This Activity is used only as the caller of UserAddrActivity.startForResult, so the address
     * screen's result comes back to it.
     */
    private Activity activity;

    public EventRewardAdapter(@Nullable List<RewardInfo> data, Activity activity) {
        super(R.layout.item_reward_draw, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RewardInfo item) {
        // The button text is set here for every row, because no branch below changes it.
        helper.setText(R.id.draw_btn_reward, "领取奖励");
        helper.setText(R.id.draw_description, item.getSummary());
        helper.setText(R.id.draw_date, StringUtils.parseTimestamp4(item.getUpdateTime()));
        // A status or prize type that no branch below handles shows none of the three views.
        hideViews(helper.getView(R.id.draw_btn_reward), helper.getView(R.id.draw_tips_up), helper.getView(R.id.draw_tips_down));
        if (item.getStatus() == 0) {
            hideViews(helper.getView(R.id.draw_tips_up), helper.getView(R.id.draw_tips_down));
            showViews(helper.getView(R.id.draw_btn_reward));
            helper.getView(R.id.draw_btn_reward).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the draw list, the claim here does not check prize type, so every
                    // status 0 row opens the address screen.
                    UserAddrActivity.startForResult(activity, item.getSummary(), item.getPrizeName(), item.getId(), UserAddrActivity.TYPE_EVENT_PRESENT);
                }
            });
        } else if (item.getStatus() == 2) {
            hideViews(helper.getView(R.id.draw_btn_reward), helper.getView(R.id.draw_tips_up));
            showViews(helper.getView(R.id.draw_tips_down));
            helper.setText(R.id.draw_tips_down, "已过期");
        } else if (item.getStatus() == 1) {
            // Within status 1, the claim button is always hidden; only prize types 100, 200 and 400 change the tips.
            hideViews(helper.getView(R.id.draw_btn_reward));
            if (item.getPrizeType() == 100) {
                hideViews(helper.getView(R.id.draw_btn_reward));
                showViews(helper.getView(R.id.draw_tips_down), helper.getView(R.id.draw_tips_up));

                // Delivery status 0 shows pending shipment, and 1 shows the carrier followed by "
                // 单号：" and the tracking number. Other values leave both tips with their previous
                // text.
                if (item.getDeliveryStatus() == 0) {
                    helper.setText(R.id.draw_tips_up, item.getPrizeName());
                    helper.setText(R.id.draw_tips_down, "待发货");
                } else if (item.getDeliveryStatus() == 1) {
                    helper.setText(R.id.draw_tips_up, item.getPrizeName());
                    helper.setText(R.id.draw_tips_down, item.getDeliveryCompany() + " 单号：" + item.getDeliveryNo());
                }
            } else if (item.getPrizeType() == 200) {
                hideViews(helper.getView(R.id.draw_btn_reward));
                showViews(helper.getView(R.id.draw_tips_down), helper.getView(R.id.draw_tips_up));
                helper.setText(R.id.draw_tips_up, "红包");
                // The bonus amount is put directly in front of "元", with none of the fen-to-yuan
                // conversion the draw list applies.
                helper.setText(R.id.draw_tips_down, item.getBonusAmount() + "元");
            } else if (item.getPrizeType() == 400) {
                hideViews(helper.getView(R.id.draw_btn_reward), helper.getView(R.id.draw_tips_down));
                showViews(helper.getView(R.id.draw_tips_up));
                helper.setText(R.id.draw_tips_up, "谢谢参与");
            }
        }
    }


    private void hideViews(View... view) {
        for (View v : view) {
            v.setVisibility(View.GONE);
        }
    }

    private void showViews(View... view) {
        for (View v : view) {
            v.setVisibility(View.VISIBLE);
        }
    }
}
