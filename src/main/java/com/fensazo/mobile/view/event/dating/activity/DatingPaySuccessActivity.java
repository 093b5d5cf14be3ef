/*
 * Deprecated success screen that shows a reading plan built from the minutes and days in the
 * intent extras. Its home button goes back to DatingCreateActivity. Its invite button fetches a
 * share template, stores the template id in UserPrefer and opens a ShareDialog with the template's
 * title, content, url and picture.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * 约读成功
 */
@Deprecated
public class DatingPaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_success_tips)
    TextView tips;

    /**
     * Both extras are read with a default of 0.
     */
    private static final String EXTRA_DAYS = "days";
    private static final String EXTRA_MINUTE = "minute";

    private int days;
    private int minute;

    @Override
    protected int getLayout() {
        return R.layout.activity_dating_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        days = getIntent().getIntExtra(EXTRA_DAYS, 0);
        minute = getIntent().getIntExtra(EXTRA_MINUTE, 0);
        // Both values must be nonzero to be shown; for example, days 21 and minute 15 render
        // "读书计划：15分钟 X 21 天". A missing or zero value falls back to the fixed 30-minute, 7-day
        // text.
        if (days != 0 && minute != 0) {
            tips.setText("读书计划：" + minute + "分钟 X " + days + " 天");
        } else {
            tips.setText("读书计划：30分钟 X 7 天");
        }
    }

    public static void start(Context context, int days, int minute) {
        Intent intent = new Intent(context, DatingPaySuccessActivity.class);
        intent.putExtra(EXTRA_DAYS, days);
        intent.putExtra(EXTRA_MINUTE, minute);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.home_dating)
    public void toDatingHome() {
        DatingCreateActivity.clearTop(this);
    }

    @OnClick(R.id.invite_reward)
    public void invite() {
        // 创建约读成功 用户分享功能
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                // The share type is the fifth entry of AppConst.shareType, sent as a string.
                map.put("type", String.valueOf(AppConst.shareType[4]));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity serverData) {
                super.onSuccess(serverData);
                // The template id is saved before the dialog opens, so it is already stored when
                // sharing starts.
                UserPrefer.setShareId(String.valueOf(serverData.getData().getId()));
                ShareTemplateEntity.DataBean data = serverData.getData();
                ShareDialog dialog = new ShareDialog(DatingPaySuccessActivity.this, data.getTitle(), data.getContent(), data.getUrl(), data.getPicture());
                dialog.show();
            }
        }.start(HomeService.class, "queryShareTemplate");
    }
}
