/*
 * Process-wide holder of the reader's DrawerLayout that opens and closes its left drawer from any
 * caller. Until init runs, and after the layout detaches from its window, openDrawer and
 * closeDrawer do nothing. A reattach restores the reference.
 */
package com.fensazo.mobile.reader.widget.drawer;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerManager {

    private DrawerLayout mDrawerLayout;

    /**
     * Public and created on the first getInstance call.
     */
    public static DrawerManager instance;

    public static DrawerManager getInstance() {
        if (null == instance) {
            instance = new DrawerManager();
        }
        return instance;
    }

    public void init(DrawerLayout drawerLayout) {
        mDrawerLayout = drawerLayout;
        // Locked closed, so the user cannot swipe it open; openDrawer and closeDrawer still move
        // it from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mDrawerLayout == null) {
                    mDrawerLayout = (DrawerLayout) v;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Drops the reference only if it is this view, so a layout that has left the
                // window is not kept.
                if (mDrawerLayout == v) {
                    mDrawerLayout = null;
                }
            }
        });
    }

    public void closeDrawer() {
        // Checks both null and open state, so closing a missing or already closed drawer does
        // nothing.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    public void openDrawer() {
        if (mDrawerLayout != null && !mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }
}
