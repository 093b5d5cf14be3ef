/*
 * Queues whole books for batch download in a started service that works on one book at a time.
 * start passes the ids in an Intent. onStartCommand saves them in DownLoadPrefer and begins the
 * first one; the isDownloading flag turns later starts into queueing only. A book goes through a
 * detail query and then a catalog query. A failed or empty response at either step goes to
 * removeQueue, which marks the book finished, broadcasts it, and either starts the next saved id
 * or stops the service.
 */
package com.fensazo.mobile.reader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.cache.file.CacheManager;
import com.fensazo.mobile.cache.prefer.DownLoadPrefer;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.RetroManager;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.ChapterReaderEntity;
import com.fensazo.mobile.http.entity.home.BookCatalogEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookInfoEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 批量下载服务类
 *
 */

public class DownloadBookService extends Service {

    private final String TAG = getClass().getSimpleName();

    /**
     * True from the start of a book's queries until removeQueue moves on; this is what limits the
     * service to one book at a time.
     */
    private boolean isDownloading = false;
    private static final String TAG_BOOKS = "bookIds";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * An empty set returns without starting the service; the ids are copied into an ArrayList
     * because that is the type the Intent extra carries.
     */
    public static void start(Context context, Set<String> bookIds){
        if (bookIds.isEmpty()){
            return;
        }

        ArrayList<String> bookIdList = new ArrayList<>();
        bookIdList.addAll(bookIds);

        Intent intent = new Intent(context, DownloadBookService.class);
        intent.putStringArrayListExtra(TAG_BOOKS, bookIdList);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MyLog.i(TAG, "onStartCommand");
        // The Intent is null when the system recreates a sticky service, so a missing Intent or
        // extra is treated as no work.
        ArrayList<String> bookIds = intent == null ? null : intent.getStringArrayListExtra(TAG_BOOKS);
        if (bookIds != null && !bookIds.isEmpty()) {
            ToastUtils.showSingleToast("已加入下载列表");
            DownLoadPrefer.addBookIdList(bookIds);
            // All ids are saved, but only the first is started here; if a book is already
            // downloading, startDownload returns and the saved ids wait for removeQueue.
            startDownload(bookIds.get(0));
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 同一时间只下载一本书，正在下载时直接返回
     */
    private void startDownload(final String bookId) {
        MyLog.i(TAG, "download book : " + bookId);
        if (isDownloading) {
            MyLog.i(TAG, "downloading wait");
            return;
        }
        // Set before the network request, so an onStartCommand arriving during the queries cannot
        // start a second book in parallel.
        isDownloading = true;
        queryBookInfo(bookId);

    }

    /**
     * 查询该书的详情信息
     * @param bookId
     */
    private void queryBookInfo(final String bookId) {
        new HttpRequest<BookInfoEntity>(){
            @Override
            public String createJson() {
                Map<String, String> maps = new HashMap<>();
                maps.put("id", bookId);
                return JSONObject.toJSONString(maps);
            }

            @Override
            protected void onSuccess(BookInfoEntity bookInfoEntity) {
                if (bookInfoEntity.getData() != null){
                    queryBookChapter(bookId, bookInfoEntity.getData());
                }else {
                    removeQueue(bookId);
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity body) {
                removeQueue(bookId);
            }
        }.start(HomeService.class, "queryBookInfo");
    }

    private void queryBookChapter(final String bookId, final BookInfo bookInfo){
        new HttpRequest<BookCatalogEntity>(){
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("book_id", bookId);
                // page_size is the book's chapter count, so the whole catalog comes in one page;
                // for a 120-chapter book this is page_no "1" and page_size "120".
                map.put("order", "`chapter_no`.asc");
                map.put("page_no", "1");
                map.put("page_size", bookInfo.getChapterNum() + "");

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCatalogEntity bookCatalogEntity) {
                if (bookCatalogEntity.getData() != null){
                    downloadList(bookCatalogEntity.getData(), bookId, bookInfo);
                }else {
                    removeQueue(bookId);
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity body) {
                removeQueue(bookId);
            }
        }.start(HomeService.class, "queryBookCatalog");
    }

    /**
     * 将该小说从下载列表中移除
     * 如果列表中还有小说，那就开始下一个
     * @param bookId
     */
    private void removeQueue(String bookId) {
        DownLoadPrefer.removeBookId(bookId);
        MyLog.i(TAG, "download finish");
        // Read after this id is removed, so the iterator yields a remaining book rather than the
        // one just handled.
        Set<String> bookIds = DownLoadPrefer.getDownloadSet();
        DownLoadPrefer.addDownLoadFinishedBook(bookId);
        sendFinishBroadcast(bookId);
        Iterator<String> iterator = bookIds.iterator();
        if (iterator.hasNext()) {
            // Clear the flag first; otherwise startDownload would see true and return without
            // starting the next book.
            isDownloading = false;
            startDownload(iterator.next());
        } else {
            stopSelf();
        }
    }

    /**
     * 下载完成的广播
     */
    private void sendFinishBroadcast(String bookId){
        Intent intent = new Intent();
        // Receivers must register for exactly this action; the "bookId" extra names the book that
        // finished.
        intent.setAction("com.telverex.mobile.action.DOWNLOAD_FINISH");
        intent.putExtra("bookId", bookId);
        getApplication().sendBroadcast(intent);
    }

    private Observable<ChapterReaderEntity> queryBookChapter(ChapterInfo chapterInfo) {
        // Returns a request Observable only for chapters with no cached file; a cached chapter
        // returns null, so callers must treat null as skip.
        if (CacheManager.getInstance().getChapterFile(chapterInfo.getBookId() + "", chapterInfo.getChapterNo()) == null) {
            MyLog.i(TAG, "正在下载第" + chapterInfo.getChapterNo() + "章");

            Map<String, String> maps = new HashMap<>();
            maps.put("id", chapterInfo.getId() + "");

            RequestBody body = RequestBody.create(MediaType.parse(AppConst.MEDIA_TYPE_FORMAT_JSON), new Gson().toJson(maps));
            return RetroManager.getInstance().createService(HomeService.class).queryBookChapter(body);
        } else {
            MyLog.i(TAG, "已下载第" + chapterInfo.getChapterNo() + "章，跳过");
            return null;
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }

    @Override
    public void onDestroy() {
        MyLog.i(TAG, "onDestroy");
        super.onDestroy();
    }

    private void downloadList(List<ChapterInfo> chapterInfoSet, final String bookId, BookInfo bookInfo){
    }
}
