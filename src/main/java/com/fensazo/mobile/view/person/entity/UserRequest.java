/*
 * Two income queries against HomeService, each started through an anonymous HttpRequest.
 * queryIncome pages through records from "rentIncome" and hands the inner data list to a
 * UserReqListener. queryIncomeTotal calls "rentIncomeFent" with the default request body and hands
 * a ChapterRentProfit to a UserIncomeListener. In both, a failure delivers null after the base
 * onFail, so listeners must treat null as "no data". A null listener is skipped.
 */
package com.fensazo.mobile.view.person.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.UserAccountRecEntity;
import com.fensazo.mobile.http.entity.user.UserIncomeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRequest {
    public static void queryIncome(final int pageNo, final int pageSize, final UserReqListener l){
        new HttpRequest<UserAccountRecEntity>(){
            @Override
            public String createJson() {
                // The page numbers are serialized as JSON numbers by fastjson, e.g.
                // {"page_no":2,"page_size":10}.
                Map param = new HashMap();
                param.put("page_no", pageNo);
                param.put("page_size", pageSize);
                return JSON.toJSONString(param);
            }

            @Override
            protected void onSuccess(UserAccountRecEntity data) {
                if (null != l){
                    // Only the inner list is forwarded. If the server omits it, the listener
                    // receives null just as on failure.
                    l.onResult(data.getData());
                }
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity data) {
                super.onFail(errorCode, message, data);
                if (null != l){
                    l.onResult(null);
                }
            }
        }.start(HomeService.class, "rentIncome");
    }

    public static void queryIncomeTotal(final UserIncomeListener l){
        new HttpRequest<UserIncomeEntity>(){
            @Override
            public String createJson() {
                // No parameters are added; the body is whatever HttpRequest produces by default.
                return super.createJson();
            }

            @Override
            protected void onSuccess(UserIncomeEntity data) {
                if (null != l){
                    // Both branches pass data.getData(). A missing total and a failed request
                    // therefore reach the listener identically, as null.
                    if(data.getData() == null){
                        l.onResult(null);
                    }else{
                        l.onResult(data.getData());
                    }
                }
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity data) {
                super.onFail(errorCode, message, data);
                if (null != l){
                    l.onResult(null);
                }
            }
        }.start(HomeService.class, "rentIncomeFent");
    }

    /**
     * onResult gets the record list on success, or null on failure or when the list is missing.
     */
    public interface UserReqListener{
        void onResult(List<UserAccountRecEntity.DataBean> data);
    }

    /**
     * onResult gets the profit summary, or null when it is absent or the request failed.
     */
    public interface UserIncomeListener{
        void onResult(UserIncomeEntity.ChapterRentProfit data);
    }
}
