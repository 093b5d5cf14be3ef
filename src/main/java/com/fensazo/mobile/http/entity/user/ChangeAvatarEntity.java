/*
 * Response wrapper whose data string carries the avatar address returned after an upload.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 上传头像，返回新头像地址
 */
public class ChangeAvatarEntity extends BaseEntity {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
