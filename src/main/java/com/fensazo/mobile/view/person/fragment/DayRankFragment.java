/*
 * Shows the daily reading ranking as a paged list, with a header that sums up the signed-in user's
 * level, reading time and rank. The list base class drives paging through initAdapter,
 * getRecyclerView, reqList and listEmpty. reqList posts page numbers to the daily rank endpoint
 * and merges each page into userRankList, which the adapter displays. initAdapter must run before
 * initData, because initData writes into the header view that initAdapter creates. For a signed-in
 * user, further requests fill the header: one for the current daily rank, and two through
 * UserLevelInfo for level points and the next level's name.
 */
package com.fensazo.mobile.view.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.CurrentUserReadRankEntity;
import com.fensazo.mobile.http.entity.user.UserReadInfoRankEntity;
import com.fensazo.mobile.view.person.activity.user.UserLevelInfo;
import com.fensazo.mobile.view.person.adapter.UserRankAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.UserLevelProgress;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayRankFragment extends ListBaseFragment {
    @BindView(R.id.clv_content)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.empty)
    protected EmptyView empty;

    /**
     * Backing list shared with userRankAdapter; reqList changes it in place, so the adapter sees
     * the rows without being handed a new list.
     */
    private List<UserReadInfoRankEntity.DataBean> userRankList = new ArrayList<>();

    private UserRankAdapter userRankAdapter;

    /**
     * Result of getCurrentRank; stays null until that request succeeds, and always when nobody is
     * signed in.
     */
    private CurrentUserReadRankEntity.DataBean currentUserRank;

    private UserLevelProgress levelProgressHeader;

    private DefaultLoadingLayout loadingLayout;

    /**
     * Period flag passed to the header along with the reading time; this fragment only ever sends
     * this daily value.
     */
    public final static int RANK_DAY = 1;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_rank, container, false);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Builds the adapter over userRankList, plus the level header that sits above the rows.
        userRankAdapter = new UserRankAdapter(userRankList);
        //等级进度头部
        levelProgressHeader = new UserLevelProgress(getContext());
        //是否已经加了头部
        userRankAdapter.removeAllHeaderView();
        userRankAdapter.addHeaderView(levelProgressHeader);
        return userRankAdapter;
    }

    @Override
    public void initView() {
        super.initView();
        // Wraps the RecyclerView in a loading layout, so a failed first page can show an error
        // state with a retry button.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), mRecyclerView);
        // Retry starts again from the first page and also reruns initData, so the header requests
        // are repeated along with the list.
        loadingLayout.setErrorButtonListener(view -> {
            resetPageNo();
            reqList(getPageNo(), getPageSize());
            initData();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // With nobody signed in, the header is hidden and neither header request is sent.
        if(AppCache.getUserEntity() == null) {
            levelProgressHeader.setVisibility(View.GONE);
        } else {
            getCurrentRank();
            getUserGrade();
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<UserReadInfoRankEntity>() {

            @Override
            public String createJson() {
                // For the second page with a page size of 20, the body is
                // {"page_no":2,"page_size":20}.
                Map map = new HashMap();
                map.put("page_no",  pageNo);
                map.put("page_size", pageSize);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserReadInfoRankEntity entity) {
                loadingLayout.onDone();
                List<UserReadInfoRankEntity.DataBean> dataList = entity.getData();

                // An empty page leaves userRankList and the empty view untouched here.
                if(!dataList.isEmpty()){
                    // Page 1 replaces the earlier rows, as on a retry; later pages append.
                    if(pageNo == 1){
                        userRankList.clear();
                    }
                    empty.setVisibility(View.GONE);
                    userRankList.addAll(dataList);
                }
                // Every page is reported to the base class after conversion, whether empty or not.
                setReqListSuccess(ConvertUtils.toObject(dataList));
                // Once page 5 has loaded, scroll loading is switched off, so the list stops at
                // five pages.
                if(pageNo >= 5){
                    userRankAdapter.setEnableLoadMore(false);
                }
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity data) {
                super.onFail(code, msg, data);
                // A failed later page only marks the load-more footer as failed and keeps the
                // rows; a failed first page switches the whole list to the error state, whose
                // button retries.
                if (pageNo > 1) {
                    userRankAdapter.loadMoreFail();
                } else {
                    loadingLayout.onError();
                }
            }
        }.start(UserService.class, "queryDailyRank");
    }

    @Override
    protected void listEmpty() {
        empty.setVisibility(View.VISIBLE);
    }

    public static DayRankFragment newInstance(){
        DayRankFragment fragment = new DayRankFragment();
        return fragment;
    }

    private void getCurrentRank() {
        new HttpRequest<CurrentUserReadRankEntity>() {
            @Override
            public String createJson() {
                // The request carries an empty JSON object, {}.
                HashMap map = new HashMap();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(CurrentUserReadRankEntity entity) {
                super.onSuccess(entity);
                // Keeps the result and copies level, avatar, reading milliseconds and rank into
                // the header.
                currentUserRank = entity.getData();
                levelProgressHeader.setHeaderView(currentUserRank.getUserLevel(), currentUserRank.getUserAvatar());
                levelProgressHeader.setReadTime(currentUserRank.getMilliseconds(), RANK_DAY);
                levelProgressHeader.setRank(currentUserRank.getRank());
            }
        }.start(UserService.class, "queryUserDailyRank");
    }

    /**
     * 获取用户当前等级及下一等级信息
     */
    private void getUserGrade() {
        // The two UserLevelInfo lookups are independent, and each ignores a null result, so the
        // header may get points without the next grade name, or the reverse.
        UserLevelInfo.getInstance().getLevelInfo(getActivity(), levelInfo -> {
            if (levelInfo != null) {
                levelProgressHeader.setPoint(levelInfo.getCurrent(), levelInfo.getNext());
                // Progress is passed as next minus value and current minus value; for current 100,
                // next 300 and value 50, that is setProgress(250, 50).
                levelProgressHeader.setProgress(levelInfo.getNext().intValue() - levelInfo.getValue().intValue(), levelInfo.getCurrent().intValue() - levelInfo.getValue().intValue());
            }
        });//获取用户等级信息

        UserLevelInfo.getInstance().getNextLevelInfo(nextLevelInfo -> {
            if (nextLevelInfo != null) {
                levelProgressHeader.setNextGrade(nextLevelInfo.getName());
            }
        });//获取下一等级信息
    }
}
