/*
 * Lists the current user's followers in a paged RecyclerView, loading 20 per request from
 * HomeService's queryFollower call with type 2. initData fetches the first page and the adapter's
 * load-more callback fetches each later one. Both go through getFans, whose success handler shares
 * pageNo and followerList. A loading layout wrapped around rootLayout shows progress and errors,
 * and its error button recreates the activity so paging starts again from page 1. The toolbar's
 * right button opens UserSearchActivity.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.user.FollowsEntity;
import com.fensazo.mobile.view.person.adapter.FansAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的粉丝
 */
public class FansListActivity extends BaseActivity{

  private static final int PAGE_SIZE = 20;
  /**
   * The next page to request. It starts at 1 and goes up by one only after a successful response,
   * so a failed request is retried with the same number.
   */
  private int pageNo = 1;
  /**
   * Each change to this list is followed by notifyDataSetChanged on fansAdapter.
   */
  private List<FollowsEntity.Follower> followerList = new ArrayList<>();
  private FansAdapter fansAdapter;

  @BindView(R.id.fans_list_bar)
  NewToolBar mNewToolBar;

  @BindView(R.id.root_layout)
  LinearLayout rootLayout;

  @BindView(R.id.fans_list)
  RecyclerView recyclerView;

  @BindView(R.id.empty)
  EmptyView emptyView;

  private DefaultLoadingLayout defaultLoadingLayout;

  public static void start(Context context) {
    Intent starter = new Intent(context, FansListActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    mNewToolBar.setTitle("我的粉丝");
    mNewToolBar.setRightOnClickListener( view -> {
      start(this, UserSearchActivity.class);
    });
    defaultLoadingLayout = SmartLoadingLayout.createDefaultLayout(this, rootLayout, true);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    fansAdapter = new FansAdapter(followerList,FansAdapter.TYPE_FANS);
    recyclerView.setAdapter(fansAdapter);

    defaultLoadingLayout.setErrorButtonListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Recreating builds a new instance, so pageNo and followerList start over instead of
        // retrying in place.
        recreate();
      }
    });
    // Passing recyclerView lets the adapter call getFans when the list is scrolled near its end,
    // while load more is enabled.
    fansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        getFans();
      }
    },recyclerView);
  }
  @Override
  protected void initData() {
    getFans();
  }


  private void getFans() {

    HttpRequest<FollowsEntity> followsRequest = new HttpRequest<FollowsEntity>() {
      @Override
      public String createJson() {
        Map<String, Object> params = new HashMap<>();
        // The user id comes from the cached login entity. pageNo is read when the body is built,
        // so it reflects how many pages have already succeeded.
        params.put("user_id",AppCache.getUserEntity().getData().getId());
        params.put("type",2);
        params.put("page_no",pageNo);
        params.put("page_size",PAGE_SIZE);
        return JSON.toJSONString(params);
      }

      @Override
      protected void onSuccess(FollowsEntity followsEntity) {
        defaultLoadingLayout.onDone();
        // Only the first page decides the empty view and clears old rows. Later pages just append.
        if (pageNo == 1) {
          if (followsEntity.getData().isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
          }else {
            emptyView.setVisibility(View.GONE);
          }
          followerList.clear();
         }
        fansAdapter.loadMoreComplete();
        // Load more stays on only after a full page. For example, 20 items enable it and pageNo
        // becomes 2. A next page of 7 items turns it off and pageNo becomes 3. If the last page
        // holds exactly 20 items, one more request returns 0 and then turns it off.
        fansAdapter.setEnableLoadMore(followsEntity.getData().size() >= PAGE_SIZE);
        followerList.addAll(followsEntity.getData());
        pageNo++;
        fansAdapter.notifyDataSetChanged();
      }

      @Override
      protected void onFail(int code, String message, BaseEntity error) {
        super.onFail(code, message, error);
        // On failure the list and pageNo are left unchanged, and the loading layout switches to
        // its error state.
        defaultLoadingLayout.onError();
      }
    };
    followsRequest.start(HomeService.class, "queryFollower");
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_fans_list;
  }
}
