package com.fensazo.mobile.http.entity.habit;

import java.io.Serializable;

/**
 * 我的打卡小活动剩余情况
 */
public class ActivityHabitInfoGear implements Serializable {
}
