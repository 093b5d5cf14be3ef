/*
 * Runs QQ login and account binding through the Tencent SDK. login starts authorization with one
 * shared listener. When authorization completes, the listener takes the access token from the
 * response and logs in with it if no user is cached, or binds it to the cached user otherwise.
 * Both paths post the token to the server through HttpRequest. The Tencent instance and the
 * listener are static and created on first use.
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
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QQPlatform {
  private static Tencent mTencent;
  private static LoginUiListener loginlistener;

  public static void registAPIToQQ() {
    // Replaces any existing instance each time it is called.
    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppCache.getContext());
  }

  public static Tencent getmTencent() {
    if (mTencent == null)
      registAPIToQQ();
    return mTencent;
  }

  /**
   * Created once; every later login reuses the same listener.
   */
  public static LoginUiListener getLoginlistener() {
    if (loginlistener == null)
      loginlistener = new LoginUiListener() {
        @Override
        protected void doComplete(JSONObject jsonObject) {
          super.doComplete(jsonObject);
          MyLog.i("doComplete", "authorization response received");
          try {
            // getString throws if the response has no access_token; the catch then stops the flow
            // with only a log entry.
            String access_token = jsonObject.getString("access_token");
            MyLog.i("doComplete", "access_token received");
            // Without a cached user the token is used to log in; with one, it is bound to that
            // user's account.
            if (AppCache.getUserEntity() == null)
              QQPlatform.logWithToken(access_token);
            else
              QQPlatform.bindWithCode(access_token);
          } catch (JSONException e) {
            MyLog.e("QQ授权，获取access_token失败");
          }
        }
      };
    return loginlistener;
  }

  public static void login(Activity activity) {
    // A still-valid session is logged out first, so both branches end in a fresh authorization.
    if (!QQPlatform.getmTencent().isSessionValid()) {
      QQPlatform.getmTencent().login(activity, "all", QQPlatform.getLoginlistener());
    } else {
      QQPlatform.getmTencent().logout(activity);
      QQPlatform.getmTencent().login(activity, "all", QQPlatform.getLoginlistener());
    }
  }

  public static void logWithToken(String qq_token) {
    new HttpRequest<LoginEntity>() {
      @Override
      public String createJson() {
        Map<String, String> map = new HashMap<>();
        map.put("qq_token", qq_token);
        return new Gson().toJson(map);
      }

      @Override
      protected void onSuccess(LoginEntity loginEntity) {
        super.onSuccess(loginEntity);
        MobclickAgent.onProfileSignIn(loginEntity.getData().getId());
        AppCache.setUserEntity(loginEntity);
        ToastUtils.showSingleToast("登录成功");
        // HomeActivity is started only if none is already open, and before the sign-in activities
        // are closed, so a second home screen is not stacked.
        if (!ActivityCollector.isActivityExist(HomeActivity.class, ActivityCollector.FLAG_BASE_ACTIVITY))
          HomeActivity.start(0, 0);
        ActivityCollector.removeAllActivity(ActivityCollector.FLAG_SIGNIN_ACTIVITY);
      }
    }.start(UserService.class, "login");
  }

  public static void bindWithCode(String qq_token) {
    new HttpRequest<BaseEntity>() {
      @Override
      public String createJson() {
        Map<String, String> map = new HashMap<>();
        map.put("qq_token", qq_token);
        return new Gson().toJson(map);
      }

      @Override
      protected void onSuccess(BaseEntity baseEntity) {
        super.onSuccess(baseEntity);
        // Sets a fixed string in the cached user's QQ union id field instead of a real id; the
        // cached entity is not written back through setUserEntity.
        AppCache.getUserEntity().getData().setQqUnionid("not null");
      }
    }.start(UserService.class, "bindWxQq");
  }

  public static class LoginUiListener implements IUiListener {
    /**
     * Private, so only QQPlatform can create or subclass it, as getLoginlistener does.
     */
    private LoginUiListener() {
    }

    @Override
    public void onComplete(Object o) {
      ToastUtils.showSingleToast("授权成功");
      try {
        // The SDK result is turned into text and parsed again; a result that is not a JSON object
        // is logged and dropped.
        doComplete(new JSONObject(String.valueOf(o)));
      } catch (JSONException e) {
        MyLog.e("QQ授权解析失败");
      }
    }

    /**
     * Does nothing here; the subclass in getLoginlistener overrides it to handle the token.
     */
    protected void doComplete(JSONObject values) {

    }

    @Override
    public void onError(UiError uiError) {
      MyLog.e("QQ 授权失败");
    }

    @Override
    public void onCancel() {
      MyLog.e("QQ 授权取消");
    }
  }
}
