/*
 * Base presenter that keeps the attached view in mView, cast to its view type T.
 */
package com.fensazo.mobile.newreader.impl;

import androidx.annotation.NonNull;

public abstract class BasePresenterImpl<T extends IView> implements IPresenter {

    protected T mView;

    @Override
    public void attachView(@NonNull IView view) {
        mView = (T) view;
    }
}
