/*
 * A plain data holder for one entry of the lists carried by LingKeModelEntity. It combines the
 * activity's own settings, counters and times with its organization, its product and the current
 * user's own status. Every field is a boxed type with a public getter and setter and no other
 * logic. Values are stored and returned exactly as set: nothing is validated, converted or
 * derived. A field that was never set reads as null.
 */
package com.fensazo.mobile.http.entity.org;

//领课模型-我的所有权列表、我的发起列表
public class ActivityLingkeBookInst {
    /**
     * active is a bare Integer with no listed codes, so read it as given and check for null before
     * unboxing.
     */
    private Integer active;
    /**
     * id and lingkeId are separate identifiers, and nothing here links them, so use whichever one
     * the consuming call expects.
     */
    private Integer id;
    private Integer lingkeAward;//获奖人数
    private String lingkeChapterTitle;//章节标题
    /**
     * Start and end times are Long values with no unit conversion. Assigning either to a primitive
     * long unboxes it and throws NullPointerException when it was never set.
     */
    private Long lingkeEndTime;//结束时间
    private Integer lingkeId;//领课id
    private Integer lingkeJackpot;//奖品数量
    private Integer lingkeJackpotRest;//剩余奖品数量
    /**
     * Mode, participant type, status and unit are kept as raw codes. Their setters accept null or
     * any number outside the listed values, so code that branches on a code must also handle
     * unknown ones.
     */
    private Integer lingkeMode;//领课模式（1：组团，2：排队）
    private Integer lingkeNum;//领课人数
    /**
     * The remaining counts are held apart from their totals in lingkeNum and lingkeJackpot. No
     * code here keeps a remaining count at or below its total, so each pair is only as consistent
     * as what was set.
     */
    private Integer lingkeNumRest;//剩余人数
    private Integer lingkeParticipantType;//领课对象（1: 全部用户，2：机构成员，3：全部用户，已关注人员优先）
    private Long lingkeStartTime;//领课模型-开始时间
    private Integer lingkeStatus;//领课模型-状态（1：未开始，2：进行中，3：已结束，4：停止/取消）
    private Integer lingkeUnit;//领课模型-单位（1：中文字，2：字母）
    private String organizationAvatar;//机构 - 头像
    private Integer organizationId;//机构 - id
    private String organizationName;//机构 - 名称
    private String poster;//海报图片
    private String productCover;//产品封面
    private Integer productId;//产品
    private String productName;//产品名称
    /**
     * status follows the current user while lingkeStatus follows the activity. They are set
     * independently and can differ, for example lingkeStatus 2 alongside status 1.
     */
    private Integer status;//用户领课状态（1：未开始，2：进行中，3：已结束）

    /**
     * Each getter returns the stored reference itself, or null if its setter was never called.
     */
    public Long getLingkeEndTime() {
        return lingkeEndTime;
    }

    public void setLingkeEndTime(Long lingkeEndTime) {
        this.lingkeEndTime = lingkeEndTime;
    }

    public Integer getLingkeMode() {
        return lingkeMode;
    }

    public void setLingkeMode(Integer lingkeMode) {
        this.lingkeMode = lingkeMode;
    }

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getLingkeNumRest() {
        return lingkeNumRest;
    }

    public void setLingkeNumRest(Integer lingkeNumRest) {
        this.lingkeNumRest = lingkeNumRest;
    }

    public Integer getLingkeJackpotRest() {
        return lingkeJackpotRest;
    }

    public void setLingkeJackpotRest(Integer lingkeJackpotRest) {
        this.lingkeJackpotRest = lingkeJackpotRest;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getLingkeId() {
        return lingkeId;
    }

    public void setLingkeId(Integer lingkeId) {
        this.lingkeId = lingkeId;
    }

    public Integer getLingkeStatus() {
        return lingkeStatus;
    }

    public void setLingkeStatus(Integer lingkeStatus) {
        this.lingkeStatus = lingkeStatus;
    }

    public Integer getLingkeUnit() {
        return lingkeUnit;
    }

    public void setLingkeUnit(Integer lingkeUnit) {
        this.lingkeUnit = lingkeUnit;
    }

    public Integer getLingkeAward() {
        return lingkeAward;
    }

    public void setLingkeAward(Integer lingkeAward) {
        this.lingkeAward = lingkeAward;
    }

    public Integer getLingkeNum() {
        return lingkeNum;
    }

    public void setLingkeNum(Integer lingkeNum) {
        this.lingkeNum = lingkeNum;
    }

    public Integer getLingkeJackpot() {
        return lingkeJackpot;
    }

    public void setLingkeJackpot(Integer lingkeJackpot) {
        this.lingkeJackpot = lingkeJackpot;
    }

    public Integer getLingkeParticipantType() {
        return lingkeParticipantType;
    }

    public void setLingkeParticipantType(Integer lingkeParticipantType) {
        this.lingkeParticipantType = lingkeParticipantType;
    }

    public String getLingkeChapterTitle() {
        return lingkeChapterTitle;
    }

    public void setLingkeChapterTitle(String lingkeChapterTitle) {
        this.lingkeChapterTitle = lingkeChapterTitle;
    }

    public Long getLingkeStartTime() {
        return lingkeStartTime;
    }

    public void setLingkeStartTime(Long lingkeStartTime) {
        this.lingkeStartTime = lingkeStartTime;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationAvatar() {
        return organizationAvatar;
    }

    public void setOrganizationAvatar(String organizationAvatar) {
        this.organizationAvatar = organizationAvatar;
    }
}
