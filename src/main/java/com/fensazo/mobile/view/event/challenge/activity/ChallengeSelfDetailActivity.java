/*
 * Shows the detail screen for one challenge, identified by the id in the launching intent, and
 * fills it from three separate HTTP requests: the challenge itself, its pages of comments, and its
 * list of likers. initView moves the header layout into the comment list as the adapter header.
 * initData then fetches the first comment page and the likers. Every onResume re-fetches the
 * challenge detail, which rebuilds the header, the supervisor avatars, the counters and the reward
 * list. mChallengeInfo stays null until the first detail response arrives, so click handlers check
 * it before using it. Liking flips local state and then reloads the likers, and a result from the
 * comment screen resets paging and reloads.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.OpenLuckPackageUtil;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeDetailEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.http.entity.challenge.ChallengeResource;
import com.fensazo.mobile.http.entity.challenge.PraiseInfoBean;
import com.fensazo.mobile.http.entity.challenge.PraiseListEntity;
import com.fensazo.mobile.http.entity.challenge.Supervise;
import com.fensazo.mobile.http.entity.home.BookCommentReplyEntity;
import com.fensazo.mobile.http.entity.home.BookReplyInfo;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.event.challenge.adapter.AvatarListAdapter;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeCommentAdapter;
import com.fensazo.mobile.view.event.challenge.common.HeaderUtils;
import com.fensazo.mobile.view.event.challenge.header.MyChallengeNotStart;
import com.fensazo.mobile.view.event.challenge.header.MyChallengeResult;
import com.fensazo.mobile.view.home.activity.BookCmtLikersActivity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.widget.ChallengeContentList;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing RefreshRedPkg lets outside code make this screen reload the challenge detail
 * through onRefreshRedPkg.
 */
public class ChallengeSelfDetailActivity extends BaseActivity implements OpenLuckPackageUtil.RefreshRedPkg {

    @BindView(R.id.challenge_detail_avatar)
    ImageView challengeAvatar;
    @BindView(R.id.challenge_detail_username)
    TextView usernameTextView;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    @BindView(R.id.clv_comment)
    RecyclerView clv_comment;


    @BindView(R.id.iv_add_monitor)
    ImageView iv_add_monitor;
    @BindView(R.id.clv_supervisor)
    RecyclerView clv_supervisor;

    @BindView(R.id.tv_comment_tip)
    TextView tv_comment_tip;
    @BindView(R.id.tv_supervisor)
    TextView tv_supervisor;
    @BindView(R.id.iv_like)
    ImageView iv_like;

