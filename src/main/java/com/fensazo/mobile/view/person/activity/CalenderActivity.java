/*
 * Shows a month calendar of the user's check-in history, marks days with a label and color, and
 * acts on taps according to that label. Loading a month first fetches level info, then that
 * month's check-in list, and updateCalendarView rebuilds the shared calendars map from scratch
 * before handing it to the view. Tapping a makeup day chains read-time, price and balance lookups
 * into a dialog whose confirm either opens recharge or posts a supplement. Tapping the today label
 * posts a check-in, and both actions reload the selected month on success. A successful supplement
 * sets isCheckInChange, so leaving reports RESULT_OK to a caller that used startForResult.
 */
package com.fensazo.mobile.view.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.CheckInListEntity;
import com.fensazo.mobile.http.entity.user.ContinuitySignInEntity;
import com.fensazo.mobile.http.entity.user.LevelInfo;
import com.fensazo.mobile.http.entity.user.SigninLog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.calendar.CalendarHelper;
import com.fensazo.mobile.view.person.activity.user.UserAccountHelper;
import com.fensazo.mobile.view.person.activity.user.UserLevelInfo;
import com.fensazo.mobile.view.person.dialog.ReadInfoDialog;
import com.fensazo.mobile.view.person.dialog.SupplementDialog;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself in initData as both the date-selected and the month-change listener, so user
 * taps and month swipes both come back through this class.
 */
