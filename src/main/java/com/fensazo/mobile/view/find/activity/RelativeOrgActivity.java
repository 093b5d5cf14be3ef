/*
 * Lists the organizations a given book is linked to, and opens an organization's detail screen
 * when an item is tapped. start passes the book id, which initView reads and reqList sends as
 * book_id to orgRelativeList. OrgInfoConvert turns each Organization in the response into an
 * OrgIntroItem, which is appended to orgIntroItems, the list the adapter was built with.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组织列表页面
 */
public class RelativeOrgActivity extends ListBaseActivity {

    @BindView(R.id.org_relative_empty)
    EmptyView mEmptyView;
    @BindView(R.id.org_relative_list)
    RecyclerView mRecyclerView;

    private OrgIntroAdapter mOrgIntroAdapter;
    private List<OrgIntroItem> orgIntroItems = new ArrayList<>();
    /**
     * Defaults to 0 when the intent lacks the extra, and is sent in the request even then.
     */
    private int bookId;

    @Override
    protected int getLayout() {
        return R.layout.activity_org_relative;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bookId = getIntent().getIntExtra("bookId", 0);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Started without a result, so this screen reports nothing back to its caller.
     */
    public static void start(Context context, int bookId){
        Intent intent = new Intent(context, RelativeOrgActivity.class);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mOrgIntroAdapter = new OrgIntroAdapter(orgIntroItems);
        // The position indexes orgIntroItems directly, which relies on the adapter showing that
        // same list in the same order.
        mOrgIntroAdapter.setOnItemClickListener((adapter, view, position) -> OrgDetailActivity.start(RelativeOrgActivity.this, RelativeOrgActivity.this.orgIntroItems.get(position).getId()));
        return mOrgIntroAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        // The request takes no page, so the first answer is the whole list and paging ends there.
        if (pageNo > 1) {
            setReqListSuccess(new ArrayList<>());
            return;
        }
        new HttpRequest<OrganizationListEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("book_id", bookId);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(OrganizationListEntity response) {
                List<OrgIntroItem> introItems = new ArrayList<>();
                // Expects a non-null data list in the response. An empty one simply yields no
                // items.
                for (Organization organization : response.getData()) {
                    introItems.add(OrgInfoConvert.convertOrgIntro(organization));
                }
                // An empty answer leaves the empty view as it is, so listEmpty can show it.
                if (!introItems.isEmpty()){
                    orgIntroItems.addAll(introItems);
                    if (mEmptyView.getVisibility()!=View.GONE)
                        mEmptyView.setVisibility(View.GONE);
                }

                // Passes only the items converted from this response to the base class.
                setReqListSuccess(ConvertUtils.toObject(introItems));
            }

            @Override
            protected void onFail(int errCode, String errorResponse, BaseEntity response) {
                super.onFail(errCode, errorResponse, response);
            }
        }.start(OrganizeService.class, "orgRelativeList");
    }

    @Override
    protected void listEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }
}
