/*
 * Wraps the two HomeService calls used to rent chapters: prepare fetches the purchase details for
 * a chapter, and rentBook performs the rent. Both build a JSON body in createJson and report
 * through a listener: data or true on success, null or false on failure.
 */
package com.fensazo.mobile.reader.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.http.entity.home.SingleChapterPurchaseEntity;

import java.util.HashMap;
import java.util.Map;

public class RentRequest {
    /**
     * The listener receives the PurchaseInfo from the response data, or null when the request
     * fails. A null listener is ignored.
     */
    public static void prepare(final String bookId, final int chapterNum, final RentListener listener) {
        new HttpRequest<SingleChapterPurchaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("book_id", bookId);
                map.put("chapter_no", chapterNum);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(SingleChapterPurchaseEntity result) {
                if (listener != null) {
                    listener.onResult(result.getData());
                }
            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity result) {
                super.onFail(errorCode, errorMsg, result);
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        }.start(HomeService.class, "rentPrepare");
    }

    /**
     * Rents one chapter. An autoFee of -1 means the caller has no value to send.
     */
    public static void rentBook(final String bookId, final long chapterNo, final int autoFee, final boolean autoRent, final RentBookListener listener) {
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("book_id", bookId);
                map.put("chapter_no", chapterNo);
                // With -1 the auto_fee field is left out. Any other value, including 0, is sent as
                // is: autoFee 0 sends auto_fee 0.
                if (autoFee != -1) {
                    map.put("auto_fee", autoFee);
                }
                // The boolean goes to the server as 1 or 0.
                map.put("auto_rent", autoRent ? 1 : 0);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                if (listener != null) {
                    listener.onResult(true);
                }
            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity result) {
                super.onFail(errorCode, errorMsg, result);
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        }.start(HomeService.class, "rentBook");
    }

    /**
     * purchaseInfo is null when prepare failed.
     */
    public interface RentListener {
        void onResult(PurchaseInfo purchaseInfo);
    }

    public interface RentBookListener {
        void onResult(boolean isSuccess);
    }


}
