/*
 * Holds the sender name, avatar and remark, which are set only in the constructor;
 * RedPacketViewHolder.setData reads them and puts each one on its own view.
 */
package com.fensazo.mobile.view.event.challenge.dialog;

/**
 * 红包弹窗上显示的内容
 */
public class RedPacketEntity {

    private String name;//发红包的人
    private String avatar;//头像
    private String remark;//红包上的留言

    public RedPacketEntity(String name, String avatar, String remark) {
        this.name = name;
        this.avatar = avatar;
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRemark() {
        return remark;
    }
}
