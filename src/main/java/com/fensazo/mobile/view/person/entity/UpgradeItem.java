/*
 * Holds a reward's text and type, set once in the constructor; there are no setters.
 */
package com.fensazo.mobile.view.person.entity;

/**
 * 升级奖励条目
 */
public class UpgradeItem {

    private String content;
    private int type;//奖励类型

    public UpgradeItem(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
