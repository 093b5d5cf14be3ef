/*
 * openBook maps one chapter's cached file and clamps the saved byte range into it.
 * getNextPageText, getNextPage and getPrePage then lay out pages through pageDown and pageUp,
 * which move curBeginPos and curEndPos and cross into the neighbouring chapter when a turn runs
 * past either end. mbBuff, mbBufferLen, the two positions, currentChapter and mLines are state
 * that these calls read and rewrite, so page calls work on whatever chapter openBook last mapped.
 * Line breaking uses mPaint, whose text size setTextFont keeps equal to mTextFont. The listener
 * hears chapter opens, page turns and missing chapter files.
 */
package com.fensazo.mobile.reader.widget.readview;

import android.graphics.Paint;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.cache.file.CacheManager;
import com.fensazo.mobile.cache.prefer.SettingPrefer;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.ScreenUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 旧阅读器的分页：把缓存的章节文件（UTF-8）映射到内存，按屏幕宽度和字号断行、按屏幕高度分页。
 * 位置都是文件里的字节位置：curBeginPos 是本页第一个字节，curEndPos 是本页之后的第一个字节。
 * 返回的每页是若干行，段落的最后一行以 '@' 结尾（显示时换成换行）。
 */
public class NewPageFactory {

    /**
     * Byte positions match this encoding: paragraphs are decoded with it, and laid-out lines are
     * re-encoded with it to turn character counts back into byte offsets.
     */
    private static final Charset CHARSET = Charset.forName("UTF-8");
    private static final String PARAGRAPH_END = "@";

    private final String mBookId;
    private final List<ChapterInfo> mChapters;
    private OnReadStateChangeListener mListener;

    private MappedByteBuffer mbBuff;
    /**
     * mbBufferLen is the length of the mapped file as an int and is the upper bound for both
     * curBeginPos and curEndPos.
     */
    private int mbBufferLen;
    private int curBeginPos;
    private int curEndPos;
    private int currentChapter;

    /** 字号（px），行高为字号的 1.4 倍，和页面 TextView 的行距一致 */
    private int mTextFont;
    private final Paint mPaint = new Paint();

    /**
     * The page last returned. getNextPage and getPrePage hand it back unchanged when they cannot
     * move, and getBookMarkStr reads its first line.
     */
    private Vector<String> mLines = new Vector<>();

    public NewPageFactory(String bookId, List<ChapterInfo> chapters) {
        mBookId = bookId;
        mChapters = chapters;
        mTextFont = SettingPrefer.getReadFontSize();
        mPaint.setTextSize(mTextFont);
    }

