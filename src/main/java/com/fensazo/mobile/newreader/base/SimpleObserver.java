/*
 * Provides an RxJava Observer with empty onSubscribe and onComplete, so subclasses supply only
 * onNext and onError.
 */
package com.fensazo.mobile.newreader.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }
}
