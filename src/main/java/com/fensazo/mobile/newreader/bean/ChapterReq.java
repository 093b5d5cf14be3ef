/*
 * Fetches purchase details for one chapter and buys that chapter through HomeService, serializing
 * the request bodies with fastjson. Both requests describe a single chapter: chapter_num is 1, and
 * chapter_no_begin and chapter_no_end both equal chapterNumStart. The listener may be null, in
 * which case the result is dropped.
 */
package com.fensazo.mobile.newreader.bean;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.http.entity.home.SingleChapterPurchaseEntity;

import java.util.HashMap;
import java.util.Map;

public class ChapterReq {

    public interface PurchaseListener {
        void result(@Nullable PurchaseInfo purchaseInfo);
    }

    public interface BuyListener {
        /**
         * The parameter is a primitive, so it is always true or false.
         */
        void result(@Nullable boolean success);
    }

    /** 获取购买信息. */
    public static void getPurchaseInfo(final int bookId, final int chapterNumStart, final PurchaseListener listener) {
        new HttpRequest<SingleChapterPurchaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> data = new HashMap<>();
                data.put("book_id", bookId);
                // Example: chapterNumStart 12 sends the range 12 to 12 with a count of 1.
                data.put("chapter_num", 1);
                data.put("chapter_no_begin", chapterNumStart);
                data.put("chapter_no_end", chapterNumStart);
                // The current time in milliseconds goes in each body, so no two bodies are
                // identical.
                data.put("extra_time", System.currentTimeMillis());
                return JSONObject.toJSONString(data);
            }

            @Override
            protected void onSuccess(SingleChapterPurchaseEntity data) {
                if (listener != null) {
                    // This passes the entity's data as returned, so it may itself be null.
                    listener.result(data.getData());
                }
            }

            @Override
            protected void onFail(int status, String msg, BaseEntity data) {
                if (listener != null) {
                    listener.result(null);
                }
            }
        }.start(HomeService.class, "bookPurchasePrepare");
    }

    /** 购买. */
    public static void buyChapter(final int bookId, final int chapterNumStart, final boolean autoPaid, final boolean autoRent, final BuyListener listener) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> data = new HashMap<>();
                data.put("book_id", bookId);
                data.put("chapter_num", 1);
                data.put("chapter_no_begin", chapterNumStart);
                data.put("chapter_no_end", chapterNumStart);
                // The two booleans are sent as 1 or 0.
                data.put("auto_fee", (autoPaid ? 1 : 0));//是否自动购买付费章节
                data.put("auto_rent", (autoRent ? 1 : 0));//是否自动续借
                return JSONObject.toJSONString(data);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                if (listener != null) {
                    // Any onSuccess counts as a purchase; the response body is not inspected.
                    listener.result(true);
                }
            }

            @Override
            protected void onFail(int status, String msg, BaseEntity data) {
                if (listener != null) {
                    listener.result(false);
                }
            }
        }.start(HomeService.class, "chapterPurchase");
    }
}
