/*
 * Sends a paged challenge search by keyword and hands the parsed list back through a callback. The
 * request body is a JSON map of page number, page size and name. On success the entity goes to the
 * listener; on failure the base failure handling runs first and the listener then gets null, so
 * callers must treat null as a failed search.
 */
package com.fensazo.mobile.view.event.challenge.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeListAsSpeEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 摘要: 挑战Api
 */

public class ChallengeReq {

    /**
     * Receives the search result, or null when the request failed.
     */
    public interface SearchListener {
        void result(ChallengeListAsSpeEntity entity);
    }

    /**
     * 搜索挑战
     * @param name 关键词
     */
    public static void search(final int pageNo, final int pageSize, final String name, SearchListener listener){
        // The anonymous request builds its body in createJson and is dispatched to the
        // searchChallenge endpoint of ChallengeService.
        new HttpRequest<ChallengeListAsSpeEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> params = new HashMap<>();
                params.put("page_no",pageNo);
                params.put("page_size",pageSize);
                params.put("name",name);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(ChallengeListAsSpeEntity challengeListAsSpeEntity) {
                if(listener!=null){
                    listener.result(challengeListAsSpeEntity);
                }
            }

            @Override
            protected void onFail(int errNo, String errMsg, BaseEntity errBody) {
                super.onFail(errNo, errMsg, errBody);
                if(listener!=null){
                    listener.result(null);
                }
            }
        }.start(ChallengeService.class, "searchChallenge");

    }

}
