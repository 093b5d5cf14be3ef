/*
 * Checks the web campaign screen and the JS bridge it exposes as "android". Tests cover loading
 * the URL, passing the signed-in mobile number into the page's localStorage and sharing. They also
 * cover opening the game and a club, and sending a signed-out user to sign in. Two payment tests
 * open the ambassador purchase through the bridge and pay either from the wallet or, when it is
 * short, through a WeChat recharge. openBuyFromThePage chains the web screen to the purchase
 * screen it starts.
 */
package com.fensazo.mobile.view.event.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.view.event.snatch.SnatchActivity;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Web campaign pages: CommonWebActivity as notices 3002/4001/9901 open it, and its JS bridge. */
public class WebJobsTest extends AppTest {

    private static final String URL = "https://app.example/#/campaign";

    @Test
    public void aCampaignPageGetsTheUserAndUsesTheAppBridge() throws Exception {
        signIn();
        serve("share/onReady", "{\"code\":0,\"data\":{\"id\":31,\"title\":\"百校阅读\",\"content\":\"一起读\",\"url\":\"" + URL + "\"}}");
        // The page is opened with the URL extra that campaign sets.
        CommonWebActivity page = open(CommonWebActivity.class, campaign());
        WebView web = page.findViewById(R.id.wb_content);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(URL, shadow.getLastLoadedUrl());

        // The page-finished callback is run by hand, as no real page loads here; it is what writes
        // the user's mobile number into the page.
        shadow.getWebViewClient().onPageFinished(web, URL);
        assertEquals("window.localStorage.setItem('mobile', \"13800138000\");", shadow.getLastEvaluatedJavascript());
        WebInterface bridge = (WebInterface) shadow.getJavascriptInterface("android");
        // The bridge's share call posts the page's JSON as is and shows a share dialog with the
        // reply.
        bridge.goAppShare("{\"type\":\"hundredSchool\",\"activityId\":3}");
        settle();
        assertSent("share/onReady", "{\"type\":\"hundredSchool\",\"activityId\":3}");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString(), ShadowDialog.getLatestDialog().isShowing());

        bridge.goAppSnatch();
        assertEquals(SnatchActivity.class.getName(), nextStarted().getComponent().getClassName());
        bridge.goAppOrganization("{\"organization_id\":\"5\"}");
        Intent org = nextStarted();
        assertEquals(OrgDetailActivity.class.getName(), org.getComponent().getClassName());
        assertEquals(5, org.getIntExtra("id", -1));

        // Signed out, changing the mobile number asks to sign in first.
        AppCache.setUserEntity(null);
        // After the user is cleared, the mobile-number bridge call starts sign-in instead.
        bridge.goAppEditMobile();
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void buyTheAmbassadorFromTheWallet() throws Exception {
        signIn();
        serve("user/acccount", "{\"code\":0,\"data\":{\"availableBalance\":2000}}");
        serve("anwser/buyAmbassador", "{\"code\":0}");
        // The price of 9.9 comes in yuan from the page, while the balance reply of 2000 is shown
        // as 20.0元.
        Activity buy = openBuyFromThePage("{\"money\":9.9}");
        assertTrue(shown(buy), shown(buy).contains("¥ 9.9"));
        assertTrue(shown(buy), shown(buy).contains("现金账户（余额20.0元）"));

        click(buy, R.id.tv_pay);
        // The amount is sent back as the string the page gave.
        assertSent("anwser/buyAmbassador", "{\"amount\":\"9.9\"}");
        assertEquals("购买成功", lastToast());
        // A successful purchase closes the purchase screen.
        assertTrue(buy.isFinishing());
    }

    @Test
    public void aWalletShortOfThePriceTurnsThePaymentToARecharge() throws Exception {
        signIn();
        serve("user/acccount", "{\"code\":0,\"data\":{\"availableBalance\":500}}");
        serve("transaction/cashRecharge", "{\"code\":0,\"pay\":{\"form_data\":\"order\"}}");
        Activity buy = openBuyFromThePage("{\"money\":9.9}");
        RadioButton cash = buy.findViewById(R.id.rb_cash);
        // A balance of 500, shown as 5.0, is below 9.9, so cash cannot be chosen and WeChat is
        // preselected.
        assertFalse(cash.isEnabled());
        assertTrue(((RadioButton) buy.findViewById(R.id.rb_wx)).isChecked());

        click(buy, R.id.tv_pay);
        // The recharge carries the price as a number and the WX channel, and the purchase itself
        // is not sent.
        assertSent("transaction/cashRecharge", "{\"amount\":9.9,\"payment_channel\":\"WX\"}");
        assertFalse(wasSent("anwser/buyAmbassador"));
        // The pay request goes to WeChat, which answers as on a phone without it.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }

    private Activity openBuyFromThePage(String json) {
        CommonWebActivity page = open(CommonWebActivity.class, campaign());
        ((WebInterface) shadowOf((WebView) page.findViewById(R.id.wb_content)).getJavascriptInterface("android"))
                .goAppBuyAmbassador(json);
        Intent intent = nextStarted();
        assertEquals(WebBuyActivity.class.getName(), intent.getComponent().getClassName());
        return open(WebBuyActivity.class, intent);
    }

    private static Intent campaign() {
        // The URL extra is what the screen loads.
        return new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class).putExtra("url", URL);
    }

    private void click(Activity activity, int id) {
        // Looks the view up from the activity, fails if absent, then settles before the result is
        // checked.
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }
}
