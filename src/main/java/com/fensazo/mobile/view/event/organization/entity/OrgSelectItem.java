/*
 * Holds one reading club the user can pick, with the user's identity in it and whether it has an
 * activity running; it only stores and returns values.
 */
package com.fensazo.mobile.view.event.organization.entity;

/**
 * 可选的读书会
 */
public class OrgSelectItem {

    private int id;
    private String username;//读书会名称
    private String icon;
    /**
     * Starts at 0, the ordinary-member code, until set; values outside the listed codes are stored
     * as given.
     */
    private int identity;//当前用户身份（0：普通成员，1：未加入，2：管理员，6：会长）
    /**
     * Starts false until set.
     */
    private boolean playingActivity;//是否有进行中的活动

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public boolean isPlayingActivity() {
        return playingActivity;
    }

    public void setPlayingActivity(boolean playingActivity) {
        this.playingActivity = playingActivity;
    }
}
