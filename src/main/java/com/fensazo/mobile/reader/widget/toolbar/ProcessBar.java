/*
 * Panel for moving through the book. Its seek bar, previous and next chapter buttons, chapter
 * title and reading-time label all read or write ChapterManager's current position. A drag is kept
 * in tempProcess and sent to ChapterManager only on release, while a chapter button moves the
 * chapter and then reads back the title and progress. ChapterManager's progress is multiplied by
 * 100 for the seek bar, and showBar refreshes every label each time the bar appears.
 */
package com.fensazo.mobile.reader.widget.toolbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.reader.chapter.BookInfoManager;
import com.fensazo.mobile.reader.chapter.ChapterManager;

public class ProcessBar extends BaseBar implements View.OnClickListener {

    private AppCompatSeekBar mAppCompatSeekBar;

    private TextView chapterTextView;
    private TextView timeTextView;

    private ImageView previousImageView;
    private ImageView nextImageView;

    /**
     * Last progress reported by the seek listener, in seek-bar units, handed to ChapterManager
     * when the drag ends.
     */
    private int tempProcess = 0;

    public ProcessBar(Context context) {
        super(context);
    }
    public ProcessBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bar_reader_process, this);

        mAppCompatSeekBar = findViewById(R.id.reader_process_seek);
        chapterTextView = findViewById(R.id.reader_process_chapter);
        timeTextView = findViewById(R.id.reader_tv_time);

        previousImageView = findViewById(R.id.reader_previous_chapter);
        nextImageView = findViewById(R.id.reader_next_chapter);

        previousImageView.setOnClickListener(this);
        nextImageView.setOnClickListener(this);

        mAppCompatSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                MyLog.i("onProgressChanged : "+progress + "fromUser" + fromUser);
                tempProcess = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The context is cast to Activity, so this bar must be inflated with an Activity
                // context; the title is read after the jump so it shows the new chapter.
                ChapterManager.getInstance().setProcess(tempProcess, (Activity) getContext());
                chapterTextView.setText(ChapterManager.getInstance().getCurrentChapterTitle());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reader_previous_chapter:
                ChapterManager.getInstance().setPreviousChapter();
                break;
            case R.id.reader_next_chapter:
                ChapterManager.getInstance().setNextChapter((Activity)getContext());
                break;
        }
        // Runs after either button and reads the position ChapterManager now holds, so the title
        // and thumb follow the chapter change.
        chapterTextView.setText(ChapterManager.getInstance().getCurrentChapterTitle());
        // The cast truncates: a getProcess() of 0.457 gives 45.7 and then 45.
        setSeekProcess((int)(ChapterManager.getInstance().getProcess() *100));
    }

    private void setSeekProcess(int process){
        mAppCompatSeekBar.setProgress(process);
    }

    @Override
    public void showBar() {
        super.showBar();
        chapterTextView.setText(ChapterManager.getInstance().getCurrentChapterTitle());
        // With no reading record, the time label falls back to a fixed zero-minutes text;
        // otherwise the record's milliseconds are formatted by StringUtils.parseTime.
        if (BookInfoManager.getInstance().getBookRead() == null){
            timeTextView.setText("0分钟");
        }else {
            timeTextView.setText(StringUtils.parseTime(BookInfoManager.getInstance().getBookRead().getMilliseconds()));
        }
        // The thumb is resynced on every show, because ChapterManager's position can change while
        // the bar is hidden.
        setSeekProcess((int)(ChapterManager.getInstance().getProcess() *100));
    }
}
