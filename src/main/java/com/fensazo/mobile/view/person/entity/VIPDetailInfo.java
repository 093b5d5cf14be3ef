/*
 * Holds one VIP privilege row: an icon resource id, a title and a description.
 */
package com.fensazo.mobile.view.person.entity;

/**
 * VIP特权条目
 */
public class VIPDetailInfo {

    /**
     * An int, so it holds an Android resource id, not an image URL.
     */
    private int icon;//图标资源
    private String title;
    private String desc;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
