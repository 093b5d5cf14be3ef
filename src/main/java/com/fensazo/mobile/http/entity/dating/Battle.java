/*
 * Groups the data for one battle: its info, the initiator and challenger BattleParticipant
 * objects, the list of BattleFullData records, its type, its parameters, its invites and two
 * BattleOperation values. It only holds data, and its setters store references as given, so a list
 * or participant may be shared with other objects and changes made elsewhere show through. Because
 * it is Serializable, Java serialization of a Battle walks every non-null referenced object, so
 * each of those types must be serializable at run time.
 */
package com.fensazo.mobile.http.entity.dating;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so the compiler supplies a public no-arg one; every field starts null
 * except lastInviteTime, which starts at 0.
 */
public class Battle implements Serializable {

    /**
     * 约战详细信息对象
     */
    private BattleInfo battleInfo;

    /**
     * 发起人对象
     */
    private BattleParticipant initiator;

    /**
     * 应战人对象
     */
    private BattleParticipant challenger;

    /**
     * 多局记录对象集合
     */
    private List<BattleFullData> battleFullDataList;

    /**
     * 约战类型对象
     */
    private BattleType battleType;

    /**
     * 约战规则参数对象
     */
    private BattleParam battleParam;

    /**
     * 邀请列表
     */
    private List<BattleInviteInfo> inviteList;

    /**
     * 最近一次邀请的时间
     */
    private long lastInviteTime;

    /**
     * 助威操作对象
     */
    private BattleOperation encourage;

    /**
     * A second BattleOperation, separate from encourage; since both have the same type, only the
     * field a value sits in tells which operation it belongs to.
     */
    private BattleOperation openBonus;

    /**
     * Kept separately from battleFullDataList, and setting one never updates the other, so this
     * entry need not match the list's last element.
     */
    private BattleFullData lastBattleData;

    public BattleInfo getBattleInfo() {
        return battleInfo;
    }

    public void setBattleInfo(BattleInfo battleInfo) {
        this.battleInfo = battleInfo;
    }

    public BattleParticipant getInitiator() {
        return initiator;
    }

    public void setInitiator(BattleParticipant initiator) {
        this.initiator = initiator;
    }

    public BattleParticipant getChallenger() {
        return challenger;
    }

    public void setChallenger(BattleParticipant challenger) {
        this.challenger = challenger;
    }

    public List<BattleFullData> getBattleFullDataList() {
        return battleFullDataList;
    }

    public void setBattleFullDataList(List<BattleFullData> battleFullDataList) {
        this.battleFullDataList = battleFullDataList;
    }

    public BattleType getBattleType() {
        return battleType;
    }

    public void setBattleType(BattleType battleType) {
        this.battleType = battleType;
    }

    public BattleParam getBattleParam() {
        return battleParam;
    }

    public void setBattleParam(BattleParam battleParam) {
        this.battleParam = battleParam;
    }

    public List<BattleInviteInfo> getInviteList() {
        return inviteList;
    }

    public void setInviteList(List<BattleInviteInfo> inviteList) {
        this.inviteList = inviteList;
    }

    public long getLastInviteTime() {
        return lastInviteTime;
    }

    public void setLastInviteTime(long lastInviteTime) {
        this.lastInviteTime = lastInviteTime;
    }

    public BattleOperation getEncourage() {
        return encourage;
    }

    public void setEncourage(BattleOperation encourage) {
        this.encourage = encourage;
    }

    public BattleOperation getOpenBonus() {
        return openBonus;
    }

    public void setOpenBonus(BattleOperation openBonus) {
        this.openBonus = openBonus;
    }

    public BattleFullData getLastBattleData() {
        return lastBattleData;
    }

    public void setLastBattleData(BattleFullData lastBattleData) {
        this.lastBattleData = lastBattleData;
    }
}
