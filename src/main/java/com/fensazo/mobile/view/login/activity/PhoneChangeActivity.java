/*
 * Changes the signed-in user's mobile number. The user types a new number, requests an SMS code
 * and submits both to the changeMobile call. The title comes from the intent extra set by start,
 * with a fixed fallback when it is empty. sendMsm disables the code button and starts the
 * 90-second timer on success, onFinish re-enables the button, and onDestroy cancels the timer.
 * After a successful change the number is written into the cached user in AppCache and the screen
 * closes.
 */
package com.fensazo.mobile.view.login.activity;

import android.content.Context;
import android.content.Intent;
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

/***
 * 手机修改界面
 */

public class PhoneChangeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;  // phone
    @BindView(R.id.et_verify)
    EditText et_verify;
    @BindView(R.id.tv_get_verify)
    TextView tv_get_verify;  //  获取验证码
    public static final String EXTRA_PHONE = "phone";
    private String title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The key "title" is the one start writes; a missing or empty extra falls back to the
        // default title.
        title = getIntent().getStringExtra("title");
        if(!StringUtils.isEmpty(title)){
            tv_title.setText(title);
        } else {
            tv_title.setText("修改手机号");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_phone_change;
    }

    /**
     * Unlike the bind screen, this starts from the caller's context and sets no task flag.
     */
    public static void start(Context context,String title){
        Intent intent = new Intent(context,PhoneChangeActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_back,R.id.tv_register,R.id.tv_get_verify})
    protected void Onclick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_get_verify:  //获取验证码
                sendMsm();
                break;

            case R.id.tv_register:  //  修改手机号
                changePhone();
                break;

            default:
                break;
        }
    }

    /**
     * Validates, then sends the new number and its code under new_mobile and new_validCode. The
     * values are read from the fields when createJson builds the body.
     */
    private void changePhone() {
        if(!checkInput()){
            return ;
        }
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                String phone = et_phone_num.getText().toString();
                String msg_code = et_verify.getText().toString();

                Map<String,String> params = new HashMap<>();
                params.put("new_mobile",phone);
                params.put("new_validCode",msg_code);

                Gson gson = new Gson();
                return gson.toJson(params);
            }
            @Override
            protected void onSuccess(BaseEntity data) {
                super.onSuccess(data);
                // Copies the number into the cached user so AppCache holds the new number. The
                // field is read again at this point, after the response arrives.
                AppCache.getUserEntity().getData().setMobile(et_phone_num.getText().toString());
                finish();
            }
        }.start(UserService.class,"changeMobile");
    }

    /**
     * Only emptiness is checked, phone first, and the first empty field shows its toast and stops
     * the check.
     */
    private boolean checkInput() {
        String phone = et_phone_num.getText().toString();
        String msg_code = et_verify.getText().toString();

        if(StringUtils.isEmpty(phone)){
            ToastUtils.showSingleToast("请输入手机号");
            return false;
        }

        if(StringUtils.isEmpty(msg_code)){
            ToastUtils.showSingleToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Same 90-second countdown as on the bind screen. For example, 30,999 ms left shows "30秒"
     * because integer division truncates.
     */
    CountDownTimer timer = new CountDownTimer(1000*90,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_verify.setText(millisUntilFinished/1000+"秒");
        }

        @Override
        public void onFinish() {
            tv_get_verify.setText("重新获取");
            tv_get_verify.setClickable(true);

        }
    };

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick writes to the button after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Requests a code for the typed number with type 3, the same type the bind screen sends. An
     * empty phone shows a toast and createJson returns null.
     */
    public void sendMsm() {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                String phone = et_phone_num.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showSingleToast("请输入手机号");
                    return null;
                }

                Map<String, String> params = new HashMap<>();
                params.put("mobile", phone);
                params.put("type", String.valueOf(3));

                Gson gson = new Gson();
                return gson.toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                super.onSuccess(data);
                tv_get_verify.setClickable(false);
                timer.start();
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity data) {
                super.onFail(code, msg, data);
            }

        }.start(UserService.class, "sendSsm");
    }


}
