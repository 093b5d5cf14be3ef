/*
 * Shows one organization's members as a paged, searchable list and lets the viewer open new-member
 * and new-manager application screens according to their role. The organization arrives as the
 * "organization" intent extra, and initView must read it before initAdapter and reqList use it.
 * Every reload follows the same order: reset the page number, clear memberBeans, then call
 * reqList, because onSuccess only appends to memberBeans. Changes that affect the caller are
 * reported by setResult under OrgSettingActivity.REQ_MEMBER. Returning from NewMemberActivity
 * triggers the same reload plus a fresh result.
 */
package com.fensazo.mobile.view.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.enums.OrganizationMemberRoleEnum;
import com.fensazo.mobile.http.entity.org.OrgMemberEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.view.find.adapter.OrgMemberAdapter;
import com.fensazo.mobile.view.find.convert.RoleConvert;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.SearchWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :  成员列表
 */
public class OrgMemberActivity extends ListBaseActivity {

    private OrgMemberAdapter memberAdapter;
    private Organization organization;
    /**
     * Search text sent as user_name; stays null until the first search callback sets it.
     */
    private String keyWords;
    /**
     * onActivityResult reloads the list only when both the request code and the result code equal
     * this value.
     */
    public final static int REQ_NEW_MEMBER = 0x110;

    /**
     * Backing list shared with memberAdapter; reqList appends each page to it, and every reload
     * path clears it first.
     */
    List<OrgMemberEntity.OrgMemberBean> memberBeans = new ArrayList<>();

    @BindView(R.id.ntb_title) NewToolBar ntb_title; //顶部标题栏
    @BindView(R.id.search_widget) SearchWidget search_widget; //搜索bar
    @BindView(R.id.iv_dot_member) ImageView iv_dot_member; //新成员红点
    @BindView(R.id.iv_dot_manager) ImageView iv_dot_manager; //新管理员推荐红点
    @BindView(R.id.clv_content) RecyclerView clv_content; //内容
    @BindView(R.id.rl_new_manager) RelativeLayout rl_new_manager; //新增管理员推荐
    @BindView(R.id.rl_new_member) RelativeLayout rl_new_member; //新增成员
    @BindView(R.id.ll_root) LinearLayout ll_root; //根节点
    @BindView(R.id.ll_header) LinearLayout ll_header; //头部容器
    @BindView(R.id.empty) EmptyView empty;
    @BindView(R.id.slv_root) ScrollableLayout slv_root; //支持滚动的视图

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be read first, because the role checks, red dots, the adapter and every request
        // below dereference organization.
        this.organization = (Organization) getIntent().getSerializableExtra("organization");

        slv_root.getHelper().setCurrentScrollableContainer(clv_content); //滚动视图适配

        // Role decides which application rows show. No role or an unrecognised role hides both
        // rows, an administrator loses only the new-manager row, and the president sees both.
        if (organization.getMemberRole() == null) {
            //正常用户进来，无角色
            UIUtils.goneViews(rl_new_manager, rl_new_member);
        } else if (organization.getMemberRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()) {
            //如果是普通管理员
            UIUtils.goneViews(rl_new_manager);
        } else if (organization.getMemberRole() == OrganizationMemberRoleEnum.PRESIDENT.getIndex()) {
            //如果是会长
            UIUtils.showViews(rl_new_manager, rl_new_member);
        } else {
            //如果是其他角色
            UIUtils.goneViews(rl_new_manager, rl_new_member);
        }



        //更新红点
        if (RoleConvert.isRedPointShow(organization)) {
            UIUtils.showViews(iv_dot_member);
        }

        //更新管理员新推荐
        if (UserPrefer.getNewManagerUpdateTime(organization.getId()) != 0)
            if (UserPrefer.getNewManagerUpdateTime(organization.getId()) != organization.getLastAdministratorApplyTime())
                UIUtils.showViews(iv_dot_manager);

        // The toolbar's right action opens the invite screen for this organization.
        ntb_title.setRightOnClickListener( v -> {
            OrgInviteActivity.start(mContext, organization);
        });

