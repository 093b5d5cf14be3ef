/*
 * Serializable aggregate for one challenge. It holds scalar fields for ids, counts, times, status
 * and bonus tallies, plus nested parts (participant, book, data, operation, parameters, type,
 * user, resource and praise) and lists of invited users, supervisors and per-entry ChallengeData.
 * ChallengeDetailEntity wraps one instance and the two list entities wrap many. Every member is a
 * plain field behind a getter and setter with no checks or derived values, so any agreement
 * between related fields, such as the supervise count and the supervise list, depends on whoever
 * fills the object.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;
import java.util.List;

/**
 * 挑战信息类
 *
 */
public class ChallengeInfo implements Serializable{

    /**
     * Primitive int, long and boolean fields fall back to 0 or false when never set, so a missing
     * value looks the same as a real 0 or false.
     */
    private int aimedNum;//指标书量
    private int bookId;//挑战书籍id
    /**
     * The field and its accessors are spelled challengParticipant, and a bean mapper derives the
     * property name from getChallengParticipant and setChallengParticipant. Renaming either side
     * changes the name that side reads or writes.
     */
    private ChallengePerticipant challengParticipant;//参与类型信息
    private ChallengeBook challengeBook;//挑战书籍信息
    /**
     * This single ChallengeData sits beside challengeDataList below. Nothing in this class links
     * the two or keeps the single entry in the list.
     */
    private ChallengeData challengeData;//挑战数据信息
    private List<InviteUser> challengeInviteUserList;//邀请用户信息
    private ChallengeOperation challengeOperation;//挑战个人操作相关信息
    private ChallengeParam challengeParam;//参数类型信息
    private int challengeParamsId;//挑战参数id
    /**
     * Kept as its own flag, separate from challengeSuperviseNum and challengeSuperviseList. No
     * code here derives any one of them from the others.
     */
    private boolean challengeSuperviseFull;//是否挑战监督已满
    private List<Supervise> challengeSuperviseList;//挑战监督列表信息
    private int challengeSuperviseNum;//挑战监督人数
    private ChallengeType challengeType;//挑战类型
    private int challengeTypeId;//挑战类型id
    private long createTime;//创建时间
    private String currenter;//操作用户
    private int dayth;//挑战天数
    /**
     * The start, end, create, update and last-apply times are all longs with no unit stated in
     * code, and no order such as start before end is enforced.
     */
    private long endTime;//挑战结束时间
    private int id;//id
    private long lastSuperviseApplyTime;//最后一次邀请监督时间
    private long startTime;//挑战开始时间
    private int status;//状态
    private long updateTime;//更新时间
    private int userId;// 挑战者id
    /**
     * Used and total amounts are separate ints with no check that used stays at or below total. No
     * method here derives a difference, such as 100 minus 30 giving 70.
     */
    private int challengerBonusTotalNum;//挑战金额
    private int challengerBonusUsedNum;//领取金额
    private int challengerGratuityUsed;//已领取小费金额
    private int challengerGratuityTotal;//总感谢数
    /**
     * Unlike the int tallies above, these two are boxed Integers. They stay null when absent, and
     * unboxing them, for example in arithmetic, throws NullPointerException.
     */
    private Integer supervisorBonusTotalNum;//监督者共需领取金额
    private Integer supervisorBonusUsedNum;//监督者已领取金额

    /**
     * These four nested parts are stored and returned by reference, so changing a returned object
     * changes the state this instance exposes.
     */
    private ChallengeUserInfo challengeUser;
    private ChallengeResource challengeResource;
    private PraiseInfoBean praiseInfo;
    /**
     * Left null unless setChallengeDataList is called, so iterating it while unset throws
     * NullPointerException.
     */
    private List<ChallengeData> challengeDataList;

    
    /**
     * No other constructor exists, so this matches the implicit default. A public no-argument
     * constructor lets reflective mappers create an empty instance before calling the setters.
     */
    public ChallengeInfo() {}

    public int getChallengerGratuityUsed() {
        return challengerGratuityUsed;
    }

    public void setChallengerGratuityUsed(int challengerGratuityUsed) {
        this.challengerGratuityUsed = challengerGratuityUsed;
    }

    public int getChallengerGratuityTotal() {
        return challengerGratuityTotal;
    }

    public void setChallengerGratuityTotal(int challengerGratuityTotal) {
        this.challengerGratuityTotal = challengerGratuityTotal;
    }

    public PraiseInfoBean getPraiseInfo() {
        return praiseInfo;
    }

    public void setPraiseInfo(PraiseInfoBean praiseInfo) {
        this.praiseInfo = praiseInfo;
    }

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

    public ChallengeBook getChallengeBook() {
        return challengeBook;
    }

    public void setChallengeBook(ChallengeBook challengeBook) {
        this.challengeBook = challengeBook;
    }

    public ChallengeData getChallengeData() {
        return challengeData;
    }

    public void setChallengeData(ChallengeData challengeData) {
        this.challengeData = challengeData;
    }

    public List<InviteUser> getChallengeInviteUserList() {
        return challengeInviteUserList;
    }

    public void setChallengeInviteUserList(List<InviteUser> challengeInviteUserList) {
        this.challengeInviteUserList = challengeInviteUserList;
    }

    public ChallengeOperation getChallengeOperation() {
        return challengeOperation;
    }

    public void setChallengeOperation(ChallengeOperation challengeOperation) {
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

    /**
     * The boolean getter uses the is prefix, so bean tools see the property as
     * challengeSuperviseFull.
     */
    public boolean isChallengeSuperviseFull() {
        return challengeSuperviseFull;
    }

    public void setChallengeSuperviseFull(boolean challengeSuperviseFull) {
        this.challengeSuperviseFull = challengeSuperviseFull;
    }

    public List<Supervise> getChallengeSuperviseList() {
        return challengeSuperviseList;
    }

    public void setChallengeSuperviseList(List<Supervise> challengeSuperviseList) {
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCurrenter() {
        return currenter;
    }

    public void setCurrenter(String currenter) {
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

    public long getLastSuperviseApplyTime() {
        return lastSuperviseApplyTime;
    }

    public void setLastSuperviseApplyTime(long lastSuperviseApplyTime) {
        this.lastSuperviseApplyTime = lastSuperviseApplyTime;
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

    public ChallengeUserInfo getChallengeUser() {
        return challengeUser;
    }

    public void setChallengeUser(ChallengeUserInfo challengeUser) {
        this.challengeUser = challengeUser;
    }

    public ChallengeResource getChallengeResource() {
        return challengeResource;
    }

    public void setChallengeResource(ChallengeResource challengeResource) {
        this.challengeResource = challengeResource;
    }

    public Integer getSupervisorBonusTotalNum() {
        return supervisorBonusTotalNum;
    }

    public void setSupervisorBonusTotalNum(Integer supervisorBonusTotalNum) {
        this.supervisorBonusTotalNum = supervisorBonusTotalNum;
    }

    public Integer getSupervisorBonusUsedNum() {
        return supervisorBonusUsedNum;
    }

    public void setSupervisorBonusUsedNum(Integer supervisorBonusUsedNum) {
        this.supervisorBonusUsedNum = supervisorBonusUsedNum;
    }

    public List<ChallengeData> getChallengeDataList() {
        return challengeDataList;
    }

    public void setChallengeDataList(List<ChallengeData> challengeDataList) {
        this.challengeDataList = challengeDataList;
    }
}
