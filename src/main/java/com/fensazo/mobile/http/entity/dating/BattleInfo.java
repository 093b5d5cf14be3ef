/*
 * Serializable summary of a reading date: id, status, the current user's role, visibility, the day
 * reached, and the start and end times. The five counters are boxed Integers and may be null,
 * while the two times are primitive longs that default to 0.
 */
package com.fensazo.mobile.http.entity.dating;

import java.io.Serializable;

/**
 * 约读基本信息
 */
public class BattleInfo implements Serializable {

    private Integer id;
    private Integer status;//状态
    private Integer participantType;//当前用户参与类型
    /**
     * Only the value 1 is defined. Compare it with equals or after a null check, because unboxing
     * a null bpublic throws.
     */
    private Integer bpublic;//是否公开（1：所有人可见）
    private Integer dayth;//进行到第几天
    private long startTime;//开始时间
    private long endTime;//结束时间

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getParticipantType() {
        return participantType;
    }

    public void setParticipantType(Integer participantType) {
        this.participantType = participantType;
    }

    public Integer getBpublic() {
        return bpublic;
    }

    public void setBpublic(Integer bpublic) {
        this.bpublic = bpublic;
    }

    public Integer getDayth() {
        return dayth;
    }

    public void setDayth(Integer dayth) {
        this.dayth = dayth;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
