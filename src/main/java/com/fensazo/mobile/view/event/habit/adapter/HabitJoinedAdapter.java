/*
 * Binds each joined habit match to a list row and sends taps to the detail, sign-up or result
 * screen. convert fills the shared text first. It then stores the row's views in instance fields
 * that setOtherViews or setViews read, so those helpers only work when convert calls them after
 * assigning the fields. The isOther flag picks the helper: one labels a listing by sign-up state
 * and prize pool, the other by the user's daily progress or final result. Statuses are compared as
 * raw numbers: match status 7 is not started, 5 is running and 6 is ended, and user status 8 is
 * not signed up.
 */
package com.fensazo.mobile.view.event.habit.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.view.event.habit.activity.HabitDetailActivity;
import com.fensazo.mobile.view.event.habit.activity.HabitResultActivity;
import com.fensazo.mobile.view.event.habit.activity.HabitSigninActivity;
import com.fensazo.mobile.view.event.habit.entity.HabitMatchItem;

import java.util.List;

public class HabitJoinedAdapter extends BaseQuickAdapter<HabitMatchItem, BaseViewHolder> {

    /**
     * Reassigned on every bind to the views of the row being converted, so they carry no state
     * from one row to the next.
     */
    TextView tv_title, tv_days, tv_bonus, tv_result, tv_status;
    ImageView iv_tag;

    /**
     * Set once at construction; when true, setOtherViews runs for every row instead of setViews.
     */
    private boolean isOther = false;

    /**
     * Kept apart from mContext because the sign-up screen is started for a result, and that needs
     * an Activity.
     */
    Activity activity;

    public HabitJoinedAdapter(Activity activity, List<HabitMatchItem> data, boolean isOther) {
        super(R.layout.item_habit_joined, data);
        this.isOther = isOther;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HabitMatchItem item) {
        helper.setText(R.id.tv_nums,item.getJoinCount()+"人报名");
        helper.setText(R.id.tv_index,"第"+item.getMatchIndex()+"期("+item.getMatchName()+")");
        // The end time is shown one second earlier, so an end stamp at exactly midnight shows the
        // previous day as the last date.
        helper.setText(R.id.tv_date,FormatUtils.getFormatDateTime("yyyy.MM.dd",item.getStartTime())+"-"+FormatUtils.getFormatDateTime("yyyy.MM.dd", item.getEndTime()-1000));

        tv_title = helper.getView(R.id.tv_title);
        tv_days = helper.getView(R.id.tv_days);
        tv_bonus = helper.getView(R.id.tv_bonus);
        tv_result = helper.getView(R.id.tv_result);
        iv_tag = helper.getView(R.id.iv_tag);
        tv_status = helper.getView(R.id.tv_status);

        // These four are hidden first because holders are recycled, and each helper then shows
        // only the views its case needs.
        UIUtils.hideViews(tv_title, tv_days, tv_bonus, tv_result);
        if (isOther) {
            setOtherViews(item);
        } else {
            setViews(item);
        }

        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-up users go to the detail screen; other users go to sign-up if the match
                // has not started, and to the result screen otherwise.
                if(item.getUserStatus() != 8){//已报名
                    HabitDetailActivity.start(mContext,item.getId(),false);
                }else{//未报名
                    if(item.getMatchStatus() == 7){//比赛未开始
                        HabitSigninActivity.startForResult(activity,item.getId());
                    }else{
                        HabitResultActivity.start(mContext, item);
                    }
                }

            }
        });
    }

    /**
     * 个人中心--达人报名显示
     */
    private void setOtherViews(HabitMatchItem item) {
        if (7 == item.getMatchStatus()) { // 比赛未开始
            UIUtils.showViews(tv_title);
            // The hour count is split into days and hours, e.g. 50 hours shows 2天2小时.
            int hour = TimeUtils.getHoursBetweenTime(System.currentTimeMillis(), item.getStartTime());
            tv_title.setText("开赛倒计时:" + ((hour / 24) + "天" + (hour % 24) + "小时"));
            if(item.getUserStatus() == 8){//未报名
                tv_status.setText("未报名");
            }else{
                tv_status.setText("已报名");
            }
        } else { // 比赛已开始
            // Once the match has started, the prize pool replaces the countdown; the bonus is held
            // in fen and converted to yuan for display.
            UIUtils.showViews(tv_bonus);
            tv_bonus.setText("总奖池：" + StringUtils.parseFenToYuan(item.getBonus()) + "元");
            if (item.getMatchStatus() == 5) {
                tv_status.setText("进行中");
            } else if (item.getMatchStatus() == 6) {
                tv_status.setText("已结束");
            } else {
                tv_status.setText("未知状态");
            }
        }
    }

    /**
     * 个人中心--我的达人显示
     */
    private void setViews(HabitMatchItem item) {
        // Cases 1 and 2 show today's state and day n of the total with a green tag. Cases 3 and 4
        // show a coloured result with an orange or grey tag. Any other code shows an unknown label
        // and clears the tag.
        switch (item.getUserStatus()) {
            case 1: // 未达标
                UIUtils.showViews(tv_title, tv_days);
                tv_title.setText("今日:未达标");
                tv_days.setText("挑战:" + item.getDayth() + "/" + item.getDayCount());
                iv_tag.setImageResource(R.mipmap.icon_tag_green);
                break;
            case 2: // 已达标
                UIUtils.showViews(tv_title, tv_days);
                tv_title.setText("今日:已达标");
                tv_days.setText("挑战:" + item.getDayth() + "/" + item.getDayCount());
                iv_tag.setImageResource(R.mipmap.icon_tag_green);
                break;
            case 3: // 成功
                UIUtils.showViews(tv_result);
                tv_result.setTextColor(mContext.getResources().getColor(R.color.orange));
                tv_result.setText("成功！");
                iv_tag.setImageResource(R.mipmap.icon_tag_orange);
                break;
            case 4: // 失败
                UIUtils.showViews(tv_result);
                tv_result.setTextColor(mContext.getResources().getColor(R.color.txt_light_grey));
                tv_result.setText("失败！");
                iv_tag.setImageResource(R.mipmap.icon_tag_grey);
                break;
            default: // 未知状态
                UIUtils.showViews(tv_result);
                tv_result.setText("未知状态");
                iv_tag.setImageDrawable(null);
                break;
        }

        // A match that has not started overrides the switch: the countdown replaces the title and
        // the day count is hidden again, whatever the user status set.
        if (item.getMatchStatus() == 7) {
            UIUtils.showViews(tv_title);
            UIUtils.hideViews(tv_days);

            int hour = TimeUtils.getHoursBetweenTime(System.currentTimeMillis(), item.getStartTime());
            tv_title.setText("开赛倒计时:" + ((hour / 24) + "天" + (hour % 24) + "小时"));
            tv_status.setText("待开赛");
        }else{
            if (item.getMatchStatus() == 5) {
                tv_status.setText("进行中");
            } else if (item.getMatchStatus() == 6) {
                tv_status.setText("已结束");
            }
        }
    }
}
