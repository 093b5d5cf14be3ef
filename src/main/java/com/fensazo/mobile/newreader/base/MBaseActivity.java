/*
 * Adds a presenter to BaseActivity. onCreate runs the subclass hooks after night mode and
 * registration are in place, and onDestroy detaches the presenter after the base teardown. IView
 * is implemented with the activity itself as the context. A Snackbar helper keeps its last
 * instance so hideSnackBar can close it.
 */
package com.fensazo.mobile.newreader.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fensazo.mobile.newreader.impl.IPresenter;
import com.fensazo.mobile.newreader.impl.IView;
import com.google.android.material.snackbar.Snackbar;

/**
 * 带 presenter 的阅读器页面。创建顺序：initInjector 得到 presenter 并绑定本页面，
 * 然后 onCreateActivity（设置布局）→ initData → bindView → bindEvent。
 */
public abstract class MBaseActivity<T extends IPresenter> extends BaseActivity implements IView {

    protected T mPresenter;

    private Snackbar mSnackbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initInjector();
        // initInjector may return null; then no attach or detach happens and mPresenter stays
        // null, so subclasses must check it.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        onCreateActivity();
        initData();
        bindView();
        bindEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 创建 presenter
     */
    protected abstract T initInjector();

    /**
     * 设置布局
     */
    protected abstract void onCreateActivity();

    /**
     * 数据初始化
     */
    protected abstract void initData();

    /**
     * 绑定控件
     */
    protected void bindView() {
    }

    /**
     * 绑定事件
     */
    protected void bindEvent() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 在页面底部用 Snackbar 提示
     */
    public void toast(String msg) {
        View content = findViewById(android.R.id.content);
        // Each call replaces mSnackbar, so hideSnackBar can only dismiss the most recent one.
        mSnackbar = Snackbar.make(content, msg, Snackbar.LENGTH_SHORT);
        mSnackbar.show();
    }

    public void hideSnackBar() {
        // The null check covers a hide before any toast, and isShown skips one that has already
        // gone.
        if (mSnackbar != null && mSnackbar.isShown()) {
            mSnackbar.dismiss();
        }
    }
}
