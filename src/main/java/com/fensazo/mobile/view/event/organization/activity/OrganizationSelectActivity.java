/*
 * Lists the user's organizations in a paged RecyclerView for picking, lets the user create a new
 * one through a dialog, and passes a result code up when a child screen finishes. ListBaseActivity
 * drives paging: it calls initAdapter and getRecyclerView for setup, reqList with a page number
 * and size to load, and listEmpty when nothing is shown. reqList appends each converted page to
 * the shared orgSelectItems list that the adapter renders. Creating an organization clears that
 * list, resets paging and reloads, so the new entry appears in the refreshed list.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.OrganizationListEntity;
import com.fensazo.mobile.view.event.organization.adapter.OrgSelectAdapter;
import com.fensazo.mobile.view.event.organization.convert.EventConvert;
import com.fensazo.mobile.view.event.organization.dialog.CreateOrgDialog;
import com.fensazo.mobile.view.event.organization.entity.OrgSelectItem;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationSelectActivity extends ListBaseActivity {

    /**
     * Request code used by start(); the calling activity matches it in its own onActivityResult.
     */
    public static final int ORG_SELECT_CODE = 51;

    @BindView(R.id.org_select_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.org_select_empty)
    EmptyView mEmptyView;

    /**
     * Handed once to OrgSelectAdapter, so reqList and createOrgReq must change this same instance
     * rather than replace it, or the shown list stops updating.
     */
    private List<OrgSelectItem> orgSelectItems = new ArrayList<>();

    /**
     * Created in initView and shown only around the create request.
     */
    private LoadingDialog mLoadingDialog;

    public static void start(Activity activity){
        Intent intent = new Intent(activity, OrganizationSelectActivity.class);
        activity.startActivityForResult(intent, ORG_SELECT_CODE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new OrgSelectAdapter(orgSelectItems, this);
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

                Map paramsMap = new HashMap();
                // Fixed role value sent with every page request; its meaning lies with the server.
                paramsMap.put("role", 100);

                paramsMap.put("page_no", pageNo);
                paramsMap.put("page_size", pageSize);

                return JSON.toJSONString(paramsMap);
            }

            @Override
            protected void onSuccess(OrganizationListEntity response) {

                // This local list shadows the field and holds only the current page, while the
                // field accumulates every page loaded.
                List<OrgSelectItem> orgSelectItems = new ArrayList<>();
                for (Organization organization: response.getData()) {
                    orgSelectItems.add(EventConvert.convertOrgSelect(organization));
                }
                // An empty page adds nothing and leaves the empty view as it is; setReqListSuccess
                // still receives the empty list.
                if(!orgSelectItems.isEmpty()){
                    mEmptyView.setVisibility(View.GONE);
                    OrganizationSelectActivity.this.orgSelectItems.addAll(orgSelectItems);
                }
                // Only this page's items go to the base class, converted to plain objects by
                // ConvertUtils.toObject.
                setReqListSuccess(ConvertUtils.toObject(orgSelectItems));
            }


            @Override
            protected void onFail(int code, String errorMessage, BaseEntity entity) {
                super.onFail(code, errorMessage, entity);
            }
        }.start(OrganizeService.class, "orgMineList");
    }

    @Override
    protected void listEmpty() {
        // Only reveals the empty view; onSuccess hides it again once a non-empty page arrives.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.org_select_create)
    void createOrg(){

        // The create button hands over both the dialog and the typed name, so createOrgReq can
        // keep the dialog open on bad input or failure and close it only on success.
        new CreateOrgDialog.Builder(this)
                .setTips("创建用于活动的读书会")
                .onNegativeListener((dialog, which) -> dialog.dismiss())
                .onCreateClickListener((dialog, which, content) -> {
                    createOrgReq(dialog, content);
                })
                .create().show();
    }

    private void createOrgReq(DialogInterface dialog, String content){
        // The trimmed text is checked, so a name of only spaces is rejected with a toast and no
        // request; the untrimmed content is what gets sent.
        if(TextUtils.isEmpty(content.trim())){
            ToastUtils.showSingleToast("请输入读书会名字");
            return;
        }
        mLoadingDialog.show();
        new HttpRequest<BaseWithIdEntity>(){

            @Override
            public String createJson() {

                Map paramsMap = new HashMap();

                // Avatar and description are sent as empty strings; only the name comes from the
                // user.
                paramsMap.put("avatar", "");
                paramsMap.put("name", content);
                paramsMap.put("description", "");
                return JSON.toJSONString(paramsMap);
            }

            @Override
            protected void onSuccess(BaseWithIdEntity response) {

                dialog.dismiss();
                mLoadingDialog.dismiss();
                ToastUtils.showSingleToast("创建成功");
                // Clearing the shared list and resetting paging before reloading keeps rows
                // already shown from appearing twice.
                orgSelectItems.clear();
                resetPageNo();
                reqList(getPageNo(), getPageSize());
            }


            @Override
            protected void onFail(int code, String errorMessage, BaseEntity entity) {
                super.onFail(code, errorMessage, entity);
                // Only the loading dialog closes on failure; the create dialog stays open so the
                // user can try again.
                mLoadingDialog.dismiss();
            }
        }.start(OrganizeService.class, "createOrg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a child screen returns CONTENT_SELECT_CODE with result 48, this screen passes 48 upward and
        // closes. The whole chain then unwinds to the original caller.
        if(requestCode == ContentSelectActivity.CONTENT_SELECT_CODE && resultCode == 48){
            setResult(48);
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_organization_select;
    }
}
