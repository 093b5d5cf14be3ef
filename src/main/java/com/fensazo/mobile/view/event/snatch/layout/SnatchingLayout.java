/*
 * Main screen while the event runs, showing reading progress, a text marquee, a horizontal book
 * row, a reward panel and a calendar of marked days. Construction inflates the views, wires them,
 * and at once requests calendar data for the current month. Each month change in the CalendarView
 * requests that month's data and rebuilds the marks. The host pushes the other data through public
 * setters. showRewardLayout stores the remaining grab count, which the grab button lowers after
 * each server reply until it greys out.
 */
package com.fensazo.mobile.view.event.snatch.layout;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.snatch.ActivityTtdjData;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.view.event.challenge.dialog.NoLuckPackageDialog;
import com.fensazo.mobile.view.event.snatch.adapter.BookAdapter;
import com.fensazo.mobile.view.event.snatch.entity.SnatchRequest;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;
import com.fensazo.mobile.widget.HProgressBar;
import com.fensazo.mobile.widget.RightArrowBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 抢红包
 */
public class SnatchingLayout extends LinearLayout implements CalendarView.OnMonthChangeListener {

    /* 读书时间，奖励时间 */
    private TextView readTimeTextView, countDownTextView;
    private Button grabRewardButton;
    private FrameLayout rewardFrameLayout; // 倒计时面板

    private RecyclerView mRecyclerView;
    private BookAdapter mBookAdapter;
    private List<BookInfo> bookInfos = new ArrayList<>();

    private RightArrowBar mRightArrowBar;

    private TextSwitcher mTextSwitcher; // 跑马灯
    private SwitchTimer mSwitchTimer;
    private Timer mTimer;
    private List<String> mSwitchStrings;

    /* 匹配情况 */
    private TextView matchInfoTextView, dateTextView;
    private HProgressBar mHProgressBar;
    private TextView totalTextView;

    /* 日历功能 */
    private CalendarView mCalendarView;
    /**
     * Keyed by Calendar.toString(), so the same day marked twice keeps one entry; cleared on every
     * non-empty calendar response.
     */
    private Map<String, Calendar> calendars = new HashMap<>();

    /**
     * Remaining grabs: set by showRewardLayout and decremented after each reward reply.
     */
    private int getRewardTimes = 0;

    public SnatchingLayout(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_snatch_match, this);
        countDownTextView = findViewById(R.id.snatch_match_count_down);
        grabRewardButton = findViewById(R.id.snatch_match_grab);
        rewardFrameLayout = findViewById(R.id.snatch_finish_layout);

        readTimeTextView = findViewById(R.id.snatch_read_time);
        mTextSwitcher = findViewById(R.id.snatch_match_switcher); // 跑马灯

        /* 初始化 Book 列表 */
        mRecyclerView = findViewById(R.id.snatch_match_books);
        mRightArrowBar = findViewById(R.id.snatch_match_reward);
        matchInfoTextView = findViewById(R.id.snatch_match_info);
        dateTextView = findViewById(R.id.snatch_match_date);

        mCalendarView = findViewById(R.id.snatch_calendar_view);
        mHProgressBar = findViewById(R.id.snatch_time_progress);
        totalTextView = findViewById(R.id.snatch_total_time);
        mCalendarView.setOnMonthChangeListener(this);
        mRightArrowBar.setOnClickListener(v -> LuckDrawListActivity.start(getContext()));

        // The initial date text comes from the current time; onMonthChange later replaces it with
        // year and month.
        dateTextView.setText(StringUtils.parseTimestamp7(System.currentTimeMillis()));// 设置date

        mRecyclerView.setLayoutManager(UIUtils.getHorizontalManager(getContext())); // 横向

