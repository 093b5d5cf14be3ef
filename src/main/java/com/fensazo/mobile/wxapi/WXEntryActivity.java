/*
 * Receives WeChat SDK results: handleIntent reads the launching intent and calls back onReq or
 * onResp on this activity. A login result goes to WXPlatform to sign in or bind, a share result
 * goes to the ShareUtils callbacks, and each outcome shows a toast. Both callbacks end in finish,
 * so the page closes once the SDK has answered.
 */
package com.fensazo.mobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.ShareUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.view.login.thirdlogin.WXPlatform;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录授权、分享结果的回调页
 * 微信 SDK 按约定启动 包名.wxapi.WXEntryActivity，这里把结果交给 WXPlatform / ShareUtils 后立即关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent the SDK does not accept brings no callback, so the page closes at once.
        if (!WXPlatform.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one that first
        // started the page.
        setIntent(intent);
        if (!WXPlatform.getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types match no case and only reach finish.
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                //授权登录
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // The cast holds because the type is COMMAND_SENDAUTH.
                    String code = ((SendAuth.Resp) baseResp).code;
                    // As with QQ: with no cached user the code logs in, otherwise WeChat is bound
                    // to the current account.
                    if (AppCache.getUserEntity() == null) {
                        WXPlatform.loginWithCode(code, this);
                    } else {
                        WXPlatform.bindWithCode(code, this);
                    }
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    ToastUtils.showSingleToast("授权取消");
                } else {
                    ToastUtils.showSingleToast("授权失败");
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                //分享，与 QQ 分享相同：成功上报 onSuccess，失败或取消上报 onFailed
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    ToastUtils.showSingleToast("分享成功");
                    ShareUtils.shareSuccessCallBack();
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    ToastUtils.showSingleToast("分享取消");
                    ShareUtils.shareFaildCallBack();
                } else {
                    ToastUtils.showSingleToast("分享失败");
                    ShareUtils.shareFaildCallBack();
                }
                break;
        }
        // loginWithCode and bindWithCode get this activity just before it finishes.
        finish();
    }
}
