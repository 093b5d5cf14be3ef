/*
 * Wraps the habit match network calls. Each static method builds an anonymous HttpRequest whose
 * createJson puts the request fields into a map and serialises it with fastjson, then starts it
 * against a named HabitService method. Results go back through a small listener interface: the
 * parsed payload on success, and a fixed fallback (null, false or an empty string) after the base
 * onFail on failure. A null listener is allowed and is simply not called.
 */
package com.fensazo.mobile.view.event.habit.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HabitService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.BonusInfo;
import com.fensazo.mobile.http.entity.challenge.ObtainBonusEntity;
import com.fensazo.mobile.http.entity.habit.HabitDetailEntity;
import com.fensazo.mobile.http.entity.habit.SystemParamEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 习惯赛网络请求
 */
public final class HabitInfoReq {

    /**
     * 获取习惯赛详情
     * @param habitId  id
     * @param listener HabitDetailListener
     */
    public static void getHabitDetail(final int habitId, final HabitDetailListener listener) {
        // The body is a JSON object with the single key habit_id, such as {"habit_id":12}.
        new HttpRequest<HabitDetailEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("habit_id", habitId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(HabitDetailEntity entity) {
                if (listener != null) {
                    listener.onResult(entity);
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity habitDetailEtity) {
                super.onFail(code, message, habitDetailEtity);
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        }.start(HabitService.class, "queryDetail");
    }

    /**
     * 习惯付款报名
     * @param habitId  id
     * @param deposit  报名档位
     * @param listener HabitSignInListener
     */
    public static void habitSignIn(final int habitId, final int deposit, final HabitSignInListener listener) {
        // A raw HttpRequest is used because only success or failure is reported; onSuccess ignores
        // the body.
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("habit_id", habitId);
                // deposit is sent as given, next to habit_id in the same object.
                map.put("deposit", deposit);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity t) {
                if (listener != null) {
                    listener.onResult(true);
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        }.start(HabitService.class, "joinMatch");
    }

    /**
     * 获取官方部落
     * @param listener HabitOrgListener
     */
    public static void habitOfficalOrg(final HabitOrgListener listener) {
        new HttpRequest<SystemParamEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Asks for a system parameter by name; the organisation id comes back as the
                // parameter's value string.
                map.put("name", "app_habit_organization_id");
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(SystemParamEntity t) {
                if (listener != null) {
                    // t.getData() is dereferenced directly, so a success response without data
                    // throws instead of reaching the listener.
                    listener.onResult(t.getData().getValue());
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
                if (listener != null) {
                    // Failure reports an empty string, not null, so callers check for emptiness.
                    listener.onResult("");
                }
            }
        }.start(HabitService.class, "habitOfficalOrg");
    }

    /**
     * 领取阅读奖励接口
     * @param habitId  id
     * @param listener HabitBonusListener
     */
    public static void obtainBonus(final int habitId, final HabitBonusListener listener) {
        new HttpRequest<ObtainBonusEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("habit_id", habitId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(ObtainBonusEntity t) {
                if (listener != null) {
                    // Success passes getData() through unchanged; failure passes null.
                    listener.onResult(t.getData());
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        }.start(HabitService.class, "obtainBonus");
    }

    /**
     * 获取最终奖励接口
     * @param habitId  id
     * @param listener HabitBonusListener
     */
    public static void obtainSuccessBonus(final int habitId, final HabitBonusListener listener) {
        // Same body and callbacks as obtainBonus, but against the obtainSuccessBonus service
        // method.
        new HttpRequest<ObtainBonusEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("habit_id", habitId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(ObtainBonusEntity t) {
                if (listener != null) {
                    listener.onResult(t.getData());
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        }.start(HabitService.class, "obtainSuccessBonus");
    }

    //////////////////////////////////////////////////////////////
    // 网络请求监听
    //////////////////////////////////////////////////////////////

    public interface HabitDetailListener {
        /**
         * null means the detail request failed.
         */
        void onResult(HabitDetailEntity habitDetailEntity);
    }

    public interface HabitSignInListener {
        /**
         * true only when the joinMatch request reached onSuccess.
         */
        void onResult(boolean isSuccess);
    }

    public interface HabitOrgListener {
        /**
         * Receives the parameter value, or an empty string on failure.
         */
        void onResult(String id);
    }

    public interface HabitBonusListener {
        /**
         * Shared by obtainBonus and obtainSuccessBonus; null means the request failed.
         */
        void onResult(List<BonusInfo> bonusInfos);
    }

}
