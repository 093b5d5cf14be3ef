/*
 * Wraps the chapter-related HTTP calls to HomeService: renting a chapter, fetching one chapter,
 * and fetching catalog pages. Each static method builds an anonymous HttpRequest whose createJson
 * turns the arguments into a JSON body, starts it by service method name, and turns the outcome
 * into one listener callback. Failures are reported as false or null, so callers must treat a null
 * chapter or list as the error case.
 */
package com.fensazo.mobile.reader.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.ChapterReaderEntity;
import com.fensazo.mobile.http.entity.home.BookCatalogEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterRequest {
    /**
     * The listener gets true on success and false on failure, and no data from the response. It is
     * called without a null check, so it must be supplied.
     */
    public static void begRent(final int bookId, final int chapterNo, @NonNull final BegRentListener listener) {
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("book_id", bookId);
                map.put("chapter_no", chapterNo);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                listener.result(true);
            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity result) {
                super.onFail(errorCode, errorMsg, result);
                listener.result(false);
            }
        }.start(HomeService.class, "begRent");
    }

    /**
     * Hands the ChapterInfo from the response data to the listener, or null on failure. A null
     * listener is allowed and drops the result.
     */
    public static void chapterInfo(final long chapterId, final ChapterListener listener) {
        new HttpRequest<ChapterReaderEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", chapterId);
                // The current time in milliseconds is added, so the body differs on every call,
                // even for the same chapter id.
                map.put("extra_time", System.currentTimeMillis());
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(ChapterReaderEntity result) {
                if (listener != null) {
                    listener.onResult(result.getData());
                }
            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity result) {
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        }.start(HomeService.class, "queryBookChapter");
    }

    /**
     * Requests one catalog page in ascending chapter order, optionally filtered by privilege type
     * and chapter range. The listener gets the page's chapters, or null on failure.
     */
    public static void chapterList(
            final String bookId,
            final int privilegeType,
            final int pageSize,
            final int pageNo,
            final int beginChapter,
            final int endChapter,
            final ChapterListListener listener) {
        new HttpRequest<BookCatalogEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("book_id", bookId);

                // 升序排列，order: `chapter_no`.asc
                map.put("order", "`chapter_no`.asc");
                map.put("page_no", pageNo);


                // privilege_type is sent only when it is 0. Any other value, such as 1, leaves the
                // field out of the body.
                if (privilegeType == 0) {
                    map.put("privilege_type", privilegeType);
                }
                // The range is left out only when both ends are 0. If either end is non-zero, both
                // are sent: begin 0 and end 50 sends chapter_no_begin 0 and chapter_no_end 50.
                if (beginChapter == 0 && endChapter == 0) {
                    // 不过滤章节
                } else {
                    map.put("chapter_no_begin", beginChapter);
                    map.put("chapter_no_end", endChapter);
                }
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BookCatalogEntity result) {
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
        }.start(HomeService.class, "queryBookCatalog");
    }

    /**
     * Uses the same endpoint as chapterList, but the caller supplies the order string and no
     * privilege or range filter is sent. Page number and size go out as strings, and the body is
     * serialized with Gson.
     */
    public static void chapterInfoList(final int pageSize, final int pageNo, final int bookId, final String orderType, final ChapterInfoListListener listListener) {
        new HttpRequest<BookCatalogEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("book_id", bookId);
                map.put("order", orderType);
                map.put("page_no", String.valueOf(pageNo));
                map.put("page_size", String.valueOf(pageSize));

                Gson gson = new Gson();
                return gson.toJson(map);

            }

            @Override
            protected void onSuccess(BookCatalogEntity result) {
                if (null != listListener) {
                    listListener.result(result.getData());
                }
            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity result) {
                super.onFail(errorCode, errorMsg, result);
                if (null != listListener) {
                    listListener.result(null);
                }
            }
        }.start(HomeService.class, "queryBookCatalog");
    }


    /**
     * Receives the fetched chapter, or null when the request failed.
     */
    public interface ChapterListener {
        void onResult(ChapterInfo chapter);
    }

    public interface ChapterInfoListListener {
        void result(@Nullable List<ChapterInfo> list);
    }

    public interface ChapterListListener {
        void onResult(List<ChapterInfo> chapterList);
    }

    /**
     * isSend is true only when the rent request succeeded.
     */
    public interface BegRentListener {
        void result(boolean isSend);
    }

}
