/*
 * Lets the user finish or share a subscription setup for one lingke, identified by the int passed
 * to start. start launches the screen for a result and puts lingkeId in the intent. initView reads
 * it back, so lingkeId is 0 until then, or when the extra is missing. The finish button returns
 * result code 48 and closes the screen. The share button asks the server for a share template tied
 * to the lingke, saves the returned template id in UserPrefer, and hands the template fields to a
 * WeChat share task.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;

import java.util.HashMap;
import java.util.Map;

public class WechatSubscriptionSetActivity extends BaseActivity
{
    /**
     * Request code passed to startActivityForResult, so the caller receives this screen's result
     * under 32.
     */
    public static final int WECHAT_SUBSCRIPT_CODE = 32;
    private int lingkeId;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra key must match the one start writes; a missing extra yields 0, which is then
        // sent as bindId.
        lingkeId = getIntent().getIntExtra("lingkeId",0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wechat_subscription_set;
    }

    public static void start(Activity activity,int lingkeId){
        Intent intent = new Intent(activity,WechatSubscriptionSetActivity.class);
        intent.putExtra("lingkeId",lingkeId);
        activity.startActivityForResult(intent,WECHAT_SUBSCRIPT_CODE);
    }
    @OnClick(R.id.wechat_subscription_finish)
    void finishSetting(){
        // The caller receives result code 48, not RESULT_OK.
        setResult(48);
        finish();
    }
    @OnClick(R.id.wechat_subscription_share)
    void wechatShare(){
        authorize();
    }
    private void authorize(){
        new HttpRequest<ShareTemplateEntity>(){

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The request carries the share type at index 18 of AppConst.shareType and fixed
                // bindScope and bindType strings, with bindId set to the current lingkeId.
                map.put("type", AppConst.shareType[18]);
                map.put("bindScope","2000");
                map.put("bindId",lingkeId);
                map.put("bindType","1000");
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                super.onSuccess(entity);
                ShareTemplateEntity.DataBean data = entity.getData();
                // The template id is stored as a string before sharing starts, so it is already
                // saved when the share task runs.
                UserPrefer.setShareId(String.valueOf(data.getId()));
                // Arguments go in this order: url, the string "0", picture, title, content; the
                // task reads them by position.
                new ShareDialog.WxShareTask().execute(data.getUrl(),String.valueOf(0),data.getPicture(),data.getTitle(),data.getContent());
            }
        }.start(HomeService.class,"queryShareTemplate");
    }
}
