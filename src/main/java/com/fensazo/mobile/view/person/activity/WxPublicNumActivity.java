/*
 * Shows a screen titled for following a public account, with a back button and a share button.
 * Back closes the screen. Share asks the server for a share template; when it arrives, the code
 * records the template's id and opens a ShareDialog filled from it. Both taps reach Onclick
 * through the binding.
 */
package com.fensazo.mobile.view.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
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

public class WxPublicNumActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int getLayout() {
        return R.layout.activity_wx_public_num;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("关注公众号");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rl_back, R.id.tv_share})
    protected void Onclick(View view) {
        // One handler serves both ids, so a new clickable id needs an entry in the @OnClick list
        // and a case here.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_share:
                new HttpRequest<ShareTemplateEntity>() {

                    @Override
                    public String createJson() {
                        Map<String, Object> params = new HashMap<>();
                        // The request body is a JSON object with a single "type" key, taken from
                        // entry 11 of AppConst.shareType.
                        params.put("type", AppConst.shareType[11]);
                        return new Gson().toJson(params);
                    }

                    @Override
                    protected void onSuccess(ShareTemplateEntity entity) {
                        super.onSuccess(entity);
                        // The template id is saved before the dialog opens, so UserPrefer holds
                        // the id of the template last shown.
                        UserPrefer.setShareId(String.valueOf(entity.getData().getId()));
                        ShareTemplateEntity.DataBean bean = entity.getData();
                        ShareDialog dialog = new ShareDialog(WxPublicNumActivity.this, bean.getTitle(), bean.getContent(), bean.getUrl(), bean.getPicture());
                        dialog.show();
                    }

                }.start(HomeService.class, "queryShareTemplate");
                break;
        }
    }
}
