/*
 * Runs HttpRequest subclasses against served answers and checks whether onSuccess or onFail was
 * reached, with what code, message and entity, and which toasts and activity starts follow. call()
 * starts a Probe on a UserService method named by string and waits until either callback has set
 * its field. Tests that read toasts call startupTicket() first, so the app's own ticket request
 * has already ended. One check points the fensazo.api system property at a local HttpServer to
 * read the request headers.
 */
package com.fensazo.mobile.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.EntityTypeEnum;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.http.entity.user.LuckTicket;
import com.fensazo.mobile.http.entity.user.TicketEntity;
import com.fensazo.mobile.http.entity.user.Voucher;
import com.fensazo.mobile.view.login.activity.PhoneBindActivity;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.reward.UpgradeActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** HttpRequest as the screens use it: results, failures, CodeFilter's codes and reward pop-ups. */
public class HttpRequestTest extends AppTest {

    /** A request written as the screens write theirs, keeping what reached onSuccess and onFail. */
    private static class Probe<T extends BaseEntity> extends HttpRequest<T> {
        /**
         * The JSON this probe sends as its request body.
         */
        private final String json;
        /**
         * success and failCode are what call() waits on; whichever is set tells which callback
         * ran.
         */
        T success;
        Integer failCode;
        String failMessage;
        BaseEntity failEntity;

        Probe(String json) {
            this.json = json;
        }

        @Override
        public String createJson() {
            return json;
        }

        @Override
        protected void onSuccess(T t) {
            success = t;
        }

        @Override
        protected void onFail(int code, String msg, BaseEntity baseEntity) {
            failCode = code;
            failMessage = msg;
            failEntity = baseEntity;
            // The base onFail still runs, because its toasts and code handling are what the tests
            // check.
            super.onFail(code, msg, baseEntity);
        }
    }

    /**
     * T is inferred from the variable the result is assigned to, and the method must exist on
     * UserService.
     */
    private <T extends BaseEntity> Probe<T> call(String method, String json) {
        final Probe<T> probe = new Probe<>(json);
        probe.start(UserService.class, method);
        // failCode is an Integer, so any failure code, 0 included, ends the wait.
        waitUntil("a result of " + method, () -> probe.success != null || probe.failCode != null);
        return probe;
    }

    /**
     * The app asks for a ticket 2 s after it starts (App.onCreate); let that request end first so
     * its answer does not mix with the toasts a test reads. (The ticket in memory outlives a test.)
     */
    private void startupTicket() throws Exception {
        // Cleared first so the wait cannot pass on a "t-start" left by an earlier test.
        AppCache.setTicket(null);
        serve("tourist/tempTicket", "{\"code\":0,\"ticket\":\"t-start\"}");
        waitUntil("the startup ticket", () -> "t-start".equals(AppCache.getTicket()));
    }

    @Test
    public void codeZeroFillsTheEntityFromTheJsonSent() throws Exception {
        // Code 0 with nested data and token objects, which must reach the entity's getters.
        serve("tourist/login", "{\"code\":0,\"data\":{\"id\":\"7\",\"name\":\"新读者\"},\"token\":{\"token\":\"u-7\"}}");
        String json = "{\"mobile\":\"13800138000\",\"password\":\"reader2024\"}";

        Probe<LoginEntity> login = call("login", json);

        assertNull(login.failCode);
        assertEquals("新读者", login.success.getData().getName());
        assertEquals("u-7", login.success.getToken().getToken());
        assertEquals(json, sent("tourist/login"));

        // The body goes out as JSON: a server that only sees the headers tells the media type.
        final String[] contentType = new String[1];
        // Bound to loopback on port 0, so the system picks a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            // Only the header is kept; the answer is a code-0 ticket, so onSuccess can end the
            // wait.
            contentType[0] = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] answer = "{\"code\":0,\"ticket\":\"t-9\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            // Requests made after this go to the local server, since the ticket they get back is
            // "t-9".
            System.setProperty("fensazo.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            Probe<TicketEntity> ticket = call("getTicket", "{}");
            assertEquals("t-9", ticket.success.getTicket());
            assertEquals("application/json; charset=utf-8", contentType[0]);
        } finally {
            // Stops at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void otherCodesAndNetworkErrorsReachOnFailWithAToast() throws Exception {
        startupTicket();
        // -1011 (not signed in) reaches onFail but shows no toast.
        serve("tourist/login", "{\"code\":-1011,\"message\":\"账号未登录\"}");
        Probe<LoginEntity> notSignedIn = call("login", "{}");
        assertEquals(Integer.valueOf(-1011), notSignedIn.failCode);
        assertNull(lastToast());

        serve("tourist/login", "{\"code\":-1012,\"message\":\"账号被冻结\"}");
        Probe<LoginEntity> frozen = call("login", "{}");
        // Code -1012 reaches onFail with the server's message and the parsed entity, toasts that
        // message and starts no activity.
        assertNull(frozen.success);
        assertEquals(Integer.valueOf(-1012), frozen.failCode);
        assertEquals("账号被冻结", frozen.failMessage);
        assertEquals(-1012, frozen.failEntity.getCode());
        assertEquals("账号被冻结", lastToast());
        assertNull(nextStarted());

        // An endpoint the server does not have is a network error.
        Probe<BaseEntity> missing = call("logout", "{}");
        assertEquals(Integer.valueOf(2), missing.failCode);
        assertEquals("网络错误", missing.failMessage);
        // With no parsed answer there is no entity to pass on.
        assertNull(missing.failEntity);
        assertEquals("网络错误", lastToast());
    }

