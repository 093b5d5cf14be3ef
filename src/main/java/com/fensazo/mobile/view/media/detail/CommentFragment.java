/*
 * Shows the paged comment list for one book and lets the signed-in user reply to, delete, like and
 * share comments. The book id travels from newInstance in the fragment arguments, and reqList
 * reads it together with selectOrder each time it builds a queryBookComment request; page results
 * feed back through setReqListSuccess and listEmpty. The adapter and every request callback share
 * commentList, so each callback edits that list in place and then calls notifyDataSetChanged.
 * Replying takes two steps: an adapter click stores the target in toUserId, toUserName,
 * toScourceId and replyItem, and a later tap on the publish button sends those stored values.
 */
package com.fensazo.mobile.view.media.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.KeyboardUtils;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookCommentEntity;
import com.fensazo.mobile.http.entity.home.BookCommentResultEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.home.activity.BookCmtDetailActivity;
import com.fensazo.mobile.view.home.activity.BookWriteCmtActivity;
import com.fensazo.mobile.view.home.adapter.BookCommentAdapter;
import com.fensazo.mobile.view.home.dialog.ConfirmDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.home.dialog.SimpleConfirmDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentFragment extends ListBaseFragment {

    /**
     * Sort expression sent as the order field when rankByHot is chosen.
     */
    public static final String ORDER_HOT = "`score`.desc";   //综合排序
    /**
     * Default sort expression, also set by rankByTime.
     */
    public static final String ORDER_TIME = "`update_time`.desc";

    /**
     * Handed to the adapter in initAdapter and changed in place afterwards, so every change must
     * be followed by a notify call before the rows update.
     */
    private List<BookCommentBean> commentList = new ArrayList<>();  //列表
    private BookCommentAdapter commentAdapter;

    /**
     * Read inside createJson at request time, so setting it and then requesting page one is enough
     * to switch the order.
     */
    private String selectOrder = ORDER_TIME;

    @BindView(R.id.course_order_time)
    TextView courseTimeRank;
    @BindView(R.id.course_order_hot)
    TextView courseHotRank;
    @BindView(R.id.course_write_comment)
    ImageView writeComment;
    @BindView(R.id.course_no_comment)
    RelativeLayout emptyRelativeLayout;
    @BindView(R.id.course_no_comment_tip)
    TextView noCommentTips;
    @BindView(R.id.tv_no_comment)
    TextView writeCommentTips;
    @BindView(R.id.course_comment_list)
    RecyclerView mRecyclerView;

    /**
     * Reply input bar: each comment click makes it visible, and it turns INVISIBLE again only
     * after a successful send.
     */
    @BindView(R.id.rl_make_comment)
    RelativeLayout commentLayout;
    @BindView(R.id.et_comment)
    EditText commentEditText;
    @BindView(R.id.tv_comment_push)
    TextView publishTextView;

    /**
     * Parent comment of the pending reply; after a successful send, the new child is appended to
     * this entry's list.
     */
    private BookCommentBean replyItem;
    /**
     * Stays null until setBookInfo is called, and writeComment passes it on as it is.
     */
    private BookInfo bookInfo;

    /**
     * Reply target captured when the input bar opens: an empty string for a reply to a top-level
     * comment, or the child author's id for a nested reply.
     */
    private String toUserId;
    private String toUserName;
    /**
     * Sent as resource_id: the comment's own id for a top-level reply, or the child's resource id
     * for a nested reply.
     */
    private String toScourceId;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_comment, container, false);
    }

    @Override
    protected void initData() {
        super.initData();

        // Sends the current text with whatever target the last comment click stored; until a
        // comment is clicked, all three target values are still null.
        publishTextView.setOnClickListener(v ->
                replyBookComment(commentEditText.getText().toString(), toUserId, toUserName, toScourceId));

        // The tip in the empty state starts the same sign-in-gated write flow as the write button.
        writeCommentTips.setOnClickListener(v -> {
            writeComment();
        });
    }

    /**
     * Stores the book id under mediaInfo; reqList reads it back with getInt, so every request
     * needs the arguments that this factory sets.
     */
    public static CommentFragment newInstance(int bookId) {
        CommentFragment fragment = new CommentFragment();
        Bundle b = new Bundle();
        b.putSerializable("mediaInfo", bookId);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Call this before the user can reach the write button, because writeComment forwards the
     * stored value to the write screen.
     */
    public void setBookInfo(BookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {

        // The adapter receives the shared list and the click listener defined below.
        commentAdapter = new BookCommentAdapter(commentList, commentItemListener);
        return commentAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Reloads from the first page and keeps the current sort.
     */
    public void updateList() {
        resetPageNo();
        reqList(getPageNo(), getPageSize());
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<BookCommentEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("order", selectOrder);
                // The arguments are read when the request is built, not when the fragment is
                // created.
                map.put("book_id", getArguments().getInt("mediaInfo"));
                map.put("note_type", 2);
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCommentEntity entity) {
                List<BookCommentBean> data = entity.getData();
                // Page one replaces the list and later pages append to it; for example, a second
                // page of 10 items grows a 10-item list to 20.
                if (pageNo == 1) commentList.clear();
                // An empty page changes neither the list nor the empty-state view.
                if (!data.isEmpty()) {
                    commentList.addAll(data);
                    // Hides the empty state as soon as any page brings data.
                    if (emptyRelativeLayout.getVisibility() != View.GONE) {
                        emptyRelativeLayout.setVisibility(View.GONE);
                    }
                }
                // Passes on this page's items only, not the merged list.
                setReqListSuccess(ConvertUtils.toObject(data));
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                // Marks the adapter's load-more as failed so that loading can be retried.
                commentAdapter.loadMoreFail();
            }

        }.start(HomeService.class, "queryBookComment");
    }

    @Override
    protected void listEmpty() {
        // Only a later non-empty page in onSuccess hides this view again.
        emptyRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Routes each adapter action to a request, a dialog or a new screen; the reply actions fill
     * the shared reply-target fields.
     */
    private BookCommentAdapter.CommentItemListener commentItemListener = new BookCommentAdapter.CommentItemListener() {
        @Override
        public void onChildCommentClick(BookCommentBean item, int index) {
            // Users who are not signed in get a toast and the sign-in screen, and nothing else
            // happens.
            if (UserPrefer.getUserInfo() == null) {
                ToastUtils.showSingleToast(R.string.no_login);
                SignInActivity.start(getContext());
                return;
            }
            //若是当前登录用户的子评论，删除该子评论，否则回复
            if (UserPrefer.getUserInfo() != null && item.getCommentList().get(index).getFromUserId().equals(UserPrefer.getUserInfo().getData().getId())) {
                SimpleConfirmDialog dialog = new SimpleConfirmDialog(getActivity(), ScreenUtils.getScreenWidth(), new SimpleConfirmDialog.OnViewClick() {
                    @Override
                    public void onConfirm() {
                        deleteChildComment(item, index);
                    }
                });
                dialog.show();
            } else {
                // For a nested reply the target is the child's author, and the child's resource id
                // becomes the resource_id.
                toUserId = item.getCommentList().get(index).getFromUserId();
                toScourceId = item.getCommentList().get(index).getResourceId();
                toUserName = item.getCommentList().get(index).getFromUserName();
                replyItem = item;

                commentLayout.setVisibility(View.VISIBLE);
                commentEditText.setText("");
                commentEditText.setHint("回复：" + item.getCommentList().get(index).getFromUserName());
                // Focus is requested before showing the keyboard so that the keyboard attaches to
                // this field.
                commentEditText.requestFocus();
                KeyboardUtils.showKeyboard(getActivity(), commentEditText);
            }
        }

        @Override
        public void onCommentClick(BookCommentBean item) {
            if (UserPrefer.getUserInfo() == null) {
                ToastUtils.showSingleToast(R.string.no_login);
                SignInActivity.start(getContext());
                return;
            }
            // A top-level reply has no target user, and the comment's own id becomes the
            // resource_id.
            toUserId = "";
            toScourceId = item.getId();
            toUserName = item.getUserName();
            replyItem = item;

            commentLayout.setVisibility(View.VISIBLE);
            commentEditText.setText("");
            commentEditText.setHint("评论：" + item.getUserName());
            commentEditText.requestFocus();
            KeyboardUtils.showKeyboard(getActivity(), commentEditText);
        }

        @Override
        public void onShareClick(BookCommentBean item) {
            queryCommentShare(item);
        }

        @Override
        public void onItemClick(BookCommentBean item) {
            // Opens the detail screen using only the comment id.
            BookCmtDetailActivity.start(getActivity(), item.getId());
        }

        @Override
        public void onPraiseClick(BookCommentBean item) {
            addOrDelNotePraise(item);
        }

        @Override
        public void onDelteClick(BookCommentBean item) {
            // A whole comment is deleted only after the user confirms; cancelling does nothing.
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "", new ConfirmDialog.OnViewClick() {
                @Override
                public void onConfirm() {
                    deleteComment(item);
                }

                @Override
                public void onCancle() { }
            });
            dialog.show();
        }
    };

    /**
     * Deletes the child at index on the server, then removes the same index locally and lowers the
     * parent's count by one; for example, 3 replies with index 1 leave 2. The index is the one
     * captured at click time.
     */
    private void deleteChildComment(BookCommentBean item, int index) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", item.getCommentList().get(index).getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                // indexOf finds the parent through equals, so the parent must still be in
                // commentList when the response arrives.
                int pos = commentList.indexOf(item);
                commentList.get(pos).getCommentList().remove(index);
                commentList.get(pos).setCommentNum(commentList.get(pos).getCommentNum() - 1);
                commentAdapter.notifyDataSetChanged();
            }
        }.start(HomeService.class, "deleteBookCmt");
    }

    /**
     * Asks the server for a share template built from this comment's book and text, then opens a
     * share dialog with the returned title, content, URL and picture.
     */
    private void queryCommentShare(BookCommentBean item) {
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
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
            protected void onSuccess(ShareTemplateEntity entity) {
                super.onSuccess(entity);
                // Stores the template id in UserPrefer before the dialog opens.
                UserPrefer.setShareId(String.valueOf(entity.getData().getId()));
                ShareTemplateEntity.DataBean bean = entity.getData();
                ShareDialog shareDialog = new ShareDialog(getActivity(),
                        bean.getTitle(), bean.getContent(), bean.getUrl(), bean.getPicture());
                shareDialog.show();
            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    /**
     * Deletes the comment on the server, then removes it from the local list through equals.
     */
    private void deleteComment(BookCommentBean item) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", item.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                commentList.remove(item);
                commentAdapter.notifyDataSetChanged();
            }
        }.start(HomeService.class, "deleteBookNote");
    }

    /**
     * 点赞或取消点赞
     */
    private void addOrDelNotePraise(BookCommentBean item) {
        // Liking requires a signed-in user, checked before any request is made.
        if (UserPrefer.getUserInfo() == null) {
            ToastUtils.showSingleToast(R.string.no_login);
            SignInActivity.start(getContext());
            return;
        }
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Sends the same request whether liking or unliking; the type value is a string,
                // the same one replyBookComment sends.
                map.put("resource_type", String.valueOf(1));
                map.put("resource_id", item.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                // Toggles the state the item had before the request; for example, a liked comment
                // with 5 likes becomes unliked with 4.
                if (!item.isPraised()) {
                    commentList.get(commentList.indexOf(item)).setPraised(true);
                    commentList.get(commentList.indexOf(item)).setPraiseNum(item.getPraiseNum() + 1);
                } else {
                    commentList.get(commentList.indexOf(item)).setPraised(false);
                    commentList.get(commentList.indexOf(item)).setPraiseNum(item.getPraiseNum() - 1);
                }
                commentAdapter.notifyDataSetChanged();

                // Shows the server's message after the local update.
                ToastUtils.showSingleToast(entity.getMessage());
            }
        }.start(HomeService.class, "bookCommentPraise");

    }

    @OnClick(R.id.course_write_comment)
    void writeComment() {
        // Only signed-in users can open the write screen.
        if (UserPrefer.getUserInfo() == null) {
            ToastUtils.showSingleToast(R.string.no_login);
            SignInActivity.start(getContext());
            return;
        }
        BookWriteCmtActivity.start(getActivity(), bookInfo, 1);
    }

    /**
     * 排序
     */
    @OnClick(R.id.course_order_time)
    void rankByTime() {

        // The chosen tab turns red and becomes unclickable, so tapping it again cannot repeat the
        // reload; the other tab becomes clickable again.
        courseTimeRank.setTextColor(getResources().getColor(R.color.red));
        courseHotRank.setTextColor(getResources().getColor(R.color.txt_middle_grey));
        courseHotRank.setClickable(true);
        courseTimeRank.setClickable(false);

        selectOrder = ORDER_TIME;
        // Clears the list and refreshes the adapter right away, so rows in the old order disappear
        // before the first page in the new order arrives.
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        resetPageNo();
        reqList(getPageNo(), getPageSize());
    }

    @OnClick(R.id.course_order_hot)
    void rankByHot() {

        // Same as rankByTime, but highlights the hot tab and uses ORDER_HOT.
        courseHotRank.setTextColor(getResources().getColor(R.color.red));
        courseHotRank.setClickable(false);
        courseTimeRank.setTextColor(getResources().getColor(R.color.txt_middle_grey));
        courseTimeRank.setClickable(true);

        selectOrder = ORDER_HOT;
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        resetPageNo();
        reqList(getPageNo(), getPageSize());
    }

    /**
     * 评论书评/回复某条书评
     */
    private void replyBookComment(String comment, String toUserId, String toUserName, String resourceId) {

        // Empty text is rejected with a toast and no request is sent.
        if (StringUtils.isEmpty(comment)) {
            ToastUtils.showSingleToast("请输入一点内容哟~");
            return;
        }

        new HttpRequest<BookCommentResultEntity>() {

            @Override
            public String createJson() {

                Map<String, Object> map = new HashMap<>();

                // An empty to_user_id marks a reply to the top-level comment itself.
                map.put("to_user_id", toUserId);
                map.put("resource_type", String.valueOf(1));
                map.put("comment", comment);
                map.put("resource_id", resourceId);

                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BookCommentResultEntity entity) {
                super.onSuccess(entity);
                // Clears the input, hides the keyboard and makes the bar INVISIBLE, so it keeps
                // its space in the layout.
                commentEditText.setText("");
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                commentLayout.setVisibility(View.INVISIBLE);
                ToastUtils.showSingleToast(entity.getMessage());

                // Appends the new child locally only when a parent was recorded. Its id comes from
                // the response and its author from the signed-in user, so the list updates without
                // a reload; for example, a parent showing 2 replies then shows 3.
                if (replyItem != null) {
                    int pos = commentList.indexOf(replyItem);
                    BookCommentBean.CommentListBean bean = new BookCommentBean.CommentListBean();
                    bean.setComment(comment);
                    bean.setId(entity.getData().getId() + "");
                    bean.setFromUserId(UserPrefer.getUserInfo().getData().getId());
                    bean.setFromUserName(UserPrefer.getUserInfo().getData().getName());
                    bean.setToUserId(toUserId);
                    bean.setToUserName(toUserName);
                    commentList.get(pos).getCommentList().add(bean);
                    commentList.get(pos).setCommentNum(commentList.get(pos).getCommentNum() + 1);
                    commentAdapter.notifyDataSetChanged();
                }
            }
        }.start(HomeService.class, "replyBookComment");
    }
}
