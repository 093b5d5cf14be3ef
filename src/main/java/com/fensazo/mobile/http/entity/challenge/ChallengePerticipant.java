/*
 * Serializable record of one user's part in a challenge: the challenge id, user id, an int
 * participant type code, an optional bonus, an operator name and times. ChallengeInfo holds one as
 * challengParticipant.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

/**
 * 挑战参与者信息类
 */
public class ChallengePerticipant implements Serializable{

    
    /**
     * This is the only boxed field here, so bonusNum stays null when absent while the int fields
     * fall back to 0. Unboxing a null bonusNum throws NullPointerException.
     */
    private Integer bonusNum;
    private int challengeId;//所参与的挑战id
    private long createTime;//创建时间
    private String currenter;//操作者名称
    private int id;
    private int participantType;//参与者类型
    private long updateTime;//更新时间
    private int userId;//用户id

    /**
     * The only constructor takes no arguments, so reflective mappers can create an instance before
     * calling the setters.
     */
    public ChallengePerticipant() {
    }

    public Integer getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(Integer bonusNum) {
        this.bonusNum = bonusNum;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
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

    public int getParticipantType() {
        return participantType;
    }

    public void setParticipantType(int participantType) {
        this.participantType = participantType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
