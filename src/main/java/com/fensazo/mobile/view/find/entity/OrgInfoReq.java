/*
 * Fetches one organization's details by id and passes the result to a DetailListener: the parsed
 * entity on success, or null on failure. A null result is the only failure signal the listener
 * gets.
 */
package com.fensazo.mobile.view.find.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.OrganizationEntity;

import java.util.HashMap;
import java.util.Map;

public class OrgInfoReq {
    public static void getOrgDetail(int orgId, DetailListener listener) {
        new HttpRequest<OrganizationEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", orgId);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(OrganizationEntity entity) {
                // The listener may be null; the request still runs and its result is dropped.
                if (listener != null) {
                    listener.result(entity);
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity result) {
                // super.onFail runs first, so the base request class's own failure handling
                // happens before the listener sees null.
                super.onFail(code, message, result);
                if (listener != null) {
                    listener.result(null);
                }
            }
        }.start(OrganizeService.class, "orgDetail");
    }

    public interface DetailListener {
        void result(OrganizationEntity entity);
    }
}
