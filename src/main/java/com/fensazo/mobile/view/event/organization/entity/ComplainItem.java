/*
 * Holds one prize record that can be complained about, plus a selection flag for lists; it only
 * stores and returns values, with no checks.
 */
package com.fensazo.mobile.view.event.organization.entity;

/**
 * 可投诉的获奖记录
 */
public class ComplainItem {

    private int complainId;
    private String name;//奖品描述
    private String orderNo;//快递单号
    /**
     * Starts false, so a newly built item is unselected.
     */
    private boolean check;//是否选中

    public int getComplainId() {
        return complainId;
    }

    public void setComplainId(int complainId) {
        this.complainId = complainId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
