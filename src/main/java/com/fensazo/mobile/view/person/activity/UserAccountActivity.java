/*
 * Shows one account balance (cash, red packet or 纽扣 coins) with its action buttons and a paged
 * list of balance changes. initView reads the requested type and wraps ll_content in a loading
 * layout. initData resets paging and calls getSimpleAccount, which on success stores account,
 * writes the balance and calls setViewData to build the adapter and texts for account.getType().
 * It then calls getAccountRecord for the first page. Later pages come from the adapter's load-more
 * callback, with pageNo advanced after each successful page. Clicks other than back are ignored
 * until account is loaded, and onActivityResult reloads everything when a returned result sets
 * isCashChange.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.UserAccountBean;
import com.fensazo.mobile.http.entity.user.UserAccountRecEntity;
import com.fensazo.mobile.http.entity.user.UserSimpleAccountEntity;
import com.fensazo.mobile.view.person.adapter.UserAccountRecAdapter;
import com.fensazo.mobile.view.person.dialog.CashIntroduceDialog;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAccountActivity extends BaseActivity {

    /**
     * 现金
     */
    public static final int TYPE_CASH = 0;
    /**
     * 红包余额
     */
    public static final int TYPE_RED_PKG = 1;
    /**
     * 纽扣余额
     */
    public static final int TYPE_U_COIN = 2;

    /**
     * 账户类型的键值
     */
    public static final String EXTRA_ACCOUNT_TYPE = "accountType";

    @BindView(R.id.iv_nothing)
    ImageView iv_nothing;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_money_tip)
    TextView tv_money_tip;
    @BindView(R.id.tv_btn_1)
    TextView tv_btn_1;
    @BindView(R.id.tv_btn_2)
    TextView tv_btn_2;
    @BindView(R.id.tv_get_more)
    TextView tv_get_more;
    @BindView(R.id.tv_account_unit)
    TextView tv_account_unit;
    @BindView(R.id.clv_cash_record)
    RecyclerView clv_cash_record;
    @BindView(R.id.tv_record_tip)
    TextView tv_record_tip;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.rl_nothing)
    RelativeLayout rl_nothing;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * 账户类型
     */
    private int accountType;

    private UserAccountRecAdapter recAdapter;

    /**
     * Next record page to request, starting at 1; initData resets it and each successful page
     * advances it.
     */
    private int pageNo = 1;
    /**
     * Page size; it is also the threshold that decides whether load-more stays enabled.
     */
    private int pageSize = 20;
    /**
     * Shared with the adapter; a page-1 response clears it before appending.
     */
    private List<UserAccountRecEntity.DataBean> recordList = new ArrayList<>();

    /**
     * Null until getSimpleAccount returns data; Onclick and setViewData both check it.
     */
    private UserAccountBean account;

    private DefaultLoadingLayout loadingLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_account;
    }

    @Override
    protected void initView(Bundle bundle) {
        // A missing extra falls back to TYPE_CASH.
        accountType = getIntent().getIntExtra(EXTRA_ACCOUNT_TYPE, TYPE_CASH);

        // Retry recreates the activity, which requests the account again from scratch.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, ll_content, true);
        loadingLayout.setErrorButtonListener(v -> recreate());
    }

    /**
     * Needs a loaded account; otherwise it only shows a toast. Each call makes a new layout
     * manager and adapter over the same recordList.
     */
    private void setViewData() {
        if (account == null) {
            ToastUtils.showSingleToast("获取账户信息失败，请稍后再试");
            return;
        }

        clv_cash_record.setLayoutManager(new LinearLayoutManager(mContext));
        recAdapter = new UserAccountRecAdapter(recordList, account.getType());
        clv_cash_record.setAdapter(recAdapter);

        // 加载更多
        recAdapter.setOnLoadMoreListener(() -> getAccountRecord(), clv_cash_record);

        // The layout follows the type returned by the server rather than the requested
        // accountType; other values leave the layout's defaults.
        switch (account.getType()) {
            case TYPE_CASH:
                //现金
                tv_money_tip.setText("现金");
                // The balance is treated as hundredths, so 1234 is shown as 12.34 before
                // FormatUtils.getFormatCash formats it.
                tv_account.setText(FormatUtils.getFormatCash(account.getAvailableBalance() / 100f));
                tv_btn_1.setText("提现");
                tv_btn_2.setText("充值");
                iv_nothing.setImageResource(R.mipmap.icon_no_cash);
                tv_get_more.setText("获取稿费");
                tv_account_unit.setText("元");
                tv_record_tip.setText("现金明细");
                tv_complete.setText("现金说明");
                break;
            case TYPE_RED_PKG:
                //红包余额
                tv_money_tip.setText("红包余额");
                tv_account.setText(FormatUtils.getFormatCash(account.getAvailableBalance() / 100f));
                tv_btn_1.setText("提现");
                // Red packets have no actions: the first button is removed from the layout, while
                // the second keeps its space but is not drawn.
                tv_btn_1.setVisibility(View.GONE);
                tv_btn_2.setVisibility(View.INVISIBLE);
                iv_nothing.setImageResource(R.mipmap.icon_no_red_pkg);
                tv_get_more.setText("获取红包");
                tv_account_unit.setText("元");
                tv_record_tip.setText("红包记录");
                tv_complete.setText("红包说明");
                break;
            case TYPE_U_COIN:
                //纽扣余额
                tv_money_tip.setText("纽扣余额");
                // Coins are whole units, and the cast drops any fraction.
                tv_account.setText(String.valueOf((int) account.getAvailableBalance()));
                tv_btn_1.setText("充值");
                tv_btn_2.setVisibility(View.INVISIBLE);
                iv_nothing.setImageResource(R.mipmap.icon_no_u_coin);
                tv_get_more.setText("获取纽扣");
                tv_account_unit.setText("");
                tv_record_tip.setText("收支记录");
                tv_complete.setText("纽扣说明");
                break;
            default:break;
        }
    }

    @Override
    protected void initData() {
        // Resetting pageNo makes the next record response replace the list instead of appending to
        // it.
        pageNo = 1;
        getSimpleAccount(accountType);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Starts the screen for one of the TYPE_ constants.
     */
    public static void start(Context context, int accountType) {
        Intent intent = new Intent(context, UserAccountActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType);
        context.startActivity(intent);
    }

    /**
     * 请求账户变更记录
     */
    private void getAccountRecord() {
        new HttpRequest<UserAccountRecEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                // Only called once account is set, from getSimpleAccount or from load-more on the
                // adapter that setViewData built.
                map.put("account_id", String.valueOf(account.getId()));
                map.put("page_no", String.valueOf(pageNo));
                map.put("page_size", String.valueOf(pageSize));
                Gson gson = new Gson();
                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(UserAccountRecEntity response) {
                super.onSuccess(response);
                // A first page replaces older rows, such as those from before a reload.
                if (pageNo == 1) {
                    recordList.clear();
                }
                recAdapter.loadMoreComplete();
                // Load-more stays on only after a full page: 20 rows keep it enabled, while 7 rows
                // end paging.
                recAdapter.setEnableLoadMore(response.getData().size() >= pageSize);
                recordList.addAll(response.getData());
                // pageNo advances only on success, so a failed load-more asks for the same page
                // again.
                pageNo++;
                recAdapter.notifyDataSetChanged();
                // The placeholder depends on the total number of rows, not on this page.
                if (recordList.size() > 0) {
                    rl_nothing.setVisibility(View.GONE);
                } else {
                    rl_nothing.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFail(int errorCode, String msg,  BaseEntity response ) {
            	super.onFail(errorCode, msg, response);
            	// Marks the load-more attempt failed in the adapter; paging state is unchanged.
            	recAdapter.loadMoreFail();
            }
        }.start(UserService.class, "queryAccountRecord");
    }

    @OnClick({R.id.rl_back, R.id.tv_btn_1, R.id.tv_btn_2, R.id.tv_complete})
    protected void Onclick(View v) {
        // Until the account loads, only back does anything, because the other actions need
        // account.
        if (account == null && v.getId() != R.id.rl_back) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.tv_complete:
                // The help dialog's content depends on the account type.
                new CashIntroduceDialog(this, account.getType()).show();
                break;
            case R.id.tv_btn_1:
                // The coin account's first button recharges; for the other types it opens the
                // deposit screen and expects a result.
                if (account.getType() == UserAccountActivity.TYPE_U_COIN) {
                    // 弹出充值对话框
                    App.showRechargeDialog(this, account.getType());
                } else {
                    UserDepositActivity.startForResult(this, account);
                }
                break;
            case R.id.tv_btn_2:
                App.showRechargeDialog(this, account.getType());
                break;
            default:break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks reload only when the returned intent sets isCashChange; the request and
        // result codes must be equal to each other.
        if (requestCode == 272
                && resultCode == 272) {

            if (data.getBooleanExtra("isCashChange", false)) {
                initData();
            }
        }
        if (requestCode == UserDepositActivity.REQ_DEPOSIT
                && resultCode == UserDepositActivity.REQ_DEPOSIT) {

            if (data.getBooleanExtra("isCashChange", false)) {
                initData();
            }
        }
    }

    /**
     * Loads the account summary for the requested type; it is the entry point for every load and
     * reload.
     */
    private void getSimpleAccount(final int accountType) {
        new HttpRequest<UserSimpleAccountEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("account_type", String.valueOf(accountType));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserSimpleAccountEntity response) {
                super.onSuccess(response);
                // The layout is set to done first; a non-zero code then switches it to error.
                loadingLayout.onDone();
                account = response.getData();
                // Code 0 with no data goes to setViewData, which only shows the failure toast.
                if (response.getCode() == 0 && account == null) {
                    setViewData();
                } else if (response.getCode() == 0) {

                    // This branch uses the requested type; coins are shown raw, other types in
                    // hundredths.
                    if (accountType != TYPE_U_COIN) {
                        tv_account.setText(FormatUtils.getFormatCash(response.getData().getAvailableBalance() / 100f));
                    } else {
                        tv_account.setText(String.valueOf(response.getData().getAvailableBalance()));
                    }

                    // setViewData writes the balance again by account.getType(), so for coins its
                    // integer text replaces the raw one.
                    setViewData();
                    // Records are requested after setViewData because the response handlers use
                    // recAdapter.
                    getAccountRecord();
                } else {
                    loadingLayout.onError();
                }
            }

            @Override
            protected void onFail(int errorCode, String msg,  BaseEntity response ) {
                super.onFail(errorCode, msg, response);
                // A network failure shows the error layout, whose retry recreates the activity.
                loadingLayout.onError();
            }
        }.start(UserService.class, "getUseAccount");
    }
}
