/*
 * Base fragment that gets its view from the subclass's getLayout, binds ButterKnife fields to it,
 * then runs initView and initData in that order before returning the view. When the view is
 * destroyed it releases the binding and leaves the default EventBus if registered. An optional
 * listener is notified from onActivityCreated.
 */
package com.fensazo.mobile.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    // 使用反射获取TAG，可以是外部方法直接修改TAG
    protected String TAG = getClass().getSimpleName();

    protected Unbinder mUnbinder;

    private CreatedListener createdListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = getLayout(inflater, container, savedInstanceState);
        // Binding comes before initView and initData so both hooks can use bound views; the
        // Unbinder is kept for release in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);

        initView();
        initData();

        return view;
    }

    protected abstract View getLayout(LayoutInflater inflater,
                                      @Nullable ViewGroup container,
                                      @Nullable Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Unregistering happens only when the fragment is currently registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);//注销
        }
        super.onDestroyView();
    }

    public void initView() {}
    protected abstract void initData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != createdListener) {
            createdListener.isCreated();
        }
    }

    public interface CreatedListener{
        void isCreated();
    }

    public void setCreatedListener(CreatedListener createdListener) {
        this.createdListener = createdListener;
    }
}
