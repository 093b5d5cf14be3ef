/*
 * Holds one picture URL; the field keeps the name pic_url as given.
 */
package com.fensazo.mobile.view.event.organization.entity;

/**
 * 奖品图片（上传参数）
 */
public class PicEntity {

    private String pic_url;//图片地址

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
