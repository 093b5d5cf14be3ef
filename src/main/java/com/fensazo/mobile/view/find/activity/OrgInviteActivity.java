/*
 * Shows an invite screen for an organization, with a fixed row of five share targets above a paged
 * ranking list. initView builds the share row from the parallel ICONS and DESCS arrays. Tapping
 * positions 0 to 3 fetches a share template from the server and passes its url, picture, title and
 * content to a WeChat or QQ share, while position 4 opens OrgInviteFollowerActivity. The ranking
 * list loads through ListBaseActivity's paging hooks: reqList requests a page from orgIncomeRank
 * and turns each entry into a CheatInfo. The Organization arrives as a serializable extra written
 * by start.
 */
package com.fensazo.mobile.view.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.ShareUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.http.entity.org.OrgIncomeRankEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.view.event.organization.adapter.IncomeRankAdapter;
import com.fensazo.mobile.view.find.adapter.OrgInviteTypeAdapter;
import com.fensazo.mobile.view.find.entity.CheatInfo;
import com.fensazo.mobile.view.find.entity.InviteTypeInfo;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请好友
 */
public class OrgInviteActivity extends ListBaseActivity {

    /**
     * Index i of ICONS and DESCS describes one share item, and that index is also the click
     * position handled in initView, so reordering either array changes which action a tap runs.
     */
    private static final int[] ICONS = new int[]{
            R.mipmap.ic_invite_wechat,
            R.mipmap.ic_invite_qq,
            R.mipmap.ic_invite_qzone,
            R.mipmap.ic_invite_moment,
            R.mipmap.ic_ureader
    };

    private static final String[] DESCS = new String[]{
            "微信好友",
            "QQ好友",
            "QQ空间",
            "朋友圈",
            "粉丝"
    };

    @BindView(R.id.org_invite_item)
    RecyclerView inviteRecyclerView;
    @BindView(R.id.org_cheat_list)
    RecyclerView cheatRecyclerView;
    @BindView(R.id.org_invite_scrollable)
    ScrollableLayout org_invite_scrollable;
    @BindView(R.id.org_cheat_billboard)
    TextView timeTextView;

    private Organization organization;
    private List<InviteTypeInfo> inviteTypeInfoList = new ArrayList<>();
    private List<CheatInfo> cheatInfos = new ArrayList<>();
    private OrgInviteTypeAdapter mOrgInviteTypeAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_org_invite_friend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        organization = (Organization) getIntent().getSerializableExtra("organization");

        // Registers cheatRecyclerView as the inner scrolling container that the ScrollableLayout
        // coordinates with.
        org_invite_scrollable.getHelper().setCurrentScrollableContainer(cheatRecyclerView);

