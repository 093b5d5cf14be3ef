/*
 * Static helpers that each build a one-off HttpRequest for a SnatchService call, serialize their
 * arguments into a JSON body with fastjson, and report back through a small listener interface.
 * Every helper has the same shape: createJson supplies the body, onSuccess hands the response data
 * (or true) to the listener, and onFail runs the base failure handling first and then reports null
 * (or false). A null listener is allowed; the request is still sent and its result is dropped.
 */
package com.fensazo.mobile.view.event.snatch.entity;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.SnatchService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookNewEntity;
import com.fensazo.mobile.http.entity.snatch.CategoryInfo;
import com.fensazo.mobile.http.entity.snatch.SnatchCatalogEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogRequest {


    /************************分类*******************************/

    public static void menuList(int pageNo, int pageSize, String parent, MenuListener listener) {
        HttpRequest<SnatchCatalogEntity> request = new HttpRequest<SnatchCatalogEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                // fastjson by default leaves null-valued entries out of the output, so a null
                // parent is omitted from the body rather than sent as null.
                map.put("parent", parent);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(SnatchCatalogEntity object) {
                if (listener != null) {
                    listener.onResult(object.getData());
                }
            }

            @Override
            protected void onFail(int state, String msg, BaseEntity entity) {
                // The base failure handling runs before the listener is told about the failure.
                super.onFail(state, msg, entity);
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        };
        // The string names the SnatchService method to call; here it matches this helper's name,
        // unlike queryBookList, which uses "bookList".
        request.start(SnatchService.class, "menuList");
    }

    public interface  MenuListener {
        void onResult(List<CategoryInfo> list);
    }


    /************************搜索*******************************/

    public static void queryBookList(int pageNo, int pageSize, String code, QueryListener listener) {
        HttpRequest<BookNewEntity> request = new HttpRequest<BookNewEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                map.put("code", code);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BookNewEntity object) {
                if (listener != null) {
                    listener.onResult(object.getData());
                }
            }

            @Override
            protected void onFail(int state, String msg, BaseEntity entity) {
                super.onFail(state, msg, entity);
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        };
        request.start(SnatchService.class, "bookList");
    }

    public interface QueryListener {
        void onResult(List<BookInfo> list);
    }




    /************************更新、换一批*******************************/

    public static void updateBooks(String booksId, UpdateListener listener) {
        HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("book_id", booksId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity object) {
                if (listener != null) {
                    listener.onResult(true);
                }
            }

            @Override
            protected void onFail(int state, String msg, BaseEntity entity) {
                super.onFail(state, msg, entity);
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        };
        request.start(SnatchService.class, "updateBooks");
    }


    public interface  UpdateListener {
        void onResult(boolean b);
    }


    /************************刮刮乐*******************************/

    public static void CrashCoinBooks(String booksId, UpdateListener listener) {
        HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("book_id", booksId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity object) {
                if (listener != null) {
                    listener.onResult(true);
                }
            }

            @Override
            protected void onFail(int state, String msg, BaseEntity entity) {
                super.onFail(state, msg, entity);
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        };
        request.start(SnatchService.class, "startNewCGDB");
    }



}
