/*
 * Reward or entity kinds, each with a numeric code and a label, looked up from a code through
 * fromCode.
 */
package com.fensazo.mobile.http.entity.enums;

public enum EntityTypeEnum {

    EXPERIENCE_VALUE(0, "经验值"),
    ACTIVE_VALUE(1, "活跃值"),
    BONUS(2, "红包"),
    VOUCHER(3, "抵扣券"),
    READCARD(4, "读书卡"),
    BOOK(5, "图书"),
    LUCK(6, "抽奖券"),
    PRIZE(7, "实物"),
    VIP(8, "VIP"),
    BOOK_LIST(9, "图书"),
    REGISTER_BOOK(10, "注册送书"),

    BUSINESS(10000, "业务跳转");


    private String name;

    private int code;



    EntityTypeEnum(int code, String name) {
        this.name = name;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so changing a code here affects every caller and
     * what fromCode matches.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Linear scan over values() that returns the first constant whose code matches, or null when
     * none does; fromCode(10000) gives BUSINESS and fromCode(11) gives null.
     */
    public static EntityTypeEnum fromCode(int code) {
        for (EntityTypeEnum entityType : EntityTypeEnum.values()) {
            if (entityType.getCode() == code) {
                return entityType;
            }
        }
        return null;
    }
}
