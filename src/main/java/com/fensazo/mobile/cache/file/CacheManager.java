package com.fensazo.mobile.cache.file;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.FileUtils;

import java.io.File;

/**
 * 章节正文的磁盘缓存：PATH_TXT/书id/章节号.txt（UTF-8）
 */
public class CacheManager {

    private static CacheManager instance;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * 已缓存的章节文件，未缓存时返回 null
     */
    public File getChapterFile(String bookId, int chapterNo) {
        return FileUtils.getChapterFile(bookId, chapterNo);
    }

    /**
     * 把章节正文写入缓存文件，已有时覆盖
     */
    public void saveChapterFile(String bookId, int chapterNo, ChapterInfo chapterInfo) {
        FileUtils.writeFile(AppConst.PATH_TXT + bookId + File.separator + chapterNo + ".txt",
                chapterInfo.getContent(), false);
    }
}
