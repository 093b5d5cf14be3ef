/*
 * Declares the two sides of the reading screen. The presenter loads the book and its chapter list
 * from the activity's intent, and saves or deletes marks. The view is told when loading can start,
 * when to show or clear a bookmark, when to refresh chapters and when to close.
 */
package com.fensazo.mobile.newreader.presenter;

import android.app.Activity;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.newreader.impl.IPresenter;
import com.fensazo.mobile.newreader.impl.IView;
import com.fensazo.mobile.reader.widget.drawer.DrawerView;

import java.util.List;

public interface ReadBookContract {

    /**
     * 阅读界面动作
     * */
    interface Presenter extends IPresenter {

        /**
         * 加载阅读本所需数据
         * */
        void initData(Activity activity);

        /**
         * 保存标记
         * */
        void saveBookmark(BookCommentBean bookCommentBean, DrawerView drawerView);

        /**
         * 复制到剪切板
         * */
        void copyToClipboard(String content);

        /**
         * 删除标记(书签)
         * */
        void delBookmark(BookCommentBean bookCommentBean, DrawerView drawerView);
        /**
         * 删除标记(划线)
         * */
        void delBookmark(String markId, DrawerView drawerView);

        /**
         * Null until a load has finished with a non-empty chapter list.
         */
        List<ChapterInfo> getChapterInfos();

        void setChapterInfoList(List<ChapterInfo> chapterList);

        /**
         * 获取书籍信息
         * */
        BookInfo getBookInfo();
    }

    /**
     * 阅读界面相应
     * */
    interface View extends IView {

        /**
         * 开始加载书籍
         * */
        void startLoadingBook();

        /**
         * 显示书签
         * */
        void showBookMark(boolean show, BookCommentBean bookCommentBean);

        /**
         * Called after a bookmark deletion request returns.
         */
        void clearCurBookMark();

        /**
         * Called after a line mark is added or deleted.
         */
        void refreshChapterList();

        void toast (String msg);

        void finish();

    }
}
