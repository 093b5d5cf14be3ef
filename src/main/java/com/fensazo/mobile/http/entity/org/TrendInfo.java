/*
 * Represents one post in an organization's feed. It holds the author's details, the text and
 * images, comment and praise counts, the current user's follow and praise flags, an update time,
 * and an Attributes object with the organization's name. TrendInfo and both nested classes
 * implement Serializable, which Java serialization requires of every non-null object reachable
 * from an instance, and the List used for imgList must be serializable too. Members only store and
 * return values, so counters do not change when the flags are set.
 */
package com.fensazo.mobile.http.entity.org;

import java.io.Serializable;
import java.util.List;

/**
 * 机构动态
 */
public class TrendInfo implements Serializable {

    private Integer id;
    private Integer resourceId;//所属机构id
    private Integer userId;
    private String userName;
    private String userAvatar;
    private Integer userLevel;
    private Integer vipLevel;
    private String content;
    /**
     * Null or empty when the post has no images; nothing here tells those two cases apart.
     */
    private List<CommonNoteImg> imgList;
    /**
     * Stored independently of praised, so setting praised does not adjust praiseNum here.
     */
    private Integer commentNum;
    private Integer praiseNum;
    /**
     * A boxed Boolean has three states: true, false, or null when not sent. Using it directly in
     * an if throws NullPointerException on null, whereas Boolean.TRUE.equals treats null as false.
     */
    private Boolean followed;//是否已关注作者
    private Boolean praised;//是否已点赞
    private Long updateTime;
    /**
     * Nullable, so reading the organization name requires a null check on attributes first.
     */
    private Attributes attributes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CommonNoteImg> getImgList() {
        return imgList;
    }

    public void setImgList(List<CommonNoteImg> imgList) {
        this.imgList = imgList;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public Integer getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
    }

    public Boolean getFollowed() {
        return followed;
    }

    public void setFollowed(Boolean followed) {
        this.followed = followed;
    }

    public Boolean getPraised() {
        return praised;
    }

    public void setPraised(Boolean praised) {
        this.praised = praised;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Static nested and Serializable, so it can sit in the imgList of a serialized TrendInfo; it
     * holds only an image URL.
     */
    public static class CommonNoteImg implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 动态附加信息
     */
    public static class Attributes implements Serializable {

        /**
         * Pairs with resourceId on the outer post, which holds the id of that same organization.
         */
        private String stringResourceName;//所属机构名称

        public String getStringResourceName() {
            return stringResourceName;
        }

        public void setStringResourceName(String stringResourceName) {
            this.stringResourceName = stringResourceName;
        }
    }
}
