/*
 * Static accessors that persist reading and account state through the key-value helpers inherited
 * from StoragePrefer. Each value sits under a fixed key constant, often with a suffix: a dialog or
 * book id after an underscore, an organization id or list position appended directly, or the
 * logged-in user's id from AppCache, so each account and the guest state keep separate entries.
 * Objects go in as fastjson text or through the inherited object and list helpers, and the book
 * and chapter getters return null when nothing is stored. The user suffix is recomputed on every
 * call, so a user-scoped getter finds a value only under the same login state its setter ran in.
 */
package com.fensazo.mobile.cache.prefer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.utils.JsonUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.http.entity.user.UserMsgEntity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 用户偏好设置缓存文件
 */
public class UserPrefer extends StoragePrefer {
    /**
     * 用户阅读偏好设置标识
     */
    private static final String USER_PREFER = "USER_PREFER";
    /**
     * 用户信息
     */
    private static final String USER_INFO = "USER_INFO";

    /**
     * 书架上的书籍
     */
    private static final String SHELF_BOOKS = "SHELF_BOOKS";
    /**
     * 弹窗信息展示时间
     */
    private static final String DIALOG_ID = "DIALOG_ID";

    /**
     * 书籍信息
     */
    private static final String BOOK_INFO = "BOOK_INFO";
    /**
     * 章节信息
     */
    private static final String CHAPTER_INFO = "CHAPTER_INFO";
    /**
     * 书籍搜索记录
     */
    private static final String BOOK_SEARCH_RECORD = "BOOK_SEARCH_RECORD";

    private static final String SHOW_DIALOG = "SHOW_DIALOG";

    /**
     * 邀请码
     */
    private static final String INVITE_CODE = "INVITE_CODE";

    /**
     * openInstall share Id
     */
    private static final String SHARE_ID = "SHARE_ID";

    private static final String USER_TICKET = "USER_TICKET";

    private static final String USER_APPLY_TIME = "applyTime";

    /**
     * Base key only; getMsgUpdateTime and saveMsgUpdateTime append the logged-in user's id to it.
     */
    private static final String MSG_UPDATE_TIME = "MSG_UPDATE_TIME";

    private static final String MSG_LIST = "MSG_LIST";

    private static final String JPUSH_ID = "JPUSH_ID";

    /**
     * vip礼包弹窗最后一次提醒时间
     */
    private static final String VIP_GIFT_TIP = "VIP_GIFT_TIP";

    /**
     * Base key only; the organization id is appended directly, with no user id, so all accounts on
     * the device share the value.
     */
    private static final String ORG_NEW_MEMBER = "ORG_NEW_MEMBER";

    private static final String ORG_NEW_MANAGER = "ORG_NEW_MANAGER";

    /**
     * 阅读推荐是否已展示
     */
    private static final String NEW_BOOK_REC = "NEW_BOOK_REC";

    /**
     * 收益提示最后一次提醒
     */
    private static final String DIALOG_INCOME_TIP = "DIALOG_INCOME_TIP";

    /**
     * 保存弹窗信息展示时间
     * @param dialogId 弹窗信息id
     */
    public static void setDialogInfoShow(long currentTime, String dialogId){
        // The id follows an underscore, so dialog "7" is stored under "DIALOG_ID_7". The caller
        // supplies the time, and getDialogInfoShow reads the same key back.
        saveLong(DIALOG_ID+"_"+dialogId, currentTime);
    }

    /**
     * 获取弹窗信息展示时间
     * @param dialogId 弹窗信息id
     * @return 保存日期
     */
    public static long getDialogInfoShow(String dialogId) {
        return getLong(DIALOG_ID+"_"+dialogId);
    }

    /**
     * 保存正在阅读的书籍信息
     * @param bookInfo 书籍信息
     */
    public static void setBookInfo(BookInfo bookInfo, String bookId) {
        // Keyed per book, e.g. "BOOK_INFO_123", but not per user, so every account on the device
        // reads and overwrites the same entry for a given book.
        saveString(BOOK_INFO + "_" + bookId, JSON.toJSONString(bookInfo));
    }

    /**
     * 获取正在阅读的书籍信息
     * @return BookInfo
     */
    public static BookInfo getBookInfo(String bookId){
        String bookInfo = getString(BOOK_INFO + "_" + bookId);

        // TextUtils.isEmpty is true for both a missing value and an empty string, so either case
        // returns null instead of attempting a parse. Callers must handle null.
        if(!TextUtils.isEmpty(bookInfo)){
            return JsonUtils.fromJson(bookInfo, BookInfo.class);
        }
        return null;
    }

