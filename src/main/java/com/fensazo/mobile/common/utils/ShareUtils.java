/*
 * Sends share requests to WeChat and QQ through their SDKs and reports QQ share results back to
 * the server. The WeChat methods fill a WXMediaMessage with a text, image or web-page object and
 * send it via WXPlatform's API. Bitmaps are first turned into a small thumbnail byte array by
 * bmpToByteArray. The QQ methods fill a Bundle of parameters and pass it to QQPlatform's Tencent
 * instance. They all share one static listener, which shows a toast and then posts the share id
 * stored in UserPrefer to a success or failure endpoint. getShareUrl builds the share link from a
 * template with brace placeholders.
 */
package com.fensazo.mobile.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.login.thirdlogin.QQPlatform;
import com.fensazo.mobile.view.login.thirdlogin.WXPlatform;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 分享的帮助类
 */
public class ShareUtils {
    /**
     * Matches one brace-delimited placeholder such as {bookId}. The lazy group keeps two
     * placeholders on one line, as in {a}/{b}, as separate matches.
     */
    static Pattern pattern = Pattern.compile("\\{(.*?)\\}");
    /**
     * Labels the integer scene values; the wxShare* methods take that value as a plain int and
     * copy it unchanged into req.scene.
     */
    private class ShareType {
        public int Friend = 0;  // 好友
        public int Circle = 1;  // 朋友圈
        public int Favorite = 2; // 微信收藏
    }


    /**
     * Null or empty text returns without sending anything. Otherwise the same text is used both as
     * the message body and as its description.
     */
    public static void wxShareText(String text, int type) {
        if (!TextUtils.isEmpty(text)) {
            // 初始化一个WXTextObject对象
            WXTextObject textObj = new WXTextObject();
            textObj.text = text;

            // 用WXTextObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            // 发送文本类型的消息时，也填写description
            msg.description = text;

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
            req.message = msg;
            req.scene = type;
            // 调用api接口发送数据到微信
            WXPlatform.getWxApi().sendReq(req);
        }
    }

    /**
     * A null bitmap fails on the first use of its size. The full bitmap goes into the image
     * object, and a separate scaled copy becomes the thumbnail.
     */
    public static void wxShareImage(Bitmap imageBitmap, int type) {
        WXImageObject imageObject = new WXImageObject(imageBitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        // Builds a 150×150 copy whatever the source aspect ratio. bmpToByteArray then rescales
        // that copy to 300×300 and compresses it.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(imageBitmap, THUMB_SIZE, THUMB_SIZE, true);
        mediaMessage.thumbData = bmpToByteArray(thumbBmp);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img"); // transaction字段用于唯一标识一个请求
        req.message = mediaMessage;
        req.scene = type;
        // 调用api接口发送数据到微信
        WXPlatform.getWxApi().sendReq(req);
    }

    /**
     * Decodes a drawable resource through the application's resources and hands it to the Bitmap
     * overload. If decoding yields null, bmpToByteArray fails when it reads the width.
     */
    public static void wxShareWebPage(String webURL, int type, int thumbImgId, String title, String des) {
        Bitmap bmp = BitmapFactory.decodeResource(App.INSTANCE.getResources(), thumbImgId);
        wxShareWebPage(webURL, type, bmp, title, des);
    }

    /**
     * Sends a link card: the URL is the payload, title and description are shown as text, and bmp
     * is only turned into the thumbnail bytes.
     */
    public static void wxShareWebPage(String webURL, int type, Bitmap bmp, String title, String des) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webURL;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        msg.thumbData = bmpToByteArray(bmp);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = type;
        // 调用api接口发送数据到微信
        WXPlatform.getWxApi().sendReq(req);
    }

    private static final int THUMB_SIZE = 150;

