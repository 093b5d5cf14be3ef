/*
 * Assigns integer codes to participant roles and parties. The party-initiator roles are numbered
 * 10 to 12 although they are declared between lower codes. fromCode matches by code value, not
 * position, so fromCode(10) returns COMPETITOR_PARTY_INITIATOR, and ordinal() cannot replace
 * getCode().
 */
package com.telverex.common.core.enumeration;

/**
 * 活动参与方类型
 */
public enum ActivityParticipantTypeEnum {

	// 竞赛方
	
	INITIATOR_PARTY(0),
	
	INITIATOR(1),
	
	COMPETITOR_PARTY_INITIATOR(10),
	
	COMPETITOR_PARTY(2),
	
	COMPETITOR(3),
	
	SUPERVISOR_PARTY_INITIATOR(11),
	
	SUPERVISOR_PARTY(4),
	
	SUPERVISOR(5),
	
	SPECTATOR_PARTY_INITIATOR(12),
	
	SPECTATOR_PARTY(6),
	
	SPECTATOR(7),
	
	WAITER_PARTY(8),
	
	WAITER(9),
	
	;
	
	private Integer code;

	private ActivityParticipantTypeEnum(Integer code) {
		this.code = code;
	}

	public static ActivityParticipantTypeEnum fromCode(Integer code) {
		if (code != null) {
			ActivityParticipantTypeEnum[] aptes = ActivityParticipantTypeEnum.values();
			if (aptes != null) {
				for (ActivityParticipantTypeEnum apte : aptes) {
					if (apte.getCode().equals(code)) {
						return apte;
					}
				}
			}
		}

		return null;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}
	
}