        mBookAdapter = new BookAdapter(bookInfos);
        // Reads from bookInfos, the same list the adapter was built with, so books added by
        // setBooks are reachable by position.
        mBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReadBookActivity.start(getContext(), bookInfos.get(position).getBookId());
        });
        mRecyclerView.setAdapter(mBookAdapter);

        // 初始化本月日历
        calRequest(TimeUtils.getMonthStartTime().getTimeInMillis(), TimeUtils.getMonthEndTime().getTimeInMillis());
    }

    public void setDrawTime(int showDrawTime) {
        mRightArrowBar.setSubTitle(Html.fromHtml("有<font color='#FF4242'>" + showDrawTime + "</font>次抽奖机会"));
    }

    /**
     * timeType 1 shows the minutes plainly; any other value shows them in red. The bar uses
     * timeLimit as its maximum, so time 30 with limit 60 fills half.
     */
    public void setReadTime(int time, int timeLimit, int timeType) {
        if (timeType == 1) {
            readTimeTextView.setText(Html.fromHtml("今日选定阅读：" + time + "分钟"));
        } else {
            readTimeTextView.setText(Html.fromHtml("今日选定阅读：<font color='red'>" + time + "分钟</font>"));
        }

        totalTextView.setText(timeLimit + "分钟");
        mHProgressBar.setMax(timeLimit);
        mHProgressBar.setProgress(time);
    }

    public void setMatchInfo(String content) {
        matchInfoTextView.setText(content);
    }

    @Override
    public void onMonthChange(int year, int month) {
        dateTextView.setText(year + "年" + month + "月");

        // The listener's month is shifted down by one before it reaches TimeUtils, and the request
        // spans that whole month.
        calRequest(TimeUtils.getMonthStartTime(year, month - 1).getTimeInMillis(),
                TimeUtils.getMonthEndTime(year, month - 1).getTimeInMillis());
    }

    /**
     * The panel shows if either flag is set. rewardTime enables grabbing on any day. Otherwise,
     * with isShow true, the second-to-last day of the month shows a countdown and a grey button,
     * and the last day enables grabbing. On other days the panel is visible but the button is left
     * unchanged.
     */
    public void showRewardLayout(boolean isShow, int getRewardTimes, boolean rewardTime) {
        this.getRewardTimes = getRewardTimes;
        rewardFrameLayout.setVisibility(isShow || rewardTime ? View.VISIBLE : View.GONE);
        if (rewardTime) {
            getRewardButton();
        } else if (isShow) {
            if (TimeUtils.isLastSecondDayOfMonth()) {
                // The milliseconds left until the end of today become the countdown; for example,
                // at 22:00 this is about two hours. The text is set once here and nothing in this
                // class refreshes it.
                setCountDown(TimeUtils.getDayEnd(System.currentTimeMillis()).getTime() - System.currentTimeMillis());
                grabRewardButton.setText("抢红包（" + this.getRewardTimes + "）");
                setButtonGrey();
            } else if (TimeUtils.isLastDayOfMonth()) {
                getRewardButton();
            }
        }
    }

    private void getRewardButton() {
        countDownTextView.setVisibility(View.GONE);
        // A zero or negative count shows 0 and disables the button without attaching a listener.
        if (getRewardTimes <= 0) {
            grabRewardButton.setText("抢红包（0）");
            setButtonGrey();
        } else {
            grabRewardButton.setClickable(true);
            grabRewardButton.setText("抢红包（" + getRewardTimes + "）");
            // Each click sends a reward request. When the reply's count is zero or less, a no-luck
            // dialog with the user's avatar is shown. Either way the shown count drops by one; for
            // example, 3 becomes 2, and at 1 the check (1 - 1) > 0 fails, so the button shows 0
            // and greys.
            grabRewardButton.setOnClickListener(v -> SnatchRequest.getReward(count -> {
                if (count <= 0) {
                    NoLuckPackageDialog.Builder builder = new NoLuckPackageDialog.Builder(getContext());
                    builder.setAvatar(AppCache.getUserEntity().getData().getAvatar());
                    builder.setPositiveButton((dialog, which) -> {
                        dialog.dismiss();
                    });
                    builder.create().show();
                }
                if ((getRewardTimes - 1) > 0) {
                    grabRewardButton.setText("抢红包（" + (--getRewardTimes) + "）");
                } else {
                    grabRewardButton.setText("抢红包（0）");
                    setButtonGrey();
                }
            }));
        }
    }

    private void setButtonGrey() {
        // Making the button unclickable blocks further grabs while keeping any listener already
        // set.
        grabRewardButton.setClickable(false);
        grabRewardButton.setBackgroundResource(R.drawable.bg_round_light_grey);
    }

    /**
     * StringUtils.parseTime formats the millisecond remainder for display.
     */
    private void setCountDown(long time) {
        String countDownTime = StringUtils.parseTime(time);
        countDownTextView.setText("倒计时：" + countDownTime);
    }

    public void setBooks(List<BookInfo> bookInfos) {
        // Appends to the existing list, so repeated calls accumulate books rather than replace
        // them.
        this.bookInfos.addAll(bookInfos);
        mBookAdapter.notifyDataSetChanged();
    }

    public void setTextSwitcherContent(List<String> strings) {
        mTextSwitcher.setFactory(() -> {
            TextView textView = new TextView(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(15);
            return textView;
        });
        mTextSwitcher.setInAnimation(getContext(), R.anim.bottom_enter_anim);
        mSwitchStrings = strings;
        startSwitchTimer();
    }

    private void startSwitchTimer() {
        // Only one Timer per layout is kept; the old one is cancelled before a replacement is
        // scheduled.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mSwitchTimer = new SwitchTimer(mTextSwitcher, mSwitchStrings);
        mTimer = new Timer();
        mTimer.schedule(mSwitchTimer, 0, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTimer == null && mSwitchStrings != null) {
            startSwitchTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Rotation stops before the view leaves the window; a null field lets onAttachedToWindow
        // start it again.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }

    private void updateCalendarView() {
        // CalendarView takes a list, so the map's current values are copied into one on every
        // refresh.
        ArrayList<Calendar> list = new ArrayList<>(calendars.values());
        mCalendarView.setSchemeDate(list);
    }

    /**
     * Splits the timestamp into year, month and day of month; getSchemeCalendar adds one to the
     * month, matching the zero-based MONTH field of java.util.Calendar.
     */
    private void addCalendar(long timeMillis, @ColorRes int colorRes, String tag) {
        Calendar calendar = getSchemeCalendar(
                TimeUtils.getInfnFromTime(timeMillis, java.util.Calendar.YEAR),
                TimeUtils.getInfnFromTime(timeMillis, java.util.Calendar.MONTH),
                TimeUtils.getInfnFromTime(timeMillis, java.util.Calendar.DAY_OF_MONTH),
                getResources().getColor(colorRes),
                tag);
        calendars.put(calendar.toString(), calendar);
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month + 1);
        calendar.setDay(day);
        // A per-day scheme color overrides the view's default mark color.
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 一个月的日历请求
     * @param st 开始时间
     * @param et 结束时间
     */
    private void calRequest(long st, long et) {
        // A null or empty response leaves the existing marks in place. Otherwise all marks are
        // replaced by the days whose entries have status 1, colored bg_snatch_calendar with empty
        // text.
        SnatchRequest.calendar(st, et, calendarInfos -> {
            if (calendarInfos != null && !calendarInfos.isEmpty()) {
                calendars.clear();
                for (ActivityTtdjData calendarInfo : calendarInfos) {
                    if (calendarInfo.getStatus() == 1) {
                        addCalendar(calendarInfo.getCreateTime(), R.color.bg_snatch_calendar, "");
                    }
                }
                updateCalendarView();
            }
        });
    }
}
