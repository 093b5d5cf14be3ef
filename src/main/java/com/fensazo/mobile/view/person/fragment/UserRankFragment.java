/*
 * Shows a paged ranking of users by reading time. Above the rows sits a header with the signed-in
 * user's own rank, reading time and progress toward the next level. initAdapter builds the adapter
 * over userRankList and creates that header. initData then fills the header from a rank request
 * and from the level info, and skips both when no user is cached. reqList appends each returned
 * page to userRankList and turns load-more off once page five arrives. The type set by newInstance
 * is passed to the header together with the reading time.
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

/**
 * 阅读时长排行榜
 */
public class UserRankFragment extends ListBaseFragment {
    /**
     * Bundle key for the rank type; newInstance writes it and initView reads it.
     */
    private static final String EXTRA_TYPE = "TYPE";

    public static final int RANK_WEEK = 2;

    @BindView(R.id.clv_content)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty)
    EmptyView empty;

    private DefaultLoadingLayout loadingLayout;

    private UserRankAdapter userRankAdapter;

    private List<UserReadInfoRankEntity.DataBean> userRankList = new ArrayList<>();

    private int type;

    private UserLevelProgress levelProgressHeader;

    private CurrentUserReadRankEntity.DataBean currentUserRank;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_rank, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        // getArguments() must be non-null, which newInstance ensures; a missing key falls back to
        // RANK_WEEK, which is 2.
        type = getArguments().getInt(EXTRA_TYPE, RANK_WEEK);
        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), mRecyclerView);

        // Retry restarts paging first; initData then asks for page 1 and reloads the header data.
        loadingLayout.setErrorButtonListener(view -> {
            resetPageNo();
            userRankList.clear();
            userRankAdapter.notifyDataSetChanged();
            initData();
        });

    }

    @Override
    protected void initData() {
        super.initData();

        // levelProgressHeader is created in initAdapter and must exist by this point. With no
        // cached user the header is hidden and neither header request is sent.
        if (AppCache.getUserEntity() == null) {
            levelProgressHeader.setVisibility(View.GONE);
        } else {
            getCurrentRank();
            getUserGrade();
        }

    }

    public static UserRankFragment newInstance(int type) {
        UserRankFragment userRankFragment = new UserRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        userRankFragment.setArguments(bundle);
        return userRankFragment;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(final int pageNo, final int pageSize) {
        new HttpRequest<UserReadInfoRankEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserReadInfoRankEntity entity) {
                loadingLayout.onDone();
                // The server rows are used as they are, without conversion.
                List<UserReadInfoRankEntity.DataBean> data = entity.getData();


                if (!data.isEmpty()) {
                    // Pages are only appended here. The retry listener clears userRankList.
                    userRankList.addAll(data);
                    empty.setVisibility(View.GONE);
                }
                setReqListSuccess(ConvertUtils.toObject(data));
                // 最多加载5页
                if (pageNo >=5) {
                    userRankAdapter.setEnableLoadMore(false);
                }

            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                // A failed later page marks the load-more footer as failed and keeps the loaded
                // rows; a failed first page shows the error state with retry.
                if (pageNo > 1) {
                    userRankAdapter.loadMoreFail();
                } else {
                    loadingLayout.onError();
                }
            }
        }.start(UserService.class, "queryWeekRank");
    }

    private void getCurrentRank() {
        new HttpRequest<CurrentUserReadRankEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();

                // The request body is an empty JSON object, {}.
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(CurrentUserReadRankEntity entity) {
                super.onSuccess(entity);

                // The result is stored in a field and drawn into the header: level and avatar,
                // reading milliseconds shown according to the rank type, and the rank position.
                currentUserRank = entity.getData();
                levelProgressHeader.setHeaderView(currentUserRank.getUserLevel(), currentUserRank.getUserAvatar());
                levelProgressHeader.setReadTime(currentUserRank.getMilliseconds(), type);
                levelProgressHeader.setRank(currentUserRank.getRank());


            }

        }.start(UserService.class, "queryUserWeekRank");
    }

    private void getUserGrade() {
        // Two independent callbacks fill different parts of the header. A null info leaves its
        // part unchanged.
        UserLevelInfo.getInstance().getLevelInfo(getActivity(), info -> {
            if (null != info) {
                levelProgressHeader.setPoint(info.getCurrent(), info.getNext());
                // Both arguments are measured from getValue: with value 100, current 150 and next
                // 300, setProgress receives 200 and 50.
                levelProgressHeader.setProgress(info.getNext().intValue() - info.getValue().intValue(),
                        info.getCurrent().intValue() - info.getValue().intValue());
            }
        });
        UserLevelInfo.getInstance().getNextLevelInfo(info -> {
            if (null != info) {
                levelProgressHeader.setNextGrade(info.getName());
            }
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        userRankAdapter = new UserRankAdapter(userRankList);
        // A new header is created with each adapter and added as a non-data item ahead of the rank
        // rows.
        levelProgressHeader = new UserLevelProgress(getContext());
        userRankAdapter.removeAllHeaderView();
        userRankAdapter.addHeaderView(levelProgressHeader);
        return userRankAdapter;
    }

    @Override
    protected void listEmpty() {
        empty.setVisibility(View.VISIBLE);
    }
}
