/*
 * Holds one read card the user owns: its title, prices, validity, status and chapter counts, with
 * plain getters and setters.
 */
package com.fensazo.mobile.view.person.entity;

/**
 * 读书卡
 */
public class ReadCard {

    private int id;
    private String title;
    /**
     * days is stored apart from the start and end dates, and nothing here keeps the three
     * consistent.
     */
    private int days;//有效天数
    private int money;
    private int vipMoney;
    /**
     * The two dates are long, unlike the int fields, so they can hold millisecond timestamps that
     * would overflow int.
     */
    private long effectStartTime;//激活日期
    private long effectEndTime;//失效日期
    private int status;
    private int chapterNum;
    /**
     * The limit is long while chapterNum is int, so comparing them widens chapterNum to long.
     */
    private long chapterNumLimit;//可读收费章节数上限

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getVipMoney() {
        return vipMoney;
    }

    public void setVipMoney(int vipMoney) {
        this.vipMoney = vipMoney;
    }

    public long getEffectStartTime() {
        return effectStartTime;
    }

    public void setEffectStartTime(long effectStartTime) {
        this.effectStartTime = effectStartTime;
    }

    public long getEffectEndTime() {
        return effectEndTime;
    }

    public void setEffectEndTime(long effectEndTime) {
        this.effectEndTime = effectEndTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public long getChapterNumLimit() {
        return chapterNumLimit;
    }

    public void setChapterNumLimit(long chapterNumLimit) {
        this.chapterNumLimit = chapterNumLimit;
    }
}
