package com.telverex.common.core.enumeration;

/**
 * 活动动作类型
 */
public enum AcitvityActionTypeEnum {

	// 初始化
	INITIATE(0),
	// 报名
	ENROL(1),
	// 申请
	APPLY(2),
	// 邀请
	INVITE(3),
	// 审批
	APPROVE(4),
	// 支付
	PAY(5),
	// 走入
	WALKIN(6),
	// 打卡
	CLOCKIN(7),
	// 阅读打卡
	READIN(8),
	// 签到
	CHECKIN(9),
	// 提醒
	REMIND(10),
	// 目标确立
	AIMED(11),
	// 目标取消
	UNAIMED(12),
	// 失败
	FAILED(13),
	// 成功
	SUCCESS(14),
	// 奖励
	AWARD(15),
	// 抽奖
	DRAW(16),
	// 触发
	TRIGGER(17),
	// 离开
	LEAVE(18),
	// 切换
	SWITCHER(19),
	
	/**
	 * The lone semicolon lets a new constant follow SWITCHER's trailing comma; give it an unused
	 * code, since fromCode returns the first match.
	 */
	;

	private Integer code;

	private AcitvityActionTypeEnum(Integer code) {
		this.code = code;
	}

	public static AcitvityActionTypeEnum fromCode(Integer code) {
		if (code != null) {
			AcitvityActionTypeEnum[] aates = AcitvityActionTypeEnum.values();
			if (aates != null) {
				for (AcitvityActionTypeEnum aate : aates) {
					if (aate.getCode().equals(code)) {
						return aate;
					}
				}
			}
		}
		
		return null;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

}
