/*
 * Turns a habit match detail response into the labels, visibility and calendar data of the detail
 * screen. Each static helper reads the nested habit info, participant record, latest daily record,
 * template and gear from HabitDetailEntity.getData(). Most compare the begin and end times with
 * the current clock, so their results change as time passes and callers must run them again to
 * refresh. Most helpers write straight into the views they are given; the others return text or a
 * list for the caller to bind. They share no state.
 */
package com.fensazo.mobile.view.event.habit.entity;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.entity.enums.HabitUserStatusEnum;
import com.fensazo.mobile.http.entity.habit.ActivityHabitInfo;
import com.fensazo.mobile.http.entity.habit.HabitDetailEntity;
import com.fensazo.mobile.view.event.habit.adapter.MatchInfoItem;

import java.util.ArrayList;
import java.util.List;

public class HabitDetailUtils {

    /**
     * 获取当前是第几天（未开赛）
     *
     * @param info ActivityHabitInfo
     * @return 第几天
     */
    public static String getDayth(ActivityHabitInfo info) {
        // Before the begin time the label is the not-started text; from then on it shows the
        // server-supplied day number, so dayth 3 gives the third-day label.
        if (info.getBeginTime() > System.currentTimeMillis()) {
            return "未开赛";
        } else {
            return "第" + info.getDayth() + "天";
        }
    }


    /**
     * Checks, in order, whether habit info exists, whether the match has not started, has ended,
     * or is running. The ended and running branches require getHabitInfoUser() to be non-null.
     */
    public static String getButtonText(HabitDetailEntity entity) {
        if (entity.getData().getHabitInfo() == null) {
            return "未参赛";
        } else {
            if (entity.getData().getHabitInfo().getBeginTime() > System.currentTimeMillis()) { //未开始
                return "去预热";
            } else if (entity.getData().getHabitInfo().getEndTime() < System.currentTimeMillis()) { //已结束
                // After the end, the claim label appears only when the award is unclaimed
                // (awardReceived 0) and the user finished successfully; every other ended case
                // offers another try.
                if (entity.getData().getHabitInfoUser().getAwardReceived() == 0 && entity.getData().getHabitInfoUser().getStatus() == HabitUserStatusEnum.DONE_SUCCESS.getCode()) {
                    return "领取奖励";
                } else {
                    return "再来一次";
                }
            } else {
                if (entity.getData().getHabitInfoUser().getStatus() == HabitUserStatusEnum.DONE_FAILED.getCode()) { //已经没有阅读机会
                    return "再来一次";
                }
                // While running, a failed user gets the retry label first; otherwise a missing
                // latest daily record, or one with status 0, means today's reading is not done.
                if (entity.getData().getHabitInfoDataLast() == null || entity.getData().getHabitInfoDataLast().getStatus() == 0) { // 今天没阅读
                    return "去阅读";
                } else { // 今天已经阅读过了
                    // Once today is read, the claim label needs returned 1, received not 1 and a
                    // non-zero deposit. Returned 1 with received 1 gives the already-claimed
                    // label. Any other combination goes back to the read label.
                    if (entity.getData().getHabitInfoDataLast().getReturned() == 1) { //今天已经返还
                        if (entity.getData().getHabitInfoDataLast().getReceived() == 1) {
                            return "已领取";
                        } else {
                            if (entity.getData().getHabitInfoUser().getDeposit() == 0) {//没有缴纳保证金
                                return "去阅读";
                            } else {
                                return "领取奖励";
                            }
                        }
                    } else {
                        return "去阅读";

                    }
                }
            }
        }
    }

    /**
     * 设置返还、奖池剩余 内容的文字
     *
     * @param entity     HabitDetailEntity
     * @param layoutSpec 计奖规则
     * @param textReturn 已返还
     * @param textLeft   剩余奖池
     */
    public static void setPaybackInfo(HabitDetailEntity entity, RelativeLayout layoutSpec, TextView textReturn, TextView textLeft) {
        // 未开赛状态无奖池剩余
        if (entity.getData().getHabitInfo().getBeginTime() > System.currentTimeMillis() ||
                (entity.getData().getHabitGear().getDeposit()==0)) {
            // The whole block is hidden before the start or when the gear deposit is 0; because of
            // short-circuiting, getHabitGear() is only read once the match has started and must
            // then be non-null.
            layoutSpec.setVisibility(View.GONE);
        } else {
            // A participant with a deposit sees the remaining gear jackpot while the match runs
            // and their award amount after the end. Otherwise textLeft keeps whatever text it had.
            // Amounts pass through StringUtils.parseFenToYuan before the unit suffix is added.
            if (entity.getData().getHabitInfoUser() != null && entity.getData().getHabitInfoUser().getDeposit() != 0 &&
                    entity.getData().getHabitInfo().getBeginTime() < System.currentTimeMillis() &&
                    entity.getData().getHabitInfo().getEndTime() > System.currentTimeMillis()) {
                textLeft.setText("本档奖池剩余：" + StringUtils.parseFenToYuan(entity.getData().getDisplayGearJackpotRest()) + "元");
            } else if (entity.getData().getHabitInfoUser() != null && entity.getData().getHabitInfoUser().getDeposit() != 0 && entity.getData().getHabitInfo().getEndTime() < System.currentTimeMillis()) {
                textLeft.setText("奖金：" + StringUtils.parseFenToYuan(entity.getData().getHabitInfoUser().getAwardAmount()) + "元");
            }

            // The returned amount shows whenever the block is visible, with a fixed zero for
            // non-participants.
            if (entity.getData().getHabitInfoUser() != null) { //有参赛
                textReturn.setText("已返" + StringUtils.parseFenToYuan(entity.getData().getHabitInfoUser().getDepositReturned()) + "元");
            } else { //没参赛
                textReturn.setText("已返0元");
            }
        }
    }

