/*
 * Shows one book comment with its author, its quoted passage, the book it belongs to, an avatar
 * strip of likers and a paged list of replies, and lets the user like, reply, share or delete.
 * initView wires the lists and the keyboard listener, then initData asks for the comment detail
 * and the first reply page. A successful detail load fills the header and then asks for the book.
 * Every server call is an anonymous HttpRequest whose createJson builds the JSON body and whose
 * onSuccess changes the shared fields (commentDetail, praiseList, commentList, pageNo, replyItem)
 * and refreshes the views.
 */
package com.fensazo.mobile.view.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.KeyboardChangeListener;
import com.fensazo.mobile.common.utils.KeyboardUtils;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.PraiseInfoBean;
import com.fensazo.mobile.http.entity.home.BookCmtDetailEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookCommentReplyEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookInfoEntity;
import com.fensazo.mobile.http.entity.home.BookReplyInfo;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.home.adapter.BookCmtDetailAdapter;
import com.fensazo.mobile.view.home.adapter.BookCommentLikersAdapter;
import com.fensazo.mobile.view.home.dialog.ConfirmDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.home.dialog.SimpleConfirmDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCmtDetailActivity extends BaseActivity {

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.clv_content)
    RecyclerView clv_content;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_header)
    LinearLayout ll_header;

    @BindView(R.id.iv_header)
    HeaderView iv_header;

    @BindView(R.id.tv_user_name)
    UserNameView tv_user_name;

    @BindView(R.id.tv_refer_to)
    TextView tv_refer_to;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.rl_refer_to)
    RelativeLayout rl_refer_to;

    @BindView(R.id.tv_like_count_tip)
    TextView tv_like_count_tip;

    @BindView(R.id.clv_like_users)
    RecyclerView clv_like_users;

    @BindView(R.id.ll_likers)
    LinearLayout ll_likers;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @BindView(R.id.rl_make_comment)
    RelativeLayout rl_make_comment;

    @BindView(R.id.et_comment)
    EditText et_comment;

    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.iv_book_pic)
    ImageView iv_book_pic;

    @BindView(R.id.tv_book_name)
    TextView tv_book_name;

    @BindView(R.id.tv_book_author)
    TextView tv_book_author;

    @BindView(R.id.tv_comment)
    TextView tv_comment;

    @BindView(R.id.iv_like)
    ImageView iv_like;

    @BindView(R.id.tv_like_count)
    TextView tv_like_count;

    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;

    @BindView(R.id.tv_delete)
    TextView tv_delete;


    //点赞头像列表
    private List<PraiseInfoBean> praiseList = new ArrayList<>();

    /**
     * Draws the liker avatars from praiseList; the list instance is shared with the adapter, so
     * changes to praiseList show after notifyDataSetChanged.
     */
    private BookCommentLikersAdapter likersAdapter;

    //评论回复列表
    private List<BookReplyInfo> commentList = new ArrayList<>();

    /**
     * Draws the replies from commentList, the same list instance the paging and delete code
     * change, with ll_header moved in as its header view.
     */
    private BookCmtDetailAdapter detailAdapter;

    /**
     * Id of the shown comment, read from the "commentId" extra; it is the id for the detail, like,
     * delete and reply-list requests.
     */
    private String commentId;

    /**
     * Next reply page to request, starting at 1; queryReplyComment raises it after each successful
     * page and replyBookComment puts it back to 1.
     */
    private int pageNo = 1;

    /**
     * Page size sent to the server and also the threshold that decides whether another page may
     * exist.
     */
    private int pageSize = 20;

    //评论回复对象
    private BookReplyInfo replyItem;

    //评论对象
    private BookCommentBean commentDetail;

    private DefaultLoadingLayout loadingLayout;

    private LoadingDialog loadingDialog;

    private KeyboardChangeListener keyboardListener;

    /**
     * Null until queryBookInfo succeeds, so the book card click does nothing before then.
     */
    private BookInfo bookInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_book_cmt_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The reply list uses this id too, and initData runs both requests straight after, so the
        // extra must be present before the first request.
        commentId = getIntent().getStringExtra("commentId");
        setListView();
        initKeyListener();
        // The dialog covers the detail request, and the loading layout over rl_root shows the
        // error state; its retry button recreates the whole activity, so all requests run again
        // from a fresh state.
        loadingDialog = new LoadingDialog(this);
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root, true);
        loadingLayout.setErrorButtonListener((v) -> recreate());
    }

    /**
     * @param activity
     * @param commentId
     */
    public static void start(Activity activity, String commentId) {
        Intent intent = new Intent(activity, BookCmtDetailActivity.class);
        intent.putExtra("commentId", commentId);
        // Request code REQ_COMMENT_DETAIL pairs with the result code 2 set in delComment. Only
        // callers using this overload get the deleted comment back.
        activity.startActivityForResult(intent, BookDetailActivity.REQ_COMMENT_DETAIL);
    }

    /**
     * @param context
     * @param commentId
     */
    public static void start(Context context, String commentId) {
        // Uses plain startActivity, so a delete done here sends no result back to the caller.
        Intent intent = new Intent(context, BookCmtDetailActivity.class);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Both requests are issued one after the other with no dependency between them; the book
        // request is chained only after the detail succeeds.
        queryCmtDetail();
        queryReplyComment();
    }

    /**
     * 初始化控件
     */
    private void setInitView(BookCommentBean commentDetail) {
        // A null detail leaves the header views as laid out.
        if (commentDetail == null) {
            return;
        }
        // The title is cleared here and later filled with the book name by queryBookInfo.
        tv_title.setText("");
        iv_header.setHeaderIcon(commentDetail.getUserLevel(), commentDetail.getUserAvatar());
        tv_user_name.setNameVip(commentDetail.getUserName(), commentDetail.getVipLevel() == null ? 0 : commentDetail.getVipLevel());
        tv_comment.setText(commentDetail.getNote());
        if (!StringUtils.isEmpty(commentDetail.getSectionContent())) {
            rl_refer_to.setVisibility(View.VISIBLE);
            tv_refer_to.setText(commentDetail.getSectionContent());
        } else {
            rl_refer_to.setVisibility(View.GONE);
        }
        // The date pattern carries the "发表于" prefix text around the year, month and day fields.
        tv_date.setText(FormatUtils.getFormatDateTime("发表于yyyy年MM月dd日", commentDetail.getUpdateTime()));
        // The tip uses the server's total praiseNum, not the size of the avatar strip, which holds
        // at most five from the detail load.
        tv_like_count_tip.setText("等" + commentDetail.getPraiseNum() + "位用户点赞");
        tv_like_count.setText(String.valueOf(commentDetail.getPraiseNum()));
        tv_comment_count.setText(String.valueOf(commentDetail.getCommentNum()));

        // The delete action appears only when a logged-in user's id equals the comment author's
        // id; INVISIBLE keeps its space in the layout.
        if (UserPrefer.getUserInfo() != null && commentDetail.getUserId().equals(UserPrefer.getUserInfo().getData().getId())) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.INVISIBLE);
        }

        if (commentDetail.isPraised()) {
            iv_like.setImageResource(R.mipmap.icon_commnet_like_true);
        } else {
            iv_like.setImageResource(R.mipmap.icon_commnet_like_false);
        }

    }

    /**
     * 初始化键盘监听
     */
    private void initKeyListener() {
        keyboardListener = new KeyboardChangeListener(this);
        keyboardListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // When the keyboard closes while the reply bar is open, the bar is hidden and
                // loses focus. The window is set to keep the soft input hidden, so the keyboard
                // does not reopen by itself.
                if (rl_make_comment.getVisibility() == View.VISIBLE && !isShow) {
                    rl_make_comment.setVisibility(View.GONE);
                    et_comment.clearFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
    }

    /**
     * 设置列表
     */
    private void setListView() {
        //点赞用户列表
        likersAdapter = new BookCommentLikersAdapter(praiseList);
        clv_like_users.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        clv_like_users.setAdapter(likersAdapter);
        clv_like_users.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every avatar after the first gets a negative left offset of 8dp so the heads
                // overlap; the first keeps its normal place.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = -ScreenUtils.dpToPxInt(8);
                }
            }
        });

        //评论列表
        detailAdapter = new BookCmtDetailAdapter(commentList);
        clv_content.setLayoutManager(new LinearLayoutManager(this));
        clv_content.setAdapter(detailAdapter);
        // The header view is taken out of its layout parent before the adapter adopts it, because
        // a view can have only one parent.
        ll_root.removeView(ll_header);
        detailAdapter.addHeaderView(ll_header);

        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests get a toast and the sign-in screen and cannot act on replies.
                if (UserPrefer.getUserInfo() == null) {
                    ToastUtils.showSingleToast(R.string.no_login);
                    SignInActivity.start(mContext, SignInActivity.class);
                    return;
                }
                // Tapping one of your own replies asks for confirmation and deletes it; tapping
                // anyone else's reply opens the input bar addressed to that reply's author.
                if (UserPrefer.getUserInfo() != null && commentList.get(position).getFromUserId().equals(UserPrefer.getUserInfo().getData().getId())) {
                    SimpleConfirmDialog dialog = new SimpleConfirmDialog(mContext, ScreenUtils.getScreenWidth(), new SimpleConfirmDialog.OnViewClick() {
                        @Override
                        public void onConfirm() {
                            delChildComment(commentList.get(position));
                        }
                    });
                    dialog.show();
                } else {
                    // The tapped reply itself becomes the target, so replyBookComment sends its
                    // fromUserId as to_user_id and its resourceId as resource_id.
                    replyItem = commentList.get(position);
                    rl_make_comment.setVisibility(View.VISIBLE);
                    et_comment.setText("");
                    et_comment.setHint("回复：" + replyItem.getFromUserName());
                    et_comment.requestFocus();
                    KeyboardUtils.showKeyboard(BookCmtDetailActivity.this, et_comment);
                }
            }
        });

        detailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page in pageNo, which the last successful load has already moved
                // past the rows on screen.
                queryReplyComment();
            }
        }, clv_content);
        detailAdapter.setEnableLoadMore(true);
    }

    /**
     * 事件监听
     *
     * @param view
     */
    @OnClick({R.id.rl_back, R.id.iv_header, R.id.ll_likers, R.id.ll_like, R.id.ll_comment, R.id.tv_send,
            R.id.iv_share, R.id.tv_delete, R.id.rl_book_info})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_header:
                // Opens the comment author's profile from commentDetail, which is filled by the
                // detail request.
                UserHomeActivity.start(mContext, commentDetail.getUserId());
                break;
            case R.id.iv_share:
                queryCommentShare(commentDetail);
                break;
            case R.id.ll_likers:
                // The 1 passed here matches the resource_type of 1 that this screen sends for book
                // comments.
                BookCmtLikersActivity.start(mContext, 1, commentId);
                break;
            case R.id.ll_like:
                addOrDelNotePraise();
                break;
            case R.id.ll_comment:
                if (UserPrefer.getUserInfo() == null) {
                    start(mContext, SignInActivity.class);
                    return;
                }
                // A reply to the comment itself is a synthetic target with the comment id as
                // resource and an empty to-user id. The author's name is used only for the input
                // hint.
                replyItem = new BookReplyInfo();
                replyItem.setResourceId(String.valueOf(commentDetail.getId()));
                replyItem.setFromUserId("");
                replyItem.setFromUserName(commentDetail.getUserName());
                rl_make_comment.setVisibility(View.VISIBLE);
                et_comment.setText("");
                et_comment.setHint("回复：" + replyItem.getFromUserName());
                et_comment.requestFocus();
                KeyboardUtils.showKeyboard(this, et_comment);
                break;
            case R.id.tv_send:
                // Sends whatever replyItem holds; replyBookComment rejects empty text and a
                // missing target before any request.
                replyBookComment(et_comment.getText().toString(), replyItem);
                break;
            case R.id.tv_delete:
                new ConfirmDialog(mContext, null, new ConfirmDialog.OnViewClick() {
                    @Override
                    public void onConfirm() {
                        delComment();

                    }

                    @Override
                    public void onCancle() {
                    }
                }).show();
                break;
            case R.id.rl_book_info:
                if (bookInfo == null) {
                    break;
                }
                // Only media type 1000 opens BookDetailActivity; any other type shows a toast.
                if (bookInfo.getMediaType() == 1000) {
                    BookDetailActivity.start(this, bookInfo.getId());
                } else {
                    ToastUtils.showLongToast("未知类型");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加或删除书评点赞
     */
    private void addOrDelNotePraise() {
        // The same endpoint both adds and removes a like. onSuccess reads the local isPraised flag
        // to pick the direction, so that flag must match the server.
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("resource_type", String.valueOf(1));
                map.put("resource_id", commentId);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                super.onSuccess(result);
                // A bean for the current user: when liking it goes to the front of the avatar
                // strip, and when unliking it is passed to remove, which drops an entry equal to
                // it.
                PraiseInfoBean praiseInfoBean = new PraiseInfoBean();
                praiseInfoBean.setFromUserId(String.valueOf(UserPrefer.getUserInfo().getData().getId()));
                praiseInfoBean.setFromUserAvatar(UserPrefer.getUserInfo().getData().getAvatar());
                praiseInfoBean.setFromUserName(UserPrefer.getUserInfo().getData().getName());
                if (!commentDetail.isPraised()) {
                    iv_like.setImageResource(R.mipmap.icon_commnet_like_true);
                    // Example: praiseNum 7 and not liked becomes 8 and liked; a second tap takes
                    // it back to 7.
                    commentDetail.setPraiseNum(commentDetail.getPraiseNum() + 1);
                    commentDetail.setPraised(true);
                    praiseList.add(0, praiseInfoBean);
                } else {
                    iv_like.setImageResource(R.mipmap.icon_commnet_like_false);
                    commentDetail.setPraiseNum(commentDetail.getPraiseNum() - 1);
                    commentDetail.setPraised(false);
                    praiseList.remove(praiseInfoBean);
                }

                // The likers row is hidden whenever the strip becomes empty, for example after
                // unliking the only shown avatar.
                if (praiseList.size() != 0) {
                    ll_likers.setVisibility(View.VISIBLE);
                } else {
                    ll_likers.setVisibility(View.GONE);
                }

                likersAdapter.notifyDataSetChanged();
                tv_like_count.setText(String.valueOf(commentDetail.getPraiseNum()));

                tv_like_count_tip.setText("等" + commentDetail.getPraiseNum() + "位用户点赞");
                ToastUtils.showSingleToast(result.getMessage());
            }

        }.start(HomeService.class, "bookCommentPraise");
    }

    /**
     * 删除回复
     *
     * @param commentListBean
     */
    private void delChildComment(BookReplyInfo commentListBean) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(commentListBean.getId()));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                super.onSuccess(result);
                // Removes the reply by object from the shared list. The count then shows the
                // number of loaded replies, not the server's commentNum.
                commentList.remove(commentListBean);
                detailAdapter.notifyDataSetChanged();
                tv_comment_count.setText(String.valueOf(commentList.size()));
                ToastUtils.showSingleToast(result.getMessage());
            }

        }.start(HomeService.class, "deleteBookCmt");
    }

    private void queryBookInfo(String bookId) {
        new HttpRequest<BookInfoEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("id", bookId);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookInfoEntity result) {
                super.onSuccess(result);
                // Fills the book card and the screen title from the book loaded for this comment.
                bookInfo = result.getData();
                tv_title.setText(bookInfo.getName());
                ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(), bookInfo.getCover(), iv_book_pic);
                tv_book_name.setText(bookInfo.getName());
                tv_book_author.setText(bookInfo.getAuthor());
            }
        }.start(HomeService.class, "queryBookInfo");
    }

    /**
     * 删除评论
     */
    private void delComment() {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(commentId));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                super.onSuccess(result);
                ToastUtils.showSingleToast(result.getMessage());
                Intent intent = new Intent();
                // Returns the deleted comment with result code 2; only a caller that used
                // start(Activity, String) receives it.
                intent.putExtra("comment", commentDetail);
                setResult(2, intent);
                finish();
            }

        }.start(HomeService.class, "deleteBookNote");
    }

    /**
     * 获取书评详情
     */
    private void queryCmtDetail() {
        // The dialog is dismissed on both success and failure below.
        loadingDialog.show();
        new HttpRequest<BookCmtDetailEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("id", commentId);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCmtDetailEntity result) {
                super.onSuccess(result);
                loadingLayout.onDone();
                commentDetail = result.getData();
                // The avatar strip holds at most the first five likers; with 8 likers the strip
                // shows 5 while the tip still says 8.
                if (commentDetail.getPraiseList().size() > 5) {
                    praiseList.addAll(commentDetail.getPraiseList().subList(0, 5));
                } else {
                    praiseList.addAll(commentDetail.getPraiseList());
                }

                likersAdapter.notifyDataSetChanged();
                setInitView(commentDetail);

                // The likers row shows only when at least one avatar was loaded.
                if (praiseList == null || praiseList.size() == 0) {
                    ll_likers.setVisibility(View.GONE);
                } else {
                    ll_likers.setVisibility(View.VISIBLE);
                }
                // The book request runs only after the detail arrives, because the book id comes
                // from the comment.
                queryBookInfo(String.valueOf(commentDetail.getBookId()));
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int statusCode, String message, BaseEntity data) {
                super.onFail(statusCode, message, data);
                // The error layout's retry button recreates the activity, which runs the detail
                // request again.
                loadingLayout.onError();
                loadingDialog.dismiss();
            }

        }.start(HomeService.class, "queryBookCmtDetail");
    }

    /**
     * 书评回复
     *
     * @param content
     * @param replyItem
     */
    private void replyBookComment(final String content, BookReplyInfo replyItem) {
        // An empty text is rejected with a toast before any request; the target check below covers
        // a send made before any reply target was picked.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showSingleToast("请输入一点内容哟~");
            return;
        }

        if (replyItem == null) {
            ToastUtils.showSingleToast("请选择回复的对象哟~");
            return;
        }

        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {

                Map<String, String> map = new HashMap<>();
                map.put("to_user_id", replyItem.getFromUserId());
                map.put("resource_type", String.valueOf(1));
                map.put("comment", content);
                map.put("resource_id", String.valueOf(replyItem.getResourceId()));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                super.onSuccess(result);
                et_comment.setText("");
                KeyboardUtils.hideKeyboard((BaseActivity) mContext);
                // The bar is only made INVISIBLE here, while the keyboard listener uses GONE; both
                // hide it until the next reply tap makes it VISIBLE.
                rl_make_comment.setVisibility(View.INVISIBLE);
                ToastUtils.showSingleToast(result.getMessage());
                // Resetting to page 1 makes queryReplyComment clear the list and reload from the
                // first page, so the new reply appears in server order.
                pageNo = 1;
                queryReplyComment();
            }

        }.start(HomeService.class, "replyBookComment");
    }

    /**
     * 查询书评回复列表
     */
    private void queryReplyComment() {
        new HttpRequest<BookCommentReplyEntity>() {
            @Override
            public String createJson() {
                // resource_type goes out as a JSON number here, while the page values are sent as
                // strings.
                Map<String, Object> map = new HashMap<>();
                map.put("resource_id", commentId);
                map.put("resource_type", 1);
                map.put("page_no", String.valueOf(pageNo));
                map.put("page_size", String.valueOf(pageSize));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCommentReplyEntity result) {
                super.onSuccess(result);
                // Page 1 replaces the list and later pages append to it.
                if (pageNo == 1) {
                    commentList.clear();
                }
                detailAdapter.loadMoreComplete();
                // Load more stays on only for a full page; with pageSize 20, a page of 20 keeps it
                // on and a page of 13 turns it off.
                detailAdapter.setEnableLoadMore(result.getData().size() < pageSize ? false : true);
                commentList.addAll(result.getData());
                // pageNo rises only on success, so after a failure the next load-more asks for the
                // same page again.
                pageNo++;
                tv_comment_count.setText(String.valueOf(commentList.size()));
                detailAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int statusCode, String message, BaseEntity data) {
                super.onFail(statusCode, message, data);

                // Marks the load-more footer as failed so the user can trigger the same page
                // again.
                detailAdapter.loadMoreFail();
            }

        }.start(HomeService.class, "queryBookReplys");
    }

    /**
     * 获取书评分享模板
     */
    private void queryCommentShare(BookCommentBean item) {
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The share type is the second entry of AppConst.shareType. The remaining fields
                // come from the comment being shared.
                map.put("type", String.valueOf(AppConst.shareType[1]));
                map.put("bookNoteId", item.getId());
                map.put("bookName", item.getBookName());
                map.put("bookNoteContent", item.getNote());
                map.put("bookCover", item.getBookCover());
                map.put("bookId", item.getBookId());
                map.put("userName", item.getUserName());

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity result) {
                super.onSuccess(result);
                // The share id is stored before the dialog opens, so it is already saved while the
                // share dialog is shown.
                UserPrefer.setShareId(String.valueOf(result.getData().getId()));
                ShareTemplateEntity.DataBean shareTemplate = result.getData();
                // mContext is cast to Activity for the dialog.
                ShareDialog dialog = new ShareDialog((Activity) mContext, shareTemplate.getTitle(),
                        shareTemplate.getContent(),
                        shareTemplate.getUrl(),
                        shareTemplate.getPicture());
                dialog.show();
            }

        }.start(HomeService.class, "queryShareTemplate");
    }

}
