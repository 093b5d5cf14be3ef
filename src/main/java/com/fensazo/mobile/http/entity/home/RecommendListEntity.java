/*
 * Carries a page of published book lists. Each RecommendInfo holds the author's profile fields,
 * the viewer's follow and like states, counters and two nested lists: its books, each wrapped in a
 * BookInfoData around a BookInfo, and the CrowdInfo tags from CrowdListEntity. Nothing here
 * computes anything, and each getter returns the stored reference, so a caller that changes a
 * returned list changes the entity. RecommendInfo implements Serializable, so serializing one
 * succeeds only if every object it reaches, down to each BookInfo, is serializable too.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for a page of book recommendations (书单): each RecommendInfo is one list a
 * user published, with its books and the crowds it is meant for.
 */
public class RecommendListEntity extends BaseEntity {

    /**
     * Null until set; an empty page and a missing one are different states.
     */
    private List<RecommendInfo> data;

    public List<RecommendInfo> getData() {
        return data;
    }

    public void setData(List<RecommendInfo> data) {
        this.data = data;
    }

    /**
     * 书单. Passed to the detail screen as Serializable.
     */
    public static class RecommendInfo implements Serializable {

        private int id;
        private String name;
        private String comment;
        private String cover;
        private int status;
        private int userId;
        private String userName;
        private String userAvatar;
        private int userLevel;
        /**
         * Boxed, so it may be null, unlike userLevel, which reads 0 when absent.
         */
        private Integer vipLevel;
        /**
         * Both states read 0 when absent. Changing one through its setter does not touch
         * praiseNum, so a caller must adjust the count itself to keep the two in step.
         */
        private int followStatus;// 1 为已关注
        private int praiseStatus;// 1 为已点赞
        /**
         * Boxed counters: an expression such as praiseNum + 1 throws NullPointerException when the
         * value is null.
         */
        private Integer praiseNum;
        private Integer commentNum;
        private long createTime;
        /**
         * Each entry wraps its BookInfo one level deep, so reaching a book takes
         * getBookList().get(i).getBook(), and that book may be null.
         */
        private List<BookInfoData> bookList;
        /**
         * Reuses CrowdListEntity.CrowdInfo, which implements Serializable, so the crowd tags do
         * not stop a RecommendInfo from being serialized.
         */
        private List<CrowdListEntity.CrowdInfo> crowdList;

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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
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

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public int getPraiseStatus() {
            return praiseStatus;
        }

        public void setPraiseStatus(int praiseStatus) {
            this.praiseStatus = praiseStatus;
        }

        public Integer getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(Integer praiseNum) {
            this.praiseNum = praiseNum;
        }

        public Integer getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(Integer commentNum) {
            this.commentNum = commentNum;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public List<BookInfoData> getBookList() {
            return bookList;
        }

        public void setBookList(List<BookInfoData> bookList) {
            this.bookList = bookList;
        }

        public List<CrowdListEntity.CrowdInfo> getCrowdList() {
            return crowdList;
        }

        public void setCrowdList(List<CrowdListEntity.CrowdInfo> crowdList) {
            this.crowdList = crowdList;
        }
    }

    /**
     * 书单中的一本书
     */
    public static class BookInfoData implements Serializable {

        /**
         * The wrapper's only payload; serializing a BookInfoData requires BookInfo to be
         * serializable as well.
         */
        private BookInfo book;

        public BookInfo getBook() {
            return book;
        }

        public void setBook(BookInfo book) {
            this.book = book;
        }
    }
}
