/*
 * Pull-to-refresh layout that classifies each touch gesture as horizontal or vertical and sends
 * horizontal ones past the pull handling, so sideways swipes reach the content. The filtering runs
 * only after setView has been given a non-null view. Until then every event goes to the parent's
 * dispatch unchanged.
 */
package com.fensazo.mobile.reader.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Function 使下来刷新控件的X方向上的滑动事件不被拦截
 *
 */

public class ViewPtrFrameLayout extends PtrClassicFrameLayout {
    /**
     * 横向滑动的标记位
     */
    private boolean mIsHorizontalMove;
    /**
     * 最小滚动距离
     */
    private int mTouchSlop;

    /**
     * Only checked for null; once a view is set, direction filtering is on.
     */
    private View mView;

    /**
     * Touch point of the last ACTION_DOWN, used as the origin for the move distances.
     */
    private float startX;

    private float startY;

    /**
     * True once the current gesture's direction is locked; cleared on down, up and cancel.
     */
    private boolean isDeal;

    public void setView(View view){
        mView = view;
        if(mView == null){
            throw new IllegalArgumentException("view can not be null");
        }
        // The paging touch slop is read here and nowhere else, so it is always set whenever
        // filtering is active.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    public ViewPtrFrameLayout(Context context) {
        super(context);
    }

    public ViewPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // The down event itself is dispatched normally, so the pull layout sees the start
                // of every gesture.
                startY = ev.getY();
                startX = ev.getX();
                mIsHorizontalMove = false;
                isDeal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDeal) {
                    // Until a direction is locked, each move is treated as horizontal, including
                    // when both distances are equal or below the slop. With a slop of 16, dx 3 and
                    // dy 2 passes through as horizontal.
                    mIsHorizontalMove = true;
                    float y = ev.getY();
                    float x = ev.getX();
                    float absX = Math.abs(x - startX);
                    float absY = Math.abs(y - startY);
                    if(absX != absY){
                        // With a slop of 16, dx 20 and dy 5 locks the gesture as horizontal, while
                        // dx 5 and dy 20 locks it as vertical for the rest of the gesture.
                        if (absX > mTouchSlop && absX > absY){
                            mIsHorizontalMove = true;
                            isDeal = true;
                        }else if (absY > mTouchSlop){
                            mIsHorizontalMove = false;
                            isDeal = true;
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                mIsHorizontalMove = false;
                isDeal = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsHorizontalMove = false;
                isDeal = false;
                break;
            default:
                break;
        }

        // Horizontal moves go through the library's pass-through dispatch, which skips the pull
        // handling.
        if(mIsHorizontalMove){
            //X方向的滑动不处理
            return dispatchTouchEventSupper(ev);
        }else{
            //Y方向的滑动由PtrFrame中onInterceptTouchEvent处理
            return super.dispatchTouchEvent(ev);
        }
    }


}
