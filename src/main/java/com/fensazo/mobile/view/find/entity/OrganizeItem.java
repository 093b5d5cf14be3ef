/*
 * Minimal reading club reference holding only id, name and icon, each with a plain getter and
 * setter; id defaults to 0 when unset.
 */
package com.fensazo.mobile.view.find.entity;

/**
 * 读书会条目
 */
public class OrganizeItem {

    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
