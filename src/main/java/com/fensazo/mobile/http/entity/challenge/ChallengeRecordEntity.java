/*
 * Extends BaseEntity with a data field holding a list of challenge records, each a DataBean of
 * plain fields whose getters and setters do no checking or conversion. The list and the nested
 * beans are filled through their setters, and readers then walk getData() and read fields from
 * each DataBean. Records share no state with each other, and no call order is enforced: a getter
 * called before its setter returns the field's default, which is null for objects and lists, zero
 * for numbers and false for the boolean.
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * getData() returns the same list object that was passed to setData(), so a change made through
 * either reference is seen through both.
 */
public class ChallengeRecordEntity extends BaseEntity{


    /**
     * Null until setData is called, and setData(null) makes it null again, so callers must check
     * before iterating; an empty list and a missing list are different states here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so records can be created without an enclosing ChallengeRecordEntity
     * instance. Its fields are of three kinds: primitives, which are never null and so cannot tell
     * a missing value from zero or false; typed nested objects; and fields declared as Object,
     * whose runtime type is whatever was stored.
     */
    public static class DataBean {

        private int aimedNum;
        private int bookId;
        private ChallengePerticipant challengParticipant;
        private ChallengeBonus challengeBonus;
        private ChallengeBook challengeBook;
        /**
         * This field and the other Object-typed ones (challengeInviteUserList, challengeOperation,
         * challengeSuperviseList, challengeUser, currenter, lastSuperviseApplyTime) have no
         * compile-time shape, so a caller must check the runtime type with instanceof and cast
         * before use; a wrong cast fails with ClassCastException at run time.
         */
        private Object challengeData;
        private Object challengeInviteUserList;
        private Object challengeOperation;
        private ChallengeParam challengeParam;
        /**
         * This id and challengeTypeId are plain ints stored separately from the challengeParam and
         * challengeType objects, and no setter compares them, so an id and its object can disagree
         * if they are filled from different sources.
         */
        private int challengeParamsId;
        /**
         * A primitive boolean, so a record where it was never set reads as false, the same as an
         * explicit false.
         */
        private boolean challengeSuperviseFull;
        private Object challengeSuperviseList;
        private int challengeSuperviseNum;
        private ChallengeType challengeType;
        private int challengeTypeId;
        private Object challengeUser;
        /**
         * The challenger and supervisor bonus counts come in total/used pairs of ints with no link
         * enforced between them. The setters accept negatives or a used count above its total, so
         * any derived figure, such as 10 total minus 3 used giving 7, must be computed and
         * range-checked by the caller.
         */
        private int challengerBonusTotalNum;
        private int challengerBonusUsedNum;
        private int commentNum;
        /**
         * The four time fields createTime, startTime, endTime and updateTime are longs that read 0
         * when unset; no unit is fixed here, and no setter checks that the start comes before the
         * end.
         */
        private long createTime;
        private Object currenter;
        private int dayth;
        private long endTime;
        private int id;
        private Object lastSuperviseApplyTime;
        private int praiseNum;
        private long startTime;
        /**
         * Stored as a raw int with no named constants or range check here, so any int is accepted,
         * including 0 for a record where it was never set.
         */
        private int status;
        private int supervisorBonusTotalNum;
        private int supervisorBonusUsedNum;
        private long updateTime;
        private int userId;

        public int getAimedNum() {
            return aimedNum;
        }

        public void setAimedNum(int aimedNum) {
            this.aimedNum = aimedNum;
        }

