/*
 * Popup offering four reader backgrounds. Tapping a choice stores its index in ReadBookControl and
 * then calls ReaderColorListener.bgChange so the host can redraw.
 */
package com.fensazo.mobile.newreader.popwindow;

import android.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.newreader.widget.page.ReadBookControl;

public class ReaderColorPop extends PopupWindow{

    /**
     * Shared settings object that holds the selected background index.
     */
    private ReadBookControl readBookControl = ReadBookControl.getInstance();
    private ReadBookActivity mReadBookActivity;

    private ReaderColorListener mReaderColorListener;
    @BindView(R.id.reader_bg_pink)
    RadioButton pinkRb;
    @BindView(R.id.reader_bg_yellow)
    RadioButton yellowRb;
    @BindView(R.id.reader_bg_green)
    RadioButton greenRb;
    @BindView(R.id.reader_bg_black)
    RadioButton blackRb;


    public ReaderColorPop(ReadBookActivity readBookActivity, ReaderColorListener readerColorListener) {
        super(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        this.mReadBookActivity = readBookActivity;
        this.mReaderColorListener = readerColorListener;

        View view = LayoutInflater.from(readBookActivity).inflate(R.layout.pop_read_bg, null);

        this.setContentView(view);

        // Views must be bound before bindEvent attaches listeners to them.
        ButterKnife.bind(this,view);

        bindEvent();

        this.setBackgroundDrawable(mReadBookActivity.getResources().getDrawable(R.drawable.shape_pop_checkaddshelf_bg));
        this.setFocusable(true);
        this.setTouchable(true);
        this.setClippingEnabled(false);
        this.setAnimationStyle(R.style.anim_pop_windowlight);
    }

    /**
     * 绑定事件
     */
    private void bindEvent() {
        // Indices run 0 to 3 in the order pink, yellow, green, black; each tap stores its index
        // and then notifies the listener.
        pinkRb.setOnClickListener(view -> {
            readBookControl.setTextDrawableIndex(0);
            mReaderColorListener.bgChange(false);
        });

        yellowRb.setOnClickListener(view -> {
            readBookControl.setTextDrawableIndex(1);
            mReaderColorListener.bgChange(false);
        });

        greenRb.setOnClickListener(view -> {
            readBookControl.setTextDrawableIndex(2);
            mReaderColorListener.bgChange(false);
        });

        // The black choice also passes false, so every choice here reports isNight as false.
        blackRb.setOnClickListener(view -> {
            readBookControl.setTextDrawableIndex(3);
            mReaderColorListener.bgChange(false);
        });
    }

    /**
     * Host callback run after each background change, receiving the isNight flag.
     */
    public interface ReaderColorListener{
        void bgChange(boolean isNight);
    }
}
