/*
 * Loads the activity detail through SnatchRequest.snatchDetail. On success it refreshes the prize
 * pictures, rebuilds the content area, then starts the month calendar and reward queries; a null
 * detail shows the error view, whose button repeats the whole load. The content area holds either
 * the sign-up layout or the in-progress layout, and snatchingLayout is non-null only for the
 * second, which the calendar callback checks before showing the reward panel. imgList and
 * rewardList are each created once and refilled in place, because the adapters and both layouts
 * keep those same list objects.
 */
package com.fensazo.mobile.view.event.snatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.TimeUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.entity.home.DrawRewardEntity;
import com.fensazo.mobile.http.entity.snatch.ActivityTtdj;
import com.fensazo.mobile.http.entity.snatch.ActivityTtdjData;
import com.fensazo.mobile.view.event.cgdb.CrashCoinGiftAdapter;
import com.fensazo.mobile.view.event.cgdb.SVPAdapter;
import com.fensazo.mobile.view.event.snatch.entity.SnatchConvert;
import com.fensazo.mobile.view.event.snatch.entity.SnatchRequest;
import com.fensazo.mobile.view.event.snatch.layout.InitSnatchLayout;
import com.fensazo.mobile.view.event.snatch.layout.IntraLayout;
import com.fensazo.mobile.view.event.snatch.layout.SnatchingLayout;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 天天夺金：选定书籍每天阅读达标，即可瓜分当天奖金，月底按达标天数抢红包。
 * 未参加时显示报名布局（InitSnatchLayout），参加后显示比赛布局（SnatchingLayout）。
 * 报名和更换书籍都通过 SnatchSelectBookActivity（type 0，ttdj/updateBook），成功后重新加载。
 */
public class SnatchActivity extends BaseActivity {

    /**
     * Request code for the book picker; RESULT_OK under it reloads the page.
     */
    private static final int REQ_SELECT_BOOK = 1;

    /**
     * Each load clears this frame and adds exactly one layout to it.
     */
    @BindView(R.id.snatch_content_layout)
    FrameLayout contentFrameLayout;
    @BindView(R.id.snatch_intra_layout)
    IntraLayout intraLayout;
    @BindView(R.id.snatch_tool_bar)
    NewToolBar mNewToolBar;
    /**
     * Shown with 立即报名 before joining and gone after.
     */
    @BindView(R.id.snatch_sign_in)
    Button mButton;
    @BindView(R.id.snatch_bonus_show)
    RecyclerView mRecyclerView;
    @BindView(R.id.snatch_bonus_list)
    ViewPager mViewPager;
    @BindView(R.id.snatch_bonus_days)
    TextView daysTextView;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    private DefaultLoadingLayout loadingLayout;

    /**
     * 最近一次加载的详情，选书时带上已选书籍。
     */
    private ActivityTtdj snatchDetail;

    /**
     * 奖品图：缩略图列表和大图 ViewPager 共用同一个列表，只能清空后重填。
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Its selection is reset to 0 on each load and follows both thumbnail taps and pager swipes.
     */
    private CrashCoinGiftAdapter giftAdapter;

    /**
     * 跑马灯的获奖信息。跑马灯保存的是这个列表本身，获奖记录回来后原地填充即可。
     */
    private List<String> rewardList = new ArrayList<>();

    /**
     * Set only after joining; it is null otherwise, and the calendar callback relies on that.
     */
    private SnatchingLayout snatchingLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_snatch;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNewToolBar.setTitle("天天夺金");

