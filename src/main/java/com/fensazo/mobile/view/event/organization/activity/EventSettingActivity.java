/*
 * Lets the user configure and pay for an event. initView reads orgId, lkBookId and courseCount
 * from the intent, then initData loads an event template into entity, and only after that does
 * getAccountBalance fetch the balance. Reward mode, unit, award and count are edited through
 * RewardSettingActivity and RewardAllowedDialog; each change mutates entity in place and redraws
 * through updateTotalView and updateBalanceView. prePay weighs the cost against the minimum
 * jackpot and the balance, then either opens the recharge dialog or calls createEvent, which posts
 * the settings and returns 48 to the caller.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.OrgEventModelEntity;
import com.fensazo.mobile.http.entity.org.UProductI;
import com.fensazo.mobile.http.entity.user.UserSimpleAccountEntity;
import com.fensazo.mobile.view.event.organization.dialog.RewardAllowedDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动设置
 */

public class EventSettingActivity extends BaseActivity {

    /**
     * Request code used by start(); a caller matches its onActivityResult against this value.
     */
    public static final int EVENT_SETTING_CODE = 49;
    public static final int REQ_REWARD_SETTING = 1;

    @BindView(R.id.event_setting_reward_text)
    TextView rewardTextView;
    @BindView(R.id.event_setting_allowed_text)
    TextView allowedTextView;
    @BindView(R.id.event_setting_total)
    TextView needPayTextView;
    @BindView(R.id.event_setting_balance)
    TextView balanceTextView;
    @BindView(R.id.event_setting_days)
    TextView daysTextView;
    @BindView(R.id.event_setting_pay)
    Button payButton;

    @BindView(R.id.event_setting_intro_title)
    TextView introTitleTextView;
    @BindView(R.id.event_setting_intro_content)
    TextView introTextView;

    /**
     * Each of these defaults to 0 when the intent lacks the extra.
     */
    private int orgId;
    private int lkBookId;
    private int courseCount;

    /**
     * Template loaded in initData; it stays null until that request succeeds, and the click and
     * result handlers check it before use.
     */
    private OrgEventModelEntity entity;
    /**
     * Product picked in mode 2000; it is assigned only from the reward-setting result and read
     * only on mode-2000 paths.
     */
    private UProductI uProductI;

    private LoadingDialog mLoadingDialog;
    /**
     * Available balance in fen. It is 0 until getAccountBalance succeeds, so the first redraw
     * after the template arrives labels the button as recharge-and-pay.
     */
    private int balance = 0;
    // 1000 奖金奖励，2000 实物奖励
    private int mode = 1000;