    /**
     * Produces thumbnail bytes. It stretches the bitmap to exactly 300×300, encodes it as PNG, and
     * then re-encodes it as JPEG at falling quality while the data is too large.
     */
    private static byte[] bmpToByteArray(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int newWidth = 300;
        int newHeight = 300;

        // Each axis is scaled on its own, so a 600×400 source gives factors 0.5 and 0.75 and comes
        // out as 300×300. The aspect ratio is not kept.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizeBmp = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // PNG is lossless, so the 100 passed here has no effect on its size. Only the JPEG passes
        // in the loop trade quality for size.
        resizeBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        MyLog.e("pic_size===" + output.toByteArray().length);
        // The size test uses integer division by 1024, so data up to 31743 bytes already passes.
        // For example, 31743/1024 is 30, which is not above 30, while 31744 gives 31 and keeps
        // looping.
        int quality = 100;

        // The loop stops once the output is at most 30 KB or a JPEG at quality 20 has been
        // written. It tries qualities 100, 90, … 20, and the break at 10 fires before quality 10
        // is ever used. The result is JPEG unless the first PNG is already at most 30 KB.
        while (output.toByteArray().length / 1024 > 30) {
            if (quality == 10) {
                break;
            }

            // 重置output即清空output
            output.reset();
            // 按quality压缩，把压缩后的数据存放到output中
            resizeBmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            //每次都减少10
            quality -= 10;
        }
        MyLog.e("pic_size===" + output.toByteArray().length);
        return output.toByteArray();
    }

    /**
     * Makes a request id from the type prefix and the current millisecond time, for example "img"
     * followed by those digits. A null type gives the digits alone, so two calls in the same
     * millisecond with the same type get the same id.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }





    /**
     * qq好友分享 可以分享到qq和qq空间
     * 只支持分享单张图片
     *
     * @param activity         分享发起的activity
     * @param shareTitle       分享的标题
     * @param description      分享的简要描述
     * @param shareUrl         分享的跳转url地址
     * @param shareImageNetUrl 分享的网络图片的URL
     */
    public static void qqCommonShare(Activity activity, String shareTitle, String description, String shareUrl,
                                     String shareImageNetUrl, boolean isQZone) {
        // The image URL must be non-null, because it is split before anything is sent. The isQZone
        // flag only adds cflag; when it is false the key is left out.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", description);
        params.putString("targetUrl", shareUrl);

        // 对图片URL的最后一段(文件名)进行编码
        String[] split = shareImageNetUrl.split("\\/");
        // split drops trailing empty strings, so for ".../img/my pic.png" the last element is "my
        // pic.png". Encoding it gives "my%20pic.png", while the earlier path segments stay as they
        // are.
        int index = split.length - 1;
        String text = split[index];
        String repuri = Uri.encode(text);
        // String.replace changes every place that text appears, not only the last segment. So a
        // file name that also appears earlier in the URL is encoded there as well.
        shareImageNetUrl = shareImageNetUrl.replace(text, repuri);
        params.putString("imageUrl", shareImageNetUrl);
        // The app name comes from the string resource app_name, read through the AppCache context.
        params.putString("appName", AppCache.getContext().getString(R.string.app_name));

        if (isQZone) {
            params.putInt("cflag", 1); // 分享到QZone. 1代表分享到QZone, 0代表分享给qq好友
        }
        // 启动分享
        QQPlatform.getmTencent().shareToQQ(activity, params, qqShareListener);
    }


    /**
     * 直接发送图片qq 或者qq控件
     *
     * @param activity
     * @param localImagepath 本地图片的地址
     */
    public static void qqOrQZoneShareImage(Activity activity, String localImagepath, boolean isQZone) {

        // The image is given as a path on the device, not as a network URL, and no title or link
        // is set for this request type.
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", localImagepath);
        params.putString("appName", AppCache.getContext().getString(R.string.app_name));
        params.putInt("req_type", 5); //分享图片
        if (isQZone) {
            params.putInt("cflag", 1); // 分享到QZone. 1代表分享到QZone, 0代表分享给qq好友
        }
        // 启动分享
        QQPlatform.getmTencent().shareToQQ(activity, params, qqShareListener);

    }


    /**
     * 分享音乐类型到qq或者qq空间
     *
     * @param activity     分享发起的activity
     * @param shareTitle   分享的标题
     * @param description  分享的简要描述
     * @param shareUrl     分享的跳转url地址
     * @param shareImage   分享的网络图片的url
     * @param shareMusicUr 分享的音乐的url地址
     */
    private static void qqShareMusic(Activity activity, String shareTitle, String description, String shareUrl,
                                     String shareImage, String shareMusicUr) {
        // cflag is set without any condition, so this request always carries the QZone flag. Every
        // QQ method hands its result to the shared qqShareListener.
        Bundle musicparams = new Bundle();
        musicparams.putInt("req_type", 2); //分享音乐
        musicparams.putString("title", shareTitle);
        musicparams.putString("summary", description);
        musicparams.putString("targetUrl", shareUrl);
        musicparams.putString("imageUrl", shareImage);
        musicparams.putString("audio_url", shareMusicUr);

        musicparams.putString("appName", AppCache.getContext().getString(R.string.app_name));
        musicparams.putInt("cflag", 1); // 1代表分享到QZone
        // 启动分享
        QQPlatform.getmTencent().shareToQQ(activity, musicparams, qqShareListener);
    }

