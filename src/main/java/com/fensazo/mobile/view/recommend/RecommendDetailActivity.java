/*
 * Shows one book list's detail and lets the reader follow its author, like it, comment on it and
 * share it. initData takes an optional list item from the intent, and getRecommendInfo fetches the
 * full detail. On success, setDataToView fills the header and, unless the flag is set, starts
 * getComments and getLikers. The fields pageNo, praiseNum, commentNum, isLiked and isbackReq keep
 * state between these requests. onActivityResult resets some of them and runs initData again.
 */
package com.fensazo.mobile.view.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.PraiseInfoBean;
import com.fensazo.mobile.http.entity.challenge.PraiseListEntity;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.home.BookCommentReplyEntity;
import com.fensazo.mobile.http.entity.home.BookReplyInfo;
import com.fensazo.mobile.http.entity.home.CrowdListEntity;
import com.fensazo.mobile.http.entity.home.RecommendDetailEntity;
import com.fensazo.mobile.http.entity.home.RecommendListEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfCommentActivity;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeCommentAdapter;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.view.recommend.adapter.LikersAdapter;
import com.fensazo.mobile.view.recommend.adapter.RecBookAdapter;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;
import com.fensazo.mobile.widget.richedit.RichTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书单详情
 */

public class RecommendDetailActivity extends BaseActivity {

    /**
     * Intent key for a bare list id. getRecommendInfo reads it only when no list item was passed,
     * and falls back to 1 if it is absent.
     */
    public static final String EXTRA_REC_ID = "recommendId";
    /**
     * Intent key for a serialized list item. Its id drives the detail request, after which the
     * field holds the server's detail payload instead.
     */
    private static final String EXTRA_REC_INFO = "recommendInfo";

    /**
     * Request code used by the avatar listener set in setDataToView; onActivityResult uses it to
     * reload only the header on return.
     */
    private static final int REQ_CODE_USER_HOME = 2;

    /**
     * Comments per page. getComments turns load-more off when a page returns fewer items than
     * this.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.rec_avatar)
    HeaderView avatarImageView;

    @BindView(R.id.rec_username)
    TextView usernameTextView;

    @BindView(R.id.rec_follow)
    Button followButton;

    @BindView(R.id.rec_name)
    TextView titleTextView;

    @BindView(R.id.rec_target)
    TextView matchCrowdTextView;

    @BindView(R.id.book_list_layout)
    LinearLayout bookListLayout;

    @BindView(R.id.book_list)
    RecyclerView bookListRecycler;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.rich_text_editor)
    RichTextView richTextView;

    @BindView(R.id.iv_like)
    ImageView likeImageView;

    @BindView(R.id.tv_like_count)
    TextView likeCount;

    @BindView(R.id.tv_comment_count)
    TextView commenCount;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;//外层布局

    @BindView(R.id.ll_header)
    LinearLayout ll_header;//列表头试图

    @BindView(R.id.rec_comment_list)
    RecyclerView commentRecyler;

    @BindView(R.id.rec_avatar_like)
    RecyclerView likeRecyclerView;

    @BindView(R.id.likers_layout)
    LinearLayout likersLayout;

    @BindView(R.id.tv_likers_count)
    TextView likerTv;

    /**
     * Holds commentList by reference, so getComments edits the list in place and then notifies the
     * adapter.
     */
    private ChallengeCommentAdapter detailAdapter;
    private List<BookReplyInfo> commentList = new ArrayList<>();
    /**
     * Next 1-based comment page to request. It rises only after a successful page and returns to 1
     * when a comment result arrives.
     */
    private int pageNo = 1;
    /**
     * Count shown by setLikedView and setUnLike. It is set to the size of a non-empty liker list
     * and moved by one on each successful like toggle.
     */
    private int praiseNum = 0;
    /**
     * Stays -1 when no user is cached; setDataToView compares it with the author id to hide the
     * follow button on the user's own list.
     */
    private int localUserId = -1;
    /**
     * clickLike reads this to decide whether a successful toggle lowers or raises praiseNum.
     */
    private boolean isLiked = false;
    private boolean isbackReq = false;
    private int commentNum = 0;//保存评论数量
    /**
     * Copy of the last non-empty liker list, replaced on each such fetch.
     */
    private List<PraiseInfoBean> praiseList = new ArrayList<>();

