/*
 * Shows an organization's settings screen from the Organization passed in the intent, and hides
 * rows or disables clicks according to the viewer's member role. It then loads the member strip,
 * the total reading time and a related-books summary through HttpRequest calls to OrganizeService.
 * Row clicks open child screens or dialogs. Their results, handled in onActivityResult, along with
 * the avatar upload and the exit request, update the shared organization field and the views.
 * Every change calls setResult, so the screen that started this one with REQ_SETTING gets
 * EXTRA_IS_CHANGED back. The loads in initData depend on initView having already read the
 * organization and built the member adapter.
 */
package com.fensazo.mobile.view.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.PictureSelectUtil;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.OrganizationEntryModeEnum;
import com.fensazo.mobile.http.entity.enums.OrganizationMemberRoleEnum;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.home.ImageUrlEntity;
import com.fensazo.mobile.http.entity.org.OrgMemberEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.RelatedBookEntity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.find.adapter.SettingMemberAdapter;
import com.fensazo.mobile.view.find.convert.RoleConvert;
import com.fensazo.mobile.view.find.dialog.ApplyManagerDialog;
import com.fensazo.mobile.view.find.dialog.JoinAnswerSettingDialog;
import com.fensazo.mobile.view.find.dialog.JoinConditionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子设置页
 */

