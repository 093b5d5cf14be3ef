/*
 * Runs the wallet screens against served replies: the cash ledger and its buttons, Alipay and
 * wallet recharges, and cash withdrawal with an SMS code. It also runs red-packet withdrawal under
 * the level quota and opening a red packet. Every test signs in, turns recharge on and serves an
 * account holding 1250 cents. The paid Alipay case swaps PayTask.payV2 through PaidAlipay.
 * payByAlipay fills in the recharge screen for both Alipay tests, and openDeposit picks the
 * withdrawal tab by account type.
 */
package com.fensazo.mobile.view.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.http.entity.user.UserAccountBean;
import com.fensazo.mobile.view.event.challenge.activity.RedPackageDetailActivity;
import com.fensazo.mobile.view.person.fragment.DepositCashFragment;
import com.fensazo.mobile.view.person.fragment.DepositRedPkgFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** An account and its ledger, recharge, withdrawals, the red-packet center. */
public class WalletJobsTest extends AppTest {

    @Before
    public void user() throws Exception {
        signIn();
        // HomeActivity keeps the server's recharge switch here.
        App.isCanRecharge = "on";
        // 1250 cents is expected on screen as 12.50 and limits what the wallet can pay below.
        serve("user/acccount", j("{'code':0,'data':{'id':3,'type':0,'availableBalance':1250}}"));
    }

    @Test
    public void theCashAccountShowsItsLedgerAndLeadsToWithdrawAndRecharge() throws Exception {
        serve("user/acccountEntryList", j("{'code':0,'data':[{'summary':'稿费入账','availableAmount':500}]}"));
        UserAccountActivity account = open(UserAccountActivity.class,
                intent(UserAccountActivity.class).putExtra(UserAccountActivity.EXTRA_ACCOUNT_TYPE, UserAccountActivity.TYPE_CASH));
        // The ledger is asked for by the account id 3 from the account reply.
        assertEquals("3", JSON.parseObject(sent("user/acccountEntryList")).getString("account_id"));
        assertTrue(shown(account), shown(account).contains("12.50") && shown(account).contains("稿费入账"));

        tap(account.findViewById(R.id.tv_btn_1));
        // The first button passes the account bean on with its balance of 1250.
        assertEquals(1250, ((UserAccountBean) nextStarted().getSerializableExtra("account")).getAvailableBalance());
        tap(account.findViewById(R.id.tv_btn_2));
        assertEquals(UserChargeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anUnpaidAlipayRechargeStaysOnTheScreen() throws Exception {
        // Row 1 gives an amount of 5 on the Ali channel.
        UserChargeActivity charge = payByAlipay(1);
        assertEquals(JSON.parseObject(j("{'amount':'5','payment_channel':'Ali'}")),
                JSON.parseObject(sent("transaction/cashRecharge")));
        // Without PaidAlipay the payment does not report success, so the screen shows 支付失败 and
        // stays open.
        waitUntil("the payment answer", () -> "支付失败".equals(lastToast()));
        assertFalse(charge.isFinishing());
    }

    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk")
    public void aPaidAlipayRechargeClosesWithTheWalletChanged() throws Exception {
        // Row 2 gives an amount of 10.
        UserChargeActivity charge = payByAlipay(2);
        assertEquals("10", JSON.parseObject(sent("transaction/cashRecharge")).getString("amount"));
        waitUntil("the screen to close", charge::isFinishing);
        assertEquals("充值成功", lastToast());
        // The result tells the caller the cash balance changed.
        assertTrue(shadowOf(charge).getResultIntent().getBooleanExtra("isCashChange", false));
    }

    @Test
    public void coinsArePaidFromTheCashWalletUpToItsBalance() throws Exception {
        serve("transaction/umoneyRecharge", "{\"code\":0}");
        UserChargeActivity charge = open(UserChargeActivity.class,
                intent(UserChargeActivity.class).putExtra("accountType", 2));
        View fromWallet = charge.findViewById(R.id.rb_cash);
        tap(row(charge.findViewById(R.id.clv_count), 3));
        assertFalse("20 yuan is more than the 12.50 in the wallet", fromWallet.isEnabled());
        tap(row(charge.findViewById(R.id.clv_count), 2));
        tap(charge.findViewById(R.id.tv_pay));
        // With no payment method chosen yet, pay sends nothing.
        assertFalse("no way of paying chosen yet", wasSent("transaction/umoneyRecharge"));
        tap(fromWallet);
        tap(charge.findViewById(R.id.tv_pay));
        // The row-2 amount is sent as the string "1000".
        assertEquals("{\"amount\":\"1000\"}", sent("transaction/umoneyRecharge"));
        waitUntil("the screen to close", charge::isFinishing);
    }

    @Test
    public void cashGoesToAlipayOnceTheSmsCodeIsConfirmed() throws Exception {
        serve("tourist/validcode", "{\"code\":0}");
        serve("transaction/cashWithdraw", "{\"code\":0}");
        UserDepositActivity deposit = openDeposit(0);
        View form = fragment(deposit, DepositCashFragment.class).getView();
        ((EditText) form.findViewById(R.id.et_alipay_acount)).setText("reader@example.com");
        ((EditText) form.findViewById(R.id.et_alipay_name)).setText("王小读");
        EditText amount = form.findViewById(R.id.et_amount);
        // A pasted amount with two points is refused, and a typed digit replaces the selection.
        amount.setText("1.2.3");
        // The field refuses the pasted text whole, leaving it empty.
        assertEquals("", amount.getText().toString());
        amount.setText("9");
        // Replacing the single digit gives 5, the amount the withdrawal carries.
        amount.getText().replace(0, 1, "5");
        tap(form.findViewById(R.id.tv_commit));

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("取消", "确定")));
        tap(confirm.findViewById(R.id.tv_get_verify));
        // The code request carries the signed-in user's mobile with type "2".
        assertEquals(JSON.parseObject(j("{'mobile':'13800138000','type':'2'}")),
                JSON.parseObject(sent("tourist/validcode")));
        ((EditText) confirm.findViewById(R.id.et_valid)).setText("6688");
        tap(confirm.findViewById(R.id.tv_confirm));
        // The withdrawal carries the amount, the Alipay account and name, and the typed code.
        assertEquals(JSON.parseObject(j("{'amount':'5','alipay_user_account':'reader@example.com',"
                + "'alipay_user_name':'王小读','validCode':'6688'}")), JSON.parseObject(sent("transaction/cashWithdraw")));
        waitUntil("the screen to close", deposit::isFinishing);
        assertEquals(288, shadowOf(deposit).getResultCode());
    }

