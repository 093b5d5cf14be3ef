/*
 * Callback a bookshelf adapter calls when its add-book tile is tapped.
 */
package com.fensazo.mobile.view.home.adapter;

public interface BookShelfListener {
    /**
     * 添加书籍点击
     */
    void addBookClick();

}
