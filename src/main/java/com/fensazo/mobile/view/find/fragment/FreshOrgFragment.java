/*
 * Lists organizations page by page with sorted_type 1, paged by ListBaseFragment. Each response's
 * Organization objects are converted by OrgInfoConvert into OrgIntroItem rows and appended to
 * orgIntroItems, the list the adapter shows and the click handler reads. A SmartLoadingLayout
 * wraps the RecyclerView. Success calls onDone, and the retry button of its error state resets
 * paging and requests the first page again.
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

/**
 * 机构列表
 */
public class FreshOrgFragment extends ListBaseFragment{

    @BindView(R.id.org_intro_fresh)
    RecyclerView mRecyclerView;

    private List<OrgIntroItem> orgIntroItems = new ArrayList<>();

    private OrgIntroAdapter mOrgIntroAdapter;

    private DefaultLoadingLayout loadingLayout;

    public static FreshOrgFragment newInstance() {

        return new FreshOrgFragment();
    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_org_fresh, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(),mRecyclerView,true);
        // Retry resets the base class's page and requests with its page number and size, so it
        // starts from the first page.
        loadingLayout.setErrorButtonListener(v -> {
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        });

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<OrganizationListEntity>(){
            @Override
            public String createJson() {
                // sorted_type is always 1, and the page values come from the base class.
                Map<String, Object> params = new HashMap<>();
                params.put("page_no", pageNo);
                params.put("sorted_type", 1);
                params.put("page_size", pageSize);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(OrganizationListEntity data) {

                // Ends the loading state before the page is processed, even when the page is
                // empty.
                loadingLayout.onDone();
                List<OrgIntroItem> orgList = new ArrayList<>();
                // Each organization becomes one OrgIntroItem, in the order the server sent them.
                for (Organization org : data.getData()) {
                    OrgIntroItem introItem = OrgInfoConvert.convertOrgIntro(org);
                    orgList.add(introItem);
                }
                if (!orgList.isEmpty()) {
                    orgIntroItems.addAll(orgList);
                }
                // The converted page is passed on even when empty, so the base class can end
                // load-more from its size.
                setReqListSuccess(ConvertUtils.toObject(orgList));
            }

            @Override
            protected void onFail(int type, String msg, BaseEntity data) {
                super.onFail(type, msg, data);
                // A later page that fails shows it in the load-more footer. A failed first page
                // switches to the error state, whose retry restarts from page 1.
                if (pageNo > 1) {
                    mOrgIntroAdapter.loadMoreFail();
                } else {
                    loadingLayout.onError();
                }
            }
        }.start(OrganizeService.class,"orgList");
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mOrgIntroAdapter = new OrgIntroAdapter(orgIntroItems);
        // Opens the detail page with the id of the row at the tapped position in orgIntroItems.
        mOrgIntroAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrgDetailActivity.start(getContext(), orgIntroItems.get(position).getId());
        });
        return mOrgIntroAdapter;
    }

    @Override
    protected void listEmpty() {

    }
}
