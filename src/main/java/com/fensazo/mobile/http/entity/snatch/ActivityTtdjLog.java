package com.fensazo.mobile.http.entity.snatch;

/**
 * 天天夺金-用户记录
 */
public class ActivityTtdjLog {

}
