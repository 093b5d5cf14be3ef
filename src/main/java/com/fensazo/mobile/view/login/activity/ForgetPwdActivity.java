/*
 * Screen for resetting a forgotten password with an SMS code, after which the user ends up signed
 * in on the home screen. It registers itself in the sign-in activity group. The send-code button
 * posts the phone to sendSsm and starts a countdown that blocks repeat sends. The submit button
 * validates the fields and posts phone, code and new password to retrieve. A successful reset
 * stores the returned login as the cached user, starts HomeActivity if needed and closes the
 * sign-in group, and onDestroy releases both the timer and the group membership.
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
import com.fensazo.mobile.cache.ActivityCollector;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.view.main.activity.HomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;//标题文本
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;  //电话输入框
    @BindView(R.id.et_verify)
    EditText et_verify; //验证码
    @BindView(R.id.et_pwd)
    EditText et_pwd;    //密码
    @BindView(R.id.tv_get_verify)
    TextView tv_get_verify; //获取验证码,点击可发送
    @Override
    protected int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers under the sign-in group. onDestroy removes it with the same group, and a successful
        // reset closes the whole group.
        ActivityCollector.addActivity(this, getClass(), ActivityCollector.FLAG_SIGNIN_ACTIVITY);
        tv_title.setText("忘记密码");

    }

    /**
     * Back closes the screen, tv_register submits the reset and tv_get_verify requests a code.
     */
    @OnClick({R.id.rl_back,R.id.tv_register,R.id.tv_get_verify})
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
    //发送信息至用户
    public void sendMsm(){
        new HttpRequest<BaseEntity>(){

            @Override
            public String createJson() {
                //获取电话输入框文本
                String phone = et_phone_num.getText().toString();

                // An empty phone only shows a toast and yields a null body rather than JSON.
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
                tv_get_verify.setClickable(false);//失效点击
                // The countdown starts only on success, so a failed send leaves the button usable.
                timer.start();
            }
        }.start(UserService.class,"sendSsm");
    }

    //将手机号，验证码，新密码生成json,发送至后台
    public void retrieve(){
        new HttpRequest<LoginEntity>() {
                    @Override
                    public String createJson() {
                        //获取电话，验证码和密码在输入框中的值
                        String phone = et_phone_num.getText().toString();
                        String verifyCode = et_verify.getText().toString();
                        String password = et_pwd.getText().toString();
                        // Only the first empty field, in the order phone, code, password, is
                        // reported.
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
                        map.put("mobile",phone);
                        map.put("validCode",verifyCode);
                        map.put("password",password);

                        return new Gson().toJson(map);
                    }

                    @Override
                    protected void onSuccess(LoginEntity loginEntity) {
                        super.onSuccess(loginEntity);
                        // Storing the returned LoginEntity makes the user signed in before the
                        // home screen opens, so code that reads AppCache sees the new user.
                        AppCache.setUserEntity(loginEntity);
                        //继续提示信息和跳转
                        ToastUtils.showSingleToast("密码修改成功");
                        // HomeActivity is started only when none is registered in the base group,
                        // which avoids a second home screen.
                        if (!ActivityCollector.isActivityExist(HomeActivity.class, ActivityCollector.FLAG_BASE_ACTIVITY)) {
                            HomeActivity.start(ForgetPwdActivity.this, HomeActivity.class);
                        }
                        // Runs after HomeActivity has been started and closes every sign-in group
                        // activity, this one included.
                        ActivityCollector.removeAllActivity(ActivityCollector.FLAG_SIGNIN_ACTIVITY);
                     }
                }.start(UserService.class,"retrieve");
            }

    @Override
    protected void initData() {

    }

    /**
     * 90050 ms at 1000 ms ticks: integer division shows 90秒 on the first tick and counts down each
     * second until onFinish makes the button clickable again.
     */
    CountDownTimer timer = new CountDownTimer(90050, 1000) {// 定义全局CountDownTimer
        public void onTick(long millisUntilFinished) {
            tv_get_verify.setText(millisUntilFinished / 1000 + "秒");
        }

        public void onFinish() {
            tv_get_verify.setText("重新获取");
            tv_get_verify.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this, ActivityCollector.FLAG_SIGNIN_ACTIVITY);
        // Cancelling stops further ticks from updating the label once the screen is gone.
        timer.cancel();
    }
}
