package com.fensazo.mobile.cache.db.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.reader.bookmark.BookMarkManager;
import com.fensazo.mobile.reader.statistics.StatisticsService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The reader's local lines and reading records: saved, listed per book, uploaded on stop. */
public class ReaderStorageTest extends AppTest {

    private static BookMark line(String bookId, int chapter, String content) {
        BookMark mark = new BookMark();
        mark.setBook_id(bookId);
        mark.setSection_chapter_id(chapter);
        mark.setSection_content(content);
        mark.setSection_index(chapter + ",4,9");
        return mark;
    }

    private static ReadRecord record(int bookId, long begin, long end) {
        ReadRecord record = new ReadRecord();
        record.setIsUpload(false);
        record.setBook_id(bookId);
        record.setBegin_time(begin);
        record.setEnd_time(end);
        record.setMilliseconds(end - begin);
        record.setIndex("3,0");
        return record;
    }

    @Test
    public void linesListPerBookAndRecordsLeaveOnlyAfterTheirUpload() throws Exception {
        signIn();
        // Lines drawn in the reader, as the mind list shows them for its book.
        BookMark kept = line("12", 3, "春眠不觉晓");
        BookMark dropped = line("12", 4, "处处闻啼鸟");
        BookMarkManager.getInstance().addLocalLine(kept);
        BookMarkManager.getInstance().addLocalLine(dropped);
        BookMarkManager.getInstance().addLocalLine(line("99", 3, "夜来风雨声"));
        BookMarkManager.getInstance().deleteLine(dropped);
        List<BookMark> listed = BookMarkOper.getDrawLineByBookId("12");
        assertEquals(1, listed.size());
        assertEquals(kept.getId(), listed.get(0).getId());
        assertEquals(3, listed.get(0).getSection_chapter_id());
        assertEquals("春眠不觉晓", listed.get(0).getSection_content());

        // Reading slices as StatisticsService writes them: a slice ending within 25 s before the
        // next one starts is found again and extended in place.
        ReadRecordOper.insertOrUpdate(record(12, 1000000L, 1020000L));
        ReadRecordOper.insertOrUpdate(record(12, 2000000L, 2020000L));
        assertNull(ReadRecordOper.getPreRecord(1000000L));
        ReadRecord previous = ReadRecordOper.getPreRecord(2030000L);
        assertEquals(2020000L, previous.getEnd_time());
        previous.setEnd_time(2040000L);
        ReadRecordOper.insertOrUpdate(previous);
        assertEquals(2, ReadRecordOper.getNotUploadRecord().size());

        // Stopping the reader uploads both; records are deleted after their upload succeeded,
        // lines stay when theirs failed (no such endpoint here).
        serve("book/bathcReadin", "{\"code\":0}");
        Intent stop = new Intent(RuntimeEnvironment.getApplication(), StatisticsService.class);
        stop.putExtra("stop", true);
        stop.putExtra("bookId", 12);
        Robolectric.buildService(StatisticsService.class, stop).create().startCommand(0, 1);

        String uploaded = sent("book/bathcReadin");
        assertTrue(uploaded, uploaded.contains("batch_readin") && uploaded.contains("2040000"));
        waitUntil("the uploaded records deleted", () -> ReadRecordOper.getNotUploadRecord().isEmpty());
        assertTrue(sent("note/batchAddNote").contains("春眠不觉晓"));
        settle();
        assertEquals(2, BookMarkOper.getAllLines().size());
    }
}
