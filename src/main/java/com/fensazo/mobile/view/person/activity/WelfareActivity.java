/*
 * Builds the check-in and rewards screen from several server requests. It shows a seven-day strip
 * centred on today, the streak of consecutive check-ins, the weekly activity value drawn against
 * its gift milestones, and a daily task list. initData first rebuilds the local strip in
 * calendarItems and then starts three chains. The sign-record request fills signLogs and then asks
 * for the next draw day, and that callback merges both into calendarItems and renders the strip.
 * The streak request shows the day count. The activity request then fetches the gift milestones.
 * The tasks load in onResume and after a check-in. The button under the strip reads calendarItems
 * index 3, which is today, to decide whether to check in or open the draw list.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.user.CheckInListEntity;
import com.fensazo.mobile.http.entity.user.ContinuitySignInEntity;
import com.fensazo.mobile.http.entity.user.EnlivenLuckEntity;
import com.fensazo.mobile.http.entity.user.EnlivenValueEntity;
import com.fensazo.mobile.http.entity.user.SigninLog;
import com.fensazo.mobile.http.entity.user.TaskInfoEntity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.adapter.DailyTaskAdapter;
import com.fensazo.mobile.widget.HProgressBar;
import com.fensazo.mobile.widget.PercentPoint;
import com.fensazo.mobile.widget.PercentPointPic;
import com.fensazo.mobile.widget.PercentPointText;
import com.fensazo.mobile.widget.WelfareCalendar;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 福利中心
 *
 */
public class WelfareActivity extends BaseActivity {
    @BindView(R.id.ll_sign_left)    LinearLayout ll_sign_left;
    @BindView(R.id.ll_sign_right)   LinearLayout ll_sign_right;
    @BindView(R.id.tv_lian_sign)    TextView tv_lian_sign;
    @BindView(R.id.tv_sign)         TextView tv_sign;
    @BindView(R.id.tv_next_luck_draw)  TextView tv_next_luck_draw;

    @BindView(R.id.tv_user_active_point)    TextView tv_user_active_point;
    @BindView(R.id.hpb_bar)             HProgressBar hpb_bar;
    @BindView(R.id.ppt_text)            PercentPointText ppt_text;
    @BindView(R.id.ppp_point)           PercentPoint ppp_point;
    @BindView(R.id.ppp_gift)            PercentPointPic ppp_gift;
    @BindView(R.id.tv_to_luck_draw)     TextView tv_to_luck_draw;

    @BindView(R.id.clv_task)                RecyclerView clv_task;

    @BindColor(R.color.txt_light_grey)          int txt_light_grey;
    @BindColor(R.color.txt_red)                 int txt_red;
    @BindView(R.id.slv_root)                ScrollableLayout slv_root;
    @BindView(R.id.ll_content)              LinearLayout ll_content;

    /**
     * Shown only while checkIn's request runs and dismissed on both success and failure.
     */
    private LoadingDialog mLoadingDialog;   // 签到loading

    /**
     * Wraps ll_content. onDone is called when the sign record arrives and onError when it fails;
     * other requests do not touch it.
     */
    private DefaultLoadingLayout loadingLayout;

