/*
 * Static helpers for querying, adding and deleting notes and bookmarks. Each helper builds an
 * anonymous HttpRequest whose createJson serializes a map with Gson, and start names the
 * HomeService method to call. Every outcome ends in exactly one listener call: a list or null for
 * queries, a built bean or null for adds, and true or false for deletes.
 */
package com.fensazo.mobile.newreader.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookCommentEntity;
import com.fensazo.mobile.http.entity.home.SendBookCmtEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookExtraReq {

    /** 查询笔记和书签. */
    public static void bookMarkReq(final int bookId, final int userId, final int type, @NonNull final BookExtraListener bookExtraListener) {
        // The query body carries user_id, book_id and note_type, all as integers.
        new HttpRequest<BookCommentEntity>() {

            @Override
            public String createJson() {
                Map<String, Integer> data = new HashMap<>();
                data.put("user_id", userId);
                data.put("book_id", bookId);
                data.put("note_type", type);
                return new Gson().toJson(data);
            }

            @Override
            protected void onSuccess(BookCommentEntity data) {
                // A null response reaches the listener as null, the same value a failure sends.
                if (data == null) {
                    bookExtraListener.bookExtra(null);
                } else {
                    bookExtraListener.bookExtra(data.getData());
                }
            }

            @Override
            protected void onFail(int status, String msg, BaseEntity data) {
                // Unlike the add and delete requests, this handler does not call super.onFail.
                bookExtraListener.bookExtra(null);
            }
        }.start(HomeService.class, "queryBookComment");
    }

    /** 添加笔记和书签. */
    public static void addBookMark(final String bookId, final int chapterId, final String chapterTitle, final String content, final String indexStr, final int type, final String comment, @NonNull final BookMarkListener bookExtraListener) {
        new HttpRequest<SendBookCmtEntity>() {

            @Override
            public String createJson() {
                // The value type is Object because the map mixes strings and integers.
                Map<String, Object> data = new HashMap<>();
                data.put("book_id", bookId);
                data.put("note_type", type);
                data.put("status", 1);
                // A note is sent only for type 2 with a non-empty comment. A type 1 bookmark, or a
                // type 2 entry with an empty comment, has no note key.
                if (type == 2 && !TextUtils.isEmpty(comment)) {
                    data.put("note", comment);
                }
                data.put("section_chapter_id", chapterId);
                data.put("section_title", chapterTitle);
                data.put("section_content", content);
                data.put("section_index", indexStr);

                return new Gson().toJson(data);
            }

            @Override
            protected void onSuccess(SendBookCmtEntity data) {
                // The result bean is built locally from the request arguments plus the server's
                // ID. A returned ID of 42 becomes "42". A missing data or ID yields null.
                if (data.getData() != null && data.getData().getId() != null) {
                    BookCommentBean bookCommentBean = new BookCommentBean();
                    bookCommentBean.setPraised(false);
                    bookCommentBean.setBookId(bookId);
                    bookCommentBean.setCommentNum(0);
                    bookCommentBean.setId(data.getData().getId() + "");
                    // The bean gets note type 3 whatever type was sent. LineMindAdapter only
                    // handles types 1 and 2.
                    bookCommentBean.setNoteType(3);
                    bookCommentBean.setSectionTitle(chapterTitle);
                    bookCommentBean.setSectionChapterId(chapterId);
                    bookCommentBean.setSectionContent(content);
                    bookCommentBean.setSectionIndex(indexStr);
                    bookCommentBean.setStatus(1);
                    bookExtraListener.bookMark(bookCommentBean);
                } else {
                    bookExtraListener.bookMark(null);
                }
            }

            @Override
            protected void onFail(int status, String msg, BaseEntity data) {
                // super.onFail runs before the listener receives null.
                super.onFail(status, msg, data);
                bookExtraListener.bookMark(null);
            }
        }.start(HomeService.class, "addBookComment");
    }

    /** 删除笔记和书签. */
    public static void delBookMark(final String bookMarkId, final BookMarkDelListener bookExtraListener) {
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                // Deletion sends only the record ID.
                Map<String, String> data = new HashMap<>();
                data.put("id", bookMarkId);
                return new Gson().toJson(data);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                // The listener is told of success before the toast is shown.
                bookExtraListener.delectResult(true);
                ToastUtils.showSingleToast("删除成功");
            }

            @Override
            protected void onFail(int status, String msg, BaseEntity data) {
                super.onFail(status, msg, data);
                bookExtraListener.delectResult(false);
            }
        }.start(HomeService.class, "deleteBookNote");
    }

    /**
     * Receives the queried records, or null on a null response or a failure.
     */
    public interface BookExtraListener {
        void bookExtra(@Nullable List<BookCommentBean> bookCommentBeans);
    }

    /**
     * Receives the locally built bean, or null when no ID came back or the request failed.
     */
    public interface BookMarkListener {
        void bookMark(@Nullable BookCommentBean bookCommentBean);
    }

    /**
     * Receives true when the delete succeeded and false when it failed.
     */
    public interface BookMarkDelListener {
        void delectResult(boolean result);
    }
}
