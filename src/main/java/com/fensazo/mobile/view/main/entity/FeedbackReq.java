/*
 * Wraps four feedback requests to HomeService as static calls that return their results through
 * single-method listeners. Three of them build a JSON body with fastjson from a raw map, while the
 * image upload passes the local path under the name "file" to startFile. On success each request
 * hands the entity's data to its listener; only feedbackList and sendTxtMsg also call back on
 * failure.
 */
package com.fensazo.mobile.view.main.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.FeedBackMsgEntity;
import com.fensazo.mobile.http.entity.home.FeedbackMsg;
import com.fensazo.mobile.http.entity.home.ImageUrlEntity;
import com.fensazo.mobile.http.entity.home.TotalMsgEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈接口请求
 */
public class FeedbackReq {

    /**
     * 新反馈消息条数：只统计 lastTime（上次查看反馈的时间）之后的消息
     */
    public static void totalMsg(final CountListener listener, long lastTime) {
        // The listener is called only from onSuccess, so a failed count request gives no callback.
        new HttpRequest<TotalMsgEntity>() {
            @Override
            public String createJson() {
                Map map = new HashMap();
                // The body is {"last_time":<ms>}, taking the epoch-millisecond value that
                // FeedbackInfo.markMsgReaded stores.
                map.put("last_time", lastTime);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(TotalMsgEntity data) {
                listener.result(data.getData());
            }
        }.start(HomeService.class, "totalMsg");
    }

    /**
     * 分页获取反馈消息，失败时回调 null
     */
    public static void feedbackList(int pageNo, int pageSize, final ListListener listener) {
        new HttpRequest<FeedBackMsgEntity>() {
            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(FeedBackMsgEntity data) {
                listener.result(data.getData());
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity data) {
                // super runs its own failure handling first, and the null lets callers tell a
                // failure from a list.
                super.onFail(errorCode, message, data);
                listener.result(null);
            }
        }.start(HomeService.class, "feedbackList");
    }

    /**
     * 发送反馈消息
     * @param content 文本内容，图片消息时为图片地址
     * @param type 消息类型 1：文本 2：图片（见 MessageTypeEnum）
     */
    public static void sendTxtMsg(String content, int type, final SendListener listener) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map map = new HashMap();
                // For an image message, content is the URL returned by sentImgMsg, so an image
                // takes an upload followed by this send.
                map.put("content", content);
                map.put("type", type);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                // Success is decided by which callback fires; the entity itself is not read.
                listener.result(true);
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity data) {
                super.onFail(errorCode, message, data);
                listener.result(false);
            }
        }.start(HomeService.class, "sendTxtMsg");
    }

    /**
     * 上传反馈图片，成功后回调图片地址
     * @param path 本地图片路径
     */
    public static void sentImgMsg(String path, final ImgListener listener) {
        new HttpRequest<ImageUrlEntity>() {
            @Override
            protected void onSuccess(ImageUrlEntity data) {
                // There is no onFail override, so a failed upload never calls the listener.
                listener.result(data.getData());
            }
        }.startFile(HomeService.class, "sendImgMsg", new String[]{"file"}, new String[]{path});
    }

    /**
     * Each listener has one method, so callers can pass a lambda.
     */
    public interface CountListener {
        void result(int count);
    }

    public interface ListListener {
        void result(List<FeedbackMsg> list);
    }

    public interface SendListener {
        void result(boolean success);
    }

    public interface ImgListener {
        void result(String url);
    }
}
