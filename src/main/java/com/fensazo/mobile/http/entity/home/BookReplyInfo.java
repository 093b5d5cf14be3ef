/*
 * Holds one reply as read from the server: who wrote it, its text, the resource it belongs to, any
 * attached pictures and its timestamps. Each field has only a plain getter and setter, and nothing
 * here checks or derives a value. Because the class implements Serializable with no declared
 * serialVersionUID, the JVM computes one from the class shape. Every field it holds, including
 * each ImagesListBean in the list, must itself be serializable for Java serialization of a reply
 * to succeed.
 */
package com.fensazo.mobile.http.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * 回复: one reply to a resource (a comment, a challenge, a trend …) named by resourceId, from one
 * user, optionally answering another (toUserName). Passed between screens as Serializable.
 */
public class BookReplyInfo implements Serializable {

    /**
     * A primitive, so a reply whose id is absent reads as 0 rather than null.
     */
    private int id;
    private String resourceId;
    private String comment;
    private String fromUserId;
    private String fromUserName;
    private String fromUserAvatar;
    private int fromUserLevel;
    /**
     * Boxed, unlike fromUserLevel, so it can be null; unboxing it into an int without a null check
     * throws NullPointerException.
     */
    private Integer fromVipLevel;
    private String toUserName;
    /**
     * May be null as well as empty. The list object must itself be a serializable implementation,
     * such as ArrayList, for the enclosing reply to serialize.
     */
    private List<ImagesListBean> imagesList;
    private long createTime;
    private long updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public int getFromUserLevel() {
        return fromUserLevel;
    }

    public void setFromUserLevel(int fromUserLevel) {
        this.fromUserLevel = fromUserLevel;
    }

    public Integer getFromVipLevel() {
        return fromVipLevel;
    }

    public void setFromVipLevel(Integer fromVipLevel) {
        this.fromVipLevel = fromVipLevel;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public List<ImagesListBean> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<ImagesListBean> imagesList) {
        this.imagesList = imagesList;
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

    /**
     * 回复附带的图片
     */
    public static class ImagesListBean implements Serializable {

        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
