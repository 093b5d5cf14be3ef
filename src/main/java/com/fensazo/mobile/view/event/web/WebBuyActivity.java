/*
 * Payment screen for a fixed amount, passed through start as the float extra "money". On load it
 * fetches the available balance and disables the cash option when the amount is larger. Pressing
 * pay calls buyAmbassador directly if the cash option is checked. Otherwise it requests a
 * cashRecharge order for the checked rb_alipay or rb_wx option. The rb_alipay order is paid
 * through PayTask on a worker thread, and the result comes back through MyHandler; a success
 * status then triggers the same buyAmbassador call. The rb_wx order is handed to
 * UserChargeActivity.payByWx.
 */
package com.fensazo.mobile.view.event.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.UserChargeEntity;
import com.fensazo.mobile.http.entity.user.UserSimpleAccountEntity;
import com.fensazo.mobile.view.person.activity.UserChargeActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WebBuyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_charge_type)
    RadioGroup rg_charge_type;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.rb_cash)
    RadioButton rb_cash;
    @BindView(R.id.tv_money)
    TextView tv_money;

    /**
     * Amount in the same unit as the displayed balance. Zero if the extra was absent.
     */
    private float payMoney;
    /**
     * Raw balance from getUseAccount. It is divided by 100 before display and comparison.
     */
    private float restCash;

    /**
     * The handler is created while the activity is constructed on the main thread, so it uses the
     * main looper and handleMessage runs on the UI thread.
     */
    private final MyHandler mHandler = new MyHandler(this);

    private class MyHandler extends Handler {

        /**
         * Messages that arrive after the activity has been collected are dropped.
         */
        private final WeakReference<WebBuyActivity> mActivity;

        public MyHandler(WebBuyActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WebBuyActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }

            if (msg != null) {
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                String resultStatus = result.get("resultStatus");
                // "9000" is the Alipay status for a successful payment
                if (resultStatus.equals("9000")) {
                    // A successful Alipay payment is followed by the wallet purchase of the same
                    // amount.
                    payByWallet();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_buy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        payMoney = getIntent().getFloatExtra("money", 0);
        // For an amount of 12.5, this shows "¥ 12.5".
        tv_money.setText("¥ " + payMoney);
    }

    @Override
    protected void initData() {
        getCashRest();
    }

    @OnClick(R.id.rl_back)
    protected void OnBackClick() {
        finish();
    }

    @OnClick(R.id.tv_pay)
    protected void payMoney() {
        // The cash option buys straight from the balance. Any other choice goes through a recharge
        // first.
        if (rg_charge_type.getCheckedRadioButtonId() == R.id.rb_cash) {
            payByWallet();
        } else {
            cashRecharge();
        }
    }

    private void cashRecharge() {
        // Captured at click time and declared final so that both anonymous callbacks branch on the
        // same choice.
        final int payMethodId = rg_charge_type.getCheckedRadioButtonId();

        new HttpRequest<UserChargeEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // Stored as a float, so 12.5 is sent as the JSON number 12.5. payByWallet sends it
                // as the string "12.5".
                params.put("amount", payMoney);
                if (payMethodId == R.id.rb_alipay) {
                    params.put("payment_channel", "Ali");
                } else if (payMethodId == R.id.rb_wx) {
                    params.put("payment_channel", "WX");
                } else {
                    // With neither rb_alipay nor rb_wx checked, a toast is shown and null is
                    // returned instead of a JSON body.
                    ToastUtils.showSingleToast("未选择支付方式");
                    return null;
                }
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(UserChargeEntity result) {
                super.onSuccess(result);
                if (payMethodId == R.id.rb_alipay) {
                    payByAlipay(result.getPay().getForm_data());
                } else if (payMethodId == R.id.rb_wx) {
                    payByWx(result.getPay());
                }
            }
        }.start(UserService.class, "cashRecharge");
    }

    private void payByWx(UserChargeEntity.PayBean payBean) {
        UserChargeActivity.payByWx(this, payBean);
    }

    private void payByWallet() {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("amount", String.valueOf(payMoney));
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                super.onSuccess(result);
                ToastUtils.showSingleToast("购买成功");
                WebBuyActivity.this.finish();
            }

        }.start(UserService.class, "buyAmbassador");
    }

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread. Its result is handed
     * back to the UI thread through mHandler.
     */
    private void payByAlipay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(WebBuyActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    public static void start(Context context, float money){
        Intent intent = new Intent(context, WebBuyActivity.class);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }


    private void getCashRest(){
        new HttpRequest<UserSimpleAccountEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("account_type", String.valueOf(0));
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(UserSimpleAccountEntity result) {
                super.onSuccess(result);
                // The balance and the cash option change only when the response code is 0.
                if (result.getCode() == 0) {
                    restCash = result.getData().getAvailableBalance();
                    // An available balance of 1250 is shown as 12.5. With payMoney 20, the check
                    // below finds 20 > 12.5 and disables rb_cash. If rb_cash was checked,
                    // selection moves to rb_wx.
                    rb_cash.setText("现金账户（余额" + (float)result.getData().getAvailableBalance()/100 + "元）");
                    if(payMoney > (float)restCash/100){
                        rb_cash.setEnabled(false);
                        if(rb_cash.isChecked()){
                            rg_charge_type.check(R.id.rb_wx);
                        }
                    }else{
                        rb_cash.setEnabled(true);
                    }
                }
            }
        }.start(UserService.class, "getUseAccount");
    }

}
