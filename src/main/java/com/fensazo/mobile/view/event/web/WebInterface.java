/*
 * Bridges script in a WebView page to native screens and services. Each @JavascriptInterface
 * method can be called from the page's JavaScript. Most of them either start an activity from the
 * stored BaseActivity or fetch a share template and show a ShareDialog. Page arguments arrive as
 * JSON strings that Gson parses into JsParamBean, or, in goAppUpgrade, into one of three entity
 * classes chosen by a type code. The activity and WebView given at construction are shared by
 * every call, and the WebView is used only to run script back into the page.
 */
package com.fensazo.mobile.view.event.web;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.PageJumpUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.enums.EntityTypeEnum;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.http.entity.user.JsParamBean;
import com.fensazo.mobile.http.entity.user.ReadcardOrder;
import com.fensazo.mobile.http.entity.user.RewardVip;
import com.fensazo.mobile.http.entity.user.Voucher;
import com.fensazo.mobile.view.event.snatch.SnatchActivity;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.home.activity.RentIntroActivity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.login.activity.PhoneChangeActivity;
import com.fensazo.mobile.view.login.activity.PhoneChangeVarifiyActivity;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.main.activity.FavourActivity;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.view.person.activity.UserInfoActivity;
import com.fensazo.mobile.view.person.activity.reward.UpgradeActivity;

import java.util.HashMap;
import java.util.Map;

public class WebInterface {
    /**
     * Serves as the Context for toasts, intents and dialogs, and is finished by backToPage.
     */
    private BaseActivity activity;
    /**
     * Only goAppType touches the WebView.
     */
    private WebView mWebView;

    public WebInterface(BaseActivity activity, WebView view) {
        this.activity = activity;
        this.mWebView = view;
    }

    @JavascriptInterface
    public void showToast(String content) {
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * The content argument is ignored. A fixed prompt asks the user to complete personal info
     * before joining, then UserInfoActivity opens.
     */
    @JavascriptInterface
    public void perfectDetail(String content) {
        Toast.makeText(activity, "请完善个人信息之后，报名参加活动", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }


    @JavascriptInterface
    public void goAppUserInfo(String content) {
        // content must be JSON with a user_id field, whose value becomes the userId extra. For
        // empty content Gson returns null, and the getter call then throws.
        JsParamBean bean = new Gson().fromJson(content, JsParamBean.class);

        Intent intent = new Intent(activity, UserHomeActivity.class);
        intent.putExtra("userId", bean.getUser_id());
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public String goAppGetDeviceNo() {
        // Returns the ANDROID_ID secure setting to the page as a plain string.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @JavascriptInterface
    public void backToPage(String content) {
        // Closes the hosting activity; the argument is not read.
        activity.finish();
    }

    @JavascriptInterface
    @Deprecated
    public void goAppType() {
        // Writes apptype = 'android' into the page's localStorage by running script in mWebView.
        // Bridge calls arrive on a background thread, so the script runs on the UI thread.
        mWebView.post(() -> mWebView.loadUrl("javascript:localStorage.setItem('apptype', 'android');"));
    }

    @JavascriptInterface
    public void goAppHundredSchoolInviteFriends(String content) {
        // Only activity_id is taken from the page. The request body is rebuilt with a fixed share
        // type, AppConst.shareType[12], instead of forwarding content.
        JsParamBean bean = new Gson().fromJson(content, JsParamBean.class);
        HttpRequest<ShareTemplateEntity> request = new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("type", AppConst.shareType[12]);
                map.put("activityId", bean.getActivity_id());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity response) {
                super.onSuccess(response);
                // The template id is saved to UserPrefer as a string before the dialog is shown.
                UserPrefer.setShareId(String.valueOf(response.getData().getId()));
                ShareTemplateEntity.DataBean data = response.getData();
                new ShareDialog(activity, data.getTitle(), data.getContent(),
                        data.getUrl(), data.getPicture()).show()
                ;
            }
        };
        // All three share methods call the same queryShareTemplate endpoint and handle the
        // response the same way; they differ only in the body they send.
        request.start(HomeService.class, "queryShareTemplate");
    }

    @JavascriptInterface
    public void goAppShareReliveCard(String content) {
        JsParamBean bean = new Gson().fromJson(content, JsParamBean.class);
        HttpRequest<ShareTemplateEntity> request = new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                // The page's JSON is sent unchanged as the request body.
                return content;
            }

            @Override
            protected void onSuccess(ShareTemplateEntity response) {
                super.onSuccess(response);
                UserPrefer.setShareId(String.valueOf(response.getData().getId()));
                ShareTemplateEntity.DataBean data = response.getData();
                new ShareDialog(activity, data.getTitle(), data.getContent(),
                        data.getUrl(), data.getPicture()).show();
            }
        };
        request.start(HomeService.class, "queryShareTemplate");
    }

