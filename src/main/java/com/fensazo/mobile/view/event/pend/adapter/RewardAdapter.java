/*
 * Lists rewards as numbered lines of the form "N.badge可兑换A+B". An exchange button is shown for
 * steps the user has already passed, and for the user's own step once the event has ended.
 * setRewardInfo stores the user's step, the event flags and the event id, then redraws. Tapping
 * exchange sends BadgeRequest.award with the event id and the first reward's step id; on success
 * the entity is marked rewarded and the list is rebound.
 */
package com.fensazo.mobile.view.event.pend.adapter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.event.pend.entity.BadgeRequest;
import com.fensazo.mobile.view.event.pend.entity.RewardEntity;

import java.util.List;

/**
 * 奖励描述
 */
public class RewardAdapter extends BaseQuickAdapter<RewardEntity, BaseViewHolder> {


    private Activity activity;
    private int step;
    private boolean isStart;
    private boolean isEnd;
    private int eventId;

    public RewardAdapter(@Nullable List<RewardEntity> data, Activity activity) {
        super(R.layout.item_pend_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardEntity item) {
        StringBuilder sb = new StringBuilder();
        // Numbering comes from the adapter position, so the first row reads "1.".
        sb.append(helper.getAdapterPosition() + 1);
        sb.append(".");
        sb.append(item.getBadgeName());
        sb.append("可兑换");
        // Reward names are joined with "+", e.g. two rewards A and B give "A+B". getPendRewards
        // must not be null here.
        for (int i = 0; i < item.getPendRewards().size(); i++) {
            if (i != 0) {
                sb.append("+");
            }
            sb.append(item.getPendRewards().get(i).getName());
        }
        // The fallback text appears only when both the badge name and the reward list are empty;
        // either one alone still produces the built line.
        if (TextUtils.isEmpty(item.getBadgeName()) && item.getPendRewards().isEmpty()) {
            helper.setText(R.id.reward_content, "没有奖励描述");
        } else {
            helper.setText(R.id.reward_content, sb.toString());
        }

        //判断是否为终点 以及活动是否结束
        if ((item.getStep() == step && isEnd) || (item.getStep() < step)) {
            // With the user at step 3 and the event still running, rows for steps 1 and 2 show the
            // button. Step 3 shows it only after isEnd is true.
            helper.setGone(R.id.reward_exchange, true);
            //判断是不是已经领取
            if (item.isRewarded()) {
                helper.setText(R.id.reward_exchange, "已兑换");
                helper.getView(R.id.reward_exchange).setBackgroundResource(R.drawable.bg_round_grey_ed);
                // Clearing the listener stops a recycled view from keeping an earlier row's
                // exchange click.
                helper.getView(R.id.reward_exchange).setOnClickListener(null);
            } else {
                helper.setText(R.id.reward_exchange, "兑换");
                helper.getView(R.id.reward_exchange).setBackgroundResource(R.drawable.bg_round_theme);
                // The step id comes from the first reward, so a row reaching this click needs a
                // non-empty reward list.
                helper.getView(R.id.reward_exchange).setOnClickListener(v -> {
                    //点击兑换
                    BadgeRequest.award(eventId, item.getPendRewards().get(0).getStepId(), new BadgeRequest.BadgeBonusListener() {
                        @Override
                        public void result(boolean success) {
                            //领取成功后设置当前item已领取
                            if (success) {
                                item.setRewarded(true);
                                // Re-setting the same list rebinds every row, so this row redraws
                                // as already exchanged with no click listener.
                                setNewData(getData());
                            }
                        }
                    });
                });
            }
        } else {
            helper.setGone(R.id.reward_exchange, false);
        }
    }

    public void setRewardInfo(int userStep, boolean isStart, boolean isEnd,int eventId) {
        this.step = userStep;
        this.isStart = isStart;
        this.isEnd = isEnd;
        this.eventId = eventId;
        this.notifyDataSetChanged();
    }
}