    /**
     * 通过qq分享app(qq等同于空间的分享 ，所以只能分享到qq)
     *
     * @param activity
     * @param shareTitle      分享的标题
     * @param shareAppSummary 分享内容
     * @param shareUrl        分享的图片地址
     */
    private static void qqShareApp(Activity activity, String shareTitle, String shareAppSummary, String shareUrl) {
        // Sends only a title, summary and image URL; no targetUrl is set for this request type.
        Bundle params = new Bundle();
        params.putInt("req_type", 6); //分享应用
        params.putString("title", shareTitle);
        params.putString("summary", shareAppSummary);
        params.putString("imageUrl", shareUrl);
        params.putString("appName", AppCache.getContext().getString(R.string.app_name));

        // 启动分享
        QQPlatform.getmTencent().shareToQQ(activity, params, qqShareListener);
    }

    /**
     * 分享图文消息到QQ空间
     *
     * @param activity               分享上下文
     * @param shareTitle             分享的标题
     * @param shareDescribe          分享的描述
     * @param shareUrl               分享的跳转url
     * @param shareNeworkImgLocatUrl 分享的图片的网络地址
     */
    public static void shareToQzone(Activity activity, String shareTitle, String shareDescribe, String shareUrl, String shareNeworkImgLocatUrl) {
        // Unlike qqCommonShare, imageUrl is stored here as a one-element string list. The image
        // URL is passed as given, without encoding its file name, and no appName is added.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareDescribe);
        params.putString("targetUrl", shareUrl);
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(shareNeworkImgLocatUrl);
        params.putStringArrayList("imageUrl", imageUrls);

        QQPlatform.getmTencent().shareToQQ(activity, params, qqShareListener);
    }

    /**
     * One static listener is used by every QQ share method here. A completed share posts to the
     * success endpoint, while both an error and a cancel post to the failure endpoint, each after
     * its toast.
     */
    public static IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            ToastUtils.showSingleToast("分享成功");
            shareSuccessCallBack();
        }

        @Override
        public void onError(UiError e) {
            ToastUtils.showSingleToast("分享失败");
            shareFaildCallBack();
        }

        @Override
        public void onCancel() {
            ToastUtils.showSingleToast("分享取消");
            shareFaildCallBack();
        }
    };

    /**
     * @param str       "/book/{bookId}/timeLine/{chapterRuleId}",  // 时间轴分享
     * @param variables 这里填写对应的值，按照对应的顺序填好，不然会出错
     * @return
     */
    public static String getShareUrl(String str, Object... variables) {
        // 把 {xxx} 占位替换为 %s 后按顺序填入
        str = str.replaceAll("\\{(.*?)\\}", "%s");

        // The placeholders are filled in order. "/book/{bookId}/timeLine/{chapterRuleId}" with
        // (12, 34) becomes "/book/12/timeLine/34", which is then appended to the base URL. Too few
        // arguments makes String.format throw, and extra ones are ignored.
        String url = String.format(str, variables);
        return AppConst.getBaseUrl() + url;
    }

    /**
     * Reads the share id saved beforehand in UserPrefer. A null, empty or blank id is only logged,
     * so no request is made for a share that has no recorded id.
     */
    public static void shareSuccessCallBack () {
        final String id = UserPrefer.getShareId();
        if (StringUtils.isEmpty(id)) {
            MyLog.e("未获取到分享ID");
            return;
        }
        // The id is final so the anonymous request can capture it. The JSON body is a single "id"
        // field, sent through the HomeService method named shareOnSuccess.
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
            }
        }.start(HomeService.class, "shareOnSuccess");
    }

    /**
     * Mirrors shareSuccessCallBack, with the same id check and the same {"id": …} body, but
     * targets shareOnFailed. It is used for both errors and cancellations.
     */
    public static void shareFaildCallBack () {
        final String id = UserPrefer.getShareId();
        if (StringUtils.isEmpty(id)) {
            MyLog.e("未获取到分享ID");
            return;
        }
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
            }
        }.start(HomeService.class, "shareOnFailed");
    }

}
