/*
 * Exercises each account flow end to end against stubbed server paths, checking the exact request
 * bodies, the stored user afterwards, and which screens start or finish. Screens are reached the
 * way a user reaches them: a tap queues a start intent, started or waitStarted pulls that intent
 * from the queue, and open builds the next activity from it. Both helpers consume intents as they
 * scan, so an intent skipped by one call is gone for later ones. Text is written straight into
 * EditText fields, and every tap settles pending work before the next assertion.
 */
package com.fensazo.mobile.view.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.activity.SettingActivity;
import com.fensazo.mobile.view.person.activity.UserBindActivity;
import com.fensazo.mobile.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Sign in, register, reset and change the password, WeChat sign-in, phone change, inviter. */
public class AccountJobsTest extends AppTest {

    /**
     * One sign-in reply is shared by the login, register and reset stubs: user 7 with mobile
     * 13800138000. The settings and phone-change screens are later expected to prefill that same
     * number.
     */
    private static final String USER = "{\"code\":0,\"data\":{\"id\":\"7\",\"name\":\"新读者\",\"mobile\":\"13800138000\"},"
            + "\"token\":{\"token\":\"u-7\"}}";

    @Test
    public void signInFromTheMeTabReturnsToTheOpenHome() throws Exception {
        serve("tourist/login", USER);
        HomeActivity home = open(HomeActivity.class);
        tap(home, R.id.tv_login);
        SignInActivity signIn = open(SignInActivity.class, started(SignInActivity.class));
        // Nothing may load the shelf before sign-in, so a shelf request made later can only come
        // from the open Home reacting to the sign-in.
        assertFalse(wasSent("book/queryBookself"));

        type(signIn, R.id.et_phone_num, "13800138000");
        type(signIn, R.id.et_pwd, "reader2024");
        tap(signIn, R.id.tv_login);
        assertEquals(JSON.parseObject("{\"mobile\":\"13800138000\",\"password\":\"reader2024\"}"), JSON.parseObject(sent("tourist/login")));
        waitUntil("the screen closed", signIn::isFinishing);
        // The open Home hears of the sign-in and loads the new user's shelf; no second Home starts.
        sent("book/queryBookself");
        // Drains every queued start and fails on any that is aimed at HomeActivity; implicit
        // intents have no component and are compared as null, so they never match.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            assertFalse(next.toString(), HomeActivity.class.getName().equals(next.getComponent() == null ? null
                    : next.getComponent().getClassName()));
        }
        assertFalse(home.isFinishing());
    }

    @Test
    public void registerWithPhoneAndSmsCode() throws Exception {
        serve("tourist/validcode", "{\"code\":0}");
        serve("tourist/register", USER);
        SignInActivity signIn = open(SignInActivity.class);
        tap(signIn, R.id.tv_register);
        SignUpActivity signUp = open(SignUpActivity.class, started(SignUpActivity.class));

        type(signUp, R.id.et_phone_num, "13800138000");
        tap(signUp, R.id.tv_get_verify);
        // Registration asks for the code with type 1; the reset, password change and phone verify
        // flows below expect type 2, and the WeChat bind expects type 3.
        assertEquals(JSON.parseObject("{\"mobile\":\"13800138000\",\"type\":\"1\"}"), JSON.parseObject(sent("tourist/validcode")));
        // The button text ending in 秒 is taken as the sign that the countdown began after the code
        // request.
        waitUntil("the countdown", () -> ((TextView) signUp.findViewById(R.id.tv_get_verify)).getText().toString().endsWith("秒"));

        type(signUp, R.id.et_verify, "4321");
        type(signUp, R.id.et_pwd, "secret1");
        tap(signUp, R.id.tv_register);
        // Without the terms box ticked, the first tap must stop at a toast and post nothing; the
        // tap after ticking is the one that registers.
        assertEquals("需要勾选同意用户条款", lastToast());
        assertFalse(wasSent("tourist/register"));

        tap(signUp, R.id.click_agree);
        tap(signUp, R.id.tv_register);
        assertEquals(JSON.parseObject("{\"mobile\":\"13800138000\",\"validCode\":\"4321\",\"password\":\"secret1\"}"),
                JSON.parseObject(sent("tourist/register")));
        // The reply is handled asynchronously, so the test waits for the cached user before it
        // reads the stored preferences.
        waitUntil("the new user stored", () -> AppCache.getUserEntity() != null);
        assertEquals("新读者", UserPrefer.getUserInfo().getData().getName());
        assertTrue(UserPrefer.noEditPrefer());
        // started throws when no HomeActivity intent is queued, so this call is itself the check
        // that Home opened.
        started(HomeActivity.class);
        assertTrue(signUp.isFinishing() && signIn.isFinishing());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        serve("tourist/validcode", "{\"code\":0}");
        serve("tourist/retrieve", USER);
        SignInActivity signIn = open(SignInActivity.class);
        tap(signIn, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, started(ForgetPwdActivity.class));

        type(forget, R.id.et_phone_num, "13800138000");
        tap(forget, R.id.tv_get_verify);
        assertEquals(JSON.parseObject("{\"mobile\":\"13800138000\",\"type\":\"2\"}"), JSON.parseObject(sent("tourist/validcode")));
        type(forget, R.id.et_verify, "5555");
        type(forget, R.id.et_pwd, "newpass");
        tap(forget, R.id.tv_register);

        assertEquals(JSON.parseObject("{\"mobile\":\"13800138000\",\"validCode\":\"5555\",\"password\":\"newpass\"}"),
                JSON.parseObject(sent("tourist/retrieve")));
        waitUntil("the user signed in", () -> AppCache.getUserEntity() != null);
        assertEquals("密码修改成功", lastToast());
        started(HomeActivity.class);
        assertTrue(forget.isFinishing() && signIn.isFinishing());
    }

    @Test
    public void weChatSignInAsksToBindAPhone() throws Exception {
        // The login reply here is code -1103 with info wx-union-9. The test follows that info
        // value into the bind screen's extra and then into wx_unionid in the register body.
        serve("tourist/login", "{\"code\":-1103,\"message\":\"请绑定手机\",\"info\":\"wx-union-9\"}");
        serve("tourist/validcode", "{\"code\":0}");
        serve("tourist/register", USER);
        open(SignInActivity.class);

        // WeChat hands the authorisation back to its callback screen.
        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        callback.onResp(resp);
        // The WeChat authorisation code goes to the same tourist/login path as a password sign-in,
        // with wx_type APP.
        assertEquals(JSON.parseObject("{\"wx_code\":\"wx-code-1\",\"wx_type\":\"APP\"}"), JSON.parseObject(sent("tourist/login")));

        // waitStarted rather than started, because the bind screen starts only after the login
        // reply has been handled.
        Intent bindIntent = waitStarted(PhoneBindActivity.class);
        assertEquals("wx-union-9", bindIntent.getStringExtra("info"));
        PhoneBindActivity bind = open(PhoneBindActivity.class, bindIntent);
        type(bind, R.id.et_phone_num, "13900139000");
        tap(bind, R.id.tv_get_verify);
        assertEquals(JSON.parseObject("{\"mobile\":\"13900139000\",\"type\":\"3\"}"), JSON.parseObject(sent("tourist/validcode")));
        type(bind, R.id.et_verify, "1111");
        type(bind, R.id.et_pwd, "secret1");
        tap(bind, R.id.click_agree);
        tap(bind, R.id.tv_register);

        assertEquals(JSON.parseObject("{\"mobile\":\"13900139000\",\"validCode\":\"1111\",\"password\":\"secret1\","
                + "\"wx_unionid\":\"wx-union-9\"}"), JSON.parseObject(sent("tourist/register")));
        waitUntil("the user signed in", () -> AppCache.getUserEntity() != null);
        started(HomeActivity.class);
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        serve("tourist/validcode", "{\"code\":0}");
        serve("user/resetPWD", "{\"code\":0}");
        signIn();
        SettingActivity settings = open(SettingActivity.class);
        tap(settings, R.id.rl_change_pwd);
        ChangePwdActivity change = open(ChangePwdActivity.class, started(ChangePwdActivity.class));

        // The phone field is prefilled from the signed-in user, so no number is typed before
        // asking for a code.
        assertEquals("13800138000", text(change, R.id.et_phone_num));
        tap(change, R.id.tv_get_verify);
        assertEquals(JSON.parseObject("{\"mobile\":\"13800138000\",\"type\":\"2\"}"), JSON.parseObject(sent("tourist/validcode")));
        type(change, R.id.et_verify, "2468");
        type(change, R.id.et_pwd, "changed1");
        tap(change, R.id.tv_register);

        // Unlike the reset flow, no mobile goes with the new password; the body holds only the
        // code and the password.
        assertEquals(JSON.parseObject("{\"validCode\":\"2468\",\"password\":\"changed1\"}"), JSON.parseObject(sent("user/resetPWD")));
        waitUntil("the screen closed", change::isFinishing);
        assertEquals("密码修改成功", lastToast());
    }

    @Test
    public void verifyThenChangeThePhoneNumber() throws Exception {
        serve("tourist/validcode", "{\"code\":0}");
        serve("user/checkValidCode", "{\"code\":0}");
        serve("user/changeMobile", "{\"code\":0}");
        signIn();
        UserBindActivity bindings = open(UserBindActivity.class);
        tap(bindings, R.id.rl_phone);
        PhoneChangeVarifiyActivity verify = open(PhoneChangeVarifiyActivity.class, started(PhoneChangeVarifiyActivity.class));

        assertEquals("13800138000", text(verify, R.id.et_phone_num));
        tap(verify, R.id.tv_get_verify);
        assertEquals(JSON.parseObject("{\"mobile\":\"13800138000\",\"type\":\"2\"}"), JSON.parseObject(sent("tourist/validcode")));
        type(verify, R.id.et_verify, "1357");
        tap(verify, R.id.tv_register);
        // Compared as a plain string, so this body must hold exactly this one key.
        assertEquals("{\"validCode\":\"1357\"}", sent("user/checkValidCode"));

        // Passing the code check must both start the change screen and close the verify screen.
        Intent changeIntent = waitStarted(PhoneChangeActivity.class);
        assertTrue(verify.isFinishing());
        PhoneChangeActivity change = open(PhoneChangeActivity.class, changeIntent);
        assertEquals("修改手机号", text(change, R.id.tv_title));
        // No new code is requested on this screen; one is typed directly, and only the change
        // request is checked.
        type(change, R.id.et_phone_num, "13700137000");
        type(change, R.id.et_verify, "8642");
        tap(change, R.id.tv_register);
        assertEquals(JSON.parseObject("{\"new_mobile\":\"13700137000\",\"new_validCode\":\"8642\"}"),
                JSON.parseObject(sent("user/changeMobile")));
        waitUntil("the screen closed", change::isFinishing);
        // The new number must be written into the cached user, not only sent to the server.
        assertEquals("13700137000", AppCache.getUserEntity().getData().getMobile());
    }

    @Test
    public void theStoredInviterIsCreditedAfterSignIn() throws Exception {
        // Splash stored the inviter's code that OpenInstall reported.
        UserPrefer.setInviteCode("R8K2Q");
        serve("tourist/login", USER);
        serve("user/invitecode", "{\"code\":0}");
        SignInActivity signIn = open(SignInActivity.class);
        type(signIn, R.id.et_phone_num, "13800138000");
        type(signIn, R.id.et_pwd, "reader2024");
        tap(signIn, R.id.tv_login);

        // After login the stored code is posted as inviter. The test then waits for it to appear
        // in the saved user and expects the pending code to be emptied.
        assertEquals("{\"inviter\":\"R8K2Q\"}", sent("user/invitecode"));
        waitUntil("the inviter stored", () -> "R8K2Q".equals(UserPrefer.getUserInfo().getData().getInviter()));
        assertEquals("", UserPrefer.getInviteCode());
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(Activity activity, int id) {
        // Settling after the click lets queued main-thread work, such as a started intent or a
        // toast, finish before the caller asserts.
        activity.findViewById(id).performClick();
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen of this type the app started, skipping others (permission requests). */
    private Intent started(Class<?> type) {
        // Each intent that does not match is discarded as the loop passes it, so later calls
        // cannot find it.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        // Reached when the queue runs dry without a match.
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    private Intent waitStarted(Class<?> type) {
        // Settles first and then polls, because the start may come only after a server reply; an
        // empty queue at this moment is not yet a failure.
        settle();
        // A one-slot array lets the lambda hand the match back to this method.
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
