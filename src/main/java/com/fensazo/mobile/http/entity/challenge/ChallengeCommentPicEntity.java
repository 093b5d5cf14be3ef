/*
 * Response wrapper whose data is a list of uploaded image addresses; the list stays null when the
 * response has no data field.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 评论图片上传结果
 */
public class ChallengeCommentPicEntity extends BaseEntity {

    private List<String> data;//上传后的图片地址

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
