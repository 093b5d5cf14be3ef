package com.fensazo.mobile.reader.widget.text;

import com.fensazo.mobile.http.entity.home.BookInfo;

/**
 * Callbacks for actions on selected text; content actions get the selection's start, end and the
 * text.
 */
public interface OnSelectListener {

    void onCopy();

    void onWriteMind(int start, int end, CharSequence selectStr);

    void onDrawLine(int start, int end, CharSequence selectStr);

    void onShared(int start, int end, CharSequence selectStr, BookInfo bookInfo);

    void onCancel();

    void onTextSelected(CharSequence selectStr);

}
