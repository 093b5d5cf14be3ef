package com.fensazo.mobile.view.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.ActivityCollector;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.view.login.invite.InviteHelper;
import com.fensazo.mobile.view.login.thirdlogin.QQPlatform;
import com.fensazo.mobile.view.login.thirdlogin.WXPlatform;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面
 * 手机号 + 密码登录，可前往注册、找回密码，或使用微信、QQ 登录
 */

public class SignInActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;  // 手机号
    @BindView(R.id.et_pwd)
    EditText et_pwd;    // 密码

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Joins the sign-in group with the other login screens, so a successful login (here, in SignUp,
        // ForgetPwd or through WeChat/QQ) closes this screen too.
        ActivityCollector.addActivity(this, getClass(), ActivityCollector.FLAG_SIGNIN_ACTIVITY);
        tv_title.setText("登录");
    }

    @Override
    protected void initData() {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass any context, including the Application (CodeFilter).
     * FLAG_ACTIVITY_SINGLE_TOP keeps a second sign-in screen off the top of this one, e.g. when a
     * wrong password (-1008) makes CodeFilter open sign-in again.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_back, R.id.tv_login, R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_wx_login, R.id.tv_qq_login})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_register:
                SignUpActivity.start(this, SignUpActivity.class);
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdActivity.start(this, ForgetPwdActivity.class);
                break;
            case R.id.tv_wx_login:
                // The code comes back in wxapi.WXEntryActivity, which logs in with it.
                WXPlatform.login();
                break;
            case R.id.tv_qq_login:
                // The result comes back through BaseActivity.onActivityResult to QQPlatform's listener.
                QQPlatform.login(this);
                break;
        }
    }

    /**
     * Leaving without signing in goes on as a guest. Opened from the splash or guide no home
     * screen exists yet, so one is started.
     */
    @Override
    public void onBackPressed() {
        if (!ActivityCollector.isActivityExist(HomeActivity.class, ActivityCollector.FLAG_BASE_ACTIVITY)) {
            HomeActivity.start(this, HomeActivity.class);
        }
        super.onBackPressed();
    }

    //将手机号和密码生成json，发送至后台登录
    public void login() {
        new HttpRequest<LoginEntity>() {
            @Override
            public String createJson() {
                String phone = et_phone_num.getText().toString();
                String password = et_pwd.getText().toString();
                // Only the first empty field is reported, and then nothing is sent.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showSingleToast("请输入手机号");
                    return null;
                }
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showSingleToast("请输入密码");
                    return null;
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("password", password);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(LoginEntity loginEntity) {
                super.onSuccess(loginEntity);
                MobclickAgent.onProfileSignIn(loginEntity.getData().getId());
                // Stored before the inviter request, which updates the cached user on success.
                AppCache.setUserEntity(loginEntity);
                InviteHelper.autoReqInviter(loginEntity);
                ToastUtils.showSingleToast("登录成功");
                // HomeActivity is started only when none is open, and before the sign-in group screens
                // (this one included) are closed.
                if (!ActivityCollector.isActivityExist(HomeActivity.class, ActivityCollector.FLAG_BASE_ACTIVITY)) {
                    HomeActivity.start(mContext, HomeActivity.class);
                }
                ActivityCollector.removeAllActivity(ActivityCollector.FLAG_SIGNIN_ACTIVITY);
            }
        }.start(UserService.class, "login");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this, ActivityCollector.FLAG_SIGNIN_ACTIVITY);
    }
}
