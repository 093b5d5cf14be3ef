/*
 * Wraps five book-related network calls, each built as a one-off anonymous HttpRequest. Its
 * createJson turns a HashMap of parameters into JSON with Gson, and its start call names the
 * service interface and method. Results reach callers through a single-method listener interface
 * declared next to each call. Every listener is optional and is skipped when null. After the base
 * onFail runs, a failure becomes a null result (false for renting out), so a listener cannot tell
 * a failure from an empty answer.
 */
package com.fensazo.mobile.view.person.activity.user;

import com.google.gson.Gson;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCatalogEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookInfoEntity;
import com.fensazo.mobile.http.entity.home.BookNewEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookInfoReq {

    //获取书籍信息
    public static void getBookInfo(int bookId,BookInfoListener bookInfoListener) {
        new HttpRequest<BookInfoEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> map=new HashMap<>();
                map.put("id",bookId);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookInfoEntity bookInfoEntity) {
                if (bookInfoListener!=null) {
                    bookInfoListener.result(bookInfoEntity.getData());
                }
            }
            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                if (bookInfoListener!=null) {
                    bookInfoListener.result(null);
                }
            }
        }.start(HomeService.class,"queryBookInfo");
    }

    /**
     * Receives the book, or null after a failed request.
     */
    public interface BookInfoListener {
        void result(BookInfo bookInfo);
    }

    //查询书籍下的章节，用于第一章的查询
    public static void getFirstChapterInfo(int bookId, ChapterInfoListener chapterInfoListener) {
        new HttpRequest<BookCatalogEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> map=new HashMap<>();
                map.put("book_id",bookId);
                // Sorting ascending by chapter_no, with page 1 and a page size of 1, asks for at
                // most one entry: the chapter with the lowest number. For example, chapters
                // numbered 3, 1 and 7 yield chapter 1.
                map.put("order","`chapter_no`.asc");
                map.put("page_no",1);
                map.put("page_size",1);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCatalogEntity bookCatalogEntity) {
                if (chapterInfoListener!=null) {
                    List<ChapterInfo> chapterInfos = bookCatalogEntity.getData();
                    // 书籍没有章节时返回 null
                    chapterInfoListener.result(chapterInfos == null || chapterInfos.isEmpty() ? null : chapterInfos.get(0));
                }
            }
            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                if (chapterInfoListener!=null) {
                    chapterInfoListener.result(null);
                }
            }
        }.start(HomeService.class,"queryBookCatalog");
    }

    public interface ChapterInfoListener {
        void result(ChapterInfo chapterInfo);
    }

    //分页查询作品可出租的章节
    public static void getRentChapter(int bookId, int pageNo, int pageSize, RentChapterListener rentChapterListener) {
        new HttpRequest<BookCatalogEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> map=new HashMap<>();
                map.put("book_id",bookId);
                map.put("page_no",pageNo);
                map.put("page_size",pageSize);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCatalogEntity bookCatalogEntity) {
                if (rentChapterListener!=null) {
                    rentChapterListener.result(bookCatalogEntity.getData());
                }
            }
            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                if (rentChapterListener!=null) {
                    rentChapterListener.result(null);
                }
            }
        }.start(HomeService.class,"queryRentAbleChapters");
    }

    public interface RentChapterListener {
        void result(List<ChapterInfo> chapterInfoList);
    }

    /**
     * Searches books by name through SnatchService's bookList rather than HomeService. This call
     * uses the camelCase keys pageNo and pageSize where the others use page_no and page_size, so
     * keep that spelling when editing.
     */
    public static void getRentBookSearch(String keywords, int pageNo, int pageSize, RentBookSearchListener rentBookSearchListener) {
        new HttpRequest<BookNewEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> map=new HashMap<>();
                map.put("pageNo",pageNo);
                map.put("name",keywords);
                map.put("pageSize",pageSize);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookNewEntity bookNewEntity) {
                if (rentBookSearchListener!=null) {
                    rentBookSearchListener.result(bookNewEntity.getData());
                }
            }
            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                if (rentBookSearchListener!=null) {
                    rentBookSearchListener.result(null);
                }
            }
        }.start(SnatchService.class,"bookList");
    }


    public interface RentBookSearchListener
    {
        void result(List<BookInfo> bookInfos);
    }
    //发起出租作品
    public static void rentOutBook(int bookId, String chapterNo, boolean isAll, RentOutListener rentOutListener) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String,Object> map=new HashMap<>();
                map.put("book_id",bookId);
                map.put("chapter_no",chapterNo);
                map.put("is_all",isAll);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                // The confirmation toast sits inside the null check, so it appears only when a
                // listener was supplied.
                if (rentOutListener!=null) {
                    ToastUtils.showSingleToast("出租申请已提交");
                    rentOutListener.result(true);
                }
            }
            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                // A failed request reports false. On success the response body is not read, so any
                // success outcome counts as submitted.
                super.onFail(code, msg, entity);
                if (rentOutListener!=null) {
                    rentOutListener.result(false);
                }
            }
        }.start(HomeService.class,"rentOut");
    }

    public interface RentOutListener {
        void result(boolean isSuccess);
    }
}
