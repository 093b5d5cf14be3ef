/*
 * Shows a habit match's waiting or ended state from a HabitMatchItem passed as a serializable
 * intent extra. start() packs the item and initView() unpacks it and fills the header image,
 * title, sign-up count, date range and prize pool.
 */
package com.fensazo.mobile.view.event.habit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.view.event.habit.entity.HabitMatchItem;

/**
 * 等待开始/游戏结束
 *
 */
public class HabitResultActivity extends BaseActivity {

    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num_count)
    TextView tv_num_count;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_bonus)
    TextView tv_bonus;

    /**
     * The same key is used by start() to write the extra and by initView() to read it back.
     */
    private static final String HABIT_ITEM = "habit_item";
    private HabitMatchItem habitItem;

    @Override
    protected int getLayout() {
        return R.layout.activity_habit_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the activity is launched without this extra, habitItem is null and setView() fails on
        // its first access.
        habitItem = (HabitMatchItem) getIntent().getSerializableExtra(HABIT_ITEM);
        setView();
    }

    @Override
    protected void initData() {

    }

    public static void start(Context context, HabitMatchItem data) {
        Intent intent = new Intent(context, HabitResultActivity.class);
        intent.putExtra(HABIT_ITEM, data);
        context.startActivity(intent);
    }

    private void setView() {
        // 页面UI
        if (habitItem.getMatchStatus() == 5) {
            iv_result.setImageResource(R.mipmap.icon_habit_going);
        } else if (habitItem.getMatchStatus() == 6) {//已结束
            iv_result.setImageResource(R.mipmap.icon_habit_end);
        } else {
            ToastUtils.showSingleToast("不该进入此页面，请联系管理员");
        }
        // For example, match index 3 gives "第3期 " followed by the match name.
        tv_title.setText("第" + habitItem.getMatchIndex() + "期 " + habitItem.getMatchName());
        tv_num_count.setText(habitItem.getJoinCount() + "人报名");
        // One second is taken off the end time before formatting, so an end time falling exactly
        // at midnight shows the last day of the match rather than the following day.
        tv_date.setText(FormatUtils.getFormatDateTime("yyyy.MM.dd", habitItem.getStartTime()) + "-" +
                FormatUtils.getFormatDateTime("yyyy.MM.dd", habitItem.getEndTime() - 1000L));
        // The bonus value goes through StringUtils.parseFenToYuan before the "元" suffix, on a
        // second line under the label.
        tv_bonus.setText("总奖池：\n" + StringUtils.parseFenToYuan(habitItem.getBonus()) + "元");
    }
}
