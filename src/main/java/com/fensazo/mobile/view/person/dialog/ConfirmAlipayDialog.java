/*
 * Asks the user to confirm a payout. It shows the amount, account name, account and phone given to
 * the constructor and collects a verification code. Tapping the get-code view requests a code for
 * the phone; on success the view is disabled and shows a 90-second countdown until it becomes
 * tappable again. Confirm passes a non-empty code to OnViewClick and dismisses, while cancel
 * dismisses and then notifies.
 */
package com.fensazo.mobile.view.person.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

public class ConfirmAlipayDialog extends Dialog {

    private Context mContext;
    private OnViewClick viewClick;
    private String money;
    private String aliAccount;
    private String aliName;
    private String phone;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_alipay_name)
    TextView tv_alipay_name;

    @BindView(R.id.tv_alipay_account)
    TextView tv_alipay_account;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.et_valid)
    EditText et_valid;

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.tv_get_verify)
    TextView tv_get_verify;

    /**
     * Counts down 90 seconds in one-second ticks, showing the remaining whole seconds followed by
     * 秒 (seconds). Ticks may land just under a whole second, so l / 1000 truncates: 89,980 ms
     * shows 89. onFinish shows 重新获取 (get again) and makes the view tappable again.
     */
    CountDownTimer timer = new CountDownTimer(90 * 1000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long l) {
            tv_get_verify.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tv_get_verify.setText("重新获取");
            tv_get_verify.setClickable(true);
        }
    };


    public ConfirmAlipayDialog(@NonNull Context context, String money, String aliAccount, String aliName, String phone, OnViewClick viewClick) {
        super(context, R.style.CommentDialog);
        this.mContext = context;
        this.viewClick = viewClick;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.money = money;
        this.aliAccount = aliAccount;
        this.aliName = aliName;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_alipay);
        ButterKnife.bind(this);
        initView();
        setSize();

    }

    @Override
    public void show() {
        super.show();
    }


    @SuppressLint("SetTextI18n")
    private void initView() {
        tv_money.setText("¥ " + money);
        tv_alipay_account.setText(aliAccount);
        tv_alipay_name.setText(aliName);
        tv_phone.setText(phone);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling onCancle, so the callback runs while the dialog is
                // already closing.
                dismiss();
                if (viewClick != null) {
                    viewClick.onCancle();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, the code is not checked and the dialog just closes. With
                // one, an empty code shows a toast asking for it and keeps the dialog open.
                if (viewClick != null) {
                    String verifyCode = et_valid.getText().toString();
                    if (StringUtils.isEmpty(verifyCode)) {
                        ToastUtils.showSingleToast("请输入验证码");
                        return;
                    }
                    viewClick.onConfirm(verifyCode);
                }
                dismiss();
            }
        });

        tv_get_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsm();
            }
        });
    }


    public void setSize() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 8/10 of the screen width, divided first: 1080 gives 864.
        params.width = ScreenUtils.getScreenWidth() / 10 * 8;
        getWindow().setAttributes(params);
        setCancelable(true);
    }

    /**
     * Views are bound in onCreate, so setCancelText and setConfirmText work only once the dialog
     * has been created.
     */
    public void setCancelText(String text) {
        tv_cancle.setText(text);
    }

    public void setConfirmText(String text) {
        tv_confirm.setText(text);
    }

    public void sendMsm() {
        HttpRequest<BaseEntity> sendCodeRequest = new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                // When phone is empty, it shows a toast and returns null instead of a JSON body.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showSingleToast("手机号错误，请联系客服");
                    return null;
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                // The body is a JSON object with mobile set to the phone and type set to the
                // string 2.
                map.put("type", String.valueOf(2));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity res) {
                super.onSuccess(res);
                // The view is disabled and the countdown started only after a successful response,
                // so a failed request leaves the view tappable.
                tv_get_verify.setClickable(false);
                timer.start();
            }
        };
        sendCodeRequest.start(UserService.class, "sendSsm");
    }

    @Override
    protected void onStop() {
        // Cancelling here stops onTick from writing to the view after the dialog stops.
        timer.cancel();
        super.onStop();
    }

    public interface OnViewClick {
        void onCancle();

        void onConfirm(String verifyCode);
    }


}
