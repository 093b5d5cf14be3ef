/*
 * Plain data holder for identifiers that point at resources, activities, book notes and menus,
 * books, organizations, challenges and battles, plus account and participant role codes. It does
 * not extend BaseEntity and performs no checks; every member just stores or returns its field.
 */
package com.fensazo.mobile.http.entity.user;

public class UserMsgJsonDataBean {
    /**
     * Most identifiers are Strings, but bookId, lingkeId and organizationId are Integers, so
     * comparing a resourceId with a bookId needs a conversion first.
     */
    private String resourceType;
    private String resourceId;
    private String activityId;
    private String bookNoteId;
    private String bookMenuId;
    private String url;
    private Integer bookId;
    /**
     * Role codes are nullable Integers: null means unset, and a value outside the listed codes is
     * stored as is because nothing validates it.
     */
    private Integer accountType;    // 游客：1  学员：2  助教：3
    private Integer lingkeId;     // 线下组织id
    private Integer participantType; // 线下组织角色 教员：1 学员：2 管理员：3

    private Integer organizationId;

    /**
     * businessType is a primitive int, so when unset it reads 0 and cannot be told apart from an
     * explicit 0, unlike the Integer fields that read null.
     */
    private int businessType;

    /**
     * challengeId and battleId are Strings, null until set.
     */
    private String challengeId;

    private String  battleId;

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Integer getLingkeId() {
        return lingkeId;
    }

    public void setLingkeId(Integer lingkeId) {
        this.lingkeId = lingkeId;
    }

    public Integer getParticipantType() {
        return participantType;
    }

    public void setParticipantType(Integer participantType) {
        this.participantType = participantType;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getBattleId() {
        return battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBookNoteId() {
        return bookNoteId;
    }

    public void setBookNoteId(String bookNoteId) {
        this.bookNoteId = bookNoteId;
    }

    public String getBookMenuId() {
        return bookMenuId;
    }

    public void setBookMenuId(String bookMenuId) {
        this.bookMenuId = bookMenuId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }
}