    public void setOnReadStateChangeListener(OnReadStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * 打开第 chapter 章，position 为 {起始字节, 结束字节}。
     *
     * @return 1 成功；0 没有这一章的缓存文件或读取失败
     */
    public int openBook(int chapter, int[] position) {
        // A null file means the chapter is not cached. No state is touched, so the current page
        // stays valid for the caller.
        File file = CacheManager.getInstance().getChapterFile(mBookId, chapter);
        if (file == null) {
            return 0;
        }
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r")) {
            long length = randomAccessFile.length();
            // The mapping stays usable after the try block closes the RandomAccessFile, because a
            // mapped buffer does not depend on its channel staying open.
            mbBuff = randomAccessFile.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, length);
            mbBufferLen = (int) length;
        } catch (IOException e) {
            MyLog.e("打开章节文件失败：" + file.getPath());
            return 0;
        }
        currentChapter = chapter;
        // Clamps a saved range to the new file and keeps end at or after begin. For example,
        // {5000, 6200} on a 4000-byte file gives begin 4000 and end 4000.
        curBeginPos = Math.max(0, Math.min(position[0], mbBufferLen));
        curEndPos = Math.max(curBeginPos, Math.min(position[1], mbBufferLen));
        // The listener is told only after the buffer, chapter and positions are all in place.
        if (mListener != null) {
            mListener.onChapterChanged(chapter);
        }
        return 1;
    }

    /**
     * 重新读出从本页起点开始的一页（打开书、跳转位置后显示用）
     */
    public Vector<String> getNextPageText() {
        // Resetting curEndPos makes pageDown start at curBeginPos instead of after the page
        // already shown.
        curEndPos = curBeginPos;
        mLines = pageDown();
        return mLines;
    }

    /**
     * 下一页；本章读完时打开下一章，下一章没有缓存时报告 onLoadChapterFailure 并仍返回当前页
     */
    public Vector<String> getNextPage() {
        // The next chapter is opened only at the end of this one. openBook with {0, 0} leaves
        // curEndPos at 0, so the page below starts at the new chapter's first byte.
        if (curEndPos >= mbBufferLen) {
            int next = currentChapter + 1;
            // On the last chapter the same page comes back and no callback fires.
            if (next >= mChapters.size()) {
                return mLines;
            }
            if (openBook(next, new int[]{0, 0}) == 0) {
                if (mListener != null) {
                    mListener.onLoadChapterFailure(next);
                }
                return mLines;
            }
        }
        curBeginPos = curEndPos;
        mLines = pageDown();
        if (mListener != null) {
            mListener.onPageChanged(currentChapter, curBeginPos);
        }
        return mLines;
    }

    /**
     * 上一页；在本章开头时打开上一章的最后一页
     */
    public Vector<String> getPrePage() {
        // At byte 0 the previous chapter is opened and the start is set to its length, so pageUp
        // builds that chapter's final page.
        if (curBeginPos <= 0) {
            int pre = currentChapter - 1;
            if (pre < 0) {
                return mLines;
            }
            if (openBook(pre, new int[]{0, 0}) == 0) {
                if (mListener != null) {
                    mListener.onLoadChapterFailure(pre);
                }
                return mLines;
            }
            curBeginPos = mbBufferLen;
        }
        // curEndPos is recomputed by pageDown rather than set to the old begin. When less than a
        // page lies before the old begin, near the chapter start, the new page runs on past it.
        curBeginPos = pageUp(curBeginPos);
        curEndPos = curBeginPos;
        mLines = pageDown();
        if (mListener != null) {
            mListener.onPageChanged(currentChapter, curBeginPos);
        }
        return mLines;
    }

    public boolean hasNextPage() {
        // True while bytes remain in this chapter or a later chapter exists, even if that chapter
        // is not cached. getNextPage then reports the failure instead of moving.
        return curEndPos < mbBufferLen || currentChapter < mChapters.size() - 1;
    }

    public boolean hasPrePage() {
        return curBeginPos > 0 || currentChapter > 0;
    }

    /**
     * 从 curEndPos 往后读满一页，移动 curEndPos
     */
    private Vector<String> pageDown() {
        Vector<String> lines = new Vector<>();
        int lineCount = getLineCount();
        int width = getVisibleWidth();
        // Works one paragraph at a time. The whole paragraph's bytes are added to curEndPos first,
        // and curEndPos is pulled back below if the page fills partway through the paragraph.
        while (lines.size() < lineCount && curEndPos < mbBufferLen) {
            int paragraphStart = curEndPos;
            byte[] paragraph = readParagraphForward(paragraphStart);
            curEndPos += paragraph.length;
            String text = stripLineEnd(new String(paragraph, CHARSET));
            int consumed = 0;
            while (consumed < text.length() && lines.size() < lineCount) {
                // breakText returns how many chars fit in width. Forcing at least 1 stops a char
                // wider than the line from stalling the loop.
                int count = Math.max(1, mPaint.breakText(text, consumed, text.length(), true, width, null));
                lines.add(text.substring(consumed, consumed + count));
                consumed += count;
            }
            // Example: a paragraph of 10 Chinese characters takes 30 UTF-8 bytes. If 6 of them are
            // placed, those 6 re-encode to 18 bytes, so curEndPos becomes paragraphStart + 18 and
            // the next page begins at the seventh character.
            if (consumed < text.length()) {
                // 段落没读完，下一页从剩下的字开始
                curEndPos = paragraphStart + text.substring(0, consumed).getBytes(CHARSET).length;
            } else if (!lines.isEmpty() && text.length() > 0) {
                // A blank paragraph adds no line and gets no marker, though its bytes are still
                // consumed. Otherwise the finished paragraph's last line gets '@'.
                lines.set(lines.size() - 1, lines.get(lines.size() - 1) + PARAGRAPH_END);
            }
        }
        return lines;
    }

    /**
     * 从 endPos 往前凑满一页，返回这一页的起始字节
     */
    private int pageUp(int endPos) {
        int lineCount = getLineCount();
        int width = getVisibleWidth();
        List<String> lines = new ArrayList<>();
        int pos = endPos;
        // Takes whole paragraphs backward until at least a page of lines is gathered or the
        // chapter start is reached.
        while (lines.size() < lineCount && pos > 0) {
            byte[] paragraph = readParagraphBack(pos);
            pos -= paragraph.length;
            String text = stripLineEnd(new String(paragraph, CHARSET));
            List<String> paragraphLines = new ArrayList<>();
            int consumed = 0;
            while (consumed < text.length()) {
                int count = Math.max(1, mPaint.breakText(text, consumed, text.length(), true, width, null));
                paragraphLines.add(text.substring(consumed, consumed + count));
                consumed += count;
            }
            // Prepending keeps the lines in reading order, so the surplus is at the front.
            lines.addAll(0, paragraphLines);
        }
        // 多出来的行都在最前面那一段的开头，跳过它们
        while (lines.size() > lineCount) {
            // Each dropped line's UTF-8 length moves the start forward. For example, with
            // lineCount 20 and 23 lines gathered, 3 lines are dropped and the page starts 3 lines
            // into the earliest paragraph.
            pos += lines.remove(0).getBytes(CHARSET).length;
        }
        return pos;
    }

    /**
     * 从 start 开始的一段（含结尾的换行）
     */
    private byte[] readParagraphForward(int start) {
        // Scans to and including the next '\n', or to the end of the file. Testing single bytes
        // against '\n' is sound because UTF-8 never uses that byte inside a multi-byte character.
        int end = start;
        while (end < mbBufferLen) {
            if (mbBuff.get(end++) == '\n') {
                break;
            }
        }
        byte[] bytes = new byte[end - start];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = mbBuff.get(start + i);
        }
        return bytes;
    }

    /**
     * 在 end 之前结束的一段（含结尾的换行）
     */
    private byte[] readParagraphBack(int end) {
        // A '\n' just before end belongs to this paragraph, so it is stepped over before searching
        // for the previous one. For the bytes a, b, newline, c, d, newline with end 6, start stops
        // at 2 and the result is the three bytes from 3.
        int start = end - 1;
        if (start >= 0 && mbBuff.get(start) == '\n') {
            start--;
        }
        while (start >= 0 && mbBuff.get(start) != '\n') {
            start--;
        }
        start++;
        byte[] bytes = new byte[end - start];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = mbBuff.get(start + i);
        }
        return bytes;
    }

    private String stripLineEnd(String text) {
        int end = text.length();
        // Both '\n' and '\r' are trimmed, so CRLF files lay out like LF files.
        while (end > 0 && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == '\r')) {
            end--;
        }
        return text.substring(0, end);
    }

    private int getVisibleWidth() {
        // Screen width minus a 15 dp margin on each side.
        return ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(15) * 2;
    }

    /**
     * 一页的行数：屏幕高度减去页面上方（标题、边距和行距的五分之二）和下方（进度）的空白，除以行高
     */
    private int getLineCount() {
        // Example: font 40 px where 1 dp is 3 px gives top 45 + 48 + 16 = 109, bottom 120 and line
        // height 56. A 2000 px screen then gives (2000 - 109 - 120) / 56 = 31 lines. The minimum
        // of 1 keeps pageDown progressing.
        float top = ScreenUtils.dpToPxInt(15) + ScreenUtils.dpToPxInt(16) + mTextFont * 2 / 5f;
        float bottom = ScreenUtils.dpToPxInt(40);
        float lineHeight = mTextFont * 1.4f;
        return Math.max(1, (int) ((ScreenUtils.getScreenHeight() - top - bottom) / lineHeight));
    }

    /**
     * 本章已读的百分比（按本页结尾的位置）
     */
    public int getPercent() {
        if (mbBufferLen == 0) {
            return 0;
        }
        // The long cast keeps curEndPos * 100 from overflowing. For example, end 1500 of 6000
        // bytes gives 25.
        return (int) ((long) curEndPos * 100 / mbBufferLen);
    }

    /**
     * {章节, 本页起始字节, 本页结束字节}
     */
    public int[] getPosition() {
        return new int[]{currentChapter, curBeginPos, curEndPos};
    }

    /**
     * 书签起点是否在本页上
     */
    public boolean hasMark(int begin, int end) {
        // A mark is on this page when its begin lies in [curBeginPos, curEndPos). The byte at
        // curEndPos belongs to the next page.
        return begin >= curBeginPos && begin < curEndPos;
    }

    /**
     * 本页第一行（书签内容用）
     */
    public String getBookMarkStr() {
        if (mLines.isEmpty()) {
            return "";
        }
        // Drops the '@' marker and any leading whitespace, including the full-width space U+3000.
        return mLines.get(0).replace(PARAGRAPH_END, "").replaceAll("^[\\s\u3000]+", "");
    }

    public String getCurrentTitle() {
        // An index outside the list gives an empty title instead of throwing.
        if (currentChapter < 0 || currentChapter >= mChapters.size()) {
            return "";
        }
        return mChapters.get(currentChapter).getTitle();
    }

    public int getTextFont() {
        return mTextFont;
    }

    /**
     * 改字号后，下一次 getNextPage 从本页起点重新分页
     */
    public void setTextFont(int textFont) {
        mTextFont = textFont;
        mPaint.setTextSize(textFont);
        // Making the end equal the begin means getNextPage keeps curBeginPos as it is and lays out
        // the same page again with the new size.
        curEndPos = curBeginPos;
    }

    public int getCurBeginPos() {
        return curBeginPos;
    }

    public int getCurEndPos() {
        return curEndPos;
    }

    public int getCurrentChapter() {
        return currentChapter;
    }

    public String getBookId() {
        return mBookId;
    }

    public MappedByteBuffer getMbBuff() {
        return mbBuff;
    }
}
