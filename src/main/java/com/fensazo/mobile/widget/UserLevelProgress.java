/*
 * Compound view that inflates a level-progress layout and formats the values handed to its setters
 * into its header, progress bar and text views. The child views are looked up once in the
 * constructor, so every setter depends on the inflated layout containing those ids. Tapping the
 * upgrade text starts WelfareActivity.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fensazo.mobile.R;
import com.fensazo.mobile.view.person.activity.WelfareActivity;

public class UserLevelProgress extends FrameLayout {

    private HeaderView header_view;
    private HProgressBar hpb_bar;
    private TextView tv_read_time;
    private TextView tv_point;
    private TextView tv_next_grade;
    private TextView tv_to_upgrade;
    private TextView tv_rank;

    public UserLevelProgress(@NonNull Context context) {
        this(context, null);
    }

    public UserLevelProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_user_level_progress, this);

        header_view = findViewById(R.id.header_view);
        hpb_bar = findViewById(R.id.hpb_bar);
        tv_read_time = findViewById(R.id.tv_read_time);
        tv_point = findViewById(R.id.tv_point);
        tv_next_grade = findViewById(R.id.tv_next_grade);
        tv_to_upgrade = findViewById(R.id.tv_to_upgrade);
        tv_rank = findViewById(R.id.tv_rank);

        tv_to_upgrade.setOnClickListener(v -> {
            WelfareActivity.start(getContext(), WelfareActivity.class);
        });
    }

    public void setHeaderView(int nVIP, String imageURL) {
        header_view.setHeaderIcon(nVIP, imageURL);
    }

    /**
     * @param time 毫秒
     */
    public void setReadTime(long time, int type) {
        // Integer division truncates, so 150000 ms becomes 150 s and then 2 minutes, and anything
        // under 60000 ms shows as 0 minutes.
        time = time / 1000 / 60;
        String timeString = time + "分钟";
        // Only type 2 selects the weekly reading label; every other value, including 0 or 1, gets
        // the daily label.
        timeString = (type == 2 ? "本周阅读:" : "今日阅读:") + timeString;
        tv_read_time.setText(timeString);
    }

    public void setPoint(int currentPoint, int totalPoint) {
        // Renders, for example, 30 and 100 as "30/100" followed by the experience suffix.
        tv_point.setText(currentPoint + "/" + totalPoint + "经验");
    }

    public void setNextGrade(String nextGradeName) {
        tv_next_grade.setText("下一等级：" + nextGradeName);
    }

    public void setProgress(int maxProgress, int currentProgress) {
        // The max is applied before the progress so the new progress is set against the new range.
        hpb_bar.setMax(maxProgress);
        hpb_bar.setProgress(currentProgress);
    }

    public void setRank(int rank) {
        tv_rank.setText(String.valueOf(rank));
    }
}
