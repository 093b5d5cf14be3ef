/*
 * Names how a value is applied, ADD, SET, UPDATE or DELETE, as codes 0 to 3. fromCode maps a code
 * back.
 */
package com.telverex.common.core.enumeration;

public enum ValueAssignMethodEnum {

	ADD(0),

	SET(1),

	UPDATE(2),

	DELETE(3);

	private ValueAssignMethodEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Every code is distinct, so each value from 0 to 3 resolves to exactly one constant, and any
	 * other value returns null.
	 */
	public static ValueAssignMethodEnum fromCode(Integer code) {
		if (code != null) {
			ValueAssignMethodEnum[] vames = values();
			if (vames != null) {
				for (ValueAssignMethodEnum vame : vames) {
					if (vame.getCode().equals(code)) {
						return vame;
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
