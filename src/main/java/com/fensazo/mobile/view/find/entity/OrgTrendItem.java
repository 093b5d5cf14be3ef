/*
 * Plain data holder for one post in a reading club feed: author details, text and image URLs,
 * creation time, comment and like counts, the viewer's like and follow flags, and a
 * TrendInfo.Attributes object. It implements Serializable so the whole item can go into an Intent
 * or Bundle, which works only if the runtime values of imgs and attributes are serializable as
 * well.
 */
package com.fensazo.mobile.view.find.entity;

import com.fensazo.mobile.http.entity.org.TrendInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 读书会动态条目
 */
public class OrgTrendItem implements Serializable {

    /**
     * Id of the post itself; orgId and userId point to its club and author.
     */
    private int id;
    private int orgId;
    private int userId;
    private String username;
    private String avatar;
    private int userLevel;
    /**
     * A boxed Integer, unlike userLevel, so it can be null when absent; unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer vipLevel;
    private String content;
    /**
     * May be null or empty; the stored list is returned as is, so a caller that edits it changes
     * this item.
     */
    private List<String> imgs;
    private long createTime;
    /**
     * The counts are separate from the like flag; setLike does not adjust likeCount, so a caller
     * toggling a like must update both.
     */
    private int commentCount;
    private int likeCount;
    private boolean like;//是否已点赞
    private boolean follow;//是否已关注作者
    /**
     * Uses the nested type from TrendInfo, so the same attributes object can be handed between the
     * two without conversion.
     */
    private TrendInfo.Attributes attributes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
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

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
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

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public TrendInfo.Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(TrendInfo.Attributes attributes) {
        this.attributes = attributes;
    }
}
