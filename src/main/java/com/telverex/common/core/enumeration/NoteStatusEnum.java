/*
 * Tracks a note's lifecycle as DRAFT 0, PUBLISHED 1 and OBSOLETED 2, and resolves stored codes
 * with fromCode.
 */
package com.telverex.common.core.enumeration;

public enum NoteStatusEnum {

	DRAFT(0),

	PUBLISHED(1),

	OBSOLETED(2);

	private NoteStatusEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Returns the first constant whose code equals the argument. A null code, or one outside 0 to
	 * 2, yields null.
	 */
	public static NoteStatusEnum fromCode(Integer code) {
		if (code != null) {
			NoteStatusEnum[] nses = values();
			if (nses != null) {
				for (NoteStatusEnum nse : nses) {
					if (nse.getCode().equals(code)) {
						return nse;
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
