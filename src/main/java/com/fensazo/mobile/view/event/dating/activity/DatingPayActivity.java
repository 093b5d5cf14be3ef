/*
 * Takes a payment of a given price, either straight from the user's cash balance or by first
 * recharging through Alipay or WeChat. The price and the typeId and paramId sent to "createBattle"
 * arrive as intent extras, and initData puts the cash balance into the cash button's label. pay()
 * sends the cash choice to payByWallet, which creates the battle, starts InviteMonitorActivity and
 * returns RESULT_CODE_SUCCESS. Any other choice goes to cashRecharge, which requests a charge
 * order and hands it to the Alipay SDK or to UserChargeActivity for WeChat. An Alipay result
 * returns through MyHandler, which then either retries the wallet payment or closes the screen.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.app.Activity;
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

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.BattleEntity;
import com.fensazo.mobile.http.entity.user.UserChargeEntity;
import com.fensazo.mobile.http.entity.user.UserSimpleAccountEntity;
import com.fensazo.mobile.view.person.activity.UserChargeActivity;
import com.fensazo.mobile.view.event.challenge.activity.InviteMonitorActivity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DatingPayActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();

    private static final String EXTRA_PRICE = "price";
    private static final String EXTRA_TYPE_ID = "typeId";
    private static final String EXTRA_PARAM_ID = "paramId";

    /**
     * Both start methods launch with this request code. The result is set to RESULT_CODE_SUCCESS
     * only after payByWallet's createBattle call succeeds.
     */
    public static final int REQ_CODE_PAY = 1;
    public static final int RESULT_CODE_SUCCESS = 17;

    @BindView(R.id.pay_price)
    TextView priceTextView;
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.rb_cash)
    RadioButton rb_cash;
    @BindView(R.id.rg_charge_type)
    RadioGroup rg_charge_type;

    private LoadingDialog loadingDialog;

    private int price;
    private int typeId;
    private int paramId;
    /**
     * Created in a field initializer, so it is bound to the looper of the thread that creates the
     * activity. handleMessage therefore runs there, not on the Alipay worker thread.
     */
    private final MyHandler mHandler = new MyHandler(this);

    @Override
    protected int getLayout() {
        return R.layout.activity_dating_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTextView.setText("约读金支付");
        // Missing extras fall back to a price of 7 and ids of 0, so a price of 7 shows as "￥
        // 7.00". The two-argument start never sets the ids, so they read as 0 here.
        price = getIntent().getIntExtra(EXTRA_PRICE, 7);
        typeId = getIntent().getIntExtra(EXTRA_TYPE_ID, 0);
        paramId = getIntent().getIntExtra(EXTRA_PARAM_ID, 0);
        priceTextView.setText("￥ " + price + ".00");

        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
        getCashRest();
    }

    public static void start(Activity context, int price, int typeId, int paramId) {
        Intent intent = new Intent(context, DatingPayActivity.class);
        intent.putExtra(EXTRA_PRICE, price);
        intent.putExtra(EXTRA_TYPE_ID, typeId);
        intent.putExtra(EXTRA_PARAM_ID, paramId);
        context.startActivityForResult(intent, REQ_CODE_PAY);
    }

    public static void start(Activity context, int price) {
        Intent intent = new Intent(context, DatingPayActivity.class);
        intent.putExtra(EXTRA_PRICE, price);
        context.startActivityForResult(intent, REQ_CODE_PAY);
    }

    @OnClick(R.id.btn_ok)
    public void pay() {
        // The checked button id picks the route. The cash button pays from the balance at once;
        // anything else, including no selection, goes to cashRecharge, which handles Alipay,
        // WeChat or no choice.
        int payType = rg_charge_type.getCheckedRadioButtonId();
        if (payType == R.id.rb_cash) {
            loadingDialog.show();
            payByWallet();
        } else {
            cashRecharge();
        }
    }

    /**
     * Static and holding only a weak reference, so a pending Alipay result does not keep the
     * activity alive. If the activity has been collected, the result is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DatingPayActivity> mActivity;

        private MyHandler(DatingPayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            final DatingPayActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            if (msg != null) {
                // The message carries the map that PayTask.payV2 returned on the worker thread,
                // and its "resultStatus" entry decides the branch.
                Map payResult = (Map) msg.obj;
                final String resultStatus = (String) payResult.get("resultStatus");
                activity.loadingDialog.dismiss();
                if (resultStatus.equals("9000")) {
                    MyLog.e(activity.TAG, "user_charge_complete");
                    // 充值成功，判断是否为约读支付
                    if (activity.typeId != 0 && activity.paramId != 0) {
                        activity.loadingDialog.show();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                activity.payByWallet();
                            }
                        }, 1000);
                    } else {
                        ToastUtils.showSingleToast("充值成功");
                        activity.finish();
                    }

                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    private void cashRecharge() {
        // Read again here and captured as final so that createJson and onSuccess both see the same
        // choice.
        final int payType = rg_charge_type.getCheckedRadioButtonId();
        new HttpRequest<UserChargeEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("amount", price + "");
                if (payType == R.id.rb_alipay) {
                    map.put("payment_channel", "Ali");
                } else if (payType == R.id.rb_wx) {
                    map.put("payment_channel", "WX");
                } else {
                    ToastUtils.showSingleToast("未选择支付方式");
                    // With neither Alipay nor WeChat checked, a toast is shown and the request
                    // body is null.
                    return null;
                }
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserChargeEntity serverData) {
                super.onSuccess(serverData);
                // Alipay receives only the order's form data, while WeChat receives the whole
                // PayBean.
                if (payType == R.id.rb_alipay) {
                    payByAlipay(serverData.getPay().getForm_data());
                } else if (payType == R.id.rb_wx) {
                    payByWx(serverData.getPay());
                }
            }
        }.start(UserService.class, "cashRecharge");
    }

    private void getCashRest() {
        new HttpRequest<UserSimpleAccountEntity>() {
            @Override
            public String createJson() {
                Map<String, String> data = new HashMap<>();
                // Requests account type 0. The label is rewritten only when the response code is
                // 0.
                data.put("account_type", String.valueOf(0));
                return new Gson().toJson(data);
            }

            @Override
            protected void onSuccess(UserSimpleAccountEntity serverData) {
                super.onSuccess(serverData);
                if (serverData.getCode() == 0) {
                    // The balance is divided by 100 for display, so 1250 shows as 12.5.
                    rb_cash.setText("现金账户（余额" + (serverData.getData().getAvailableBalance() / 100F) + "元）");
                }
            }
        }.start(UserService.class, "getUseAccount");
    }

    private void payByWallet() {
        new HttpRequest<BattleEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> data = new HashMap<>();
                data.put("battle_type_id", typeId);
                data.put("battle_param_id", paramId);
                return JSON.toJSONString(data);
            }

            @Override
            protected void onSuccess(BattleEntity serverData) {
                loadingDialog.dismiss();
                // The new battle's data goes to InviteMonitorActivity; the success result is then
                // set and this screen finishes.
                InviteMonitorActivity.start(DatingPayActivity.this, InviteMonitorActivity.TYPE_FIRST_DATING, null, serverData.getData());
                setResult(RESULT_CODE_SUCCESS);
                finish();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                ToastUtils.showSingleToast(message);
                loadingDialog.dismiss();
                // Code -1900 adds a balance-too-low toast after the server's own message.
                if (code == -1900) {
                    ToastUtils.showSingleToast("余额不足，请充值！");
                }
            }
        }.start(DatingService.class, "createBattle");
    }

    /**
     * 支付宝支付
     *
     * @param orderInfo orderInfo
     */
    private void payByAlipay(final String orderInfo) {
        // MyHandler dismisses this dialog once the result arrives.
        loadingDialog.show();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // Runs on its own thread, and the result map is passed back through mHandler
                // instead of touching views from here.
                PayTask alipay = new PayTask(DatingPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private void payByWx(UserChargeEntity.PayBean payBean) {
        // WeChat payment is delegated, and this class handles no result for it.
        UserChargeActivity.payByWx(this, payBean);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
