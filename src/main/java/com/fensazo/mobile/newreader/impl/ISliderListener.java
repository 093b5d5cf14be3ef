package com.fensazo.mobile.newreader.impl;

import com.fensazo.mobile.newreader.widget.page.TxtChar;

/**
 * Slider drag callbacks; each event comes in a selected-text form and a TxtChar form.
 */
public interface ISliderListener {

    //拖动中
    void onTextChanging(String selectedText);

    void onTextChanging(TxtChar selectStart, TxtChar selectEnd);

    //释放滑块
    void onReleaseSlider();

    //开始拖动滑块
    void onShowSlider(String selectedText);

    void onShowSlider(TxtChar pressedChar);

    //停止拖动滑块
    void stopMoveSlider();

}