@SuppressWarnings("unchecked")
public class OrgSettingActivity extends BaseActivity {
    public static final String EXTRA_ORG = "organization";
    public static final String EXTRA_IS_CHANGED = "isChanged";
    public static final String EXTRA_IS_MANAGER = "isManager";
    //requestCode
    private static final int REQ_PIC_CODE = 272;
    /**
     * These codes are matched against both requestCode and resultCode in onActivityResult. The
     * child screen has to answer with its own request code as the result code. Any other result
     * code, including RESULT_OK, is ignored for these.
     */
    public static final int REQ_EDIT_INTRO = 273;
    public static final int REQ_EDIT_NOTICE = 274;
    public static final int REQ_MEMBER = 275;
    public static final int REQ_RELATE_BOOK = 276;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.tv_join_condition)
    TextView tv_join_condition;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.clv_member)
    RecyclerView clv_member;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.iv_intro)
    ImageView iv_intro;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    @BindView(R.id.rl_join_condition)
    RelativeLayout rl_join_condition;
    @BindView(R.id.tv_organization_data)
    TextView tv_organization_data;
    @BindView(R.id.org_setting_new_member)
    View redPoint;
    @BindView(R.id.rl_apply_manager)
    RelativeLayout rl_apply_manager;
    @BindView(R.id.tv_related)
    TextView tv_related;
    @BindView(R.id.rl_relate_content)
    RelativeLayout rl_relate_content;
    @BindView(R.id.rl_intro)
    RelativeLayout rl_intro;

    /**
     * The adapter holds this same list instance, and getOrgMember refills it in place and notifies
     * the adapter. Reassigning the field would leave the adapter showing a stale list.
     */
    private List<OrgMemberEntity.OrgMemberBean> memberBeans = new ArrayList<>();

    private boolean isChanged;
    private SettingMemberAdapter memberAdapter;
    /**
     * Read from the intent in initView. The notice and member results replace it as a whole, and
     * the intro, join-question and avatar handlers mutate it. Each request builder reads it when
     * building its JSON.
     */
    private Organization organization;

    @Override
    protected int getLayout() {
        return R.layout.activity_organization_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This has to come first, because setRoleView and setViewData both dereference
        // organization.
        organization = (Organization) getIntent().getSerializableExtra(EXTRA_ORG);
        setRoleView();
        setViewData();
    }

    @Override
    protected void initData() {
        getOrgMember();
        queryOrgData();
        getRelatedBooks();
    }


    /**
     * 展示圈子相关资料,状态
     */
    private void setViewData() {
        ImageLoader.getInstance().displayCricleImage(mContext, organization.getAvatar(), iv_header);
        tv_name.setText(organization.getName());
        // Entry modes other than unlimited or review show the cipher tips, which is the text that
        // changeJoinQuestion stores on the organization.
        if (organization.getEntryMode() == OrganizationEntryModeEnum.UNLIMITED.getIndex()) {
            tv_join_condition.setText(OrganizationEntryModeEnum.UNLIMITED.getName());
        }else if (organization.getEntryMode() == OrganizationEntryModeEnum.REVIEW.getIndex()) {
            tv_join_condition.setText(OrganizationEntryModeEnum.REVIEW.getName());
        }else {
            tv_join_condition.setText(organization.getCipherTips());
        }
        tv_intro.setText(organization.getDescription());
        tv_member.setText(organization.getMemberNum() + "名成员");
        tv_publish.setText(organization.getNoticeTitle());
        // A new adapter is built on every call, including after REQ_MEMBER. It wraps the same
        // memberBeans list, so the next getOrgMember refresh fills whichever adapter is current.
        memberAdapter = new SettingMemberAdapter(memberBeans, organization);
        clv_member.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        clv_member.setAdapter(memberAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the red point follows RoleConvert's answer for the
        // organization as it stands after returning from a child screen.
        if (RoleConvert.isRedPointShow(organization)) {
            redPoint.setVisibility(View.VISIBLE);
        }else {
            redPoint.setVisibility(View.GONE);
        }
    }

    /**
     * A null role hides the join condition, the exit button and the intro icon, and disables the
     * header and intro rows. Administrators and presidents lose only the apply-manager row.
     * Ordinary members keep the exit button. Passersby also lose apply-manager. Any other value
     * leaves the layout untouched. No branch shows a view or passes true to setClickable, so rows
     * hidden before a REQ_MEMBER role change are never restored.
     */
    private void setRoleView() {
        if (organization.getMemberRole() == null) {
            UIUtils.goneViews(rl_join_condition, tv_exit, iv_intro);
            UIUtils.setClickable(false, rl_header, rl_intro);
        }else if (organization.getMemberRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()) {
            UIUtils.goneViews(rl_apply_manager);
        }else if (organization.getMemberRole() == OrganizationMemberRoleEnum.PRESIDENT.getIndex()) {
            UIUtils.goneViews(rl_apply_manager);
        }else if (organization.getMemberRole() == OrganizationMemberRoleEnum.ORDINARY.getIndex()) {
            UIUtils.goneViews(rl_join_condition, iv_intro);
            UIUtils.setClickable(false, rl_header, rl_intro);
        }else if (organization.getMemberRole() == OrganizationMemberRoleEnum.PASSERBY.getIndex()) {
            UIUtils.goneViews(rl_join_condition, tv_exit, rl_apply_manager, iv_intro);
            UIUtils.setClickable(false, rl_header, rl_intro);
        }
    }

    public static void startForResult(Activity activity, Organization organization) {
        Intent intent = new Intent(activity, OrgSettingActivity.class);
        intent.putExtra(EXTRA_ORG, organization);
        // Request code REQ_SETTING matches the result code used by setResult.
        activity.startActivityForResult(intent, OrgDetailActivity.REQ_SETTING);
    }

    @OnClick({R.id.tv_exit, R.id.rl_member, R.id.rl_join_condition, R.id.rl_publish, R.id.rl_header, R.id.rl_apply_manager,R.id.rl_intro, R.id.rl_relate_content})
    protected void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                // A member count of 1 means the viewer is alone, so the dialog warns that leaving
                // dissolves the group instead of asking plainly.
                exitOrganizationTip(organization.getMemberNum() == 1);
                break;
            case R.id.rl_member:
                OrgMemberActivity.startForResult(this, organization);
                break;
            case R.id.rl_header:
                PictureSelectUtil.selectPicture(false, true, 1, this, REQ_PIC_CODE);
                break;
            case R.id.rl_publish:
                OrgNoticeActivity.startForResult(this, organization);
                break;
            case R.id.rl_join_condition:
                changeJoinCondition();
                break;
            case R.id.rl_apply_manager:
                new ApplyManagerDialog(this, organization).show();
                break;
            case R.id.rl_intro:
                OrgIntroActivity.startForResult(this, organization);
                break;
            case R.id.rl_relate_content:
                // Only administrators and presidents open the related-books screen in create mode.
                // A null role short-circuits to false before any comparison.
                boolean isToCreate = organization.getMemberRole() != null
                        && (organization.getMemberRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()
                        || organization.getMemberRole() == OrganizationMemberRoleEnum.PRESIDENT.getIndex());
                RelatedBookActivity.start(this, organization, isToCreate);
                break;
        }
    }

    /**
     * 退出圈子提示
     */
    private void exitOrganizationTip(boolean isAlone) {
        ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(this);
        if (isAlone) {
            builder.setMessage("退出后读书会将被解散，\n是否确认退出？");
        }else {
            builder.setMessage("确认退出读书会？");
        }
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        // Confirming starts the exit request and then closes the dialog. Cancelling only closes
        // it.
        builder.setPositiveButton("确认退出", (dialog, which) -> {
            exitOrganization();
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * 退出圈子
     */
    private void exitOrganization() {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("organization_id", organization.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity bean) {
                super.onSuccess(bean);
                // The result is set before finish, so the starting screen receives
                // EXTRA_IS_CHANGED true when this one closes.
                setResult();
                finish();
            }
        }.start(OrganizeService.class, "exitOrg");
    }

    /**
     * 查询组织累计读书时间
     */
    private void queryOrgData() {
        new HttpRequest<BaseWithIdEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", organization.getId());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseWithIdEntity bean) {
                super.onSuccess(bean);
                // The data string is treated as milliseconds and integer division truncates:
                // 5,400,000 gives 90 minutes, and 119,999 gives 1. A non-numeric string makes
                // parseLong throw NumberFormatException.
                long time = Long.parseLong(bean.getData());
                long min = time / 1000 / 60;
                tv_organization_data.setText("成员读书总时长  " + min + "分钟");
            }
        }.start(OrganizeService.class, "queryReadData");
    }

    /**
     * 获取关联内容
     */
    private void getRelatedBooks() {
        new HttpRequest<RelatedBookEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("organization_id", organization.getId());
                // Only a first page of three is requested, because the label needs just the first
                // book name and the paginator's total count.
                map.put("page_no", 1);
                map.put("page_size", 3);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(RelatedBookEntity bean) {
                super.onSuccess(bean);
                if (bean.getData() != null && !bean.getData().isEmpty()) {
                    String name = bean.getData().get(0).getBookName();
                    // Names longer than 10 characters keep their first 10 plus "...". For example,
                    // a 12-character name becomes 13 characters, and with a total count of 5 the
                    // label shows that name followed by the count 5.
                    if (name.length() > 10) {
                        name = name.substring(0, 10) + "...";
                    }
                    tv_related.setText(name + " 等" + bean.getPaginator().getTotalCount() + "内容");
                }else {
                    tv_related.setText("暂无关联内容");
                }
            }
        }.start(OrganizeService.class, "queryRelatedBook");
    }

    /**
     * Once set, isChanged stays true. Every later call sends the same result with code REQ_SETTING.
     */
    private void setResult() {
        isChanged = true;
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IS_CHANGED, isChanged);
        setResult(OrgDetailActivity.REQ_SETTING, intent);
    }

    /**
     * 改变加入条件
     */
    private void changeJoinCondition() {
        // Picking the answer mode chains into changeJoinQuestion. The other mode changes just show
        // the label the dialog returns and mark the screen changed.
        new JoinConditionDialog(this, organization, new JoinConditionDialog.OnViewClick() {
            @Override
            public void onAnswerClick() {
                changeJoinQuestion();
            }

            @Override
            public void onOtherChanged(String str) {
                tv_join_condition.setText(str);
                setResult();
            }
        }).show();
    }

    /**
     * 修改验证问题
     */
    private void changeJoinQuestion() {
        new JoinAnswerSettingDialog(this, organization, new JoinAnswerSettingDialog.OnViewClick() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String tips, String value) {
                // Only the local organization and the label change here. Dialogs opened later with
                // this same object, and child screens it is passed to, see the new tips and value.
                tv_join_condition.setText(tips);
                organization.setCipherTips(tips);
                organization.setCipherValue(value);
                setResult();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker was asked for a single image, so only the first path of the "result" list is
        // uploaded.
        if (requestCode == REQ_PIC_CODE && resultCode == RESULT_OK && data != null) {
            List<String> stringList = data.getStringArrayListExtra("result");
            uploadPicture(stringList.get(0));
        }
        if (requestCode == REQ_EDIT_NOTICE && resultCode == REQ_EDIT_NOTICE) {
            // The notice screen returns a whole Organization, which replaces this one before the
            // notice title is shown.
            organization = (Organization) data.getSerializableExtra(EXTRA_ORG);
            tv_publish.setText(organization.getNoticeTitle());
            setResult();
        }
        if (requestCode == REQ_EDIT_INTRO && resultCode == REQ_EDIT_INTRO) {
            String intro = data.getStringExtra("intro");
            tv_intro.setText(intro);
            organization.setDescription(intro);
            setResult();
        }
        // After a member change the viewer's role may differ, so role visibility, header data, the
        // adapter and the member strip are all rebuilt from the returned organization.
        if (requestCode == REQ_MEMBER && resultCode == REQ_MEMBER) {
            setResult();
            organization = (Organization) data.getSerializableExtra(EXTRA_ORG);
            setRoleView();
            setViewData();
            getOrgMember();
        }
        // The related content may have changed, so the summary label is fetched again.
        if (requestCode == REQ_RELATE_BOOK && resultCode == REQ_RELATE_BOOK) {
            setResult();
            getRelatedBooks();
        }
    }

    /**
     * 获取组织成员信息
     */
    private void getOrgMember() {
        new HttpRequest<OrgMemberEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("organization_id", organization.getId());
                // The value is null, and Gson leaves null map entries out by default, so the sent
                // JSON has no user_name key.
                map.put("user_name", null);
                map.put("page_no", 1);
                map.put("page_size", 3);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(OrgMemberEntity bean) {
                super.onSuccess(bean);
                memberBeans.clear();
                memberBeans.addAll(bean.getData());
                // A trailing null is appended after the fetched members, so the adapter sees one
                // more item than the server returned. For example, three members give four items.
                memberBeans.add(null);
                memberAdapter.notifyDataSetChanged();
            }
        }.start(OrganizeService.class, "queryMember");
    }

    /**
     * 头像上传
     */
    private void uploadPicture(String path) {
        new HttpRequest<ImageUrlEntity>() {
            @Override
            public String createJson() {
                // The upload sends an empty JSON body, and the image goes through startFile under
                // the field name file. The URL that comes back is then saved by updateAvatar.
                Map<String, Object> map = new HashMap<>();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ImageUrlEntity bean) {
                super.onSuccess(bean);
                updateAvatar(bean.getData());
            }
        }.startFile(OrganizeService.class, "uploadImg", new String[]{"file"}, new String[]{path});
    }

    /**
     * This is the second step of the avatar change: it stores the uploaded image URL against the
     * organization id on the server.
     */
    private void updateAvatar(String imgUrl) {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", organization.getId());
                map.put("avatar", imgUrl);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity bean) {
                super.onSuccess(bean);
                setResult();
                // The local avatar changes only after the server accepts it, and then the header
                // is redrawn from the new URL.
                organization.setAvatar(imgUrl);
                ImageLoader.getInstance().displayCricleImage(mContext, organization.getAvatar(), iv_header);
            }
        }.start(OrganizeService.class, "updateAvatar");
    }
}
