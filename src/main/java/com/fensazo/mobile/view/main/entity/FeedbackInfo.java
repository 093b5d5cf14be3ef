/*
 * Shares one lazily created instance whose only job is to store the current time in SystemPrefer
 * as the last feedback view.
 */
package com.fensazo.mobile.view.main.entity;

import com.fensazo.mobile.cache.prefer.SystemPrefer;

/**
 * 反馈消息的已读状态
 */
public class FeedbackInfo {

    private static FeedbackInfo instance;

    /**
     * synchronized, so two threads calling first cannot each create an instance.
     */
    public static synchronized FeedbackInfo getInstance() {
        if (instance == null) {
            instance = new FeedbackInfo();
        }
        return instance;
    }

    /**
     * 标记所有反馈消息已读：记下当前用户查看反馈的时间，之后统计新反馈条数只算这个时间以后的消息。
     */
    public void markMsgReaded() {
        SystemPrefer.setFeedbackLastTime(System.currentTimeMillis());
    }
}
