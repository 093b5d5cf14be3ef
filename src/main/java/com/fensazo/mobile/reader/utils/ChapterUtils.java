/*
 * Answers reading-access and fee questions from a chapter's user id, its purchase and tenant
 * orders, and a book's fee type code. Each method is a static check with no shared state. The
 * access and lock checks are exact opposites: both depend only on whether DataKit.getInt of the
 * chapter's user id is nonzero. The two fee-type checks compare the book's code case-insensitively
 * against "2001" and "2002".
 */
package com.fensazo.mobile.reader.utils;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.http.entity.home.BookInfo;

/**
 * @Description 电子书 - 章节信息工具类
 */

public class ChapterUtils {

    /**
     * 获取有无读此章节权限
     */
    public static boolean hasAuthority(BookInfo book, ChapterInfo chapter) {
        // 章节带有用户id时才有权限
        if (DataKit.getInt(chapter.getUserId()) != 0) return true;

        // A zero user id falls through to here, so the chapter is treated as not readable.
        return false;
    }

    /**
     * 获取有无读此章节权限
     */
    public static boolean hasAuthority(ChapterInfo chapter) {
        // 没有章节信息时视为有权限
        if (chapter == null) return true;

        // 章节带有用户id时才有权限
        if (DataKit.getInt(chapter.getUserId()) != 0) return true;

        return false;
    }

    /**
     * 当前章节收费类型
     */
    public static boolean isVip(ChapterInfo chapter) {
        // True only when the chapter, its real purchase order and that order's VIP privilege are
        // all present; a null at any step short-circuits to false before the later getters run.
        if (chapter != null
                && chapter.getRealPurchaseOrder() != null
                && chapter.getRealPurchaseOrder().getVipPrivilege() != null) {
            return true;
        }
        return false;
    }

    /**
     * 当前章节是否能租
     */
    public static boolean canRent(ChapterInfo chapter) {
        // Same null chain as isVip, but it walks the real tenant order instead of the purchase
        // order.
        if (chapter != null
                && chapter.getRealTenantOrder() != null
                && chapter.getRealTenantOrder().getVipPrivilege() != null) {
            return true;
        }
        return false;
    }

    /**
     * 当前章节是否为锁定章节
     */
    public static boolean isLock(BookInfo book, ChapterInfo chapter) {
        // Inverse of hasAuthority: a nonzero user id unlocks the chapter, and zero locks it.
        if (DataKit.getInt(chapter.getUserId()) != 0) return false;
        return true;
    }

    /**
     * 当前章节是否为锁定章节
     */
    public static boolean isLock(ChapterInfo chapter) {
        if (DataKit.getInt(chapter.getUserId()) != 0) return false;
        return true;
    }

    /**
     * 当前电子书是否全本购买
     */
    public static boolean isAllBuy(BookInfo book) {
        // "2002" is never whole-book. For example, "2001" with purchased info set returns true,
        // while "2001" with no purchased info returns false.
        if (book.getFeeType().equalsIgnoreCase("2002")) {
            return false;
        }
        if (book.getFeeType().equalsIgnoreCase("2001") && book.getPurchasedInfo() == null) {
            return false;
        }

        // Any other fee type code counts as bought whole.
        return true;
    }

    /**
     * 当前电子书是否分章购买
     */
    public static boolean isBuyByChapter(BookInfo book) {
        // "2002" counts as per-chapter and "2001" does not; any other code also returns true, so
        // for such codes both isAllBuy and this method are true.
        if (book.getFeeType().equalsIgnoreCase("2002")) {
            return true;
        }
        if (book.getFeeType().equalsIgnoreCase("2001")) {
            return false;
        }
        return true;
    }
}
