/*
 * Loads reader notes from the server through the HomeService "queryBookComment" call; the three
 * methods differ only in the JSON filter and where the result goes. Note type "3" fetches the
 * current user's bookmarks for the whole book into BookMarkManager. Type "2" fetches the chapter's
 * comments with no user filter into CurChapterComment.init. Type "1" fetches the user's lines for
 * a chapter into CurChapterComment.addLines. Failures are ignored, leaving earlier state in place.
 */
package com.fensazo.mobile.reader.bookmark;

import com.google.gson.Gson;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookCommentEntity;
import com.fensazo.mobile.reader.comment.CurChapterComment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheBookMark {

    public static void cacheBookMark(final String bookId) {
        // Without a logged-in user there is no user_id to send, so no request is made.
        if (AppCache.getUserEntity() == null || AppCache.getUserEntity().getData() == null) {
            return;
        }
        new HttpRequest<BookCommentEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The user id is read again when the request body is built, not when the method
                // was called.
                map.put("user_id", AppCache.getUserEntity().getData().getId());
                map.put("book_id",bookId);
                map.put("note_type","3");
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCommentEntity baseEntity) {
                super.onSuccess(baseEntity);
                List<BookCommentBean> list = baseEntity.getData();
                // Replaces BookMarkManager's bookmark list with the server list and notifies its
                // listener.
                BookMarkManager.getInstance().initBookMarkList(list);
            }

            @Override
            protected void onFail(int statusCode, String errorMsg, BaseEntity baseEntity) {

            }
        }.start(HomeService.class, "queryBookComment");
    }

    /**
     * Needs no logged-in user because the query carries no user_id.
     */
    public static void cacheComment(final String bookId, final int chapterId) {
        new HttpRequest<BookCommentEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("book_id",bookId);
                // The chapter id is sent as a string, like note_type.
                map.put("section_chapter_id", String.valueOf(chapterId));
                map.put("note_type","2");
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCommentEntity baseEntity) {
                super.onSuccess(baseEntity);
                List<BookCommentBean> list = baseEntity.getData();

                CurChapterComment.getInstance().init(list);
            }

            @Override
            protected void onFail(int statusCode, String errorMsg, BaseEntity baseEntity) {

            }
        }.start(HomeService.class, "queryBookComment");
    }

    public static void cacheLines(final String bookId, final int chapterId) {
        if (AppCache.getUserEntity() == null || AppCache.getUserEntity().getData() == null) {
            return;
        }
        new HttpRequest<BookCommentEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", AppCache.getUserEntity().getData().getId());
                map.put("book_id",bookId);
                map.put("section_chapter_id", String.valueOf(chapterId));
                map.put("note_type","1");
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCommentEntity baseEntity) {
                super.onSuccess(baseEntity);
                List<BookCommentBean> list = baseEntity.getData();

                // Lines are added to, not set on, CurChapterComment, after cacheComment has filled
                // it with the chapter's comments.
                CurChapterComment.getInstance().addLines(list);
            }

            @Override
            protected void onFail(int statusCode, String errorMsg, BaseEntity baseEntity) {

            }
        }.start(HomeService.class, "queryBookComment");
    }
}
