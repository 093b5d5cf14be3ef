/*
 * Keeps the user's bookshelf in local preferences and mirrors changes to the server when a user is
 * signed in, and also offers helpers that show or hide the soft keyboard. addToSelf and
 * removeFromShelf read the stored list, change it, write it back, then fire the optional callback
 * and a toast. Only after that do they start an upload whose success handler does nothing beyond
 * the base class. The stored list is the state both share, and the local write happens before the
 * server call whatever that call's outcome.
 */
package com.fensazo.mobile.view.home.self;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书架工具
 */

public class SelfUtils {

    /**
     * 添加到书架
     */
    public static void addToSelf(final BookInfo bookInfo, Callback callback) {
        // Membership is decided by BookInfo.equals through contains, so a book equal to one
        // already stored counts as a duplicate and only gets the second toast.
        List<BookInfo> books = UserPrefer.getShelfBooks();
        if(!books.contains(bookInfo)) {
            // The timestamp is set just before storing, so it records when the book entered the
            // shelf.
            bookInfo.setUpdateTime(System.currentTimeMillis());
            books.add(bookInfo);
            UserPrefer.setShelfBooks(books);
            if (callback != null) {
                callback.addToSelfSuccess();
            }
            ToastUtils.showSingleToast("添加成功咯~");

            if(AppCache.getUserEntity() != null) {
                // 如果登陆 上传服务器
                new HttpRequest<BaseEntity>() {
                    @Override
                    public String createJson() {
                        Map map = new HashMap();
                        // Reads the cached user again when the body is built; the null check above
                        // is what lets getData() be called here.
                        map.put("user_id", AppCache.getUserEntity().getData().getId());
                        map.put("book_id", String.valueOf(bookInfo.getId()));
                        return new Gson().toJson(map);
                    }

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        super.onSuccess(baseEntity);
                    }
                }.start(HomeService.class, "addBookShelf");
            }
        }else {
            ToastUtils.showSingleToast("已经添加过了呀~");
        }
    }

    /**
     * 移除出书架
     */
    public static void removeFromShelf(final BookInfo bookInfo, RemoveCallback removeCallback) {
        List<BookInfo> books = new UserPrefer().getShelfBooks();
        // Only a book found by equals is removed and synced; otherwise nothing is written and just
        // a toast is shown.
        if (books.contains(bookInfo)) {
            books.remove(bookInfo);
            UserPrefer.setShelfBooks(books);
            if (removeCallback != null) {
                removeCallback.removeShelfSuccess();
            }
            ToastUtils.showSingleToast("已经移除");

            if(AppCache.getUserEntity() != null) {
                // 如果登陆 上传服务器
                new HttpRequest<BaseEntity>() {
                    @Override
                    public String createJson() {
                        Map map = new HashMap();
                        map.put("book_id", String.valueOf(bookInfo.getId()));
                        return new Gson().toJson(map);
                    }

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        super.onSuccess(baseEntity);
                    }
                }.start(HomeService.class, "removeBookShelf");
            }


        }else {
            ToastUtils.showSingleToast("已经移除该书");
        }
    }

    public interface Callback{
        void addToSelfSuccess();
    }
    public interface RemoveCallback {
        void removeShelfSuccess();
    }



    /**
     * 打开键盘
     */
    public static void showSoftInput(Context context,final View view){
        // Focus is requested first because the input method opens for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 关闭键盘事件
     *
     */
    public static void closeSoftInput(Context context){
        // Precondition: context must be an Activity, or the cast throws; when nothing has focus
        // the view is null and the overload below does nothing.
        closeSoftInput(context,((Activity)context).getCurrentFocus());
    }

    /**
     * 关闭键盘事件
     *
     */
    public static void closeSoftInput(Context context,final View view){
        InputMethodManager imm = (InputMethodManager)(context.getApplicationContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
        // With a null view there is no window token to hide from, so the call is skipped; focus is
        // cleared before hiding.
        if (imm != null && view != null) {
            view.clearFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }


}