    public static String getInviteCode(){
        return getString(INVITE_CODE);
    }

    public static void setInviteCode(String code){
        saveString(INVITE_CODE, code );
    }

    /**
     * 保存正在阅读的书籍章节信息
     * @param chapterInfoList list
     */
    public static void setChapterInfo(List<ChapterInfo> chapterInfoList, String bookId) {
        // The fastjson text written here is what getChapterInfo parses back for the same bookId.
        saveString(CHAPTER_INFO + "_" + bookId, JSON.toJSONString(chapterInfoList));
    }

    /**
     * 获取正在阅读的书籍章节信息
     * @return 章节列表
     */
    public static List<ChapterInfo> getChapterInfo(String bookId){
        String chapterJson = getString(CHAPTER_INFO + "_" + bookId);

        if(!TextUtils.isEmpty(chapterJson)){
            // The anonymous TypeToken subclass captures the full List<ChapterInfo> type, which a
            // class literal cannot express because of generic erasure, so the parser knows the
            // element type.
            Type type = new TypeToken<List<ChapterInfo>>(){}.getType();
            return JsonUtils.fromJson(chapterJson, type);
        }
        return null;
    }

    /**
     * 获取书架上的书籍
     */
    public static List<BookInfo> getShelfBooks() {
        // The user id is appended with no separator, e.g. user 42 reads "SHELF_BOOKS42", while a
        // guest reads the bare "SHELF_BOOKS".
        String name = SHELF_BOOKS;
        if(AppCache.getUserEntity() != null){
            name = name + AppCache.getUserEntity().getData().getId();
        }
        return getObjectList(name, BookInfo[].class);
    }

    /**
     * Always reads the bare guest key whatever the login state, so a logged-in caller can still
     * reach the shelf that was saved while signed out.
     */
    public static List<BookInfo> getShelfBooksNoSign() {
        return getObjectList(SHELF_BOOKS, BookInfo[].class);
    }

    /**
     * 保存书架上的书籍
     */
    public static void setShelfBooks(List<BookInfo> bookInfos) {
        String name = SHELF_BOOKS;
        if(AppCache.getUserEntity() != null){
            name = name + AppCache.getUserEntity().getData().getId();
        }
        // The key is built exactly as in getShelfBooks. Logging in or out between a save and a
        // read therefore switches to a different entry instead of sharing one.
        setObjectList(name, bookInfos);
    }

    /**
     * 保存用户信息
     * @param loginEntity 用户信息
     */
    public static void setUserInfo(LoginEntity loginEntity) {
        // One fixed key, not scoped per user, so saving a new login replaces the previous one.
        setObject(USER_INFO, loginEntity);
    }

    /**
     * 获取用户信息
     * @return 用户信息
     */
    public static LoginEntity getUserInfo() {
        return getObject(USER_INFO, LoginEntity.class);
    }

    /**
     * 获取书城搜索记录
     */
    public static List<String> getSearchRecord() {
        // Fixed key with no user suffix, so the search history is shared by every account on the
        // device.
        return getObjectList(BOOK_SEARCH_RECORD, String[].class);
    }

    /**
     * 保存书城搜索记录
     */
    public static void setSearchRecord(List<String> searchRecord) {
        setObjectList(BOOK_SEARCH_RECORD, searchRecord);
    }

    public static void setShareId(String shareId) {
        saveString(SHARE_ID, shareId);
    }

    public static String getShareId() {
        return getString(SHARE_ID);
    }

    public static void setUserTicket(String ticket) {
        saveString(USER_TICKET, ticket);
    }

    public static String getUserTicket() {
        return getString(USER_TICKET);
    }

    /** 保存申请时间，格式为 ticket_time */
    public static void setApplyTime(String ticket, long time) {
        saveString(USER_APPLY_TIME, ticket + "_" + time);
    }

    /**
     * Returns the combined string written by setApplyTime, e.g. "abc_1000". Splitting it back into
     * ticket and time is left to the caller.
     */
    public static String getApplyTime() {
        return getString(USER_APPLY_TIME);
    }

    public static long getMsgUpdateTime() {
        String name = MSG_UPDATE_TIME;
        if(AppCache.getUserEntity() != null){
            name += AppCache.getUserEntity().getData().getId();
        }
        return getLong(name);
    }

    public static void saveMsgUpdateTime(long time) {
        String name = MSG_UPDATE_TIME;
        if(AppCache.getUserEntity() != null){
            name += AppCache.getUserEntity().getData().getId();
        }
        saveLong(name, time);
    }

