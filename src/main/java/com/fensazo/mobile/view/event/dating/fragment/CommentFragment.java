/*
 * Shows one user's paged notes for a battle, with an optional horizontal header of the books that
 * user is reading. A host passes ids and a name through setData, which resets the page counter,
 * clears the list and starts both the comment and book-list requests. Later pages come from the
 * adapter's load-more callback, which calls getBookComment again with the advanced counter. Item
 * callbacks from BookCommentAdapter lead to login checks, detail screens, share, praise and delete
 * requests, and each successful reply edits commentList in place before notifying the adapter. A
 * zero userId or battleId means nothing is requested and the empty view stays shown.
 */
package com.fensazo.mobile.view.event.dating.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.ShareUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.BattleBookListEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookCommentEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.event.dating.adapter.ReadBookAdapter;
import com.fensazo.mobile.view.home.activity.BookCmtDetailActivity;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.home.adapter.BookCommentAdapter;
import com.fensazo.mobile.view.home.dialog.ConfirmDialog;
import com.fensazo.mobile.view.home.dialog.SimpleConfirmDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.comment_list) RecyclerView commentRecyclerView;
    @BindView(R.id.clv_book) RecyclerView clv_book;
    @BindView(R.id.ll_header) LinearLayout ll_header;
    @BindView(R.id.empty) EmptyView mEmptyView;
    @BindView(R.id.rl_root) RelativeLayout rl_root;
    @BindView(R.id.tv_name) TextView tv_name;


    private List<BookCommentBean> commentList = new ArrayList<>();
    private BookCommentAdapter commentAdapter;

    /**
     * Zero in either id means no target is set; both loaders then skip the network.
     */
    private int battleId;
    private int userId;
    /**
     * Next page number to request: setData sets it to 0 and each successful page adds one.
     */
    private int pageNo;
    private String userName;

    /**
     * Page length sent to the server and also the threshold for more pages: a reply shorter than
     * this turns load-more off.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Arguments are an empty Bundle; the ids and name arrive later through setData, and nothing is
     * requested before that call.
     */
    public static CommentFragment newInstance() {
        CommentFragment f = new CommentFragment();
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment, container, false);
    }

    @Override
    protected void initData() {

        // The listener is built before the adapter that receives it. Comment and child-comment
        // clicks require a logged-in user and send others to sign-in, while a plain item click
        // opens the detail screen without that check.
        commentItemListener = new BookCommentAdapter.CommentItemListener() {
            @Override
            public void onCommentClick(BookCommentBean bean) {
                if (UserPrefer.getUserInfo() == null) {
                    ToastUtils.showSingleToast(R.string.no_login);
                    SignInActivity.start(getContext(), SignInActivity.class);
                    return;
                }
                BookCmtDetailActivity.start(getActivity(), bean.getId());
            }

            @Override
            public void onShareClick(BookCommentBean bean) {
                queryCommentShare(bean);
            }

            @Override
            public void onItemClick(BookCommentBean bean) {
                BookCmtDetailActivity.start(getActivity(), bean.getId());
            }

            @Override
            public void onPraiseClick(BookCommentBean bean) {
                addOrDelNotePraise(bean);
            }

            @Override
            public void onDelteClick(BookCommentBean bean) {
                // Deletion waits for confirmation in a dialog, and cancelling does nothing.
                new ConfirmDialog(getContext(), "", new ConfirmDialog.OnViewClick() {
                    @Override
                    public void onConfirm() {
                        deleteComment(bean);

                    }

                    @Override
                    public void onCancle() {

                    }
                }).show();
            }

            @Override
            public void onChildCommentClick(BookCommentBean bean, int layoutPosition) {
                if (UserPrefer.getUserInfo() == null) {
                    ToastUtils.showSingleToast(R.string.no_login);
                    SignInActivity.start(getContext(), SignInActivity.class);
                    return;
                }
                // layoutPosition indexes the bean's child comment list. Only a child written by
                // the current user offers deletion; any other child opens the parent note's detail
                // screen.
                if (UserPrefer.getUserInfo() != null && bean.getCommentList().get(layoutPosition).getFromUserId().equals(UserPrefer.getUserInfo().getData().getId())) {
                    final SimpleConfirmDialog confirmDialog = new SimpleConfirmDialog(getContext(), ScreenUtils.getScreenWidth(), new SimpleConfirmDialog.OnViewClick() {

                        @Override
                        public void onConfirm() {
                            deleteChildComment(bean, layoutPosition);
                        }

                    });
                    confirmDialog.show();

                } else {
                    BookCmtDetailActivity.start(getActivity(), bean.getId());
                }
            }
        };

        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new BookCommentAdapter(commentList, commentItemListener);
        commentRecyclerView.setAdapter(commentAdapter);
        commentAdapter.setLoadMoreView(new LoadMoreFooterView());
        // Load-more is on from the start, and each trigger calls getBookComment, which requests
        // whatever pageNo the last successful page left.
        commentAdapter.setEnableLoadMore(true);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getBookComment();
            }
        }, commentRecyclerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Gives ScrollableHelper the comment list as this fragment's scrolling view.
     */
    @Override
    public View getScrollableView() {
        return commentRecyclerView;
    }

    /**
     * Each call resets paging and the visible state before both requests start, so a new user or
     * battle is loaded from page 0 into an emptied list.
     */
    public void setData(int userId, int battleId, String userName) {
        this.userId = userId;
        this.battleId = battleId;
        this.userName = userName;
        this.pageNo = 0;
        clearView();
        getBookComment();
        getBookList();
    }

    /**
     * Restores the initial look: empty list, header hidden, empty view shown. The adapter null
     * check lets this run before initData has built the adapter.
     */
    private void clearView() {
        commentList.clear();
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        UIUtils.goneViews(ll_header);
        UIUtils.showViews(mEmptyView);
    }
    /**
     * 获取约会馆书单列表
     */
    private ReadBookAdapter readBookAdapter;
    private void getBookList() {
        // Without both ids the header is hidden and no request is made.
        if (userId == 0 || battleId == 0) {
            ll_header.setVisibility(View.GONE);
        } else {
            new HttpRequest<BattleBookListEntity>() {

                @Override
                public String createJson() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", userId);
                    map.put("battle_id",  battleId);
                    return JSON.toJSONString(map);
                }

                @Override
                protected void onSuccess(BattleBookListEntity entity) {
                    // An empty book list leaves the header as clearView set it, hidden.
                    if (!entity.getData().isEmpty()) {
                        readBookAdapter = new ReadBookAdapter(entity.getData());
                        clv_book.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
                        // 设置适配器
                        clv_book.setAdapter(readBookAdapter);
                        // The user's name is wrapped in a grey font tag and parsed as HTML, so it
                        // renders grey ahead of the fixed suffix text.
                        tv_name.setText(Html.fromHtml("<font color=\"#999999\">"+userName +"</font>正在读的书籍"));
                        ll_header.setVisibility(View.VISIBLE);
                        // The header starts inside rl_root and is moved into the adapter only
                        // once. It must be removed from rl_root first because an Android view can
                        // have only one parent. Later replies just refresh its contents in place.
                        if (commentAdapter.getHeaderLayoutCount() == 0) {
                            rl_root.removeView(ll_header);
                            commentAdapter.addHeaderView(ll_header);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }

                }

            }.start(DatingService.class, "queryBookList");
        }
    }

    /**
     * 约会馆留言列表
     */
    private void getBookComment() {
        // Without both ids the list is emptied and the empty view shown instead of asking the
        // server.
        if (userId == 0 || battleId == 0) {
            commentList.clear();
            commentAdapter.notifyDataSetChanged();
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            new HttpRequest<BookCommentEntity>() {
                @Override
                public String createJson() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", userId);
                    map.put("battle_id",  battleId);
                    map.put("page_size", PAGE_SIZE);
                    map.put("page_no", pageNo);

                    return new Gson().toJson(map);
                }

                @Override
                protected void onSuccess(BookCommentEntity commentEntity) {
                    super.onSuccess(commentEntity);
                    List<BookCommentBean> list = commentEntity.getData();
                    if (pageNo == 1) commentList.clear();
                    commentAdapter.loadMoreComplete();
                    // Load-more stays on only after a full page. With PAGE_SIZE 20, a reply of 12
                    // turns it off, while exactly 20 keeps it on, and the next request may then
                    // come back empty.
                    commentAdapter.setEnableLoadMore(commentEntity.getData().size() < PAGE_SIZE ? false : true);
                    commentList.addAll(list);
                    // pageNo advances only here, so a failed request leaves it unchanged and the
                    // retry asks for the same page.
                    pageNo += 1;
                    commentAdapter.notifyDataSetChanged();
                    // The empty view shows only while no notes are held, checked after this page
                    // has been merged.
                    mEmptyView.setVisibility(commentList.size() > 0 ? View.GONE : View.VISIBLE);
                }

                @Override
                protected void onFail(int code, String message, BaseEntity returnData) {
                    // Puts the load-more footer into its failed state; pageNo and the list stay as
                    // they were.
                    commentAdapter.loadMoreFail();
                }
            }.start(DatingService.class, "battleNoteList");
        }
    }


    /**
     * position is the index within bean's child comments, the same one used to build the request.
     * The bean is looked up in commentList again when the reply arrives, so it must still be
     * there.
     */
    private void deleteChildComment(BookCommentBean bean, int position) {
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", bean.getCommentList().get(position).getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                int  index = commentList.indexOf(bean);
                commentList.get(index).getCommentList().remove(position);
                // The parent's comment count drops by one to match the removed child.
                commentList.get(index).setCommentNum(commentList.get(index).getCommentNum() - 1);
                commentAdapter.notifyDataSetChanged();
            }
        }.start(HomeService.class, "deleteBookCmt");
    }

    //分享笔记
    private void queryCommentShare(BookCommentBean bean) {
        // Asks the server for a share template built from the note's fields, with the second entry
        // of AppConst.shareType as its type.
        new HttpRequest<ShareTemplateEntity>() {

            @Override
            public String createJson() {

                Map<String, Object> map = new HashMap<>();
                map.put("type", String.valueOf(AppConst.shareType[1]));
                map.put("bookNoteId",  bean.getId());
                map.put("bookName",  bean.getBookName());
                map.put("bookNoteContent",  bean.getNote());
                map.put("bookCover",  bean.getBookCover());
                map.put("bookId",  bean.getBookId());
                map.put("userName", bean.getUserName());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                super.onSuccess(entity);
                // The template id is stored in UserPrefer before ShareUtils builds the share URL
                // from the template's url, the book id as a string and the note id.
                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));
                ShareUtils.getShareUrl(entity.getData().getUrl(), String.valueOf(bean.getBookId()), bean.getId());
            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    /**
     * Toggles the praise on a note. A logged-out user gets a toast and the sign-in screen, and no
     * request is sent.
     */
    private void addOrDelNotePraise(BookCommentBean bean) {
        if (UserPrefer.getUserInfo() == null) {
            ToastUtils.showSingleToast(R.string.no_login);
            SignInActivity.start(getActivity());
            return;
        }
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // resource_type is sent as the string "1", not as a number.
                map.put("resource_type", String.valueOf(1));
                map.put("resource_id", bean.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                if (!commentList.contains(bean)) {
                    // The list was replaced while the request ran. There is nothing to update.
                } else if (!bean.isPraised()) {
                    // The toggle is read from bean.isPraised() when the reply arrives. An
                    // unpraised note becomes praised with its count raised by one, for example 4
                    // to 5, and a praised one is unset with its count lowered by one.
                    commentList.get(commentList.indexOf(bean)).setPraised(true);
                    commentList.get(commentList.indexOf(bean)).setPraiseNum(bean.getPraiseNum() + 1);
                } else {
                    commentList.get(commentList.indexOf(bean)).setPraised(false);
                    commentList.get(commentList.indexOf(bean)).setPraiseNum(bean.getPraiseNum() - 1);
                }
                // The adapter is refreshed and the server's message shown even when the note was
                // no longer listed.
                commentAdapter.notifyDataSetChanged();
                ToastUtils.showSingleToast(entity.getMessage());

            }
        }.start(HomeService.class, "bookCommentPraise");
    }

    /**
     * Set in initData and passed to BookCommentAdapter; it holds all per-item click handling.
     */
    private BookCommentAdapter.CommentItemListener commentItemListener;
    /**
     * Deletes a whole note. On success the note is removed from commentList by equality and the
     * list is refreshed.
     */
    private void deleteComment(BookCommentBean bean) {
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", bean.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                commentList.remove(bean);
                commentAdapter.notifyDataSetChanged();

            }
        }.start(HomeService.class, "deleteBookNote");
    }

}
