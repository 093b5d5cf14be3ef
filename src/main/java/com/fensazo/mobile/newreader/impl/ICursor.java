/*
 * Cursor contract over a sequence of T: item count, boundary checks, reading the previous, current
 * or next item, and moving the position.
 */
package com.fensazo.mobile.newreader.impl;

public interface ICursor<T> {

    int getCount();

    boolean isFirst();

    boolean isLast();

    boolean isBeforeFirst();

    boolean isAfterLast();

    T Pre();

    T Current();

    T Next();

    void moveToPosition(int position);

    void moveToFirst();

    void moveToLast();

    void moveToPrevious();

    void moveToNext();

}
