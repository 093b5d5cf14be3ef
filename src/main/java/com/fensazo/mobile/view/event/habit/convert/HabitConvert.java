/*
 * Maps a server-side HabitMatchInfo into the HabitMatchItem used by the habit match views. The
 * single static convert copies the basic fields from the nested habit info and the two display
 * totals. It then derives two status codes: a match status from the current clock against the
 * begin and end times, and a user status from the participation record and the latest daily
 * record.
 */
package com.fensazo.mobile.view.event.habit.convert;

import com.fensazo.mobile.http.entity.enums.HabitUserStatusEnum;
import com.fensazo.mobile.http.entity.habit.HabitMatchInfo;
import com.fensazo.mobile.view.event.habit.entity.HabitMatchItem;

public class HabitConvert {

    /**
     * t and t.getHabitInfo() must be non-null, since both are dereferenced directly.
     */
    public static HabitMatchItem convert(HabitMatchInfo t) {
        HabitMatchItem item = new HabitMatchItem();
        item.setId(t.getHabitInfo().getId());
        item.setBonus(t.displayTotalJackpot);
        item.setDayCount(t.getHabitInfo().getDays());
        item.setDayth(t.getHabitInfo().getDayth());
        item.setStartTime(t.getHabitInfo().getBeginTime());
        item.setEndTime(t.getHabitInfo().getEndTime());
        item.setJoinCount(t.displayTotalUserNumber);
        item.setMatchIndex(t.getHabitInfo().getNo());
        item.setMatchName(t.getHabitInfo().getName());
        // Times are in milliseconds and both comparisons are strict, so with begin 1000 and end
        // 5000 a clock of 1000, 3000 or 5000 all give GOING. The clock is read again for the
        // second test.
        if (System.currentTimeMillis() < t.getHabitInfo().getBeginTime()) {
            item.setMatchStatus(HabitMatchItem.MATCH_STATUS_UNSTART);   // 未开赛
        } else if (System.currentTimeMillis() > t.getHabitInfo().getEndTime()) {
            item.setMatchStatus(HabitMatchItem.MATCH_STATUS_END);   // 已结束
        } else {
            item.setMatchStatus(HabitMatchItem.MATCH_STATUS_GOING);   // 进行中
        }

        // No participation record means the user has not joined.
        if (t.getHabitInfoUser() == null) {
            item.setUserStatus(HabitMatchItem.USER_STATUS_UNJOIN);   // 未报名
        } else {
            // The four enum codes are tested in turn; a status matching none of them leaves
            // userStatus at the field default 0, which equals no USER_STATUS constant.
            if (t.getHabitInfoUser().getStatus() == HabitUserStatusEnum.TODO.getCode()) {
                item.setUserStatus(HabitMatchItem.USER_STATUS_UNDONE);  // 未完成
            } else if (t.getHabitInfoUser().getStatus() == HabitUserStatusEnum.INPROGRESS.getCode()) {
                // While in progress, today counts as done only if a latest daily record exists and
                // its status is non-zero; a null record or status 0 means not done yet.
                if (t.getHabitInfoDataLast() != null && t.getHabitInfoDataLast().getStatus() != 0) {
                    item.setUserStatus(HabitMatchItem.USER_STATUS_DONE);  // 已完成
                } else {
                    item.setUserStatus(HabitMatchItem.USER_STATUS_UNDONE);  // 未完成
                }
            } else if (t.getHabitInfoUser().getStatus() == HabitUserStatusEnum.DONE_SUCCESS.getCode()) {
                item.setUserStatus(HabitMatchItem.USER_STATUS_SUCCESS);  // 完成
            } else if (t.getHabitInfoUser().getStatus() == HabitUserStatusEnum.DONE_FAILED.getCode()) {
                item.setUserStatus(HabitMatchItem.USER_STATUS_FAILD);  // 没完成
            }
        }

        return item;
    }
}
