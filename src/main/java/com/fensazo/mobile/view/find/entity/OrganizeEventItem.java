/*
 * Holds one organization event's fields as a plain bean with getters and setters, plus two groups
 * of int codes. Nothing here checks values or ties the codes to particular fields.
 */
package com.fensazo.mobile.view.find.entity;

public class OrganizeEventItem {
    /**
     * GOT through CANCEL are the consecutive codes 0 to 5. Because status defaults to 0, an item
     * whose status was never set reads as GOT.
     */
    public static final int GOT = 0;
    public static final int NOT_GOT = 1;
    public static final int NO_EVENT = 2;
    public static final int NO_INFO = 3;
    public static final int FINISH = 4;
    public static final int CANCEL = 5;
    /**
     * These values overlap the first group, where 1 is also NOT_GOT, so a code only has meaning
     * against the field it is compared with. The default participantType of 0 matches none of
     * them.
     */
    public static final int PARTICIPANT_CREATOR = 1;
    public static final int PARTICIPANT_MEMBER = 4;
    public static final int PARTICIPANT_VISITOR = 10;

    private String desc;
    private int id;
    private String cover;
    private int limit;
    private long startTime;
    private int participantType;
    private int lingkeId;
    private String productName;
    private int lingkeNum;
    private int status;
    /**
     * Stored as given and null until set, so callers must check it before reading its fields.
     */
    private EventOrganizeInfo eventOrganizeInfo;


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getParticipantType() {
        return participantType;
    }

    public void setParticipantType(int participantType) {
        this.participantType = participantType;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public EventOrganizeInfo getEventOrganizeInfo() {
        return eventOrganizeInfo;
    }

    public void setEventOrganizeInfo(EventOrganizeInfo eventOrganizeInfo) {
        this.eventOrganizeInfo = eventOrganizeInfo;
    }

    public int getLingkeId() {
        return lingkeId;
    }

    public void setLingkeId(int lingkeId) {
        this.lingkeId = lingkeId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getLingkeNum() {
        return lingkeNum;
    }

    public void setLingkeNum(int lingkeNum) {
        this.lingkeNum = lingkeNum;
    }
}
