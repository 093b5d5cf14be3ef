/*
 * One reward item from a redemption code: a type number and the text to show.
 */
package com.fensazo.mobile.http.entity.user;

/**
 * 兑换码兑换到的一项奖励
 */
public class RedeemAward {

    private int type;  // 见 EntityTypeEnum
    /**
     * Shown as given; this class does no formatting.
     */
    private String displayName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
