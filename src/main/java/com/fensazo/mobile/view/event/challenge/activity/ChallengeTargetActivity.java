/*
 * Lets the user set a reading challenge for one book. It shows the book passed in the launching
 * Intent and loads the allowed challenge day counts and the daily minute options from two
 * independent requests. The user can change either choice through a picker dialog. Each response
 * and each dialog confirmation posts UPDATE_TIME_COUNT to mainHandler, which redraws the summary
 * only once both a day option and a minute option are selected. Pressing next sends the chosen
 * book, day option and minute option ids to create the challenge, then opens InviteMonitorActivity
 * with the result.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.challenge.ChallengeDayListEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeTimeListEntity;
import com.fensazo.mobile.http.entity.challenge.CurrentChallengeEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.event.challenge.dialog.SelectDaysDialog;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书籍挑战目标
 */
public class ChallengeTargetActivity extends BaseActivity {
    /**
     * Intent key shared by start, which writes the BookInfo, and initView, which reads it back.
     */
    private static final String EXTRA_BOOK_INFO = "bookInfo";

    @BindView(R.id.book_name)
    TextView nameTextView;

    @BindView(R.id.author)
    TextView authorTextView;

    @BindView(R.id.finished_time)
    TextView timeTextView;

    @BindView(R.id.tv_time_count)
    TextView tv_time_count;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_title)
    TextView titileTextView;

    @BindView(R.id.tv_days)
    TextView tv_days;

    @BindView(R.id.tv_minute)
    TextView tv_minute;

    private DefaultLoadingLayout loadingLayout;

    private BookInfo mBookInfo;

    /**
     * Filled by getdays; positions match dayStrings, so an index from the days dialog picks the
     * same option here.
     */
    private List<ChallengeDayListEntity.DataBean> days = new ArrayList<>();

    private List<ChallengeTimeListEntity.DataBean> times = new ArrayList<>();

    /**
     * Current choices; null until the matching list first loads non-empty, and next refuses to
     * proceed while either is null.
     */
    private ChallengeDayListEntity.DataBean selectDay;

    private ChallengeTimeListEntity.DataBean selectTime;

    private static final int UPDATE_TIME_COUNT = 1;

    /**
     * Bound to the main looper so the text updates run on the UI thread whichever thread sends the
     * message.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TIME_COUNT:

                    // The two requests can finish in either order; the first to arrive finds the
                    // other selection still null and draws nothing, and the second draws the full
                    // summary.
                    if (selectDay != null && selectTime != null) {
                        // Minutes per day times days, divided by 60.0F so fractional hours
                        // survive; for example, 30 minutes over 21 days gives 630 / 60 = 10.5
                        // hours before parseTwoDecimal formats it.
                        float time = selectTime.getMinutes() * selectDay.getDays() / 60.0F;
                        tv_time_count.setText("读书时长共 " + StringUtils.parseTwoDecimal(time) + " 个小时");
                        tv_days.setText(selectDay.getDays() + "天");
                        tv_minute.setText(selectTime.getMinutes() + "分钟");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_target;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // start is the entry point that writes this extra; without it mBookInfo is null and the
        // calls that follow fail.
        mBookInfo = (BookInfo) getIntent().getSerializableExtra(EXTRA_BOOK_INFO);
        nameTextView.setText(mBookInfo.getName());
        authorTextView.setText(mBookInfo.getAuthor());
        titileTextView.setText("挑战目标");

        ImageLoader.getInstance().displayImage(mBookInfo.getCover(), this, ivCover);
        // Divides the word count by 400 and then by 60, truncating to whole hours: 120000 gives
        // 300, then 5; 100000 gives 250, then about 4.17, which is shown as 4.
        int hour = (int) (mBookInfo.getWordNum()/ 400.0/ 60);
        timeTextView.setText("本书预计" + hour + "小时读完");
    }


    @Override
    protected void initData() {
        // The two requests are issued back to back and complete independently of each other.
        getdays();
        getTimeList();
    }

    /**
     * Back, reset book and close all do the same thing: they finish this activity.
     */
    @OnClick({R.id.rl_back, R.id.reset_book, R.id.layout_close})
    public void back() {
        finish();
    }

    @OnClick(R.id.next)
    public void next() {
        // Covers both a list that has not loaded yet and a list that came back empty.
        if (selectDay == null || selectTime == null) {
            ToastUtils.showSingleToast("请选择挑战时间");
            return;
        }

        createChallenge();
    }

    private void createChallenge() {
        new HttpRequest<CurrentChallengeEntity>() {

            @Override
            public String createJson() {
                // The server receives the selected option ids, not the raw day or minute values,
                // and all of them are sent as strings.
                Map<String, String> map = new HashMap<>();
                map.put("book_id", String.valueOf(mBookInfo.getId()));
                map.put("challenge_type_id", String.valueOf(selectDay.getId()));
                map.put("challenge_param_id", String.valueOf(selectTime.getId()));
                return new Gson().toJson(map);
            }


            @Override
            protected void onSuccess(CurrentChallengeEntity result) {
                super.onSuccess(result);
                ToastUtils.showSingleToast("挑战创建成功，快去邀请好友来围观~");
                // Runs only for a successful response; the created challenge data is handed to the
                // invite screen.
                InviteMonitorActivity.start(ChallengeTargetActivity.this, 0, result.getData(), null);
            }
        }.start(ChallengeService.class, "createChallenge");
    }

    /**
     * Entry point for opening this screen for a given book; it packs the BookInfo under
     * EXTRA_BOOK_INFO.
     */
    public static void start(Context context, BookInfo bookInfo) {
        Intent intent = new Intent(context, ChallengeTargetActivity.class);
        intent.putExtra(EXTRA_BOOK_INFO, bookInfo);
        context.startActivity(intent);
    }

    /**
     * Labels shown in the days dialog; for example, 7 becomes "7天". It is rebuilt together with
     * days on every response so the two stay index-aligned.
     */
    private List<String> dayStrings = new ArrayList<>();
    public void getdays() {
        new HttpRequest<ChallengeDayListEntity>() {

            @Override
            public String createJson() {
                HashMap<String, String> map = new HashMap<>();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ChallengeDayListEntity result) {
                super.onSuccess(result);
                // Replacing the contents rather than appending keeps the list free of duplicates
                // if the request runs again, and the first option becomes the default choice.
                days.clear();
                days.addAll(result.getData());
                if (days.size() > 0) {
                    selectDay = days.get(0);
                    mainHandler.sendEmptyMessage(UPDATE_TIME_COUNT);
                }else {
                    ToastUtils.showSingleToast("未配置参数，请联系管理员");
                }

                dayStrings.clear();
                for (ChallengeDayListEntity.DataBean dayBean: days) {
                    dayStrings.add(dayBean.getDays() + "天");
                }

            }
        }.start(ChallengeService.class, "queryChallengeTypeList");
    }

    @OnClick({R.id.rl_select_minute, R.id.rl_select_days})
    protected void OnSelectClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_days:
                // An empty label list means the options have not arrived or none exist, so no
                // dialog opens.
                if (dayStrings.isEmpty()) {
                    break;
                }

                SelectDaysDialog dialog = new SelectDaysDialog(this, "挑战天数", dayStrings, new SelectDaysDialog.OnViewClick() {
                    @Override
                    public void onConfirm(int index) {
                        // index refers to dayStrings, which mirrors days one to one.
                        selectDay = days.get(index);
                        mainHandler.sendEmptyMessage(UPDATE_TIME_COUNT);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                dialog.show();

                break;
            case R.id.rl_select_minute:
                if (timeStrings.isEmpty()) {
                    break;
                }
                // Same flow as the days branch, using timeStrings for the labels and times for the
                // picked option.
                SelectDaysDialog daysDialog = new SelectDaysDialog(this, "每天读书时长", timeStrings, new SelectDaysDialog.OnViewClick() {
                    @Override
                    public void onConfirm(int index) {
                        selectTime = times.get(index);
                        mainHandler.sendEmptyMessage(UPDATE_TIME_COUNT);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                daysDialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * Minute labels such as "30分钟", kept index-aligned with times.
     */
    private List<String> timeStrings = new ArrayList<>();

    public void getTimeList() {
        new HttpRequest<ChallengeTimeListEntity>() {

            @Override
            public String createJson() {
                HashMap<String, String> map = new HashMap<>();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ChallengeTimeListEntity result) {
                super.onSuccess(result);
                // Same flow as getdays: replace the list, default to the first option, then
                // rebuild the labels.
                times.clear();
                times.addAll(result.getData());
                if (times.size() > 0) {
                    selectTime = times.get(0);
                    mainHandler.sendEmptyMessage(UPDATE_TIME_COUNT);
                }else {
                    ToastUtils.showSingleToast("未配置参数，请联系管理员");
                }
                timeStrings.clear();
                for (ChallengeTimeListEntity.DataBean timeBean: times) {
                    timeStrings.add(timeBean.getMinutes() + "分钟");
                }
            }
        }.start(ChallengeService.class, "queryChallengeParamList");
    }
}
