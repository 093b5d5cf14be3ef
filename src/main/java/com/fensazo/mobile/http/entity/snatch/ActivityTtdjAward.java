package com.fensazo.mobile.http.entity.snatch;

/**
 * 天天夺金-奖品
 */
public class ActivityTtdjAward {

}
