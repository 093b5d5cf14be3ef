package com.fensazo.mobile.view.event.pend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.PageJumpUtils;
import com.fensazo.mobile.common.utils.RandomUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.entity.badge.BadgeDesc;
import com.fensazo.mobile.http.entity.badge.BadgeStepBean;
import com.fensazo.mobile.utool.LogUtil;
import com.fensazo.mobile.view.common.ShareRequest;
import com.fensazo.mobile.view.event.challenge.dialog.NoLuckPackageDialog;
import com.fensazo.mobile.view.event.pend.adapter.JobAdapter;
import com.fensazo.mobile.view.event.pend.adapter.RewardAdapter;
import com.fensazo.mobile.view.event.pend.dialog.WechatCircleDialog;
import com.fensazo.mobile.view.event.pend.entity.BadgeRequest;
import com.fensazo.mobile.view.event.pend.entity.Job;
import com.fensazo.mobile.view.event.pend.entity.RewardEntity;
import com.fensazo.mobile.view.event.pend.helper.BadgeConvertHelper;
import com.fensazo.mobile.view.event.pend.helper.ViewHelper;
import com.fensazo.mobile.view.event.pend.view.ObservableScrollView;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 奔赴首页
 */
public class PendHomeActivity extends BaseActivity {

    /**
     * Intent key for the event id; start writes it and initData reads it, so both must use this
     * constant.
     */
    private static final String EXTRA_EVENT_ID = "event_id";

    @BindView(R.id.scroll_view)
    ObservableScrollView mObservableScrollView;
    @BindView(R.id.pend_join_org)
    ImageView button;
    @BindView(R.id.pend_job_list)
    RecyclerView jobRecyclerView;
    @BindView(R.id.pend_reward_list)
    RecyclerView rewardRecyclerView;
    @BindView(R.id.toolbar)
    NewToolBar mNewToolBar;
    @BindView(R.id.pend_end_time)
    TextView endTextView;
    @BindView(R.id.pend_btn)
    TextView pendText;
    @BindView(R.id.pend_desc)
    TextView descText;
    @BindView(R.id.pend_bg_header)
    ImageView posterView;
    @BindView(R.id.pend_tips)
    TextView tipsText;
    @BindView(R.id.pend_layout_done)
    LinearLayout doneLayout;
    @BindView(R.id.left_draw_link)
    ImageView leftDrawLink;
    @BindView(R.id.right_draw_link)
    ImageView rightDrawLink;
    @BindView(R.id.pend_bonus_bg)
    ImageView grabBgImageView;
    @BindView(R.id.pend_q_boy)
    ImageView qBoyImageView;
    @BindView(R.id.pend_grab_tips)
    TextView grabTextView;
    @BindView(R.id.pend_layout_grab)
    FrameLayout grabLayout;
    @BindView(R.id.pend_draw_time)
    TextView drawTimeTextView;
    @BindView(R.id.pend_grab_img)
    ImageView grabImageView;
    @BindView(R.id.pend_congratulations)
    TextView congradulationTextView;
    @BindView(R.id.pend_user_data)
    TextView userDataTextView;


    /**
     * Mirrors whether the join button is currently shown, so ViewHelper.showOrHideBtn runs only
     * when the state changes rather than on every scroll event.
     */
    private boolean isShowing = true;
    private RewardAdapter mRewardAdapter;
    private JobAdapter mJobAdapter;

    /**
     * Refilled by initBadge from the badge steps and read by the adapters built in setAdapters;
     * both lists are cleared before refilling so a reload does not duplicate rows.
     */
    private List<RewardEntity> rewardEntities = new ArrayList<>();
    private List<Job> jobList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_pend_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The button toggles only when the offset crosses zero: the first scroll below the top
        // hides it, and returning to 0 or less shows it again; further scrolling on the same side
        // does nothing.
        mObservableScrollView.setOnScrollListener(t -> {
            if (t > 0 && isShowing) {
                isShowing = false;
                ViewHelper.showOrHideBtn(false, button, PendHomeActivity.this);
            } else if (t <= 0 && !isShowing) {
                isShowing = true;
                ViewHelper.showOrHideBtn(true, button, PendHomeActivity.this);
            }
        });

