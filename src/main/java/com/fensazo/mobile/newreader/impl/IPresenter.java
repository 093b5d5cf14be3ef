/*
 * Presenter contract for attaching a non-null view and later detaching it.
 */
package com.fensazo.mobile.newreader.impl;

import androidx.annotation.NonNull;

public interface IPresenter {

    void attachView(@NonNull IView view);

    void detachView();

}
