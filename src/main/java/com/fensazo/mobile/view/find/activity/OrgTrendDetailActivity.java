/*
 * Shows one organization trend post, chosen by the "id" extra, with its author header, images,
 * liker avatars and a paged comment list, and lets the viewer follow the author, like, comment,
 * share and delete their own post. initView reads the extras, wires the views and starts
 * findDetailInfo. initData starts findLike, and reqList loads comment pages into bookReplyInfos.
 * mOrgTrendItem is the shared state: findDetailInfo fills it, and the follow, like and comment
 * callbacks change it in place. Results go back to the launching fragment: RESULT_OK with the
 * position after a delete, or RESULT_CANCELED with the position and the current item on back.
 */
package com.fensazo.mobile.view.find.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.PraiseInfoBean;
import com.fensazo.mobile.http.entity.challenge.PraiseListEntity;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.home.BookCommentReplyEntity;
import com.fensazo.mobile.http.entity.home.BookReplyInfo;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.http.entity.org.TrendInfoEntity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfCommentActivity;
import com.fensazo.mobile.view.event.challenge.activity.ImageBrowseActivity;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeCommentAdapter;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.find.adapter.TrendImgAdatper;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.find.entity.OrgTrendItem;
import com.fensazo.mobile.view.home.activity.BookCmtLikersActivity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.view.recommend.adapter.LikersAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.UserNameView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态详情
 */
public class OrgTrendDetailActivity extends ListBaseActivity {

    @BindView(R.id.trend_detail_toolbar)
    NewToolBar mNewToolBar;

    /**
     * Wraps the imgs list itself, so findDetailInfo refills that list in place and then notifies
     * this adapter.
     */
    TrendImgAdatper mTrendImgAdatper;

    /**
     * Stays null until findDetailInfo gets non-null data; the follow, like, comment-count and
     * onActivityResult paths read it without a null check, while shareTrend checks first.
     */
    OrgTrendItem mOrgTrendItem;

    @BindView(R.id.trend_detail_avatar)
    HeaderView mImageView;


    @BindView(R.id.trend_detail_username)
    UserNameView mTextView;

    @BindView(R.id.trend_detail_follow)
    Button followButton;

    @BindView(R.id.trend_detail_content)
    TextView contentTextView;

    @BindView(R.id.trend_detail_imgs)
    RecyclerView imgsRecyclerView;

    @BindView(R.id.trend_create_time)
    TextView createTimeTextView;

    @BindView(R.id.trend_delete)
    TextView deleteTextView;

    @BindView(R.id.trend_like_list)
    RecyclerView avatarRecyclerView;

    @BindView(R.id.trend_comment_list)
    RecyclerView commentRecyclerView;

    @BindView(R.id.trend_scrollable_layout)
    ScrollableLayout mScrollableLayout;

    @BindView(R.id.trend_comment_empty)
    EmptyView mEmptyView;

    @BindView(R.id.trend_detail_comment_count)
    TextView commentSumTextView;

    @BindView(R.id.trend_detail_like_count)
    TextView likeSumTextView;

    @BindView(R.id.trend_detail_like)
    ImageView likeStatusImageView;

    @BindView(R.id.trend_like_sum)
    TextView likeSumTipsTextView;

    @BindView(R.id.trend_detail_comment_layout)
    LinearLayout commentLayout;

    @BindView(R.id.trend_detail_like_layout)
    LinearLayout likeLayout;

    @BindView(R.id.trend_like_tips_layout)
    RelativeLayout likeTipsLayout;

    /**
     * Trend id from the intent, 0 when the extra is absent; it is sent as resource_id or id in
     * every request of this screen.
     */
    int id;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * The caller's list position, echoed back in both result intents so the caller can find the
     * row to update or remove.
     */
    private int position = 0;

    /**
     * Shown around follow, like and delete, and dismissed on both success and failure of each.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Shows the error state when the first comment page fails; its error button recreates the
     * activity.
     */
    private DefaultLoadingLayout loadingLayout;


