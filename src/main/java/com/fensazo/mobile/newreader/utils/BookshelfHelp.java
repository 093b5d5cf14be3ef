/*
 * Saves and reads chapter text as one UTF-8 file per chapter under AppConst.PATH_TXT. Both methods
 * build the path through getChapterPath, so a chapter is found again only with the same folder
 * name and chapter number it was saved under.
 */
package com.fensazo.mobile.newreader.utils;

import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.FileUtils;

import java.io.File;

/**
 * 新阅读器的章节正文缓存：PATH_TXT/书名-书id/章节号.txt（UTF-8）
 */
public class BookshelfHelp {

    private static final String TAG = "BookshelfHelp";

    /**
     * 保存章节正文，已有时覆盖
     *
     * @param folderName 书名-书id
     */
    public static void saveChapterInfo(String folderName, int chapterNo, String title, String content) {
        // A failed write is only logged; the caller gets no result and cannot tell.
        boolean saved = FileUtils.writeFile(getChapterPath(folderName, chapterNo), content, false);
        MyLog.i(TAG, (saved ? "已缓存 " : "缓存失败 ") + folderName + " 第" + chapterNo + "章 " + title);
    }

    /**
     * 缓存的章节正文，没有缓存时为 null
     */
    public static String getChapterContent(String folderName, int chapterNo) {
        File file = new File(getChapterPath(folderName, chapterNo));
        // A missing path or a directory yields null, which NetPageLoader reads as "not cached".
        if (!file.isFile()) {
            return null;
        }
        return FileUtils.getFileOutputString(file.getPath(), "UTF-8");
    }

    /**
     * Example: folder "A/B-7" with chapter 3 becomes PATH_TXT + "A_B-7" + separator + "3.txt".
     */
    private static String getChapterPath(String folderName, int chapterNo) {
        // 书名里的路径分隔符不能出现在目录名里
        return AppConst.PATH_TXT + folderName.replace(File.separator, "_") + File.separator + chapterNo + ".txt";
    }
}
