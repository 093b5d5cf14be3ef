/*
 * Describes one side of a battle: bonus and attempt counts, status, timestamps and the user's
 * display details. Battle holds two of these, as initiator and challenger. Every setter stores its
 * argument unchanged, so nothing here keeps the counts consistent with each other.
 */
package com.fensazo.mobile.http.entity.dating;

import java.io.Serializable;

/**
 * The numeric fields are boxed Integers that may be null, except createTime and updateTime, which
 * are primitive longs defaulting to 0; unboxing a null count, as in int n = p.getBonusUsedNum(),
 * throws NullPointerException.
 */
public class BattleParticipant implements Serializable {

    private Integer userId;

    private Integer aimedBonus;

    private Integer winBonus;

    private Integer successBonus;

    /**
     * bonusTotalNum and bonusUsedNum are independent fields with no check that used stays within
     * total; with total 5 and used 7 both setters still succeed, so the reader must compute and
     * bound any remaining count.
     */
    private Integer bonusTotalNum;

    private Integer bonusUsedNum;

    private Integer aimedNum;

    private Integer reliveNum;

    private Integer status;

    private long createTime;

    private long updateTime;

    private Integer transactionId;

    private Integer participantType;

    /**
     * userName and userAvatar are plain Strings with no validation, so either may be null or
     * empty.
     */
    private String userName;

    private String userAvatar;

    /**
     * userGender and userLevel are raw Integers with no named values or range check here, and null
     * means the value was never set.
     */
    private Integer userGender;

    private Integer userLevel;


    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAimedBonus() {
        return aimedBonus;
    }

    public void setAimedBonus(Integer aimedBonus) {
        this.aimedBonus = aimedBonus;
    }

    public Integer getWinBonus() {
        return winBonus;
    }

    public void setWinBonus(Integer winBonus) {
        this.winBonus = winBonus;
    }

    public Integer getSuccessBonus() {
        return successBonus;
    }

    public void setSuccessBonus(Integer successBonus) {
        this.successBonus = successBonus;
    }

    public Integer getBonusTotalNum() {
        return bonusTotalNum;
    }

    public void setBonusTotalNum(Integer bonusTotalNum) {
        this.bonusTotalNum = bonusTotalNum;
    }

    public Integer getBonusUsedNum() {
        return bonusUsedNum;
    }

    public void setBonusUsedNum(Integer bonusUsedNum) {
        this.bonusUsedNum = bonusUsedNum;
    }

    public Integer getAimedNum() {
        return aimedNum;
    }

    public void setAimedNum(Integer aimedNum) {
        this.aimedNum = aimedNum;
    }

    public Integer getReliveNum() {
        return reliveNum;
    }

    public void setReliveNum(Integer reliveNum) {
        this.reliveNum = reliveNum;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public Integer getParticipantType() {
        return participantType;
    }

    public void setParticipantType(Integer participantType) {
        this.participantType = participantType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public Integer getUserGender() {
        return userGender;
    }

    public void setUserGender(Integer userGender) {
        this.userGender = userGender;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

}
