/*
 * Screen for changing the signed-in user's password with an SMS code. The phone field is prefilled
 * from the cached user. The send-code button posts the phone to sendSsm and, on success, disables
 * itself and starts a 90-second countdown that re-enables it. The submit button validates the
 * three fields, posts the code and new password to changePwd and closes the screen on success. The
 * shared timer field ties the send request, the countdown label and onDestroy together.
 */
package com.fensazo.mobile.view.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;      //标题文本
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;   //输入手机号
    @BindView(R.id.et_verify)
    EditText et_verify;     //验证码
    @BindView(R.id.et_pwd)
    EditText et_pwd;        //新密码
    @BindView(R.id.tv_get_verify)
    TextView tv_get_verify; //获取验证码

    @Override
    protected int getLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("修改密码");
        // Precondition: a user must be cached, since getUserEntity().getData() is dereferenced
        // without a null check.
        et_phone_num.setText(AppCache.getUserEntity().getData().getMobile());
    }

    @OnClick({R.id.rl_back,R.id.tv_register,R.id.tv_get_verify})//返回  注册  获取验证码
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_register:
                retrieve();
                break;
            case R.id.tv_get_verify:
            sendMsm();
            break;
        }
    }

//发送验证码
    public void sendMsm(){

        new HttpRequest<BaseEntity>(){

            @Override
            public String createJson() {
                String phone = et_phone_num.getText().toString();

                // An empty phone stops here with a toast and a null body instead of JSON.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showSingleToast("请输入手机号");
                    return null;
                } else {
                    Map map = new HashMap<String,String>();
                    map.put("mobile",phone);
                    map.put("type",String.valueOf(2));
                    return new Gson().toJson(map);
                }
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                super.onSuccess(baseEntity);
                // The button is made unclickable only after the server accepts the request, so a
                // failed send leaves it usable for a retry.
                tv_get_verify.setClickable(false);
                timer.start();
            }
        }.start(UserService.class,"sendSsm");
    }

    //判断信息合法，再修改密码
    public void retrieve(){
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                String phone = et_phone_num.getText().toString();
                String verifyCode = et_verify.getText().toString();
                String password = et_pwd.getText().toString();
                // Fields are checked in the order phone, code, password, and only the first empty
                // one is reported.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showSingleToast("请输入手机号");
                    return null;
                }
                if (StringUtils.isEmpty(verifyCode)) {
                    ToastUtils.showSingleToast("请输入验证码");
                    return null;
                }
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showSingleToast("请输入密码");
                    return null;
                }
                Map map = new HashMap<String,String>();
                map.put("validCode",verifyCode);
                    map.put("password",password);

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                super.onSuccess(baseEntity);
                ToastUtils.showSingleToast("密码修改成功");
                finish();
            }
        }.start(UserService.class,"changePwd");
    }
//设置计时器，间隔一定时间才能获取验证码
    CountDownTimer timer = new CountDownTimer(90050, 1000) {// 定义全局CountDownTimer 90秒
        public void onTick(long millisUntilFinished) {
            tv_get_verify.setText(millisUntilFinished / 1000 + "秒");
        }

        // Restores the label and the clickability that sendMsm's success handler took away.
        public void onFinish() {
            tv_get_verify.setText("重新获取");
            tv_get_verify.setClickable(true);
        }
    };
    //Activity销毁时取消定时器
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the label after the screen is gone.
        timer.cancel();
    }
    @Override
    protected void initData() {
    }
}
