/*
 * Tracks one user's progress in the current round of the level-clearing activity: the status, the
 * chapters read so far, whether the reward was taken, and the round's time window.
 */
package com.fensazo.mobile.http.entity.snatch;

/**
 * 闯关夺币-用户闯关信息
 */
public class ActivityCgdbUser {

    private Integer status;//闯关状态
    private Integer chapterNum;//当前阅读章节数
    /**
     * Boxed, so null is distinct from 0 and must be checked before any comparison.
     */
    private Integer awarded;//是否已领取奖励（0：未领取）
    /**
     * Both timestamps are boxed Long values and may be null; the round runs from beginTime to
     * endTime.
     */
    private Long beginTime;//本轮开始时间
    private Long endTime;//本轮结束时间

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(Integer chapterNum) {
        this.chapterNum = chapterNum;
    }

    public Integer getAwarded() {
        return awarded;
    }

    public void setAwarded(Integer awarded) {
        this.awarded = awarded;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
