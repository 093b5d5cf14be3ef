/*
 * Sends a paged search for dating venues by name and reports the outcome through one callback.
 * search builds the body from page_no, page_size and name, then starts it against the searchBattle
 * call of DatingService. On success the listener gets the parsed DatingSearchEntity, and on
 * failure it gets null, so callers tell the two apart by checking for null.
 */
package com.fensazo.mobile.view.event.dating.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.DatingSearchEntity;

import java.util.HashMap;
import java.util.Map;

public class DatingReq {

    /**
     * 查询约会馆
     */

    public static void search(int pageNo, int pageSize, String name, SearchListener listener) {
        new HttpRequest<DatingSearchEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                map.put("name", name);

                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(DatingSearchEntity searchEntity) {
                if (listener != null) listener.result(searchEntity);
            }

            @Override
            protected void onFail(int code, String message, BaseEntity returnData) {
                super.onFail(code, message, returnData);
                // Base failure handling runs first; the listener then gets null, and a null
                // listener is skipped.
                if (listener != null) listener.result(null);
            }
        }.start(DatingService.class, "searchBattle");

    }

    public interface SearchListener {
        void result(DatingSearchEntity searchEntity);
    }
}
