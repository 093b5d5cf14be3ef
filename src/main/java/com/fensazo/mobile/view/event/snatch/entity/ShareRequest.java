/*
 * Fetches a share template from HomeService using a caller-built body, keeps a loading dialog up
 * while the request runs, then stores the returned id and opens a share dialog with the template's
 * title, content, link and picture.
 */
package com.fensazo.mobile.view.event.snatch.entity;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;

import java.util.Map;

public class ShareRequest {

    /**
     * The map is serialized exactly as given inside createJson, so the caller decides every field
     * of the request.
     */
    public static void share(Map<String, Object> map, Activity activity) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        HttpRequest<ShareTemplateEntity> request = new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity object) {
                // The loading dialog is dismissed on both the success and the failure path, so a
                // failed request does not leave it on screen.
                loadingDialog.dismiss();
                //储存分享id
                UserPrefer.setShareId(String.valueOf(object.getData().getId()));

                ShareTemplateEntity.DataBean data = object.getData();
                ShareDialog shareDialog = new ShareDialog(activity, data.getTitle(), data.getContent(), data.getUrl(), data.getPicture());
                shareDialog.show();
            }

            @Override
            protected void onFail(int state, String msg, BaseEntity entity) {
                super.onFail(state, msg, entity);
                loadingDialog.dismiss();
            }
        };
        // show() comes before start(), so the dialog is already up before any callback can dismiss
        // it.
        loadingDialog.show();
        request.start(HomeService.class, "queryShareTemplate");
    }

}
