/*
 * Fetches the unlock rule for an id through HomeService's getLockRult method and hands it to an
 * InviteListener. Unlike the Gson-based helpers, the id map is serialized with fastjson. A missing
 * data object and a failed request both reach the listener as null.
 */
package com.fensazo.mobile.view.person.activity.user;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.LockRule;
import com.fensazo.mobile.http.entity.home.LockRuleEntity;

import java.util.HashMap;
import java.util.Map;

public class InviteReq {

    //获取解锁规则
    public static void getUnlockRule(int id , InviteListener inviteListener) {
        new HttpRequest<LockRuleEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> map=new HashMap<>();
                map.put("id",id);
                return JSON.toJSONString(map);
            }
            @Override
            protected void onSuccess(LockRuleEntity lockRuleEntity) {
                if (inviteListener!=null) {
                    LockRule lockRule =null;
                    // Both branches pass on the data value, so the listener gets the rule when it
                    // is present and null otherwise.
                    if (lockRuleEntity.getData()!=null) {
                        lockRule =lockRuleEntity.getData();
                        inviteListener.rule(lockRule);
                    } else {
                        inviteListener.rule(null);
                    }
                }
            }
            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                if (inviteListener!= null) {
                    inviteListener.rule(null);
                }
            }
        }.start(HomeService.class, "getLockRult");
    }
}
