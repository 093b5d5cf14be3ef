/*
 * Shows a paged list of book comments from HomeService "queryBookComment", optionally filtered by
 * a user or organization id taken from the fragment arguments, and lets the user open, share,
 * praise and delete comments and delete their own replies. initData wires the adapter through
 * initList and then requests page 1. Load-more and refresh call the same queryBookCmt, which reads
 * pageNo and advances it on success. The comments list is shared with the adapter, so every
 * callback changes it in place and then calls notifyDataSetChanged. queryGeneration tags each list
 * request so that responses issued before a refresh are dropped.
 */
package com.fensazo.mobile.view.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookCommentEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.find.adapter.FindCmtAdapter;
import com.fensazo.mobile.view.home.activity.BookCmtDetailActivity;
import com.fensazo.mobile.view.home.dialog.ConfirmDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.home.dialog.SimpleConfirmDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找找看 (发现页)
 */
public class FindCmtFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Selects the filter: 1 sends targetId as user_id, 2 sends it as organization_id, and any
     * other value, including the default 0 when no arguments were set, sends neither.
     */
    private int cmtType;
    private String targetId;
    /**
     * Sent as page_size and also used as the end-of-data test: a page shorter than this turns
     * load-more off.
     */
    private static final int pageSize = 20;

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String EXTRA_TYPE = "cmtType";
    public static final String EXTRA_TARGET_ID = "target_id";

    @BindView(R.id.clv_content)
    RecyclerView clv_content;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    FindCmtAdapter cmtAdapter;
    /**
     * The list handed to the adapter; it is only cleared, appended or edited and never replaced,
     * so the adapter sees every change once notified.
     */
    List<BookCommentBean> comments = new ArrayList<>();
    /**
     * Next page to request. Starts at 1, is reset to 1 by refresh, and grows only after a
     * successful response of the current generation, so a failed load-more retries the same page.
     */
    private int pageNo = 1;
    /**
     * Bumped by refresh so that a response to an earlier request is ignored.
     */
    private int queryGeneration;

    /**
     * The generation is bumped before the reset so that any page still in flight is ignored; the
     * page-1 response then clears the list before filling it.
     */
    public void refresh() {
        queryGeneration++;
        pageNo = 1;
        queryBookCmt();
    }

    /**
     * Stores the type and target id in the arguments Bundle, so onCreate can read them back from
     * there.
     */
    public static FindCmtFragment newInstance(int cmtType, String targetId) {
        FindCmtFragment fragment = new FindCmtFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, cmtType);
        bundle.putString(EXTRA_TARGET_ID, targetId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments cmtType stays 0 and targetId stays null; with arguments, a missing
        // target id becomes "".
        if (getArguments() != null) {
            cmtType = getArguments().getInt(EXTRA_TYPE, 0);
            targetId = getArguments().getString(EXTRA_TARGET_ID, "");
        }
    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_cmt, container, false);
    }

    @Override
    protected void initData() {
        initList();
        queryBookCmt();
    }

    private void queryBookCmt() {
        // Captured when the request is made and compared with the field in both callbacks.
        final int generation = queryGeneration;
        new HttpRequest<BookCommentEntity>() {
            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                // Every request for this list sends the same fixed note_type of 2.
                params.put("note_type", String.valueOf(2));
                // An empty target id means no filter, even when cmtType is 1 or 2.
                if (cmtType == 1 && !StringUtils.isEmpty(targetId)) {
                    params.put("user_id", targetId);
                } else if (cmtType == 2 && !StringUtils.isEmpty(targetId)) {
                    params.put("organization_id", targetId);
                }
                params.put("page_no", String.valueOf(pageNo));
                params.put("page_size", String.valueOf(pageSize));

                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BookCommentEntity data) {
                super.onSuccess(data);
                // Example: page 3 is requested at generation 0, then refresh raises the field to
                // 1; when page 3 answers, 0 != 1, so neither comments nor pageNo changes.
                if (generation != queryGeneration) {
                    return;
                }
                List<BookCommentBean> newData = data.getData();
                // Page 1 replaces the list and later pages append to it.
                if (pageNo == 1) {
                    comments.clear();
                }
                cmtAdapter.loadMoreComplete();
                // With pageSize 20, a page of 20 items keeps load-more on and a page of 12 turns
                // it off.
                cmtAdapter.setEnableLoadMore(data.getData().size() >= pageSize);
                comments.addAll(newData);
                for (int i = 0; i < newData.size(); i++) {
                }

                pageNo++;
                cmtAdapter.notifyDataSetChanged();

                // Checks the whole list, not the latest page, so an empty later page leaves
                // earlier rows and a hidden empty view.
                if(comments.size() == 0 ) {
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    empty_view.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(int type, String msg, BaseEntity data) {
                super.onFail(type, msg, data);
                if (generation != queryGeneration) {
                    return;
                }
                // Shows the footer's failure state; pageNo is untouched, so the next load-more
                // asks for the same page.
                cmtAdapter.loadMoreFail();
            }
        }.start(HomeService.class, "queryBookComment");
    }

    /**
     * Must run before the first queryBookCmt, because the response callbacks use cmtAdapter.
     */
    private void initList() {
        cmtAdapter = new FindCmtAdapter(comments, new FindCmtAdapter.CommentItemListener() {
            @Override
            public void onChildCommentClick(BookCommentBean item, int position) {
                // A user who is not signed in gets a toast and the sign-in screen, and no other
                // action is taken.
                if (UserPrefer.getUserInfo() == null) {
                    ToastUtils.showSingleToast(R.string.no_login);
                    SignInActivity.start(getContext(), SignInActivity.class);
                    return;
                }
                // position indexes the reply list of item, not comments. Only a reply written by
                // the signed-in user opens the delete confirmation; any other reply opens the
                // detail page of its parent comment.
                if (UserPrefer.getUserInfo() != null && item.getCommentList().get(position).getFromUserId().equals(UserPrefer.getUserInfo().getData().getId())) {
                    new SimpleConfirmDialog(getActivity(), ScreenUtils.getScreenWidth(), new SimpleConfirmDialog.OnViewClick() {
                        @Override
                        public void onConfirm() {
                            deleteChildComment(item, position);
                        }
                    }).show();
                } else {
                    BookCmtDetailActivity.start(getActivity(), item.getId());
                }
            }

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
                if (UserPrefer.getUserInfo() == null) {
                    ToastUtils.showSingleToast(R.string.no_login);
                    SignInActivity.start(getContext(), SignInActivity.class);
                    return;
                }
                BookCmtDetailActivity.start(getActivity(), bean.getId());
            }

            @Override
            public void onPraiseClick(BookCommentBean bean) {
                addOrDelNotePraise(bean);
            }

            @Override
            public void onDelteClick(BookCommentBean item) {
                // Confirmation with an empty message; cancelling does nothing.
                new ConfirmDialog(getActivity(), "", new ConfirmDialog.OnViewClick() {
                    @Override
                    public void onConfirm() {
                        deleteComment(item);
                    }

                    @Override
                    public void onCancle() {

                    }
                }).show();
            }
        });

        clv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fixed footer view kept below the rows, separate from the load-more view set next.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_white_view, null);
        cmtAdapter.addFooterView(footerView);
        clv_content.setAdapter(cmtAdapter);

        cmtAdapter.setLoadMoreView(new LoadMoreFooterView());
        // Load-more starts enabled; the first response then sets it from the page size.
        cmtAdapter.setEnableLoadMore(true);
        cmtAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                             @Override
                                             public void onLoadMoreRequested() {
                                                 // Uses the current pageNo without a reset, so it
                                                 // fetches the page after the last one loaded.
                                                 queryBookCmt();
                                             }
                                         },
                clv_content);

        // A plain row tap opens the detail page without the sign-in check used by the adapter
        // callbacks.
        cmtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookCmtDetailActivity.start(getActivity(), comments.get(position).getId());
            }
        });
    }

    /**
     * Sends the comment's id, book fields, text and author name to "queryShareTemplate". The
     * returned template id is stored through UserPrefer.setShareId before the share dialog opens
     * with the server's title, content, url and picture. No sign-in check is made here.
     */
    private void queryCommentShare(BookCommentBean item) {
        new HttpRequest<ShareTemplateEntity>() {

            @Override
            public String createJson() {

                Map<String, String> params = new HashMap<>();
                params.put("type", String.valueOf(AppConst.shareType[1]));
                params.put("bookNoteId", item.getId());
                params.put("bookName", item.getBookName());
                params.put("bookNoteContent", item.getNote());
                params.put("bookCover", item.getBookCover());
                params.put("bookId", item.getBookId());
                params.put("userName", item.getUserName());

                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity data) {
                super.onSuccess(data);
                UserPrefer.setShareId(String.valueOf(data.getData().getId()));
                ShareTemplateEntity.DataBean bean = data.getData();
                new ShareDialog(getActivity(), bean.getTitle(), bean.getContent(), bean.getUrl(), bean.getPicture()).show();
            }

        }.start(HomeService.class, "queryShareTemplate");
    }

    /**
     * Sends the same request to both add and remove a praise, then flips the local state according
     * to the item's state before the call. Example: not praised with 5 praises becomes praised
     * with 6.
     */
    private void addOrDelNotePraise(BookCommentBean item) {
        if (UserPrefer.getUserInfo() == null) {
            ToastUtils.showSingleToast(R.string.no_login);
            SignInActivity.start(getContext(), SignInActivity.class);
            return;
        }
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                params.put("resource_type", String.valueOf(1));
                params.put("resource_id", item.getId());

                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                super.onSuccess(data);

                if (!item.isPraised()) {
                    comments.get(comments.indexOf(item)).setPraised(true);
                    comments.get(comments.indexOf(item)).setPraiseNum(item.getPraiseNum() + 1);
                } else {
                    comments.get(comments.indexOf(item)).setPraised(false);
                    comments.get(comments.indexOf(item)).setPraiseNum(item.getPraiseNum() - 1);
                }
                cmtAdapter.notifyDataSetChanged();
                ToastUtils.showSingleToast(data.getMessage());
            }
        }.start(HomeService.class, "bookCommentPraise");
    }

    /**
     * The row is removed from the list only after the server reports success; on failure the list
     * is left as it was.
     */
    private void deleteComment(BookCommentBean item) {
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                params.put("id", item.getId());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                super.onSuccess(data);
                comments.remove(item);
                cmtAdapter.notifyDataSetChanged();
            }
        }.start(HomeService.class, "deleteBookNote");
    }

    /**
     * position is the reply index captured when the dialog was shown. On success the parent is
     * looked up again and nothing happens if it has left the list. Otherwise the reply at that
     * index is removed and the parent's count drops by one, for example from 4 to 3.
     */
    private void deleteChildComment(BookCommentBean item, final int position) {
        new HttpRequest<BaseEntity>() {

            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                params.put("id", item.getCommentList().get(position).getId());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(BaseEntity data) {
                super.onSuccess(data);
                int index = comments.indexOf(item);
                if (index == -1) {
                    return;
                }
                comments.get(index).getCommentList().remove(position);
                comments.get(index).setCommentNum(comments.get(index).getCommentNum() - 1);
                cmtAdapter.notifyDataSetChanged();
            }
        }.start(HomeService.class, "deleteBookCmt");
    }

    /**
     * Hands the RecyclerView to ScrollableHelper, so the enclosing scrollable layout can check
     * this list's scroll position.
     */
    @Override
    public View getScrollableView() {
        return clv_content;
    }
}
