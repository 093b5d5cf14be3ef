/*
 * Lets the user ask friends for rewards on a challenge. The screen shows a fixed list of four
 * invite methods as the header of a follower list that RequestFollower loads. initView reads the
 * ChallengeInfo that start() put into the intent, sets up both lists and moves ll_share into the
 * follower list's header. initData then builds the invite rows, registers the follower callbacks
 * and sends the follower request. Tapping an invite row passes its position to shareAction, which
 * fetches a share template built from challengeInfo and hands the result to the share helper for
 * that position.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ShareUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.http.entity.challenge.InvitedFansEntity;
import com.fensazo.mobile.http.entity.dating.BattleUserEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.http.entity.user.FollowsEntity;
import com.fensazo.mobile.view.event.challenge.common.RequestFollower;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeBegShareActivity extends BaseActivity {

    /**
     * icons and descs are parallel arrays, and index i of each forms invite row i. Because the row
     * index is also the share type in shareAction's switch, reordering these entries changes which
     * share path each row takes. descs must be at least as long as icons, because initData loops
     * over icons.length.
     */
    private static final int[] icons = new int[]{
            R.mipmap.ic_invite_wechat,
            R.mipmap.ic_invite_qq,
            R.mipmap.ic_invite_qzone,
            R.mipmap.ic_invite_moment
    };

    private static final String[] descs = new String[]{
            "邀请微信好友",
            "邀请QQ好友",
            "分享至QQ空间",
            "分享至朋友圈"
    };


    @BindView(R.id.invite_list)
    RecyclerView inviteMethodRecyclerView;

    @BindView(R.id.invite_fans)
    RecyclerView fansRecyclerView;

    @BindView(R.id.ll_share)
    LinearLayout ll_share;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.empty)
    EmptyView empty;

    @BindColor(R.color.white)
    int color_white;

    private InviteMethodAdapter mInviteMethodAdapter;

    private RequestFollower mRequestFollower;

    /**
     * Intent extra key that start() writes and initView reads back.
     */
    private static final String EXTRA_CHALLENGE_INFO = "challenge";

    /**
     * Set only in initView from the launching intent. shareAction reads its id, book, challenge
     * type, parameters and start and end times to build the request.
     */
    private ChallengeInfo challengeInfo;//战斗信息对象

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("向亲朋讨赏");
        tv_title.setTextColor(color_white);

        Intent intent = getIntent();
        challengeInfo = (ChallengeInfo) intent.getSerializableExtra(EXTRA_CHALLENGE_INFO);

        inviteMethodRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fansRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Created in initView so that initData can register the callback before calling
        // sendRequest().
        mRequestFollower = new RequestFollower(this, fansRecyclerView, RequestFollower.TYPE_CHALLENGE_BEG);

        // An Android view can have only one parent, so ll_share is detached from ll_content before
        // it is handed to RequestFollower as the follower list's header.
        ll_content.removeView(ll_share);
        mRequestFollower.addHeader(ll_share);
    }

    @Override
    protected void initData() {
        List<InviteBean> beans = new ArrayList<>();

        // Builds one InviteBean per icon, giving four rows at positions 0 to 3.
        for (int i = 0; i < icons.length; i++) {
            InviteBean bean = new InviteBean();
            bean.icon = icons[i];
            bean.desc = descs[i];
            beans.add(bean);
        }

        mInviteMethodAdapter = new InviteMethodAdapter(beans);
        inviteMethodRecyclerView.setAdapter(mInviteMethodAdapter);
        mInviteMethodAdapter.setOnItemClickListener(mInviteItemClick);

        // The three complete overloads behave the same for the three entity types the follower
        // request can produce: the empty view is shown when the returned data list is empty and
        // hidden otherwise. failed() leaves the empty view unchanged.
        mRequestFollower.setCallback(new RequestFollower.Callback() {
            @Override
            public void complete(InvitedFansEntity entity) {
                if (entity.getData().isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void complete(BattleUserEntity entity) {
                if (entity.getData().isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void complete(FollowsEntity entity) {
                if (entity.getData().isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed() {

            }
        });

        // Sent only after setCallback, so the result always reaches the empty-view handling above.
        mRequestFollower.sendRequest();
    }

    /**
     * Puts challengeInfo into the intent under EXTRA_CHALLENGE_INFO, which initView needs in order
     * to build share requests.
     */
    public static void start(Context context, ChallengeInfo challengeInfo) {
        Intent launcher = new Intent(context, ChallengeBegShareActivity.class);
        launcher.putExtra(EXTRA_CHALLENGE_INFO, challengeInfo);
        context.startActivity(launcher);
    }

    @OnClick(R.id.rl_back)
    public void finished() {
        finish();
    }

    /**
     * 分享操作
     */
    private void shareAction(final int shareType) {
        // Asks queryShareTemplate for a share template, then shares it according to shareType, the
        // tapped row's position.
        new HttpRequest<ShareTemplateEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // The template type comes from a fixed entry of AppConst.shareType, and the
                // challenge fields added below describe this challenge to the server.
                params.put("type", AppConst.shareType[13]);
                params.put("challengeId", challengeInfo.getId());
                params.put("bookName", challengeInfo.getChallengeBook().getBookName());
                params.put("bookCover", challengeInfo.getChallengeBook().getBookCover());
                params.put("days", challengeInfo.getChallengeType().getDays());
                params.put("minutes", challengeInfo.getChallengeParam().getMinutes());
                params.put("beginTime", challengeInfo.getStartTime());
                params.put("endTime", challengeInfo.getEndTime());

                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity shareTemplateEntity) {
                super.onSuccess(shareTemplateEntity);

                ShareTemplateEntity.DataBean dataBean = shareTemplateEntity.getData();
                // Stores the template id in UserPrefer before any share starts.
                UserPrefer.setShareId(String.valueOf(shareTemplateEntity.getData().getId()));

                // Position 0 runs WxShareTask with "0" and position 3 with "1". Position 1 calls
                // qqCommonShare with false and position 2 with true. Any other position shares
                // nothing.
                switch (shareType) {
                    case 0://微信好友
                        new ShareDialog.WxShareTask().execute(dataBean.getUrl(), String.valueOf(0), dataBean.getPicture(), dataBean.getTitle(), dataBean.getContent());
                        break;
                    case 3://微信朋友圈
                        new ShareDialog.WxShareTask().execute(dataBean.getUrl(), String.valueOf(1), dataBean.getPicture(), dataBean.getTitle(), dataBean.getContent());
                        break;
                    case 1:
                        ShareUtils.qqCommonShare(ChallengeBegShareActivity.this,
                                dataBean.getTitle(),
                                dataBean.getContent(),
                                dataBean.getUrl(),
                                dataBean.getPicture(),
                                false);
                        break;
                    case 2:
                        ShareUtils.qqCommonShare(ChallengeBegShareActivity.this,
                                dataBean.getTitle(),
                                dataBean.getContent(),
                                dataBean.getUrl(),
                                dataBean.getPicture(),
                                true);
                        break;
                }
            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_beg_share;
    }

    /**
     * Forwards the tapped row's adapter position unchanged as the share type.
     */
    private BaseQuickAdapter.OnItemClickListener mInviteItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            shareAction(position);
        }
    };

    /**
     * One invite row: a drawable resource id and its label text.
     */
    private class InviteBean {
        public int icon;

        public String desc;
    }


    /**
     * Renders each InviteBean into item_invite_friend by setting the icon image and the label.
     */
    private class InviteMethodAdapter extends BaseQuickAdapter<InviteBean, BaseViewHolder> {

        public InviteMethodAdapter(List<InviteBean> data) {
            super(R.layout.item_invite_friend, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, InviteBean inviteBean) {
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.icon_invite);
            imageView.setImageResource(inviteBean.icon);
            baseViewHolder.setText(R.id.invite_desc, inviteBean.desc);
        }
    }
}
