/*
 * Shows one book's detail page. It reads the book id from the intent and sends three separate
 * requests: one for the book record, one for the first catalog chapter and one for a related
 * organization. When the book record arrives, it fills the header, the price area and a paged
 * comment list. The comment list is a RecyclerView whose adapter carries the book header as its
 * header view, so the header and comments scroll together. Reply, praise and delete actions call
 * the server and then change commentList in place instead of reloading. Item clicks set the reply
 * target fields, and the send button consumes them.
 */
package com.fensazo.mobile.view.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.KeyboardChangeListener;
import com.fensazo.mobile.common.utils.KeyboardUtils;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCatalogEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookCommentEntity;
import com.fensazo.mobile.http.entity.home.BookCommentResultEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BookInfoEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.reader.utils.ChapterUtils;
import com.fensazo.mobile.utool.LogUtil;
import com.fensazo.mobile.view.find.activity.RelativeOrgActivity;
import com.fensazo.mobile.view.home.adapter.BookCommentAdapter;
import com.fensazo.mobile.view.home.dialog.ConfirmDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.home.dialog.SimpleConfirmDialog;
import com.fensazo.mobile.view.home.self.SelfUtils;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;
import com.fensazo.mobile.view.person.activity.buy.BookBuyManager;
import com.fensazo.mobile.widget.LoadMoreFooterView;
import com.fensazo.mobile.widget.RatingStarView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***************************************************************************************************
 * 说明：图书详情Activity
 */
