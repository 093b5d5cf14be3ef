/*
 * Claims a reward by posting the receiver details to one of two service methods, chosen by a type
 * code. The constructor fills the parameter map that each request serialises to JSON. sendMsg
 * starts the request, and only a success response reaches the callback. For that reason
 * setRewardCallback must be called before the response arrives. Only the most recently started
 * request is kept, so that cancel can stop it.
 */
package com.fensazo.mobile.view.person.activity.reward;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.person.activity.UserAddrActivity;

import java.util.HashMap;
import java.util.Map;

public class GetReward {

    /**
     * Request body built once in the constructor and serialised by createJson.
     */
    private Map<String, Object> map;
    private GetRewardCallback getRewardCallback;
    private HttpRequest httpRequest;

    /**
     * def is sent under the key "default", and id under "id".
     */
    public GetReward(int id, String mReceiverName, String mReceiverMobile, String mAddress, int def) {
        map = new HashMap<>();
        map.put("id", id);
        map.put("receiver_name", mReceiverName);
        map.put("receiver_mobile", mReceiverMobile);
        map.put("receiver_address", mAddress);
        map.put("default", def);
    }

    /**
     * 按类型领取奖励
     * @param type TYPE_DRAW_PRESENT 走 drawReward，TYPE_EVENT_PRESENT 走 eventReward，其他不处理
     */
    public void sendMsg(int type) {
        // Types other than the two listed start no request, so the callback never fires.
        if (type == UserAddrActivity.TYPE_DRAW_PRESENT) {
            getDrawReward();
        } else if (type == UserAddrActivity.TYPE_EVENT_PRESENT) {
            getEventReward();
        }
    }

    public void setRewardCallback(GetRewardCallback getRewardCallback) {
        this.getRewardCallback = getRewardCallback;
    }

    /**
     * Does nothing if no request was started. It stops only the latest request.
     */
    public void cancel(){
        if(httpRequest != null){
            httpRequest.cancel();
        }
    }

    private void getDrawReward() {
        httpRequest = new HttpRequest() {

            @Override
            public String createJson() {
                // Serialises the whole map with fastjson as the request body.
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity response) {
                setCallback();

            }

            @Override
            protected void onFail(int code, String message, BaseEntity response) {
                // Failures go to the base class handling only; the callback is not told.
                super.onFail(code, message, response);

            }
        };
        // Passes the service interface and the method name "drawReward" to start.
        httpRequest.start(UserService.class, "drawReward");
    }

    private void getEventReward() {
        httpRequest = new HttpRequest() {

            @Override
            public String createJson() {
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity response) {
                setCallback();

            }

            @Override
            protected void onFail(int code, String message, BaseEntity response) {
                super.onFail(code, message, response);

            }
        };
        // Same request as getDrawReward, sent to the method "eventReward".
        httpRequest.start(UserService.class, "eventReward");
    }

    /**
     * 领取奖励回调
     */
    private void setCallback() {
        // Without a callback, a success is silently dropped.
        if (getRewardCallback != null) {
            getRewardCallback.success();
        }
    }

    /**
     * Callback that is only invoked when the claim succeeds.
     */
    public interface GetRewardCallback {
        void success();
    }

}
