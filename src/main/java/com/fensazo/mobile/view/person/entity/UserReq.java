/*
 * Sends a paged user search by name to the HomeService "searchUser" endpoint through HttpRequest
 * and reports the outcome to a UserSearchListener. createJson serializes page_no, page_size and
 * name with fastjson. On success the parsed entity is passed on. On failure, null is passed after
 * the base failure handling has run. A null listener is allowed; the request is still sent.
 */
package com.fensazo.mobile.view.person.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.UserSearchEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户接口请求
 */
public class UserReq {
    public static void search(int pageNo, int pageSize, String name, final UserSearchListener listener){
        new HttpRequest<UserSearchEntity>(){
            @Override
            public String createJson() {
                // fastjson writes the page values as JSON numbers, e.g.
                // {"page_no":1,"page_size":20,"name":"x"}, with key order following the HashMap.
                Map map = new HashMap();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                map.put("name", name);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(UserSearchEntity data) {
                if (null != listener){
                    listener.result(data);
                }
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity data) {
                // The base handling runs first. Callers then receive null, so null is the
                // listener's only sign of failure.
                super.onFail(errorCode, message, data);
                if (null != listener){
                    listener.result(null);
                }
            }
        }.start(HomeService.class, "searchUser");
    }

    /**
     * result receives the whole entity on success and null on failure.
     */
    public interface UserSearchListener{
        void result(UserSearchEntity data);
    }
}
