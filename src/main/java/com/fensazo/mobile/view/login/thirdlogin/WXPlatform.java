/*
 * Wraps WeChat SDK access for login and account binding. A single static IWXAPI is created and
 * registered with the app id on first use. login sends an authorization request to the WeChat app.
 * loginWithCode and bindWithCode post a WeChat code to the server, either to log in or to bind it
 * to the current account.
 */
package com.fensazo.mobile.view.login.thirdlogin;

import android.app.Activity;

import com.google.gson.Gson;
import com.fensazo.mobile.cache.ActivityCollector;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class WXPlatform {
  private static IWXAPI api;
  private WXPlatform(){
    // Throws even when reached through reflection, so the class is used only through its static
    // methods.
    throw new RuntimeException(getClass().getSimpleName()+" should not be instantiated");
  }

  /**
   * Creates and registers a new api on each call, replacing the stored one.
   */
  public static IWXAPI registAPIToWX(){
    api = WXAPIFactory.createWXAPI(AppCache.getContext(), "YOUR_WX_APP_ID");
    api.registerApp("YOUR_WX_APP_ID");
    MyLog.i("registAPIToWX");
    return api;
  }

  public static IWXAPI getWxApi() {
    if (api == null)
      registAPIToWX();
    return api;
  }

  public static void login(){
    // Uses the stored api directly, so registAPIToWX or getWxApi must have run first; if WeChat is
    // not installed, only a toast is shown.
    if (api.isWXAppInstalled())
    {   final SendAuth.Req req = new SendAuth.Req();
      // Requests the user info scope with a fixed state string.
      req.scope="snsapi_userinfo";
      req.state="telverex_wx_login";
      api.sendReq(req);
    }else {
      ToastUtils.showSingleToast("您还未安装微信客户端");
    }
  }

  /**
   * Builds the WeChat OAuth token-exchange URL from the app id, the secret and the given code.
   */
  private String getURL(String wxCode){
    return "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
        + "YOUR_WX_APP_ID"
        + "&secret=" + "YOUR_WX_APP_SECRET"
        + "&code=" + wxCode
        + "&grant_type=authorization_code";
  }

  public static void loginWithCode(String code,Activity activity) {
    new HttpRequest<LoginEntity>() {
      @Override
      public String createJson() {
        Map<String, String> map = new HashMap<>();
        map.put("wx_code", code);
        // The fixed type APP is sent along with the code in the login request.
        map.put("wx_type", "APP");
        return new Gson().toJson(map);
      }

      @Override
      protected void onSuccess(LoginEntity loginEntity) {
        super.onSuccess(loginEntity);
        // The user id goes to analytics as text before the user is cached; the same home and
        // sign-in handling as in the QQ login follows.
        MobclickAgent.onProfileSignIn(String.valueOf(loginEntity.getData().getId()));
        AppCache.setUserEntity(loginEntity);
        ToastUtils.showSingleToast("登录成功");
        if (!ActivityCollector.isActivityExist(HomeActivity.class, ActivityCollector.FLAG_BASE_ACTIVITY))
          HomeActivity.start(0, 0);
        ActivityCollector.removeAllActivity(ActivityCollector.FLAG_SIGNIN_ACTIVITY);
      }
    }.start(UserService.class, "login");
  }

  public static void bindWithCode(String code,Activity activity) {
    new HttpRequest<BaseEntity>() {
      @Override
      public String createJson() {
        Map<String, String> map = new HashMap<>();
        map.put("wx_code", code);
        return new Gson().toJson(map);
      }

      @Override
      protected void onSuccess(BaseEntity baseEntity) {
        super.onSuccess(baseEntity);
        // Sets a fixed string in the cached user's WeChat union id field; the entity is not saved
        // back through setUserEntity.
        AppCache.getUserEntity().getData().setWxUnionid("no null");
      }
    }.start(UserService.class, "bindWxQq");
  }
}
