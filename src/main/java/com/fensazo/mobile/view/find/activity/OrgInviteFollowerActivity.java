/*
 * Lists users an organization can invite, starting with the signed-in user's followers from
 * queryFollower and switching to a name search through queryUserInfo once the search widget fires.
 * Both requests convert each result to a FollowerOrgInfo, append it to followerOrgInfos (the list
 * the adapter was built over), and pass only that page to setReqListSuccess. The isFollowerList
 * flag decides which request reqList sends. The organization id comes from the "id" extra and is
 * handed to the adapter.
 */
package com.fensazo.mobile.view.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.UserListEntity;
import com.fensazo.mobile.http.entity.user.FollowsEntity;
import com.fensazo.mobile.http.entity.user.UserInfo;
import com.fensazo.mobile.view.find.adapter.InviteFollowerAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.find.entity.FollowerOrgInfo;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgInviteFollowerActivity extends ListBaseActivity {

    @BindView(R.id.org_follower)
    RecyclerView mRecyclerView;

    @BindView(R.id.org_follower_empty)
    EmptyView mEmptyView;

    @BindView(R.id.org_follower_search)
    SearchWidget mSearchWidget;
    private InviteFollowerAdapter mInviteFollowerAdapter;

    /**
     * Stores the organization id under "id", the same key initView reads back, defaulting to 0
     * when it is absent.
     */
    public static void start(Context context,int id){
        Intent intent = new Intent(context,OrgInviteFollowerActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * The adapter's backing list: requests append to it in place and a new search clears it, so it
     * must not be replaced with another instance.
     */
    private List<FollowerOrgInfo> followerOrgInfos = new ArrayList<>();
    /**
     * Starts true and is only ever set to false by the search callback, so after the first search
     * every later page, including paging further, uses the name query.
     */
    private boolean isFollowerList = true;

    /**
     * Sent as the "name" field of the search request; it stays empty until the first search.
     */
    private String searchTarget = "";

    private int orgId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        orgId = getIntent().getIntExtra("id", 0);
        // Order matters here: the term and mode are set and the old rows cleared before paging is
        // reset and page one requested, so search results never land below follower rows.
        mSearchWidget.setOnSearchCallback(target -> {
            searchTarget = target;
            isFollowerList = false;
            followerOrgInfos.clear();
            resetPageNo();
            reqList(getPageNo(),getPageSize());
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_org_follower;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mInviteFollowerAdapter = new InviteFollowerAdapter(followerOrgInfos,this,orgId);
        return mInviteFollowerAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        // Picks the request from the current mode; both take the same page arguments and feed the
        // same list.
        if (isFollowerList) {
            queryFans(pageNo, pageSize);
        } else {
            queryList(pageNo, pageSize);
        }
    }

    @Override
    protected void listEmpty() {
        // Only shows the empty view; hiding it is left to the success handlers once rows arrive.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    private void queryList(int pageNo, int pageSize) {
        new HttpRequest<UserListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("name", searchTarget);
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(UserListEntity response) {
                List<FollowerOrgInfo> tempFollowers = new ArrayList<>();
                List<UserInfo> responseInfos = response.getData();
                for (UserInfo info : responseInfos) {
                    tempFollowers.add(OrgInfoConvert.convertUserInfo(info));
                }
                // The empty view is hidden only when this page brought rows, so a page with no
                // results leaves its visibility unchanged.
                if (!tempFollowers.isEmpty()) {
                    followerOrgInfos.addAll(tempFollowers);
                    if (mEmptyView.getVisibility() != View.GONE) {
                        mEmptyView.setVisibility(View.GONE);
                    }
                }
                // Reports just this page's rows rather than the accumulated list.
                setReqListSuccess(ConvertUtils.toObject(tempFollowers));
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);

            }
        }.start(HomeService.class, "queryUserInfo");
    }

    private void queryFans(int pageNo, int pageSize) {
        new HttpRequest<FollowsEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Queries the signed-in user's own follow list, with type sent as the literal 2.
                map.put("user_id", AppCache.getUserEntity().getData().getId());
                map.put("type", 2);
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }


            @Override
            protected void onSuccess(FollowsEntity response) {
                List<FollowerOrgInfo> tempFollowers = new ArrayList<>();
                // A null or empty data list yields an empty page instead of skipping the success
                // report.
                if (response.getData() != null && !response.getData().isEmpty()) {
                    List<FollowsEntity.Follower> responseInfos = response.getData();
                    for (FollowsEntity.Follower info : responseInfos) {
                        tempFollowers.add(OrgInfoConvert.convertFollerOrgInfo(info));
                    }
                }
                followerOrgInfos.addAll(tempFollowers);
                // Checks the whole accumulated list, so once any earlier page had rows the empty
                // view stays hidden even when this page is empty.
                if (!followerOrgInfos.isEmpty()) {
                    mEmptyView.setVisibility(View.GONE);
                }
                // As in the search request, only this page's converted rows are reported.
                setReqListSuccess(ConvertUtils.toObject(tempFollowers));
            }

            @Override
            protected void onFail(int code, String message, BaseEntity baseEntity) {
                super.onFail(code, message, baseEntity);

            }
        }.start(HomeService.class, "queryFollower");
    }
}
