/*
 * Labels the ways values combine with codes 0 to 3. fromCode converts codes back to constants.
 */
package com.telverex.common.core.enumeration;

public enum ValueAssignTypeEnum {

	CUMULATIVE(0),
	AVERAGE(1),
	CONTINUOUS(2),
	ONETIME(3),
	OVERWRITE(3);

	private ValueAssignTypeEnum(Integer code) {
		this.code = code;
	}

	/**
	 * ONETIME and OVERWRITE both use 3 and the first match wins, so fromCode(3) returns ONETIME,
	 * and OVERWRITE cannot be reached by code.
	 */
	public static ValueAssignTypeEnum fromCode(Integer code) {
		if (code != null) {
			ValueAssignTypeEnum[] vates = values();
			if (vates != null) {
				for (ValueAssignTypeEnum vate : vates) {
					if (vate.getCode().equals(code)) {
						return vate;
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
