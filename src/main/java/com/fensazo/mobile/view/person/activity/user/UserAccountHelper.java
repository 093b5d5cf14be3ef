/*
 * Offers two static requests about the current user: the available balance of account type 0 from
 * UserService, and a brief read-time summary from HomeService. Each builds a Gson map in
 * createJson and forwards one number to an optional listener on success. Each reports 0 on
 * failure, so a caller cannot tell a failed request from a real zero.
 */
package com.fensazo.mobile.view.person.activity.user;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.UserReadInfoEntity;
import com.fensazo.mobile.http.entity.user.UserSimpleAccountEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 用户账户帮助类
 */
public final class UserAccountHelper {

    /**
     * 获取产品币余额
     *
     * @param userAccountListener 回调
     */
    public static void getBalance(@Nullable final UserAccountListener userAccountListener) {
        new HttpRequest<UserSimpleAccountEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> param = new HashMap<>();
                // The account type goes out as the string "0", not the number 0.
                param.put("account_type", String.valueOf(0));
                return new Gson().toJson(param);
            }

            @Override
            protected void onSuccess(UserSimpleAccountEntity userSimpleAccountEntity) {
                if (userAccountListener != null) {
                    // The balance is narrowed to int by the cast before it reaches the listener.
                    userAccountListener.accountCallback((int) userSimpleAccountEntity.getData().getAvailableBalance());
                }
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                if (userAccountListener != null) {
                    userAccountListener.accountCallback(0);
                }
            }
        }.start(UserService.class, "getUseAccount");
    }

    /**
     * 获取用户阅读信息（阅读时间）
     *
     * @param currentTime  控制字段
     * @param readInfoListener 返回结果接口
     */
    public static void getUserReadInfo(final long currentTime, @Nullable final ReadInfoListener readInfoListener) {
        new HttpRequest<UserReadInfoEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> param = new HashMap<>();
                // A zero time leaves date_time out, so the body is the empty object {}. A time of
                // 5000 gives {"date_time":5000}.
                if (currentTime != 0) {
                    param.put("date_time", currentTime);
                }
                return new Gson().toJson(param);
            }

            @Override
            protected void onSuccess(UserReadInfoEntity userReadInfoEntity) {
                if (readInfoListener != null) {
                    // The listener receives the data's day value as the read time.
                    readInfoListener.onReadTime(userReadInfoEntity.getData().getDay());
                }
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                if (readInfoListener != null) {
                    readInfoListener.onReadTime(0);
                }
            }
        }.start(HomeService.class, "queryUserReadInfoBrielf");
    }
}