public class BookDetailActivity extends BaseActivity {
    /**
     * Colour ints bound by ButterKnife; refreshOrder paints both sort tabs txt_middle_grey before
     * the click handler darkens the chosen one.
     */
    @BindColor(R.color.txt_middle_grey) int txt_middle_grey;
    @BindColor(R.color.txt_red) int txt_red;
    @BindView(R.id.tv_free_try) TextView tv_free_try;
    @BindView(R.id.clv_content) RecyclerView clv_content;
    @BindView(R.id.ll_root)LinearLayout ll_root;
    @BindView(R.id.ll_header) LinearLayout ll_header;
    @BindView(R.id.tv_order_time) TextView tv_order_time;
    @BindView(R.id.tv_order_hot) TextView tv_order_hot;
    @BindView(R.id.et_comment) EditText et_comment;
    @BindView(R.id.tv_comment_push) TextView tv_comment_push;
    @BindView(R.id.rl_make_comment) RelativeLayout rl_make_comment;
    @BindView(R.id.rl_no_comment) RelativeLayout rl_no_comment;
    @BindView(R.id.rl_root) RelativeLayout rl_root;
    @BindView(R.id.tv_read_book) TextView tv_read_book;
    @BindView(R.id.tv_book_name) TextView tv_book_name;
    @BindView(R.id.tv_book_author) TextView tv_book_author;
    @BindView(R.id.tv_book_status) TextView tv_book_status;
    @BindView(R.id.tv_book_catalog) TextView tv_book_catalog;
    @BindView(R.id.tv_book_info_open) TextView tv_book_info_open;
    @BindView(R.id.tv_book_info) TextView tv_book_info;
    @BindView(R.id.tv_add_shelf) TextView tv_add_shelf;
    @BindView(R.id.iv_book_pic) ImageView iv_book_pic;
    @BindView(R.id.rsv_book_rating) RatingStarView rsv_book_rating;
    @BindView(R.id.iv_complete) ImageView iv_complete;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_discount_tip) TextView tv_discount_tip;
    @BindView(R.id.tv_origin_price) TextView tv_origin_price;
    @BindView(R.id.tv_check_catalog) TextView tv_check_catalog;
    @BindView(R.id.tv_vip_price) TextView tv_vip_price;
    @BindView(R.id.ll_price) LinearLayout ll_price;
    @BindView(R.id.rl_catalog_amount)RelativeLayout rl_catalog_amount;
    /**
     * UnionOrgRequest shows or hides this frame depending on whether a related organization came
     * back; tapping the frame runs allOrg.
     */
    @BindView(R.id.book_detail_org_layout) FrameLayout relatedOrgLayout;
    @BindView(R.id.book_detail_relative_org) TextView relatedOrgTextView;


    /**跳转评论详情Activity请求码*/
    public final static int REQ_COMMENT_DETAIL = 2;
    /**
     * Key of the serialized BookCommentBean that the comment detail screen returns with result
     * code 2; onActivityResult removes that bean from the list.
     */
    public final static String EXTRA_COMMENT = "comment";
    /**
     * Request code for the VIP card screen; together with REQ_BUY_BOOK, a RESULT_OK reloads the
     * whole page so prices and buttons reflect the new state.
     */
    private final static int REQ_VIP_BUY = 4;

    /**
     * Next comment page to request, starting at 1. It is reset to 1 before any full refresh and
     * advanced only after a successful page load, so a failed load retries the same page.
     */
    private int pageNo = 1;
    /**
     * Comments per page; a returned page shorter than this turns load-more off.
     */
    private final static int pageSize = 20;
    private DefaultLoadingLayout loadingLayout;
    private BookCommentAdapter.CommentItemListener commentItemListener;
    private BookCommentAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter; every change is made here and then followed by
     * notifyDataSetChanged.
     */
    private List<BookCommentBean> commentList = new ArrayList<>();
    /**
     * Top-level comment that the pending reply belongs to; a comment or child-comment click sets
     * it, and replyBookComment uses it to append the new reply locally.
     */
    private BookCommentBean replyItem;

    private KeyboardChangeListener keyboardListener;

    public static final String EXTRA_BOOK_ID = "bookId";
    private static final String EXTRA_BOOK_INFO = "EXTRA_BOOK_INFO";

    /**
     * Sort expressions sent as the order field of the comment query; selectOrder keeps the current
     * one so that load-more and refreshes reuse it.
     */
    private final static String ORDER_TIME = "`create_time`.desc";
    private final static String ORDER_HOT = "`score`.desc";
    private String selectOrder = ORDER_TIME;
    private BookInfo bookInfo;
    /**
     * Package-visible because UnionOrgRequest reads it; taken from the intent, with 0 when the
     * extra is absent.
     */
    int bookId;
    /**
     * First catalog entry, filled by getFirstChapterInfo; it stays null until that call succeeds,
     * and readOrBuyBook does nothing while it is null.
     */
    private ChapterInfo firstChapterInfo;

    /**默认评论用户的id*/
    private String toUserId;
    /**
     * These three fields are the reply target for the send button: a top-level comment sets an
     * empty user id and the comment id as the resource, while a child reply sets that reply's
     * author and resource id.
     */
    private String toScourceId;
    private String toUserName;


    /**写书评的请求码*/
    public final static int REQ_WRITE_CMT = 1;

    private static final int REQ_BUY_BOOK = 3;

    @Override
    protected int getLayout() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Time ordering is the default, matching the initial value of selectOrder.
        tv_order_time.setSelected(true);
        bookId = getIntent().getIntExtra(EXTRA_BOOK_ID,0);
        // Builds the adapter and creates loadingLayout, which initData uses straight away, so this
        // must run before initData.
        setListView();
    }

    @Override
    protected void initData() {
        // Only getBookInfo drives the loading layout; comment loading waits for its success
        // because the comment query needs bookInfo.
        loadingLayout.onLoading();
        getBookInfo();
        getFirstChapterInfo();
        findUnionOrg();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new book id replaces the old one and paging restarts before everything reloads; the
        // old comments are cleared only when the new page 1 returns.
        bookId = intent.getIntExtra(EXTRA_BOOK_ID, 0);
        pageNo = 1;
        initData();
    }
    /**
     * 说明：初始化软键盘开关监听
     */
    private void initKeyListener(){
        // Runs on each successful book load, so an earlier listener is destroyed first and two
        // listeners never react to the same keyboard.
        if (keyboardListener != null)
            keyboardListener.destroy();
        keyboardListener = new KeyboardChangeListener(this);
        keyboardListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // Closing the keyboard while the reply bar is open also hides the bar and resets
                // the soft input state, so the bar does not stay open without a keyboard.
                if (rl_make_comment.getVisibility()==View.VISIBLE&&!isShow){
                    rl_make_comment.setVisibility(View.GONE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });

    }

    private void checkHasAddShelf(){
        // Membership uses the list's contains, so the result depends on how BookInfo compares for
        // equality.
        if(UserPrefer.getShelfBooks().contains(bookInfo)){
            tv_add_shelf.setText("移出书架");
        }else{
            tv_add_shelf.setText("加入书架");
        }
    }

    /**
     * 设置评论列表
     */
    private void setListView(){
        commentItemListener = new BookCommentAdapter.CommentItemListener() {
            @Override
            public void onChildCommentClick(BookCommentBean item, int position) {
                // Each comment action below needs a logged-in user; without one it shows a toast
                // and opens the sign-in screen.
                if(UserPrefer.getUserInfo()==null){
                    ToastUtils.showSingleToast(R.string.no_login);
                    start(mContext, SignInActivity.class);
                    return;
                }
                //自己的回复则确认删除，否则回复该用户
                if (UserPrefer.getUserInfo()!=null&&item.getCommentList().get(position).getFromUserId().equals(UserPrefer.getUserInfo().getData().getId())){
                    // Dialog sized to the screen width; deletion runs only on confirm.
                    new SimpleConfirmDialog(mContext, ScreenUtils.getScreenWidth(), new SimpleConfirmDialog.OnViewClick() {
                        @Override
                        public void onConfirm() {
                            deleteChildComment(item,position);
                        }
                    }).show();

                }else {
                    toUserId = item.getCommentList().get(position).getFromUserId();
                    toScourceId = item.getCommentList().get(position).getResourceId();
                    toUserName = item.getCommentList().get(position).getFromUserName();
                    replyItem = item;
                    rl_make_comment.setVisibility(View.VISIBLE);
                    et_comment.setText("");
                    et_comment.setHint("回复："+item.getCommentList().get(position).getFromUserName());
                    et_comment.requestFocus();
                    KeyboardUtils.showKeyboard(BookDetailActivity.this,et_comment);
                }

            }

            @Override
            public void onCommentClick(BookCommentBean item) {
                if(UserPrefer.getUserInfo()==null){
                    ToastUtils.showSingleToast(R.string.no_login);
                    start(mContext, SignInActivity.class);
                    return;
                }
                // A reply to the top-level comment itself carries no target user id; the comment's
                // own id is the resource being replied to.
                toUserId = "";
                toScourceId = item.getId();
                toUserName = item.getUserName();
                replyItem = item;
                rl_make_comment.setVisibility(View.VISIBLE);
                et_comment.setText("");
                et_comment.setHint("评论："+item.getUserName());
                et_comment.requestFocus();
                KeyboardUtils.showKeyboard(BookDetailActivity.this,et_comment);
            }

            @Override
            public void onShareClick(BookCommentBean item) {
                queryCommentShare(item);
            }

            @Override
            public void onItemClick(BookCommentBean item) {
                BookCmtDetailActivity.start(BookDetailActivity.this, item.getId());
            }

            @Override
            public void onPraiseClick(BookCommentBean item) {
                addOrDelNotePraise(item);
            }

            @Override
            public void onDelteClick(BookCommentBean item) {
                // Deleting a top-level comment goes through a confirmation dialog; cancelling does
                // nothing.
                new ConfirmDialog(mContext, "", new ConfirmDialog.OnViewClick() {
                    @Override
                    public void onConfirm() {
                        deleteComment(item);
                    }

                    @Override
                    public void onCancle() {

                    }
                }).show();
            }
        };
        commentAdapter = new BookCommentAdapter(commentList, commentItemListener);
        clv_content.setLayoutManager(new LinearLayoutManager(this));
        clv_content.setAdapter(commentAdapter);
        // At inflation the header sits inside the activity layout. It is detached from ll_root
        // first because a view can have only one parent before the adapter adds it as its header.
        ll_root.removeView(ll_header);
        commentAdapter.addHeaderView(ll_header);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the comment detail for the tapped row by looking up its bean in
                // commentList.
                BookCmtDetailActivity.start(BookDetailActivity.this, commentList.get(position).getId());
            }
        });
        commentAdapter.setLoadMoreView(new LoadMoreFooterView());
        commentAdapter.setEnableLoadMore(true);
        // Load-more reuses the current sort order and pageNo, so it continues whatever list is on
        // screen.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getBookComment(selectOrder);
            }
        },clv_content);
        // The loading overlay covers rl_root; its error button reruns initData, which repeats all
        // three requests.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root, true);
        loadingLayout.setErrorButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    /**
     * 设置图书详情信息
     */
    private void setBookInfo() {
        tv_book_name.setText(bookInfo.getName());
        // Tapping the title opens the reader directly, without the purchase check in
        // readOrBuyBook.
        tv_book_name.setOnClickListener(v -> ReadBookActivity.start(BookDetailActivity.this, bookInfo.getBookId()));
        LogUtil.printD("provider:" + bookInfo.getProvider());
        if ("IReader".equals(bookInfo.getProvider())) {
            tv_book_author.setText("墨页文库" + "|" + bookInfo.getAuthor());
        } else if ("Manual.8".equals(bookInfo.getProvider())) {
            tv_book_author.setText("墨页文库" + "|" + bookInfo.getAuthor());
        } else {
            tv_book_author.setText("墨页文库" + "|" + bookInfo.getAuthor());
        }
        tv_book_info.setText(bookInfo.getSummary());
        // A finished book shows its chapter count; otherwise the label shows the latest chapter's
        // title and creation time, which needs getLastChapter to return a chapter.
        if ("Y".equals(bookInfo.getProviderBookStatus())) {
            tv_book_catalog.setText("共" + bookInfo.getChapterNum() + "章");
            tv_book_status.setText("已完结");
        } else {
            tv_book_catalog.setText("更新至" + bookInfo.getLastChapter().getTitle());
            tv_book_status.setText(FormatUtils.getFormatDateTime("yyyy.MM.dd HH:mm", bookInfo.getLastChapter().getCreateTime()));
        }
        // The mark is halved for the star widget, e.g. a mark of 7 gives a rating of 3.5.
        rsv_book_rating.setRating(bookInfo.getMark() / 2.0F);
        tv_title.setText("");
        iv_complete.setImageResource(R.mipmap.ic_reader_share);
        ImageLoader.getInstance().displayRoundImage(getApplicationContext(), bookInfo.getCover(), iv_book_pic);
    }

    public static void start(Context context, int bookId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_back,R.id.iv_write_comment,R.id.ll_book_catalog,R.id.rl_complete,R.id.tv_add_shelf
            ,R.id.tv_read_book,R.id.tv_book_info_open,R.id.tv_order_time,R.id.tv_order_hot,R.id.iv_book_pic
            ,R.id.tv_no_comment,R.id.tv_comment_push, R.id.tv_free_try, R.id.tv_discount_tip})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_complete:
                queryBookShare();
                break;
            // Both the write icon and the empty-list prompt open the write screen; its result code
            // 1 triggers a comment reload in onActivityResult.
            case R.id.iv_write_comment:
            case R.id.tv_no_comment:
                if (UserPrefer.getUserInfo() == null) {
                    ToastUtils.showSingleToast(R.string.no_login);
                    start(mContext, SignInActivity.class);
                    return;
                }
                //跳转写书评界面
                BookWriteCmtActivity.start(mContext, bookInfo, REQ_WRITE_CMT);
                break;
            case R.id.ll_book_catalog:
                BookCatalogActivity.start(mContext,String.valueOf(bookInfo.getId()));
                break;
            case R.id.tv_read_book:
                readOrBuyBook();
                break;
            case R.id.tv_add_shelf:
                App.INSTANCE.setMobclickAgentEvent("add_to_bookcase");
                addToShelf();
                break;
            case R.id.tv_order_time:
                // refreshOrder paints both tabs grey, so the selected tab's dark colour must be
                // applied after it; in the reverse order both tabs would stay grey.
                selectOrder = ORDER_TIME;
                tv_order_time.setSelected(true);
                tv_order_hot.setSelected(false);
                refreshOrder();
                tv_order_time.setTextColor(getResources().getColor(R.color.color_333333));
                tv_order_hot.setTextColor(getResources().getColor(R.color.txt_middle_grey));
                break;
            case R.id.tv_order_hot:
                tv_order_time.setSelected(false);
                tv_order_hot.setSelected(true);
                selectOrder = ORDER_HOT;
                refreshOrder();
                tv_order_time.setTextColor(getResources().getColor(R.color.txt_middle_grey));
                tv_order_hot.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case R.id.tv_book_info_open:
                // Raising the line limit to 100 expands the summary, and the expand control is
                // then hidden.
                tv_book_info.setMaxLines(100);
                tv_book_info_open.setVisibility(View.GONE);
                break;
            case R.id.iv_book_pic:
                ReadBookActivity.start(BookDetailActivity.this, bookInfo.getBookId());
                break;
            case R.id.tv_comment_push:
                App.INSTANCE.setMobclickAgentEvent("comment_book_in_bookdetail");
                // Sends the text to whatever target the last comment click chose; replyBookComment
                // rejects empty text.
                replyBookComment(et_comment.getText().toString(), toUserId,toUserName, toScourceId);
                break;
            case R.id.tv_free_try:
                ReadBookActivity.start(this, bookInfo.getBookId());
                break;
            case R.id.tv_discount_tip:
                // Logged-in users go to the VIP card screen with REQ_VIP_BUY, so a successful
                // purchase reloads the page; others are sent to sign in.
                if (AppCache.getUserEntity() != null) {
                    VIPCardActivity.start(this, REQ_VIP_BUY);
                } else {
                    SignInActivity.start(this);
                }
                break;
        }
    }

    /**
     * 说明：阅读或者购买图书按钮点击事件
     */
    private void readOrBuyBook() {
        // Nothing happens until the catalog request has returned. BookBuyManager, built from the
        // book and a one-element list holding the first chapter, decides whether to open the buy
        // page starting at index 0 or the reader.
        if (firstChapterInfo != null) {
            //检测是否免费
            List<ChapterInfo> chapterInfos = new ArrayList<>();
            chapterInfos.add(firstChapterInfo);
            BookBuyManager bookBuyManager = new BookBuyManager(bookInfo, chapterInfos);
            if (bookBuyManager.isBookNeedBuy()) {
                App.INSTANCE.setMobclickAgentEvent("buy_book");
                bookBuyManager.startBuyPage(this, 0, REQ_BUY_BOOK);
            } else {
                ReadBookActivity.start(this, bookInfo.getBookId());
            }
        }
    }

    //刷新评论列表
    private void refreshOrder(){
        // Resets both tab colours and restarts paging at page 1; the list is cleared only when the
        // new first page arrives, so the old comments stay visible until then.
        tv_order_time.setTextColor(txt_middle_grey);
        tv_order_hot.setTextColor(txt_middle_grey);
        pageNo = 1;
        getBookComment(selectOrder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is checked on its own and paired with its own expected result code.
        if(requestCode ==REQ_WRITE_CMT && resultCode==1){
            pageNo = 1;
            getBookComment(selectOrder);
        }
        if (requestCode == REQ_COMMENT_DETAIL && resultCode == 2) {
            // Removal relies on the returned bean comparing equal to one in commentList; if none
            // matches, the list stays as it is.
            BookCommentBean bean = (BookCommentBean) data.getSerializableExtra(EXTRA_COMMENT);
            if (commentList.contains(bean)) {
                commentList.remove(bean);
                commentAdapter.notifyDataSetChanged();
            }
        }
        // After a purchase or a VIP signup, the full reload refreshes the book record, the first
        // chapter and the fee views.
        if (requestCode == REQ_BUY_BOOK || requestCode == REQ_VIP_BUY) {
            if (resultCode == Activity.RESULT_OK) {
                initData();
            }
        }
    }

    private void addToShelf(){
        // The button label changes only in the callback passed to SelfUtils, that is, once the add
        // or remove completes.
        if(!UserPrefer.getShelfBooks().contains(bookInfo)){
            SelfUtils.addToSelf(bookInfo, ()-> tv_add_shelf.setText("移出书架"));
        }else{
            SelfUtils.removeFromShelf(bookInfo, ()-> tv_add_shelf.setText("加入书架"));
        }
    }

    private void addOrDelNotePraise(final BookCommentBean item){
        if(UserPrefer.getUserInfo()==null){
            ToastUtils.showSingleToast(R.string.no_login);
            start(mContext, SignInActivity.class);
            return ;
        }
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                // Resource type 1 with the comment id is the body for a praise on a book comment;
                // replies use the same resource type.
                Map map = new HashMap();
                map.put("resource_type", String.valueOf(1));
                map.put("resource_id", item.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity response) {
                super.onSuccess(response);
                // The toggle reads the item's state when the response arrives: e.g. not praised
                // with 5 praises becomes praised with 6, and the reverse goes from 6 to 5.
                if(!item.isPraised()){
                    commentList.get(commentList.indexOf(item)).setPraised(true);
                    commentList.get(commentList.indexOf(item)).setPraiseNum(item.getPraiseNum()+1);
                }else{
                    commentList.get(commentList.indexOf(item)).setPraised(false);
                    commentList.get(commentList.indexOf(item)).setPraiseNum(item.getPraiseNum()-1);
                }
                commentAdapter.notifyDataSetChanged();
                ToastUtils.showSingleToast(response.getMessage());
            }
        }.start(HomeService.class, "bookCommentPraise");

    }

    /**
     * 说明：获取筛选的图书评论
     *
     * @param order
     */
    private void getBookComment(final String order) {
        new HttpRequest<BookCommentEntity>() {
            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("order", order); // `create_time`.desc  `score`.desc
                // bookInfo must already be loaded, which is why the first comment page is
                // requested only from getBookInfo's success.
                map.put("book_id", String.valueOf(bookInfo.getId()));
                map.put("note_type", String.valueOf(2));
                map.put("page_no", String.valueOf(pageNo));
                map.put("page_size", String.valueOf(pageSize));
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCommentEntity response) {
                super.onSuccess(response);
                List<BookCommentBean> beans = response.getData();
                // Page 1 replaces the list and later pages append. For example, a full page of 20
                // keeps load-more on and moves pageNo to 2, while a page of 7 turns load-more off.
                if (pageNo == 1) {
                    commentList.clear();
                }
                commentAdapter.loadMoreComplete();
                commentAdapter.setEnableLoadMore(response.getData().size() < pageSize ? false : true);
                commentList.addAll(beans);
                pageNo ++ ;
                commentAdapter.notifyDataSetChanged();
                // The empty-state view shows only when the list holds no comments after this page.
                rl_no_comment.setVisibility(commentList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onFail(int errCode, String errMsg, BaseEntity response) {
                super.onFail(errCode, errMsg, response);
                // pageNo is not advanced on failure, so the footer's retry asks for the same page.
                commentAdapter.loadMoreFail();
            }
        }.start(HomeService.class, "queryBookComment");
    }

    private void queryBookShare() {
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map map = new HashMap();
                // Index 0 of the share types is used for sharing the book; queryCommentShare uses
                // index 1 for a comment.
                map.put("type", AppConst.shareType[0]);
                map.put("bookId", bookInfo.getId());
                map.put("bookName", bookInfo.getName());
                map.put("bookSummary", bookInfo.getSummary());
                map.put("bookCover", bookInfo.getCover());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity response) {
                super.onSuccess(response);
                // The template id is saved to preferences before the share dialog opens with the
                // template's title, content, url and picture.
                UserPrefer.setShareId(String.valueOf(response.getData().getId()));
                ShareTemplateEntity.DataBean data = response.getData();
                ShareDialog shareDialog = new ShareDialog(BookDetailActivity.this,data.getTitle(),data.getContent(),data.getUrl(),data.getPicture() );
                shareDialog.show();
            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    private void queryCommentShare(final BookCommentBean item){
        new HttpRequest<ShareTemplateEntity>(){
            @Override
            public String createJson() {
                Map map = new HashMap();
                // Same endpoint as the book share, but with type index 1 and the comment's id,
                // content, book and author in the body.
                map.put("type", AppConst.shareType[1]);
                map.put("bookNoteId", item.getId());
                map.put("bookName", item.getBookName());
                map.put("bookNoteContent", item.getNote());
                map.put("bookCover", item.getBookCover());
                map.put("bookId", item.getBookId());
                map.put("userName", item.getUserName());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity response) {
                super.onSuccess(response);
                UserPrefer.setShareId(String.valueOf(response.getData().getId()));
                ShareTemplateEntity.DataBean data = response.getData();
                ShareDialog shareDialog = new ShareDialog(BookDetailActivity.this,data.getTitle(),data.getContent(),data.getUrl(),data.getPicture() );
                shareDialog.show();
            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    /**
     * 说明：回复用户评论
     *
     * @param txt_comment
     * @param userId      当前评论的userId
     */
    private void replyBookComment(final String txt_comment, final String userId,String toUserName, String resourceId) {
        // Empty input stops here with a prompt and sends no request.
        if (StringUtils.isEmpty(txt_comment)) {
            ToastUtils.showSingleToast("请输入一点内容哟~");
            return;
        }
        new HttpRequest<BookCommentResultEntity>() {
            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("to_user_id", userId);
                map.put("resource_type", String.valueOf(1));
                map.put("comment", txt_comment);
                map.put("resource_id", resourceId);

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCommentResultEntity response) {
                super.onSuccess(response);
                // On success the input is cleared and the keyboard and reply bar are hidden before
                // the local list is updated.
                et_comment.setText("");
                KeyboardUtils.hideKeyboard((BaseActivity) mContext);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                rl_make_comment.setVisibility(View.INVISIBLE);
                ToastUtils.showSingleToast(response.getMessage());
                //本地添加状态
                if (replyItem != null) {
                    int position = commentList.indexOf(replyItem);
                    //添加comment
                    BookCommentBean.CommentListBean listBean = new BookCommentBean.CommentListBean();
                    listBean.setComment(txt_comment);
                    listBean.setId(response.getData().getId() + "");
                    listBean.setFromUserId(UserPrefer.getUserInfo().getData().getId());
                    listBean.setFromUserName(UserPrefer.getUserInfo().getData().getName());
                    listBean.setToUserId(userId);
                    listBean.setToUserName(toUserName);
                    commentList.get(position).getCommentList().add(listBean);
                    commentList.get(position).setCommentNum(commentList.get(position).getCommentNum() + 1);
                    commentAdapter.notifyDataSetChanged();
                }
            }
        }.start(HomeService.class, "replyBookComment");
    }

    /**
     * position is the child's index inside item's comment list, captured at click time; the same
     * index picks the id sent to the server and the entry removed locally, and the parent's count
     * then drops by one.
     */
    private void deleteChildComment(final BookCommentBean item,final int position){
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("id", item.getCommentList().get(position).getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity response) {
                super.onSuccess(response);
                int index = commentList.indexOf(item);
                commentList.get(index).getCommentList().remove(position);
                commentList.get(index).setCommentNum(commentList.get(index).getCommentNum()-1);
                commentAdapter.notifyDataSetChanged();
            }
        }.start(HomeService.class, "deleteBookCmt");
    }

    private void deleteComment(final BookCommentBean item){
        new HttpRequest<BaseEntity>(){
            @Override
            public String createJson() {
                Map map = new HashMap();
                map.put("id", item.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity response) {
                super.onSuccess(response);
                // Removes the top-level comment locally once the server confirms.
                commentList.remove(item);
                commentAdapter.notifyDataSetChanged();
            }
        }.start(HomeService.class, "deleteBookNote");
    }


    @Override
    public void onBackPressed(){
        // The first back press only closes an open reply bar; the next one leaves the screen.
        if (rl_make_comment.getVisibility()==View.VISIBLE){
            rl_make_comment.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard listener exists only after a successful book load, so it may still be null
        // here.
        if(keyboardListener!=null)
            keyboardListener.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking for the analytics SDK, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void getBookInfo() {
        new HttpRequest<BookInfoEntity>(){
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", bookId);
                // The same id map is also logged as an analytics event each time the request body
                // is built.
                MobclickAgent.onEventObject(BookDetailActivity.this, "see_book_detail", map);

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookInfoEntity response) {
                loadingLayout.onDone();
                // A response without a book record closes the screen after a toast.
                if(response.getData()==null){
                    ToastUtils.showSingleToast("找不到书籍信息");
                    finish();
                }else {
                    bookInfo = response.getData();
                    // Everything that depends on bookInfo runs only here: the header fields, the
                    // first comment page, the shelf label, the keyboard listener and the fee
                    // views.
                    setBookInfo();
                    getBookComment(selectOrder);
                    checkHasAddShelf();
                    initKeyListener();
                    setFeeTypeView();
                }
            }

            @Override
            protected void onFail(int errCode, String errMsg, BaseEntity response) {
                super.onFail(errCode, errMsg, response);
                // Shows the error state, whose button repeats initData.
                loadingLayout.onError();
            }
        }.start(HomeService.class, "queryBookInfo");
    }

    private void getFirstChapterInfo() {
        new HttpRequest<BookCatalogEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // Page 1 with a page size of 1 asks the catalog for its first chapter only.
                params.put("book_id", String.valueOf(bookId));
                params.put("page_no", 1);
                params.put("page_size", 1);

                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BookCatalogEntity response) {
                // A missing or empty catalog leaves firstChapterInfo null, so the read button
                // keeps doing nothing.
                if (response.getData() != null && !response.getData().isEmpty()) {
                    firstChapterInfo = response.getData().get(0);
                }
            }

            @Override
            protected void onFail(int errCode, String errMsg, BaseEntity response) {
                super.onFail(errCode, errMsg, response);
            }
        }.start(HomeService.class, "queryBookCatalog");
    }

    /**
     * Sets the price area from the fee type string. For '1000' the price views and free-trial
     * button are hidden and the button reads 阅读; '2001' shows a whole-book price, and '2002' shows
     * a price per thousand words plus the word count.
     */
    private void setFeeTypeView() {
        if (bookInfo != null) {
            if ("1000".equals(bookInfo.getFeeType())){
                //免费阅读
                UIUtils.goneViews(rl_catalog_amount, tv_discount_tip, ll_price, tv_free_try);
                UIUtils.showViews(tv_check_catalog);
                tv_read_book.setText("阅读");
            } else if ("2001".equals(bookInfo.getFeeType())){
                //整本收费
                if (bookInfo.getVipPrivilege() != null) {
                    tv_read_book.setText("VIP特惠购买");
                    if (bookInfo.getFinalFeePrice() != null) {
                        tv_vip_price.setVisibility(View.VISIBLE);
                        //享受VIP优惠价
                        tv_vip_price.setText("VIP:"+ FormatUtils.getFormatCash(bookInfo.getFinalFeePrice()/100f));
                        String originPrice = "<del>原价："+FormatUtils.getFormatCash(bookInfo.getFeePrice()/100f)+"</del>";
                        tv_origin_price.setText(Html.fromHtml(originPrice));
                    } else {
                        //无优惠价
                        tv_vip_price.setVisibility(View.GONE);
                        String originPrice = "价格："+FormatUtils.getFormatCash(bookInfo.getFeePrice()/100f);
                        tv_origin_price.setText(Html.fromHtml(originPrice));
                    }
                    tv_discount_tip.setText("VIP更多红包抵扣");
                } else {
                    //无VIP优惠价
                    tv_read_book.setText("优惠购买");
                    if (bookInfo.getFinalFeePrice() != null) {
                        tv_vip_price.setVisibility(View.VISIBLE);
                        //享受优惠价
                        tv_vip_price.setText("折扣价:"+FormatUtils.getFormatCash(bookInfo.getFinalFeePrice()/100f));
                        String originPrice = "<del>原价："+FormatUtils.getFormatCash(bookInfo.getFeePrice()/100f)+"</del>";
                        tv_origin_price.setText(Html.fromHtml(originPrice));
                    } else {
                        //无优惠价
                        tv_vip_price.setVisibility(View.GONE);
                        String originPrice = "价格："+FormatUtils.getFormatCash(bookInfo.getFeePrice()/100f);
                        tv_origin_price.setText(Html.fromHtml(originPrice));
                    }
                    tv_discount_tip.setText("开通VIP享受更多优惠>");
                }
                // Runs after either branch; if ChapterUtils reports the whole book bought, the
                // free-trial button is hidden again and the button reads 阅读.
                UIUtils.showViews(tv_check_catalog, tv_discount_tip, ll_price, tv_free_try);
                UIUtils.goneViews(rl_catalog_amount);
                if (ChapterUtils.isAllBuy(bookInfo)) {
                    //已经购买过，隐藏免费试读，只显示阅读
                    UIUtils.goneViews(tv_free_try);
                    tv_read_book.setText("阅读");
                }
            } else if ("2002".equals(bookInfo.getFeeType())){
                //按字数收费
                UIUtils.showViews(rl_catalog_amount, tv_discount_tip, ll_price, tv_free_try);
                UIUtils.goneViews(tv_check_catalog);
                if (bookInfo.getVipPrivilege() != null) {
                    tv_read_book.setText("VIP特惠购买");
                    if (bookInfo.getFinalFeePrice() != null) {
                        tv_vip_price.setText("(1千字/￥" + FormatUtils.getFormatCash(bookInfo.getFinalFeePrice()/100f) + ")");
                    } else {
                        tv_vip_price.setText("(1千字/￥" + FormatUtils.getFormatCash(bookInfo.getFeePrice()/100f) + ")");
                    }
                    // The word count is shown in units of ten thousand, e.g. 356000 words gives
                    // 35.6 before formatting.
                    tv_origin_price.setText(FormatUtils.getFormatCash(bookInfo.getWordNum()/10000f) + "万字");
                    tv_discount_tip.setText("VIP更多红包抵扣");
                } else {
                    tv_read_book.setText("优惠购买");
                    if (bookInfo.getFinalFeePrice() != null) {
                        tv_vip_price.setText("(1千字/￥" + FormatUtils.getFormatCash(bookInfo.getFinalFeePrice()/100f) + ")");
                    } else {
                        tv_vip_price.setText("(1千字/￥" + FormatUtils.getFormatCash(bookInfo.getFeePrice()/100f) + ")");
                    }
                    tv_origin_price.setText(FormatUtils.getFormatCash(bookInfo.getWordNum()/10000f) + "万字");
                    tv_discount_tip.setText("开通VIP享受更多优惠>");
                }
            }
        } else {
            // Only logs the problem; the price area keeps whatever state it had.
            MyLog.e("获取图书详情失败，无法设置收费控件");
        }
    }

    /**
     * 查看所有关联机构
     */
    @OnClick(R.id.book_detail_org_layout)
    void allOrg() {
        // Opens the list of all organizations linked to this book id.
        RelativeOrgActivity.start(this,bookId);
    }

    /**
     * 关联机构查询
     */
    private void findUnionOrg() {
        // UnionOrgRequest reads bookId and fills the organization row itself.
        new UnionOrgRequest(this).start(HomeService.class, "findUnionOrg");
    }
}
