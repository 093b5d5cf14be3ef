/*
 * Fetches pages of organizations through two queries: a recommended list that takes a page number
 * and size, and a "mine" list that takes only a page number. Each method builds its JSON body from
 * the captured arguments, starts the request on a named OrganizeService method, and passes the
 * result to one OrgFindListener. Success passes the entity's data, which may itself be null, while
 * a null entity or any failure passes null, so a listener cannot tell an empty reply from an
 * error.
 */
package com.fensazo.mobile.view.main.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.OrganizationListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgRequest {

    /**
     * pageNo and pageSize are sent unchanged as page_no and page_size, with no range check here;
     * for example 1 and 20 give {"page_no":1,"page_size":20}.
     */
    public static void recOrgFind(int pageNo, int pageSize, @NonNull OrgFindListener listener) {

        HttpRequest<OrganizationListEntity> httpRequest = new HttpRequest<OrganizationListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("page_no", pageNo);
                params.put("page_size",pageSize);

                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(OrganizationListEntity entity) {
                if (entity == null) {
                    listener.orgList(null);
                } else {
                    listener.orgList(entity.getData());
                }
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity baseEntity) {
                // The base error handling runs before the listener is told, so whatever it does
                // with the error happens first.
                super.onFail(errorCode, msg, baseEntity);
                listener.orgList(null);
            }
        };
        httpRequest.start(OrganizeService.class, "orgRecommendList");
    }

    /**
     * Unlike recOrgFind, no page_size key is sent; only page_no goes into the body.
     */
    public static void mineOrgFind(int pageNo,  @NonNull OrgFindListener listener) {

        HttpRequest<OrganizationListEntity> httpRequest = new HttpRequest<OrganizationListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("page_no", pageNo);

                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(OrganizationListEntity entity) {
                if (entity == null) {
                    listener.orgList(null);
                } else {
                    listener.orgList(entity.getData());
                }
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity baseEntity) {
                super.onFail(errorCode, msg, baseEntity);
                listener.orgList(null);
            }
        };
        httpRequest.start(OrganizeService.class, "orgMineList");
    }

    public interface OrgFindListener {
        void orgList(@Nullable List<Organization> orgs);
    }
}
