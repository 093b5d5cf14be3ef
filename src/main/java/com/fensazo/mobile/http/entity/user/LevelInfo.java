/*
 * Describes a user's level: its number and name, the experience figures around it, the privileges
 * and how much of them has been used, and the reward for reaching it. The experience values are
 * nullable Integers, so progress math must check for null first. AwardBean packs several reward
 * kinds into comma-separated strings.
 */
package com.fensazo.mobile.http.entity.user;

/**
 * 用户等级信息：经验值、特权及升级奖励
 */
public class LevelInfo {

    /**
     * A primitive int, so an unset level reads as 0, while the experience fields below are boxed
     * and can be null.
     */
    private int level;  // 等级
    private String name;  // 等级名称
    /**
     * value, current and next are all boxed Integers; unboxing any of them for arithmetic without
     * a null check throws NullPointerException.
     */
    private Integer value;  // 本等级起始经验
    /**
     * Since value is where the level starts, current minus value gives the progress into the
     * level: with value 100 and current 160, the user is 60 points in.
     */
    private Integer current;  // 当前经验
    private Integer next;  // 下一等级所需经验
    private LevelPrivilege privilege;  // 等级特权
    private LevelPrivilegeData privilegeData;  // 特权已使用情况
    private AwardBean award;  // 升级礼包

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getNext() {
        return next;
    }

    public void setNext(Integer next) {
        this.next = next;
    }

    public LevelPrivilege getPrivilege() {
        return privilege;
    }

    public void setPrivilege(LevelPrivilege privilege) {
        this.privilege = privilege;
    }

    public LevelPrivilegeData getPrivilegeData() {
        return privilegeData;
    }

    public void setPrivilegeData(LevelPrivilegeData privilegeData) {
        this.privilegeData = privilegeData;
    }

    public AwardBean getAward() {
        return award;
    }

    public void setAward(AwardBean award) {
        this.award = award;
    }

    /**
     * 升级礼包
     */
    public static class AwardBean {

        /**
         * Split on commas to get the separate ids, so "12,34" gives 12 and 34; this class does no
         * splitting itself.
         */
        private String bookId;  // 赠送书籍id，逗号分隔
        private String bookName;
        /**
         * Also comma-joined and kept as one string, so the caller must split it to list each
         * voucher.
         */
        private String voucherTypeName;  // 抵扣券，逗号分隔
        /**
         * vipTermName and readcardTypeName are single names, and either may be null.
         */
        private String vipTermName;
        private String readcardTypeName;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getVoucherTypeName() {
            return voucherTypeName;
        }

        public void setVoucherTypeName(String voucherTypeName) {
            this.voucherTypeName = voucherTypeName;
        }

        public String getVipTermName() {
            return vipTermName;
        }

        public void setVipTermName(String vipTermName) {
            this.vipTermName = vipTermName;
        }

        public String getReadcardTypeName() {
            return readcardTypeName;
        }

        public void setReadcardTypeName(String readcardTypeName) {
            this.readcardTypeName = readcardTypeName;
        }
    }
}
