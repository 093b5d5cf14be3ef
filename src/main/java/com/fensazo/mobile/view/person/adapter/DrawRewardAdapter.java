/*
 * Lists lottery draw records in item_reward_draw rows, each with a description, a formatted update
 * date, an action button and two tip labels. After an initial reset that hides all three, the
 * status picks which views show. Status 1 offers a button that opens the draw page in a web view,
 * and 9 shows an expired tip. Status 4 branches further on prize type, and 5 shows delivery
 * progress for prize type 100. For prize type 100 under status 4, the button starts
 * UserAddrActivity for a result from the held activity. hideViews and showViews just set GONE or
 * VISIBLE on each view given.
 */
package com.fensazo.mobile.view.person.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.DrawRewardEntity;
import com.fensazo.mobile.view.event.web.CommonWebActivity;
import com.fensazo.mobile.view.person.activity.UserAddrActivity;

import java.util.List;

/**
 * 抽奖
 *
 * @name DrawRewardAdapter
 */

public class DrawRewardAdapter extends BaseQuickAdapter<DrawRewardEntity.DrawReward, BaseViewHolder> {

    /**
     * This Activity is used only as the caller of UserAddrActivity.startForResult, so the result
     * of the address screen returns to it.
     */
    private Activity activity;

    public DrawRewardAdapter(@Nullable List<DrawRewardEntity.DrawReward> data, Activity activity) {
        super(R.layout.item_reward_draw, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DrawRewardEntity.DrawReward item) {
        helper.setText(R.id.draw_description, item.getName());
        helper.setText(R.id.draw_date, StringUtils.parseTimestamp4(item.getUpdateTime()));
        // A status or prize type that no branch below handles shows none of the three views.
        hideViews(helper.getView(R.id.draw_btn_reward), helper.getView(R.id.draw_tips_up), helper.getView(R.id.draw_tips_down));

        if (item.getStatus() == 1) {
            hideViews(helper.getView(R.id.draw_tips_up), helper.getView(R.id.draw_tips_down));
            showViews(helper.getView(R.id.draw_btn_reward));
            helper.setText(R.id.draw_btn_reward, mContext.getString(R.string.go_draw));
            helper.getView(R.id.draw_btn_reward).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is the app base URL plus a hash route built from the resource id and
                    // type; id 42 and type 3 give the base plus "#/luckdraw/42/3".
                    String url = AppConst.getBaseUrl() + "#/luckdraw/" +
                            item.getResourceId() + "/" + item.getResourceType();

                    CommonWebActivity.start(mContext, url);
                }
            });
        } else if (item.getStatus() == 9) {
            hideViews(helper.getView(R.id.draw_btn_reward), helper.getView(R.id.draw_tips_up));
            showViews(helper.getView(R.id.draw_tips_down));
            helper.setText(R.id.draw_tips_down, "已过期");
        } else if (item.getStatus() == 4) {
            // A null prize type is treated as 200, so such a row renders as a red packet.
            int prizeType;
            if (item.getPrizeType() != null) {
                prizeType = item.getPrizeType();
            } else {
                prizeType = 200;
            }

            // Type 100 is the only type that asks for a shipping address.
            if (prizeType == 100) {
                showViews(helper.getView(R.id.draw_btn_reward));
                helper.setText(R.id.draw_btn_reward, "填写收货地址");
                hideViews(helper.getView(R.id.draw_tips_up), helper.getView(R.id.draw_tips_down));
                helper.getView(R.id.draw_btn_reward).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserAddrActivity.startForResult(activity, item.getComment(), item.getPrizeName(), item.getId(), UserAddrActivity.TYPE_DRAW_PRESENT);
                    }
                });
            } else if (prizeType == 200) {
                // Without a bonus amount only the upper tip shows. With one, the fen value is
                // converted, so 150 is shown as parseFenToYuan(150) followed by "元".
                if (item.getBonusAmount() == null) {
                    hideViews(helper.getView(R.id.draw_btn_reward), helper.getView(R.id.draw_tips_down));
                    showViews(helper.getView(R.id.draw_tips_up));
                } else {
                    hideViews(helper.getView(R.id.draw_btn_reward));
                    showViews(helper.getView(R.id.draw_tips_down), helper.getView(R.id.draw_tips_up));
                    helper.setText(R.id.draw_tips_down, StringUtils.parseFenToYuan(item.getBonusAmount().intValue()) + "元");
                }
                // This label is set after both branches, so "红包" appears whether or not the amount
                // is known.
                helper.setText(R.id.draw_tips_up, "红包");
            } else if (prizeType == 400) {
                hideViews(helper.getView(R.id.draw_btn_reward), helper.getView(R.id.draw_tips_down));
                showViews(helper.getView(R.id.draw_tips_up));
                helper.setText(R.id.draw_tips_up, "谢谢参与");
            } else if (prizeType == 310) {
                hideViews(helper.getView(R.id.draw_btn_reward));
                showViews(helper.getView(R.id.draw_tips_down), helper.getView(R.id.draw_tips_up));
                helper.setText(R.id.draw_tips_up, "读书卡");
                helper.setText(R.id.draw_tips_down, item.getPrizeName());
            } else if (prizeType == 300) {
                hideViews(helper.getView(R.id.draw_btn_reward));
                showViews(helper.getView(R.id.draw_tips_down), helper.getView(R.id.draw_tips_up));
                helper.setText(R.id.draw_tips_up, "抵扣券");
                helper.setText(R.id.draw_tips_down, item.getPrizeName());
            }
        } else if (item.getStatus() == 5) {
            // Status 5 changes the views only for prize type 100. Other types, and null, keep all
            // three views hidden from the initial reset.
            if (item.getPrizeType() != null && item.getPrizeType() == 100) {
                hideViews(helper.getView(R.id.draw_btn_reward));
                showViews(helper.getView(R.id.draw_tips_down), helper.getView(R.id.draw_tips_up));

                // Delivery status 0 shows pending shipment, and 1 shows the carrier followed by "
                // 单号：" and the tracking number. Any other value leaves both tips visible with
                // whatever text they last held.
                if (item.getDeliveryStatus() == 0) {
                    helper.setText(R.id.draw_tips_up, item.getPrizeName());
                    helper.setText(R.id.draw_tips_down, "待发货");
                } else if (item.getDeliveryStatus() == 1) {
                    helper.setText(R.id.draw_tips_up, item.getPrizeName());
                    helper.setText(R.id.draw_tips_down, item.getDeliveryCompany() + " 单号：" + item.getDeliveryNo());
                }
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