        mRecyclerView.setLayoutManager(UIUtils.getHorizontalManager(this));
        giftAdapter = new CrashCoinGiftAdapter(imgList);
        mRecyclerView.setAdapter(giftAdapter);
        // A tap marks the thumbnail and moves the pager; if the page changes, onPageSelected sets
        // the same position again.
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            giftAdapter.setSelectPos(position);
            mViewPager.setCurrentItem(position);
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 滑动大图时缩略图跟着选中
                giftAdapter.setSelectPos(position);
            }
        });

        // 更换书籍：带上当前的书进入选书页
        intraLayout.switchArrowBarClick(v -> selectBooks());

        //加载中，加载失败，重新获取数据
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root, true);
        // The retry reruns the whole load, including both follow-up queries.
        loadingLayout.setErrorButtonListener(v -> initData());
    }

    @Override
    protected void initData() {
        SnatchRequest.snatchDetail(detail -> {
            if (detail == null) {
                loadingLayout.onError();
                return;
            }
            loadingLayout.onDone();
            // Kept so that selectBooks can pass the current book list to the picker.
            snatchDetail = detail;
            setBonusImgs(detail);
            setContent(detail);
            // Both queries start only after the content layout exists, so the reward panel and the
            // marquee reach the new layout.
            queryMonthDays();
            queryRewards();
        });
    }

    private void setBonusImgs(ActivityTtdj detail) {
        // Cleared even when the new detail has no images, so the previous prizes do not stay on
        // screen.
        imgList.clear();
        if (detail.getImgList() != null) {
            imgList.addAll(SnatchConvert.convertImgs(detail.getImgList()));
        }
        // SVPAdapter 只在构造时建页面，图片变了要换新的
        mViewPager.setAdapter(new SVPAdapter(this, imgList));
        // The selection goes back to the first picture, matching the new pager's first page.
        giftAdapter.setSelectPos(0);
    }

    /**
     * 有用户记录（log）表示已参加本期。
     */
    private void setContent(ActivityTtdj detail) {
        // The old layout is dropped on every load, so a reload after joining swaps the sign-up
        // layout for the race layout.
        contentFrameLayout.removeAllViews();
        if (detail.getLog() == null) {
            //未参加：报名
            InitSnatchLayout initSnatchLayout = new InitSnatchLayout(this);
            initSnatchLayout.setButtonClickListener(v -> selectBooks());
            // The same rewardList object is given to either layout and is filled later by
            // queryRewards.
            initSnatchLayout.setTextSwitcherContent(rewardList);
            contentFrameLayout.addView(initSnatchLayout);
            snatchingLayout = null;

            // The intro layout takes a different type in each state.
            intraLayout.setLayoutType(IntraLayout.TYPE_INTRA_FIRST);
            mButton.setText("立即报名");
            UIUtils.showViews(mButton);
        } else {
            //已参加：比赛中
            snatchingLayout = new SnatchingLayout(this);
            snatchingLayout.setBooks(detail.getBookList());
            // A null remaining draw count is shown as 0.
            snatchingLayout.setDrawTime(detail.getLuckNumRest() == null ? 0 : detail.getLuckNumRest());
            snatchingLayout.setTextSwitcherContent(rewardList);
            contentFrameLayout.addView(snatchingLayout);

            intraLayout.setLayoutType(IntraLayout.TYPE_ORG_FIRST);
            UIUtils.goneViews(mButton);
        }
    }

    /**
     * 本月达标天数（日历上标记的天），也是月底可抢红包的次数。
     */
    private void queryMonthDays() {
        // Asks for the calendar between this month's start and end, in milliseconds.
        SnatchRequest.calendar(TimeUtils.getMonthStartTime().getTimeInMillis(),
                TimeUtils.getMonthEndTime().getTimeInMillis(), dataList -> {
                    int days = 0;
                    // A null list counts as 0 days, and the text is still set.
                    if (dataList != null) {
                        for (ActivityTtdjData data : dataList) {
                            // Only status 1 counts: entries with statuses 1, 0, 1 give 2 days.
                            if (data.getStatus() == 1) {
                                days++;
                            }
                        }
                    }
                    daysTextView.setText("本月已达标" + days + "天");
                    // 月底最后两天显示抢红包面板：倒数第二天倒计时，最后一天可抢
                    if (snatchingLayout != null) {
                        // The text is updated even before joining; only the reward panel needs
                        // snatchingLayout.
                        snatchingLayout.showRewardLayout(TimeUtils.isLastSecondDayOfMonth()
                                || TimeUtils.isLastDayOfMonth(), days, false);
                    }
                });
    }

    /**
     * 获奖记录，填入跑马灯。
     */
    private void queryRewards() {
        SnatchRequest.scrollReward(rewards -> {
            // A null result keeps the previous entries; otherwise the list is replaced in full.
            if (rewards != null) {
                rewardList.clear();
                for (DrawRewardEntity.DrawReward reward : rewards) {
                    // Each line is HTML: the winner's name, then the prize name wrapped in a red
                    // font tag.
                    rewardList.add(reward.getName() + " <font color='#FF4242'>" + reward.getPrizeName() + "</font>");
                }
            }
        });
    }

    private void selectBooks() {
        // Opens the picker with type 0 and the current books under REQ_SELECT_BOOK; both sign-up
        // and changing books come through here.
        SnatchSelectBookActivity.start(this, 0, snatchDetail.getBookList(), REQ_SELECT_BOOK, 0);
    }

    @OnClick(R.id.snatch_sign_in)
    void signIn() {
        selectBooks();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code, or a cancel, leaves the page unchanged.
        if (requestCode == REQ_SELECT_BOOK && resultCode == RESULT_OK) {
            //报名或更换书籍成功，刷新
            initData();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SnatchActivity.class));
    }
}