        //设置搜索体
        search_widget.setOnSearchCallback(new SearchWidget.OnSearchCallback() {
            @Override
            public void search(String keyWords) {
                // A new search stores the text, restarts from the first page and drops old rows
                // before requesting, since onSuccess only appends.
                OrgMemberActivity.this.keyWords = keyWords;
                resetPageNo();
                memberBeans.clear();
                reqList(getPageNo(), getPageSize());
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return clv_content;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // When the adapter calls exchangeOrg, the viewer's local role becomes ADMINISTRATOR, the
        // caller is sent the updated organization, and the list reloads from page one.
        memberAdapter = new OrgMemberAdapter(memberBeans, organization, new OrgMemberAdapter.OperateListener() {
            @Override
            public void exchangeOrg(OrgMemberEntity.OrgMemberBean orgMemberBean) {
                organization.setMemberRole(OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex());
                //更新角色后，通知原activity更新
                setResult();
                //重置页数并重新加载
                resetPageNo();
                memberBeans.clear();
                reqList(getPageNo(), getPageSize());

            }
        }); //成员列表适配器
        return memberAdapter;
    }

    /**
     * Returns the current organization under result code REQ_MEMBER, the same code startForResult
     * requests with. Later calls overwrite earlier results; only the last one reaches the caller.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("organization", organization);
        setResult(OrgSettingActivity.REQ_MEMBER, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when NewMemberActivity was started with REQ_NEW_MEMBER and finished with
        // that same code as its result; any other result leaves the list as it is.
        if (requestCode == REQ_NEW_MEMBER && resultCode == REQ_NEW_MEMBER) {
            resetPageNo();
            memberBeans.clear();
            reqList(getPageNo(), getPageSize());

            //回传原始activity重新获取数据
            setResult();
        }
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        // The request body carries organization_id, user_name (keyWords), page_no and page_size.
        // It is serialized with Gson and sent through OrganizeService's queryMember.
        new HttpRequest<OrgMemberEntity>(){

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("organization_id", organization.getId());
                map.put("user_name", keyWords);
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(OrgMemberEntity orgMemberEntity) {
                super.onSuccess(orgMemberEntity);
                //请求结果
                List<OrgMemberEntity.OrgMemberBean> itemList = new ArrayList<>();
                // A null or empty data list yields an empty page; rows are appended and the empty
                // view hidden only when the page has items.
                if (orgMemberEntity.getData() != null && !orgMemberEntity.getData().isEmpty()) {
                    itemList.addAll(orgMemberEntity.getData());
                }

                //adapter 刷新列表
                if (!itemList.isEmpty()) {
                    memberBeans.addAll(itemList);
                    empty.setVisibility(View.GONE);
                }

                // Hands the base class only this page's items, not the accumulated list; listEmpty
                // below shows the empty view.
                setReqListSuccess(ConvertUtils.toObject(itemList));
            }

        }.start(OrganizeService.class, "queryMember");
    }

    @Override
    protected void listEmpty() {
        //更新界面
        empty.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_new_member, R.id.rl_new_manager})
    protected void onClick(View v) {
        switch (v.getId()) {
            // Hides the manager dot and stores the organization's last administrator-apply time.
            // On the next open, initView shows the dot again only when the stored time is nonzero
            // and differs from the organization's value.
            case R.id.rl_new_manager:
                //新团队管理员权限申请
                UIUtils.goneViews(iv_dot_manager);
                UserPrefer.setNewMangerUpdateTime(organization.getLastAdministratorApplyTime(), organization.getId());
                NewMemberActivity.startForResult(OrgMemberActivity.this, NewMemberActivity.TYPE_MANAGER, organization);
                break;
            // The member dot is hidden only on this screen; whether it shows next time is decided
            // by RoleConvert.isRedPointShow.
            case R.id.rl_new_member:
                //新团队成员申请
                UIUtils.goneViews(iv_dot_member);
                NewMemberActivity.startForResult(OrgMemberActivity.this, NewMemberActivity.TYPE_MEMBER, organization);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_organization_member;
    }

    /**
     * The caller must be an Activity to receive the REQ_MEMBER result sent by setResult().
     */
    public static void startForResult(Activity context, Organization organization) {
        Intent intent = new Intent(context, OrgMemberActivity.class);
        intent.putExtra("organization", organization);
        context.startActivityForResult(intent, OrgSettingActivity.REQ_MEMBER);
    }
}
