/*
 * Confirms the signed-in user by SMS before a number change. The phone field is filled from the
 * cached user, a code is requested with type 2, and only the entered code is sent to the
 * varifyPhone call. On success the screen opens PhoneChangeActivity with the title "修改手机号" and
 * closes itself, so the change screen follows this one. The code button and 90-second timer work
 * as on the other phone screens, and onDestroy cancels the timer.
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
 *  手机验证界面
 */
public class PhoneChangeVarifiyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;  // phone
    @BindView(R.id.et_verify)
    EditText et_verify;   // verify_code
    @BindView(R.id.tv_get_verify)
    TextView tv_get_verify;  //  获取验证码

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("验证身份");
        // Needs a signed-in user in AppCache. The field starts with the number on record, and
        // sendMsm sends whatever the field holds when the button is tapped.
        et_phone_num.setText(AppCache.getUserEntity().getData().getMobile());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_phone_change_varifiy;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so onTick cannot write to tv_get_verify afterwards.
        timer.cancel();
        super.onDestroy();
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

            case R.id.tv_register:  //  验证手机号
                varifyPhone();
                break;

            default:
                break;
        }
    }

    /**
     * Only the code goes into the request; checkInput requires a phone number, but the number is
     * not sent.
     */
    private void varifyPhone() {
        if (!checkInput()){
            return ;
        }
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                String msg_code = et_verify.getText().toString();

                Map<String,String> params = new HashMap<>();
                params.put("validCode",msg_code);

                Gson gson = new Gson();
                return gson.toJson(params);
            }
            @Override
            protected void onSuccess(BaseEntity data) {
                super.onSuccess(data);

                // The change screen is opened before this one finishes, so pressing back there
                // does not return here.
                PhoneChangeActivity.start(mContext,"修改手机号");
                finish();
            }
        }.start(UserService.class,"varifyPhone");
    }

    /**
     * Checks phone then code, for emptiness only; the first empty field shows its toast.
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
     * Counts down 90 s in 1 s steps; 59,800 ms left shows "59秒". Only onFinish makes the button
     * clickable again.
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

    /**
     * Sends type 2 here, where the bind and change screens send 3. The phone is read from the
     * field when the request is built.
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
                params.put("type", String.valueOf(2));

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
