/*
 * Searches organizations by name and shows the matches as a paged list; tapping a row opens that
 * organization's detail screen. A search sets searchContent and requests the first page. reqList
 * does nothing while searchContent is empty, so no request goes out before the first search. Each
 * result page is converted to OrgIntroItem rows and appended to orgIntroItems, which backs the
 * adapter.
 */
package com.fensazo.mobile.view.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.OrganizationListEntity;
import com.fensazo.mobile.view.find.adapter.OrgIntroAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.find.entity.OrgIntroItem;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgSearchActivity extends ListBaseActivity {

  @BindView(R.id.org_search_bar)
  SearchBar mSearchBar;
  @BindView(R.id.org_search_empty)
  EmptyView mEmptyView;
  @BindView(R.id.org_search_result)
  RecyclerView mRecyclerView;

  private OrgIntroAdapter mOrgIntroAdapter;

  /**
   * Stays empty until a search is made; reqList checks it and skips the request while it is empty.
   */
  private String searchContent = "";

  private List<OrgIntroItem> orgIntroItems = new ArrayList<>();

  @Override
  protected void initView(Bundle savedInstanceState) {
    mSearchBar.setSearchBarWatcher(new SearchBar.SearchBarWatcher() {
      @Override
      public void onSearchClick(String key) {
        // Old rows are not cleared here; onSuccess clears them when the response is for page 1.
        searchContent = key;
        resetPageNo();
        reqList(getPageNo(), getPageSize());
      }

      @Override
      public void onTextChanged(String key) {
      }
    });
    mSearchBar.setEditTextHint("请输入读书会名称");
  }

  @Override
  protected void initData() {
    super.initData();
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_org_search;
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, OrgSearchActivity.class));
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return mRecyclerView;
  }

  @Override
  protected BaseQuickAdapter initAdapter() {
    mOrgIntroAdapter = new OrgIntroAdapter(orgIntroItems);
    // The item position indexes orgIntroItems, the same list the adapter shows, to get the
    // organization id.
    mOrgIntroAdapter.setOnItemClickListener((adapter, view, position) -> OrgDetailActivity.start(mContext, orgIntroItems.get(position).getId()));
    return mOrgIntroAdapter;
  }

  @Override
  protected void reqList(int pageNo, int pageSize) {
    if (TextUtils.isEmpty(searchContent)) {
      return;
    }
    new HttpRequest<OrganizationListEntity>() {

      @Override
      public String createJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", searchContent);
        map.put("page_no", pageNo);
        map.put("page_size", pageSize);
        // The body holds name, page_no and page_size, serialized with fastjson and sent through
        // OrganizeService's orgList.
        return JSON.toJSONString(map);
      }

      @Override
      protected void onSuccess(OrganizationListEntity organizationListEntity) {
        // This local list shadows the field, so the field is reached through
        // OrgSearchActivity.this.
        List<OrgIntroItem> orgIntroItems = new ArrayList<>();
        for (Organization organization : organizationListEntity.getData()) {
          orgIntroItems.add(OrgInfoConvert.convertOrgIntro(organization));
        }

        //刷新列表
        if (pageNo == 1) {
          // A page-1 response, such as one for a new search, replaces earlier results; later pages
          // append to them.
          OrgSearchActivity.this.orgIntroItems.clear();
        }

        if (!orgIntroItems.isEmpty()) {
          OrgSearchActivity.this.orgIntroItems.addAll(orgIntroItems);
          // The empty view is hidden only when this page has items; listEmpty shows it again.
          if (mEmptyView.getVisibility()!=View.GONE) {
            mEmptyView.setVisibility(View.GONE);
          }
        }

        // Passes only this page's converted items to the base class, not the accumulated list.
        setReqListSuccess(ConvertUtils.toObject(orgIntroItems));
      }

      @Override
      protected void onFail(int errorCode, String errorMsg, BaseEntity baseEntity) {
        // A failure adds nothing beyond the base class's handling, and the list keeps its current
        // rows.
        super.onFail(errorCode, errorMsg, baseEntity);
      }
    }.start(OrganizeService.class, "orgList");
  }

  @Override
  protected void listEmpty() {
    //更新界面
    mEmptyView.setVisibility(View.VISIBLE);
  }
}
