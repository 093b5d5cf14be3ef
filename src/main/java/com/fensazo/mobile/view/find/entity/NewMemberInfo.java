/*
 * Plain data holder for one membership application: the application id, the applicant's id, name,
 * avatar and sex, the request message and a status code, all with unchecked getters and setters.
 */
package com.fensazo.mobile.view.find.entity;

/**
 * 入会申请条目
 */
public class NewMemberInfo {

    /**
     * Identifies the application itself, separate from userId, which identifies the applicant.
     */
    private int applyId;//申请id
    private int userId;
    private String username;
    private String avatar;
    private int sex;
    private String reqMsg;//申请语
    /**
     * 0 is the "accepted" code, so a default-constructed instance reads as accepted until status
     * is set.
     */
    private int status;//状态（0：已同意，1：待处理，9000：已失效）

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getReqMsg() {
        return reqMsg;
    }

    public void setReqMsg(String reqMsg) {
        this.reqMsg = reqMsg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