    /**
     * Read by every request builder for its id, so it must be set before any comment, like, share
     * or follow request runs.
     */
    private RecommendListEntity.RecommendInfo recommendInfo;
    private DefaultLoadingLayout loadingLayout;
    /**
     * Shared by the like, follow, comment and liker requests, each of which dismisses it in both
     * its success and failure handlers.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("书单详情");
        likeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        commentRecyler.setLayoutManager(new LinearLayoutManager(this));
        // TYPE_RECOMMEND matches the resource_type sent in the comment, like and praise-list
        // requests.
        detailAdapter = new ChallengeCommentAdapter(commentList, this, ChallengeCommentAdapter.TYPE_RECOMMEND);
        // A delete reported by the adapter lowers the shown count by one, and the check stops it
        // from going below zero.
        detailAdapter.setAdapterListener(new ChallengeCommentAdapter.AdapterListener() {
            @Override
            public void delete() {
                if (commentNum > 0) {
                    commentNum--;
                    commenCount.setText("" + commentNum);
                }

            }
        });
        commentRecyler.setAdapter(detailAdapter);
        // Load-more asks for pageNo. Since that only rises on success, a retry after a failed load
        // requests the same page again.
        detailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getComments();
            }
        }, commentRecyler);

        // The cached user id is a string parsed to int. Without a cached user the value stays -1,
        // so the follow button is not hidden by the author check.
        if (AppCache.getUserEntity() != null)
            localUserId = Integer.parseInt(AppCache.getUserEntity().getData().getId());

        loadingDialog = new LoadingDialog(this);

        // The header is detached from rl_content first because a view can have only one parent.
        // The adapter then shows it above the comments, so it scrolls with them.
        rl_content.removeView(ll_header);
        detailAdapter.addHeaderView(ll_header);

        // The error view's button recreates the activity, which reruns the whole load from the
        // intent.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root, true);
        loadingLayout.setErrorButtonListener(view -> recreate());
    }

    /**
     * Runs at start and again from onActivityResult. Each run rereads the intent extra, so a
     * refresh puts recommendInfo back to the original list item (or null) before the request is
     * sent.
     */
    @Override
    protected void initData() {
        recommendInfo = (RecommendListEntity.RecommendInfo) getIntent().getSerializableExtra(EXTRA_REC_INFO);
        getRecommendInfo();
    }