    /**
     * Starts from the fragment, so the result comes back to that fragment with request code
     * TREND_CODE; context is only used to build the intent.
     */
    public static void start(Context context, int trendId, int position, Fragment fragment) {
        Intent intent = new Intent(context, OrgTrendDetailActivity.class);
        intent.putExtra("id", trendId);
        intent.putExtra("position", position);
        fragment.startActivityForResult(intent, TREND_CODE);
    }

    public static final int TREND_CODE = 17;

    @Override
    protected int getLayout() {
        return R.layout.activity_org_trend_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before findDetailInfo below, because the request body is built from this field.
        id = getIntent().getIntExtra("id", 0);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        position = getIntent().getIntExtra("position", 0);
        mLoadingDialog = new LoadingDialog(this);
        final OrgTrendDetailActivity activity = this;
        mNewToolBar.setBackOnClickListener(v -> activity.onBackPressed());
        imgsRecyclerView.setLayoutManager(UIUtils.getScrollManager(this));
        // Both the adapter and the image browser intent use the same imgs instance, so they always
        // see the current images.
        mTrendImgAdatper = new TrendImgAdatper(imgs);
        mTrendImgAdatper.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, ImageBrowseActivity.class);
            intent.putExtra("index", i);
            // The cast holds because imgs is created as an ArrayList and is only cleared and
            // refilled, never reassigned.
            intent.putStringArrayListExtra("imgList", (ArrayList<String>) imgs);
            mContext.startActivity(intent);
        });

        imgsRecyclerView.setAdapter(mTrendImgAdatper);
        // The detail request runs asynchronously, so mOrgTrendItem is still null when initView
        // returns.
        findDetailInfo();

        // Makes the comment list the inner scroll target, so the header scrolls away before the
        // comments scroll.
        mScrollableLayout.getHelper().setCurrentScrollableContainer(commentRecyclerView);

        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root,
                true);
        // Recreating reruns initView and initData, so the details, likes and comments are all
        // fetched again.
        loadingLayout.setErrorButtonListener(view -> activity.recreate());
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the liker row and the like count separately from the detail request.
        findLike();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The adapter is bound to bookReplyInfos, which reqList appends each page to; it gets the
        // same RESOURCE_TYPE that the requests use.
        ChallengeCommentAdapter challengeCommentAdapter = new ChallengeCommentAdapter(bookReplyInfos, this, RESOURCE_TYPE);
        // Runs when the adapter reports a removed comment. The stored count drops by one and the
        // label shows it; the guard keeps the count from going below zero.
        challengeCommentAdapter.setAdapterListener(() -> {
            if (mOrgTrendItem.getCommentCount() > 0) {
                mOrgTrendItem.setCommentCount(mOrgTrendItem.getCommentCount() - 1);
                commentSumTextView.setText("" + mOrgTrendItem.getCommentCount());
            }
        });
        return challengeCommentAdapter;
    }

    /**
     * Image URLs of the trend, replaced in place by findDetailInfo.
     */
    List<String> imgs = new ArrayList<>();

    /**
     * Tapping the like tip text or the avatar row opens the full liker list for this trend id.
     */
    @OnClick({R.id.trend_like_sum, R.id.trend_like_list})
    protected void Onclick() {
        BookCmtLikersActivity.start(this, RESOURCE_TYPE, String.valueOf(id));
    }

    /**
     * Sent as resource_type in the comment, like and praise-list requests, and passed to the
     * comment screen, the adapter and the liker screen.
     */
    public static final int RESOURCE_TYPE = 7;
    /**
     * Grows by one page per reqList success; it is only cleared after a new comment, before the
     * list reloads from page one.
     */
    private List<BookReplyInfo> bookReplyInfos = new ArrayList<>();
    /**
     * Replaced with the returned likers each time findLike gets a non-empty list.
     */
    private List<PraiseInfoBean> praiseList = new ArrayList<>();

    @Override
    protected RecyclerView getRecyclerView() {
        return commentRecyclerView;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        // With id 42, page 1 and size 10, the body holds resource_id 42, resource_type 7, page_no
        // 1 and page_size 10.
        new HttpRequest<BookCommentReplyEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("resource_id", id);
                map.put("resource_type", RESOURCE_TYPE);
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BookCommentReplyEntity obj) {

                // Null or empty data ends up as an empty list, so a page with no replies still
                // reports success with zero items.
                List<BookReplyInfo> bookReplys = new ArrayList<>();

                if (obj.getData() != null && !obj.getData().isEmpty()) {
                    bookReplys = obj.getData();
                }

                if (!bookReplys.isEmpty()) {
                    bookReplyInfos.addAll(bookReplys);

                    // The empty view is hidden as soon as any page brings replies.
                    if (mEmptyView.getVisibility() != View.GONE) {
                        mEmptyView.setVisibility(View.GONE);
                    }
                }

                // Reports this page's items, possibly none, to the list base class.
                setReqListSuccess(ConvertUtils.toObject(bookReplys));
            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity json) {
                super.onFail(errorCode, errorMsg, json);

                // A later page failing only marks load-more as failed and keeps the comments
                // already shown; a first-page failure switches to the error layout.
                if (pageNo > 1) {
                    baseQuickAdapter.loadMoreFail();
                } else {
                    loadingLayout.onError();
                }
            }
        }.start(HomeService.class, "queryBookReplys");
    }

    @Override
    protected void listEmpty() {
        // reqList hides this view again once a page returns replies.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the author's id as to_user_id; success only sets the local follow flag, and
     * updateFollowStatus then makes the button unclickable, so this screen never sends a second
     * follow.
     */
    final void follow() {

        mLoadingDialog.show();

        new HttpRequest<BaseWithIdEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("to_user_id", mOrgTrendItem.getUserId());
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseWithIdEntity t) {
                setFollowed();
                mLoadingDialog.dismiss();
            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity json) {
                super.onFail(errorCode, errorMsg, json);
                mLoadingDialog.dismiss();
            }
        }.start(UserService.class, "addOrDelFollow");
    }

    /**
     * Changes only the local item, not the server; findDetailInfo can overwrite it with fresh data
     * later.
     */
    private void setFollowed() {
        mOrgTrendItem.setFollow(true);
        updateFollowStatus();
    }

    /**
     * Posts this trend's type and id and ignores the response body; the local state flips from the
     * current isLike, for example liked with 3 likes becomes unliked with 2.
     */
    final void like() {
        mLoadingDialog.show();
        new HttpRequest() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("resource_type", RESOURCE_TYPE);
                map.put("resource_id", id);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity obj) {
                if (mOrgTrendItem.isLike()) {
                    mOrgTrendItem.setLikeCount(mOrgTrendItem.getLikeCount() - 1);
                    mOrgTrendItem.setLike(false);
                } else {
                    mOrgTrendItem.setLikeCount(mOrgTrendItem.getLikeCount() + 1);
                    mOrgTrendItem.setLike(true);
                }
                // Reloads the liker list, so the avatars and the count label come from the server
                // rather than the local count.
                findLike();
                updateLikeStatus();
                mLoadingDialog.dismiss();
            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity json) {
                super.onFail(errorCode, errorMsg, json);
                mLoadingDialog.dismiss();
            }
        }.start(HomeService.class, "bookCommentPraise");
    }

    /**
     * Hides the liker tips area when the stored count is 0 or less, and picks the filled or empty
     * heart from isLike.
     */
    final void updateLikeStatus() {
        likeTipsLayout.setVisibility(mOrgTrendItem.getLikeCount() <= 0 ? View.GONE : View.VISIBLE);
        likeStatusImageView.setImageResource(mOrgTrendItem.isLike() ? R.mipmap.icon_commnet_like_true : R.mipmap.icon_commnet_like_false);
    }

    /**
     * A followed author gets a grey, unclickable button; otherwise the theme-colored button stays
     * clickable.
     */
    final void updateFollowStatus() {
        if (mOrgTrendItem.isFollow()) {
            followButton.setText("已关注");
            followButton.setClickable(false);
            followButton.setBackgroundResource(R.drawable.bg_round_light_grey);
        } else {
            followButton.setText("关注");
            followButton.setClickable(true);
            followButton.setBackgroundResource(R.drawable.bg_round_theme);
        }
    }


    /**
     * Runs from initView and again when the user home screen returns, and rebinds every header
     * view from the fetched item.
     */
    private void findDetailInfo() {

        final OrgTrendDetailActivity activity = this;

        new HttpRequest<TrendInfoEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", activity.id);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(TrendInfoEntity t) {
                // When data is null, mOrgTrendItem keeps whatever it held before. The fields below
                // are filled only once an item is held.
                if (t.getData() != null) {
                    mOrgTrendItem = OrgInfoConvert.convertOrgTrend(t.getData());
                }
                if (mOrgTrendItem == null) {
                    return;
                }
                mImageView.setHeaderIcon(mOrgTrendItem.getUserLevel(), mOrgTrendItem.getAvatar());

                // Request code 2 is the one onActivityResult answers by calling this method again.
                mImageView.setOnClickListener(v -> UserHomeActivity.startForResult(activity, "" + mOrgTrendItem.getUserId(), 2));

                // A null VIP level is passed as 0.
                mTextView.setNameVip(mOrgTrendItem.getUsername(),
                        mOrgTrendItem.getVipLevel() == null ? 0 : mOrgTrendItem.getVipLevel().intValue());

                followButton.setOnClickListener(v -> follow());


                contentTextView.setText(mOrgTrendItem.getContent());

                // Refilled in place rather than replaced, which keeps the adapter and the browser
                // cast working.
                imgs.clear();
                imgs.addAll(mOrgTrendItem.getImgs());

                mTrendImgAdatper.notifyDataSetChanged();

                createTimeTextView.setText("发表于" + StringUtils.parseTimestamp2(mOrgTrendItem.getCreateTime()));

                //判断是否展示删除按钮
                if (AppCache.getUserEntity() != null
                        && AppCache.getUserEntity().getData().getId().equalsIgnoreCase("" + mOrgTrendItem.getUserId())) {
                    deleteTextView.setVisibility(View.VISIBLE);
                } else {
                    deleteTextView.setVisibility(View.GONE);
                }

                // Only the layout manager is set here; findLike sets the adapter, and the two
                // requests may finish in either order.
                avatarRecyclerView.setLayoutManager(UIUtils.getHorizontalManager(mContext));

                // 评论
                commentLayout.setOnClickListener(v -> ChallengeSelfCommentActivity.startForResult(activity, "" + mOrgTrendItem.getId(), "" + RESOURCE_TYPE, null));

                // 赞
                likeLayout.setOnClickListener(v -> like());

                // Shows the stored comment count, which the adapter listener and onActivityResult
                // later adjust by one.
                commentSumTextView.setText("" + mOrgTrendItem.getCommentCount());

                if (AppCache.getUserEntity() != null
                        && AppCache.getUserEntity().getData().getId().equalsIgnoreCase("" + mOrgTrendItem.getUserId())) {
                    followButton.setVisibility(View.GONE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                }

                // Runs last, once the item is held, because both update methods read it.
                updateFollowStatus();
                updateLikeStatus();
            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity json) {
                super.onFail(errorCode, errorMsg, json);
            }
        }.start(OrganizeService.class, "findTrendInfo");
    }

    /**
     * The count shown is the size of the returned list, not the item's likeCount; for example, 5
     * entries give "等5位用户觉得很赞" and "5".
     */
    private void findLike() {
        new HttpRequest<PraiseListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("resource_type", RESOURCE_TYPE);
                map.put("resource_id", id);
                String json = JSON.toJSONString(map);
                return json;
            }

            @Override
            protected void onSuccess(PraiseListEntity loginEntity) {
                if (!loginEntity.getData().isEmpty()) {
                    likeSumTipsTextView.setVisibility(View.VISIBLE);
                    int num = loginEntity.getData().size();
                    likeSumTipsTextView.setText("等" + num + "位用户觉得很赞");

                    likeSumTextView.setText("" + num);

                    praiseList.clear();
                    praiseList.addAll(loginEntity.getData());

                    // A new adapter is built on each success, so the row shows exactly the latest
                    // list.
                    LikersAdapter likersAdapter = new LikersAdapter(loginEntity.getData());
                    avatarRecyclerView.setAdapter(likersAdapter);
                } else {
                    // With no likers, the tip is hidden and the count reads 0.
                    likeSumTipsTextView.setVisibility(View.GONE);
                    likeSumTextView.setText("0");
                }

            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity json) {
                super.onFail(errorCode, errorMsg, json);
            }
        }.start(ChallengeService.class, "queryPraiseList");
    }


    /**
     * Only the positive button of the confirmation dialog calls delete; the negative one just
     * closes it.
     */
    @OnClick(R.id.trend_delete)
    void deleteClick() {
        final OrgTrendDetailActivity activity = this;
        new ComMaterialDialog.Builder(this)
                .setMessage("您确定要删除这条动态吗？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> activity.delete()).create().show();
    }

    /**
     * Sends the trend id; on success the screen closes with RESULT_OK and the position, and on
     * failure it stays open.
     */
    private void delete() {
        mLoadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> param = new HashMap<>();
                param.put("id", id);
                return JSON.toJSONString(param);
            }

            @Override
            protected void onSuccess(BaseEntity obj) {
                mLoadingDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            protected void onFail(int errorCode, String errorMsg, BaseEntity json) {
                super.onFail(errorCode, errorMsg, json);
                mLoadingDialog.dismiss();
            }
        }.start(OrganizeService.class, "deleteTrend");
    }

    /**
     * Returns the possibly changed item, or null if details never loaded, with the position, so
     * the caller can sync its row's like, comment and follow state.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("orgTrendInfo", mOrgTrendItem);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 with result 1 adds one to the comment count, clears the loaded comments,
        // resets paging and fetches page one again.
        if (requestCode == 1) {
            if (resultCode == 1) {//评论成功
                // Bumps the stored count and rewrites the comment count label.
                mOrgTrendItem.setCommentCount(mOrgTrendItem.getCommentCount() + 1);
                commentSumTextView.setText("" + mOrgTrendItem.getCommentCount());
                bookReplyInfos.clear();
                resetPageNo();
                reqList(getPageNo(), getPageSize());
            }
        } else if (requestCode == 2) {
            findDetailInfo();
        }

    }

    @OnClick(R.id.iv_share)
    protected void shareTrend(View v) {
        // Sharing needs the loaded id, name and content, so taps before the details arrive do
        // nothing.
        if (mOrgTrendItem == null) {
            return;
        }
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The share type comes from AppConst.shareType at index 17, sent as a string.
                map.put("type", String.valueOf(AppConst.shareType[17]));
                map.put("commonNoteId", mOrgTrendItem.getId());
                map.put("commonNoteAuthorName", mOrgTrendItem.getUsername());
                map.put("commonNoteContent", mOrgTrendItem.getContent());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity obj) {
                super.onSuccess(obj);
                // The returned template id is stored before the share dialog opens.
                UserPrefer.setShareId(String.valueOf(obj.getData().getId()));
                ShareTemplateEntity.DataBean shareData = obj.getData();
                new ShareDialog((Activity) mContext, shareData.getTitle(), shareData.getContent(),
                        shareData.getUrl(), shareData.getPicture()).show();
            }
        }.start(HomeService.class, "queryShareTemplate");

    }
}
