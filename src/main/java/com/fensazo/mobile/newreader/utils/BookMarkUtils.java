/*
 * Helpers for locating marks in a chapter. Each mark's section index is parsed into numbers and
 * compared with the current chapter, page or paragraph range, and lines are looked up by id. check
 * allows marking only when a user is cached and the chapter passes the access check.
 */
package com.fensazo.mobile.newreader.utils;

import android.app.Activity;

import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.reader.utils.ChapterUtils;
import com.fensazo.mobile.utool.LogUtil;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.util.ArrayList;
import java.util.List;

public class BookMarkUtils {

    /**
     * 检查当前页面是否已有书签
     *
     * @param chapterPos 当前章节
     * @param pagePos    当前页
     * @param pageCount  当前章节总页数
     * @param offset     段落前空格
     */
    public static BookCommentBean isCurPageMark(int chapterPos, int pagePos, int pageCount, long offset, List<BookCommentBean> list) {
        // Returns the first mark in the same chapter whose percentage, field 3 of the parsed
        // index, lies at or after this page's start and before the next page's start.
        for (BookCommentBean commentBean : list) {
            if (StringUtils.parseIndex(commentBean.getSectionIndex(), offset)[0] == chapterPos) {
                // For page 2 of 10 the window is 20 to 30, so a mark at 20 or 25 matches and one
                // at 30 does not. On the last page the upper bound is fixed at 100.
                int nextprogress = pagePos < pageCount - 1 ? (int) ((float)(pagePos + 1) / (float) pageCount * 100) : 100;
                float progress = StringUtils.parseIndex(commentBean.getSectionIndex(), offset)[3];
                float curprogress = (int) ((float) pagePos / (float) pageCount * 100);
                if (progress == curprogress) {
                    return commentBean;
                } else if (curprogress < progress && nextprogress > progress) {
                    return commentBean;
                }
            }
        }
        return null;
    }

    /**
     * 从笔记里面解析第一个值，为当前章节
     */
    public static int getChapterPosFromIndex(String index) {
        String[] strArray = index.split(",");
        // Integer.parseInt throws NumberFormatException for a non-numeric first field.
        return Integer.parseInt(strArray[0]);
    }

    /**
     * 从笔记解析第二个值，为当前页
     */
    public static int getPagePosFromIndex(String index) {
        int pagePos = 0;
        String[] strArray = index.split(",");
        // At least four fields are needed, otherwise page 0 is returned; "5,3,10,40" gives 3.
        if (strArray.length > 3) {
            LogUtil.printD("strArray:" + strArray[0] + "   " + strArray[1] + "  " + strArray[2]+ "  " + strArray[3]);
            pagePos = Integer.parseInt(strArray[1]);
        }
        return pagePos;
    }

    public static boolean check(Activity activity, ChapterInfo chapterInfo){
        // With no cached user the sign-in screen opens. With one, the chapter must pass
        // hasAuthority, or else a toast asks the user to buy it; both refusals return false.
        if (AppCache.getUserEntity() == null) {
            SignInActivity.start(activity);
            return false;
        } else {
            if (!ChapterUtils.hasAuthority(chapterInfo)) {
                ToastUtils.showSingleToast("请先购买本章");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 通过页面索引找到对应的划线信息
     * @param startPos   页面的起始段落
     * @param endPos     页面的结束段落
     * @return  与当前页面相关的划线信息
     */
    public static List<BookCommentBean> findLineByPos(int chapterPos,int startPos,int endPos,List<BookCommentBean> list) {
        List<BookCommentBean> lines = new ArrayList<>();
        for (BookCommentBean mark : list) {
            int[] index = StringUtils.parseIndex(mark.getSectionIndex());
            LogUtil.printD("findLineByPos:" +  chapterPos+ "   " +index[0]  );
            // Fields 1 and 2 are a mark's start and end paragraphs. The mark belongs to the page
            // when either end falls in startPos..endPos or it spans the whole page. For a page of
            // 10..20, marks 5..12 and 5..25 match, while 21..30 does not.
            if (( chapterPos== index[0]) && ((index[1] <= endPos && index[1] >= startPos) ||
                    (index[2] <= endPos && index[2] >= startPos) ||
                            (index[1] < startPos && index[2] > endPos)
                            || (index[1] <= startPos && index[2] >= endPos))) {
                LogUtil.printD("index :" + index[0] + "  "  + index[1] + "  " + index[2] + "  " + index[3]);
                LogUtil.printD("Pos:" + startPos + "   " + endPos);
                lines.add(mark);
            }
        }
        return lines;
    }

    /**
     * 通过id获取在划线列表中的对应信息
     */
    public static BookCommentBean getLineById(String meId, List<BookCommentBean> lines) {
        if (lines.isEmpty()) {
            return null;
        }
        // 有重复id时取最后一个
        BookCommentBean result = null;
        for (BookCommentBean line : lines) {
            // Ids are compared ignoring case.
            if(meId.equalsIgnoreCase(line.getId())){
                result = line;
            }
        }
        return result;
    }


}
