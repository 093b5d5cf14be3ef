/*
 * Serializable pair of counts for a challenge; both are primitive ints, so a missing field reads
 * as 0 rather than null.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

/**
 * 挑战的评论、点赞数
 */
public class ChallengeResource implements Serializable {

    private int commentNum;//评论数
    private int praiseNum;//点赞数

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
