/*
 * Records one operation in a battle by battle id, user id, participant type and operation type,
 * all boxed Integers that stay null until set.
 */
package com.fensazo.mobile.http.entity.dating;

import java.io.Serializable;

public class BattleOperation implements Serializable {
    private Integer battleId;

    private Integer userId;

    private Integer participantType;

    /**
     * No named constants or checks exist here, so any Integer, or null, is accepted, and a caller
     * that unboxes it must handle null first.
     */
    private Integer operationType;

    public Integer getBattleId() {
        return battleId;
    }

    public void setBattleId(Integer battleId) {
        this.battleId = battleId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getParticipantType() {
        return participantType;
    }

    public void setParticipantType(Integer participantType) {
        this.participantType = participantType;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
