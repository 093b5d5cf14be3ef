/*
 * Shows a paged, load-more list of challenges in one of two modes chosen by a bundle argument: the
 * general challenge list (type 2) or the challenges the signed-in user supervises (type 1).
 * initData reads the mode, wires the adapter's load-more callback to sendRequest and fetches the
 * first page. Each successful response advances pageNum and appends through flushListView, which
 * toggles the empty views and stops load-more when a page comes back short. refreshList resets
 * paging for a reload from page one, and the supervise button either forwards to a listener set by
 * the host or opens sign-in.
 */
package com.fensazo.mobile.view.event.challenge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.http.entity.challenge.ChallengeListAsSpeEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeListAsSupEntity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfActivity;
import com.fensazo.mobile.view.event.challenge.adapter.UserChallengeAdapter;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAdminFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {
    /**
     * Bundle key for the list mode; newInstance writes it and initData reads it.
     */
    public static final String LIST_TYPE = "listType";

    public static final int TYPE_OTHER_CHALLENGE = 2;

    public static final int TYPE_MY_SUPERVISOR = 1;

    private static final int PAGE_SIZE = 10;

    @BindView(R.id.my_guest)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty)
    EmptyView emptyView;

    @BindView(R.id.layout_empty)
    LinearLayout emptyLayout;

    private List<ChallengeInfo> challengeList = new ArrayList<>();

    private UserChallengeAdapter mUserChallengeAdapter;

    /**
     * Overwritten in initData from the arguments; a mode other than 1 or 2 makes sendRequest issue
     * no request.
     */
    private int listType = TYPE_OTHER_CHALLENGE;

    /**
     * Next page to request, starting at 1; incremented only after a successful response, so a
     * failed page is requested again on the next load-more.
     */
    private int pageNum = 1;

    private ChallengeSelfActivity.SuperviseListener superviseListener;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_admin, container, false);
    }

    @Override
    protected void initData() {
        // Expects arguments to be present, which creating the fragment through newInstance
        // provides.
        listType = getArguments().getInt(LIST_TYPE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares challengeList by reference, so appending to that list and calling
        // notifyDataSetChanged is how new rows appear.
        mUserChallengeAdapter = new UserChallengeAdapter(getActivity(), challengeList, listType);
        mRecyclerView.setAdapter(mUserChallengeAdapter);
        mUserChallengeAdapter.setLoadMoreView(new LoadMoreFooterView());
        // Scrolling near the end fires this callback, which requests the page held in pageNum.
        mUserChallengeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                sendRequest();
            }
        }, mRecyclerView);
        // Loads page 1 as soon as the views are ready.
        sendRequest();
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    public MyAdminFragment() {

    }

    public static MyAdminFragment newInstance(int type) {
        MyAdminFragment myFragment = new MyAdminFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(LIST_TYPE, type);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    /**
     * For the general list the empty layout is always hidden and only the list toggles; for the
     * supervised list the empty layout replaces the list while nothing has loaded.
     */
    private void showView() {
        if(mRecyclerView == null && emptyLayout == null) return;
        if (listType == TYPE_OTHER_CHALLENGE) {
            emptyLayout.setVisibility(View.GONE);
            if (challengeList.isEmpty()) {
                mRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (challengeList.isEmpty()) {
                mRecyclerView.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * On a failed request both the list and the empty layout are hidden.
     */
    private void showErrView() {
        if (mRecyclerView != null && emptyLayout != null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void sendRequest() {
        if (listType == TYPE_OTHER_CHALLENGE) {
            findChallengeList();
        } else if (listType == TYPE_MY_SUPERVISOR) {
            findMyAdminChallenge();
        }
    }

    /**
     * Clearing the list and resetting pageNum go together so the next page is not appended to
     * stale rows. Example: after pages 1 and 2 have loaded, pageNum is 3; refresh sets it to 1,
     * empties the list and requests page 1 again.
     */
    public void refreshList() {
        pageNum = 1;
        challengeList.clear();
        if (mUserChallengeAdapter != null) {
            mUserChallengeAdapter.notifyDataSetChanged();
        }
        sendRequest();
    }

    @OnClick(R.id.btn_to_supervise)
    protected void toSupervise() {
        if(AppCache.getUserEntity()!=null){
            if(superviseListener!=null){
                superviseListener.toSupervise();
            }
        }else{
            SignInActivity.start(getContext());
        }

    }

    /**
     * 获取挑战列表
     */
    private void findChallengeList() {
        new HttpRequest<ChallengeListAsSpeEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("page_no", pageNum);
                params.put("page_size", PAGE_SIZE);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(ChallengeListAsSpeEntity challengeListAsSpeEntity) {
                pageNum++;
                flushListView(challengeListAsSpeEntity.getData());
            }

            @Override
            protected void onFail(int errNo, String errMsg, BaseEntity errBody) {
                super.onFail(errNo, errMsg, errBody);
                showErrView();
                mUserChallengeAdapter.loadMoreFail();
            }
        }.start(ChallengeService.class, "queryChallengeList");

    }

    /**
     * 获取监督过的挑战
     */
    private void findMyAdminChallenge() {
        // With no signed-in user the request is skipped, leaving the list and load-more state
        // untouched.
        if(AppCache.getUserEntity() == null) return;
        new HttpRequest<ChallengeListAsSupEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("page_no", pageNum);
                params.put("page_size", PAGE_SIZE);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(ChallengeListAsSupEntity entity) {
                pageNum++;
                flushListView(entity.getData());
            }

            @Override
            protected void onFail(int errNo, String errMsg, BaseEntity errBody) {
                super.onFail(errNo, errMsg, errBody);
                showErrView();
                mUserChallengeAdapter.loadMoreFail();
            }
        }.start(ChallengeService.class, "queryChallengeAdmin");

    }

    private void flushListView(List<ChallengeInfo> data) {
        // An empty page adds nothing; for the other-challenge list the empty view is shown while
        // the list has no items.
        if (!data.isEmpty()) {
            challengeList.addAll(data);
        }
        if (listType == TYPE_OTHER_CHALLENGE) {
            emptyView.setVisibility(challengeList.isEmpty() ? View.VISIBLE : View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }

        mUserChallengeAdapter.loadMoreComplete();
        // A page shorter than PAGE_SIZE is treated as the last one: a reply of 7 items disables
        // load-more, while exactly 10 keeps it on, so a final full page costs one more request
        // that returns fewer items, possibly zero.
        mUserChallengeAdapter.setEnableLoadMore(data.size() < PAGE_SIZE ? false : true);
        mUserChallengeAdapter.notifyDataSetChanged();
        showView();
    }

    /**
     * Set by the host activity; the supervise button calls it.
     */
    public void setSuperviseListener(ChallengeSelfActivity.SuperviseListener superviseListener) {
        this.superviseListener = superviseListener;
    }
}