    public static List<UserMsgEntity.DataBeanX> getPreviousMsg() {
        String name = MSG_LIST;
        if(AppCache.getUserEntity() != null){
            name += AppCache.getUserEntity().getData().getId();
        }
        // Per-user key, e.g. "MSG_LIST42" for user 42. The element type is passed as an array
        // class, which needs no generic type token.
        return getObjectList(name, UserMsgEntity.DataBeanX[].class);
    }

    public static void setPreviousMsg(List<UserMsgEntity.DataBeanX> messages) {
        String name = MSG_LIST;
        if(AppCache.getUserEntity() != null){
            name += AppCache.getUserEntity().getData().getId();
        }
        setObjectList(name, messages);
    }

    public static void saveJPushId(String jPushId) {
        saveString(JPUSH_ID, jPushId);
    }
    public static String getJPushId() {
        return getString(JPUSH_ID);
    }

    /**
     * vip礼包提醒记录
     * @return tip date
     */
    public static String getVipGiftTipDate() {
        String name = VIP_GIFT_TIP;
        if(AppCache.getUserEntity() != null) {
            name += AppCache.getUserEntity().getData().getId();
        }
        return getString(name);
    }

    public static void setVipGiftTipDate(String tip) {
        String name = VIP_GIFT_TIP;
        if(AppCache.getUserEntity() != null) {
            name += AppCache.getUserEntity().getData().getId();
        }
        saveString(name, tip);
    }

    public static long getNewMemberUpdateTime(int orgId) {
        String name = ORG_NEW_MEMBER;
        // Keyed by organization id alone, e.g. orgId 7 reads "ORG_NEW_MEMBER7", whatever user is
        // logged in.
        return getLong(name+orgId);
    }

    public static void setNewMemberUpdateTime(long time, int orgId) {
        String name = ORG_NEW_MEMBER;
        saveLong(name+orgId, time);
    }

    public static long getNewManagerUpdateTime(int orgId) {
        String name = ORG_NEW_MANAGER;
        return getLong(name+orgId);
    }

    /**
     * Writes the key that getNewManagerUpdateTime reads for the same orgId.
     */
    public static void setNewMangerUpdateTime(long time, int orgId) {
        String name = ORG_NEW_MANAGER;
        saveLong(name+orgId, time);
    }

    public static boolean noEditPrefer() {
        String name = USER_PREFER;
        if(AppCache.getUserEntity() != null) {
            name += AppCache.getUserEntity().getData().getId();
        }
        // Reads the flag that setNoEditPrefer stores under the same per-user key.
        return getBoolean(name);
    }

    /**
     * 设置本地的用户阅读偏好
     */
    public static void setNoEditPrefer(boolean isNoe) {
        String name = USER_PREFER;
        if(AppCache.getUserEntity() != null) {
            name += AppCache.getUserEntity().getData().getId();
        }
        saveBoolean(name,isNoe);
    }

    /**
     * 获取是否阅读推荐
     *
     * @param position 位置
     * @return true：已阅读
     */
    public static boolean getIsShowBookRec(int position) {
        // The position goes before the user id, so position 2 for user 57 builds
        // "NEW_BOOK_REC257". A guest gets "NEW_BOOK_REC2".
        String name = NEW_BOOK_REC+position;
        if(AppCache.getUserEntity() != null) {
            name += AppCache.getUserEntity().getData().getId();
        }
        return getBoolean(name);
    }

    /**
     * 设置阅读推荐
     *
     * @param position 位置
     * @param isShow          true：为已阅读
     */
    public static void setIsShowBookRec(int position, boolean isShow) {
        String name = NEW_BOOK_REC+position;
        if(AppCache.getUserEntity() != null) {
            name += AppCache.getUserEntity().getData().getId();
        }
        saveBoolean(name, isShow);
    }

    /**
     * The last income-tip date is kept per user. It is a string chosen by the caller, and
     * setIncomeLastTip writes the matching key.
     */
    public static String getIncomeLastTip(){
        String name = DIALOG_INCOME_TIP;
        if(AppCache.getUserEntity() != null){
            name += AppCache.getUserEntity().getData().getId();
        }
        return getString(name);
    }

    public static void setIncomeLastTip(String date){
        String name = DIALOG_INCOME_TIP;
        if(AppCache.getUserEntity() != null){
            name += AppCache.getUserEntity().getData().getId();
        }
        saveString(name, date);
    }
}
