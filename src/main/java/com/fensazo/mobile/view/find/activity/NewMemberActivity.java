/*
 * Lists applications to join an organization, as members or as managers depending on the type
 * extra, in pages driven by ListBaseActivity. reqList picks queryApplyList or
 * queryManagerApplyList. Each response is mapped into NewMemberInfo rows with a status code,
 * appended to newMemberInfos (the list the adapter shows), and passed on through
 * setReqListSuccess. The org id comes from the id extra, or failing that from the Serializable
 * organization extra. A callback from the adapter sets this activity's result.
 */
package com.fensazo.mobile.view.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.OrgPerfer;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.enums.OrgApplyStatusEnum;
import com.fensazo.mobile.http.entity.org.OrgApplyEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.view.find.adapter.NewMemberAdapter;
import com.fensazo.mobile.view.find.entity.NewMemberInfo;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新的成员 or 新的管理员
 */

public class NewMemberActivity extends ListBaseActivity {

    /**
     * Values of the type extra; they choose the toolbar title and the endpoint.
     */
    public static final int TYPE_MEMBER = 1;
    public static final int TYPE_MANAGER = 2;
    private int orgId;
    /**
     * Shared with the adapter. Each successful page appends to it, so rows accumulate across
     * pages.
     */
    private List<NewMemberInfo> newMemberInfos = new ArrayList<>();
    private NewMemberAdapter memberAdapter;

    @BindView(R.id.org_member_toolbar)
    NewToolBar mNewToolBar;
    @BindView(R.id.org_member_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.org_member_empty)
    EmptyView mEmptyView;
    private int type;

    private Organization organization;


    @Override
    protected int getLayout() {
        return R.layout.activity_new_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // A nonzero id extra wins. When it is 0, which is also the default if absent, the
        // organization extra supplies the id, and its updateTime is stored via OrgPerfer under
        // that id. startForResult sets only the organization extra, so it always takes that path.
        orgId = getIntent().getIntExtra("id", 0);
        if (orgId == 0) {
            organization = (Organization) getIntent().getSerializableExtra("organization");
            orgId = organization.getId();
            OrgPerfer.setReqTime(orgId, organization.getUpdateTime());
        }
        // Defaults to TYPE_MEMBER. Any other value keeps the toolbar title unchanged and makes
        // reqList request nothing.
        type = getIntent().getIntExtra("type", TYPE_MEMBER);
        switch (type) {
            case TYPE_MEMBER:
                mNewToolBar.setTitle("新的成员");
                break;
            case TYPE_MANAGER:
                mNewToolBar.setTitle("新的管理员");
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public static void startForResult(Activity context, int type, Organization organization) {
        Intent intent = new Intent(context, NewMemberActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("organization", organization);
        // REQ_NEW_MEMBER is the request code. The caller must be an Activity so the result comes
        // back to it.
        context.startActivityForResult(intent, OrgMemberActivity.REQ_NEW_MEMBER);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The adapter's callback sets result REQ_NEW_MEMBER, the same code startForResult uses as
        // its request code.
        memberAdapter = new NewMemberAdapter(newMemberInfos, this, type, () -> setResult(OrgMemberActivity.REQ_NEW_MEMBER));
        return memberAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        if (type == TYPE_MEMBER) {
            getNewMember(pageNo, pageSize);
        } else if (type == TYPE_MANAGER) {
            getNewManager(pageNo, pageSize);
        }
    }

    private void getNewMember(int pageNo, int size) {
        HttpRequest<OrgApplyEntity> request = new HttpRequest<OrgApplyEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("organization_id", orgId);
                map.put("page_no", pageNo);
                map.put("page_size", size);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(OrgApplyEntity response) {
                super.onSuccess(response);
                List<NewMemberInfo> infos = new ArrayList<>();
                if (response.getData() != null && !response.getData().isEmpty()) {
                    for (OrgApplyEntity.OrganizationApply apply : response.getData()) {
                        NewMemberInfo info = new NewMemberInfo();
                        info.setApplyId(apply.getId());
                        info.setAvatar(apply.getInviteeAvatar());
                        info.setReqMsg(apply.getComment());
                        info.setUserId(apply.getInviteeId());
                        info.setUsername(apply.getInviteeName());
                        info.setSex(apply.getInviteeGender());
                        // APPROVED maps to 0, EXPIRED to 9000, and any other status to 1. For
                        // example, an application whose status equals EXPIRED.getIndex() is stored
                        // with 9000.
                        if (apply.getStatus() == OrgApplyStatusEnum.APPROVED.getIndex()) {
                            info.setStatus(0);
                        } else if (apply.getStatus() == OrgApplyStatusEnum.EXPIRED.getIndex()) {
                            info.setStatus(9000);
                        } else {
                            info.setStatus(1);
                        }
                        infos.add(info);
                    }
                }
                // The empty view is hidden only when this page brought rows.
                if (!infos.isEmpty()) {
                    newMemberInfos.addAll(infos);
                    mEmptyView.setVisibility(View.GONE);
                }
                // Called even for an empty page, with the rows converted by ConvertUtils.toObject.
                setReqListSuccess(ConvertUtils.toObject(infos));
            }
        };
        request.start(OrganizeService.class, "queryApplyList");
    }

    private void getNewManager(int pageNo, int size) {
        HttpRequest<OrgApplyEntity> request = new HttpRequest<OrgApplyEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("organization_id", orgId);
                map.put("page_no", pageNo);
                map.put("page_size", size);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(OrgApplyEntity response) {
                super.onSuccess(response);
                List<NewMemberInfo> infos = new ArrayList<>();
                if (response.getData() != null && !response.getData().isEmpty()) {
                    for (OrgApplyEntity.OrganizationApply apply : response.getData()) {
                        NewMemberInfo info = new NewMemberInfo();
                        info.setApplyId(apply.getId());
                        info.setAvatar(apply.getInviteeAvatar());
                        info.setReqMsg(apply.getComment());
                        info.setUserId(apply.getInviteeId());
                        info.setUsername(apply.getInviteeName());
                        info.setSex(apply.getInviteeGender());
                        if (apply.getStatus() == OrgApplyStatusEnum.APPROVED.getIndex()) {
                            info.setStatus(0);
                        } else if (apply.getStatus() == OrgApplyStatusEnum.EXPIRED.getIndex()) {
                            info.setStatus(9000);
                        } else {
                            info.setStatus(1);
                        }
                        infos.add(info);
                    }
                    // Unlike getNewMember, rows are appended inside the non-empty branch, and the
                    // empty view is hidden whenever the accumulated list has rows, not only this
                    // page.
                    newMemberInfos.addAll(infos);
                }
                if (!newMemberInfos.isEmpty()) {
                    mEmptyView.setVisibility(View.GONE);
                }
                setReqListSuccess(ConvertUtils.toObject(infos));
            }
        };
        // Same request body as queryApplyList; only the endpoint differs.
        request.start(OrganizeService.class, "queryManagerApplyList");
    }

    @Override
    protected void listEmpty() {
        // The only place the empty view is made visible; both loaders only ever hide it.
        mEmptyView.setVisibility(View.VISIBLE);
    }
}