    /**
     * 获取书单详情
     */
    private void getRecommendInfo() {
        // A null payload closes the screen with a toast, while a failed request shows the loading
        // layout's error view.
        new HttpRequest<RecommendDetailEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // Uses the passed list item's id if present; otherwise sends 1 when the intent
                // carries no id extra.
                params.put("id", recommendInfo != null ? recommendInfo.getId() : getIntent().getIntExtra(EXTRA_REC_ID, 1));
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(RecommendDetailEntity entity) {
                super.onSuccess(entity);
                loadingLayout.onDone();
                if (entity.getData() != null) {
                    recommendInfo = entity.getData();
                    setDataToView();
                } else {
                    ToastUtils.showSingleToast("未找到书单信息");
                    finish();
                }
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                loadingLayout.onError();
            }

        }.start(HomeService.class, "recommendDetail");
    }

    private void setDataToView() {
        avatarImageView.setHeaderIcon(recommendInfo.getUserLevel(), recommendInfo.getUserAvatar());
        usernameTextView.setText(recommendInfo.getUserName());
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });
        // For another author, a follow status of 1 gets the followed style; for the user's own
        // list the button is hidden. The block below then sets text, clickability and background
        // from followStatus alone. For example, status 0 gives the theme background, "关注" and a
        // clickable button.
        if (recommendInfo.getUserId() != localUserId) {
            if (recommendInfo.getFollowStatus() == 1)
                setFollowed();
        } else if ((localUserId == recommendInfo.getUserId())) {
            followButton.setVisibility(View.GONE);
        }
        if (recommendInfo.getFollowStatus() == 1) {
            followButton.setText("已关注");
            followButton.setClickable(false);
            followButton.setBackgroundResource(R.drawable.bg_round_light_grey);
        } else {
            followButton.setBackgroundResource(R.drawable.bg_round_theme);
            followButton.setText("关注");
            followButton.setClickable(true);
        }
        titleTextView.setText(recommendInfo.getName());
        // getCrowdList is expected to be non-null. An empty list reads as all readers; otherwise
        // each name gets a trailing space, so crowds A and B give "适读人群：A B ".
        if (recommendInfo.getCrowdList().isEmpty()) {
            matchCrowdTextView.setText("适读人群：所有人");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("适读人群：");
            for (CrowdListEntity.CrowdInfo crowdInfo : recommendInfo.getCrowdList()) {
                stringBuilder.append(crowdInfo.getName()).append(" ");
            }
            matchCrowdTextView.setText(stringBuilder.toString());
        }
        // Four-column grid. The adapter is set even for an empty book list, but then the whole
        // book section is hidden.
        bookListRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        bookListRecycler.setAdapter(new RecBookAdapter(recommendInfo.getBookList()));
        if (recommendInfo.getBookList().isEmpty()) {
            bookListLayout.setVisibility(View.GONE);
        }
        time.setText("发表于" + StringUtils.parseTimestamp(recommendInfo.getCreateTime()));
        richTextView.showHtmlText(recommendInfo.getComment());
        // This first count comes from the detail's praiseNum. It is rewritten only by setLikedView
        // or setUnLike, and those show the local praiseNum instead.
        likeCount.setText("" + recommendInfo.getPraiseNum());
        // commentNum is kept here so that the adapter's delete callback can lower it.
        commentNum = recommendInfo.getCommentNum();
        commenCount.setText("" + commentNum);

        // Once this runs, the listener replaces the avatar's @OnClick binding, so the user home
        // opens for a result from then on.
        avatarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.startForResult(RecommendDetailActivity.this, "" + recommendInfo.getUserId(), REQ_CODE_USER_HOME);
            }
        });
        // Set after returning from the user home. Only the header is refreshed then, and comments
        // and likers are not fetched again. The flag is cleared on a comment reload.
        if (!isbackReq) {
            getComments();
            getLikers();
        }

    }

    //已关注状态
    private void setFollowed() {
        // Matches the status-1 branch in setDataToView. Making the button unclickable stops a
        // second follow request from this screen.
        followButton.setText("已关注");
        followButton.setClickable(false);
        followButton.setBackgroundResource(R.drawable.bg_round_light_grey);
    }

    private void setLikedView() {
        // Both like setters set isLiked and the icon and then show praiseNum, so callers must
        // update the count before calling them.
        isLiked = true;
        likeImageView.setImageResource(R.mipmap.icon_commnet_like_true);
        likeCount.setText("" + praiseNum);
    }

    private void setUnLike() {
        isLiked = false;
        likeImageView.setImageResource(R.mipmap.icon_commnet_like_false);
        likeCount.setText("" + praiseNum);
    }

    /**
     * Opens the screen with only an id, which becomes the detail request's id.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, RecommendDetailActivity.class);
        intent.putExtra(EXTRA_REC_ID, id);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a list item. Its id drives the detail request, and initData reads it
     * back with getSerializableExtra.
     */
    public static void start(Context context, RecommendListEntity.RecommendInfo recommendInfo) {
        Intent intent = new Intent(context, RecommendDetailActivity.class);
        intent.putExtra(EXTRA_REC_INFO, recommendInfo);
        context.startActivity(intent);
    }


    /**
     * Before setDataToView rebinds the avatar, avatar and username clicks open the user home
     * without a result. After that, only the username uses this path.
     */
    @OnClick({R.id.rl_back, R.id.rec_avatar, R.id.rec_username})
    public void back(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rec_avatar:
            case R.id.rec_username:
                UserHomeActivity.start(this, String.valueOf(recommendInfo.getUserId()));
                break;
        }
    }

    /**
     * Sends a like toggle with resource type 5. On success the local count moves against isLiked:
     * with isLiked false and praiseNum 3 it becomes 4 and the icon turns liked. The likers are
     * then fetched again.
     */
    @OnClick(R.id.iv_like)
    public void clickLike() {
        loadingDialog.show();
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("resource_type", 5);
                params.put("resource_id", recommendInfo.getId());
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                if (isLiked) {
                    praiseNum--;
                    setUnLike();
                } else {
                    praiseNum++;
                    setLikedView();
                }
                loadingDialog.dismiss();
                // When the refreshed liker list is non-empty, praiseNum is replaced by its size.
                // When it is empty, the locally stepped value stays.
                getLikers();

            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                loadingDialog.dismiss();
            }
        }.start(HomeService.class, "bookCommentPraise");
    }

    @OnClick(R.id.tv_comment)
    public void clickComment() {
        // Without a cached user this opens sign-in and stops. Otherwise the comment screen gets
        // the list id and resource type 5 as strings.
        if (AppCache.getUserEntity() == null) {
            SignInActivity.start(this);
            ToastUtils.showSingleToast("尚未登录，请登录");
            return;
        }
        ChallengeSelfCommentActivity.startForResult(this, String.valueOf(recommendInfo.getId()), String.valueOf(5), null);
    }

    @OnClick(R.id.tv_share)
    protected void clickShare() {
        new HttpRequest<ShareTemplateEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("type", AppConst.shareType[3]);
                params.put("bookMenuId", recommendInfo.getId());
                params.put("bookMenuName", recommendInfo.getName());
                params.put("bookMenuContent", recommendInfo.getComment());
                params.put("bookMenuCover", recommendInfo.getCover());
                params.put("userName", recommendInfo.getUserName());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                super.onSuccess(entity);
                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));
                ShareTemplateEntity.DataBean share = entity.getData();
                new ShareDialog(RecommendDetailActivity.this, share.getTitle(), share.getContent(), share.getUrl(), share.getPicture()).show();
            }

        }.start(HomeService.class, "queryShareTemplate");
    }

    /**
     * 获取评论列表
     */
    private void getComments() {
        loadingDialog.show();
        new HttpRequest<BookCommentReplyEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("resource_id", recommendInfo.getId());
                params.put("resource_type", 5);
                params.put("page_no", pageNo);
                params.put("page_size", PAGE_SIZE);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BookCommentReplyEntity entity) {
                super.onSuccess(entity);
                loadingDialog.dismiss();
                // Page 1 replaces the list and later pages append to it. For example, pages of 20
                // and then 7 items turn load-more off after page 2. getData must be non-null here.
                if (pageNo == 1) {
                    commentList.clear();
                }
                detailAdapter.loadMoreComplete();
                detailAdapter.setEnableLoadMore(entity.getData().size() >= PAGE_SIZE);
                commentList.addAll(entity.getData());
                // The page only advances after comments are added, so the next load-more asks for
                // the following page.
                pageNo++;
                detailAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                loadingDialog.dismiss();
            }

        }.start(HomeService.class, "queryBookReplys");
    }

    private void getLikers() {
        loadingDialog.show();
        new HttpRequest<PraiseListEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("resource_type", 5);
                params.put("resource_id", recommendInfo.getId());
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(PraiseListEntity entity) {
                // For a non-empty list, the avatars are rebound with a new adapter. The liked icon
                // is set if any fromUserId equals the cached user id, ignoring case. An empty list
                // only hides the row and leaves praiseNum and the icon as they were.
                if (!entity.getData().isEmpty()) {
                    praiseNum = entity.getData().size();
                    likersLayout.setVisibility(View.VISIBLE);
                    likerTv.setText(praiseNum + " 人赞");
                    praiseList.clear();
                    praiseList.addAll(entity.getData());
                    LikersAdapter adapter = new LikersAdapter(entity.getData());
                    likeRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(listener);
                    for (PraiseInfoBean info : entity.getData()) {
                        if (AppCache.getUserEntity() != null)
                            if (info.getFromUserId().equalsIgnoreCase(AppCache.getUserEntity().getData().getId())) {
                                setLikedView();
                            }
                    }

                } else {
                    likersLayout.setVisibility(View.GONE);
                }
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                loadingDialog.dismiss();
            }

        }.start(ChallengeService.class, "queryPraiseList");

    }

    /**
     * Ignores the tapped position, so every avatar opens the same likers screen as the row click.
     */
    private BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            showLikeUser();
        }
    };

    @OnClick(R.id.ll_likers)
    public void showLikeUser() {
        // Passes praiseNum and the list id as a string, so the count shown there is the local one.
        RecommendLikersActivity.start(this, praiseNum, String.valueOf(recommendInfo.getId()));
    }

    /**
     * Sends the author id to addOrDelFollow. On success the button takes the followed style and
     * becomes unclickable. A failure leaves the button unchanged.
     */
    private void follow() {
        loadingDialog.show();
        new HttpRequest<BaseWithIdEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("to_user_id", recommendInfo.getUserId());
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseWithIdEntity entity) {
                setFollowed();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                loadingDialog.dismiss();
            }

        }.start(UserService.class, "addOrDelFollow");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1 with result 1, pageNo is reset so that the reload clears commentList
        // and fetches page 1, and the flag is cleared so comments and likers are fetched. The
        // user-home return sets the flag, so only the header is refilled.
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    //回复或评论 有更新
                    pageNo = 1;
                    isbackReq = false;
                    initData();
                }
                break;
            case REQ_CODE_USER_HOME:
                isbackReq = true;
                initData();
                break;
        }
    }

    @Override
    protected int getLayout() {
        // Layout that holds every @BindView id above, including ll_header, which initView moves
        // into the comment adapter.
        return R.layout.activity_recomment_detail;
    }
}
