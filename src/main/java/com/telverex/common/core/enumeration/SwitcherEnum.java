/*
 * Models an on/off switch with lowercase string codes. fromCode parses text leniently and falls
 * back to ON.
 */
package com.telverex.common.core.enumeration;

public enum SwitcherEnum {

	ON("on"),

	OFF("off");

	private SwitcherEnum(String code) {
		this.code = code;
	}

	/**
	 * Lowercases the input so "OFF" matches OFF. Null or unrecognized text such as "yes" returns
	 * ON, so the result is never null.
	 */
	public static SwitcherEnum fromCode(String code) {
		if (code != null) {
			code = code.toLowerCase();
			SwitcherEnum[] ses = values();
			if (ses != null) {
				for (SwitcherEnum se : ses) {
					if (se.getCode().equals(code)) {
						return se;
					}
				}
			}
		}
		return ON;
	}

	private String code;

	public String getCode() {
		return this.code;
	}

	/**
	 * Lowercases before storing so that fromCode's lowercased input can still match. A null
	 * argument throws NullPointerException.
	 */
	public void setCode(String code) {
		this.code = code.toLowerCase();
	}
}
