package com.fensazo.mobile.http.entity.snatch;

/**
 * 天天夺金-活动信息
 */
public class ActivityTtdjInfo {

}
