/*
 * Holds one organization's profile: name, avatar and description, how users may join, member and
 * note counts, the notice, two timestamps, and the current user's role in it. It is Serializable,
 * with only boxed numbers and Strings as fields, so an instance can be serialized whole. Setters
 * and getters do no checks.
 */
package com.fensazo.mobile.http.entity.org;

import java.io.Serializable;

/**
 * 机构（读书会）信息
 */
public class Organization implements Serializable {

    private Integer id;
    private String name;//名称
    private String avatar;//头像
    private String description;//简介
    /**
     * Comparing two Integer objects with == compares references, so match the listed codes with
     * equals, or unbox after a null check.
     */
    private Integer entryMode;//加入方式（1000：无限制，2000：回答问题，3000：审核）
    private String cipherTips;//入会问题
    private String cipherValue;//入会答案
    /**
     * Because null carries meaning here, unboxing this value, for example in a switch, throws
     * NullPointerException for a non-member.
     */
    private Integer memberRole;//当前用户在机构中的角色，未加入时为null
    /**
     * Counts are stored as sent and are not recomputed from any member list.
     */
    private Integer memberNum;//成员数
    private Integer noteNum;//动态数
    private String noticeTitle;//公告标题
    private String notice;//公告内容
    /**
     * The unit of this timestamp and of the next is not fixed in this class, and both may be null.
     */
    private Long updateTime;//更新时间
    private Long lastAdministratorApplyTime;//最后一次申请管理员时间

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(Integer entryMode) {
        this.entryMode = entryMode;
    }

    public String getCipherTips() {
        return cipherTips;
    }

    public void setCipherTips(String cipherTips) {
        this.cipherTips = cipherTips;
    }

    public String getCipherValue() {
        return cipherValue;
    }

    public void setCipherValue(String cipherValue) {
        this.cipherValue = cipherValue;
    }

    public Integer getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(Integer memberRole) {
        this.memberRole = memberRole;
    }

    public Integer getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(Integer memberNum) {
        this.memberNum = memberNum;
    }

    public Integer getNoteNum() {
        return noteNum;
    }

    public void setNoteNum(Integer noteNum) {
        this.noteNum = noteNum;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getLastAdministratorApplyTime() {
        return lastAdministratorApplyTime;
    }

    public void setLastAdministratorApplyTime(Long lastAdministratorApplyTime) {
        this.lastAdministratorApplyTime = lastAdministratorApplyTime;
    }
}
