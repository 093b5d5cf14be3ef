/*
 * Asks HomeService's getUserMsgCount for the number of notifications after a given time and passes
 * the count to a listener. On failure the listener is never called.
 */
package com.fensazo.mobile.view.main.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.home.TotalMsgEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户通知消息接口请求
 */
public class UserMsgReq {

    /**
     * 新通知条数：只统计 lastTime（上次刷新消息列表的时间）之后的通知
     */
    public static void totalMsg(final MsgCountListener listener, long lastTime) {
        new HttpRequest<TotalMsgEntity>() {
            @Override
            public String createJson() {
                Map map = new HashMap();
                // The body is {"last_time":<ms>}, the same shape that FeedbackReq.totalMsg sends.
                map.put("last_time", lastTime);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(TotalMsgEntity data) {
                listener.result(data.getData());
            }
        }.start(HomeService.class, "getUserMsgCount");
    }

    public interface MsgCountListener {
        void result(int count);
    }
}