    @Test
    public void redPacketsAreWithdrawnWithinTheLevelQuota() throws Exception {
        // A red-packet account (type 1) with 9000 cents available.
        serve("user/acccount", j("{'code':0,'data':{'type':1,'availableBalance':9000}}"));
        serve("user/level/queryCurrentPrivilegeWithData", j("{'code':0,'data':{'name':'书童',"
                + "'privilege':{'bonusWithdrawLimit':5000,'bonusWithdrawFee':0.05},"
                + "'privilegeData':{'bonusWithdrawAmount':1000}}}"));
        serve("transaction/bonusWithdraw", "{\"code\":0}");
        UserDepositActivity deposit = openDeposit(1);
        View form = fragment(deposit, DepositRedPkgFragment.class).getView();
        // Quota left is the limit 5000 less the 1000 already withdrawn: 4000 cents, shown as
        // 40.00元.
        waitUntil("the quota", () -> texts(form).contains("剩余提现额度：40.00元"));

        tap(form.findViewById(R.id.rb_amount_60));
        tap(form.findViewById(R.id.tv_commit));
        // 60 is over the 40 left, so commit opens WelfareActivity instead of withdrawing.
        assertEquals(WelfareActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(form.findViewById(R.id.rb_amount_40));
        tap(form.findViewById(R.id.tv_commit));
        // 40 fits the quota and is sent as a number.
        assertEquals("{\"amount\":40}", sent("transaction/bonusWithdraw"));
        waitUntil("the screen to close", deposit::isFinishing);
    }

    @Test
    public void aRedPacketIsOpenedInTheCenter() throws Exception {
        serve("bonus/queryList", j("{'code':0,'data':[{'id':71,'title':'签到红包','amount':88,'status':0}]}"));
        serve("bonus/open", "{\"code\":0}");
        RedPkgCenterActivity center = open(RedPkgCenterActivity.class);
        // The unopened packet (status 0) offers its reward button, which opens the packet dialog.
        tap(row(center.findViewById(R.id.clv_content), 0).findViewById(R.id.tv_get_reward));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_open));
        assertEquals("{\"bonus_id\":71}", sent("bonus/open"));
        Intent[] detail = new Intent[1];
        // A lambda cannot assign a local, so the one-slot array carries the started intent out of
        // the wait.
        waitUntil("the detail", () -> (detail[0] = nextStarted()) != null);
        assertEquals(RedPackageDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        // The detail screen receives the packet's amount of 88.
        assertEquals(88, detail[0].getIntExtra("reward", 0));
    }

    /** Alipay answering "paid"; only the test that names it makes the stand-in report a payment. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    private UserChargeActivity payByAlipay(int amountRow) throws Exception {
        // Served before opening so the pay tap gets an order reply; the caller checks the request
        // and what follows.
        serve("transaction/cashRecharge", j("{'code':0,'pay':{'form_data':'app_id=1&biz_content=x'}}"));
        UserChargeActivity charge = open(UserChargeActivity.class,
                intent(UserChargeActivity.class).putExtra("accountType", 0));
        tap(row(charge.findViewById(R.id.clv_count), amountRow));
        tap(charge.findViewById(R.id.rb_alipay));
        tap(charge.findViewById(R.id.tv_pay));
        return charge;
    }

    /**
     * Type 0 opens on the cash withdrawal form and type 1 on the red-packet form, as the two
     * withdrawal tests use them.
     */
    private UserDepositActivity openDeposit(int type) {
        UserAccountBean account = new UserAccountBean();
        account.setType(type);
        return open(UserDepositActivity.class, intent(UserDepositActivity.class).putExtra("account", account));
    }

    /**
     * Returns the first fragment of the type on the deposit screen, failing with the type's name
     * when none is attached.
     */
    private static Fragment fragment(UserDepositActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Intent intent(Class<?> screen) {
        // Explicit intent built on the Robolectric application, for tests that pass extras.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private View row(RecyclerView list, int position) {
        // Lays the list out first; a row without a laid-out holder gives null and itemView then
        // throws.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks and lets the app run: ButterKnife drops a second click until the looper has run. */
    private void tap(View view) {
        view.performClick();
        settle();
    }

    /** JSON written with single quotes. */
    private static String j(String json) {
        // Every single quote becomes a double quote, so no apostrophe can appear inside the JSON.
        return json.replace('\'', '"');
    }
}