    @Test
    public void codeFilterSignsOutBindsPhoneAndRenewsTheTicket() throws Exception {
        startupTicket();
        // Signed in so the sign-out on -1008 can be seen as the cached user going null.
        signIn();
        serve("tourist/login", "{\"code\":-1008,\"message\":\"用户名或密码错误\"}");
        call("login", "{}");
        assertNull(AppCache.getUserEntity());
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("用户名或密码错误", lastToast());

        // Code -1103 opens the phone binding with the server's info and the WX login type.
        serve("tourist/login", "{\"code\":-1103,\"message\":\"请绑定手机\",\"info\":\"wx-union-1\"}");
        call("login", "{}");
        Intent bind = nextStarted();
        assertEquals(PhoneBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-union-1", bind.getStringExtra("info"));
        assertEquals(PhoneBindActivity.LOGIN_TYPE_WX, bind.getIntExtra(PhoneBindActivity.EXTRA_TYPE, 0));

        // Code -1104 opens the same screen with the QQ type.
        serve("tourist/login", "{\"code\":-1104,\"message\":\"请校验手机\",\"info\":\"qq-union-1\"}");
        call("login", "{}");
        Intent verify = nextStarted();
        assertEquals("qq-union-1", verify.getStringExtra("info"));
        assertEquals(PhoneBindActivity.LOGIN_TYPE_QQ, verify.getIntExtra(PhoneBindActivity.EXTRA_TYPE, 0));

        // Served before the -1016 answer, so the ticket renewal it triggers finds its answer; the
        // renewal sends "{}".
        serve("tourist/tempTicket", "{\"code\":0,\"ticket\":\"t-new\"}");
        serve("tourist/login", "{\"code\":-1016,\"message\":\"登录凭据无效，请重新登录\"}");
        call("login", "{}");
        waitUntil("a new ticket", () -> "t-new".equals(AppCache.getTicket()));
        assertEquals("{}", sent("tourist/tempTicket"));
    }

    @Test
    public void rewardsInExtraOpenTheirWindowsOneAfterAnother() throws Exception {
        // Four rewards in order: an unknown kind, experience, a voucher and a lottery ticket.
        serve("tourist/login", "{\"code\":0,\"data\":{\"id\":\"7\"},\"extra\":["
                + "{\"entityType\":\"A_NEW_KIND\",\"summary\":\"新奖励\"},"
                + "{\"entityType\":\"EXPERIENCE_VALUE\",\"entityValue\":{\"value\":5},\"summary\":\"经验+5\"},"
                + "{\"entityType\":\"VOUCHER\",\"entityValue\":{\"name\":\"考级抵扣券\",\"expireTime\":1893427200000},"
                + "\"summary\":\"恭喜获得抵扣券\"},"
                + "{\"entityType\":\"LUCK\",\"entityValue\":{\"name\":\"幸运抽奖券\"},\"summary\":\"恭喜获得抽奖券\"}]}");

        Probe<LoginEntity> login = call("login", "{}");
        assertEquals("7", login.success.getData().getId());

        // A kind the app does not know and experience have no window; the voucher opens the
        // reward window.
        Intent voucher = nextStarted();
        assertEquals(UpgradeActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals(EntityTypeEnum.VOUCHER.getCode(), voucher.getIntExtra("type", -1));
        assertEquals("恭喜获得抵扣券", voucher.getStringExtra("extraSummary"));
        Voucher sentVoucher = (Voucher) voucher.getSerializableExtra("entity");
        assertEquals("考级抵扣券", sentVoucher.getName());
        // expireTime arrives as a Long.
        assertEquals(Long.valueOf(1893427200000L), sentVoucher.getExpireTime());
        // The lottery ticket waits until the voucher's window is closed.
        assertNull(nextStarted());

        // Closing that window opens the next reward.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.telverex.mobile.action.REWARD_DIALOG_FINISH"));
        settle();
        Intent luck = nextStarted();
        assertEquals(EntityTypeEnum.LUCK.getCode(), luck.getIntExtra("type", -1));
        assertEquals("幸运抽奖券", ((LuckTicket) luck.getSerializableExtra("entity")).getName());
    }
}
