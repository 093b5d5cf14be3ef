/*
 * Shows a paged, vertical list of organizations, and opens an organization's detail screen when
 * one is tapped. reqList posts the page number and size, converts each returned organization into
 * an intro item, and passes the page to the base class through setReqListSuccess. A loading layout
 * wraps the list: a success calls onDone on it, and a first-page failure switches it to the error
 * view. That view's button restarts paging from the first page.
 */
package com.fensazo.mobile.view.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.OrganizationListEntity;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.find.adapter.OrgIntroAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.find.entity.OrgIntroItem;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendOrgFragment extends ListBaseFragment {

    @BindView(R.id.org_intro_recommend)
    RecyclerView mRecyclerView;

    private OrgIntroAdapter mOrgIntroAdapter;
    /**
     * Backing list of the adapter; items are only cleared and appended in place, so the click
     * handler can look them up by position.
     */
    private List<OrgIntroItem> orgIntroItems = new ArrayList<>();

    private DefaultLoadingLayout loadingLayout;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_org_recommend, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // The loading layout is created here, and both reqList callbacks call into it, so initView
        // must run before any response arrives.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), mRecyclerView);
        // Retrying from the error view restarts at the inherited first page, not at the page that
        // failed.
        loadingLayout.setErrorButtonListener(v -> {
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    public static RecommendOrgFragment newInstance() {
        return new RecommendOrgFragment();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mOrgIntroAdapter = new OrgIntroAdapter(orgIntroItems);
        mOrgIntroAdapter.setOnItemClickListener((adapter, view, position) ->
                OrgDetailActivity.start(getContext(), orgIntroItems.get(position).getId()));
        return mOrgIntroAdapter;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<OrganizationListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(OrganizationListEntity data) {
                // The content view is restored before conversion, so even an empty page replaces
                // the loading or error state.
                loadingLayout.onDone();
                List<OrgIntroItem> introItems = new ArrayList<>();
                for (Organization organization : data.getData()) {
                    introItems.add(OrgInfoConvert.convertOrgIntro(organization));
                }
                // An empty page leaves the current items untouched, even when pageNo is 1. A
                // non-empty page replaces the items when pageNo is 1 and is appended otherwise;
                // for example, page 2 adds its items after those of page 1.
                if (!introItems.isEmpty()) {
                    if (pageNo == 1) {
                        orgIntroItems.clear();
                    }
                    orgIntroItems.addAll(introItems);

                }
                // The base class receives only this page's items, possibly none, not the
                // accumulated list.
                setReqListSuccess(ConvertUtils.toObject(introItems));
            }

            @Override
            protected void onFail(int code, String message, BaseEntity data) {
                super.onFail(code, message, data);
                // After the base failure handling, a later page fails in the load-more footer and
                // the first page shows the error view.
                if (pageNo > 1) {
                    mOrgIntroAdapter.loadMoreFail();
                } else {
                    loadingLayout.onError();
                }
            }

        }.start(OrganizeService.class, "orgList");
    }

    @Override
    protected void listEmpty() {

    }
}
