/*
 * Pairs a book category's code with its display name; SnatchCatalogEntity returns a list of these
 * as its data.
 */
package com.fensazo.mobile.http.entity.snatch;

/**
 * 书籍分类
 */
public class CategoryInfo {

    private String code;//分类编码
    private String name;//分类名称

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