        public int getBookId() {
            return bookId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public ChallengePerticipant getChallengParticipant() {
            return challengParticipant;
        }

        public void setChallengParticipant(ChallengePerticipant challengParticipant) {
            this.challengParticipant = challengParticipant;
        }

        public ChallengeBonus getChallengeBonus() {
            return challengeBonus;
        }

        public void setChallengeBonus(ChallengeBonus challengeBonus) {
            this.challengeBonus = challengeBonus;
        }

        public ChallengeBook getChallengeBook() {
            return challengeBook;
        }

        public void setChallengeBook(ChallengeBook challengeBook) {
            this.challengeBook = challengeBook;
        }

        public Object getChallengeData() {
            return challengeData;
        }

        public void setChallengeData(Object challengeData) {
            this.challengeData = challengeData;
        }

        public Object getChallengeInviteUserList() {
            return challengeInviteUserList;
        }

        public void setChallengeInviteUserList(Object challengeInviteUserList) {
            this.challengeInviteUserList = challengeInviteUserList;
        }

        public Object getChallengeOperation() {
            return challengeOperation;
        }

        public void setChallengeOperation(Object challengeOperation) {
            this.challengeOperation = challengeOperation;
        }

        public ChallengeParam getChallengeParam() {
            return challengeParam;
        }

        public void setChallengeParam(ChallengeParam challengeParam) {
            this.challengeParam = challengeParam;
        }

        public int getChallengeParamsId() {
            return challengeParamsId;
        }

        public void setChallengeParamsId(int challengeParamsId) {
            this.challengeParamsId = challengeParamsId;
        }

        public boolean isChallengeSuperviseFull() {
            return challengeSuperviseFull;
        }

        public void setChallengeSuperviseFull(boolean challengeSuperviseFull) {
            this.challengeSuperviseFull = challengeSuperviseFull;
        }

        public Object getChallengeSuperviseList() {
            return challengeSuperviseList;
        }

        public void setChallengeSuperviseList(Object challengeSuperviseList) {
            this.challengeSuperviseList = challengeSuperviseList;
        }

        public int getChallengeSuperviseNum() {
            return challengeSuperviseNum;
        }

        public void setChallengeSuperviseNum(int challengeSuperviseNum) {
            this.challengeSuperviseNum = challengeSuperviseNum;
        }

        public ChallengeType getChallengeType() {
            return challengeType;
        }

        public void setChallengeType(ChallengeType challengeType) {
            this.challengeType = challengeType;
        }

        public int getChallengeTypeId() {
            return challengeTypeId;
        }

        public void setChallengeTypeId(int challengeTypeId) {
            this.challengeTypeId = challengeTypeId;
        }

        public Object getChallengeUser() {
            return challengeUser;
        }

        public void setChallengeUser(Object challengeUser) {
            this.challengeUser = challengeUser;
        }

        public int getChallengerBonusTotalNum() {
            return challengerBonusTotalNum;
        }

        public void setChallengerBonusTotalNum(int challengerBonusTotalNum) {
            this.challengerBonusTotalNum = challengerBonusTotalNum;
        }

        public int getChallengerBonusUsedNum() {
            return challengerBonusUsedNum;
        }

        public void setChallengerBonusUsedNum(int challengerBonusUsedNum) {
            this.challengerBonusUsedNum = challengerBonusUsedNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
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

        public int getDayth() {
            return dayth;
        }

        public void setDayth(int dayth) {
            this.dayth = dayth;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getLastSuperviseApplyTime() {
            return lastSuperviseApplyTime;
        }

        public void setLastSuperviseApplyTime(Object lastSuperviseApplyTime) {
            this.lastSuperviseApplyTime = lastSuperviseApplyTime;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSupervisorBonusTotalNum() {
            return supervisorBonusTotalNum;
        }

        public void setSupervisorBonusTotalNum(int supervisorBonusTotalNum) {
            this.supervisorBonusTotalNum = supervisorBonusTotalNum;
        }

        public int getSupervisorBonusUsedNum() {
            return supervisorBonusUsedNum;
        }

        public void setSupervisorBonusUsedNum(int supervisorBonusUsedNum) {
            this.supervisorBonusUsedNum = supervisorBonusUsedNum;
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

        /**
         * Static type nested inside DataBean, so it can be built with new
         * ChallengeRecordEntity.DataBean.ChallengParticipantBean() without any DataBean instance.
         * Unlike DataBean, it declares id, createTime, updateTime, bonusNum and currenter as
         * Object, so these may be null or any stored value, while challengeId, participantType and
         * userId are ints that read 0 when unset.
         */
        public static class ChallengParticipantBean {

            private Object bonusNum;
            private int challengeId;
            private Object createTime;
            private Object currenter;
            /**
             * Because id is an Object, comparing two participants by id needs equals on the stored
             * objects, since == compares references; also, an Integer and a Long holding the same
             * number are not equal under equals.
             */
            private Object id;
            private int participantType;
            private Object updateTime;
            private int userId;

            public Object getBonusNum() {
                return bonusNum;
            }

            public void setBonusNum(Object bonusNum) {
                this.bonusNum = bonusNum;
            }

            public int getChallengeId() {
                return challengeId;
            }

            public void setChallengeId(int challengeId) {
                this.challengeId = challengeId;
            }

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

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public int getParticipantType() {
                return participantType;
            }

            public void setParticipantType(int participantType) {
                this.participantType = participantType;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
