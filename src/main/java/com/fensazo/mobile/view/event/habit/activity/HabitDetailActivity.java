/*
 * Shows one user's progress in a habit, using the habit id and share-prompt flag carried by the
 * launching Intent. initView sets the user header from level info and today's read time and may
 * offer a share prompt. initData loads the habit detail into mHabitDetailEntity and fills the
 * toolbar, match header, calendar grid, payback, countdown and main button. The main button
 * dispatches on its current text, and resultBack rewrites that text after a claim, so the next tap
 * takes a different branch. shareHabit needs the loaded detail to build its request; initData and
 * shareHabit both use the loading dialog that initView creates.
 */
package com.fensazo.mobile.view.event.habit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.OpenLuckPackageUtil;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.BonusInfo;
import com.fensazo.mobile.http.entity.enums.HabitUserStatusEnum;
import com.fensazo.mobile.http.entity.habit.HabitDetailEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.event.habit.adapter.MatchBoardAdapter;
import com.fensazo.mobile.view.event.habit.adapter.MatchInfoItem;
import com.fensazo.mobile.view.event.habit.dialog.BeforShareDialog;
import com.fensazo.mobile.view.event.habit.entity.HabitDetailUtils;
import com.fensazo.mobile.view.event.habit.entity.HabitInfoReq;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;
import com.fensazo.mobile.view.person.activity.user.UserAccountHelper;
import com.fensazo.mobile.view.person.activity.user.UserLevelInfo;
import com.fensazo.mobile.widget.HabitMatchHeader;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.RightArrowBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HabitDetailActivity extends BaseActivity {

    /**
     * Intent keys written by start and read back by initView and initData.
     */
    private static final String EXTRA_HABIT_ID = "habitId";
    private static final String EXTRA_IS_SHOW_DIALOG = "showSharedDialog";
    @BindView(R.id.habit_detail_toolbar)
    NewToolBar mNewToolBar;

    @BindView(R.id.habit_detail_avatar)
    HeaderView mHeaderView;
    @BindView(R.id.habit_detail_username)
    TextView nameTextView;
    @BindView(R.id.habit_detail_read_time)
    TextView readTimeTextView;

    @BindView(R.id.habit_detail_header)
    HabitMatchHeader mHabitMatchHeader;
    @BindView(R.id.habit_detail_dayth)
    TextView daythTextView;
    @BindView(R.id.habit_detail_level)
    TextView levelTextView;
    @BindView(R.id.habit_detail_calendar)
    RecyclerView mRecyclerView;

    @BindView(R.id.habit_detail_payback_layout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.habit_detail_payback)
    TextView paybackTextView;
    @BindView(R.id.habit_detail_jackpot)
    TextView jackpotTextView;

    @BindView(R.id.habit_detail_luck_draw)
    RightArrowBar luckArrowBar;
    @BindView(R.id.habit_detail_count_down)
    TextView countDownTextView;
    @BindView(R.id.rl_read_time)
    RelativeLayout rl_read_time;
    @BindView(R.id.iv_result)
    ImageView iv_result;

    @BindView(R.id.habit_detail_btn_opear)
    Button mButton;

    /**
     * Replaced by the list built in initData once the detail arrives.
     */
    private List<MatchInfoItem> matchInfoItems = new ArrayList<>();
    private MatchBoardAdapter mMatchBoardAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Null until the detail request succeeds; shareHabit refuses to share while it is null.
     */
    private HabitDetailEntity mHabitDetailEntity;

    public static void start(Context context, int habitId, boolean showSharedDialog) {
        Intent intent = new Intent(context, HabitDetailActivity.class);
        intent.putExtra(EXTRA_HABIT_ID, habitId);
        intent.putExtra(EXTRA_IS_SHOW_DIALOG, showSharedDialog);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_habit_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(this);
        // Defaults to false when the extra is absent; if the user accepts before the detail has
        // loaded, shareHabit only shows its retry toast.
        if (getIntent().getBooleanExtra(EXTRA_IS_SHOW_DIALOG, false)) {
            new BeforShareDialog.Builder(this)
                    .setNegativeListener((dialog, which) -> dialog.dismiss())
                    .setPositiviListener((dialog, which) -> {
                        shareHabit();
                        dialog.dismiss();
                    }).create().show();
        }
        // The avatar and name are only filled when level info comes back non-null.
        UserLevelInfo.getInstance().getLevelInfo(userLevelInfo -> {
            if (userLevelInfo != null) {
                mHeaderView.setHeaderIcon(userLevelInfo.getLevel(), AppCache.getUserEntity().getData().getAvatar());
                nameTextView.setText(AppCache.getUserEntity().getData().getName());
            }
        });

        // Integer division truncates to whole minutes: 150000 ms becomes 150 s, then 2, shown as
        // "今日阅读：2分钟".
        UserAccountHelper.getUserReadInfo(0L, readMillis -> {
            readTimeTextView.setText("今日阅读：" + readMillis / 1000L / 60L + "分钟");
        });
    }

    /**
     * 分享
     */
    private void shareHabit() {
        // Everything in the request body is read from the loaded detail, so nothing is sent until
        // it exists.
        if (mHabitDetailEntity == null) {
            ToastUtils.showSingleToast("获取数据失败，请稍后重试");
            return;
        }
        mLoadingDialog.show();
        HttpRequest<ShareTemplateEntity> shareTemplateHttpRequest = new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // The share type is taken from AppConst.shareType at index 21; the habit id and
                // name identify what is shared.
                params.put("type", AppConst.shareType[21]);
                params.put("habitId", mHabitDetailEntity.getData().getHabitInfo().getId());
                params.put("habitName", mHabitDetailEntity.getData().getHabitInfo().getName());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(final ShareTemplateEntity entity) {
                super.onSuccess(entity);
                mLoadingDialog.dismiss();
                // The returned template id is saved as a string before the share dialog opens.
                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));

                ShareTemplateEntity.DataBean template = entity.getData();
                // The dialog is built from the template's title, content, URL and picture.
                new ShareDialog((Activity) mContext, template.getTitle(), template.getContent(), template.getUrl(), template.getPicture()).show();
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                mLoadingDialog.dismiss();
            }
        };
        shareTemplateHttpRequest.start(HomeService.class, "queryShareTemplate");
    }


    @Override
    protected void initData() {
        // A missing extra yields id 0, which is still requested.
        int id = getIntent().getIntExtra(EXTRA_HABIT_ID, 0);
        mLoadingDialog.show();

        // A null result only dismisses the dialog and leaves every view as laid out.
        HabitInfoReq.getHabitDetail(id, detail -> {
            mLoadingDialog.dismiss();
            if (detail != null) {
                this.mHabitDetailEntity = detail;
                this.mHabitMatchHeader.setMatchInfo(
                        detail.getData().getHabitInfo().getNo(),
                        detail.getData().getHabitInfo().getName(),
                        detail.getData().getDisplayTotalUserNumber(),
                        detail.getData().getDisplayTotalJackpot());
                this.mNewToolBar.setTitle(detail.getData().getHabitInfo().getName());
                this.mNewToolBar.setRightOnClickListener(v -> shareHabit());
                this.daythTextView.setText(HabitDetailUtils.getDayth(this.mHabitDetailEntity.getData().getHabitInfo()));
                this.levelTextView.setText(StringUtils.parseFenToYuan(this.mHabitDetailEntity.getData().getHabitGear().getDeposit()) + "元档");

                String buttonText = HabitDetailUtils.getButtonText(this.mHabitDetailEntity);
                mButton.setText(buttonText);
                // Only the "已领取" state gets the grey background; other texts keep the layout's
                // own.
                if (buttonText.equalsIgnoreCase("已领取")) {
                    mButton.setBackgroundResource(R.drawable.bg_round_light_grey);
                }
                HabitDetailUtils.setPaybackInfo(this.mHabitDetailEntity, this.mRelativeLayout, this.paybackTextView, this.jackpotTextView);

                matchInfoItems = HabitDetailUtils.createCalendarList(this.mHabitDetailEntity);
                // The adapter receives the calendar items, the user's habit status, and a flag
                // that is true when the user's deposit is 0.
                mMatchBoardAdapter = new MatchBoardAdapter(matchInfoItems, this.mHabitDetailEntity.getData().getHabitInfoUser().getStatus(), this.mHabitDetailEntity.getData().getHabitInfoUser().getDeposit() == 0);
                this.mRecyclerView.setAdapter(mMatchBoardAdapter);

                this.luckArrowBar.setSubTitle(HabitDetailUtils.getLuckDrawText(this.mHabitDetailEntity));
                HabitDetailUtils.setCountDown(this.mHabitDetailEntity, this.countDownTextView);
                HabitDetailUtils.setReadTime(this.mHabitDetailEntity, rl_read_time, iv_result);
            }
        });
    }

    /**
     * 官方组织点击事件
     */
    @OnClick(R.id.habit_detail_check_org)
    void toOrgDetail() {
        // The organisation id arrives as a string and is passed to Integer.parseInt; an empty
        // string skips navigation, and a non-numeric one throws NumberFormatException.
        HabitInfoReq.habitOfficalOrg(s -> {
            if (!TextUtils.isEmpty(s)) {
                OrgDetailActivity.start(this, Integer.parseInt(s));
            }
        });
    }

    /**
     * 抽奖列表点击事件
     */
    @OnClick(R.id.habit_detail_luck_draw)
    void toDrawLuck() {
        LuckDrawListActivity.start(this);
    }

    //主按钮点击事件，按按钮文字分发
    @OnClick(R.id.habit_detail_btn_opear)
    void mainButton() {
        // The texts must match those from HabitDetailUtils.getButtonText and resultBack exactly;
        // "去预热" and "去阅读" both open HomeActivity.start(3, 0), and any other text such as "已领取"
        // does nothing.
        switch (mButton.getText().toString()) {
            case "领取奖励":
                // endTime is compared with System.currentTimeMillis, so it is read as epoch
                // milliseconds; a habit that has ended claims through obtainSuccessBonus and one
                // still running through obtainBonus, and both results go to resultBack.
                if (this.mHabitDetailEntity.getData().getHabitInfo().getEndTime() < System.currentTimeMillis()) {
                    HabitInfoReq.obtainSuccessBonus(this.mHabitDetailEntity.getData().getHabitInfo().getId(), bonusInfos -> resultBack(bonusInfos));

                } else {
                    HabitInfoReq.obtainBonus(this.mHabitDetailEntity.getData().getHabitInfo().getId(), bonusInfos -> resultBack(bonusInfos));
                }
                break;
            case "去预热":

                HomeActivity.start(3, 0);

                break;
            case "再来一次":
                HabitHomeActivity.start(this.mContext, 1);
                break;
            case "去阅读":
                HomeActivity.start(3, 0);
                break;
        }
    }

    /**
     * A non-null list opens the packets, then the button becomes "再来一次" if the status loaded
     * earlier equals DONE_SUCCESS, otherwise a grey "已领取"; a null list goes straight to "再来一次".
     * The status is not reloaded after a claim.
     */
    private void resultBack(List<BonusInfo> bonusInfos) {
        if (bonusInfos != null) {
            OpenLuckPackageUtil.open(this, bonusInfos);
            if (this.mHabitDetailEntity.getData().getHabitInfoUser().getStatus() == HabitUserStatusEnum.DONE_SUCCESS.getCode()) {
                mButton.setText("再来一次");
                mButton.setBackgroundResource(R.drawable.bg_round_theme);
            } else {
                mButton.setText("已领取");
                mButton.setBackgroundResource(R.drawable.bg_round_light_grey);
            }

        } else {
            mButton.setText("再来一次");
            mButton.setBackgroundResource(R.drawable.bg_round_theme);
        }
    }


}