    /**
     * 组装日历条数据
     *
     * @param entity HabitDetailEntity
     * @return List<MatchInfoItem>
     */
    public static List<MatchInfoItem> createCalendarList(HabitDetailEntity entity) {
        // Builds one item per match day, numbered 1 to getDays(); days 0 gives an empty list. The
        // template, gear and participant record are read for every day, so all must be non-null
        // when days is positive.
        List<MatchInfoItem> matchInfoItemList = new ArrayList<>();
        for (int i = 0; i < entity.getData().getHabitInfo().getDays(); i++) {
            MatchInfoItem item = new MatchInfoItem();
            item.setDayth(i + 1);
            // Payback comes from the stage whose inclusive day range contains the day, with days
            // outside the first and second ranges taking the third amount; with ranges 1–3 and
            // 4–6, day 5 gets secondAmount and day 8 thirdAmount.
            if (item.getDayth() >= entity.getData().getHabitTpl().getFirstDaythBegin() && item.getDayth() <= entity.getData().getHabitTpl().getFirstDaythEnd()) {
                //第一个阶段
                item.setPayback(entity.getData().getHabitGear().getFirstAmount());
            } else if (item.getDayth() >= entity.getData().getHabitTpl().getSecondDaythBegin() && item.getDayth() <= entity.getData().getHabitTpl().getSecondDaythEnd()) {
                // 2阶段
                item.setPayback(entity.getData().getHabitGear().getSecondAmount());
            } else {
                //3阶段
                item.setPayback(entity.getData().getHabitGear().getThirdAmount());
            }

            //插旗的天数
            if (i < entity.getData().getHabitInfoUser().getAimedNum()) {// 完成了
                // Index i is zero-based against the one-based day, so aimedNum 2 marks i 0 and 1
                // as PASS, whatever today is.
                item.setStatus(MatchInfoItem.PASS);
            } else if (i == entity.getData().getHabitInfo().getDayth() - 1) {//今天
                if (entity.getData().getHabitInfo().getEndTime() > System.currentTimeMillis()) {  //今天还没结束
                    item.setStatus(MatchInfoItem.TODO_TODAY);
                } else {  //结束了
                    if (entity.getData().getHabitInfoUser().getStatus() == HabitUserStatusEnum.DONE_SUCCESS.getCode()) {
                        item.setStatus(MatchInfoItem.PASS);
                    } else if (entity.getData().getHabitInfoUser().getStatus() == HabitUserStatusEnum.DONE_FAILED.getCode()) {
                        item.setStatus(MatchInfoItem.FAIL);
                    }
                }

            } else if (i > entity.getData().getHabitInfo().getDayth() - 1) {// 没到的那天
                item.setStatus(MatchInfoItem.TODO);
            } else {//没完成的那天
                item.setStatus(MatchInfoItem.FAIL);
            }
            matchInfoItemList.add(item);
        }

        return matchInfoItemList;
    }

    /**
     * 返回抽奖机会文字
     *
     * @param entity HabitDetailEntity
     * @return Spanned
     */
    public static Spanned getLuckDrawText(HabitDetailEntity entity) {
        // 如果没有配置
        if (entity.getData().getHabitTpl() == null ||
                entity.getData().getHabitTpl().getAwardLuckId() == null) {
            // Without a template or an award luck id, the count is fixed at zero and
            // getLuckNumRest() is not read.
            return Html.fromHtml("有0次抽奖机会");
        }

        // The remaining count is wrapped in a font tag so Html.fromHtml renders it in a highlight
        // colour.
        return Html.fromHtml("有<font color=\'#FF4242\'>" +
                entity.getData().getLuckNumRest() +
                "</font>次抽奖机会");
    }


    /**
     * Before the start it shows begin time minus now, in milliseconds, formatted by
     * StringUtils.formatSeconds. Otherwise the view is gone. The text is set once per call, so a
     * ticking countdown needs repeated calls.
     */
    public static void setCountDown(HabitDetailEntity entity, TextView textView) {
        if (entity.getData().getHabitInfo().getBeginTime() > System.currentTimeMillis()) {
            textView.setText("开赛倒计时：" + StringUtils.formatSeconds(entity.getData().getHabitInfo().getBeginTime() - System.currentTimeMillis()));
        } else {
            UIUtils.goneViews(textView);//开始后要隐藏
        }
    }


    /**
     * The flag image reflects the final participant status and is hidden when the user has not
     * joined or has any other status. The reading record layout shows only after the begin time.
     */
    public static void setReadTime(HabitDetailEntity entity, RelativeLayout layoutRead, ImageView imageView) {
        //设置插棋
        if (entity.getData().getHabitInfoUser() == null) {
            UIUtils.hideViews(imageView);//未参赛则显示空
        } else {
            if (entity.getData().getHabitInfoUser().getStatus() == HabitUserStatusEnum.DONE_FAILED.getCode()) { //未完成
                imageView.setImageResource(R.mipmap.icon_habit_false);
            } else if (entity.getData().getHabitInfoUser().getStatus() == HabitUserStatusEnum.DONE_SUCCESS.getCode()) { //完成
                imageView.setImageResource(R.mipmap.icon_habit_success);
            } else {
                UIUtils.hideViews(imageView); //隐藏
            }

        }

        //设置记录

        if (entity.getData().getHabitInfo().getBeginTime() < System.currentTimeMillis()) {
            UIUtils.showViews(layoutRead);
        } else {
            UIUtils.goneViews(layoutRead);//未开始则隐藏
        }

    }
}
