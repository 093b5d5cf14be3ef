/*
 * Shared holder for the pull layout registered by PtrFrameHelper.init, so other code can enable or
 * disable pulling and query the layout's state.
 */
package com.fensazo.mobile.reader.ptr;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Function 下拉刷新管理
 *
 */

public class PtrFrameManager {
    private final String TAG = "MagnifierTextView";
    private static PtrFrameManager instance;

    private ViewPtrFrameLayout mPtrFrameLayout;

    /**
     * The constructor is public, but the shared instance comes only from getInstance.
     */
    public PtrFrameManager(){

    }

    public static PtrFrameManager getInstance(){
        if (instance == null) {
            instance = new PtrFrameManager();
        }
        return instance;
    }

    /**
     * Must run before the methods below, which all dereference the stored layout.
     */
    public void init(ViewPtrFrameLayout ptrFrameLayout){
        this.mPtrFrameLayout = ptrFrameLayout;
    }

    public PtrFrameLayout getPtrFrameLayout(){
        return  mPtrFrameLayout;
    }

    public void disablePtrFrameLayout(){
        mPtrFrameLayout.setEnabled(false);
    }

    public void enablePtrFrameLayout(){
        mPtrFrameLayout.setEnabled(true);
    }

    public boolean isPullToRefresh(){
        return mPtrFrameLayout.isPullToRefresh();
    }
}
