/*
 * Lets the user pick a number of days and a daily reading time for a battle, shows the total cost,
 * and creates the battle on the server. initData starts two requests that fill the day and time
 * lists, preselect the first entry of each and post UPDATE_TIME_COUNT. The handler copies ids and
 * computes price only once both selections exist. The two picker dialogs replace a selection and
 * post the same message. createDating sends the chosen ids. On success it opens
 * InviteMonitorActivity; error -1900 opens DatingPayActivity instead.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.BattleEntity;
import com.fensazo.mobile.http.entity.dating.BattleParam;
import com.fensazo.mobile.http.entity.dating.BattleParamsEntity;
import com.fensazo.mobile.http.entity.dating.BattleType;
import com.fensazo.mobile.http.entity.dating.BattleTypeEntity;
import com.fensazo.mobile.http.entity.user.UserSimpleAccountEntity;
import com.fensazo.mobile.view.event.challenge.activity.InviteMonitorActivity;
import com.fensazo.mobile.view.event.challenge.dialog.SelectDaysDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约战 二级页面
 */

public class DatingTargetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.root_layout)
    RelativeLayout rootRelativeLayout;
    @BindView(R.id.next)
    Button mButton;//下单按钮
    @BindView(R.id.tv_days)
    TextView tv_days;//挑战天数
    @BindView(R.id.tv_minute)
    TextView tv_minute;//挑战时长
    private final String TAG = this.getClass().getSimpleName();

    /**
     * typeList and dayStrings are filled from the same response in the same order, as are
     * paramList and timeStrings. This lets a dialog position taken from a label index the matching
     * entry.
     */
    private List<BattleParam> paramList = new ArrayList<>();
    private List<BattleType> typeList = new ArrayList<>();
    private List<String> dayStrings = new ArrayList<>();
    private List<String> timeStrings = new ArrayList<>();
    /**
     * Current choices. Each stays null until its load succeeds and is then replaced only through a
     * dialog.
     */
    private BattleType selectDay;
    private BattleParam selectTime;
    /**
     * price is computed in the handler as payPerDay * dayCount and passed to parseFenToYuan for
     * the button text.
     */
    private int price;
    private int dayCount;
    /**
     * typeId and paramId are what createDating sends. They stay 0 until the handler has run with
     * both selections present.
     */
    private int paramId;
    private int payPerDay;
    private int typeId;
    private float balance;
    private LoadingDialog loadingDialog;

    //提示加载数据
    private DefaultLoadingLayout mDefaultLoadingLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTextView.setText("约战目标");
        loadingDialog = new LoadingDialog(this);
        // The loading layout covers the root layout until a request reports onDone or onError.
        mDefaultLoadingLayout = SmartLoadingLayout.createDefaultLayout(this, rootRelativeLayout);
        mDefaultLoadingLayout.onLoading();
    }

    @Override
    protected void initData() {
        // Both requests run independently, and each success or failure updates the same loading
        // layout.
        getDays();
        getTime();
        // Retry re-runs initData, which sends both requests again and sets this same listener
        // again.
        mDefaultLoadingLayout.setErrorButtonListener(v -> {
            initData();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dating_target;
    }

    /**
     * Selection changes reach the views through this main-looper handler, so the update runs on
     * the main thread whichever thread posts the message.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_TIME_COUNT) {
                // Until both lists have supplied a selection nothing changes, so whichever load
                // finishes first has no effect and the second fills in the views and ids.
                if (selectDay == null || selectTime == null) return;
                tv_days.setText(selectDay.getDays() + "天");
                tv_minute.setText(selectTime.getMinutes() + "分钟");
                typeId = selectDay.getId();
                dayCount = selectDay.getDays();
                paramId = selectTime.getId();
                payPerDay = selectTime.getGamblingDaily();
                // Example: gamblingDaily 200 and 7 days give price 1400, which becomes the
                // button's amount through parseFenToYuan.
                price = payPerDay * dayCount;
                mButton.setText("完成（" + StringUtils.parseFenToYuan(price) + "元）");
            }
        }
    };

    private static final int UPDATE_TIME_COUNT = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, DatingTargetActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.next)
    public void createDating() {
        // The dialog stays up until onSuccess or onFail dismisses it.
        loadingDialog.show();
        new HttpRequest<BattleEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("battle_type_id", typeId);
                map.put("battle_param_id", paramId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BattleEntity model) {
                loadingDialog.dismiss();
                // The data returned by the server is handed to InviteMonitorActivity with
                // TYPE_FIRST_DATING. Calling finish keeps this screen out of the back stack.
                InviteMonitorActivity.start(DatingTargetActivity.this, InviteMonitorActivity.TYPE_FIRST_DATING, null,model.getData());
                finish();
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity baseEntity) {
                ToastUtils.showSingleToast(msg);
                loadingDialog.dismiss();
                // balance too low: go to payment
                if (errorCode == -1900) {
                    // The amount passed is price / 100 with integer division, so 1400 becomes 14
                    // and 1450 also becomes 14.
                    DatingPayActivity.start(DatingTargetActivity.this, price / 100, typeId, paramId);
                }
            }
        }.start(DatingService.class, "createBattle");
    }

    @OnClick({R.id.rl_select_days, R.id.rl_select_minute})
    protected void OnSelectClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_days://天数选择
                // Taps are ignored until the labels have loaded, so an empty list never opens a
                // dialog.
                if (!dayStrings.isEmpty()) {
                    new SelectDaysDialog(this, "挑战天数", dayStrings, new SelectDaysDialog.OnViewClick() {
                        @Override
                        public void onConfirm(int position) {
                            // The position comes from dayStrings and indexes typeList, relying on
                            // both lists having the same order.
                            selectDay = typeList.get(position);
                            mainHandler.sendEmptyMessage(UPDATE_TIME_COUNT);
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();
                }
                break;
            case R.id.rl_select_minute://挑战时间选择
                if (!timeStrings.isEmpty()) {
                    new SelectDaysDialog(this, "每天读书时长", timeStrings, new SelectDaysDialog.OnViewClick() {
                        @Override
                        public void onConfirm(int position) {
                            // The position comes from timeStrings and indexes paramList in the
                            // same way.
                            selectTime = paramList.get(position);
                            mainHandler.sendEmptyMessage(UPDATE_TIME_COUNT);
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();
                }
                break;
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    /**
     * Asks for the balance of account type "0". If the balance covers price, it shows a toast and
     * calls DatingCreateActivity.clearTop. Otherwise it opens DatingPayActivity with the full
     * price and closes this screen.
     */
    private void getCashRest() {
//        查询余额
        new HttpRequest<UserSimpleAccountEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("account_type", String.valueOf(0));
                Gson gson = new Gson();
                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(UserSimpleAccountEntity model) {
                super.onSuccess(model);
                // Only a code of 0 is acted on. Any other code leaves balance and the screen
                // unchanged.
                if (model.getCode() == 0) {
                    balance = model.getData().getAvailableBalance();
                    if (balance >= price) {
                        ToastUtils.showSingleToast("创建约战成功！");
                        DatingCreateActivity.clearTop(DatingTargetActivity.this);
                    } else {
                        ToastUtils.showSingleToast("余额不足，请充值！");
//                        充值
                        DatingPayActivity.start(DatingTargetActivity.this, price, typeId, paramId);
                        finish();
                    }
                }
            }
        }.start(UserService.class, "getUseAccount");
    }

    //获取可选天数
    private void getDays() {
        new HttpRequest<BattleTypeEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("status", 1);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BattleTypeEntity model) {
                // The list is cleared before refilling, so a retry through the error button does
                // not duplicate entries.
                typeList.clear();
                typeList.addAll(model.getData());
                if (typeList.size() > 0) {
                    // The first entry is preselected so the price can be shown without opening the
                    // dialog.
                    selectDay = typeList.get(0);
                    mainHandler.sendEmptyMessage(UPDATE_TIME_COUNT);
                } else
                    ToastUtils.showSingleToast("未配置参数，请联系管理员");
                // Labels are rebuilt from the same data in the same order as typeList, which keeps
                // dialog positions aligned.
                dayStrings.clear();
                for (BattleType chooseDay : model.getData()) {
                    dayStrings.add(chooseDay.getDays() + "天");
                }
                mDefaultLoadingLayout.onDone();
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity baseEntity) {
                super.onFail(errorCode, msg, baseEntity);
                mDefaultLoadingLayout.onError();
            }
        }.start(DatingService.class, "queryBattleType");
    }

    //获取约读时长
    private void getTime() {
        new HttpRequest<BattleParamsEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("status", 1);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BattleParamsEntity model) {
                // Same steps as getDays, for reading times. It also preselects the first entry and
                // keeps the labels aligned with paramList.
                paramList.clear();
                paramList.addAll(model.getData());
                if (paramList.size() > 0) {
                    selectTime = paramList.get(0);
                    mainHandler.sendEmptyMessage(UPDATE_TIME_COUNT);
                } else ToastUtils.showSingleToast("未配置参数，请联系管理员");
                timeStrings.clear();
                for (BattleParam battleParam : model.getData()) {
                    timeStrings.add(battleParam.getMinutes() + "分钟");
                }
                mDefaultLoadingLayout.onDone();
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity baseEntity) {
                super.onFail(errorCode, msg, baseEntity);
                mDefaultLoadingLayout.onError();
            }
        }.start(DatingService.class, "queryBattleParam");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning result 17 closes this screen.
        if (requestCode == 1) {
            if (resultCode == 17)
                finish();
        }
    }
}
