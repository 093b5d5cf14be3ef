/*
 * Wraps a CommonBean holding two cumulative participant counts, one for challenges and one for
 * battles, on top of BaseEntity.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

public class ParticipantNumEntity extends BaseEntity {

    private CommonBean data;

    public CommonBean getData() {
        return data;
    }

    public void setData(CommonBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * ParticipantNumEntity and is created as outer.new CommonBean().
     */
    public class CommonBean {
        /**
         * Both counts are boxed and stay null if never set.
         */
        private Integer challengeParticipantTimes;// 挑战的累计参与人次
        private Integer battleParticipantTimes;// 对战的累计参与人次

        public Integer getChallengeParticipantTimes() {
            return challengeParticipantTimes;
        }

        public void setChallengeParticipantTimes(Integer challengeParticipantTimes) {
            this.challengeParticipantTimes = challengeParticipantTimes;
        }

        public Integer getBattleParticipantTimes() {
            return battleParticipantTimes;
        }

        public void setBattleParticipantTimes(Integer battleParticipantTimes) {
            this.battleParticipantTimes = battleParticipantTimes;
        }
    }


}
