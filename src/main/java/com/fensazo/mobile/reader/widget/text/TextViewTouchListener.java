/*
 * Callbacks for a page's left, right and center taps and for page turns.
 */
package com.fensazo.mobile.reader.widget.text;

public interface TextViewTouchListener {
    void onLeftClick();

    void onRightClick();

    void onCenterClick();

    void onTurnPageNext();

    void onTurnPagePre();
}
