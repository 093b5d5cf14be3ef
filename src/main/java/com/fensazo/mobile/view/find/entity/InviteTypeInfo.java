/*
 * Pairs a drawable resource id with a display name for one invite option.
 */
package com.fensazo.mobile.view.find.entity;

/**
 * 邀请方式
 */
public class InviteTypeInfo {

    /**
     * An Android resource id; 0 when never set.
     */
    private int iconRes;
    private String name;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
