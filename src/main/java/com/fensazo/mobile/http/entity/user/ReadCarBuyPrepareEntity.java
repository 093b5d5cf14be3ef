/*
 * Wrapper holding a DataBean that describes a pending purchase: prices, bonus and cash balances
 * and payment amounts, begin and end times, and nested snapshots of level and VIP privileges.
 * LevelPrivilegeBean and VipPrivilegeBean are static nested types, so they can be created without
 * a DataBean instance. Every member only stores and returns values; no price, balance or discount
 * is computed or checked anywhere in the file. Several fields are typed Object, so their runtime
 * type depends entirely on whatever populated them.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * Adds one data field to BaseEntity; it stays null until setData is called, so callers must check
 * it before reading any nested value.
 */
public class ReadCarBuyPrepareEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be instantiated on its own; because it mixes primitive and
     * Object fields, unset primitives read as 0 or 0L while unset Object and String fields read as
     * null.
     */
    public static class DataBean {

        /**
         * beginTime, endTime and updateTime are plain longs with no unit or ordering enforced;
         * nothing checks that beginTime precedes endTime.
         */
        private long beginTime;
        /**
         * Each before-balance and payment-amount pair is stored as given: a cashBeforeBalance of
         * 100 and a cashPaymentAmount of 30 stay 100 and 30, and no remainder is derived here.
         */
        private int bonusBeforeBalance;
        private int bonusPaymentAmount;
        private int cashBeforeBalance;
        private int cashPaymentAmount;
        /**
         * createTime, currenter, expired, id and transactionId are declared Object, so a caller
         * must test with instanceof before casting; a blind cast such as (Long) getId() throws
         * ClassCastException if another type is stored.
         */
        private Object createTime;
        private Object currenter;
        private long endTime;
        private Object expired;
        /**
         * finalPrice and originalPrice are separate ints with no link between them; setting one
         * never updates the other, and no discount is applied here.
         */
        private int finalPrice;
        private Object id;
        /**
         * Nested privilege snapshot that is null when unset, so getLevelPrivilege().getLevel()
         * throws NullPointerException without a check.
         */
        private LevelPrivilegeBean levelPrivilege;
        private int originalPrice;
        /**
         * period is an int with no unit or range check; it reads 0 when unset.
         */
        private int period;
        /**
         * summary and title are Strings that stay null when unset, unlike the int fields beside
         * them.
         */
        private String summary;
        private String title;
        private Object transactionId;
        private long updateTime;
        /**
         * userId is a primitive int, so 0 cannot be told apart from an unset value.
         */
        private int userId;
        private VipPrivilegeBean vipPrivilege;
        /**
         * voucherId is likewise a primitive int that defaults to 0, so it has no separate absent
         * state.
         */
        private int voucherId;

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public int getBonusBeforeBalance() {
            return bonusBeforeBalance;
        }

        public void setBonusBeforeBalance(int bonusBeforeBalance) {
            this.bonusBeforeBalance = bonusBeforeBalance;
        }

        public int getBonusPaymentAmount() {
            return bonusPaymentAmount;
        }

        public void setBonusPaymentAmount(int bonusPaymentAmount) {
            this.bonusPaymentAmount = bonusPaymentAmount;
        }

        public int getCashBeforeBalance() {
            return cashBeforeBalance;
        }

        public void setCashBeforeBalance(int cashBeforeBalance) {
            this.cashBeforeBalance = cashBeforeBalance;
        }

        public int getCashPaymentAmount() {
            return cashPaymentAmount;
        }

        public void setCashPaymentAmount(int cashPaymentAmount) {
            this.cashPaymentAmount = cashPaymentAmount;
        }

        /**
         * Returns the stored Object unchanged; this class does not fix its concrete type.
         */
        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getCurrenter() {
            return currenter;
        }

        public void setCurrenter(Object currenter) {
            this.currenter = currenter;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public Object getExpired() {
            return expired;
        }

        public void setExpired(Object expired) {
            this.expired = expired;
        }

        public int getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(int finalPrice) {
            this.finalPrice = finalPrice;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public LevelPrivilegeBean getLevelPrivilege() {
            return levelPrivilege;
        }

        public void setLevelPrivilege(LevelPrivilegeBean levelPrivilege) {
            this.levelPrivilege = levelPrivilege;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(Object transactionId) {
            this.transactionId = transactionId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public VipPrivilegeBean getVipPrivilege() {
            return vipPrivilege;
        }

        public void setVipPrivilege(VipPrivilegeBean vipPrivilege) {
            this.vipPrivilege = vipPrivilege;
        }

        public int getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(int voucherId) {
            this.voucherId = voucherId;
        }

        /**
         * Level privilege snapshot inside the purchase data; it shares field names with
         * LevelPrivilege but uses primitive int and double types, adds createTime, updateTime and
         * currenter, and has no withdrawal or rental fields.
         */
        public static class LevelPrivilegeBean {

            /**
             * avbookDiscount is Object here while readcardDiscount is a double, so the two
             * discounts cannot be read the same way; avbookDiscount needs an instanceof Number
             * check before numeric use.
             */
            private Object avbookDiscount;
            private long createTime;
            private Object currenter;
            /**
             * The int fields default to 0, so a level or signinLimit of 0 may also mean the value
             * was never set.
             */
            private int id;
            private int level;
            private int organizationLimit;
            private double readcardDiscount;
            private int signinLimit;
            private int signinPrice;
            private long updateTime;

            public Object getAvbookDiscount() {
                return avbookDiscount;
            }

            public void setAvbookDiscount(Object avbookDiscount) {
                this.avbookDiscount = avbookDiscount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public Object getCurrenter() {
                return currenter;
            }

            public void setCurrenter(Object currenter) {
                this.currenter = currenter;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getOrganizationLimit() {
                return organizationLimit;
            }

            public void setOrganizationLimit(int organizationLimit) {
                this.organizationLimit = organizationLimit;
            }

            public double getReadcardDiscount() {
                return readcardDiscount;
            }

            public void setReadcardDiscount(double readcardDiscount) {
                this.readcardDiscount = readcardDiscount;
            }

            public int getSigninLimit() {
                return signinLimit;
            }

            public void setSigninLimit(int signinLimit) {
                this.signinLimit = signinLimit;
            }

            public int getSigninPrice() {
                return signinPrice;
            }

            public void setSigninPrice(int signinPrice) {
                this.signinPrice = signinPrice;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * VIP privilege snapshot with discount and deduction rates for book, audio, video and
         * read-card fees, plus balances, status and timing; like the other nested types it stores
         * values without checking them.
         */
        public static class VipPrivilegeBean {

            /**
             * Each fee category has both a discount and a deduction double kept as separate
             * values; none is combined with another or applied to a price in this class.
             */
            private double audioFeeDeduction;
            private double audioFeeDiscount;
            /**
             * bonusBalance and cashBalance are Object, unlike the int balances in DataBean, so
             * they need a type check before numeric use.
             */
            private Object bonusBalance;
            private double bookFeeDeduction;
            private double bookFeeDiscount;
            private Object cashBalance;
            private long createTime;
            private Object currenter;
            /**
             * expireTime is a long that nothing in this class compares with the current time.
             */
            private long expireTime;
            private int id;
            private int level;
            private String name;
            private double readcardFeeDiscount;
            /**
             * status is an int whose codes are not defined here; unset reads as 0.
             */
            private int status;
            private long updateTime;
            /**
             * This userId is stored independently of DataBean.userId; nothing keeps the two equal.
             */
            private int userId;
            private double videoFeeDeduction;
            private double videoFeeDiscount;

            public double getAudioFeeDeduction() {
                return audioFeeDeduction;
            }

            public void setAudioFeeDeduction(double audioFeeDeduction) {
                this.audioFeeDeduction = audioFeeDeduction;
            }

            public double getAudioFeeDiscount() {
                return audioFeeDiscount;
            }

            public void setAudioFeeDiscount(double audioFeeDiscount) {
                this.audioFeeDiscount = audioFeeDiscount;
            }

            public Object getBonusBalance() {
                return bonusBalance;
            }

            public void setBonusBalance(Object bonusBalance) {
                this.bonusBalance = bonusBalance;
            }

            public double getBookFeeDeduction() {
                return bookFeeDeduction;
            }

            public void setBookFeeDeduction(double bookFeeDeduction) {
                this.bookFeeDeduction = bookFeeDeduction;
            }

            public double getBookFeeDiscount() {
                return bookFeeDiscount;
            }

            public void setBookFeeDiscount(double bookFeeDiscount) {
                this.bookFeeDiscount = bookFeeDiscount;
            }

            public Object getCashBalance() {
                return cashBalance;
            }

            public void setCashBalance(Object cashBalance) {
                this.cashBalance = cashBalance;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public Object getCurrenter() {
                return currenter;
            }

            public void setCurrenter(Object currenter) {
                this.currenter = currenter;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public double getReadcardFeeDiscount() {
                return readcardFeeDiscount;
            }

            public void setReadcardFeeDiscount(double readcardFeeDiscount) {
                this.readcardFeeDiscount = readcardFeeDiscount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public double getVideoFeeDeduction() {
                return videoFeeDeduction;
            }

            public void setVideoFeeDeduction(double videoFeeDeduction) {
                this.videoFeeDeduction = videoFeeDeduction;
            }

            public double getVideoFeeDiscount() {
                return videoFeeDiscount;
            }

            public void setVideoFeeDiscount(double videoFeeDiscount) {
                this.videoFeeDiscount = videoFeeDiscount;
            }
        }
    }
}
