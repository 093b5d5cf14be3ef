/*
 * Turns negative server error codes into client-side reactions. HttpRequest.onFail passes each
 * failing code and its entity to doFilter. That method clears the cached user and opens sign-in
 * for -1007, -1008 and -1009, opens the phone-bind screen for -1103 and -1104, and refetches the
 * ticket for -1016. Every other code is left to the caller's toast. getTicket runs that refetch on
 * a one-shot Timer thread: it sends an empty JSON object to the ticket endpoint and stores the
 * returned ticket in AppCache.
 */
package com.fensazo.mobile.http;

import com.google.gson.Gson;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.TicketEntity;
import com.fensazo.mobile.view.login.activity.PhoneBindActivity;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/***
 * 用于处理特定code码，通知用户重新绑定手机号或登录的逻辑
 *
 */
public class CodeFilter {

    /**
     * Log tag for failures caught inside doFilter.
     */
    private static final String TAG = "CodeFilter";

    /**
     * Server result codes are all negative, so they never collide with the success code 0 checked
     * in HttpRequest.handleResult; only the codes listed as cases in doFilter trigger any action
     * here.
     */
    public static final int Error_1000 = -1000;  //	签名超时，间隔时间过长，无效
    public static final int Error_1001 = -1001;  //	系统错误，需要联系客服
    public static final int Error_1002 = -1002;  //	请求验证码过快（需要在1分钟后获取）
    public static final int Error_1003 = -1003;  //	今天验证码已获取上限，验证码过期
    public static final int Error_1004 = -1004;  //	手机号已经注册
    public static final int Error_1005 = -1005;  //	账号手机号未设定，请求设置
    public static final int Error_1006 = -1006;  //	账号不存在
    public static final int Error_1007 = -1007;  //	验证码错误
    public static final int Error_1008 = -1008;  //	用户名或密码错误
    public static final int Error_1009 = -1009;  //	手机号与之前验证手机号不一致
    public static final int Error_1010 = -1010;  //	此客户端版本暂时不允许注册，请更新客户端
    public static final int Error_1011 = -1011;  //	账号未登录
    public static final int Error_1012 = -1012;  //	账号被冻结
    public static final int Error_1013 = -1013;  //	无效的手机号
    public static final int Error_1014 = -1014;  //	此手机号不存在
    public static final int Error_1015 = -1015;  //	登录身份过期，请重新登录
    public static final int Error_1016 = -1016;  //	登录凭据无效，请重新登录
    public static final int Error_1021 = -1021;  //	手机号与之前验证手机号不一致
    public static final int Error_1022 = -1022;  //	与当前登录账号的登录手机号不一致
    public static final int Error_1101 = -1101;  //	密码错误
    public static final int Error_1102 = -1102;  //	此授权账号不存在
    public static final int Error_1103 = -1103;  //	请绑定手机
    public static final int Error_1104 = -1104;  //	请校验手机
    public static final int Error_1105 = -1105;  //    平台帐号登录回调异常
    public static final int Error_1201 = -1201;  //	创建multipart数据包失败
    public static final int Error_1202 = -1202;  //	数据库操作失败
    public static final int Error_1203 = -1203;  //	文件操作失败
    public static final int Error_1204 = -1204;  //	OSS存储操作失败
    public static final int Error_1205 = -1205;  //	此教材本不存在
    public static final int Error_1206 = -1206;  //	此图书不存在
    public static final int Error_1207 = -1207;  //	此图书已存在
    public static final int Error_1208 = -1208;  //	此知识点不存在
    public static final int Error_1209 = -1209;  //	此问答集不存在
    public static final int Error_1210 = -1210;  //	此问答集已存在
    public static final int Error_1211 = -1211;  //	此考级类型不存在
    public static final int Error_3107 = -3107;  //	内容审核失败


    /**
     * 根据错误码判断逻辑
     * @param code 错误码
     * @param t 对应bean
     */
    public static void doFilter(int code, BaseEntity t) {
        // Each handled branch has its own try, so a failure to open a screen or to read the entity
        // is only logged and never reaches the network callback that called in.
        switch (code) {
            case Error_1007: //-1007	验证码错误
            case Error_1008: //	用户名或密码错误
            case Error_1009: //	手机号与之前验证手机号不一致
                try {
                    // The cached user is cleared before the sign-in screen opens, so the session
                    // counts as gone even if starting the screen fails.
                    AppCache.setUserEntity(null);
                    SignInActivity.start(App.INSTANCE);
                } catch (Exception e) {
                    MyLog.e(TAG, "BaseEntity transformation wrong");
                }
                break;
            // Content-moderation rejections need no navigation; onFail still shows the server
            // message as a toast after this returns.
            case Error_3107: //	{"code":-3107,"info":"由于包含敏感内容，不能发表","message":"由于包含敏感内容，不能发表"}
                break;
            case Error_1103: //	请绑定手机
                try {
                    // The entity's info is handed to the bind screen as a string with mode 2,
                    // while -1104 below passes mode 1; a null info makes toString throw, and the
                    // catch turns that into a log line.
                    if (t != null) PhoneBindActivity.start(t.getInfo().toString(), 2);
                    else MyLog.i("BaseEntity 为 null");
                } catch (Exception e) {
                    MyLog.e(TAG, "BaseEntity transformation wrong");
                }
                break;
            case Error_1104: //	请校验手机
                try {
                    if (t != null) PhoneBindActivity.start(t.getInfo().toString(), 1);
                    else MyLog.i("BaseEntity 为 null");
                } catch (Exception e) {
                    MyLog.e(TAG, "BaseEntity transformation wrong");
                }
                break;
            case Error_1016: // 去请求ticket
                try {
                    // No delay is requested, so the timer task sends the ticket request at once on
                    // the timer thread.
                    getTicket(false);
                } catch (Exception e) {
                    MyLog.e(TAG, "BaseEntity transformation wrong");
                }
                break;
            // Unlisted codes, including -1011 and the transport code 2 from HttpRequest, do
            // nothing here.
            default:
                break;
        }
    }

    /**
     * 获取ticket
     *
     * @param delay 是否需要延迟2秒
     */
    public static void getTicket(boolean delay) {
        // A new Timer per call owns one background thread, and that thread is stopped at the end
        // of the task.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 延迟之后执行以下代码
                new HttpRequest<TicketEntity>() {
                    @Override
                    public String createJson() {
                        // The ticket request carries no fields, so the body is the empty JSON
                        // object {}.
                        HashMap<String, Object> map = new HashMap<>();
                        return new Gson().toJson(map);
                    }

                    @Override
                    protected void onSuccess(TicketEntity ticketEntity) {
                        super.onSuccess(ticketEntity);
                        // The ticket is stored only for code 0; a non-zero reply goes through
                        // onFail instead, and a -1016 there would call getTicket again.
                        AppCache.setTicket(ticketEntity.getTicket());
                    }
                }.start(UserService.class, "getTicket");
                // Inside the TimerTask, cancel resolves to TimerTask.cancel, not the request's;
                // timer.cancel then ends the timer thread so nothing lingers after the single run.
                cancel(); // 定时器任务取消
                timer.cancel();
            }
        }, delay ? 2000 : 0); // 设定时间，这里为2秒,如果不需要延迟的话，设定为0
    }
}
