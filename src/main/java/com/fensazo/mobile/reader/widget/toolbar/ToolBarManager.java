/*
 * Single shared coordinator for the reader's five bars. init stores the references and sets the
 * top bar's download and comment state, and then the show and hide methods switch bars in groups.
 * The three show-panel methods show one of the font, theme and progress panels and hide the other
 * two. showAllBar and hideAllBar handle the top and bottom menus, and hideAllBar also closes every
 * panel. The show and hide methods check their bars first and throw IllegalArgumentException if
 * any are missing.
 */
package com.fensazo.mobile.reader.widget.toolbar;

import android.view.View;

public class ToolBarManager {

    /**
     * Created on the first getInstance call and then kept, so it holds the bars passed to the
     * latest init.
     */
    private static ToolBarManager instance;
    private FontBar mFontBar;
    private ProcessBar mProcessBar;
    private ThemeBar mThemeBar;
    private ReaderBottomBar mReaderBottomBar;
    private ReaderTopBar mReaderTopBar;

    /**
     * Set true by showAllBar and false by hideAllBar; switching panels leaves it unchanged.
     */
    private boolean isShow = false;

    public static ToolBarManager getInstance(){
        if (instance == null)
            instance = new ToolBarManager();
        return instance;
    }

    /**
     * init ToolBarManager
     * @param fontBar fontBar
     * @param processBar processBar
     * @param themeBar themeBar
     * @param readerBottomBar readerBottomBar
     * @param readerTopBar readerTopBar
     */
    public void init(FontBar fontBar, ProcessBar processBar,
                     ThemeBar themeBar, ReaderBottomBar readerBottomBar,
                     ReaderTopBar readerTopBar){
        this.mFontBar = fontBar;
        this.mProcessBar = processBar;
        this.mThemeBar = themeBar;
        this.mReaderBottomBar = readerBottomBar;
        this.mReaderTopBar = readerTopBar;
        // The top bar must not be null; setStatus reads the download preferences and
        // BookInfoManager's book id at this point.
        mReaderTopBar.setStatus();
    }


    public boolean isShow(){
        return isShow;
    }
    public void showProcessBar(){
        // Only the three panels are checked here, not the two menus.
        if (isBarNull(mThemeBar, mFontBar, mProcessBar)){
            throw new IllegalArgumentException("init toolbar first.");
        }
        mThemeBar.hideBar();
        mFontBar.hideBar();
        mProcessBar.showBar();
    }
    public void showThemeBar(){
        if (isBarNull(mThemeBar, mFontBar, mProcessBar)){
            throw new IllegalArgumentException("init toolbar first.");
        }
        mThemeBar.showBar();
        mFontBar.hideBar();
        mProcessBar.hideBar();
    }
    public void setTopIcon(){
        mReaderTopBar.setRedPackageIcon();
    }
    public void showFontBar(){
        if (isBarNull(mThemeBar, mFontBar, mProcessBar)){
            throw new IllegalArgumentException("init toolbar first.");
        }
        mThemeBar.hideBar();
        mFontBar.showBar();
        mProcessBar.hideBar();
    }

    // hide process theme font bottom top
    public void hideAllBar(){
        if (isBarNull(mThemeBar, mFontBar, mProcessBar, mReaderBottomBar, mReaderTopBar)){
            throw new IllegalArgumentException("init toolbar first.");
        }
        mFontBar.hideBar();
        mProcessBar.hideBar();
        mThemeBar.hideBar();
        mReaderBottomBar.hideBar();
        mReaderTopBar.hideBar();
        isShow = false;
    }

    /**
     * 点击显示菜单
     */
    public void centerClickShow(){
        // The top bar's visibility decides: if it is GONE, both menus are shown; if it is VISIBLE,
        // every bar is hidden.
        if (mReaderTopBar.getVisibility() == View.VISIBLE){
            hideAllBar();
        }else {
            showAllBar();
        }
    }

    // show bottom top
    public void showAllBar(){
        if (isBarNull(mReaderBottomBar, mReaderTopBar)){
            throw new IllegalArgumentException("init toolbar first.");
        }
        mReaderBottomBar.showBar();
        mReaderTopBar.showBar();
        isShow = true;
    }

    /**
     * Checks every argument and returns true if any is null, and false when none are.
     */
    private boolean isBarNull(BaseBar... barBases){
        boolean hasNull = false;
        for(BaseBar baseTest : barBases){
            if(baseTest == null){
                hasNull = true;
            }
        }
        return hasNull;
    }
}
