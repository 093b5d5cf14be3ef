package com.fensazo.mobile.reader.widget.drawer;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Process-wide holder for the reader's left drawer. init must run before openDrawer or
 * closeDrawer.
 */
public class DrawerManager {

    private DrawerLayout mDrawerLayout;

    public static DrawerManager instance;

    /**
     * Created lazily on first use and not synchronized, so call it from the main thread.
     */
    public static DrawerManager getInstance() {
        if (null == instance) {
            instance = new DrawerManager();
        }
        return instance;
    }

    public void init(DrawerLayout drawerLayout) {
        mDrawerLayout = drawerLayout;
        // Locked closed stops the user from swiping the drawer open. It opens only through
        // openDrawer.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void closeDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    public void openDrawer() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }
}
