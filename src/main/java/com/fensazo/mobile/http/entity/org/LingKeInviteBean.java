/*
 * One row of the LingKe invitation ranking: the inviter, their rank and invite total, and the
 * reward either as a fen amount or as a prize count, with the mode stored alongside. It is
 * Serializable, and every field is a boxed number or a String. Members only store and return
 * values.
 */
package com.fensazo.mobile.http.entity.org;

import java.io.Serializable;

/**
 * 领课邀请排名
 */
public class LingKeInviteBean implements Serializable {

    private Integer inviterId;
    private String inviterName;
    private String inviterAvatar;
    /**
     * Boxed rank as sent; the class does not order rows by it.
     */
    private Integer rank;//排名
    private Integer total;//邀请人数
    /**
     * amount and num are separate fields for the two reward kinds. Both may be set at once, and
     * this class does not tie either one to lingkeMode.
     */
    private Integer amount;//奖励金额（分）
    private Integer num;//奖品个数
    private Integer lingkeMode;//领课模式
    /**
     * Boxed like the other fields and null when unset.
     */
    private Integer modResult;

    public Integer getInviterId() {
        return inviterId;
    }

    public void setInviterId(Integer inviterId) {
        this.inviterId = inviterId;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public String getInviterAvatar() {
        return inviterAvatar;
    }

    public void setInviterAvatar(String inviterAvatar) {
        this.inviterAvatar = inviterAvatar;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getLingkeMode() {
        return lingkeMode;
    }

    public void setLingkeMode(Integer lingkeMode) {
        this.lingkeMode = lingkeMode;
    }

    public Integer getModResult() {
        return modResult;
    }

    public void setModResult(Integer modResult) {
        this.modResult = modResult;
    }
}
