/*
 * Lists the users the current user follows, paging 20 at a time through HomeService's
 * queryFollower call with type 1, and reuses the fans list layout. initData loads the first page
 * and each load-more callback loads the next. Both go through getFollows, whose success handler
 * updates the shared pageNo and followerList. A loading layout wrapped around rootLayout shows an
 * error state, and its retry button recreates the activity. The toolbar's right button opens
 * UserSearchActivity.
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
 * 我的关注
 */
public class FollowListActivity extends BaseActivity{

  private static final int PAGE_SIZE = 20;
  /**
   * The next page to request. It starts at 1 and goes up only after a successful response, so a
   * failed request is retried with the same number.
   */
  private int pageNo = 1;
  /**
   * Each change to this list is followed by notifyDataSetChanged on the adapter.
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
    Intent starter = new Intent(context, FollowListActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    mNewToolBar.setTitle("关注的人");
    mNewToolBar.setRightOnClickListener( view -> {
      start(this, UserSearchActivity.class);
    });
    defaultLoadingLayout = SmartLoadingLayout.createDefaultLayout(this, rootLayout, true);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Same adapter as the fans list.
    fansAdapter = new FansAdapter(followerList,FansAdapter.TYPE_FOLLOW);
    recyclerView.setAdapter(fansAdapter);

    defaultLoadingLayout.setErrorButtonListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Recreating builds a new instance, so pageNo and the list start over from page 1.
        recreate();
      }
    });
    // The adapter calls getFollows when the list scrolls near its end, but only while load more is
    // enabled.
    fansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        getFollows();
      }
    },recyclerView);
  }
  @Override
  protected void initData() {
    getFollows();
  }


  private void getFollows() {

    HttpRequest<FollowsEntity> followsRequest = new HttpRequest<FollowsEntity>() {
      @Override
      public String createJson() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id",AppCache.getUserEntity().getData().getId());
        // This is the same endpoint as the fans screen. Only type differs, 1 here and 2 there, and
        // user id, page number and page size are sent alongside it.
        params.put("type",1);
        params.put("page_no",pageNo);
        params.put("page_size",PAGE_SIZE);
        return JSON.toJSONString(params);
      }

      @Override
      protected void onSuccess(FollowsEntity followsEntity) {
        defaultLoadingLayout.onDone();
        // Only the first page sets the empty view and clears old rows. Later pages append.
        if (pageNo == 1) {
          if (followsEntity.getData().isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
            // The tip text is set only on this screen, so the fans screen keeps the empty view's
            // default text.
            emptyView.setTips("您还没有关注的用户");
          }else {
            emptyView.setVisibility(View.GONE);
          }
          followerList.clear();
        }
        fansAdapter.loadMoreComplete();
        // Load more stays on only after a full page of 20. A short page such as 7 items turns it
        // off. If the final page holds exactly 20 items, one extra request returns 0 and then
        // turns it off.
        fansAdapter.setEnableLoadMore(followsEntity.getData().size() >= PAGE_SIZE);
        followerList.addAll(followsEntity.getData());
        pageNo++;
        fansAdapter.notifyDataSetChanged();
      }

      @Override
      protected void onFail(int code, String message, BaseEntity error) {
        super.onFail(code, message, error);
        // On failure pageNo and the list stay as they were, and the loading layout switches to its
        // error state.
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
