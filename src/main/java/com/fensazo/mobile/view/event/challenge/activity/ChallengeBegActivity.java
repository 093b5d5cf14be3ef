/*
 * Tips a reading challenge a chosen amount per day for each remaining day, paid either from the
 * cash wallet or after a recharge. startForResult opens the screen with the challenge id and the
 * remaining days. The option list sets a per-day amount in hundredths of a yuan, and the pay
 * button shows that amount times the remaining days. Wallet payment sends one tip request. Alipay
 * or WeChat payment first requests a recharge order for the total; on the Alipay path, a
 * successful payment reported through MyHandler is followed by the wallet tip. A successful tip
 * sets RES_CODE as the result and closes the screen.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.UserChargeEntity;
import com.fensazo.mobile.http.entity.user.UserSimpleAccountEntity;
import com.fensazo.mobile.view.event.challenge.adapter.TipAdapter;
import com.fensazo.mobile.view.event.challenge.dialog.TipDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.UserChargeActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ChallengeBegActivity extends BaseActivity {

    private LoadingDialog loadingDialog;
    private static final String EXTRA_CHALLENGE_ID = "extra_challenge_id";
    private static final String EXTRA_REST_DAYS = "extra_rest_days";
    /**
     * This is the request code passed by startForResult. RES_CODE is set only after a successful
     * tip, so the caller can tell that a tip happened.
     */
    public static final int REQ_CODE = 48;
    public static final int RES_CODE = 49;

    @BindView(R.id.tipping_times)
    TextView tipTextView;

    @BindView(R.id.tv_pay)
    TextView btnPay;

    @BindView(R.id.tv_title)
    TextView titleTextView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tipping_price)
    RecyclerView recyclerView;

    @BindView(R.id.rg_charge_type)
    RadioGroup radioGroup;

    @BindView(R.id.rb_cash)
    RadioButton rbWallet;

    private TipAdapter tipAdapter;

    /**
     * tipPerDay starts at 100 to match option 0, which initData selects without running the click
     * handler. initView overwrites restDays from the intent.
     */
    private int restDays = 1;
    private int tipPerDay = 100;
    private int challengeId = 0;

    /**
     * The handler is created while the activity is constructed on the main thread, so the payment
     * result posted from the background thread is handled on the main thread.
     */
    private final MyHandler mHandler = new MyHandler(this);

    /**
     * The last entry opens a dialog for a custom amount. The other entries map by position to the
     * fixed amounts set in initData.
     */
    private static final String[] TIPPING_PRICE = {"1元/天", "3元/天", "5元/天", "10元/天", "20元/天", "其他"};
    /**
     * This is set when the custom-amount dialog is built and is read by that dialog's confirm
     * button.
     */
    EditText tipEditText;

    private class MyHandler extends Handler {
        /**
         * The activity is held only weakly, so a payment result that arrives after the screen has
         * gone is dropped.
         */
        private final WeakReference<ChallengeBegActivity> mActivity;

        private MyHandler(ChallengeBegActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChallengeBegActivity activity = mActivity.get();
            if (null == activity) {
                return;
            }

            if (msg != null) {
                Map<String, String> result;
                result = (Map<String, String>) msg.obj;
                // Only the status "9000" leads to the wallet tip. Any other status shows a
                // payment-failed toast.
                String resultInfo = result.get("resultStatus");
                loadingDialog.dismiss();
                if (resultInfo.equals("9000")) {
                    // 充值成功后再用钱包余额打赏
                    loadingDialog.show();
                    // Waits one second, with the loading dialog shown again, before tipping from
                    // the wallet.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tipByWallet();
                        }
                    }, 1000);
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTextView.setText("打赏TA");
        titleTextView.setTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.theme_color));

        // If the rest-days extra is missing, restDays becomes 0, and tip() then refuses to pay.
        challengeId = getIntent().getIntExtra(EXTRA_CHALLENGE_ID, 0);
        restDays = getIntent().getIntExtra(EXTRA_REST_DAYS, 0);

        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
        tipTextView.setText("计划读书剩余：" + restDays + "天");
        tipAdapter = new TipAdapter(Arrays.asList(TIPPING_PRICE));
        recyclerView.setAdapter(tipAdapter);

        tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 4 set the amount in hundredths of a yuan; for example, position 1
                // ("3元/天") gives 300. Position 5 falls through to default and keeps the previous
                // amount until the custom dialog is confirmed.
                switch (position) {
                    case 0:
                        tipPerDay = 100;
                        break;
                    case 1:
                        tipPerDay = 300;
                        break;
                    case 2:
                        tipPerDay = 500;
                        break;
                    case 3:
                        tipPerDay = 1000;
                        break;
                    case 4:
                        tipPerDay = 2000;
                        break;
                    default:
                }

                // For a custom amount, the list selection and the pay text change only after a
                // valid amount is confirmed. Cancelling keeps the previously selected option.
                if (position == TIPPING_PRICE.length - 1) {
                    TipDialog dialog = new TipDialog.Builder(ChallengeBegActivity.this)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    if (tipEditText != null) {
                                        String value = tipEditText.getText().toString().trim();
                                        if (!TextUtils.isEmpty(value)) {
                                            //是否大于最小赞赏金额
                                            double amount;
                                            try {
                                                // Input that cannot be parsed counts as 0, so the
                                                // minimum check below rejects it.
                                                amount = Double.parseDouble(value);
                                            } catch (NumberFormatException e) {
                                                amount = 0d;
                                            }
                                            if (amount >= 0.1d) {
                                                // Converts yuan to hundredths with rounding. For
                                                // example, input "2.5" gives 250, and the minimum of
                                                // 0.1 gives 10.
                                                tipPerDay = (int) Math.round(amount * 100);
                                                tipAdapter.setSelectedItem(position);
                                                setPayText();
                                                dialog.dismiss();
                                            } else {
                                                ToastUtils.showSingleToast("最小赞赏金额不得小于0.1元");
                                            }
                                        } else {
                                            ToastUtils.showSingleToast("请填写金额");
                                        }
                                    }
                                }
                            })
                            .create();
                    // The edit text is captured here so the confirm listener built above can read
                    // the dialog's input.
                    tipEditText = dialog.getEditText();
                    dialog.show();
                } else {
                    tipAdapter.setSelectedItem(position);
                    setPayText();
                }
            }
        });

        // Marks the first option without running the click handler, because tipPerDay already
        // holds that option's amount.
        tipAdapter.setSelectedItem(0);
        setPayText();

        // Fetches the cash balance so it can be shown on the wallet option.
        getCashRest();
    }

    public static void startForResult(Activity activity, int challengeId, int restDays) {
        Intent intent = new Intent(activity, ChallengeBegActivity.class);
        intent.putExtra(EXTRA_CHALLENGE_ID, challengeId);
        intent.putExtra(EXTRA_REST_DAYS, restDays);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    private void setPayText() {
        // The total is restDays times tipPerDay. For example, 5 days at 300 gives 1500, which is
        // passed to StringUtils.parseFenToYuan for display.
        btnPay.setText("立即支付：" + StringUtils.parseFenToYuan(restDays * tipPerDay) + "元");
    }

    @OnClick(R.id.tv_pay)
    protected void tip() {
        // A challenge with zero or negative remaining days cannot be tipped. This includes a
        // screen opened without the rest-days extra.
        if (restDays <= 0) {
            ToastUtils.showSingleToast("当前挑战无法打赏");
            return;
        }
        // The wallet option pays directly. Any other checked option goes through cashRecharge,
        // which tells Alipay, WeChat and no choice apart.
        int id = radioGroup.getCheckedRadioButtonId();
        if (id == R.id.rb_cash) {
            loadingDialog.show();
            tipByWallet();
        } else {
            cashRecharge();
        }
    }

    private void tipByWallet() {
        // The request sends the challenge id and the per-day amount, not the total. On success it
        // closes the loading dialog, sets RES_CODE and finishes. On failure the base handling runs
        // first, and then the dialog closes.
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();

                map.put("challenge_id", challengeId);
                map.put("amount_daily", tipPerDay);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                loadingDialog.dismiss();
                ToastUtils.showSingleToast("打赏完成");
                setResult(RES_CODE);
                finish();
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity entity) {
                super.onFail(errorCode, message, entity);
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class, "challengeTip");
    }

    private void getCashRest() {
        new HttpRequest<UserSimpleAccountEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                // Requests account type 0. The available balance comes back in hundredths and is
                // divided by 100 for display, so 1234 shows as 12.34.
                map.put("account_type", String.valueOf(0));

                Gson gson = new Gson();
                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(UserSimpleAccountEntity entity) {
                super.onSuccess(entity);
                if (entity.getCode() == 0) {
                    rbWallet.setText("现金账户（余额" + (float) entity.getData().getAvailableBalance() / 100f + "元）");
                }
            }
        }.start(UserService.class, "getUseAccount");
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_beg;
    }

    private void cashRecharge() {
        // The checked option is read once here. Both the request body and the success handler
        // branch on this captured id.
        int payWay = radioGroup.getCheckedRadioButtonId();

        new HttpRequest<UserChargeEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The total is sent in yuan as a float. For example, 5 days at 300 gives 15.0.
                map.put("amount", restDays * tipPerDay / 100f);
                if (payWay == R.id.rb_alipay) {
                    map.put("payment_channel", "Ali");
                } else if (payWay == R.id.rb_wx) {
                    map.put("payment_channel", "WX");
                } else {
                    ToastUtils.showSingleToast("未选择支付方式");
                    // When neither Alipay nor WeChat is checked, the user sees a toast and no
                    // request body is built.
                    return null;
                }

                Gson gson = new Gson();
                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(UserChargeEntity entity) {
                super.onSuccess(entity);

                // The Alipay order string goes to payByAlipay. The WeChat pay object goes to
                // UserChargeActivity.payByWx.
                if (payWay == R.id.rb_alipay) {
                    payByAlipay(entity.getPay().getForm_data());
                } else if (payWay == R.id.rb_wx) {
                    UserChargeActivity.payByWx(ChallengeBegActivity.this, entity.getPay());
                }
            }
        }.start(UserService.class, "cashRecharge");
    }

    /**
     * The Alipay payment call runs on a new thread, and its result map is posted to mHandler. The
     * loading dialog stays up until handleMessage dismisses it.
     */
    private void payByAlipay(String orderInfo) {
        loadingDialog.show();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChallengeBegActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
