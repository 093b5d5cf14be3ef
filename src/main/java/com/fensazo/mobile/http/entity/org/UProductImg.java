/*
 * Wraps the address of one prize image as a string, and is serializable so it can travel inside
 * UProductI.
 */
package com.fensazo.mobile.http.entity.org;

import java.io.Serializable;

/**
 * 奖品图片
 */
public class UProductImg implements Serializable {

    private String productImg;//图片地址

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }
}
