/*
 * Enumerates transaction states with codes grouped by thousands: 1000 for initiation, the 2000s
 * for amount handling, the 3000s for approval, the 4000s for the external transaction and the
 * 5000s for the final outcome.
 */
package com.telverex.common.core.enumeration;

public enum TransactionStatusEnum {

	INITIATED(1000),

	AMOUNT_FROZEN(2000),

	AMOUNT_RECORDED(2001),

	AMOUNT_RETURNED(2002),

	WAITING_FOR_APPROVING(3000),

	APPROVED(3001),

	REJECTED(3002),

	WAITING_FOR_EXTERNAL_TXN(4000),

	EXTERNAL_TXN_SUCCESS(4001),

	EXTERNAL_TXN_FAILED(4002),

	COMPLETED(5001),

	CANCELLED(5002);

	private TransactionStatusEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Lookup is exact, so null or codes that fall between the listed ones, such as 2003 or 5000,
	 * return null.
	 */
	public static TransactionStatusEnum fromCode(Integer code) {
		if (code != null) {
			TransactionStatusEnum[] tses = values();
			if (tses != null) {
				for (TransactionStatusEnum tse : tses) {
					if (tse.getCode().equals(code)) {
						return tse;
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