        // The floating button opens a WechatCircleDialog whose positive action only dismisses it.
        button.setOnClickListener(v -> {
            WechatCircleDialog.Builder builder = new WechatCircleDialog.Builder(PendHomeActivity.this);
            builder.setPositiveListener((dialog, which) -> dialog.dismiss());
            builder.create().show();
        });
    }

    @Override
    protected void initData() {
        // -1 is the fallback when the extra is absent; an id of -1 passed through start is treated
        // the same way and closes the page.
        int eventId = getIntent().getIntExtra(EXTRA_EVENT_ID, -1);
        if (eventId == -1) {
           error();
        } else {
            initBadge(eventId);
        }
    }

    /**
     * Launches the page for one event id, putting it under EXTRA_EVENT_ID for initData to read.
     */
    public static void start(Context context, int id){
        Intent intent = new Intent(context, PendHomeActivity.class);
        intent.putExtra(EXTRA_EVENT_ID, id);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the page from the asynchronous event lookup; it runs again after a successful join
     * and after every grab attempt, so each pass clears the lists and recreates the adapters.
     */
    private void initBadge(int eventId) {
        BadgeRequest.findEventById(eventId, (badgeBean) -> {
            // A missing response or missing badge info ends the activity through error().
            if(badgeBean == null || badgeBean.getBadgeInfo() == null){
                error();
            }else {
                // All three times start at the moment the response arrives; end and expire are
                // then replaced by the values parsed from the badge info, while currentTime stays
                // as the reference point for every comparison below.
                long eventEndTime = System.currentTimeMillis();
                long eventExpireTime = System.currentTimeMillis();
                long currentTime = System.currentTimeMillis();
                if (badgeBean.getBadgeInfo() != null) {
                    String title = badgeBean.getBadgeInfo().getName();
                    mNewToolBar.setTitle(title);
                    String expireTime = badgeBean.getBadgeInfo().getExpireTime();
                    String endTime = badgeBean.getBadgeInfo().getEndTime();
                    eventExpireTime = DataKit.getLong(expireTime);
                    eventEndTime = DataKit.getLong(endTime);
                    // The end time is shown in yyyy.MM.dd HH:mm form inside the badge_time string.
                    endTextView.setText(getString(R.string.badge_time,FormatUtils.getFormatDateTime("yyyy.MM.dd HH:mm", eventEndTime)));
                    String poster = badgeBean.getBadgeInfo().getPoster();
                    ImageLoader.getInstance().displayImage(poster, PendHomeActivity.this, posterView);
                    // The share button sends the event id as badgeId plus the poster with the
                    // share type taken from AppConst.shareType at index 25.
                    mNewToolBar.setRightOnClickListener(v -> {
                        Map<String, Object> params = new HashMap<>();
                        params.put("badgeId", eventId);
                        params.put("poster", badgeBean.getBadgeInfo().getPoster());
                        LogUtil.printD("badgeId:" + eventId + "   poster:" + badgeBean.getBadgeInfo().getPoster());
                        ShareRequest.shareRequest(AppConst.shareType[25], params, PendHomeActivity.this);
                    });
                }

                // Each description is followed by a blank line, so the text also ends with two
                // newlines after the last entry.
                if (badgeBean.getBadgeDescList() != null && !badgeBean.getBadgeDescList().isEmpty()) {
                    StringBuilder descBuilder = new StringBuilder();
                    for (BadgeDesc desc : badgeBean.getBadgeDescList()) {
                        descBuilder.append(desc.getDescription()).append("\n\n");
                    }
                    descText.setText(descBuilder.toString());
                }

                // Steps whose conversion returns null are skipped, so the job and reward lists can
                // differ in length from the step list and from each other; when the step list is
                // null or empty the lists keep their previous contents.
                if (badgeBean.getBadgeStepList() != null && !badgeBean.getBadgeStepList().isEmpty()) {
                    jobList.clear();
                    rewardEntities.clear();
                    for (BadgeStepBean stepBean : badgeBean.getBadgeStepList()) {
                        Job job = BadgeConvertHelper.convertStepToJob(stepBean);
                        if (job != null)
                            jobList.add(job);
                        RewardEntity entity = BadgeConvertHelper.convertReward(stepBean);
                        if (entity != null)
                            rewardEntities.add(entity);
                    }
                }

                boolean isJoin;
                boolean isOver;
                boolean isTimeOut;

                if (badgeBean.getData() != null) {
                    isJoin = true;
                    int todo = DataKit.getInt(badgeBean.getData().getTodo());
                    int step = DataKit.getInt(badgeBean.getData().getStep());
                    int grabState = DataKit.getInt(badgeBean.getData().getAwarded());
                    int budgetRest = DataKit.getInt(badgeBean.getBadgeInfo().getBudgetRest());
                    isOver = todo <= 0;
                    isTimeOut = eventExpireTime <= currentTime;
                    setAdapters(step, isOver, isJoin, isTimeOut, eventId);

                    // Finished tasks pick one of four states: awarded flag 1 shows the result; now
                    // in [end, expire) is the grab window; now before end shows the draw time;
                    // anything else is the timeout state. Example: end 1000, expire 2000, now 1500
                    // gives the grab window.
                    if (todo <= 0) {
                        userDataTextView.setVisibility(View.GONE);
                        pendText.setVisibility(View.GONE);
                        tipsText.setVisibility(View.GONE);
                        // An awarded user sees either the bonus amount, converted from fen with
                        // parseFenToYuan, or the no-bonus image and text when the bonus is zero or
                        // less; clicks on the grab image are removed.
                        if (grabState == 1) {
                            grabImageView.setOnClickListener(null);
                            int bonusAmount = DataKit.getInt(badgeBean.getData().getBonus());
                            if (bonusAmount > 0) {
                                showGrab();
                                grabBgImageView.setImageResource(R.mipmap.bonus_congratulations);
                                qBoyImageView.setImageResource(R.mipmap.q_666);
                                grabTextView.setText(getString(R.string.pend_grab_bonus, StringUtils.parseFenToYuan(bonusAmount)));
                            } else {
                                showGrab();
                                grabBgImageView.setImageResource(R.mipmap.bonus_bad);
                                qBoyImageView.setImageResource(R.mipmap.q_bad);
                                grabTextView.setText(R.string.pend_no_bonus);
                            }
                        } else if (currentTime >= eventEndTime && currentTime < eventExpireTime) {
                            showDraw();
                            drawTimeTextView.setText(getString(R.string.pend_grab_ing, StringUtils.parseTimestamp4(eventExpireTime)));
                            congradulationTextView.setText(R.string.pend_grab_finish);
                            // With no budget left, the grey image is shown and any earlier click
                            // listener is cleared.
                            if (budgetRest <= 0) {
                                grabImageView.setOnClickListener(null);
                                grabImageView.setImageResource(R.mipmap.grab_red_package_grey);
                            } else {
                                grabImageView.setImageResource(R.mipmap.grab_red_package);
                                // After a grab, a failure shows the no-luck dialog with the cached
                                // user's avatar; success or failure, initBadge reloads so the
                                // awarded flag decides what shows next.
                                grabImageView.setOnClickListener(v -> BadgeRequest.grabBonus(eventId, success -> {
                                    if (!success){
                                        NoLuckPackageDialog.Builder dBuilder = new NoLuckPackageDialog.Builder(PendHomeActivity.this);
                                        dBuilder.setAvatar(AppCache.getUserEntity().getData().getAvatar());
                                        dBuilder.setPositiveButton((dialog1, which) -> dialog1.dismiss());
                                        dBuilder.create().show();
                                    }
                                    initBadge(eventId);
                                }));
                            }
                        } else if (currentTime < eventEndTime) {
                            showDraw();
                            drawTimeTextView.setText(getString(R.string.pend_draw_time, StringUtils.parseTimestamp4(eventEndTime), StringUtils.parseTimestamp6(eventEndTime)));
                            hideMainView();
                        } else {
                            showDraw();
                            hideMainView();
                            grabImageView.setClickable(false);
                            grabImageView.setImageResource(R.mipmap.grab_red_package_grey);
                            drawTimeTextView.setText(R.string.pend_grab_timeout);
                            congradulationTextView.setVisibility(View.GONE);
                        }
                    } else if (eventEndTime < currentTime) {
                        userDataTextView.setVisibility(View.GONE);
                        tipsText.setVisibility(View.VISIBLE);
                        tipsText.setText(R.string.event_not_finish);
                    } else {
                        // Otherwise the button takes its label from the step matching the user's
                        // current step, and its businessType picks the page opened on click; the
                        // loop does not break, so with several matches the last one wins, and with
                        // none the button keeps its layout label.
                        if (badgeBean.getBadgeStepList() != null && !badgeBean.getBadgeStepList().isEmpty()) {
                            for (BadgeStepBean stepBean : badgeBean.getBadgeStepList()) {
                                if (stepBean.getStep().getStep() == step) {
                                    int displayType = DataKit.getInt(stepBean.getStep().getBusinessType());
                                    String btnTitle = stepBean.getStep().getTips();
                                    pendText.setText(btnTitle);
                                    pendText.setOnClickListener(v -> PageJumpUtils.toActivityByNotificationType(displayType, PendHomeActivity.this, null));
                                }
                            }
                        }
                        // The first value is a random number from getUserData; the second is the
                        // user's raw step string from the response.
                        userDataTextView.setText(getString(R.string.pend_user_data, getUserData(step), badgeBean.getData().getStep()));
                    }
                } else {
                    // Not joined: the button becomes a sign-in action, and the adapters get the
                    // first step's number with isOver false and a timeout flag from the expire
                    // time.
                    userDataTextView.setVisibility(View.GONE);
                    isJoin = false;
                    pendText.setText(R.string.pend_btn_sign_in);
                    if (badgeBean.getBadgeStepList() != null && !badgeBean.getBadgeStepList().isEmpty()) {
                        setAdapters(badgeBean.getBadgeStepList().get(0).getStep().getStep(), false, isJoin, currentTime >= eventExpireTime, eventId);
                    }
                    // Joining reloads the page only on success; on failure the button simply stays
                    // as it is.
                    pendText.setOnClickListener(v -> BadgeRequest.joinEvent(eventId, success -> {
                        if (success)
                            initBadge(eventId);
                    }));
                    // Once the end time has passed, a user who has not joined sees no tips.
                    if (eventEndTime < System.currentTimeMillis()){
                        tipsText.setVisibility(View.GONE);
                    }
                }
                // This must come after both branches because setOnClickListener makes a view
                // clickable again; placed here, any page past its end time leaves the button
                // relabelled, restyled and unclickable whatever state was chosen above.
                if (eventEndTime < System.currentTimeMillis()){
                    pendText.setClickable(false);
                    pendText.setText(R.string.event_is_end);
                    pendText.setBackgroundResource(R.drawable.bg_round_pend_faild);
                    pendText.setTextColor(getResources().getColor(R.color.txt_pend_failed));
                }
            }
        });
    }

    /**
     * Each call creates new layout managers and adapters over the shared lists, then passes the
     * user's step and status flags so the rows can show progress.
     */
    private void setAdapters(int step, boolean isOver, boolean isJoin, boolean isTimeOut, int eventId) {
        jobRecyclerView.setLayoutManager(UIUtils.getScrollManager(this));
        rewardRecyclerView.setLayoutManager(UIUtils.getScrollManager(this));
        mRewardAdapter = new RewardAdapter(rewardEntities,this);
        mJobAdapter = new JobAdapter(jobList);
        jobRecyclerView.setAdapter(mJobAdapter);
        rewardRecyclerView.setAdapter(mRewardAdapter);
        mJobAdapter.setUserStepInfo(step, isOver, isTimeOut);
        mRewardAdapter.setRewardInfo(step, isJoin, isOver,eventId);
    }

    /**
     * Reveals the draw area together with both link images.
     */
    private void showDraw() {
        doneLayout.setVisibility(View.VISIBLE);
        leftDrawLink.setVisibility(View.VISIBLE);
        rightDrawLink.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tips and the main action button.
     */
    private void hideMainView() {
        tipsText.setVisibility(View.GONE);
        pendText.setVisibility(View.GONE);
    }

    /**
     * Reveals the grab result area and swaps both link images to the bonus link icon.
     */
    private void showGrab() {
        grabLayout.setVisibility(View.VISIBLE);
        leftDrawLink.setVisibility(View.VISIBLE);
        rightDrawLink.setVisibility(View.VISIBLE);
        leftDrawLink.setImageResource(R.mipmap.ic_bonus_link);
        rightDrawLink.setImageResource(R.mipmap.ic_bonus_link);
    }

    /**
     * Shows a fixed error toast and closes the page.
     */
    private void error() {
        ToastUtils.showToast("error! please contact us");
        finish();
    }

    /**
     * Steps below 4 pass (5000, 3000) to RandomUtils.getRandom and later steps pass (600, 400);
     * for example step 3 uses the first pair and step 4 the second.
     */
    private int getUserData(int step){
        if (step < 4){
            return RandomUtils.getRandom(5000, 3000);
        }else {
            return RandomUtils.getRandom(600, 400);
        }
    }
}
