package com.fensazo.mobile.http.entity.home;

import com.google.gson.annotations.SerializedName;

/**
 * 书籍分类: a category tab, named for display and identified by its code (the JSON key "code").
 */
public class BookCategory {

    @SerializedName("code")
    private String codeX;
    private String name;

    public BookCategory(String codeX, String name) {
        this.codeX = codeX;
        this.name = name;
    }

    public String getCodeX() {
        return codeX;
    }

    public void setCodeX(String codeX) {
        this.codeX = codeX;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