    /**
     * Started for a result with EVENT_SETTING_CODE, so the caller can receive the 48 set after an
     * event is created.
     */
    public static void start(Activity activity, int orgId, int lkBookId, int courseCount) {
        Intent intent = new Intent(activity, EventSettingActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("lkBookId", lkBookId);
        intent.putExtra("courseCount", courseCount);
        activity.startActivityForResult(intent, EVENT_SETTING_CODE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_event_setting;
    }

    @Override
    protected void initView(Bundle bundle) {
        mLoadingDialog = new LoadingDialog(this);
        orgId = getIntent().getIntExtra("orgId", 0);
        lkBookId = getIntent().getIntExtra("lkBookId", 0);
        courseCount = getIntent().getIntExtra("courseCount", 0);
    }

    @Override
    protected void initData() {
        // createJson defers to the base class, so this request adds no parameters of its own.
        new HttpRequest<OrgEventModelEntity>() {

            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(OrgEventModelEntity mEntity) {
                entity = mEntity;

                // The displayed day count is the smaller of the template days and courseCount. For
                // example, a 30-day template with 21 courses shows 21, while a 14-day template
                // with 21 courses shows 14.
                if (entity.getData().getDays() >= courseCount) {
                    daysTextView.setText("活动天数 " + courseCount + "天");
                } else {
                    daysTextView.setText("活动天数 " + entity.getData().getDays() + "天");
                }

                updateTotalView();
                updateBalanceView();
                // The balance is fetched only after the template is stored, so updateBalanceView
                // in its callback finds entity set.
                getAccountBalance();
            }

            @Override
            protected void onFail(int errorCode, String errorText, BaseEntity entity) {
                super.onFail(errorCode, errorText, entity);
            }
        }.start(OrganizeService.class, "orgEventModel");
    }

    /**
     * 奖励设置
     */
    @OnClick(R.id.event_setting_reward)
    void rewardSet() {
        RewardSettingActivity.startForResult(this, REQ_REWARD_SETTING);
    }

    /**
     * 可设置的数量
     */
    @OnClick(R.id.event_setting_allowed)
    void rewardAllowed() {
        // Falls back to 0 when the template is missing. A count picked in the dialog is then
        // dropped, because the callback checks entity again.
        int allowed = 0;
        if (entity == null || entity.getData() == null) {
            allowed = 0;
        } else {
            allowed = entity.getData().getNum();
        }

        new RewardAllowedDialog.Builder(this)
                .setDefaultAllowed(allowed)
                .setNegativeClickListener((dialog, which) -> dialog.dismiss())
                .setRewardClickListener((dialog, which, num) -> {
                    dialog.dismiss();
                    if (entity != null) {
                        entity.getData().setNum(num);
                        updateTotalView();
                        updateBalanceView();
                    }
                }).create().show();

    }

    /**
     * 支付
     */
    @OnClick(R.id.event_setting_pay)
    void prePay() {
        if (entity == null) {
            ToastUtils.showSingleToast("参数错误，请退出重试");
            return;
        }

        // In cash mode the cost is award × num in fen. Example: award 500 and num 20 give 10000. A
        // jackpot of 20000 is rejected as too low; with a balance of 6000 the recharge dialog asks
        // for 4000; with 12000 the event is created. Any other mode compares only the deposit
        // against the balance.
        if (mode == 1000) {
            //最低总奖金
            if (entity.getData().getAward() * entity.getData().getNum() < entity.getData().getJackpot()) {
                ToastUtils.showSingleToast("您的总金额不得低于" + StringUtils.parseFenToYuan(entity.getData().getJackpot()) + "元");
            } else if (entity.getData().getAward() * entity.getData().getNum() > balance) {//充值
                App.showRechargeDialog(this, 0, entity.getData().getAward() * entity.getData().getNum() - balance);
            } else {//创建活动
                createEvent();
            }
        } else {
            if (entity.getData().getDeposit() > balance) {//充值
                App.showRechargeDialog(this, 0, entity.getData().getDeposit() - balance);
            } else {//创建活动
                createEvent();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 48 from WECHAT_SUBSCRIPT_CODE is forwarded. Request 272 reloads the balance only when the
        // "isCashChange" extra is true.
        if (requestCode == WechatSubscriptionSetActivity.WECHAT_SUBSCRIPT_CODE && resultCode == 48) {
            setResult(48);
            finish();
        } else if (requestCode == 272 && resultCode == 272) {
            // The balance is reloaded only when the returning screen flags a change, which avoids
            // a needless request.
            if (data.getBooleanExtra("isCashChange", false)) {
                getAccountBalance();
            }
        }

        // Applies the reward-setting result. unit defaults to 100 and award to 1000 when the
        // extras are absent. In product mode the award is left untouched and uProductI is
        // replaced. Nothing happens if the template has not loaded yet.
        if (requestCode == REQ_REWARD_SETTING && resultCode == Activity.RESULT_OK && entity != null) {
            mode = data.getIntExtra("extraMode", 1000);
            entity.getData().setUnit(data.getIntExtra("extraUnit", 100));
            if (mode == 1000) {
                entity.getData().setAward(data.getIntExtra("extraAward", 1000));
            } else {
                uProductI = (UProductI) data.getSerializableExtra("extraProduct");
            }
            updateTotalView();
            updateBalanceView();
        }
    }

    /**
     * Redraws the reward text, amount due and count for the current mode. The mode-2000 branch
     * reads uProductI, so that mode is only valid together with a chosen product.
     */
    private void updateTotalView() {
        if (entity == null) {
            needPayTextView.setText("需付款：0元");
            rewardTextView.setText("每增粉0人，奖励0元");
            allowedTextView.setText("0人次");
        } else {
            if (mode == 1000) {
                introTitleTextView.setText("奖金特别说明");
                introTextView.setText(R.string.event_setting_desc);
                rewardTextView.setText("每增粉" + entity.getData().getUnit() + "人，奖励" + StringUtils.parseFenToYuan(entity.getData().getAward()) + "元");
                needPayTextView.setText("需付款" + StringUtils.parseFenToYuan(entity.getData().getAward() * entity.getData().getNum()) + "元");
            } else {
                introTitleTextView.setText("实物奖励说明");
                introTextView.setText(R.string.event_setting_desc_2);
                rewardTextView.setText("每增粉" + entity.getData().getUnit() + "人，奖励" + uProductI.getName());
                needPayTextView.setText("需付款" + StringUtils.parseFenToYuan(entity.getData().getDeposit()) + "元");
            }
            allowedTextView.setText(entity.getData().getNum() + "人次");
        }
    }

    /**
     * Follows the same decision as prePay. When the cash total is below the jackpot, it shows the
     * minimum in red and leaves the button label as it was. Otherwise, the label depends on
     * whether the balance covers the cost.
     */
    private void updateBalanceView() {
        if (entity == null) {
            return;
        }

        if (mode == 1000) {
            if (entity.getData().getAward() * entity.getData().getNum() < entity.getData().getJackpot()) {
                balanceTextView.setText("不得低于" + StringUtils.parseFenToYuan(entity.getData().getJackpot()) + "元");
                balanceTextView.setTextColor(getResources().getColor(R.color.red));
            } else {
                if (balance >= entity.getData().getAward() * entity.getData().getNum()) {
                    payButton.setText("确认支付");
                } else {
                    payButton.setText("充值并支付");
                }

                balanceTextView.setText("余额:" + StringUtils.parseFenToYuan(balance) + "元");
                balanceTextView.setTextColor(getResources().getColor(R.color.text_gray));
            }
        } else {
            if (balance >= entity.getData().getDeposit()) {
                payButton.setText("确认支付");
            } else {
                payButton.setText("充值并支付");
            }

            balanceTextView.setText("余额:" + StringUtils.parseFenToYuan(balance) + "元");
            balanceTextView.setTextColor(getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * account_type 0 is serialized with Gson, while the other bodies use fastjson. Failures go to
     * the base class's onFail, since it is not overridden here.
     */
    private void getAccountBalance() {
        new HttpRequest<UserSimpleAccountEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("account_type", 0);
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(UserSimpleAccountEntity entity) {
                if (entity != null) {
                    // The available balance is cast to int, so any fractional part is dropped.
                    balance = (int) entity.getData().getAvailableBalance();
                    updateBalanceView();
                }
            }
        }.start(UserService.class, "getUseAccount");
    }

    private void createEvent() {
        if (entity == null) {
            ToastUtils.showSingleToast("创建错误，请退出本页面重试");
            return;
        }

        mLoadingDialog.show();
        new HttpRequest() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("organization_id", orgId);
                params.put("lingke_tpl_id", entity.getData().getId());
                params.put("lingke_book_id", lkBookId);
                params.put("mode", mode);
                params.put("unit", entity.getData().getUnit());
                params.put("number", entity.getData().getNum());
                // Any mode other than 2000 is sent as a cash reward with the template's award;
                // mode 2000 sends the product id with an award of 0.
                if (mode == 2000) {
                    params.put("product_id", uProductI.getId());
                    params.put("award", 0);
                } else {
                    params.put("award", entity.getData().getAward());
                }

                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                mLoadingDialog.dismiss();
                // The outer field is named explicitly because the callback parameter entity
                // shadows it.
                WechatSubscriptionSetActivity.start(EventSettingActivity.this, EventSettingActivity.this.entity.getData().getId());
                // This screen returns 48 and closes right after launching the subscription screen.
                setResult(48);
                finish();
            }

            @Override
            protected void onFail(int errorCode, String errorText, BaseEntity entity) {
                super.onFail(errorCode, errorText, entity);
                mLoadingDialog.dismiss();
            }

        }.start(OrganizeService.class, "orgLingKeCreate");
    }

}
