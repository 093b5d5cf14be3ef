/*
 * Serializable configuration record for one kind of challenge. It holds minimum and maximum bounds
 * for challenge and supervise bonuses, each split into aimed and success figures, along with a
 * minutes target, id, name, status, operator and times. ChallengeInfo holds one as challengeParam
 * next to its challengeParamsId.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

/**
 * 挑战参数类
 */
public class ChallengeParam implements Serializable{
    
    /**
     * Each min and max pair is stored exactly as set, with no check that min is at most max, so
     * setting min 50 and max 10 keeps both values unchanged.
     */
    private int challengeBonusAimedMax;// 挑战指标挑战金额max
    private int challengeBonusAimedMin;// 挑战指标挑战金额min
    private int challengeBonusSuccessMax;// 成功挑战返现金额max
    private int challengeBonusSuccessMin;// 成功挑战返现金额min
    private long createTime;
    private String currenter;
    private int id;
    /**
     * Named minutes, while ChallengeData stores reading time in milliseconds. Converting 30
     * minutes gives 30 × 60000 = 1,800,000 ms.
     */
    private int minutes;//指标
    private String name;
    /**
     * Primitive fields, including status and id, default to 0 when never set, so 0 cannot be told
     * apart from an absent value. The name and currenter fields stay null.
     */
    private int status;
    /**
     * The supervise bounds mirror the challenge bounds above and are just as unchecked. No method
     * derives one pair from the other.
     */
    private int superviseBonusAimedMax;// 监督指标返现金额max
    private int superviseBonusAimedMin;// 监督指标返现金额min
    private int superviseBonusSuccessMax;// 成功监督返现金额max
    private int superviseBonusSuccessMin;// 成功监督返现金额min
    private long updateTime;

    /**
     * Explicit public no-argument constructor that matches the implicit default, so reflective
     * mappers can create the object before filling it through setters.
     */
    public ChallengeParam() {
    }

    public int getChallengeBonusAimedMax() {
        return challengeBonusAimedMax;
    }

    public void setChallengeBonusAimedMax(int challengeBonusAimedMax) {
        this.challengeBonusAimedMax = challengeBonusAimedMax;
    }

    public int getChallengeBonusAimedMin() {
        return challengeBonusAimedMin;
    }

    public void setChallengeBonusAimedMin(int challengeBonusAimedMin) {
        this.challengeBonusAimedMin = challengeBonusAimedMin;
    }

    public int getChallengeBonusSuccessMax() {
        return challengeBonusSuccessMax;
    }

    public void setChallengeBonusSuccessMax(int challengeBonusSuccessMax) {
        this.challengeBonusSuccessMax = challengeBonusSuccessMax;
    }

    public int getChallengeBonusSuccessMin() {
        return challengeBonusSuccessMin;
    }

    public void setChallengeBonusSuccessMin(int challengeBonusSuccessMin) {
        this.challengeBonusSuccessMin = challengeBonusSuccessMin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCurrenter() {
        return currenter;
    }

    public void setCurrenter(String currenter) {
        this.currenter = currenter;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSuperviseBonusAimedMax() {
        return superviseBonusAimedMax;
    }

    public void setSuperviseBonusAimedMax(int superviseBonusAimedMax) {
        this.superviseBonusAimedMax = superviseBonusAimedMax;
    }

    public int getSuperviseBonusAimedMin() {
        return superviseBonusAimedMin;
    }

    public void setSuperviseBonusAimedMin(int superviseBonusAimedMin) {
        this.superviseBonusAimedMin = superviseBonusAimedMin;
    }

    public int getSuperviseBonusSuccessMax() {
        return superviseBonusSuccessMax;
    }

    public void setSuperviseBonusSuccessMax(int superviseBonusSuccessMax) {
        this.superviseBonusSuccessMax = superviseBonusSuccessMax;
    }

    public int getSuperviseBonusSuccessMin() {
        return superviseBonusSuccessMin;
    }

    public void setSuperviseBonusSuccessMin(int superviseBonusSuccessMin) {
        this.superviseBonusSuccessMin = superviseBonusSuccessMin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
