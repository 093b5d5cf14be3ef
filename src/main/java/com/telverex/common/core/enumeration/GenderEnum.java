/*
 * Maps gender to codes 0, 1 and 2, where 0 is UNKNOWN. fromCode reverses the mapping.
 */
package com.telverex.common.core.enumeration;

public enum GenderEnum {

	UNKNOWN(0),

	MALE(1),

	FEMALE(2);

	private GenderEnum(Integer code) {
		this.code = code;
	}

	/**
	 * A null argument returns null, not UNKNOWN, so callers must tell a missing code apart from
	 * code 0.
	 */
	public static GenderEnum fromCode(Integer code) {
		if (code != null) {
			GenderEnum[] ges = values();
			if (ges != null) {
				for (GenderEnum ge : ges) {
					if (ge.getCode().equals(code)) {
						return ge;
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
