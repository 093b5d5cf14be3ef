/*
 * Groups what is shown about one habit check-in activity for the current user: the activity info,
 * today's progress, the user's gear data, the template, the challenge gear list, the latest
 * instance, the current gear, a user record, the remaining draw count and three display totals. It
 * only stores values and derives no field from another, so keeping habitInfoGear in step with
 * habitInfoGearList, or habitGear with habitGearList, is up to whatever fills it.
 * HabitDetailEntity carries it alone, and HabitMyListEntity carries a list of them.
 */
package com.fensazo.mobile.http.entity.habit;

import java.io.Serializable;
import java.util.List;

public class HabitMatchInfo implements Serializable {
    /**
     * 我的习惯打卡活动信息
     */
    private ActivityHabitInfo habitInfo;

    /**
     * "今日进度"，我的打卡数据
     */
    private ActivityHabitInfoUser habitInfoUser;

    /**
     * "专属数据"，我的打卡小活动剩余情况
     */
    private ActivityHabitInfoGear habitInfoGear;

    /**
     * Holds several ActivityHabitInfoGear entries next to the single habitInfoGear above; nothing
     * here ties one to the other.
     */
    private List<ActivityHabitInfoGear> habitInfoGearList;

    /**
     * 活动模板
     */
    private ActivityHabitTpl habitTpl;

    /**
     * 下方挑战类型数据
     */
    private List<ActivityHabitGear> habitGearList;

    /**
     * 最新的一次活动实例数据
     */
    private ActivityHabitInfoData habitInfoDataLast;

    /**
     * 当前小活动信息
     */
    private ActivityHabitGear habitGear;

    /**
     * Reuses the UserBaseEntity type for one user record; like every field here, it is null until
     * set.
     */
    private UserBaseEntity currenter;

    /**
     * Boxed, so it is null when never set; callers that unbox it to int must check for null first.
     */
    private Integer luckNumRest;// 剩余抽奖次数

    /**
     * These three are public and also have getters and setters, so they can be read or written
     * either way; all are boxed Integers that default to null.
     */
    public Integer displayGearJackpotRest;
    public Integer displayTotalJackpot;
    public Integer displayTotalUserNumber;

    public Integer getLuckNumRest() {
        return luckNumRest;
    }

    public void setLuckNumRest(Integer luckNumRest) {
        this.luckNumRest = luckNumRest;
    }

    public ActivityHabitTpl getHabitTpl() {
        return habitTpl;
    }

    public void setHabitTpl(ActivityHabitTpl habitTpl) {
        this.habitTpl = habitTpl;
    }

    public List<ActivityHabitGear> getHabitGearList() {
        return habitGearList;
    }

    public void setHabitGearList(List<ActivityHabitGear> habitGearList) {
        this.habitGearList = habitGearList;
    }

    public ActivityHabitInfo getHabitInfo() {
        return habitInfo;
    }

    public void setHabitInfo(ActivityHabitInfo habitInfo) {
        this.habitInfo = habitInfo;
    }

    public List<ActivityHabitInfoGear> getHabitInfoGearList() {
        return habitInfoGearList;
    }

    public void setHabitInfoGearList(List<ActivityHabitInfoGear> habitInfoGearList) {
        this.habitInfoGearList = habitInfoGearList;
    }

    public ActivityHabitInfoUser getHabitInfoUser() {
        return habitInfoUser;
    }

    public void setHabitInfoUser(ActivityHabitInfoUser habitInfoUser) {
        this.habitInfoUser = habitInfoUser;
    }

    public ActivityHabitInfoGear getHabitInfoGear() {
        return habitInfoGear;
    }

    public void setHabitInfoGear(ActivityHabitInfoGear habitInfoGear) {
        this.habitInfoGear = habitInfoGear;
    }

    public ActivityHabitInfoData getHabitInfoDataLast() {
        return habitInfoDataLast;
    }

    public void setHabitInfoDataLast(ActivityHabitInfoData habitInfoDataLast) {
        this.habitInfoDataLast = habitInfoDataLast;
    }

    public ActivityHabitGear getHabitGear() {
        return habitGear;
    }

    public void setHabitGear(ActivityHabitGear habitGear) {
        this.habitGear = habitGear;
    }

    public UserBaseEntity getCurrenter() {
        return currenter;
    }

    public void setCurrenter(UserBaseEntity currenter) {
        this.currenter = currenter;
    }

    public Integer getDisplayTotalUserNumber() {
        return displayTotalUserNumber;
    }

    public void setDisplayTotalUserNumber(Integer displayTotalUserNumber) {
        this.displayTotalUserNumber = displayTotalUserNumber;
    }

    public Integer getDisplayTotalJackpot() {
        return displayTotalJackpot;
    }

    public void setDisplayTotalJackpot(Integer displayTotalJackpot) {
        this.displayTotalJackpot = displayTotalJackpot;
    }

    public Integer getDisplayGearJackpotRest() {
        return displayGearJackpotRest;
    }

    public void setDisplayGearJackpotRest(Integer displayGearJackpotRest) {
        this.displayGearJackpotRest = displayGearJackpotRest;
    }
}
