package com.fensazo.mobile.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fensazo.mobile.cache.AppCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <p>图片工具</p>
 */
public class BitmapUtils {

    /**
     * 取资源图片并缩放到 width x height
     */
    public static Bitmap changeBitmapSize(int resId, int width, float height) {
        Bitmap src = BitmapFactory.decodeResource(AppCache.getContext().getResources(), resId);
        return Bitmap.createScaledBitmap(src, width, (int) height, true);
    }

    /**
     * 从网络地址下载图片（需在子线程调用），失败返回 null
     */
    public static Bitmap decodeUriAsBitmapFromNet(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 把图片以 PNG 写入图片目录下的 fileName，失败返回 null
     */
    public static File writeBitmapToFile(Bitmap bitmap, String fileName) {
        File file = new File(FileUtils.getPicDir(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
