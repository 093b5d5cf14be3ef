/*
 * Keeps two sets of book ids in the "download_prefer" preferences file, one under the queue key
 * and one under the finished key. Each change reads a copy of the stored set, or starts an empty
 * one when nothing is stored, changes it, and writes the whole set back. Because the values are
 * sets, adding an id that is already there leaves a single entry.
 */
package com.fensazo.mobile.cache.prefer;

import android.content.Context;
import android.content.SharedPreferences;

import com.fensazo.mobile.cache.AppCache;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 下载
 */
public class DownLoadPrefer {

    /**
     * Key of the set of queued book ids.
     */
    private static final String KEY_BOOK_ID = "queue_book_id";

    /**
     * Key of the set of book ids whose download has finished; this class only ever adds to it.
     */
    private static final String KEY_DOWNLOAD_FINISH = "finished_book_id";

    public static void addBookId(String bookId) {
        Set<String> downloadIdSet = getDownloadSet();
        if (null == downloadIdSet) downloadIdSet = new HashSet<>();
        downloadIdSet.add(bookId);
        saveBookId(downloadIdSet);
    }

    /**
     * A null idSet makes addAll throw NullPointerException before anything is written.
     */
    public static void addBookIdSet(Set<String> idSet) {
        Set<String> downloadIdSet = getDownloadSet();
        if (null == downloadIdSet) downloadIdSet = new HashSet<>();
        downloadIdSet.addAll(idSet);
        saveBookId(downloadIdSet);
    }

    /**
     * Same merge as addBookIdSet but from a list; an id repeated inside the list is stored once.
     */
    public static void addBookIdList(List<String> idList) {
        Set<String> downloadIdSet = getDownloadSet();
        if (null == downloadIdSet) downloadIdSet = new HashSet<>();
        downloadIdSet.addAll(idList);
        saveBookId(downloadIdSet);
    }

    /**
     * Replaces the whole stored queue with idSet instead of merging, so any id not in idSet is
     * dropped.
     */
    public static void saveBookId(Set<String> idSet) {
        saveStringSet(KEY_BOOK_ID, idSet);
    }


    /**
     * When no queue has ever been saved, there is nothing to remove and nothing is written.
     */
    public static void removeBookId(String bookId) {
        Set<String> stringSet = getDownloadSet();
        if (null != stringSet) {
            stringSet.remove(bookId);
            saveStringSet(KEY_BOOK_ID, stringSet);
        }
    }
    public static void addDownLoadFinishedBook(String bookId){
        Set<String> stringSet = getDownloadFinishedSet();
        if (null == stringSet) stringSet = new HashSet<>();
        stringSet.add(bookId);
        saveStringSet(KEY_DOWNLOAD_FINISH,stringSet);
    }
    public static Set<String> getDownloadFinishedSet(){
        // 返回副本，直接修改 SharedPreferences 返回的集合不会被写入
        Set<String> stringSet = getDownloadPreferences().getStringSet(KEY_DOWNLOAD_FINISH, null);
        return null == stringSet ? null : new HashSet<>(stringSet);
    }


    public static Set<String> getDownloadSet() {
        // 返回副本，直接修改 SharedPreferences 返回的集合不会被写入
        Set<String> stringSet = getDownloadPreferences().getStringSet(KEY_BOOK_ID, null);
        return null == stringSet ? null : new HashSet<>(stringSet);
    }


    /**
     * apply() updates the in-memory preferences at once and writes the file in the background, so
     * a following get already sees the new set.
     */
    private static void saveStringSet(String key, Set<String> values) {
        SharedPreferences.Editor editor = getDownloadPreferences().edit();
        editor.putStringSet(key, values);
        editor.apply();
    }


    private static SharedPreferences getDownloadPreferences() {
        return AppCache.getContext().getSharedPreferences("download_prefer", Context.MODE_PRIVATE);
    }

}
