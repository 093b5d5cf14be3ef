/*
 * Encodes the send types NORMAL, REGISTER and UNREGISTER as 1 to 3. fromCode resolves stored
 * codes.
 */
package com.telverex.common.core.enumeration;

public enum SendTypeEnum {

	NORMAL(1),

	REGISTER(2),

	UNREGISTER(3);

	private SendTypeEnum(Integer code) {
		this.code = code;
	}

	/**
	 * A null or out-of-range code yields null rather than a default constant.
	 */
	public static SendTypeEnum fromCode(Integer code) {
		if (code != null) {
			SendTypeEnum[] stes = values();
			if (stes != null) {
				for (SendTypeEnum ste : stes) {
					if (ste.getCode().equals(code)) {
						return ste;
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
