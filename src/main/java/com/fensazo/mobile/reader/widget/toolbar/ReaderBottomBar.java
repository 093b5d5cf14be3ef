/*
 * Bottom menu of the reader with four buttons. Contents opens the drawer and hides every bar.
 * Progress, theme and font each highlight their own icon and ask ToolBarManager to show the
 * matching panel. changeSelected resets all three icons to their defaults and swaps in the
 * selected image for at most one of them. showBar clears the highlight each time the bar appears,
 * and changeShowState toggles between shown and gone.
 */
package com.fensazo.mobile.reader.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.reader.widget.drawer.DrawerManager;

public class ReaderBottomBar extends BaseBar  implements View.OnClickListener {

    // 目录按钮
    private FrameLayout navFrameLayout;
    // 进度按钮
    private FrameLayout processFrameLayout;
    // 主题按钮
    private FrameLayout themeFrameLayout;
    // 字体按钮
    private FrameLayout typefaceFrameLayout;

    private ImageView processImageView;
    private ImageView themeImageView;
    private ImageView typefaceImageView;
    /**
     * Selection codes for changeSelected; NORMAL and any unlisted value leave all icons
     * unhighlighted.
     */
    private static final int NORMAL = -1;
    private static final int PROCESS = 1;
    private static final int THEME = 2;
    private static final int FONT = 3;

    /**
     * Read only by initView, which runs from the BaseBar constructor before this initializer, so
     * the value seen there is 0, which changeSelected also treats as no selection.
     */
    private int selected = -1;

    public ReaderBottomBar(Context context) {
        super(context);
    }
    public ReaderBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bar_reader_bottom, this);

        navFrameLayout = findViewById(R.id.reader_nav);
        processFrameLayout = findViewById(R.id.reader_process);
        themeFrameLayout = findViewById(R.id.reader_theme);
        typefaceFrameLayout = findViewById(R.id.reader_typeface);

        processImageView = findViewById(R.id.reader_icon_process);
        themeImageView = findViewById(R.id.reader_icon_theme);
        typefaceImageView = findViewById(R.id.reader_icon_typeface);

        navFrameLayout.setOnClickListener(this);
        processFrameLayout.setOnClickListener(this);
        themeFrameLayout.setOnClickListener(this);
        typefaceFrameLayout.setOnClickListener(this);

        changeSelected(selected);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reader_nav:
                // Contents has no icon state; it opens the drawer and hides all bars, including
                // this one.
                setOnNavListener();
                break;
            case R.id.reader_process:
                // The highlight is set before the panel is shown; the manager shows this panel and
                // hides the other two.
                changeSelected(PROCESS);
                setOnProcessListener();
                break;
            case R.id.reader_theme:
                changeSelected(THEME);
                setOnThemeListener();
                break;
            case R.id.reader_typeface:
                changeSelected(FONT);
                setOnTypeFaceListener();
                break;
        }
    }

    public void changeShowState(){
        // Only GONE counts as hidden, so a bar that is INVISIBLE is taken to GONE by this call.
        if (getVisibility() == View.GONE){
            showBar();
        }else {
            hideBar();
        }
    }

    @Override
    public void showBar() {
        // The highlight is reset so reopening the menu never shows a leftover selected icon.
        changeSelected(NORMAL);
        super.showBar();
    }

    private void changeSelected(int state){
        // default
        int p = R.mipmap.ic_reader_process;
        int t = R.mipmap.ic_reader_theme;
        int f = R.mipmap.ic_reader_font;
        switch (state){
            case PROCESS:
                p = R.mipmap.ic_reader_precess_selected;
                break;
            case THEME:
                t = R.mipmap.ic_reader_theme_selected;
                break;
            case FONT:
                f = R.mipmap.ic_reader_font_selected;
                break;
        }
        processImageView.setBackgroundResource(p);
        themeImageView.setBackgroundResource(t);
        typefaceImageView.setBackgroundResource(f);
    }

    private void setOnNavListener(){
        DrawerManager.getInstance().openDrawer();
        // hideAllBar throws IllegalArgumentException if ToolBarManager.init has not been called
        // yet.
        ToolBarManager.getInstance().hideAllBar();
    }
    private void setOnProcessListener(){
        ToolBarManager.getInstance().showProcessBar();
    }
    private void setOnThemeListener(){
        ToolBarManager.getInstance().showThemeBar();
    }
    private void setOnTypeFaceListener(){
        ToolBarManager.getInstance().showFontBar();
    }
}
