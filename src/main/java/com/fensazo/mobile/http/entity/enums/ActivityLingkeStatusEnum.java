/*
 * Status codes for a lingke activity, each mapped to an integer index; every DONE variant sits in
 * 9900 to 9999, so an index of at least 9900 separates them from the earlier states.
 */
package com.fensazo.mobile.http.entity.enums;

public enum ActivityLingkeStatusEnum {
    NEW(100, "未授权"),
    TODO(1000,"已授权未开始"),
    INPROGRESS(3000,"进行中"),
    SUSPEND(6000,"休息中"),
    DONE(9900,"已结束"),
    DONE_SUCCESS(9901,"成功"),
    DONE_FAILED(9902,"失败"),
    DONE_CANCELLED(9950,"取消"),
    DONE_DONE(9999,"已结束");


    private String name;

    private int index;



    ActivityLingkeStatusEnum(int index, String name) {
        this.name = name;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