    @BindView(R.id.ccl_reward)
    ChallengeContentList ccl_reward;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.header_background)
    LinearLayout headerLinearLayout;

    @BindView(R.id.empty)
    EmptyView emptyView;
    @BindView(R.id.fl_header)
    FrameLayout mFrameLayout;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.tv_like_count)
    TextView tv_like_count;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * 点赞相关
     */
    @BindView(R.id.rl_liker)
    RelativeLayout rl_liker;
    @BindView(R.id.tv_liker)
    TextView tv_liker;

    private MyChallengeNotStart myChallengeNotStart;
    private MyChallengeResult myChallengeResult;

    /**
     * Read from the intent in initView and sent as a string in the comment, like and liker
     * requests, and in the detail request. It is also handed to the reward list and the likers
     * screen.
     */
    private String challengeId;

    /**
     * Intent extra key that start() writes and initView reads, so both must use this constant.
     */
    public static final String EXTRA_CHALLENGE_ID = "challengeID";

    /**
     * Both adapters wrap the lists below, which are changed in place and then notified, never
     * replaced.
     */
    private ChallengeCommentAdapter detailAdapter;
    private AvatarListAdapter mAvatarListAdapter;

    /**
     * Next comment page to request. It starts at 1, increases after each successful page, and goes
     * back to 1 in onActivityResult before a reload. A response for page 1 clears the list first.
     */
    private int pageNo = 1;
    /**
     * A page shorter than this turns load-more off. For example, 7 comments returned means
     * setEnableLoadMore(false), so no further page is requested.
     */
    private static final int PAGE_SIZE = 10;

    private List<BookReplyInfo> commentList = new ArrayList<>();
    private List<Supervise> supervises = new ArrayList<>();
    private List<PraiseInfoBean> praiseInfoList = new ArrayList<>();
    /**
     * Null until the first detail response with data. Handlers that need it return early, show a
     * toast, or skip their work until then.
     */
    private ChallengeInfo mChallengeInfo;


    /**
     * One handler serves all of these views and dispatches on the clicked view's id.
     */
    @OnClick({
            R.id.rl_back
            , R.id.challenge_detail_share
            ,R.id.ll_comment
            ,R.id.rl_supervisor
            ,R.id.ll_like
            ,R.id.rl_liker
            ,R.id.iv_add_monitor
    })
    protected void Onclick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.challenge_detail_share:
                shareChallenge();
                break;
            // Opens the comment screen with the loaded challenge's id and resource type "3", so
            // nothing happens before the detail has arrived.
            case R.id.ll_comment:
                if (mChallengeInfo != null) {
                    ChallengeSelfCommentActivity.startForResult(
                            this,
                            String.valueOf(mChallengeInfo.getId())
                            ,String.valueOf(3)
                            , null);
                }
                break;
            case R.id.ll_like:
                if (mChallengeInfo != null) {
                    clickLike();
                }
                break;
            // The owner test compares the logged-in user's id string with the challenge's userId
            // turned into text. For example, userId 42 becomes "42". The owner gets the monitor
            // management screen with supervisors and invitees; anyone else gets the supervisor
            // list.
            case R.id.rl_supervisor:
                if (mChallengeInfo == null) {
                    break;
                }
                if (AppCache.getUserEntity() != null
                        && AppCache.getUserEntity().getData().getId()
                        .equals(mChallengeInfo.getUserId()+"")){
                    MyMonitorActivity.startForResult(
                            this
                            , mChallengeInfo
                            , mChallengeInfo.getChallengeSuperviseList()
                            , mChallengeInfo.getChallengeInviteUserList()
                            , false
                    );
                }else {
                    // The cast succeeds only if the list held by the challenge is an ArrayList at
                    // runtime.
                    MonitorsListActivity.start(this
                            ,(ArrayList<Supervise>) mChallengeInfo.getChallengeSuperviseList());
                }
                break;
            // Uses challengeId from the intent rather than mChallengeInfo, so it works before the
            // detail has loaded.
            case R.id.rl_liker:
                BookCmtLikersActivity.start(mContext,3,challengeId);
                break;
            case R.id.iv_add_monitor:
                if (mChallengeInfo != null){
                    InviteMonitorActivity.start(this,0,mChallengeInfo,null);
                }else {
                    ToastUtils.showSingleToast("获取挑战失败，请稍候再试");
                }
                break;
        }
    }

    /**
     * The checks run in order: no challenge loaded, then status 9900 or higher, then the last day.
     * Only if all three pass does the reward screen open.
     */
    @OnClick(R.id.tv_reward)
    protected void toReward() {
        if (mChallengeInfo == null) {
            return;
        }
        if (mChallengeInfo.getStatus() >= 9900) {
            ToastUtils.showSingleToast("挑战已结束");
            return;
        }
        // Rewarding is refused when the current day equals the challenge's total days.
        if (mChallengeInfo.getDayth() == mChallengeInfo.getChallengeType().getDays()){
            ToastUtils.showSingleToast("挑战即将结束，不可打赏");
            return;
        }

        // The second argument is the number of days left. For example, a 21-day challenge on day 5
        // passes 16.
        ChallengeBegActivity.startForResult(this,
                mChallengeInfo.getId(), mChallengeInfo.getChallengeType().getDays() - mChallengeInfo.getDayth());
    }

    /**
     * onActivityResult acts only when both the request code and the result code equal this value.
     */
    public static final int REQ_MAKE_COMMENT = 0x01;

    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_self_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The id must be read before the reward list receives it and before any request is built
        // from it.
        challengeId = getIntent().getStringExtra(EXTRA_CHALLENGE_ID);
        ccl_reward.setChallengeId(challengeId);
        setListView();
    }

    private void setListView() {
        detailAdapter = new ChallengeCommentAdapter(commentList, this,ChallengeCommentAdapter.TYPE_CHALLENGE);
        // A view can have only one parent, so ll_header is detached from rl_root before the
        // adapter adopts it as the list header. Without this, Android throws
        // IllegalStateException.
        rl_root.removeView(ll_header);
        detailAdapter.addHeaderView(ll_header);
        clv_comment.setLayoutManager(new LinearLayoutManager(this));
        clv_comment.setAdapter(detailAdapter);

        detailAdapter.setEnableLoadMore(true);
        detailAdapter.setLoadMoreView(new LoadMoreFooterView());
        // Scrolling to the end calls getComments, which asks for whatever page pageNo holds at
        // that moment.
        detailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getComments();
            }
        }, clv_comment);

        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_white_view, null);

        detailAdapter.addFooterView(footerView);

        // Supervisor avatars lie in one horizontal row.
        clv_supervisor.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mAvatarListAdapter = new AvatarListAdapter(supervises);
        clv_supervisor.setAdapter(mAvatarListAdapter);
        // overlap supervisor avatars after the first one
        clv_supervisor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Position 0 keeps a zero offset so the row starts flush. Every later avatar gets
                // a negative 8dp left offset and slides under its neighbour.
                if (parent.getChildAdapterPosition(view) != 0)
                    outRect.left = -ScreenUtils.dpToPxInt(8.0F);
            }
        });
    }

    @Override
    protected void initData() {
        getComments();
        queryPraiseList();
    }


    @Override
    public void onResume() {
        super.onResume();
        getChallengeDetail();
    }

    protected void toShare() {
        new HttpRequest<ShareTemplateEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("challengeId", mChallengeInfo.getId());
                map.put("bookName", mChallengeInfo.getChallengeBook().getBookName());
                map.put("bookCover", mChallengeInfo.getChallengeBook().getBookCover());
                map.put("days", mChallengeInfo.getChallengeType().getDays());
                map.put("minutes", mChallengeInfo.getChallengeParam().getMinutes());
                map.put("beginTime", mChallengeInfo.getStartTime());
                map.put("endTime", mChallengeInfo.getEndTime());

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity shareTemplateEntity) {
                super.onSuccess(shareTemplateEntity);

                UserPrefer.setShareId(String.valueOf(shareTemplateEntity.getData().getId()));

                ShareTemplateEntity.DataBean data = shareTemplateEntity.getData();

                new ShareDialog(
                        ChallengeSelfDetailActivity.this,
                        data.getTitle(),
                        data.getContent(),
                        data.getUrl(),
                        data.getPicture()).show();

            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    @Override
    public void onRefreshRedPkg() {
        getChallengeDetail();
    }

    private void getChallengeDetail() {
        new HttpRequest<ChallengeDetailEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("challenge_id", challengeId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(ChallengeDetailEntity challengeDetailEntity) {
                super.onSuccess(challengeDetailEntity);
                // A response without data keeps the previous mChallengeInfo. The check below then
                // redraws the header from that older challenge, if one exists.
                if (challengeDetailEntity.getData() != null) {
                    mChallengeInfo = challengeDetailEntity.getData();
                    ImageLoader.getInstance().displayCricleImage(mContext,
                            mChallengeInfo.getChallengeUser().getAvatar(),
                            challengeAvatar);
                    usernameTextView.setText(mChallengeInfo.getChallengeUser().getName());
                    // The add-monitor icon is shown only to the challenge's owner. INVISIBLE keeps
                    // its space in the layout, unlike GONE.
                    if (AppCache.getUserEntity() != null
                            && AppCache.getUserEntity().getData().getId().equals(mChallengeInfo.getUserId()+"")){
                        iv_add_monitor.setVisibility(View.VISIBLE);
                    }else {
                        iv_add_monitor.setVisibility(View.INVISIBLE);
                    }
                }
                if (mChallengeInfo != null) {
                    initHeader();
                }
            }
        }.start(ChallengeService.class, "queryChallengeDetail");
    }

    private void getComments() {
        new HttpRequest<BookCommentReplyEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("resource_id", challengeId);
                map.put("resource_type", 3);
                map.put("page_no", pageNo);
                map.put("page_size", PAGE_SIZE);

                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BookCommentReplyEntity bookCommentEntity) {
                super.onSuccess(bookCommentEntity);

                // Only the first page clears the old comments and decides whether the comment tip
                // shows. The tip is hidden when that page is empty.
                if (pageNo == 1) {
                    commentList.clear();
                    if (bookCommentEntity.getData().isEmpty()){
                        tv_comment_tip.setVisibility(View.INVISIBLE);
                    }else {
                        tv_comment_tip.setVisibility(View.VISIBLE);
                    }
                }

                // Marks the current load-more request as finished before deciding whether another
                // page may follow.
                detailAdapter.loadMoreComplete();

                // A full page of 10 keeps load-more on, and the next request asks for the
                // following page.
                detailAdapter.setEnableLoadMore(bookCommentEntity.getData().size() >= PAGE_SIZE);

                commentList.addAll(bookCommentEntity.getData());
                // Advances only on success, so a failed request is retried with the same page
                // number.
                pageNo++;

                detailAdapter.notifyDataSetChanged();
            }
        }.start(HomeService.class, "queryBookReplys");
    }

    private void initHeader() {
        // HeaderUtils chooses the header view from the challenge, and changeHeader swaps it into
        // the frame.
        changeHeader(HeaderUtils.createHeader(this, mChallengeInfo));

        supervises.clear();
        // At most 8 avatars are shown. For example, 12 supervisors show the first 8, while the
        // text below shows the total count from the challenge.
        if (mChallengeInfo.getChallengeSuperviseList() != null && mChallengeInfo.getChallengeSuperviseList().size() > 8) {
            supervises.addAll(mChallengeInfo.getChallengeSuperviseList().subList(0, 8));
        } else if (mChallengeInfo.getChallengeSuperviseList() != null) {
            supervises.addAll(mChallengeInfo.getChallengeSuperviseList());
        }
        mAvatarListAdapter.notifyDataSetChanged();
        tv_supervisor.setText("共" + mChallengeInfo.getChallengeSuperviseNum() + "位监督员");


        // Both counts go through helpers that return 0 when the challenge has no resource data.
        tv_comment_count.setText(String.valueOf(getCommentNum(mChallengeInfo)));
        tv_like_count.setText(String.valueOf(getPraiseNum(mChallengeInfo)));
        // The like icon shows as liked whenever the challenge carries any praise info.
        if (mChallengeInfo.getPraiseInfo() != null) {
            iv_like.setImageResource(R.mipmap.icon_commnet_like_true);
        } else {
            iv_like.setImageResource(R.mipmap.icon_commnet_like_false);
        }

        ccl_reward.setChallengeDataList(mChallengeInfo.getChallengeDataList());

        // On the last day the reward button turns grey, matching the refusal in toReward.
        if (mChallengeInfo.getDayth() == mChallengeInfo.getChallengeType().getDays()){
            tv_reward.setBackgroundResource(R.drawable.bg_round_button_grey);
        }
    }


    /**
     * The share request carries the challenge's id, book, days and minutes. AppConst.shareType[5]
     * is sent as the type.
     */
    private void shareChallenge() {
        if (mChallengeInfo == null) {
            return;
        }
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("type", AppConst.shareType[5]);
                map.put("challengeId", mChallengeInfo.getId());
                map.put("bookName", mChallengeInfo.getChallengeBook().getBookName());
                map.put("bookCover", mChallengeInfo.getChallengeBook().getBookCover());
                map.put("days", mChallengeInfo.getChallengeType().getDays());
                map.put("minutes", mChallengeInfo.getChallengeParam().getMinutes());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity shareTemplateEntity) {
                super.onSuccess(shareTemplateEntity);

                // The returned share id is saved before the dialog opens.
                UserPrefer.setShareId(String.valueOf(shareTemplateEntity.getData().getId()));

                ShareTemplateEntity.DataBean data = shareTemplateEntity.getData();

                new ShareDialog(
                        ChallengeSelfDetailActivity.this,
                        data.getTitle(),
                        data.getContent(),
                        data.getUrl(),
                        data.getPicture()).show();

            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    /**
     * Clearing first keeps exactly one header view in the frame after each detail reload.
     */
    private void changeHeader(View header) {
        mFrameLayout.removeAllViews();
        mFrameLayout.addView(header);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a new comment, paging goes back to 1 and initData reloads page 1 and the likers.
        if (requestCode == REQ_MAKE_COMMENT && resultCode == REQ_MAKE_COMMENT) {
            pageNo = 1;
            initData();
        }

        // For request 48 with result 49, the challenge id is given to the reward list again.
        if (requestCode == 48 && resultCode == 49){
            ccl_reward.setChallengeId(challengeId);
        }
    }

    /**
     * The same request is sent whether liking or unliking. The local flip depends only on whether
     * praiseInfo is null when the response arrives.
     */
    private void clickLike() {
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("resource_type", 3);
                map.put("resource_id", challengeId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                if (mChallengeInfo.getPraiseInfo() == null) {
                    iv_like.setImageResource(R.mipmap.icon_commnet_like_true);
                    // An empty PraiseInfoBean marks the challenge as liked for the next toggle and
                    // the next header redraw.
                    mChallengeInfo.setPraiseInfo(new PraiseInfoBean());
                    if (mChallengeInfo.getChallengeResource() == null){
                        mChallengeInfo.setChallengeResource(new ChallengeResource());
                    }
                    // The count is raised from the current value, for example from 4 to 5.
                    // ChallengeResource is created first if the challenge had none.
                    mChallengeInfo.getChallengeResource().setPraiseNum(getPraiseNum(mChallengeInfo) + 1);
                } else {
                    iv_like.setImageResource(R.mipmap.icon_commnet_like_false);
                    mChallengeInfo.setPraiseInfo(null);
                    mChallengeInfo.getChallengeResource().setPraiseNum(getPraiseNum(mChallengeInfo) - 1);
                }
                // Reloading the likers also overwrites tv_like_count with the size of the fetched
                // list.
                queryPraiseList();
            }

            @Override
            protected void onFail(int code, String failMessage, BaseEntity entity) {
                super.onFail(code, failMessage, entity);
            }
        }.start(HomeService.class, "bookCommentPraise");
    }

    private void queryPraiseList() {
        new HttpRequest<PraiseListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("resource_id", challengeId);
                map.put("resource_type", 3);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(PraiseListEntity praiseListEntity) {
                praiseInfoList.clear();
                praiseInfoList.addAll(praiseListEntity.getData());
                // The shown like count is the length of the fetched list, which replaces the value
                // set in initHeader.
                tv_like_count.setText(String.valueOf(praiseInfoList.size()));
                if (praiseInfoList.size() > 0) {
                    rl_liker.setVisibility(View.VISIBLE);

                    String likerNames = "";
                    try {
                        // This builds "first、second". With a single liker, get(1) throws
                        // IndexOutOfBoundsException, and the catch keeps the text built so far,
                        // which is the first name alone.
                        likerNames = praiseInfoList.get(0).getFromUserName();
                        likerNames = likerNames + "、" + praiseInfoList.get(1).getFromUserName();
                    }catch (Exception e){
                        MyLog.i("人数小于两人");
                    }


                    // For three likers A, B and C, the text reads "A、B等3人点赞". Only the first two
                    // names appear, and the total follows them.
                    tv_liker.setText(likerNames + "等" + praiseInfoList.size() + "人点赞");
                } else {
                    // With no likers the whole row is removed from the layout.
                    rl_liker.setVisibility(View.GONE);
                }
            }
        }.start(ChallengeService.class, "queryPraiseList");
    }

    /**
     * Returns 0 when the challenge has no resource data.
     */
    private int getCommentNum(ChallengeInfo challengeInfo) {
        if (challengeInfo.getChallengeResource() != null) {
            return challengeInfo.getChallengeResource().getCommentNum();
        }
        return 0;
    }

    /**
     * Returns 0 when the challenge has no resource data. clickLike builds its new count on this
     * value.
     */
    private int getPraiseNum(ChallengeInfo challengeInfo) {
        if (challengeInfo.getChallengeResource() != null) {
            return challengeInfo.getChallengeResource().getPraiseNum();
        }
        return 0;
    }


    /**
     * Opens this screen for the given id and stores it under EXTRA_CHALLENGE_ID.
     */
    public static void start(Context context, String challengeId) {
        Intent intent = new Intent(context, ChallengeSelfDetailActivity.class);
        intent.putExtra(EXTRA_CHALLENGE_ID, challengeId);
        context.startActivity(intent);
    }
}
