/*
 * Tracks a participant's state in an activity as codes 0 to 3: applied, invited, participated,
 * dropped out. fromCode compares with equals across all four, so fromCode(3) yields DROPOUT, and
 * null or any code outside 0 to 3 yields null.
 */
package com.telverex.common.core.enumeration;

/**
 * 活动参与方状态 （报名，邀请，参与，退出）
 */
public enum ActivityParticipantStatusEnum {

	APPLIED(0),

	INVITED(1),

	PARTICIPATED(2),

	DROPOUT(3);

	private Integer code;

	private ActivityParticipantStatusEnum(Integer code) {
		this.code = code;
	}
	
	public static ActivityParticipantStatusEnum fromCode(Integer code) {
		if (code != null) {
			ActivityParticipantStatusEnum[] apses = ActivityParticipantStatusEnum.values();
			if (apses != null) {
				for (ActivityParticipantStatusEnum apse : apses) {
					if (apse.getCode().equals(code)) {
						return apse;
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
