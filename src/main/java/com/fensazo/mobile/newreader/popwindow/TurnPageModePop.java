/*
 * Offers three page-turn modes as radio buttons in a full-width popup. A tap writes the chosen
 * mode straight into the shared ReadBookControl and then calls PageModeListener.upPageMode. The
 * listener therefore finds the new mode already stored when it runs. The views are bound before
 * bindEvent because the listeners attach to the bound buttons.
 */
package com.fensazo.mobile.newreader.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.newreader.widget.page.ReadBookControl;

public class TurnPageModePop  extends PopupWindow{

    @BindView(R.id.reader_page_mode_slide)
    RadioButton slideRadioButton;

    @BindView(R.id.reader_page_mode_cover)
    RadioButton coverRadioButton;

    @BindView(R.id.reader_page_mode_turn_over)
    RadioButton turnOverRadioButton;

    private ReadBookActivity mReadBookActivity;
    private PageModeListener mPageModeListener;

    /**
     * Fetched from getInstance when the popup is built; the mode is kept in that shared object,
     * not in this popup.
     */
    private ReadBookControl readBookControl = ReadBookControl.getInstance();

    /**
     * pageModeChanged is marked non-null and is called on every tap without a null check.
     */
    public TurnPageModePop(ReadBookActivity readBookActivity, @NonNull PageModeListener pageModeChanged) {
        super(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        mReadBookActivity = readBookActivity;
        mPageModeListener = pageModeChanged;

        View contentView = LayoutInflater.from(readBookActivity).inflate(R.layout.pop_turn_page_mode, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        bindEvent();

        // Focusable, so the popup takes input while it is shown; unlike TextPop, it has no mode
        // that turns this off.
        setFocusable(true);
        setTouchable(true);
        setClippingEnabled(false);
        setAnimationStyle(R.style.anim_pop_windowlight);


    }


    private void bindEvent() {
        // Nothing compares the tap with the current mode, so tapping the option already selected
        // still stores it and notifies the listener.
        slideRadioButton.setOnClickListener(v -> {
            readBookControl.setPageMode(ReadBookControl.PAGE_MODE_SLIDE);
            mPageModeListener.upPageMode();
        });

        coverRadioButton.setOnClickListener(v -> {
            readBookControl.setPageMode(ReadBookControl.PAGE_MODE_COVER);
            mPageModeListener.upPageMode();
        });

        turnOverRadioButton.setOnClickListener(v -> {
            // The turn-over button maps to PAGE_MODE_SIMULATION.
            readBookControl.setPageMode(ReadBookControl.PAGE_MODE_SIMULATION);
            mPageModeListener.upPageMode();
        });
    }

    public interface PageModeListener{
        void upPageMode();

    }
}
