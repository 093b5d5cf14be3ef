/*
 * Participant roles in an activity, each with an integer index that runs from 0 to 15 without gaps
 * in declaration order. Each side groups its initiator, party and individual entries together.
 * Only getIndex is public, so callers compare or send the index rather than the label.
 */
package com.fensazo.mobile.http.entity.enums;

public enum ActivityParticipantTypeEnum {
    INITIATOR_PARTY(0,"发起方"),
    INITIATOR(1,"发起者"),
    COMPETITOR_PARTY_INITIATOR(2,"挑战方发起者"),
    COMPETITOR_PARTY(3,"竞赛方"),
    COMPETITOR(4, "竞赛者"),


    SUPERVISOR_PARTY_INITIATOR(5,"监督方发起者"),
    SUPERVISOR_PARTY(6,"监督方"),
    SUPERVISOR(7, "监督者"),

    SPECTATOR_PARTY_INITIATOR(8,"观察方发起者"),
    SPECTATOR_PARTY(9,"观察方"),
    SPECTATOR(10, "观察者"),

    WAITER_PARTY(11,"服务方"),
    WAITER(12, "服务者"),

    /**
     * The challenger side repeats the initiator, party and individual pattern of the supervisor
     * and spectator sides, at 13 to 15.
     */
    CHALLENGER_PARTY_INITIATOR(13,"挑战方发起者"),
    CHALLENGER_PARTY(14,"挑战方"),
    CHALLENGER(15, "挑战者"),

    ;

    private String name;
    private int index;

    ActivityParticipantTypeEnum(int index, String name) {
        this.name = name;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
