/*
 * Serializable data for a badge activity: name, poster, two deadlines and the remaining budget.
 * Both deadlines are strings of milliseconds, so callers must parse them before comparing times.
 * budgetRest is a boxed Integer and may be null when the field is absent.
 */
package com.fensazo.mobile.http.entity.badge;

import java.io.Serializable;

/**
 * 勋章活动信息
 */
public class BadgeInfo implements Serializable {

    private String name;
    private String poster;
    private String endTime;  // 任务截止（毫秒）
    private String expireTime;  // 领奖截止（毫秒）
    private Integer budgetRest;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public Integer getBudgetRest() {
        return budgetRest;
    }

    public void setBudgetRest(Integer budgetRest) {
        this.budgetRest = budgetRest;
    }
}
