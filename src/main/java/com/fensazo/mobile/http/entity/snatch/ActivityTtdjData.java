/*
 * One day's entry in the daily-gold activity, pairing a marker status with the entry's creation
 * timestamp.
 */
package com.fensazo.mobile.http.entity.snatch;

/**
 * 天天夺金-每日记录
 */
public class ActivityTtdjData {

    /**
     * A boxed Integer, so compare it with equals, or unbox it only after a null check, because a
     * null status throws on unboxing.
     */
    private Integer status;//状态（1：在日历上标记）
    private Long createTime;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
