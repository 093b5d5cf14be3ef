/*
 * Registers a new account from a phone number, an SMS code and a password. Tapping the get-code
 * view posts the phone number; on success the view is disabled and a 90-second countdown relabels
 * it each second until it becomes tappable again. Registering is refused until the agreement box
 * is toggled on, and then checkInput vets the fields before the request goes out. A successful
 * register stores the returned login, flags the new user as having no preferences, asks
 * InviteHelper about an inviter, opens HomeActivity if none is registered, and clears the sign-in
 * group. onDestroy removes this screen from that group and cancels the timer.
 */
package com.fensazo.mobile.view.login.activity;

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
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.view.login.invite.InviteHelper;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.activity.UserAgreementActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册界面
 * 手机号 + 短信验证码 + 密码注册，需同意用户协议
 */

public class SignUpActivity extends BaseActivity {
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

    private static final int PWD_MIN_LENGTH = 6;  // 密码最小长度
    private boolean isClick = false;  // 是否同意用户协议

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Joins the sign-in group, so a successful register closes this screen and the sign-in screen.
        ActivityCollector.addActivity(this, getClass(), ActivityCollector.FLAG_SIGNIN_ACTIVITY);
        tv_title.setText("注册");
        // Starts unchecked, matching isClick.
        click_agree.setImageResource(R.mipmap.ic_auto_buy_unchecked);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_back, R.id.tv_register, R.id.tv_get_verify, R.id.tv_agreement, R.id.click_agree})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_agreement:
                UserAgreementActivity.start(this, UserAgreementActivity.class);
                break;
            case R.id.tv_get_verify:
                sendMsm();
                break;
            case R.id.tv_register:
                // The agreement flag gates only registering; requesting a code and opening the
                // agreement page work without it.
                if (isClick) {
                    register();
                } else {
                    ToastUtils.showSingleToast("需要勾选同意用户条款");
                }
                break;
            case R.id.click_agree:
                // The flag and the checkbox icon flip together.
                isClick = !isClick;
                if (isClick) {
                    click_agree.setImageResource(R.mipmap.ic_auto_buy_checked);
                } else {
                    click_agree.setImageResource(R.mipmap.ic_auto_buy_unchecked);
                }
                break;
        }
    }

    //发送注册验证码（type 1）至用户手机
    public void sendMsm() {
        // The phone number is read and checked only when the request builds its body; an empty one
        // shows a toast and createJson returns null instead of JSON.
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                String phone = et_phone_num.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showSingleToast("请输入手机号");
                    return null;
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                // The map holds only strings, so Gson writes the type quoted, as
                // {"mobile":"…","type":"1"}.
                map.put("type", String.valueOf(1));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                super.onSuccess(baseEntity);
                // Disabled until the countdown's onFinish enables it again.
                tv_get_verify.setClickable(false);
                // Reached only on success, so a failed send leaves the view tappable for another
                // try.
                timer.start();
            }
        }.start(UserService.class, "sendSsm");
    }

    //将手机号，验证码，密码生成json，发送至后台注册
    public void register() {
        // checkInput has already shown the toast for the first bad field, so this just stops.
        if (!checkInput()) {
            return;
        }
        new HttpRequest<LoginEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                // The fields are read again here rather than passed from checkInput, giving a body
                // like {"mobile":"…","validCode":"…","password":"…"}; HashMap fixes no key order.
                map.put("mobile", et_phone_num.getText().toString());
                map.put("validCode", et_verify.getText().toString());
                map.put("password", et_pwd.getText().toString());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(LoginEntity loginEntity) {
                super.onSuccess(loginEntity);
                // Registering signs the new user in.
                AppCache.setUserEntity(loginEntity);
                // A new user has no reading preferences yet: HomeActivity's loginProbe reads this
                // flag (keyed by the user id, so after setUserEntity) and opens
                // MinePreferenceActivity once.
                UserPrefer.setNoEditPrefer(true);
                InviteHelper.autoReqInviter(loginEntity);
                ToastUtils.showSingleToast("注册成功");
                // HomeActivity is started only when none is registered in the base group, so a
                // second copy is not opened.
                if (!ActivityCollector.isActivityExist(HomeActivity.class, ActivityCollector.FLAG_BASE_ACTIVITY)) {
                    HomeActivity.start(mContext, HomeActivity.class);
                }
                // This runs last because it clears the group that holds this activity; onDestroy
                // then also removes it and cancels the timer.
                ActivityCollector.removeAllActivity(ActivityCollector.FLAG_SIGNIN_ACTIVITY);
            }
        }.start(UserService.class, "register");
    }

    /**
     * Checks run in the order phone, password, code; the first failure toasts and stops.
     */
    private boolean checkInput() {
        String phone = et_phone_num.getText().toString();
        String pwd = et_pwd.getText().toString();
        String verCode = et_verify.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showSingleToast("请输入手机号");
            return false;
        }
        // Length is counted in chars: "12345" (5) is rejected and "123456" (6) passes.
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
     * This counts down 90 000 ms in 1 000 ms ticks, and onTick shows whole seconds left: 89 600 /
     * 1000 = 89 gives "89秒". The one timer lives as long as the activity, and onFinish re-enables
     * the view that sendMsm disabled.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 90, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_verify.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tv_get_verify.setText("重新获取");
            tv_get_verify.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this, ActivityCollector.FLAG_SIGNIN_ACTIVITY);
        // Cancelling stops ticks from touching tv_get_verify after the screen is gone.
        timer.cancel();
    }
}
