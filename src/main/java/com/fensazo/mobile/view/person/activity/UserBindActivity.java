/*
 * Shows whether the cached user has a phone number, WeChat or QQ account bound, and starts the
 * matching flow when an unbound row is tapped. The status texts are refreshed from AppCache 800 ms
 * after each resume. onActivityResult writes a changed phone number back into the cache and passes
 * every result to the Tencent SDK so the QQ login listener receives it.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.view.login.activity.PhoneChangeActivity;
import com.fensazo.mobile.view.login.activity.PhoneChangeVarifiyActivity;
import com.fensazo.mobile.view.login.thirdlogin.QQPlatform;
import com.fensazo.mobile.view.login.thirdlogin.WXPlatform;
import com.tencent.tauth.Tencent;

public class UserBindActivity extends BaseActivity {

    @BindColor(R.color.txt_deep)
    int txt_deep;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_qq)
    TextView tv_qq;

    /**
     * Created on the thread that builds the activity, so initText runs on that same thread.
     */
    private Handler handler = new Handler();

    /**
     * Checked in onActivityResult together with result code 1 before the returned phone number is
     * cached.
     */
    public static final int REQ_CHANGE_PHONE = 0x01;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_bind;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("账号绑定");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume schedules one refresh, so the statuses update after returning from a binding
        // screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initText();
            }
        }, 800);
    }

    /**
     * Only switches a row to the bound text and deep colour; rows whose value is empty keep
     * whatever text the layout gives them.
     */
    private void initText() {
        if (null == AppCache.getUserEntity()) {
            ToastUtils.showSingleToast("用户未登录");
            return;
        }

        LoginEntity.DataBean dataBean = AppCache.getUserEntity().getData();

        if (!StringUtils.isEmpty(dataBean.getMobile())) {
            tv_phone.setText("已绑定");
            tv_phone.setTextColor(txt_deep);
        }

        if (!StringUtils.isEmpty(dataBean.getWxUnionid())) {
            tv_wx.setText("已绑定");
            tv_wx.setTextColor(txt_deep);
        }

        if (!StringUtils.isEmpty(dataBean.getQqUnionid())) {
            tv_qq.setText("已绑定");
            tv_qq.setTextColor(txt_deep);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_phone, R.id.rl_wx, R.id.rl_qq})
    protected void Onclick(View view) {
        // The back button is exempt so a logged-out user can still leave; every other branch below
        // reads the cached user entity.
        if (view.getId() != R.id.rl_back && null == AppCache.getUserEntity()) {
            ToastUtils.showSingleToast("用户未登录");
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_phone:
                // With no mobile on record the bind-phone screen opens; otherwise a verification
                // screen opens first, before any change.
                if (StringUtils.isEmpty(AppCache.getUserEntity().getData().getMobile())){
                    PhoneChangeActivity.start(mContext, "绑定手机号");
                } else {
                    PhoneChangeVarifiyActivity.start(mContext, PhoneChangeVarifiyActivity.class);
                }
                break;
            case R.id.rl_wx:
                // The WeChat and QQ rows start a login only when that account is unbound; tapping
                // a bound row does nothing.
                if (StringUtils.isEmpty(AppCache.getUserEntity().getData().getWxUnionid())){
                    WXPlatform.login();
                }
                break;
            case R.id.rl_qq:
                if (StringUtils.isEmpty(AppCache.getUserEntity().getData().getQqUnionid())){
                    QQPlatform.login(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Copies the returned phone extra into the cached login data and stores it back, so the
        // next initText shows the phone as bound.
        if (requestCode == REQ_CHANGE_PHONE && resultCode == 1){
            String phone = data.getStringExtra("phone");

            LoginEntity loginEntity = AppCache.getUserEntity();
            loginEntity.getData().setMobile(phone);
            AppCache.setUserEntity(loginEntity);
        }

        // Runs for every result, including the phone one, letting the SDK deliver QQ login results
        // to the shared listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, QQPlatform.getLoginlistener());

        // QQ SDK request and result codes
        if (requestCode == 10100) {
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, QQPlatform.getLoginlistener());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
