package com.fensazo.mobile.reader.widget.text;

import com.fensazo.mobile.http.entity.home.BookInfo;

/**
 * Callbacks for actions on selected text; content actions get chapter id, chapter index and the
 * text.
 */
public interface OnSelectListener {

    void onCopy();

    void onWriteMind(int chapterId, int chapterIndex, CharSequence selectStr);

    void onDrawLine(int chapterId, int chapterIndex, CharSequence selectStr);

    void onShared(int chapterId, int chapterIndex, CharSequence selectStr, BookInfo bookInfo);

    void onCancel();

    void onTextSelected(CharSequence selectStr);

}
