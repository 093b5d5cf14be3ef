/*
 * Shows one organization's detail page: header info, a notice bar, a two-page pager and an action
 * button whose meaning depends on the member's status. The id comes from the launching intent, and
 * getOrgDetail loads the organization over HTTP, turns it into mOrgDetailItem and fills the header
 * through setOrgInfo. The action button then either runs the join flow (a text dialog, a question
 * dialog or a direct request, chosen by organization type) or publishes a trend through the pager
 * adapter. A successful join request and a result from the settings screen both reload the
 * details. Until the first load succeeds, organization and mOrgDetailItem are null, and the click
 * handlers check only organization.
 */
package com.fensazo.mobile.view.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableHelper;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.OrganizationMemberRoleEnum;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.OrganizationEntity;
import com.fensazo.mobile.view.find.adapter.OrgInfoAdapter;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.find.convert.RoleConvert;
import com.fensazo.mobile.view.find.dialog.ComEditDialog;
import com.fensazo.mobile.view.find.dialog.OrgLimitDialog;
import com.fensazo.mobile.view.find.entity.OrgDetailItem;
import com.fensazo.mobile.view.find.fragment.OrgTrendFragment;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class OrgDetailActivity extends BaseActivity {

    public static final String PUBLIC = "7";
    /**
     * Compared in onActivityResult against both the request code and the result code.
     */
    public static final int REQ_SETTING = 17;
    @BindView(R.id.org_content_toolbar)
    NewToolBar mNewToolBar;
    @BindView(R.id.org_detail_tab)
    TabLayout mTabLayout;
    @BindView(R.id.org_detail_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.org_content_scrollLayout)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.org_content_icon)
    ImageView iconImageView;
    @BindView(R.id.org_content_name)
    TextView nameTextView;
    @BindView(R.id.org_content_trend)
    TextView trendTextView;
    @BindView(R.id.org_content_member)
    TextView memberTextView;
    @BindView(R.id.org_what_the_fuck)
    Button fcButton;
    @BindView(R.id.org_red_point)
    View redPointView;
    @BindView(R.id.org_desc)
    TextView descTextView;
    @BindView(R.id.org_trend_broadcast)
    TextView mTextView;
    @BindView(R.id.org_trend_notification_layout)
    LinearLayout notificationLayout;
    @BindView(R.id.org_detail_layout)
    FrameLayout settingFrameLayout;
    private Organization organization;
    private OrgDetailItem mOrgDetailItem;
    private int orgId;
    private OrgInfoAdapter mOrgInfoAdapter;
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    private DefaultLoadingLayout loadingLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra leaves the id at 0, and that 0 is still sent to the server.
        orgId = getIntent().getIntExtra("id", 0);
        mViewPager.addOnPageChangeListener(changeListener);
        mTabLayout.setupWithViewPager(mViewPager);
        UIUtils.resetTabWidth(mTabLayout);
        mNewToolBar.setRightOnClickListener(view -> OrgInviteActivity.start(OrgDetailActivity.this, organization));

        // The adapter receives whatever organization holds at this point; the field itself is
        // assigned only in getOrgDetail's success callback.
        mOrgInfoAdapter = new OrgInfoAdapter(getSupportFragmentManager(), orgId, organization);
        // The first page's fragment is registered as the scroll container by hand, because
        // onPageSelected does not fire for the page shown at start.
        mScrollableLayout.getHelper().setCurrentScrollableContainer((OrgTrendFragment) mOrgInfoAdapter.getFragments().get(0));
        mViewPager.setAdapter(mOrgInfoAdapter);
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root, true);
        loadingLayout.setErrorButtonListener(c -> {
            //用activity的FragmentManager移除已有的fragment后重建页面
            FragmentTransaction transaction = OrgDetailActivity.this.getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : OrgDetailActivity.this.mOrgInfoAdapter.getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            // recreate() runs the whole activity setup again, including a fresh adapter and a new
            // detail request, after the old fragments have been removed.
            OrgDetailActivity.this.recreate();
        });
    }

    @Override
    protected void initData() {
        mLoadingDialog = new LoadingDialog(this);
        getOrgDetail(orgId);
    }

    @OnClick(R.id.org_trend_notification_layout)
    void toNotifyPage() {
        if (null != organization) {
            OrgNoticeActivity.startForResult(OrgDetailActivity.this, organization);
        } else {
            ToastUtils.showSingleToast("数据异常，请稍后重试");
        }
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, OrgDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 shows the action button and page 1 hides it, along with switching the
            // header's scroll target; other positions change nothing.
            switch (position) {
                case 0:
                    mScrollableLayout.getHelper().setCurrentScrollableContainer((OrgTrendFragment) mOrgInfoAdapter.getFragments().get(position));
                    UIUtils.showViews(fcButton);
                    break;
                case 1:
                    mScrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mOrgInfoAdapter.getFragments().get(position));
                    UIUtils.goneViews(fcButton);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void getOrgDetail(final int id) {
        // The dialog is dismissed on every path below: after a successful load, before finishing
        // when no data came back, and on failure.
        mLoadingDialog.show();
        new HttpRequest<OrganizationEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The request body is just the id, for example {"id":42} for orgId 42.
                map.put("id", id);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(OrganizationEntity entity) {
                // The error layout is cleared as soon as any response arrives, even one with empty
                // data, which then closes the page.
                loadingLayout.onDone();
                organization = entity.getData();
                if (null == organization) {
                    ToastUtils.showSingleToast("读书会不存在，或已被解散");
                    mLoadingDialog.dismiss();
                    finish();
                    return;
                }
                // A missing role defaults to the PASSERBY index, so the conversion and the
                // red-point check always see a role value.
                if (null == organization.getMemberRole()) {
                    organization.setMemberRole(OrganizationMemberRoleEnum.PASSERBY.getIndex());
                }
                mOrgDetailItem = OrgInfoConvert.convertOrgDetail(organization);
                setOrgInfo();
                mLoadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity result) {
                super.onFail(code, message, result);
                // Shows the error layout, whose retry button rebuilds the activity.
                loadingLayout.onError();
                mLoadingDialog.dismiss();
            }
        }.start(OrganizeService.class, "orgDetail");
    }

    @OnClick(R.id.org_what_the_fuck)
    void whatTheFuckBtn() {
        // The status cases here match the labels set in setOrgInfo: 1 is the join flow and 0, 2
        // and 6 publish, while any other status does nothing.
        switch (mOrgDetailItem.getStatus()) {
            case 1: //加入
                if (AppCache.getUserEntity() == null) {
                    SignInActivity.start(this);
                } else {
                    // The organization type chooses the form: 5 asks for a free-text message, 4
                    // for an answer to the stored question, and 3 sends the request at once; other
                    // types do nothing.
                    switch (mOrgDetailItem.getOrgType()) {
                        case 5:
                            //输入验证
                            showDialog();
                            break;
                        case 4:
                            //问题验证
                            showAnswerQuestion();
                            break;
                        case 3:
                            //直接申请
                            applyJoin("", "");
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 0:
            case 2:
            case 6: //发布
                if (null != mOrgInfoAdapter) {
                    mOrgInfoAdapter.publishTrend(mOrgDetailItem.getId());
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.org_detail_layout)
    protected void onSettingClick() {
        if (null != organization) {
            // Opens settings for a result; a matching REQ_SETTING result reloads the details in
            // onActivityResult.
            OrgSettingActivity.startForResult(this, organization);
        } else {
            ToastUtils.showSingleToast("暂无数据，请稍后重试");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen re-checks the red point through
        // RoleConvert, not the rule setOrgInfo uses.
        if (RoleConvert.isRedPointShow(organization)) {
            redPointView.setVisibility(View.VISIBLE);
        } else {
            redPointView.setVisibility(View.GONE);
        }
    }

    private void showDialog() {
        new ComEditDialog.Builder(this)
                .setDesc(mOrgDetailItem.getName())
                .setTitle("申请加入读书会")
                .setHintMsg("您好~我想加入读书会")
                .setMsgLength(60)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("申请", (dialog, which, message) -> {
                    // The typed text becomes the comment, and the answer stays empty.
                    applyJoin(message, "");
                    dialog.dismiss();
                }).create().show();
    }

    private void showAnswerQuestion() {
        new ComEditDialog.Builder(this)
                .setDesc(mOrgDetailItem.getQuestion())
                .setTitle("申请加入读书会")
                .setHintMsg("请输入答案")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("申请", (dialog, which, message) -> {
                    // The typed text is sent as the answer; the empty comment is replaced by the
                    // default greeting in applyJoin.
                    applyJoin("", message);
                    dialog.dismiss();
                }).create().show();
    }

    private void applyJoin(String comment, String answer) {
        mLoadingDialog.show();
        // An empty comment falls back to the same greeting the dialog shows as its hint, so the
        // server always receives some comment.
        final String finalValue = StringUtils.isEmpty(comment) ? "您好~我想加入读书会" : comment;
        new HttpRequest() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("organization_id", mOrgDetailItem.getId());
                // For the question flow this carries the typed answer; the other flows send an
                // empty string.
                map.put("cipher_value", answer);
                map.put("comment", finalValue);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity responseEntity) {
                ToastUtils.showSingleToast(responseEntity.getMessage());
                mLoadingDialog.dismiss();
                // Reloading the details creates a new loading dialog and refetches, so the button
                // label and red point reflect the new membership state.
                initData();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity result) {
                // This one code opens OrgLimitDialog instead of the default failure handling; the
                // dialog is dismissed either way.
                if (code == -3107) {
                    OrgLimitDialog.show(OrgDetailActivity.this);
                } else {
                    super.onFail(code, message, result);
                }
                mLoadingDialog.dismiss();
            }
        }.start(OrganizeService.class, "applyJoin");
    }

    private void setOrgInfo() {
        ImageLoader.getInstance().displayCricleImage(mContext, mOrgDetailItem.getIcon(), iconImageView);
        nameTextView.setText(mOrgDetailItem.getName());
        // Counts are shown with a text suffix, for example a trend count of 12 gives "12动态".
        trendTextView.setText(mOrgDetailItem.getTrendCount() + "动态");
        memberTextView.setText(mOrgDetailItem.getMemberCount() + "成员");
        // The red point shows only when there are new requests and the status is not 1.
        if (mOrgDetailItem.isHasNewReq() && mOrgDetailItem.getStatus() != 1) {
            redPointView.setVisibility(View.VISIBLE);
        } else {
            redPointView.setVisibility(View.GONE);
        }
        descTextView.setText(mOrgDetailItem.getDesc());
        // Tapping the description lifts the ellipsis and line limit so the full text shows; there
        // is no tap to collapse it again.
        descTextView.setOnClickListener(c -> {
            descTextView.setEllipsize(null);
            descTextView.setMaxLines(Integer.MAX_VALUE);
        });
        // The notice bar is hidden when there is no organization or its notice title is null or
        // empty.
        if (null == organization || null == organization.getNoticeTitle() || TextUtils.isEmpty(organization.getNoticeTitle())) {
            notificationLayout.setVisibility(View.GONE);
        } else {
            mTextView.setText(organization.getNoticeTitle());
            notificationLayout.setVisibility(View.VISIBLE);
        }
        // Statuses outside these cases keep whatever text the button already had.
        switch (mOrgDetailItem.getStatus()) {
            case 1:
                fcButton.setText("申请加入");
                break;
            case 0:
            case 2:
            case 6:
                fcButton.setText("发布动态");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SETTING && resultCode == REQ_SETTING) {
            // The id is read again from the intent, with the same default as orgId, so the reload
            // targets the same organization.
            int id = getIntent().getIntExtra("id", 0);
            getOrgDetail(id);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_org_detail;
    }
}
