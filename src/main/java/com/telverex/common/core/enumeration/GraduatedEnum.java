/*
 * Encodes graduation state as 0 for UNFINISHED and 1 for FINISHED. fromCode resolves stored
 * integers.
 */
package com.telverex.common.core.enumeration;

public enum GraduatedEnum {

	UNFINISHED(0),

	FINISHED(1);

	private GraduatedEnum(Integer code) {
		this.code = code;
	}

	/**
	 * A null code, or any code other than 0 and 1, returns null, so callers must check the result
	 * before dereferencing it.
	 */
	public static GraduatedEnum fromCode(Integer code) {
		if (code != null) {
			GraduatedEnum[] ges = values();
			if (ges != null) {
				for (GraduatedEnum ge : ges) {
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
