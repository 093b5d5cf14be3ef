/*
 * Plain data holder for a reading club's detail page: identity and counts, the announcement, how
 * joining works with its optional question and answer, the viewer's role, and a flag for new join
 * requests. Every field has a plain getter and setter, and nothing checks one field against
 * another.
 */
package com.fensazo.mobile.view.find.entity;

/**
 * 读书会详情
 */
public class OrgDetailItem {

    private int id;
    private String name;
    private String icon;
    private String desc;
    private int memberCount;
    private int trendCount;
    private String notifyTitle;//公告标题
    private String notify;//公告内容
    /**
     * Only codes 3, 4 and 5 are listed; a fresh instance holds 0, which matches none of them.
     */
    private int orgType;//加入方式（3：直接加入，4：回答问题，5：审核）
    /**
     * Goes with orgType 4, but nothing here ties question or answer to that code, so either may be
     * null for other join types.
     */
    private String question;//入会问题
    private String answer;//入会答案
    /**
     * 0 means ordinary member, so an unset instance reads as a member rather than as not joined
     * (1).
     */
    private int status;//当前用户身份（0：普通成员，1：未加入，2：管理员，6：会长）
    /**
     * The getter is named isHasNewReq, following the JavaBean rule for a boolean field called
     * hasNewReq.
     */
    private boolean hasNewReq;//是否有新的入会申请

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getTrendCount() {
        return trendCount;
    }

    public void setTrendCount(int trendCount) {
        this.trendCount = trendCount;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHasNewReq() {
        return hasNewReq;
    }

    public void setHasNewReq(boolean hasNewReq) {
        this.hasNewReq = hasNewReq;
    }
}
