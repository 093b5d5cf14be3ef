/*
 * Encodes a transaction's direction as CREDIT 0 or DEBIT 1. fromCode turns a stored code into its
 * constant.
 */
package com.telverex.common.core.enumeration;

public enum TransactionDirectionEnum {

	CREDIT(0),

	DEBIT(1);

	private TransactionDirectionEnum(Integer code) {
		this.code = code;
	}

	/**
	 * A null code, or any code other than 0 and 1, returns null, so callers should check the
	 * result before using it.
	 */
	public static TransactionDirectionEnum fromCode(Integer code) {
		if (code != null) {
			TransactionDirectionEnum[] tdes = values();
			if (tdes != null) {
				for (TransactionDirectionEnum tde : tdes) {
					if (tde.getCode().equals(code)) {
						return tde;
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
