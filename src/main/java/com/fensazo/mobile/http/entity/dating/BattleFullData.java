/*
 * Holds one entry of a battle's record list, made of a set of fields and a parallel set whose
 * names are prefixed with another. Values arrive either through the setters or through the Parcel
 * constructor, which CREATOR exposes. Most fields are boxed and may be null, while the two
 * timestamps are primitive longs.
 */
package com.fensazo.mobile.http.entity.dating;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Its only declared constructor is protected and takes a Parcel, so Java adds no no-arg
 * constructor, and code outside the package or its subclasses can obtain instances only through
 * CREATOR.
 */
public class BattleFullData implements Serializable {

    /**
     * Boxed fields like this one may be null when filled through setters; assigning a getter's
     * result to an int or long unboxes it and throws NullPointerException on null.
     */
    private Integer id;

    private Integer dayth;

    private Integer userId;

    private Long milliseconds;

    private Integer status;

    private Integer relive;

    private Integer winBonus;

    private Integer aimedBonus;

    private long createTime;

    private long updateTime;

    private Integer anotherId;

    private Integer anotherStatus;

    private Long anotherMilliseconds;

    private Integer anotherRelive;

    private Integer anotherWinBonus;

    private Integer anotherAimedBonus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDayth() {
        return dayth;
    }

    public void setDayth(Integer dayth) {
        this.dayth = dayth;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Long getMilliseconds() {
        return milliseconds;
    }

    public void setMilliseconds(Long milliseconds) {
        this.milliseconds = milliseconds;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getRelive() {
        return relive;
    }

    public void setRelive(Integer relive) {
        this.relive = relive;
    }

    public Integer getWinBonus() {
        return winBonus;
    }

    public void setWinBonus(Integer winBonus) {
        this.winBonus = winBonus;
    }

    public Integer getAimedBonus() {
        return aimedBonus;
    }

    public void setAimedBonus(Integer aimedBonus) {
        this.aimedBonus = aimedBonus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getAnotherId() {
        return anotherId;
    }

    public void setAnotherId(Integer anotherId) {
        this.anotherId = anotherId;
    }

    public Integer getAnotherStatus() {
        return anotherStatus;
    }

    public void setAnotherStatus(Integer anotherStatus) {
        this.anotherStatus = anotherStatus;
    }

    public Long getAnotherMilliseconds() {
        return anotherMilliseconds;
    }

    public void setAnotherMilliseconds(Long anotherMilliseconds) {
        this.anotherMilliseconds = anotherMilliseconds;
    }

    public Integer getAnotherRelive() {
        return anotherRelive;
    }

    public void setAnotherRelive(Integer anotherRelive) {
        this.anotherRelive = anotherRelive;
    }

    public Integer getAnotherWinBonus() {
        return anotherWinBonus;
    }

    public void setAnotherWinBonus(Integer anotherWinBonus) {
        this.anotherWinBonus = anotherWinBonus;
    }

    public Integer getAnotherAimedBonus() {
        return anotherAimedBonus;
    }

    public void setAnotherAimedBonus(Integer anotherAimedBonus) {
        this.anotherAimedBonus = anotherAimedBonus;
    }

    /**
     * Reads sixteen values in a fixed order, twelve ints and four longs, each from the parcel's
     * current position, so the writer must use exactly this order and these types; one value out
     * of place shifts every later field. readInt and readLong return primitives that are autoboxed
     * here, so no boxed field is left null on this path.
     */
    protected BattleFullData(Parcel in) {
        id = in.readInt();
        dayth = in.readInt();
        userId = in.readInt();
        milliseconds = in.readLong();
        status = in.readInt();
        relive = in.readInt();
        winBonus = in.readInt();
        aimedBonus = in.readInt();
        createTime = in.readLong();
        updateTime = in.readLong();
        anotherId = in.readInt();
        anotherStatus = in.readInt();
        anotherMilliseconds = in.readLong();
        anotherRelive = in.readInt();
        anotherWinBonus = in.readInt();
        anotherAimedBonus = in.readInt();
    }


    /**
     * Follows the Parcelable.Creator contract: createFromParcel passes the parcel to the protected
     * constructor, and newArray returns an array of the given size with every slot null, so size 3
     * gives three nulls.
     */
    public static final Parcelable.Creator<BattleFullData> CREATOR = new Parcelable.Creator<BattleFullData>() {
        @Override
        public BattleFullData createFromParcel(Parcel in) {
            return new BattleFullData(in);
        }

        @Override
        public BattleFullData[] newArray(int size) {
            return new BattleFullData[size];
        }
    };
}
