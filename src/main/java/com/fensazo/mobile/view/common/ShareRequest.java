/*
 * Fetches a share template from the server and opens a share dialog with it. shareRequest builds a
 * request whose JSON body holds the share type plus any extra keys, and starts it against the
 * queryShareTemplate endpoint. On success it saves the template id to user preferences, then shows
 * ShareDialog on the given activity.
 */
package com.fensazo.mobile.view.common;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;

import java.util.HashMap;
import java.util.Map;

public class ShareRequest {

    /**
     * keyValue may be null; activity is kept by the callback and used when the response arrives.
     */
    public static void shareRequest(int shareType, Map<String, Object> keyValue, Activity activity) {
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> param = new HashMap<>();
                param.put("type", shareType);
                if (keyValue != null){
                    // Added after type, so a "type" key in keyValue replaces shareType; e.g.
                    // shareType 3 with {type: 5} sends type 5.
                    param.putAll(keyValue);
                }
                return JSON.toJSONString(param);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                // The share id is saved before the dialog opens.
                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));
                ShareTemplateEntity.DataBean shareInfo = entity.getData();
                new ShareDialog(activity,
                        shareInfo.getTitle(),
                        shareInfo.getContent(),
                        shareInfo.getUrl(),
                        shareInfo.getPicture()).show();
            }

            @Override
            protected void onFail(int reqCode, String reqMsg, BaseEntity entity) {
                super.onFail(reqCode, reqMsg, entity);
            }
        }.start(HomeService.class, "queryShareTemplate");
    }
}
