package com.fensazo.mobile.http.entity.home;

/**
 * 反馈消息. The owner is the user whose conversation it is; a message whose sender equals the
 * owner was sent by that user, sender 0 is the service side. type is a MessageTypeEnum code.
 */
public class FeedbackMsg {

    private String content;
    private int type;
    private Integer ownerId;
    private Integer senderId;
    private long createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public void setSenderId(Integer senderId) {
        this.senderId = senderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
