/*
 * Shows a habit challenge's sign-up screen. initData reads the habit id from the launching intent,
 * then starts three asynchronous loads: the user's level info, the account balance and the habit
 * detail. The detail callback fills the toolbar, header, deposit/payout table and start countdown,
 * and stores the entity in mHabitDetailEntity; shareHabit and signin both depend on it and guard
 * against it being null before then. The balance field, set by callbacks here and in
 * onActivityResult, decides in signin whether the sign-in request is sent or the recharge dialog
 * opens. A successful sign-in opens the detail screen and returns RESULT_OK to the caller of
 * startForResult.
 */
package com.fensazo.mobile.view.event.habit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.habit.ActivityHabitGear;
import com.fensazo.mobile.http.entity.habit.HabitDetailEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.event.habit.adapter.PriceLevelAdapter;
import com.fensazo.mobile.view.event.habit.dialog.LevelSelectDialog;
import com.fensazo.mobile.view.event.habit.entity.HabitInfoReq;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.person.activity.user.UserAccountHelper;
import com.fensazo.mobile.view.person.activity.user.UserLevelInfo;
import com.fensazo.mobile.widget.HabitMatchHeader;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HabitSigninActivity extends BaseActivity {

    @BindView(R.id.habit_signin_toolbar)
    NewToolBar mNewToolBar;

    @BindView(R.id.habit_signin_header)
    HabitMatchHeader mHabitMatchHeader;

    @BindView(R.id.habit_signin_level)
    RecyclerView calendarRecyclerView;

    @BindView(R.id.habit_signin_avatar)
    HeaderView mHeaderView;

    @BindView(R.id.habit_signin_username)
    TextView nameTextView;
    @BindView(R.id.tv_count_time)
    TextView tv_count_time;

    /**
     * Request code used by startForResult, so callers get this screen's result under it;
     * onActivityResult also compares a result code against it.
     */
    public static final int REQ_HABIT_SIGN = 0x0110;
    private static final int REQ_CHARGE_CODE = 0x01;

    private PriceLevelAdapter mPriceLevelAdapter;
    private HabitDetailEntity mHabitDetailEntity;

    private static final String EXTRA_HABIT_ID = "habitId";

    /**
     * Rows handed to PriceLevelAdapter: levelTitle first, then one four-column row per gear with a
     * non-zero deposit.
     */
    private List<String[]> strings = new ArrayList<>();
    /**
     * Header row of the table: a label column followed by one day-range label per payout stage,
     * each built by getDaythDesc.
     */
    private String[] levelTitle = new String[4];

    /**
     * Compared directly with a gear's deposit in signin; it stays at 0 until the asynchronous
     * getBalance callback sets it, so an early tap sees a balance of 0.
     */
    private int balance = 0;

    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_habit_signin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is missing.
        final int habitId = getIntent().getIntExtra(EXTRA_HABIT_ID, 0);
        // Only the habit-detail callback dismisses this, whether or not it returned data; the
        // level and balance requests never touch it.
        mLoadingDialog.show();
        UserLevelInfo.getInstance().getLevelInfo(data -> {
            if (data != null) {
                // The level comes from the callback, but the avatar and name are read from the
                // cached user entity.
                mHeaderView.setHeaderIcon(data.getLevel(), AppCache.getUserEntity().getData().getAvatar());
                nameTextView.setText(AppCache.getUserEntity().getData().getName());
            }
        });
        // Asynchronous; balance keeps its previous value until this answers.
        UserAccountHelper.getBalance(value -> balance = value);
        HabitInfoReq.getHabitDetail(habitId, (HabitDetailEntity entity) -> {
            mLoadingDialog.dismiss();
            if (entity != null) {
                mHabitDetailEntity = entity;
                mNewToolBar.setTitle(entity.getData().getHabitInfo().getName());
                mNewToolBar.setRightOnClickListener(v -> shareHabit());
                //头部信息
                mHabitMatchHeader.setMatchInfo(entity.getData().getHabitInfo().getNo(), entity.getData().getHabitInfo().getName(), entity.getData().getDisplayTotalUserNumber(), entity.getData().getDisplayTotalJackpot());

                levelTitle[0] = "档位";
                // The three stages take their day ranges from the habit template's begin/end
                // pairs.
                levelTitle[1] = getDaythDesc(entity.getData().getHabitTpl().getFirstDaythBegin(), entity.getData().getHabitTpl().getFirstDaythEnd());
                levelTitle[2] = getDaythDesc(entity.getData().getHabitTpl().getSecondDaythBegin(), entity.getData().getHabitTpl().getSecondDaythEnd());
                levelTitle[3] = getDaythDesc(entity.getData().getHabitTpl().getThirdDaythBegin(), entity.getData().getHabitTpl().getThirdDaythEnd());
                strings.add(levelTitle);
                for (ActivityHabitGear activityHabitGear : entity.getData().getHabitGearList()) {
                    // Zero-deposit gears get no table row, while the selection dialog in signin
                    // receives the unfiltered gear list.
                    if (activityHabitGear.getDeposit() != 0) {
                        String[] gearRow = new String[4];
                        // Amounts pass through parseFenToYuan; the deposit column is suffixed with
                        // 元 and the payout columns are prefixed with ¥.
                        gearRow[0] = StringUtils.parseFenToYuan(activityHabitGear.getDeposit()) + "元";
                        gearRow[1] = "¥" + StringUtils.parseFenToYuan(activityHabitGear.getFirstAmount());
                        gearRow[2] = "¥" + StringUtils.parseFenToYuan(activityHabitGear.getSecondAmount());
                        gearRow[3] = "¥" + StringUtils.parseFenToYuan(activityHabitGear.getThirdAmount());
                        strings.add(gearRow);
                    }
                }
                mPriceLevelAdapter = new PriceLevelAdapter(strings);
                calendarRecyclerView.setAdapter(mPriceLevelAdapter);
                long starttime = mHabitDetailEntity.getData().getHabitInfo().getBeginTime();//开赛时间
                int minutesToStart = TimeUtils.getMinitesBetweenTime(System.currentTimeMillis(), starttime);//当前时间与开赛时间相差的分钟
                // For example, 1500 minutes shows as 1天
                // (1500/24/60), 1小时 (1500/60%24) and 0分 (1500%60).
                tv_count_time.setText("开赛倒计时:" + (minutesToStart / 24 / 60) + "天" + (minutesToStart / 60 % 24) + "小时" + minutesToStart % 60 + "分");
            }
        });
    }

    private void shareHabit() {
        // Taps before the detail request returns, or after it failed, only show a toast.
        if (mHabitDetailEntity == null) {
            ToastUtils.showSingleToast("获取数据失败，请稍后重试");
            return;
        }
        mLoadingDialog.show();
        // Asks HomeService.queryShareTemplate for a template, sending JSON with type, habitId and
        // habitName.
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Gson gson = new Gson();
                Map<String, Object> map = new HashMap<>();
                map.put("type", AppConst.shareType[21]);
                map.put("habitId", mHabitDetailEntity.getData().getHabitInfo().getId());
                map.put("habitName", mHabitDetailEntity.getData().getHabitInfo().getName());
                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity data) {
                super.onSuccess(data);
                mLoadingDialog.dismiss();
                // The template id is saved to UserPrefer before the ShareDialog is built from the
                // returned title, content, url and picture.
                UserPrefer.setShareId(String.valueOf(data.getData().getId()));
                ShareTemplateEntity.DataBean shareInfo = data.getData();
                new ShareDialog(((Activity) mContext), shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getPicture()).show();
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity bean) {
                super.onFail(code, msg, bean);
                // The loading dialog is closed on failure as well, so it does not stay over the
                // screen.
                mLoadingDialog.dismiss();
            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    @OnClick(R.id.habit_signin_org)
    void toOrg() {
        // Asynchronous lookup; an empty id opens nothing, and a non-empty one must parse as a
        // decimal integer or parseInt throws.
        HabitInfoReq.habitOfficalOrg(orgId -> {
            if (!TextUtils.isEmpty(orgId)) {
                OrgDetailActivity.start(HabitSigninActivity.this, Integer.parseInt(orgId));
            }
        });
    }

    @OnClick({R.id.habit_signin_btn, R.id.habit_signin_big})
    void signin() {
        if (mHabitDetailEntity == null) {
            ToastUtils.showSingleToast("获取数据失败，请稍后重试");
            return;
        }
        new LevelSelectDialog.Builder(this)
                .setPriceList(mHabitDetailEntity.getData().getHabitGearList())
                .setPositiveListener((dialog, which, position) -> {
                    // position indexes the full gear list given to the dialog, so cost is the
                    // chosen gear's deposit.
                    int cost = mHabitDetailEntity.getData().getHabitGearList().get(position).getDeposit();
                    // With enough balance the sign-in is sent with the habit id and chosen
                    // deposit; otherwise the recharge dialog gets the shortfall, e.g. balance 500
                    // and cost 2000 pass 1500.
                    if (balance >= cost) {
                        HabitInfoReq.habitSignIn(mHabitDetailEntity.getData().getHabitInfo().getId(), mHabitDetailEntity.getData().getHabitGearList().get(position).getDeposit(), isSuccess -> {
                            // On failure the dialog is not dismissed and this screen stays open.
                            if (isSuccess) {
                                dialog.dismiss();
                                HabitDetailActivity.start(this, mHabitDetailEntity.getData().getHabitInfo().getId(), true);
                                // The caller that used startForResult receives RESULT_OK under
                                // REQ_HABIT_SIGN before this screen closes.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
                    } else {
                        App.showRechargeDialog(this, 0, cost - balance);
                    }
                }).create().show();
    }

    public static void startForResult(Activity context, int habitId) {
        Intent intent = new Intent(context, HabitSigninActivity.class);
        intent.putExtra(EXTRA_HABIT_ID, habitId);
        context.startActivityForResult(intent, REQ_HABIT_SIGN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a REQ_CHARGE_CODE request whose result code equals REQ_HABIT_SIGN refreshes the
        // balance, with the loading dialog shown until the new value arrives.
        if (requestCode == REQ_CHARGE_CODE && resultCode == REQ_HABIT_SIGN) {
            mLoadingDialog.show();
            UserAccountHelper.getBalance(value -> {
                balance = value;
                mLoadingDialog.dismiss();
            });
        }
    }

    /**
     * Collapses a one-day stage to a single day, e.g. begin 3, end 3 gives 第3天, while begin 1, end
     * 7 gives 第1-7天.
     */
    private String getDaythDesc(int begin, int end) {
        if (begin == end) {
            return "第" + begin + "天";
        } else {
            return "第" + begin + "-" + end + "天";
        }
    }
}