    @JavascriptInterface
    public void goAppShare(String content) {
        // Same flow as goAppShareReliveCard, except that content is never parsed locally.
        HttpRequest<ShareTemplateEntity> request = new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                return content;
            }

            @Override
            protected void onSuccess(ShareTemplateEntity response) {
                super.onSuccess(response);
                UserPrefer.setShareId(String.valueOf(response.getData().getId()));
                ShareTemplateEntity.DataBean data = response.getData();
                new ShareDialog(activity, data.getTitle(), data.getContent(),
                        data.getUrl(), data.getPicture()).show();
            }
        };
        request.start(HomeService.class, "queryShareTemplate");
    }

    @JavascriptInterface
    public void goAppBuyAmbassador(String json) {
        JsParamBean bean = new Gson().fromJson(json, JsParamBean.class);
        // The money field from the page JSON is passed on to WebBuyActivity.
        WebBuyActivity.start(activity, bean.getMoney());
    }

    @JavascriptInterface
    public void goAppLogin() {
        SignInActivity.start(activity);
    }

    @JavascriptInterface
    public void goAppHundredSchoolReadBook() {
        HomeActivity.start(3, 0);
    }

    @JavascriptInterface
    public void goAppEditMobile() {
        // With no user cached, sign-in opens instead. With no mobile number cached, the user binds
        // one. Otherwise PhoneChangeVarifiyActivity is opened.
        if (!PageJumpUtils.isUserLogin(activity)) {
            return;
        }
        if (StringUtils.isEmpty(AppCache.getUserEntity().getData().getMobile())) {
            PhoneChangeActivity.start(activity, "绑定手机号");
        } else {
            PhoneChangeVarifiyActivity.start(activity, PhoneChangeVarifiyActivity.class);
        }
    }

    @JavascriptInterface
    public void goAppLuckRecord() {
        LuckDrawListActivity.start(activity, LuckDrawListActivity.class);
    }

    @JavascriptInterface
    public void goAppFavor() {
        FavourActivity.start(activity);
    }

    @JavascriptInterface
    public void goAppOrganization(String json) {
        JsParamBean parambean = new Gson().fromJson(json, JsParamBean.class);
        // organization_id arrives as a string. If it is non-numeric or missing, Integer.parseInt
        // throws NumberFormatException.
        String orgid = parambean.getOrganization_id();
        OrgDetailActivity.start(activity, Integer.parseInt(orgid));
    }

    @JavascriptInterface
    public void goAppSnatch() {
        // Login is judged by whether a user entity is cached, not by PageJumpUtils.isUserLogin.
        // Without one, a toast asks the user to log in and sign-in opens.
        if (AppCache.getUserEntity() != null) {
            SnatchActivity.start(activity);
        } else {
            ToastUtils.showSingleToast("请先登录");
            SignInActivity.start(activity);
        }
    }

    @JavascriptInterface
    public void goAppRead() {
        HomeActivity.start(0, 1);
    }

    @JavascriptInterface
    public void goAppRent() {
        RentIntroActivity.start(activity, RentIntroActivity.class);
    }

    @JavascriptInterface
    public void goAppUpgrade(String info, int type, String title) {
        // type picks the class that info is parsed into, and each branch passes that object with
        // the same type and title to UpgradeActivity. For example, a type equal to
        // READCARD.getCode() yields a ReadcardOrder. A type matching none of LUCK, READCARD or VIP
        // does nothing.
        if (type == EntityTypeEnum.LUCK.getCode()) {
            Voucher voucher = new Gson().fromJson(info, Voucher.class);
            UpgradeActivity.start(activity, voucher, type, title);

        } else if (type == EntityTypeEnum.READCARD.getCode()) {
            ReadcardOrder readcardOrder = new Gson().fromJson(info, ReadcardOrder.class);
            UpgradeActivity.start(activity, readcardOrder, type, title);
        } else if (type == EntityTypeEnum.VIP.getCode()) {
            RewardVip rewardVip = new Gson().fromJson(info, RewardVip.class);
            UpgradeActivity.start(activity, rewardVip, type, title);
        }
    }
}
