/*
 * Holds one shared instance that fetches the user's level from UserService and caches the last
 * successful answer in mLevelInfo. updateLevelInfo always goes to the network and stores the
 * result on success. The one-argument getLevelInfo reuses the cache and fetches only while the
 * cache is empty. getNextLevelInfo queries the next level and never touches the cache. Every
 * result is delivered through UserLevelListener, with null standing for a failed request.
 */
package com.fensazo.mobile.view.person.activity.user;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.LevelInfo;
import com.fensazo.mobile.http.entity.user.UserLevelInfoEntity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户等级信息
 */
public final class UserLevelInfo {
  /**
   * Created on the first getInstance call and returned on every later one.
   */
  private static UserLevelInfo instance;
  /**
   * 用户等级信息
   */
  private LevelInfo mLevelInfo;

  private LoadingDialog mLoadingDialog;

  private UserLevelInfo() {
  }

  public static UserLevelInfo getInstance() {
    if (instance == null) {
      instance = new UserLevelInfo();
    }
    return instance;
  }

  /**
   * 从网络获取用户等级信息，通过回调刷新UI
   *
   * @param callback 回调接口
   */
  public void getLevelInfo(Activity context, @NonNull UserLevelListener callback) {
    // The context is not used. This overload always requests fresh data, and the cache is still
    // refreshed because updateLevelInfo stores a successful result.
    updateLevelInfo(levelInfo -> callback.updateLevelInfo(levelInfo));
  }

  /**
   * 获取用户下一等级信息
   *
   * @param userLevelListener 回调接口
   */
  public void getNextLevelInfo(@NonNull final UserLevelListener userLevelListener) {
    new HttpRequest<UserLevelInfoEntity>() {
      @Override
      public String createJson() {
        Map<String, Object> param = new HashMap<>();
        // Each request carries the current time in milliseconds under extra_time.
        param.put("extra_time", System.currentTimeMillis());
        return new Gson().toJson(param);
      }

      @Override
      protected void onSuccess(UserLevelInfoEntity userLevelInfoEntity) {
        setListenerResult(userLevelListener, userLevelInfoEntity.getData());
      }

      @Override
      protected void onFail(int code, String msg, BaseEntity entity) {
        super.onFail(code, msg, entity);
        setListenerResult(userLevelListener, null);
      }
    }.start(UserService.class, "queryUserNextLevel");
  }

  /**
   * 获取用户等级信息，如果本地信息不为空，则只从本地获取
   *
   * @param callback 回调接口
   */
  public void getLevelInfo(@NonNull UserLevelListener callback) {
    if (mLevelInfo == null) {
      // On a failed fetch the lambda stores null, which leaves the cache empty so the next call
      // fetches again.
      updateLevelInfo(levelInfo -> {
        mLevelInfo = levelInfo;
        callback.updateLevelInfo(levelInfo);
      });
    } else {
      callback.updateLevelInfo(mLevelInfo);
    }
  }

  /**
   * 更新用户等级信息
   *
   * @param userLevelListener 回调接口
   */
  public void updateLevelInfo(@Nullable final UserLevelListener userLevelListener) {
    new HttpRequest<UserLevelInfoEntity>() {
      @Override
      public String createJson() {
        Map<String, Object> param = new HashMap<>();
        param.put("extra_time", System.currentTimeMillis());
        return JSON.toJSONString(param);
      }

      @Override
      protected void onSuccess(UserLevelInfoEntity userLevelInfoEntity) {
        // The listener runs before the cache is written, so code inside it still sees the old
        // mLevelInfo unless it sets the field itself. A null data object is stored as it is, which
        // empties the cache.
        setListenerResult(userLevelListener, userLevelInfoEntity.getData());
        mLevelInfo = userLevelInfoEntity.getData();
      }

      @Override
      protected void onFail(int code, String msg, BaseEntity entity) {
        super.onFail(code, msg, entity);
        setListenerResult(userLevelListener, null);
      }
    }.start(UserService.class, "queryUserLevelInfo");
  }

  /**
   * 返回请求结果
   *
   * @param listener 回调接口
   * @param result   结果数据
   */
  private void setListenerResult(UserLevelListener listener, LevelInfo result) {
    // Null-safe delivery shared by both network paths.
    if (listener != null) {
      listener.updateLevelInfo(result);
    }
  }


}
