/*
 * Holds the address of one image for the daily-gold activity as a plain string.
 */
package com.fensazo.mobile.http.entity.snatch;

/**
 * 天天夺金-图片
 */
public class ActivityTtdjImg {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
