/*
 * Shows a web page in a WebView inside a pull-to-refresh layout; the page URL is passed in through
 * start as an intent extra. initView reads the URL, shows a loading dialog and sets up the
 * WebView, and initData loads the page. MyWebViewClient dismisses the dialog when a page finishes
 * and calls writeStorage both before each link navigation and after each finished page.
 * writeStorage copies app and user fields into the page's localStorage only while the current
 * page's host matches the host of the starting URL. Link clicks go through the Alipay PayTask
 * interceptor first, and once any page has finished, the page is reloaded on every resume.
 */
package com.fensazo.mobile.view.event.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;

import org.json.JSONObject;

public class CommonWebActivity extends BaseActivity {

    /**
     * Intent key that start writes and initView reads.
     */
    public static final String EXTRA_URL = "url";

    /**
     * Bound by CommonWebActivity_ViewBinding. Its scroll callback decides whether the
     * pull-to-refresh gesture is allowed.
     */
    @BindView(R.id.wb_content)
    ScrollWebView wv_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout sp_refresh;

    private LoadingDialog loadingDialog;

    /**
     * Starting URL from the intent. Its host is the reference that writeStorage compares each page
     * against.
     */
    String url;
    /**
     * Stays false until the first page finishes, and is never reset. After that, onResume reloads
     * the page.
     */
    private boolean isWriteStorage = false;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the extra is missing, url is null. writeStorage then returns before writing anything,
        // because startHost is null.
        url = getIntent().getStringExtra(EXTRA_URL);

        loadingDialog = new LoadingDialog(this);
        // Shown before anything loads. Only onPageFinished dismisses it.
        loadingDialog.show();

        iv_back.setImageResource(R.mipmap.icon_arrow_left);

        wv_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        wv_content.getSettings().setJavaScriptEnabled(true);
        wv_content.getSettings().setDefaultTextEncodingName("UTF-8");
        wv_content.getSettings().setUseWideViewPort(true);
        wv_content.getSettings().setDomStorageEnabled(true);
        wv_content.getSettings().setLoadWithOverviewMode(true);
        wv_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        wv_content.getSettings().setAppCachePath(appCachePath);
        wv_content.getSettings().setAllowFileAccess(true);
        wv_content.getSettings().setAppCacheEnabled(true);
        // Exposes WebInterface to page scripts under the name "android".
        wv_content.addJavascriptInterface(new WebInterface(this, wv_content), "android");
        wv_content.setWebViewClient(new MyWebViewClient());

        sp_refresh.setColorSchemeResources(R.color.theme_color);
        sp_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                wv_content.reload();
                // The spinner is cleared at once, so it does not track how long the reload takes.
                sp_refresh.setRefreshing(false);
            }
        });
        wv_content.setOnScrollChangedCallback(new ScrollWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                // Refresh is enabled only at scroll offset 0. If the page is scrolled down, a
                // downward drag scrolls the page instead of starting a reload.
                if (t == 0) {
                    sp_refresh.setEnabled(true);
                } else {
                    sp_refresh.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        wv_content.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set by the first finished page. Reloading lets the page run again with the
        // values that writeStorage rewrites when the reload finishes.
        if (isWriteStorage) {
            wv_content.reload();
        }
    }

    @OnClick(R.id.rl_back)
    protected void onBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key first steps back through WebView history and closes the activity
        // only when there is none. The on-screen back view, onBack, always finishes directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_content.canGoBack()) {
            wv_content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Quotes a value as a JavaScript string literal so that quotes in it cannot break the script
    private static String jsString(Object value) {
        // String.valueOf turns null into the text "null", so a null value is stored as that word.
        // O'Neil becomes "O'Neil" in double quotes, so its apostrophe does not end the literal.
        return JSONObject.quote(String.valueOf(value));
    }

    /**
     * Takes the current page URL from view, but every write goes to wv_content.
     */
    private void writeStorage(WebView view) {
        String pageUrl = view.getUrl();
        String startHost = url == null ? null : Uri.parse(url).getHost();
        // The host comparison ignores case, so a start host "Shop.X" matches a page host "shop.x".
        // Any different host, or a null page URL or start host, returns with nothing written.
        if (pageUrl == null || startHost == null || !startHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost())) {
            return;
        }
        wv_content.evaluateJavascript("window.localStorage.setItem('apptype', 'android');", null);

        wv_content.evaluateJavascript("window.localStorage.setItem('ticket', " + jsString(AppCache.getTicket()) + ");", null);
        wv_content.evaluateJavascript("window.localStorage.setItem('secret', 'YOUR_SECRET');", null);
        // When a user entity exists, its id, token, avatar, name and mobile are written. Otherwise
        // the same five keys are set to empty strings, so values from an earlier user do not stay
        // in storage.
        if (AppCache.getUserEntity() != null) {
            wv_content.evaluateJavascript("window.localStorage.setItem('userId', " + jsString(AppCache.getUserEntity().getData().getId()) + ");", null);
            wv_content.evaluateJavascript("window.localStorage.setItem('token', " + jsString(AppCache.getUserEntity().getToken().getToken()) + ");", null);
            wv_content.evaluateJavascript("window.localStorage.setItem('avatar', " + jsString(AppCache.getUserEntity().getData().getAvatar()) + ");", null);
            wv_content.evaluateJavascript("window.localStorage.setItem('name', " + jsString(AppCache.getUserEntity().getData().getName()) + ");", null);
            wv_content.evaluateJavascript("window.localStorage.setItem('mobile', " + jsString(AppCache.getUserEntity().getData().getMobile()) + ");", null);
        } else {
            wv_content.evaluateJavascript("window.localStorage.setItem('userId', '');", null);
            wv_content.evaluateJavascript("window.localStorage.setItem('token', '');", null);
            wv_content.evaluateJavascript("window.localStorage.setItem('avatar', '');", null);
            wv_content.evaluateJavascript("window.localStorage.setItem('name', '');", null);
            wv_content.evaluateJavascript("window.localStorage.setItem('mobile', '');", null);
        }

        MyLog.i("writeStorage", "localStorage写入");
    }

    /**
     * Handles link navigation for the WebView and finishes page loads by writing storage and
     * dismissing the loading dialog.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {

            // Runs while the old page is still current, before the new URL is handed off.
            writeStorage(view);

            // For any URL not starting with "http", returning true stops the WebView from
            // navigating, and nothing is loaded.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                return true;
            }

            // payInterceptorWithUrl returns whether the Alipay SDK takes the URL. If it does, the
            // SDK later reports a return URL through the callback.
            PayTask task = new PayTask(CommonWebActivity.this);
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {

                @Override
                public void onPayResult(H5PayResultModel result) {
                    final String url = result.getReturnUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // The return URL is loaded through runOnUiThread because WebView methods
                        // must be called on the UI thread.
                        CommonWebActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            });

            // URLs the SDK does not take are loaded into the same WebView. Both paths return true,
            // so the WebView never follows the link on its own.
            if (!isIntercepted) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            MyLog.i("url", "url===" + url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Storage is written after every finished page as well as before navigations, so each
            // page that loads on the matching host gets the values.
            writeStorage(view);

            if (!isWriteStorage) {
                isWriteStorage = true;
            }

            // Runs on every finished page. Later calls act on a dialog that was already dismissed.
            loadingDialog.dismiss();
        }

    }
}
