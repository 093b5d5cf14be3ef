/*
 * Popup that changes text size and line spacing, each through a seek bar and a pair of step
 * buttons. Its views are bound from the pop_read_font layout, and the bars are then set from the
 * shared ReadBookControl settings. A change can come from releasing a bar or from tapping a step
 * button. Either way the new value is written to ReadBookControl, and then
 * FontChangeListener.upTextSize is called so the caller can apply it.
 */
package com.fensazo.mobile.newreader.popwindow;

import android.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.mobile.R;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.newreader.widget.page.ReadBookControl;

public class FontPop extends PopupWindow implements View.OnClickListener{

    /**
     * Shared settings object: the bars read from it when the popup opens, and every change writes
     * to it.
     */
    private ReadBookControl readBookControl = ReadBookControl.getInstance();
    private ReadBookActivity mReadBookActivity;

    /**
     * Text size is FONT_SIZE_MIN plus twice the bar progress, so each step changes the size by 2.
     */
    private static final int FONT_SIZE_MIN = 16;
    private static final int FONT_SIZE_MAX = 22;

    /**
     * The line multiplier is (SPACE_MIN + 2 * progress) / 10, so each step adds 0.2.
     */
    private static final int SPACE_MIN = 8;
    private static final int SPACE_MAX = 22;
    /**
     * Called after every setting change; it must be non-null because no call to it is guarded.
     */
    private FontChangeListener mFontChangeListener;

    @BindView(R.id.reader_space_size)
    SeekBar spaceSeekBar;
    @BindView(R.id.reader_font_size)
    SeekBar fondSizeSeekBar;
    @BindView(R.id.reader_font_bigger)
    TextView higherTextView;
    @BindView(R.id.reader_font_lower)
    TextView lowerTextView;
    @BindView(R.id.reader_space_lower)
    ImageView lowerImageView;
    @BindView(R.id.reader_space_bigger)
    ImageView higherImageView;

    public FontPop(ReadBookActivity readBookActivity, FontChangeListener mFontChangeListener) {
        super(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        this.mReadBookActivity = readBookActivity;
        this.mFontChangeListener = mFontChangeListener;

        View view = LayoutInflater.from(readBookActivity).inflate(R.layout.pop_read_font, null);

        this.setContentView(view);

        // Binding must run before initData, which reads the bound bar and button fields.
        ButterKnife.bind(this, view);

        initData();

        this.setBackgroundDrawable(mReadBookActivity.getResources().getDrawable(R.drawable.shape_pop_checkaddshelf_bg));
        this.setFocusable(true);
        this.setTouchable(true);
        this.setClippingEnabled(false);
        this.setAnimationStyle(R.style.anim_pop_windowlight);
    }

    private void initData() {

        spaceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only releasing the bar saves a value; dragging alone changes nothing in
            // ReadBookControl.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress 3 gives (8 + 6) / 10 = 1.4.
                readBookControl.setLineMultiplier((SPACE_MIN + seekBar.getProgress() * 2) / 10f);
                mFontChangeListener.upTextSize();
            }
        });

        fondSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress 2 gives 16 + 4 = 20.
                readBookControl.setTextSize(FONT_SIZE_MIN + seekBar.getProgress() * 2);
                mFontChangeListener.upTextSize();
            }
        });

        // Integer division maps a size back to progress and drops an odd remainder, so size 19
        // gives progress 1.
        fondSizeSeekBar.setProgress((readBookControl.getTextSize() - FONT_SIZE_MIN) / 2);

        // Rounding absorbs float error in the multiplier: 1.4 * 10 may come out just under 14, and
        // round((14 - 8) / 2) still gives 3.
        spaceSeekBar.setProgress(Math.round((readBookControl.getLineMultiplier() * 10 - SPACE_MIN) / 2f));

        higherTextView.setOnClickListener(this);
        lowerTextView.setOnClickListener(this);
        lowerImageView.setOnClickListener(this);
        higherImageView.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {

        // Each button moves its bar one step within 0..max and applies the value itself. A
        // programmatic setProgress does not reach onStopTrackingTouch, and onProgressChanged does
        // nothing.
        switch (view.getId()) {
            case R.id.reader_font_bigger:
                // At the bar's max the tap is ignored and nothing is saved.
                if(fondSizeSeekBar.getProgress() < fondSizeSeekBar.getMax()){

                    fondSizeSeekBar.setProgress(fondSizeSeekBar.getProgress() + 1);

                    readBookControl.setTextSize(FONT_SIZE_MIN + fondSizeSeekBar.getProgress()*2);
                    mFontChangeListener.upTextSize();
                }
                break;
            case R.id.reader_font_lower:
                // At progress 0 the tap is ignored.
                if(fondSizeSeekBar.getProgress() > 0){

                    fondSizeSeekBar.setProgress(fondSizeSeekBar.getProgress() - 1);

                    readBookControl.setTextSize(FONT_SIZE_MIN + fondSizeSeekBar.getProgress()*2);
                    mFontChangeListener.upTextSize();
                }
                break;
            case R.id.reader_space_bigger:
                if(spaceSeekBar.getProgress() < spaceSeekBar.getMax()){

                    spaceSeekBar.setProgress(spaceSeekBar.getProgress() + 1);

                    readBookControl.setLineMultiplier((SPACE_MIN + spaceSeekBar.getProgress() * 2) / 10f);
                    mFontChangeListener.upTextSize();
                }
                break;
            case R.id.reader_space_lower:
                if(spaceSeekBar.getProgress() > 0){

                    spaceSeekBar.setProgress(spaceSeekBar.getProgress() - 1);

                    readBookControl.setLineMultiplier((SPACE_MIN + spaceSeekBar.getProgress() * 2) / 10f);
                    mFontChangeListener.upTextSize();
                }
                break;
        }

    }

    /**
     * Callback the host implements to apply a changed text size or line spacing.
     */
    public interface FontChangeListener{
        void upTextSize();
    }
}
