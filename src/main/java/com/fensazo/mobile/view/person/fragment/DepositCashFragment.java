/*
 * Lets the user withdraw cash to an Alipay account. The amount field is limited through
 * InputFilterCash, and the three inputs are checked against the balance set by setCash. A
 * confirmation dialog then asks for a verification code. Confirming sends the amount, account,
 * name and code to the cash withdrawal endpoint. On success, the fragment finishes its activity
 * with a result that tells the caller the balance changed. setCash must be called before the user
 * commits, because the balance check compares against the stored value.
 */
package com.fensazo.mobile.view.person.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.InputFilterCash;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.login.activity.PhoneChangeActivity;
import com.fensazo.mobile.view.person.activity.UserDepositActivity;
import com.fensazo.mobile.view.person.dialog.ConfirmAlipayDialog;

import java.util.HashMap;
import java.util.Map;

public class DepositCashFragment extends BaseFragment {

    @BindView(R.id.et_alipay_acount)
    EditText et_alipay_acount;
    @BindView(R.id.et_alipay_name)
    EditText et_alipay_name;
    @BindView(R.id.et_amount)
    EditText et_amount;

    /**
     * Balance in the same yuan units as the typed amount; it stays 0 until setCash is called, and
     * until then every positive amount fails the balance check.
     */
    private float cash;

    public static DepositCashFragment newInstance() {
        DepositCashFragment fragment = new DepositCashFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cash_deposit, container, false);
    }

    @Override
    protected void initData() {

        InputFilter[] filters = {new InputFilterCash()};
        // Installs InputFilterCash as the only filter on the amount field, replacing any filters
        // the layout set.
        et_amount.setFilters(filters);
    }

    @OnClick(R.id.tv_commit)
    protected void OnCommitClick(View view) {
        // Stops with a toast when a check fails, so the dialog only opens with all fields filled
        // and a mobile number bound.
        if (!checkInput()) return;

        String amount = et_amount.getText().toString();
        String account = et_alipay_acount.getText().toString();
        String name = et_alipay_name.getText().toString();

        ConfirmAlipayDialog dialog = new ConfirmAlipayDialog(getContext(), amount, account, name,
                AppCache.getUserEntity().getData().getMobile(), new ConfirmAlipayDialog.OnViewClick() {
            @Override
            public void onConfirm(String code) {
                cashWithdraw(code);
            }

            @Override
            public void onCancle() {

            }
        });
        dialog.show();
    }

    private boolean checkInput() {
        String amount = et_amount.getText().toString();
        String account = et_alipay_acount.getText().toString();
        String name = et_alipay_name.getText().toString();

        // Checks run in a fixed order and stop at the first failure, so one toast shows: account,
        // name, amount, balance, the 0.1 yuan minimum, then the bound phone.
        if (StringUtils.isEmpty(account)) {
            ToastUtils.showSingleToast("请输入支付宝账号");
            return false;
        }

        if (StringUtils.isEmpty(name)) {
            ToastUtils.showSingleToast("请输入支付宝真实姓名");
            return false;
        }

        if (StringUtils.isEmpty(amount)) {
            ToastUtils.showSingleToast("请输入提现金额");
            return false;
        }

        // With cash at 5.0, typing 6 fails here as too large, while typing 0.05 passes here and
        // fails the next check for being below 0.1.
        if (Float.parseFloat(amount) > cash) {
            ToastUtils.showSingleToast("余额不足");
            return false;
        }

        if (Float.parseFloat(amount) < 0.1) {
            ToastUtils.showSingleToast("提现金额不得少于0.1元");
            return false;
        }

        // Without a bound mobile number, the user is sent to the phone binding screen instead of
        // going on.
        if (StringUtils.isEmpty(AppCache.getUserEntity().getData().getMobile())) {
            PhoneChangeActivity.start(getContext(), "绑定手机号");
            ToastUtils.showSingleToast("请先绑定手机号");

            return false;
        }

        return true;
    }

    /**
     *
     * @param code 验证码
     */
    private void cashWithdraw(String code) {
        // Fields are read again when the code is confirmed, so the request carries whatever the
        // text boxes hold at that moment.
        String amount = et_amount.getText().toString();
        String account = et_alipay_acount.getText().toString();
        String name = et_alipay_name.getText().toString();

        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                // The amount goes out as the typed string, not as a number, together with the
                // account, the name and the code from the dialog.
                Map map = new HashMap();
                map.put("amount", amount);
                map.put("alipay_user_account", account);
                map.put("alipay_user_name", name);
                map.put("validCode", code);

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);

                ToastUtils.showSingleToast("提现申请成功");

                finishWithResult();
            }
        }.start(UserService.class, "cashWithdraw");
    }

    /**
     * 关闭界面并返回数据
     * isCashChange 是否成功提现
     */
    private void finishWithResult() {
        // Reached only from the success callback of the withdrawal request.
        Intent data = new Intent();
        data.putExtra("isCashChange", true);
        // Result code REQ_DEPOSIT together with isCashChange tells the caller to refresh the balance.
        getActivity().setResult(UserDepositActivity.REQ_DEPOSIT, data);
        getActivity().finish();
    }

    public void setCash(float cash) {
        this.cash = cash;
    }
}
