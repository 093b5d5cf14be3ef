/*
 * Binds a phone number to a QQ or WeChat sign-in. The user enters a phone number, an SMS code and
 * a password, and ticks the agreement box. The screen then posts a register request that also
 * carries the unionid passed in by start. start puts the unionid and login type into the intent,
 * initView reads them back, and createJson in register uses the type to choose the qq_unionid or
 * wx_unionid key. sendMsm asks for a code and, on success, disables the code button and runs a
 * 90-second timer whose onFinish re-enables it. The screen joins the sign-in group of
 * ActivityCollector, so a successful register can close that whole group after opening the home
 * screen.
 */
package com.fensazo.mobile.view.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.fensazo.mobile.view.home.dialog.ConfirmDialog;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.activity.UserAgreementActivity;

import java.util.HashMap;
import java.util.Map;

/**
 *  手机绑定界面
 */

public class PhoneBindActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;  // 手机号
    @BindView(R.id.et_verify)
    EditText et_verify;  // 验证码
    @BindView(R.id.et_pwd)
    EditText et_pwd; // 登录密码
    @BindView(R.id.tv_get_verify)
    TextView tv_get_verify;  // 获取验证码
    @BindView(R.id.click_agree)
    ImageView click_agree;  // 协议点击

    private String info;  // qq/微信 unionid
    public static final String EXTRA_TYPE = "loginType";  // 注册类型
    public static final int LOGIN_TYPE_QQ = 1;
    public static final int LOGIN_TYPE_WX = 2;
    private int loginType; // 登录类型
    private static final int PWD_MIN_LENGTH = 6;  // 密码最小长度
    /**
     * Toggled only by taps on the click_agree image; register runs only while it is true.
     */
    private boolean isClick = false;  // 是否同意用户协议
    /**
     * Key under which start stores the unionid and initView reads it back.
     */
    private static final String EXTRA_INFO = "info";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Joins the sign-in group. onDestroy removes it from the same group, and a successful register
        // closes the whole group, this screen included.
        ActivityCollector.addActivity(this,this.getClass(),ActivityCollector.FLAG_SIGNIN_ACTIVITY);
        info = getIntent().getStringExtra(EXTRA_INFO);
        // A missing type extra leaves 0 here, which matches neither login type, so register then
        // sends no unionid key.
        loginType = getIntent().getIntExtra(EXTRA_TYPE,0);
        tv_title.setText("手机号绑定");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_phone_bind;
    }

    /**
     * One handler serves all five clickable views and dispatches on the view id, so these ids must
     * match the ones given listeners in the binding class.
     */
    @OnClick({R.id.rl_back,R.id.tv_register,R.id.tv_get_verify,R.id.tv_agreement,R.id.click_agree})
    protected void Onclick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_agreement:
                UserAgreementActivity.start(this,UserAgreementActivity.class);
                break;

            case R.id.tv_get_verify:  // 获取验证码
                sendMsm();
                break;

            case R.id.tv_register:
                // No request is sent until the agreement box is ticked; otherwise a toast asks the
                // user to tick it.
                if (isClick){
                    register();
                } else {
                    ToastUtils.showSingleToast("需要勾选同意用户条款");

                }
                break;

            case R.id.click_agree:
                // Flips the flag and swaps the image to match, so the picture and the flag stay in
                // step; two taps return the box to unticked.
                isClick = !isClick;
                if(isClick){
                    click_agree.setImageResource(R.mipmap.ic_auto_buy_checked);
                }else{
                    click_agree.setImageResource(R.mipmap.ic_auto_buy_unchecked);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Validates the fields first and then sends the register call through HttpRequest. createJson
     * reads the fields again when the request is built.
     */
    public void register(){
        if (!checkInput()){
            return ;
        }
        new HttpRequest<LoginEntity>(){
            @Override
            public String createJson() {
                String phone_num = et_phone_num.getText().toString();
                String msg = et_verify.getText().toString();
                String pwd = et_pwd.getText().toString();

                Map<String,String> params = new HashMap<>();
                params.put("mobile",phone_num);
                params.put("validCode",msg);
                params.put("password",pwd);

                // Only types 1 and 2 add a unionid key; any other value sends only phone, code and
                // password.
                if(loginType == LOGIN_TYPE_QQ){
                    params.put("qq_unionid",info);
                }else if(loginType == LOGIN_TYPE_WX){
                    params.put("wx_unionid",info);
                }

                Gson gson = new Gson();
                return gson.toJson(params);
            }

            @Override
            protected void onSuccess(LoginEntity data) {
                super.onSuccess(data);
                // The returned login is cached as the current user before any screen is opened or
                // closed.
                AppCache.setUserEntity(data);
                ToastUtils.showSingleToast("注册成功");

                // HomeActivity starts only if none is already open in the base group, so a second home
                // screen is not stacked. The sign-in group screens close afterwards.
                if(!ActivityCollector.isActivityExist(HomeActivity.class,ActivityCollector.FLAG_BASE_ACTIVITY)){
                    HomeActivity.start(mContext,HomeActivity.class);
                }
                ActivityCollector.removeAllActivity(ActivityCollector.FLAG_SIGNIN_ACTIVITY);
            }
        }.start(UserService.class,"register");
    }

    /**
     * Checks phone, then password, then code, and stops at the first failure with its toast. Phone
     * and code are only checked for emptiness. A 5-character password fails the length rule and a
     * 6-character one passes.
     */
    private boolean checkInput() {
        String phone_num = et_phone_num.getText().toString();
        String pwd = et_pwd.getText().toString();
        String verCode = et_verify.getText().toString();
        if(StringUtils.isEmpty(phone_num)){
            ToastUtils.showSingleToast("请输入手机号");
            return false;
        }


        if (StringUtils.isEmpty(pwd) || pwd.length() < PWD_MIN_LENGTH) {
            ToastUtils.showSingleToast("登录密码，不少于" + PWD_MIN_LENGTH + "位");
            return false;
        }

        if (StringUtils.isEmpty(verCode)) {
            ToastUtils.showSingleToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Starts from the application context kept in AppCache rather than from an activity, and
     * Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
     */
    public static void start(String info,int type) {
        Intent intent = new Intent(AppCache.getContext(),PhoneBindActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_INFO,info);
        intent.putExtra(EXTRA_TYPE,type);
        AppCache.getContext().startActivity(intent);
    }

    /**
     * Counts 90,000 ms in 1,000 ms steps and shows whole seconds left. Integer division truncates,
     * so 45,300 ms left shows "45秒". Only sendMsm's success path starts it.
     */
    CountDownTimer timer = new CountDownTimer(1000*90,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_verify.setText(millisUntilFinished/1000+"秒");
        }

        @Override
        public void onFinish() {
            tv_get_verify.setText("重新获取");
            // Re-enables the button that sendMsm's success disabled, so a new code can be
            // requested.
            tv_get_verify.setClickable(true);

        }
    };

    /**
     * Requests an SMS code for the typed phone with type 3. An empty phone makes createJson show a
     * toast and return null instead of a body.
     */
    public void sendMsm(){
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                String phone = et_phone_num.getText().toString();
                if(StringUtils.isEmpty(phone)){
                    ToastUtils.showSingleToast("请输入手机号");
                    return null;
                }

                Map<String,String> params = new HashMap<>();
                params.put("mobile",phone);
                params.put("type",String.valueOf(3));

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
            protected void onFail(int code, String msg,final BaseEntity data) {
                // These three codes open a dialog saying the number already exists. Confirm goes
                // to the sign-in flow and closes this screen, and cancel clears the phone field.
                // All other failures go to HttpRequest's own handling.
                if(code == -1203 || code == -1204 || code == -1201){
                    ConfirmDialog dialog = new ConfirmDialog(mContext, "该手机号已存在", new ConfirmDialog.OnViewClick() {
                        @Override
                        public void onConfirm() {
                            SignUpActivity.start(mContext,SignInActivity.class);
                            finish();
                        }

                        @Override
                        public void onCancle() {
                            et_phone_num.setText("");
                        }
                    });
                    dialog.show();
                    dialog.setCancelText("更换手机");
                    dialog.setConfirmText("前往登录");
                }else{
                    super.onFail(code, msg,data);
                }
            }

        }.start(UserService.class,"sendSsm");
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled first so no later tick writes to tv_get_verify after the
        // screen is torn down; the screen then leaves the sign-in group it joined in initView.
        timer.cancel();
        super.onDestroy();
        ActivityCollector.removeActivity(this,ActivityCollector.FLAG_SIGNIN_ACTIVITY);
    }
}