public class CalenderActivity extends BaseActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener {


    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendar_tool_bar)
    NewToolBar mNewToolBar;
    @BindView(R.id.calendar_cur_date)
    TextView curDateTextView;
    @BindView(R.id.calendar_sign_days)
    TextView signInTextView;
    @BindView(R.id.calendar_read_minute)
    TextView readTimeTextView;

    private LoadingDialog mLoadingDialog;
    /**
     * Scheme marks for the days being shown, keyed by each Calendar's toString. A later put with
     * the same key replaces the earlier entry, which is how a check-in log overrides a makeup mark
     * for the same day. The map is cleared before each reload.
     */
    private Map<String, Calendar> calendars = new HashMap<>();
    /**
     * Set when any fetched log falls on today, and decides whether today gets the check-in label.
     * This class only ever sets it to true.
     */
    private boolean isTodayCheckIn = false;

    /**
     * Becomes true after the first successful supplement, and onBackPressed reads it to choose the
     * result. A plain check-in does not set it.
     */
    private boolean isCheckInChange = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(this);
        curDateTextView.setText(StringUtils.parseTimestamp(System.currentTimeMillis()));
    }

    @Override
    protected void initData() {
        // The three requests are independent, and each fills its own view when it answers. The
        // first one starts with the current month.
        queryCheckInCalender(TimeUtils.getMonthStartTime(), TimeUtils.getMonthEndTime());
        getContinuityCheckIn();
        queryUserReadInfoBrielf();

        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mNewToolBar.setBackOnClickListener(v -> onBackPressed());
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, CalenderActivity.class);
        context.startActivity(starter);
    }

    /**
     * Only a caller using this entry receives the RESULT_OK that onBackPressed may set.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent starter = new Intent(activity, CalenderActivity.class);
        activity.startActivityForResult(starter, requestCode);
    }

    /**
     * The month argument is zero-based and is raised by one, because the view's months are
     * one-based (onMonthChange subtracts one before calling TimeUtils). For example, month 0
     * becomes 1.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month + 1);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_calender;
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Acts only on user taps; selections reported with isClick false are ignored.
        if (!isClick || calendar == null) {
            return;
        }

        String scheme = calendar.getScheme();
        // The label set by updateCalendarView picks the action: the makeup label starts the
        // supplement flow, the lottery label opens the draw list, and the today label checks in.
        // Any other label, such as "已签", shows that day's read time.
        switch (scheme) {
            case "补":
                supplementCheck(calendar);
                break;
            case "抽":
                start(this, LuckDrawListActivity.class);
                break;
            case "签":
                checkIn();
                break;
            case "已抽":
                queryReadTimeInCalender(calendar);
                break;
            default:
                queryReadTimeInCalender(calendar);
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The view reports a one-based month, so one is subtracted for TimeUtils. For example, a
        // swipe to March (3) requests month index 2.
        queryCheckInCalender(TimeUtils.getMonthStartTime(year, month - 1), TimeUtils.getMonthEndTime(year, month - 1));
    }

    /**
     * Level info is fetched first because its privilege decides how many past days get the makeup
     * label. The map is cleared only inside that callback, just before the list request.
     */
    private void queryCheckInCalender(java.util.Calendar startTime, java.util.Calendar endTime) {
        UserLevelInfo.getInstance().getLevelInfo(CalenderActivity.this, levelInfo -> {
            calendars.clear();
            queryCheckInInfo(startTime, endTime, levelInfo);
        });
    }


    private void queryReadTimeInCalender(Calendar calendar) {
        // Only days whose converted time lies before now open the read-time dialog; taps on later
        // days do nothing.
        if (CalendarHelper.convertCalendar(calendar).getTimeInMillis() < System.currentTimeMillis()) {
            UserAccountHelper.getUserReadInfo(CalendarHelper.convertCalendar(calendar).getTimeInMillis(), readTime -> showReadInfoDialog(calendar, readTime));
        }
    }

    /**
     * Sends the request time plus the start and end of the range in milliseconds. The answer goes
     * to updateCalendarView together with the level info fetched earlier.
     */
    private void queryCheckInInfo(java.util.Calendar startTime, java.util.Calendar endTime, LevelInfo levelInfo) {
        HttpRequest<CheckInListEntity> request = new HttpRequest<CheckInListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("extra_time", Long.valueOf(System.currentTimeMillis()));
                params.put("begin_time", Long.valueOf(startTime.getTimeInMillis()));
                params.put("end_time", Long.valueOf(endTime.getTimeInMillis()));

                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(CheckInListEntity result) {
                updateCalendarView(levelInfo, result);

            }

            @Override
            protected void onFail(int code, String message, BaseEntity result) {
                super.onFail(code, message, result);
            }
        };
        request.start(HomeService.class, "queryCheckInList");
    }


    private void updateCalendarView(LevelInfo info, CheckInListEntity entity) {
        // Counts back from the current time, not from the displayed month, marking signinLimit
        // days with the makeup label; a limit of 3 marks the days one, two and three days ago.
        // These marks go in first, so logs for the same days overwrite them below.
        if (info != null && info.getPrivilege() != null && info.getPrivilege().getSigninLimit() != null) {
            for (int i = 1; i <= info.getPrivilege().getSigninLimit(); i++) {
                addCalendar(TimeUtils.getTimeMove(System.currentTimeMillis(), -i).getTimeInMillis(), R.color.bg_silver_grey, "补");
            }
        }

        for (SigninLog log : entity.getData()) {

            if (TimeUtils.isToday(log.getDate())) {
                isTodayCheckIn = true;
            }

            // A log with lucked true is labelled by whether it still has available tickets ("抽")
            // or not ("已抽"), and it skips the check-in test.
            if (hasTicked(log)) {

                if (hasAvailableTicket(log)) {
                    addCalendar(log.getDate(), R.color.orange, "抽");
                } else {
                    addCalendar(log.getDate(), R.color.orange, "已抽");
                }
                continue;
            }

            if (hasCheckIn(log)) {
                addCalendar(log.getDate(), R.color.theme_color, "已签");
            }
        }

        // Today gets the check-in label only when no fetched log fell on today.
        if (!isTodayCheckIn) {
            addCalendar(System.currentTimeMillis(), R.color.theme_color, "签");
        }

        // Hands the view the full rebuilt set of marks at once.
        ArrayList<Calendar> calendarArrayList = new ArrayList<>(calendars.values());
        mCalendarView.setSchemeDate(calendarArrayList);
    }

    private boolean hasTicked(SigninLog log) {
        // A null lucked value counts as not drawn.
        return log.getLucked() != null && log.getLucked();
    }

    private boolean hasAvailableTicket(SigninLog log) {
        // True only for a non-null, non-empty ticket list.
        return log.getAvailableticketList() != null && !log.getAvailableticketList().isEmpty();
    }

    private void addCalendar(long timeInMillis, int colorRid, String scheme) {
        // Splits the timestamp into year, month and day through TimeUtils and resolves the color
        // resource to a color value. The mark is stored under its toString key, so each day holds
        // one mark.
        Calendar calendar = getSchemeCalendar(TimeUtils.getInfnFromTime(timeInMillis, 1), TimeUtils.getInfnFromTime(timeInMillis, 2), TimeUtils.getInfnFromTime(timeInMillis, 5), getResources().getColor(colorRid), scheme);
        calendars.put(calendar.toString(), calendar);
    }


    private boolean hasCheckIn(SigninLog log) {
        // Only these two type codes count as a check-in; logs of any other type add no mark.
        return log.getType() == 1000 || log.getType() == 2000;
    }

    /**
     * The loading dialog stays up until the request answers, and either outcome dismisses it.
     */
    private void checkIn() {
        mLoadingDialog.show();
        HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                // Reloads the month currently selected in the view, so the refreshed logs replace
                // the today mark.
                queryCheckInCalender(TimeUtils.getMonthStartTime(mCalendarView.getSelectedCalendar().getYear(), mCalendarView.getSelectedCalendar().getMonth() - 1), TimeUtils.getMonthEndTime(mCalendarView.getSelectedCalendar().getYear(), mCalendarView.getSelectedCalendar().getMonth() - 1));
                mLoadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity result) {
                super.onFail(code, message, result);
                mLoadingDialog.dismiss();
            }
        };
        request.start(HomeService.class, "userCheckIn");
    }


    private void supplementCheck(Calendar calendar) {
        // Supplementing begins by fetching that day's read time; the chain ends in
        // showSupplementDialog.
        getReadTimeByDate(calendar);
    }


    /**
     * Cancel only closes the dialog. Confirm passes the price and balance to supplementReq, which
     * decides between recharge and the request, so the dialog stays open while the request runs.
     */
    private void showSupplementDialog(Calendar calendar, long readTime, int singinPrice, int balance) {
        new SupplementDialog.Builder(this)
                .setDate(CalendarHelper.convertCalendar(calendar).getTimeInMillis())
                .setReadTime(readTime)
                .setPrice(singinPrice, balance)
                .setNegativeListener((dialog1, which) -> {
                    dialog1.dismiss();
                })
                .setPositiveListener((dialog1, which) -> {
                    supplementReq(dialog1, CalendarHelper.convertCalendar(calendar).getTimeInMillis(), singinPrice, balance);
                })
                .create().show();
    }

    private void showReadInfoDialog(Calendar calendar, long readTime) {
        new ReadInfoDialog.Builder(this)
                .setDate(CalendarHelper.convertCalendar(calendar).getTimeInMillis())
                .setNegativeListener((dialog1, which) -> dialog1.dismiss())
                .setReadTime(readTime)
                .create().show();
    }


    private void supplementReq(DialogInterface dialog1, long date, int singinPrice, int balance) {
        // A price above the balance opens recharge for the shortfall instead of sending the
        // request; for example, price 30 and balance 10 asks for 20. Equal amounts go ahead.
        if (singinPrice > balance) {
            dialog1.dismiss();
            App.showRechargeDialog(CalenderActivity.this, 0, singinPrice - balance);
        } else {
            // Success closes both the loading dialog and the supplement dialog. Failure closes
            // only the loading dialog, leaving the supplement dialog open.
            mLoadingDialog.show();
            HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>() {
                @Override
                public String createJson() {
                    Map<String, Object> params = new HashMap<>();
                    // The day to fill, as the millisecond time of the tapped date.
                    params.put("date_time", date);
                    return JSON.toJSONString(params);
                }

                @Override
                protected void onSuccess(BaseEntity result) {
                    if (!isCheckInChange) {
                        isCheckInChange = true;
                    }

                    // Reloads the selected month so the filled day shows its new label.
                    queryCheckInCalender(
                            TimeUtils.getMonthStartTime(mCalendarView.getSelectedCalendar().getYear(), mCalendarView.getSelectedCalendar().getMonth() - 1),
                            TimeUtils.getMonthEndTime(mCalendarView.getSelectedCalendar().getYear(), mCalendarView.getSelectedCalendar().getMonth() - 1)
                    );
                    mLoadingDialog.dismiss();
                    dialog1.dismiss();
                }

                @Override
                protected void onFail(int code, String message, BaseEntity result) {
                    super.onFail(code, message, result);
                    mLoadingDialog.dismiss();
                }
            };
            request.start(HomeService.class, "userSupplement");
        }
    }

    private void getContinuityCheckIn() {
        HttpRequest<ContinuitySignInEntity> request = new HttpRequest<ContinuitySignInEntity>() {
            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(ContinuitySignInEntity result) {
                // Builds the streak label from the number of consecutive days returned.
                signInTextView.setText("连续签到" + result.getData().getValue() + "天");
            }

            @Override
            protected void onFail(int code, String message, BaseEntity result) {
                super.onFail(code, message, result);
            }
        };
        request.start(HomeService.class, "queryContinuitySignIn");
    }


    private void queryUserReadInfoBrielf() {

        // Shows zero minutes until the answer arrives, and keeps it when no user is cached.
        readTimeTextView.setText("今日阅读：0分钟");
        // Integer division drops partial minutes; for example, 150000 ms shows 2.
        if (AppCache.getUserEntity() != null) {
            // read time arrives in milliseconds
            UserAccountHelper.getUserReadInfo(0L, readTime -> readTimeTextView.setText("今日阅读：" + String.valueOf(readTime / 1000 / 60) + "分钟"));
        }
    }

    /**
     * Chains three lookups: the day's read time, the level's makeup price, then the balance. The
     * dialog opens only after all three answer. With no price configured the price is 0, which
     * never exceeds a non-negative balance, so the request is sent.
     */
    private void getReadTimeByDate(Calendar calendar) {
        UserAccountHelper.getUserReadInfo(CalendarHelper.convertCalendar(calendar).getTimeInMillis(), readTime -> {
            UserLevelInfo.getInstance().getLevelInfo(info -> {
                if (info != null && info.getPrivilege() != null && info.getPrivilege().getSigninPrice() != null) {
                    UserAccountHelper.getBalance(balance -> {
                        showSupplementDialog(calendar, readTime, info.getPrivilege().getSigninPrice(), balance);
                    });
                } else {
                    UserAccountHelper.getBalance(balance -> {
                        showSupplementDialog(calendar, readTime, 0, balance);
                    });
                }
            });
        });
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK only after a successful supplement; otherwise it finishes without
        // setting a result.
        if (isCheckInChange) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
