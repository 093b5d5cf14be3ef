/*
 * Lets the user top up either the cash account (accountType 0) or the 纽扣 account (accountType 2).
 * Amounts come from a fixed grid of yuan values plus a custom slot. The cash balance is fetched at
 * start to decide whether paying from the cash wallet is allowed. The pay button sends the chosen
 * amount either to a wallet recharge request or to a cash recharge request, whose answer is handed
 * to Alipay or WeChat. An Alipay result returns from a worker thread through MyHandler. On
 * success, a 纽扣 top-up then runs the wallet recharge; any other top-up finishes the screen with a
 * result.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.UserChargeEntity;
import com.fensazo.mobile.http.entity.user.UserSimpleAccountEntity;
import com.fensazo.mobile.view.person.adapter.UserChargeAdapter;
import com.fensazo.mobile.view.person.dialog.EditAmountDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserChargeActivity extends BaseActivity {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Values are whole yuan shown in a three-column grid. -1 marks the custom slot at index 5,
     * whose value comes from a dialog and is kept as the adapter's extra amount.
     */
    private static final Integer[] chargeAmount = {1, 5, 10, 20, 50, -1};
    private List<Integer> amountList = Arrays.asList(chargeAmount);

    /**
     * Also passed to setResult as the result code, so callers must compare resultCode with this
     * value rather than RESULT_OK.
     */
    public static final int REQ_CHARGE = 0x0110;
    public static final String EXTRA_ACCOUNT_TYPE = "accountType";
    public static final String EXTRA_DEFAULT_PRICE = "defaultPrice";
    public static final String EXTRA_IS_CHANGE = "isCashChange";

    int accountType;
    private int defaltPrice; //默认充值或者提示充值的价钱, 单位分
    /**
     * Cash balance in fen, set by getCashRest. It stays 0 until that request succeeds, so any
     * positive amount picked before then disables the cash option.
     */
    private float restCash;

    @BindView(R.id.tv_title)
    TextView tv_title; //纽扣充值/现金充值
    @BindView(R.id.clv_count)
    RecyclerView clv_count; //充值多少钱
    @BindView(R.id.rg_charge_type)
    RadioGroup rg_charge_type; //充值类型
    @BindView(R.id.tv_pay)
    TextView tv_pay; //确认充值
    @BindView(R.id.rb_cash)
    RadioButton rb_cash; //现金 充值类型

    private UserChargeAdapter chargeAdapter;

    /**
     * Created along with the activity, so it binds to the looper of the main thread, where the
     * no-argument Handler constructor runs.
     */
    private final MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_charge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra means 0, the cash top-up.
        accountType = getIntent().getIntExtra(EXTRA_ACCOUNT_TYPE, 0);
        defaltPrice = getIntent().getIntExtra(EXTRA_DEFAULT_PRICE, 0);

        initLocalView();
    }


    private void initLocalView() {
        // Only types 0 and 2 change the title. The cash-wallet option is hidden for a cash top-up
        // and shown for a 纽扣 one, and any other value leaves both as laid out.
        if (accountType == 0) {
            tv_title.setText("现金充值");
            UIUtils.hideViews(rb_cash);
        }else if (accountType == 2) {
            tv_title.setText("纽扣充值");
            UIUtils.showViews(rb_cash);
        }

        chargeAdapter = new UserChargeAdapter(amountList, accountType);
        clv_count.setLayoutManager(new GridLayoutManager(this, 3));
        clv_count.setAdapter(chargeAdapter);

        chargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fixed slot passes its own value. The custom slot opens an amount dialog whose
                // wording depends on the account type.
                if (amountList.get(position) != -1) {
                    setMoneyText(String.valueOf(amountList.get(position)), position, false);
                }else {
                    if (accountType == 0) {
                        new EditAmountDialog(mContext, "请输入金额", new EditAmountDialog.OnViewClick() {
                            @Override
                            public void onConfirm(String amount) {
                                // Cash input is taken as yuan text and shown exactly as entered.
                                setMoneyText(amount, position, true);
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();
                    }else if (accountType == 2) {
                        new EditAmountDialog(mContext, "请输入纽扣数额", new EditAmountDialog.OnViewClick() {
                            @Override
                            public void onConfirm(String amount) {
                                // 纽扣 input becomes yuan: the parsed number is cast to int first,
                                // then that int is divided by 100. So "250" gives "2.5", and so
                                // does "250.9". Non-numeric text throws NumberFormatException from
                                // parseFloat.
                                setMoneyText(String.valueOf((int) Float.parseFloat(amount) / 100f), position, true);
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();
                    }
                }
            }
        });

        // defaltPrice is in fen. A non-zero value preselects the custom slot 5 and fills in its
        // converted value, so paying without touching the grid sends that amount.
        if(defaltPrice != 0) {
            //如果来源有建议的价格
            chargeAdapter.setExtraAmount(StringUtils.parseFenToYuan(defaltPrice));
            chargeAdapter.setSelectItem(5);
            tv_pay.setText("立即支付：" + StringUtils.parseFenToYuan(defaltPrice) + "元");
        }
    }

    /**
     * extras says whether amount belongs to the custom slot. For a fixed slot, the stored extra
     * amount is reset to the empty string.
     */
    private void setMoneyText(String amount, int position, boolean extras) {
        if (extras)
            chargeAdapter.setExtraAmount(amount);
        else
            chargeAdapter.setExtraAmount("");
        chargeAdapter.setSelectItem(position);
        tv_pay.setText("立即支付：" + amount + "元");

        // amount is in yuan and restCash in fen, so the balance is scaled down before comparing.
        // With 1500 fen, 20 disables the cash option and 10 leaves it usable. If cash was checked,
        // the selection moves to WeChat so a disabled option never stays selected.
        if (Float.parseFloat(amount) > restCash / 100) {
            rb_cash.setEnabled(false);
            if (rb_cash.isChecked())
                rg_charge_type.check(R.id.rb_wx);
        } else
            rb_cash.setEnabled(true);
    }

    @Override
    protected void initData() {
        getCashRest();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.rl_back, R.id.tv_pay})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_pay:
                // With the cash wallet checked, payment goes to payByWallet. Any other state,
                // including none checked, goes to cashRecharge, which reports a missing channel.
                if (rg_charge_type.getCheckedRadioButtonId() == R.id.rb_cash)
                    payByWallet();
                else
                    cashRecharge();
                break;
        }
    }

    /**
     * start launches without a result. The startForResult overloads can add a suggested price in
     * fen and a request code, which defaults to REQ_CHARGE.
     */
    public static void start(Context context, int accountType) {
        Intent intent = new Intent(context, UserChargeActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int accountType) {
        Intent intent = new Intent(activity, UserChargeActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType);
        activity.startActivityForResult(intent, REQ_CHARGE);
    }

    public static void startForResult(Activity activity, int accountType, int defaultPrice) {
        Intent intent = new Intent(activity, UserChargeActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType);
        intent.putExtra(EXTRA_DEFAULT_PRICE, defaultPrice);
        activity.startActivityForResult(intent, REQ_CHARGE);
    }

    public static void startForResult(Fragment fragment, int accountType, int defaultPrice) {
        Intent intent = new Intent(fragment.getContext(), UserChargeActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType);
        intent.putExtra(EXTRA_DEFAULT_PRICE, defaultPrice);
        fragment.startActivityForResult(intent, REQ_CHARGE);
    }

    public static void startForResult(Activity activity, int accountType, int defaultPrice, int requestCode) {
        Intent intent = new Intent(activity, UserChargeActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType);
        intent.putExtra(EXTRA_DEFAULT_PRICE, defaultPrice);
        activity.startActivityForResult(intent, requestCode);
    }

    private void getCashRest() {
        new HttpRequest<UserSimpleAccountEntity>() {
            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                // Always asks for account type 0, the cash account, whichever account this screen
                // tops up.
                params.put("account_type", String.valueOf(0));
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(UserSimpleAccountEntity data) {
                super.onSuccess(data);

                if (data.getCode() == 0) {
                    // The balance is kept in fen; the label shows it divided by 100 as yuan.
                    restCash = data.getData().getAvailableBalance();
                    rb_cash.setText("现金账户（余额" + data.getData().getAvailableBalance() / 100f + "元）");
                }
            }
        }.start(UserService.class, "getUseAccount");
    }


    private void cashRecharge() {
        // The amount is sent as yuan text: a fixed slot's integer, or the custom slot's stored
        // text. The payment method is read now, so the success callback pays through the channel
        // this request was built for even if the radio selection changes meanwhile.
        int index = chargeAdapter.getSelectItem();
        String amount = amountList.get(index) != -1 ? String.valueOf(amountList.get(index)) : chargeAdapter.getExtraAmount();
        int payMethodId = rg_charge_type.getCheckedRadioButtonId();
        new HttpRequest<UserChargeEntity>() {
            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                params.put("amount", amount);
                if (payMethodId == R.id.rb_alipay) {
                    params.put("payment_channel", "Ali");
                } else if (payMethodId == R.id.rb_wx) {
                    params.put("payment_channel", "WX");
                } else {
                    ToastUtils.showSingleToast("未选择支付方式");
                    // With neither Alipay nor WeChat checked, the user is told and no JSON body is
                    // built.
                    return null;
                }
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(UserChargeEntity data) {
                super.onSuccess(data);

                // The server's pay data is routed by the captured channel: Alipay receives its
                // form string, WeChat the whole pay bean.
                if (payMethodId == R.id.rb_alipay) {
                    payByAlipay(data.getPay().getForm_data());
                } else if (payMethodId == R.id.rb_wx) {
                    payByWx(UserChargeActivity.this, data.getPay());
                }
            }
        }.start(UserService.class, "cashRecharge");
    }

    private void payByWallet() {
        int index = chargeAdapter.getSelectItem();
        // The wallet amount is sent in fen: slot 20 becomes 2000, and custom "2.5" becomes 250.
        // The custom text is parsed here, before the request is built.
        int amount = amountList.get(index) != -1 ? amountList.get(index) * 100 : (int)(Float.parseFloat(chargeAdapter.getExtraAmount()) * 100);

        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                params.put("amount", String.valueOf(amount));
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                super.onSuccess(data);

                ToastUtils.showSingleToast("充值成功");
                // Success finishes the screen at once with the change flag set; restCash is not
                // refreshed.
                finishWithResult();
            }
        }.start(UserService.class, "umoneyRecharge");
    }

    private void payByAlipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, which is why the call is made off the UI
        // thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(UserChargeActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The result map travels in msg.obj. MyHandler casts it back and reads
                // resultStatus from it.
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付，结果交给 mHandler 处理
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Also used by the battle stake and the web purchase, whose recharges answer with the same pay data.
     */
    public static void payByWx(Context context, UserChargeEntity.PayBean payBean) {

        // The app id is registered on every call before sending. Partner, prepay id, nonce,
        // timestamp and sign are copied from the server's pay bean, and the package value is
        // fixed. This method does not report the payment outcome.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER");
        //将应用的appId注册到微信
        wxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        PayReq request = new PayReq();
        request.appId = "WECHAT_APP_ID_PLACEHOLDER";
        request.partnerId = payBean.getPartnerid();
        request.prepayId= payBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= payBean.getNoncestr();
        request.timeStamp= payBean.getTimestamp();
        request.sign= payBean.getSign();
        wxapi.sendReq(request);
    }

    /**
     * Holds the activity weakly, so a pay result that arrives after the activity is gone is
     * dropped instead of keeping the activity alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<UserChargeActivity> mActivity;

        public MyHandler(UserChargeActivity activity) {
            mActivity = new WeakReference<UserChargeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns null once the activity has been collected, and the message is then ignored.
            UserChargeActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            if (msg == null) {
                return;
            }
            Map<String, String> payResult = (Map<String, String>) msg.obj;
            String resultStatus = payResult.get("resultStatus");

            if (resultStatus.equals("9000")) {
                MyLog.e(activity.TAG, "user_charge_complete");
                // 判断resultStatus 为9000则代表支付成功
                if (activity.accountType == 2) {
                    activity.payByWallet();
                }else {
                    ToastUtils.showSingleToast("充值成功");
                    activity.finishWithResult();
                }
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The result code is REQ_CHARGE and isCashChange is true, which tells the caller that a
     * balance changed.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IS_CHANGE, true);
        setResult(REQ_CHARGE, intent);
        finish();
    }
}
