/*
 * Handles invite codes and the invite share action. On a first run, getInviteCode reads an inviter
 * code from OpenInstall's install data and stores it in user preferences. autoReqInviter later
 * sends that stored code to the server for a logged-in user who has no inviter yet, then clears
 * it. shareInvite fetches a share template from the server and shows it in a share dialog.
 */
package com.fensazo.mobile.view.login.invite;

import android.app.Activity;
import android.text.TextUtils;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.SystemPrefer;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.JsonUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.OpenInstallEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;

import java.util.HashMap;
import java.util.Map;

public class InviteHelper {
  /**
   * Expects a login entity with non-null data; nothing is sent when the account already has an
   * inviter or when no code has been stored.
   */
  public static void autoReqInviter(LoginEntity mLoginEntity) {
    if (TextUtils.isEmpty(mLoginEntity.getData().getInviter())) {
      String inviteCode = UserPrefer.getInviteCode();
      MyLog.i("OpenInstall", "get Invite code is " + inviteCode);
      if (!TextUtils.isEmpty(inviteCode))
        new HttpRequest<BaseEntity>() {
          @Override
          public String createJson() {
            Map<String, String> map = new HashMap<>();
            map.put("inviter", inviteCode);
            return new Gson().toJson(map);
          }

          @Override
          protected void onSuccess(BaseEntity baseEntity) {
            super.onSuccess(baseEntity);
            MyLog.i("OpenInstall", "autoReqInviter Success");
            // Updates the cached user and writes it back through setUserEntity; a cached user must
            // exist when the response arrives.
            AppCache.getUserEntity().getData().setInviter(inviteCode);
            AppCache.setUserEntity(AppCache.getUserEntity());
            // Clearing the stored code keeps it from being sent again on a later login; if the
            // request fails, the code stays stored.
            UserPrefer.setInviteCode("");
          }
        }.start(UserService.class, "fixInviteCode");
    }
  }

  //Open install
  public static void getInviteCode() {
    // Queries OpenInstall only when no code is stored yet and this is the first run, so an
    // existing code is never replaced.
    if (TextUtils.isEmpty(UserPrefer.getInviteCode())
        && SystemPrefer.getIsFirstRun())
      OpenInstall.getInstall(new AppInstallAdapter() {
        @Override
        public void onInstall(AppData appData) {
          //获取渠道数据
          if (!appData.isEmpty()) {
            //此处表示拉起app为首次安装
            String data = appData.getData();
            //获取自定义数据
            OpenInstallEntity entity = JsonUtils.fromJson(data, OpenInstallEntity.class);
            // The custom data must parse into an entity; the parsed userInvitee is stored as it
            // is.
            UserPrefer.setInviteCode(entity.getUserInvitee());
          }
        }
      });
  }

  public static void shareInvite(Activity activity) {
    new HttpRequest<ShareTemplateEntity>() {
      @Override
      public String createJson() {
        Map<String, String> map = new HashMap<>();
        // Uses the fifth entry of AppConst.shareType as the template type.
        map.put("type", String.valueOf(AppConst.shareType[4]));
        return new Gson().toJson(map);
      }

      @Override
      protected void onSuccess(ShareTemplateEntity shareTemplateEntity) {
        super.onSuccess(shareTemplateEntity);
        // The template id is saved as the share id before the dialog is shown.
        UserPrefer.setShareId(String.valueOf(shareTemplateEntity.getData().getId()));
        ShareTemplateEntity.DataBean data = shareTemplateEntity.getData();
        new ShareDialog(activity, data.getTitle(), data.getContent(),
            data.getUrl(), data.getPicture()).show();
      }
    }.start(HomeService.class, "queryShareTemplate");
  }
}
