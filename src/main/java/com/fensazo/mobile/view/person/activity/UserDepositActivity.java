/*
 * Shows a two-page withdrawal screen for the account passed in the launching Intent, and fills
 * both pages with available balances fetched from the server. initView reads the account first,
 * because initTitle and initTab both branch on its type. initData then sends one getUseAccount
 * request per account type. Each reply writes its balance into the shared pagerAdapter, so the
 * adapter must exist before any reply arrives. startForResult packs the account into the Intent
 * and launches the screen with REQ_DEPOSIT.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.user.UserAccountBean;
import com.fensazo.mobile.http.entity.user.UserSimpleAccountEntity;
import com.fensazo.mobile.view.person.adapter.DepositPagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现页面
 */
public class UserDepositActivity extends BaseActivity {

    /**
     * Request code that startForResult hands to startActivityForResult, so the caller's
     * onActivityResult can tell this screen's return apart from others.
     */
    public static final int REQ_DEPOSIT = 0x0120;
    /**
     * Intent key under which startForResult stores the account and initView reads it back; both
     * sides must use this same key.
     */
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_IS_CHANGE = "isCashChange";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tb_content)
    TabLayout tb_content;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Account read from the launching Intent. It must be non-null, because initTitle and initTab
     * call getType on it without a check.
     */
    UserAccountBean account;
    DepositPagerAdapter pagerAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_deposit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        account = (UserAccountBean) getIntent().getSerializableExtra(EXTRA_ACCOUNT);

        initTitle();
        initTab();
    }

    private void initTab() {

        // Created once here and reused by every getCashRest reply to update both pages.
        pagerAdapter = new DepositPagerAdapter(getSupportFragmentManager(), 0, 0);
        vp_content.setAdapter(pagerAdapter);
        // Linking the tabs to the pager builds the tabs from the adapter, so it must run before
        // getTabAt below, or those tabs do not exist yet.
        tb_content.setupWithViewPager(vp_content);

        // TYPE_CASH opens on the first tab; any other type opens on the second.
        if (account.getType() == UserAccountActivity.TYPE_CASH) tb_content.getTabAt(0).select();
        else tb_content.getTabAt(1).select();
    }

    private void initTitle() {
        // Both known types set the same title; a type that matches neither leaves the title the
        // layout gave it.
        if (account.getType() == UserAccountActivity.TYPE_CASH) {
            tv_title.setText("提现");
        } else if (account.getType() == UserAccountActivity.TYPE_RED_PKG) {
            tv_title.setText("提现");
        }
    }

    @Override
    protected void initData() {
        // The two requests run independently and may finish in either order, which is fine because
        // each one writes a different page.
        getCashRest(UserAccountActivity.TYPE_CASH);
        getCashRest(UserAccountActivity.TYPE_RED_PKG);
    }

    @OnClick(R.id.rl_back)
    protected void Onclick() {
        finish();
    }

    /**
     * Entry point for callers. The account travels through putExtra and comes back through
     * getSerializableExtra, so it must be serializable.
     */
    public static void startForResult(Activity activity, UserAccountBean account) {
        Intent intent = new Intent(activity, UserDepositActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        activity.startActivityForResult(intent, REQ_DEPOSIT);
    }

    /**
     * 获取可提现金额
     */
    private void getCashRest(int accountType) {
        // account_type TYPE_CASH fills the cash page and any other value fills the redpkg page. A reply
        // with a non-zero code leaves the page unchanged.
        new HttpRequest<UserSimpleAccountEntity>() {

            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                params.put("account_type", String.valueOf(accountType));
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(UserSimpleAccountEntity entity) {
                super.onSuccess(entity);
                if (entity.getCode() == 0) {
                    if (accountType == UserAccountActivity.TYPE_CASH) {
                        // Divides the reported balance by 100 as a float, so 1234 becomes 12.34 on
                        // the page.
                        pagerAdapter.setCash(entity.getData().getAvailableBalance() / 100f);
                    } else {
                        pagerAdapter.setRedpkg(entity.getData().getAvailableBalance() / 100f);
                    }
                }
            }
        }.start(UserService.class, "getUseAccount");

    }
}
