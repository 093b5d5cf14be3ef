/*
 * Lets the user withdraw red packet bonus in fixed amounts of 20, 40, 60 or 80 yuan, picked with a
 * radio group. On start, it fetches the user's level privileges, which give the total withdrawal
 * limit and the amount already withdrawn, both in fen. It then shows the grade, the limit, the
 * remaining limit and the fee. The commit button compares the chosen amount, turned into fen, with
 * the remaining limit. When the amount does not fit, the button prompts an upgrade and opens the
 * welfare screen; otherwise it sends the withdrawal. setRedPkg supplies the balance that is
 * checked before sending.
 */
package com.fensazo.mobile.view.person.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.LevelInfo;
import com.fensazo.mobile.http.entity.user.UserLevelInfoEntity;
import com.fensazo.mobile.view.person.activity.UserDepositActivity;
import com.fensazo.mobile.view.person.activity.WelfareActivity;

import java.util.HashMap;
import java.util.Map;

public class DepositRedPkgFragment extends BaseFragment {

    @BindView(R.id.rg_withdraw)
    RadioGroup rg_withdraw;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_limit_left)
    TextView tv_limit_left;
    @BindView(R.id.tv_service_fee)
    TextView tv_service_fee;

    /**
     * Balance compared directly with the chosen whole-yuan amount; it stays 0 until setRedPkg is
     * called.
     */
    private float redpkg;
    private float bonusWithdrawFee;
    /**
     * This limit and hasSpendAmount are in fen and stay 0 until the privilege request succeeds.
     */
    private int bonusWithdrawLimit;
    private int hasSpendAmount;
    //默认提现金额（元）单位
    private int selectAmount = 20;
    private LevelInfo levelInfo;

    public static DepositRedPkgFragment newInstance() {
        DepositRedPkgFragment fragment = new DepositRedPkgFragment();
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
        return inflater.inflate(R.layout.fragment_red_pkg_deposit, container, false);
    }

    @Override
    protected void initData() {
        // A checked id outside the four buttons keeps the previous amount; each change relabels
        // the commit button.
        rg_withdraw.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_amount_40:
                    selectAmount = 40;
                    break;
                case R.id.rb_amount_60:
                    selectAmount = 60;
                    break;
                case R.id.rb_amount_80:
                    selectAmount = 80;
                    break;
                case R.id.rg_amount_20:
                    selectAmount = 20;
                    break;
                default:
                    break;
            }

            setCommitButton();
        });

        getPrivilegeWithData();
    }

    /**
     * 根据当前选择的提现金额设置提现按钮的文字
     */
    private void setCommitButton() {
        // Yuan times 100 gives fen: with a limit of 5000 and 2000 spent, 3000 remain, so picking
        // 40 gives 4000 and asks to upgrade, while picking 20 gives 2000 and allows the
        // withdrawal.
        if (selectAmount * 100 > bonusWithdrawLimit - hasSpendAmount) {
            tv_commit.setText("前往升级");
        } else {
            tv_commit.setText("提现");
        }
    }

    @OnClick(R.id.tv_commit)
    protected void Onclick() {
        // Same test as setCommitButton; before the privileges load, the remaining limit is 0, so
        // any amount leads to the welfare screen.
        if (selectAmount * 100 > bonusWithdrawLimit - hasSpendAmount) {
            WelfareActivity.start(getContext(), WelfareActivity.class);
        } else {
            cashWithdraw(selectAmount);
        }
    }

    private void getPrivilegeWithData() {
        new HttpRequest<UserLevelInfoEntity>() {

            @Override
            public String createJson() {
                // Privileges are requested with an empty JSON object, {}.
                HashMap map = new HashMap();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserLevelInfoEntity data) {
                super.onSuccess(data);

                levelInfo = data.getData();
                //已经提现的金额（分）
                hasSpendAmount = levelInfo.getPrivilegeData().getBonusWithdrawAmount();
                //提现总额度（分）
                bonusWithdrawLimit = levelInfo.getPrivilege().getBonusWithdrawLimit();
                //提现手续费比例
                bonusWithdrawFee = levelInfo.getPrivilege().getBonusWithdrawFee();

                // The button is relabelled here because both limits were 0 until now.
                setCommitButton();

                tv_grade.setText("当前等级：" + levelInfo.getName());
                tv_limit.setText("红包提现上限：" + StringUtils.parseFenToYuan(bonusWithdrawLimit) +
                        "元（升级可提升额度）");
                // The remaining limit is the total limit minus the amount already withdrawn,
                // turned from fen into yuan for display.
                tv_limit_left.setText("剩余提现额度：" + StringUtils.parseFenToYuan(bonusWithdrawLimit - hasSpendAmount) + "元");
                // The fee is a fraction shown as a percentage, so 0.5 appears as 50.0%.
                tv_service_fee.setText("手续费：" + levelInfo.getPrivilege().getBonusWithdrawFee().floatValue() * 100.0F + "%");

            }

        }.start(UserService.class, "queryCurrentPrivilegeWithData");
    }

    private void cashWithdraw(int amount) {
        // A zero amount, or one above redpkg, is refused with a toast before any request is sent.
        if (amount == 0) {
            ToastUtils.showSingleToast("请选择提现金额");
            return;
        }

        if (amount > redpkg) {
            ToastUtils.showSingleToast("余额不足");
            return;
        }

        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map map = new HashMap();
                // Sent as an integer in whole yuan, not in fen.
                map.put("amount", amount);

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);

                // The activity closes only when the response code is 0; any other code that
                // reaches here leaves the screen open.
                if (entity.getCode() == 0) {
                    ToastUtils.showSingleToast("提现申请成功");

                    finishWithResult();
                }
            }
        }.start(UserService.class, "bonusWithdraw");
    }

    /**
     * 关闭界面并返回数据
     * isCashChange 是否成功提现
     */
    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("isCashChange", true);
        // Result code REQ_DEPOSIT together with isCashChange tells the caller to refresh the balance.
        getActivity().setResult(UserDepositActivity.REQ_DEPOSIT, data);
        getActivity().finish();
    }

    public void setRedPkg(float redpkg) {
        this.redpkg = redpkg;
    }
}
