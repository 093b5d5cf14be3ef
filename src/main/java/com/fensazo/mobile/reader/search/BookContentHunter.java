/*
 * Searches every downloaded chapter of a book for a keyword and hands the hits to a listener.
 * shoot takes the chapter list from ChapterManager on the calling thread, runs findResultList on
 * an RxJava io thread and delivers the list to the shared subscriber on the Android main thread.
 * The subscriber passes the list to the listener set through setSearchResultListener.
 * findResultList reads each chapter file in 1024-byte windows and builds one PositionInfo per
 * matching space-separated token, holding the window's byte range, the chapter title and a
 * highlighted snippet.
 */
package com.fensazo.mobile.reader.search;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.FileUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.reader.chapter.ChapterManager;
import com.fensazo.mobile.reader.widget.searchbox.PositionInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class BookContentHunter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Replaced by shoot before each search and then read on the io thread; index j maps to chapter
     * number j + 1 and to the title shown for a hit.
     */
    private List<ChapterInfo> chapterList = new ArrayList<>();
    /**
     * When null, results are only logged and errors only printed.
     */
    private SearchResultListener mSearchResultListener;

    public BookContentHunter() {
    }

    /**
     * searchKey is matched as a plain, case-sensitive substring through String.contains; the
     * search walks whatever list ChapterManager returned at the time of this call.
     */
    public void shoot(final String searchKey, final String bookId) {
        chapterList = ChapterManager.getInstance().getChapterList();
        // Emits one list and then completes, so onNext runs once per search; an exception that
        // findResultList throws outside its per-file try reaches onError instead.
        Observable.create((ObservableOnSubscribe<List<PositionInfo>>) emitter -> {
            emitter.onNext(findResultList(searchKey, bookId));
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * A search that throws delivers an empty list to the listener. A search with no hits
     * still delivers an empty list.
     */
    private Observer<List<PositionInfo>> subscriber = new Observer<List<PositionInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(List<PositionInfo> positionInfos) {
            MyLog.i(TAG, "" + positionInfos.size());
            if (mSearchResultListener != null) {
                mSearchResultListener.onResult(positionInfos);
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            if (mSearchResultListener != null) {
                mSearchResultListener.onResult(new ArrayList<>());
            }
        }

        @Override
        public void onComplete() {

        }
    };


    public void setSearchResultListener(SearchResultListener listener) {
        mSearchResultListener = listener;
    }

    /**
     * 大文件随机读数据
     */
    private List<PositionInfo> findResultList(String findContent, String bookId) {
        List<PositionInfo> positionList = new ArrayList();
        for (int j = 0; j < chapterList.size(); j++) {
            int chapterposition = j + 1;
            // getBookFile takes the 1-based chapter number; a chapter with no file on disk is
            // skipped by the exists check below.
            File f = getBookFile(chapterposition, bookId);
            String filename = f.getPath();
            MyLog.i(TAG, filename);
            File filel = new File(filename);

            // Window size in bytes; the end-position arithmetic below uses the literal 1024, so it
            // must change together with this value.
            int bufferSize = 1024;
            // Serves both as the Scanner delimiter and as padding for the short last window, so
            // the padding never joins onto a word.
            char split = ' ';
            if (filel.exists() && filel.isFile()) {
                long fileLength = filel.length();
                try (RandomAccessFile rf = new RandomAccessFile(filel, "r")) {
                    // Maps the whole chapter read-only once; each window is then copied byte by
                    // byte from absolute offsets, which leaves the buffer position untouched.
                    MappedByteBuffer buf = rf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                            fileLength);
                    byte[] tempbuf = new byte[bufferSize];
                    int byteread = 0;
                    // byteread is the byte offset of the current window and grows by bufferSize on
                    // each pass; for a 2500-byte file the windows start at 0, 1024 and 2048.
                    while (byteread < fileLength) {
                        if (fileLength - byteread >= bufferSize) {//如果剩余长度大于缓冲长度，取出完整长度内容
                            for (int i = 0; i < bufferSize; i++) {
                                tempbuf[i] = buf.get(byteread + i);
                            }
                        } else {//如果剩余长度小于缓冲长度
                            for (int i = 0; i < fileLength - byteread; i++) {
                                tempbuf[i] = buf.get(byteread + i);
                            }
                            // Pads the rest of the reused array with spaces, so bytes left from
                            // the previous window are not scanned again; for 2500 bytes the last
                            // window copies 452 bytes and fills indices 452 to 1023.
                            Arrays.fill(tempbuf, (int) (fileLength - byteread), bufferSize, (byte) split);
                        }
                        // Bytes are decoded with Scanner's default charset, and each window is
                        // scanned on its own, so a hit reports the window it fell in.
                        Scanner sc = new Scanner(new ByteArrayInputStream(tempbuf))
                                .useDelimiter(
                                        String.valueOf(split));//用空格作为分隔符读取文件中的单词
                        while (sc.hasNext()) {
                            String next = sc.next();
                            if (next.contains(findContent)) {
                                if (byteread > 0 && StringUtils.isChineseChar(next.substring(0, 1))) {
                                    //处理因为缓冲区记录错乱出现的非法编码格式
                                    MyLog.i("非法编码格式");
                                    // Together with the bufferSize added after the loop, this
                                    // makes the next window start one byte earlier than this one:
                                    // byteread 1024 becomes -1 here and 1023 after the addition.
                                    // Hits already added from this window stay in the list.
                                    byteread -= bufferSize;
                                    byteread--;
                                    break;
                                }
                                PositionInfo positionInfo = new PositionInfo();
                                //截取关键字前后20个字内容

                                //关键字开始位置
                                int index = next.indexOf(findContent);
                                int length = findContent.length();
                                //取20个字开始位置
                                int startIndex = index - 20 > 0 ? index - 20 : 0;
                                //取20个字结束位置
                                int end = next.length();
                                // The snippet is cut from the token only, up to 20 characters on
                                // each side of the first match; a 100-character token with a
                                // 2-character key at index 50 gives characters 30 to 71.
                                int lastIndex = index + length + 20 < next.length() ? index + length + 20 : end;

                                String desc = next.substring(startIndex, lastIndex);
                                // Every occurrence in the snippet, not just the first, is wrapped
                                // in an HTML font tag for the listener to render, with a space
                                // before the keyword inside the tag.
                                desc = desc.replace(findContent, "<font color='#D58D11'> " + findContent + "</font>");

                                // The positions are byte offsets of the window within the chapter
                                // file, not of the keyword, so every hit in the same window gets
                                // the same range.
                                positionInfo.setStartPos(byteread);
                                //最后小于1024的额单独处理
                                if (byteread + 1024 > fileLength) {
                                    // With a 2500-byte file, a hit found at byteread 2048 ends at
                                    // 2500 rather than 3072.
                                    positionInfo.setEndPos((int) fileLength);
                                } else {
                                    positionInfo.setEndPos(byteread + 1024);
                                }
                                // The title is taken from the chapter list by index, so the list
                                // must line up with the chapter files numbered j + 1.
                                positionInfo.setTitle(chapterList.get(j).getTitle());
                                positionInfo.setDesc(desc);
                                positionInfo.setChapter(chapterposition);
                                // One entry is added per matching token; a token that contains the
                                // key twice still yields one entry.
                                positionList.add(positionInfo);
                            }
                        }
                        sc.close();
                        byteread = byteread + bufferSize;
                    }
                } catch (Exception e) {
                    // Failures are caught per chapter file, so a failing chapter keeps any hits it
                    // already added and the search moves on to the next chapter.
                    e.printStackTrace();
                }
            }
        }
        return positionList;
    }

    /**
     * cid is the 1-based chapter number and bid the book id string passed to shoot.
     */
    private File getBookFile(int cid, String bid) {
        File file = FileUtils.getChapterFile(bid, cid);
        //校验编码
        if (file != null && file.length() > 10) {
            FileUtils.getCharset(file.getAbsolutePath());
        }
        return file;
    }

}