    /**
     * Filled by getSignRecord and emptied item by item by the render loop in getNextLuckDraw, so
     * it is valid for one render only.
     */
    private List<SigninLog> signLogs = new ArrayList<>();
    /**
     * Always seven entries after getLocalSevenDate: indexes 0 to 2 are the three past days, 3 is
     * today and 4 to 6 are the next three days.
     */
    private List<WelfareCalendar.CalendarItem> calendarItems = new ArrayList<>();
    private List<TaskInfoEntity.DataBean> taskList = new ArrayList<>();
    private DailyTaskAdapter taskAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_welfare;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        App.INSTANCE.setMobclickAgentEvent("go_check_in");
        mLoadingDialog = new LoadingDialog(this);
        // Tells the ScrollableLayout helper that the task list is the inner scrolling view.
        slv_root.getHelper().setCurrentScrollableContainer(clv_task);
        clv_task.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new DailyTaskAdapter(taskList);
        clv_task.setAdapter(taskAdapter);

        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, ll_content, true);
        loadingLayout.setErrorButtonListener(v -> {
            // The error button recreates the activity, which reruns the whole load from scratch.
            recreate();
        });
    }

    @Override
    protected void initData() {
        // This must run first: it resets every flag in calendarItems, and the draw-day callback
        // writes into those items by index.
        getLocalSevenDate();

        getSignRecord();

        getContinuityCheckIn();

        getUserActivePoint();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The tasks are loaded here and not in initData, so they refresh whenever the screen
        // returns to the foreground.
        getDailyTask();
    }

    /**
     * 获取本地七日的数据
     */
    private void getLocalSevenDate() {
        calendarItems.clear();
        for (int i = 0; i < 7; i++) {
            // Offsets i - 3 give days -3 to +3. Only the day of the month is kept, so if today is
            // the 10th the items hold 7 to 13. Across a month end, for example today the 1st of a
            // 31-day month, they hold 29, 30, 31, 1, 2, 3, 4.
            int date = TimeUtils.add(new Date(), Calendar.DAY_OF_MONTH, i - 3).getDate();
            WelfareCalendar.CalendarItem calendarItem = new WelfareCalendar.CalendarItem(date, false, false, false);
            calendarItems.add(calendarItem);
        }
    }

    /**
     * 获取签到记录
     */
    private void getSignRecord() {
        new HttpRequest<CheckInListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> param = new HashMap<>();
                // The range starts at midnight three days ago and ends now, which covers the three
                // past cells plus today.
                param.put("begin_time", TimeUtils.getDayStart(TimeUtils.add(new Date(), Calendar.DAY_OF_MONTH, -3).getTime()).getTime());
                param.put("end_time", new Date().getTime());
                return JSON.toJSONString(param);
            }

            @Override
            protected void onSuccess(CheckInListEntity entity) {
                super.onSuccess(entity);

                loadingLayout.onDone();

                signLogs.clear();
                signLogs.addAll(entity.getData());

                //获取当前下次签到还有几天可以参与抽奖
                getNextLuckDraw();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                loadingLayout.onError();
            }
        }.start(HomeService.class, "queryCheckInList");
    }

    private void getNextLuckDraw() {
        new HttpRequest<BaseWithIdEntity>() {
            @Override
            public String createJson() {
                // Sends an empty JSON object, "{}", as the body.
                HashMap map = new HashMap<>();
                Gson gson = new Gson();
                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(BaseWithIdEntity entity) {
                super.onSuccess(entity);

                int nextLuckDays = Integer.parseInt(entity.getData());
                tv_next_luck_draw.setText("离下次抽奖差" + nextLuckDays + "天");
                // 只在未来三天内标记抽奖日
                if (nextLuckDays > 0 && nextLuckDays <= 3) {
                    // A value from 1 to 3 maps to index 4 to 6; for example, 2 marks index 5, the
                    // day after tomorrow. A value of 0, or anything above 3, falls outside the
                    // future cells and marks nothing.
                    calendarItems.get(nextLuckDays + 3).setLuckDraw(true);
                }

                // Cleared first, so that reloads after a check-in or a calendar result do not
                // stack duplicate cells.
                ll_sign_left.removeAllViews();
                ll_sign_right.removeAllViews();
                for (int i = 0; i < calendarItems.size(); i++) {
                    WelfareCalendar.CalendarItem calendarItem = calendarItems.get(i);
                    // Only the head of signLogs is compared with each day, and it is removed once
                    // matched, so the logs are used up in step with the cells. This relies on them
                    // being in ascending date order. For example, logs for the 8th and the 10th
                    // against cells 7 to 13: cell 7 has no match, cell 8 matches and removes the
                    // first log, cell 9 is compared with the 10th and has no match, and cell 10
                    // matches.
                    if (!signLogs.isEmpty()) {
                        SigninLog signLog = signLogs.get(0);
                        // Only the day of the month is compared, the same as the values stored in
                        // the cells.
                        if (calendarItem.getDay() == new Date(signLog.getDate()).getDate()) {
                            calendarItem.setSign(true);
                            calendarItem.setLuckDraw(signLog.getLucked());
                            // A day counts as already drawn when its log has a draw and no
                            // available tickets are left.
                            calendarItem.setHasLucked(signLog.getLucked() && signLog.getAvailableticketList().isEmpty());
                            signLogs.remove(signLog);
                        }
                    }

                    // Past days never show a draw marker and go in the left container. Future days
                    // go in the right container. Today is not drawn as a cell; it only sets the
                    // button text.
                    if (i < 3) {
                        calendarItem.setLuckDraw(false);
                        WelfareCalendar welfareCalendar = new WelfareCalendar(mContext);
                        welfareCalendar.setCalendarItem(calendarItem);
                        ll_sign_left.addView(welfareCalendar);
                    } else if (i > 3) {
                        WelfareCalendar welfareCalendar = new WelfareCalendar(mContext);
                        welfareCalendar.setCalendarItem(calendarItem);
                        ll_sign_right.addView(welfareCalendar);
                    } else if (i == 3) {
                        // The text follows the same cases as OnSignClick: 签到 means not yet checked
                        // in, 抽奖 or 已抽奖 means checked in on a draw day, and 已签到 means checked in
                        // on any other day.
                        if (!calendarItem.isSign()) {
                            tv_sign.setText("签到");
                        } else {
                            if (calendarItem.isLuckDraw()) {
                                tv_sign.setText(calendarItem.isHasLucked() ? "已抽奖" : "抽奖");
                            } else {
                                tv_sign.setText("已签到");
                            }
                        }
                    }
                }
            }
        }.start(UserService.class, "queryNextLuckDays");
    }

    /**
     * 获取连续的签到天数
     */
    private void getContinuityCheckIn() {
        new HttpRequest<ContinuitySignInEntity>() {
            @Override
            public String createJson() {
                // Uses the base class's default request body.
                return super.createJson();
            }

            @Override
            protected void onSuccess(ContinuitySignInEntity entity) {
                tv_lian_sign.setText("连续" + entity.getData().getValue() + "天");
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
            }
        }.start(HomeService.class, "queryContinuitySignIn");
    }

    /**
     * 获取用户活跃度
     */
    private void getUserActivePoint() {
        new HttpRequest<EnlivenValueEntity>() {
            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(EnlivenValueEntity entity) {
                tv_user_active_point.setText("本周活跃值 " + entity.getData().getValue());

                // 获取活跃度的进度
                getActivePointGift(entity.getData().getValue());
            }

        }.start(UserService.class, "queryActivePoint");
    }

    private void getActivePointGift(int activePointValue) {
        new HttpRequest<EnlivenLuckEntity>() {

            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(EnlivenLuckEntity entity) {
                List<Integer> values = new ArrayList<>();
                boolean hasGift = false;
                // Null data is treated as an empty list. values keeps the server's milestone
                // order, and hasGift becomes true if any milestone carries a ticket.
                for (EnlivenLuckEntity.DataBean dataBean : entity.getData() != null ? entity.getData() : new ArrayList<EnlivenLuckEntity.DataBean>()) {
                    values.add(dataBean.getValue());
                    if (dataBean.getAvailableticke() != null) {
                        hasGift = true;
                    }
                }

                // With no milestones the scale is 1, to avoid dividing by zero below. Otherwise it
                // is the last milestone's value.
                int totalCount = 1;
                if (entity.getData() != null && entity.getData().size() > 0) {
                    totalCount = entity.getData().get(entity.getData().size() - 1).getValue();
                }

                double showLastNum = totalCount;
                // Adds 10% so the last milestone does not sit at the very end of the bar. The
                // compound assignment truncates to an int: 50 becomes 55, 25 becomes 27 (from
                // 27.5), and the default 1 stays 1.
                totalCount += showLastNum * 0.1;

                // Integer percentage. For example, a value of 30 on a scale of 55 gives 3000 / 55
                // = 54. A value above the scale gives more than 100.
                hpb_bar.setProgress(activePointValue * 100 / totalCount);
                ppt_text.setPoints(totalCount, values);
                ppp_point.setPoints(totalCount, values, R.mipmap.icon_progress_point);
                ppp_gift.setPoints(totalCount, values, Arrays.asList(R.mipmap.icon_welfare_1, R.mipmap.icon_welfare_2, R.mipmap.icon_welfare_3));

                // 设置礼物按钮的样式
                tv_to_luck_draw.setTextColor(hasGift ? txt_red : txt_light_grey);
                tv_to_luck_draw.setBackgroundResource(hasGift ? R.drawable.bg_round_button_red_stroke : R.drawable.bg_round_button_grey_stroke);
                // The draw button is clickable only when a gift is available, and it is styled red
                // or grey to match.
                tv_to_luck_draw.setClickable(hasGift);
            }
        }.start(UserService.class, "queryActivePointGifts");
    }

    /**
     * 点击签到
     */
    @OnClick(R.id.tv_sign)
    protected void OnSignClick() {
        // Index 3 is today. When today is checked in and is not an unused draw day, a tap does
        // nothing.
        WelfareCalendar.CalendarItem calendarItem = calendarItems.get(3);
        if (!calendarItem.isSign()) {
            App.INSTANCE.setMobclickAgentEvent("check_in");
            checkIn();
        } else if (calendarItem.isLuckDraw() && !calendarItem.isHasLucked()) {
            // Request code 0 is not handled in onActivityResult, so returning from the draw list
            // reloads nothing.
            LuckDrawListActivity.startForResult(this, 0);
        }
    }

    /**
     * 获取奖品的列表
     */
    @OnClick(R.id.tv_to_luck_draw)
    protected void toLuckDraw() {
        // Opened with request code 0, so its result is ignored as well.
        LuckDrawListActivity.startForResult(this, 0);
    }

    /**
     * 查看日历
     */
    @OnClick(R.id.ll_sign_calendar)
    protected void SignCalendar() {
        CalenderActivity.startForResult(this, REQ_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the calendar triggers a reload, for result 1 or RESULT_OK (-1). Results
        // from the draw list (request 0) reload nothing here.
        if (requestCode == REQ_SIGN_IN && resultCode == 1) {
            initData();
        }

        if (requestCode == REQ_SIGN_IN && resultCode == -1) {
            initData();
        }
    }

    /**
     * The calendar screen is the only one started with this code, and its results are the only
     * ones that trigger a reload.
     */
    private static final int REQ_SIGN_IN = 1;

    /**
     * 每日签到
     */
    private void checkIn() {
        // Shown before the request starts, which stops repeated taps from being unnoticed while it
        // is pending.
        mLoadingDialog.show();
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                mLoadingDialog.dismiss();
                ToastUtils.showSingleToast("签到成功");
                // initData does not fetch the tasks, so they are requested separately after a
                // check-in.
                initData();
                getDailyTask();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                mLoadingDialog.dismiss();
            }
        }.start(HomeService.class, "userCheckIn");
    }

    /**
     * 请求每日任务
     */
    private void getDailyTask() {
        new HttpRequest<TaskInfoEntity>() {
            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(TaskInfoEntity entity) {
                // taskList is the list given to the adapter at construction, so it is refilled in
                // place before notifying the adapter.
                taskList.clear();
                taskList.addAll(entity.getData());
                taskAdapter.notifyDataSetChanged();
            }

        }.start(UserService.class, "queryDailyTask");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 回到顶部
        slv_root.scrollTo(0, 0);
    }

}
