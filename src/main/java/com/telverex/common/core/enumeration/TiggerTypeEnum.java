/*
 * Maps AUTOMATIC and MANUAL to codes 7 and 8. fromCode turns a code back into its constant.
 */
package com.telverex.common.core.enumeration;

public enum TiggerTypeEnum {

	AUTOMATIC(7),

	MANUAL(8);

	private TiggerTypeEnum(Integer code) {
		this.code = code;
	}

	/**
	 * A null code, or any value other than 7 and 8, returns null.
	 */
	public static TiggerTypeEnum fromCode(Integer code) {
		if (code != null) {
			TiggerTypeEnum[] ttes = values();
			if (ttes != null) {
				for (TiggerTypeEnum tte : ttes) {
					if (tte.getCode().equals(code)) {
						return tte;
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
