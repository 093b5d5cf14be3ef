/*
 * Holds one physical prize as plain serializable fields, plus a list of UProductImg entries next
 * to a single cover string. Nothing is checked or derived: every accessor passes its value
 * straight through, so any field can be null.
 */
package com.fensazo.mobile.http.entity.org;

import java.io.Serializable;
import java.util.List;

/**
 * 机构奖品（实物）
 */
public class UProductI implements Serializable {

    private Integer id;
    private String name;//名称
    private String cover;//封面
    /**
     * A whole number of cents, so 1999 means 19.99 in the main unit; divide by 100 for display.
     */
    private Integer price;//价值（分）
    private String detail;//介绍
    private Integer status;//状态（100：未发布，200：已发布）
    /**
     * The setter stores the list reference it is given. Its entries must be Serializable for this
     * object to serialize, and UProductImg is.
     */
    private List<UProductImg> imgList;//图片列表

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<UProductImg> getImgList() {
        return imgList;
    }

    public void setImgList(List<UProductImg> imgList) {
        this.imgList = imgList;
    }
}
