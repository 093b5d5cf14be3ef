/*
 * Static wrappers for four SnatchService calls: the activity detail, the reward log, the prize
 * calendar and the scratch reward. Each builds an anonymous HttpRequest whose createJson gives the
 * body. On success it forwards the response data to a listener; on failure it runs the base
 * failure handling and then passes null. A listener may be null, in which case the call still runs
 * and its result is ignored.
 */
package com.fensazo.mobile.view.event.snatch.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.DrawRewardEntity;
import com.fensazo.mobile.http.entity.snatch.ActivityCalendarEntity;
import com.fensazo.mobile.http.entity.snatch.ActivityTtdj;
import com.fensazo.mobile.http.entity.snatch.ActivityTtdjData;
import com.fensazo.mobile.http.entity.snatch.ActivityTtdjEntity;
import com.fensazo.mobile.http.entity.snatch.RewardEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnatchRequest {


    //首页数据
    public static void snatchDetail(DetailListener listener) {
        HttpRequest<ActivityTtdjEntity> request = new HttpRequest<ActivityTtdjEntity>() {

            @Override
            public String createJson() {
                // No fields are needed, so the body is whatever HttpRequest builds by default.
                return super.createJson();
            }

            @Override
            protected void onSuccess(ActivityTtdjEntity object) {
                if (listener != null) {
                    listener.onResult(object.getData());
                }
            }

            @Override
            protected void onFail(int state, String msg, BaseEntity entity) {
                super.onFail(state, msg, entity);
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        };
        request.start(SnatchService.class, "snatchDetail");
    }


    /**
     * Receives null on failure, so implementations must not assume a detail object.
     */
    public interface DetailListener {
        void onResult(ActivityTtdj detail);
    }


    //获奖信息
    public static void scrollReward(RewardLogListener listener) {
        HttpRequest<DrawRewardEntity> request = new HttpRequest<DrawRewardEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Always asks for page 1 with 20 entries; with no paging parameter, a caller
                // cannot get more than those 20 through this method.
                map.put("page_no", 1);
                map.put("page_size", 20);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(DrawRewardEntity object) {
                if (listener != null) {
                    listener.onResult(object.getData());
                }
            }

            @Override
            protected void onFail(int state, String msg, BaseEntity entity) {
                super.onFail(state, msg, entity);
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        };
        // The endpoint name is "rewardLog", not this method's own name.
        request.start(SnatchService.class, "rewardLog");
    }

    public interface RewardLogListener {
        void onResult(List<DrawRewardEntity.DrawReward> rewards);
    }


    //奖品日历
    public static void calendar(long startTime, long endTime, DataListener listener) {
        HttpRequest<ActivityCalendarEntity> request = new HttpRequest<ActivityCalendarEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("begin_time", startTime);
                map.put("end_time", endTime);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(ActivityCalendarEntity object) {
                if (listener != null) {
                    listener.onResult(object.getData());
                }
            }

            @Override
            protected void onFail(int state, String msg, BaseEntity entity) {
                super.onFail(state, msg, entity);
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        };
        request.start(SnatchService.class, "calendar");
    }


    public interface DataListener {
        void onResult(List<ActivityTtdjData> data);
    }



    // 刮刮乐
    public static void getReward(RewardListener listener) {
        HttpRequest<RewardEntity> request = new HttpRequest<RewardEntity>() {

            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(RewardEntity object) {
                if (listener != null) {
                    listener.onResult(object.getData());
                }
            }

            @Override
            protected void onFail(int state, String msg, BaseEntity entity) {
                super.onFail(state, msg, entity);
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        };
        request.start(SnatchService.class, "getReward");
    }


    public interface RewardListener {
        /**
         * The boxed Integer is null on failure; unboxing it to int without a check throws
         * NullPointerException.
         */
        void onResult(Integer reward);
    }



}
