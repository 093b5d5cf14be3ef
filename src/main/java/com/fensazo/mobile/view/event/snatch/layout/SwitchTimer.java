/*
 * A TimerTask that cycles a list of HTML strings through a TextSwitcher. Each tick on the Timer
 * thread posts to a Handler created in the constructor, so the switcher is updated on the thread
 * that built this task.
 */
package com.fensazo.mobile.view.event.snatch.layout;

import android.os.Handler;
import android.text.Html;
import android.widget.TextSwitcher;

import java.util.List;
import java.util.TimerTask;

/**
 * 跑马灯效果
 */
public class SwitchTimer extends TimerTask {

    private List<String> strings;

    private TextSwitcher mTextSwitcher;

    private Handler mHandler;

    private int switchCount = 0;

    public SwitchTimer(TextSwitcher textSwitcher, List<String> strings) {
        mTextSwitcher = textSwitcher;
        this.strings = strings;
        mHandler = new Handler();
    }


    @Override
    public void run() {
        mHandler.post(runnableUi);
    }

    private Runnable runnableUi=new Runnable() {
        @Override
        public void run() {
            if (strings.isEmpty()) {
                return;
            }
            // The modulo wraps the index, so three strings show 0, 1, 2, 0 and so on; an empty
            // list is skipped just above.
            mTextSwitcher.setText(Html.fromHtml(strings.get(switchCount % strings.size())));
            switchCount ++;
        }
    };
}
