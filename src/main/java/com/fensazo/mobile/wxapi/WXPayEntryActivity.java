/*
 * Shows a toast for a WeChat pay result and closes. handleIntent delivers the result to onResp; a
 * request or any other response type closes the page with no toast.
 */
package com.fensazo.mobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.view.login.thirdlogin.WXPlatform;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果的回调页
 * 微信 SDK 按约定启动 包名.wxapi.WXPayEntryActivity，提示支付结果后立即关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXPlatform.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        if (!WXPlatform.getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay results get a toast; every response still reaches finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // UserChargeActivity waits for no result; the recharge shows in the account the next
            // time it is queried.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showSingleToast("支付成功");
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showSingleToast("支付取消");
            } else {
                ToastUtils.showSingleToast("支付失败");
            }
        }
        finish();
    }
}
