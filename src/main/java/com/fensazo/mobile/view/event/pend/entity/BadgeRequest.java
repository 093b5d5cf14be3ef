/*
 * Wraps four BadgeService operations: query, join, grab and award. Each builds an anonymous
 * HttpRequest whose createJson sends a JSON map keyed "badge_id", plus "step" for award, and
 * starts it by method name. Results go to a nullable listener. query passes the event data, or
 * null on failure. The other three pass a boolean. grab and award count as successful only when
 * the response data converts to a nonzero int.
 */
package com.fensazo.mobile.view.event.pend.entity;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.BadgeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.badge.BadgeBean;
import com.fensazo.mobile.http.entity.badge.BadgeEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 挂件相关请求接口封装
 */
public class BadgeRequest {

    /**
     * 根据id获取活动信息
     */
    public static void findEventById(final int badgeId, @Nullable final BadgeListener listener) {
        // The type argument picks the response entity; start names the service interface and the
        // method to call.
        new HttpRequest<BadgeEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> jsonData = new HashMap<>();
                jsonData.put("badge_id", badgeId);
                return JSON.toJSONString(jsonData);
            }

            @Override
            protected void onSuccess(BadgeEntity entity) {
                if (listener != null) {
                    // entity is dereferenced without a null check here, unlike in grabBonus and
                    // award.
                    listener.badgeEventInfo(entity.getData());
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                // The base failure handling runs first, then the listener is told the lookup
                // failed by receiving null.
                super.onFail(code, message, entity);
                if (listener != null) {
                    listener.badgeEventInfo(null);
                }
            }
        }.start(BadgeService.class, "query");
    }


    /**
     * 参与活动
     */
    public static void joinEvent(final int badgeId, @Nullable final BadgeJoinListener listener) {
        // join reports success from the outcome alone; the response body is not read.
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> jsonData = new HashMap<>();
                jsonData.put("badge_id", badgeId);
                return JSON.toJSONString(jsonData);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                if (listener != null) {
                    listener.result(true);
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                if (listener != null) {
                    listener.result(false);
                }
            }
        }.start(BadgeService.class, "join");
    }



    /**
     * 获得抢奖接口
     */
    public static void grabBonus(final int badgeId, @Nullable final BadgeBonusListener listener) {
        new HttpRequest<PendGrabBonusEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> jsonData = new HashMap<>();
                jsonData.put("badge_id", badgeId);
                return JSON.toJSONString(jsonData);
            }

            @Override
            protected void onSuccess(PendGrabBonusEntity entity) {
                // A null entity on success calls no listener at all. The data is converted with
                // DataKit.getInt, so 0 gives false even though the request succeeded, and e.g. 1
                // gives true.
                if (listener != null && entity != null) {
                    if (DataKit.getInt(entity.getData()) != 0) {
                        listener.result(true);
                    } else {
                        listener.result(false);
                    }
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                if (listener != null) {
                    listener.result(false);
                }
            }
        }.start(BadgeService.class, "grab");
    }

    /**
     * 领奖
     */
    public static void award(final int eventId,final int step,@Nullable final BadgeBonusListener listener) {
        new HttpRequest<PendGrabBonusEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> jsonData = new HashMap<>();
                // The event id is sent under "badge_id" and the step under "step". RewardAdapter
                // passes the first reward's step id as the step.
                jsonData.put("badge_id", eventId);
                jsonData.put("step",step);
                return JSON.toJSONString(jsonData);
            }

            @Override
            protected void onSuccess(PendGrabBonusEntity entity) {
                if (listener != null && entity != null) {
                    if (DataKit.getInt(entity.getData()) != 0) {
                        listener.result(true);
                    } else {
                        listener.result(false);
                    }
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                // Every failure reports false after the base handling, so callers cannot tell a
                // network failure from a zero result.
                super.onFail(code, message, entity);
                if (listener != null) {
                    listener.result(false);
                }
            }
        }.start(BadgeService.class, "award");
    }



    /**
     * The callback receives the event info, or null when the query fails.
     */
    public interface BadgeListener {
        /**
         * @param badge 活动信息，失败返回null
         */
        void badgeEventInfo(@Nullable BadgeBean badge);
    }

    /**
     * 参与挂件
     */
    public interface BadgeJoinListener{
        void result(boolean isSuccess);
    }

    /**
     * 领取奖励
     */
    public interface BadgeBonusListener{
        /**
         * BadgeBonusListener has the same shape as BadgeJoinListener but is a separate type, used
         * by both grabBonus and award.
         */
        void result(boolean isSuccess);
    }
}
