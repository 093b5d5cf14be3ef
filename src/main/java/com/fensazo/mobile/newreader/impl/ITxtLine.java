/*
 * Contract for one line of laid-out text made of TxtChar items. It reads characters by position,
 * by cursor or as text, adds and clears them, and flags whether the line ends a paragraph.
 */
package com.fensazo.mobile.newreader.impl;

import com.fensazo.mobile.newreader.widget.page.TxtChar;

import java.util.List;

public interface ITxtLine {

    ICursor<TxtChar> getCharCursor();

    char[] getLineChar();

    String getLineStr();

    TxtChar getChar(int position);

    boolean isParagraphEndLine();

    void setParagraphEndLine(boolean paragraphEndLine);

    void addChar(TxtChar txtChar);

    Boolean HasData();

    TxtChar getFirstChar();

    TxtChar getLastChar();

    int getCharNum();

    int CurrentIndex();

    void Clear();

    List<TxtChar> getTxtChars();

}
