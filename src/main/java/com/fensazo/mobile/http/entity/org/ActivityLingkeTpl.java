/*
 * Holds the numbers of one course-claim activity template: its length in days, the followers per
 * reward step, the reward amount and count, the minimum jackpot and the deposit. All fields are
 * boxed, so any of them may be null, and the money fields are in fen.
 */
package com.fensazo.mobile.http.entity.org;

/**
 * 领课活动模板
 */
public class ActivityLingkeTpl {

    private Integer id;
    private Integer days;//活动天数
    private Integer unit;//每增粉人数
    /**
     * In fen, so award 500 is 5.00 yuan. Divide by 100.0, not 100, to keep the cents when
     * displaying it.
     */
    private Integer award;//奖励（分）
    private Integer num;//奖励人次
    private Integer jackpot;//最低奖池（分）
    /**
     * Also in fen. Like the other fields it needs a null check before arithmetic, since deposit /
     * 100.0 throws NullPointerException on null.
     */
    private Integer deposit;//押金（分）

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public Integer getAward() {
        return award;
    }

    public void setAward(Integer award) {
        this.award = award;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getJackpot() {
        return jackpot;
    }

    public void setJackpot(Integer jackpot) {
        this.jackpot = jackpot;
    }

    public Integer getDeposit() {
        return deposit;
    }

    public void setDeposit(Integer deposit) {
        this.deposit = deposit;
    }
}
