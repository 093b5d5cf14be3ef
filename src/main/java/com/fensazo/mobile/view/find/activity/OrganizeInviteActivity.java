/*
 * Shows the list of organization invitations, one page at a time, with paging driven by
 * ListBaseActivity. The base class calls reqList with a page number and size. The request posts
 * these as page_no and page_size to OrganizeService's inviteList and converts each
 * OrganizationInvite into an OrgInviteItem with OrgInfoConvert. On page 1 it replaces the
 * adapter's list, and on later pages it appends to it. Each page is reported back through
 * setReqListSuccess, and listEmpty reveals the empty view, which onSuccess hides again once items
 * arrive.
 */
package com.fensazo.mobile.view.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.fensazo.mobile.http.entity.org.InviteListEntity;
import com.fensazo.mobile.http.entity.org.OrganizationInvite;
import com.fensazo.mobile.view.find.adapter.OrgInviteAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.find.entity.OrgInviteItem;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请加入的列表页
 */
public class OrganizeInviteActivity extends ListBaseActivity {

    @BindView(R.id.org_invite_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.org_invite_empty)
    EmptyView mEmptyView;
    @BindView(R.id.toolbar)
    NewToolBar toolbar;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Backing list passed to OrgInviteAdapter in initAdapter; onSuccess is the only place that
     * changes it.
     */
    private List<OrgInviteItem> orgInviteItems = new ArrayList<>();
    private DefaultLoadingLayout loadingLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_org_invite;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading layout wraps ll_root and stays up until a response arrives; onDone hides it
        // on success.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, ll_root, true);
        // recreate rebuilds the whole activity rather than re-requesting a single page.
        loadingLayout.setErrorButtonListener(view -> recreate());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Request code REQ_ORG_INVITE is what the calling activity sees in onActivityResult.
     */
    public static void startForResult(Activity activity){
        activity.startActivityForResult(new Intent(activity, OrganizeInviteActivity.class), OrgListActivity.REQ_ORG_INVITE);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new OrgInviteAdapter(orgInviteItems, this);
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<InviteListEntity>(){

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(InviteListEntity baseEntity) {
                loadingLayout.onDone();
                List<OrgInviteItem> inviteItemList = new ArrayList<>();
                // An empty or missing page leaves both the list and the empty view as they are,
                // and still reports an empty result below.
                if(baseEntity.getData()==null || baseEntity.getData().isEmpty()){
                    //页为空
                }else {
                    for(OrganizationInvite entity : baseEntity.getData()){
                        inviteItemList.add(OrgInfoConvert.convertOrgInvite(entity));
                    }
                    if(!inviteItemList.isEmpty()){
                        // For example, with 10 items shown, a page-1 response of 3 items leaves 3,
                        // while a page-2 response of 3 leaves 13.
                        if(pageNo==1){
                            orgInviteItems.clear();
                        }
                        orgInviteItems.addAll(inviteItemList);
                        mEmptyView.setVisibility(View.GONE);
                    }
                }
                // Called on every successful response, even with an empty page, and passes only
                // this page's items rather than the whole list.
                setReqListSuccess(ConvertUtils.toObject(inviteItemList));
            }

            @Override
            protected void onFail(int code, String err, BaseEntity baseEntity) {
                super.onFail(code, err, baseEntity);
                // A later page fails in the load-more footer; on the first page the error state
                // covers the list, and its button recreates the activity.
                if (pageNo > 1) {
                    baseQuickAdapter.loadMoreFail();
                } else {
                    loadingLayout.onError();
                }
            }
        }.start(OrganizeService.class,"inviteList");
    }

    @Override
    protected void listEmpty() {
        // Only ever shows the empty view; onSuccess is what hides it again.
        mEmptyView.setVisibility(View.VISIBLE);
    }
}
