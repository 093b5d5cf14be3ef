/*
 * Says whether a transaction entry concerns a voucher, code 0, or an account, code 1. fromCode
 * resolves stored codes.
 */
package com.telverex.common.core.enumeration;

public enum TransactionEntryTypeEnum {

	VOUCHER(0),

	ACCOUNT(1);

	private TransactionEntryTypeEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Scans in declaration order. A null or unmatched code gives null.
	 */
	public static TransactionEntryTypeEnum fromCode(Integer code) {
		if (code != null) {
			TransactionEntryTypeEnum[] tetes = values();
			if (tetes != null) {
				for (TransactionEntryTypeEnum tete : tetes) {
					if (tete.getCode().equals(code)) {
						return tete;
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
