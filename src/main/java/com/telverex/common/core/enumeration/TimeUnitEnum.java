/*
 * Tags period kinds with integer codes for lookup through fromCode, although several constants
 * share code 0.
 */
package com.telverex.common.core.enumeration;

public enum TimeUnitEnum {

	DAY(0),
	WEEK(1),
	MONTH(2),
	STEP(3),
	ACTIVITY(0),
	ONETIME(0);

	private TimeUnitEnum(Integer code) {
		this.code = code;
	}

	/**
	 * DAY, ACTIVITY and ONETIME all carry 0 and the first match wins, so fromCode(0) returns DAY,
	 * and the other two cannot be reached by code.
	 */
	public static TimeUnitEnum fromCode(Integer code) {
		if (code != null) {
			TimeUnitEnum[] tues = values();
			if (tues != null) {
				for (TimeUnitEnum tue : tues) {
					if (tue.getCode().equals(code)) {
						return tue;
					}
				}
			}
		}
		return null;
	}

	private Integer code;

	public Integer getCode() {
		return this.code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}
}