        // The loop runs to ICONS.length and indexes DESCS with the same i, so DESCS needs at least
        // as many entries as ICONS.
        for (int i = 0; i < ICONS.length; i++) {
            InviteTypeInfo inviteTypeInfo = new InviteTypeInfo();
            inviteTypeInfo.setIconRes(ICONS[i]);
            inviteTypeInfo.setName(DESCS[i]);
            inviteTypeInfoList.add(inviteTypeInfo);
        }
        mOrgInviteTypeAdapter = new OrgInviteTypeAdapter(inviteTypeInfoList);
        // position is the adapter position. Positions 0 to 3 go to shareAction with that same
        // number as the share type, 4 opens the follower invite screen, and any other value does
        // nothing.
        mOrgInviteTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                case 1:
                case 2:
                case 3:
                    shareAction(position);
                    break;
                case 4:
                    // getId() is narrowed with intValue() because OrgInviteFollowerActivity.start
                    // takes an int id.
                    OrgInviteFollowerActivity.start(mContext, organization.getId().intValue());
                    break;
            }

        });

        inviteRecyclerView.setAdapter(mOrgInviteTypeAdapter);

    }

    @Override
    protected void initData() {
        super.initData();

        // The label is the value of StringUtils.getLastMonth(), then a space, then a fixed suffix.
        timeTextView.setText(StringUtils.getLastMonth() + " " + "收益总额");
    }


    public static void start(Context context, Organization organization) {
        // With no cached user, the login screen opens and a toast is shown instead, and the invite
        // screen is not started.
        if (AppCache.getUserEntity() != null) {
            Intent intent = new Intent(context, OrgInviteActivity.class);
            intent.putExtra("organization", organization);
            context.startActivity(intent);
        } else {
            SignInActivity.start(context);
            ToastUtils.showSingleToast("请先登录");
        }
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The ranking adapter is built on the cheatInfos field, the same list that reqList appends
        // pages to.
        return new IncomeRankAdapter(cheatInfos);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return cheatRecyclerView;
    }

    @Override
    protected void listEmpty() {

    }

    @Override
    protected void reqList(int pageNo, int pageSize) {
        new HttpRequest<OrgIncomeRankEntity>() {

            @Override
            public String createJson() {
                // The body holds only the paging values, for example {"page_no":1,"page_size":20}.
                Map<String, Object> map = new HashMap();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                Gson gson = new Gson();
                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(OrgIncomeRankEntity result) {
                super.onSuccess(result);

                // This local list shadows the field of the same name; the field is reached below
                // through OrgInviteActivity.this.
                List<CheatInfo> cheatInfos = new ArrayList<>();
                // A null or empty data list leaves the page empty, and that empty page is still
                // reported to setReqListSuccess.
                if (result.getData() != null && !result.getData().isEmpty()) {
                    for (OrgIncomeRankEntity.RankUser rankUser : result.getData()) {
                        CheatInfo cheatInfo = new CheatInfo();
                        cheatInfo.setIndex(rankUser.getId());
                        cheatInfo.setAvatar(rankUser.getUserAvatar());
                        cheatInfo.setBalance(rankUser.getAmount());
                        cheatInfo.setName(rankUser.getUserName());
                        cheatInfo.setUserId(rankUser.getUserId());
                        cheatInfos.add(cheatInfo);
                    }
                }
                // Rows are appended to the field only when the page has any. The page itself is
                // then converted with ConvertUtils.toObject and passed on in either case.
                if (!cheatInfos.isEmpty()) {
                    OrgInviteActivity.this.cheatInfos.addAll(cheatInfos);
                }
                setReqListSuccess(ConvertUtils.toObject(cheatInfos));
            }


        }.start(OrganizeService.class, "orgIncomeRank");
    }

    @OnClick(R.id.org_invite_complete)
    void complete() {
        finish();
    }


    private void shareAction(int shareType) {
        new HttpRequest<ShareTemplateEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap();
                // The type is taken from AppConst.shareType at index 16, and the organization's
                // id, name, avatar and description fill the remaining keys.
                map.put("type", AppConst.shareType[16]);
                map.put("organizationId", organization.getId());
                map.put("organizationName", organization.getName());
                map.put("organizationAvatar", organization.getAvatar());
                map.put("organizationDesc", organization.getDescription());
                Gson gson = new Gson();
                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity result) {
                super.onSuccess(result);
                ShareTemplateEntity.DataBean signShareInfo = result.getData();
                // The template id is saved as a string through UserPrefer.setShareId before the
                // share starts.
                UserPrefer.setShareId(String.valueOf(result.getData().getId()));

                String url = signShareInfo.getUrl();
                String picture = signShareInfo.getPicture();
                String title = signShareInfo.getTitle();
                String content = signShareInfo.getContent();

                // shareType is the tapped position. Cases 0 and 3 both run a new WxShareTask and
                // differ only in the second argument, "0" or "1". Cases 1 and 2 both call
                // qqCommonShare and differ only in the final flag.
                switch (shareType) {
                    case 0:
                        ShareDialog.WxShareTask wxShareTaskMsg = new ShareDialog.WxShareTask();
                        wxShareTaskMsg.execute(url, String.valueOf(0), picture, title, content);
                        break;

                    case 1:
                        ShareUtils.qqCommonShare(OrgInviteActivity.this, title, content, url, picture, false);
                        break;

                    case 2:
                        ShareUtils.qqCommonShare(OrgInviteActivity.this, title, content, url, picture, true);
                        break;

                    case 3:
                        ShareDialog.WxShareTask wxShareTaskMessage = new ShareDialog.WxShareTask();
                        wxShareTaskMessage.execute(url, String.valueOf(1), picture, title, content);
                        break;
                }
            }

        }.start(HomeService.class, "queryShareTemplate");
    }
}
