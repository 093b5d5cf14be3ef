/*
 * Builds the dating home screen from two requests made in order. currentDating decides which
 * header goes in the header frame, and only after it succeeds does battleInviteList set the invite
 * dot on whichever header is current. Headers are rebuilt on every load, so at most one of the two
 * header fields is non-null at a time. The dynamic list fragment is added once in initView. Loads
 * are repeated from the error button, from the header's cancel listener and from returning
 * results.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.http.entity.dating.BattleEntity;
import com.fensazo.mobile.http.entity.dating.BattleInviteListEntity;
import com.fensazo.mobile.http.entity.dating.BattleParticipant;
import com.fensazo.mobile.view.event.dating.fragment.DatingDynamicFragment;
import com.fensazo.mobile.view.event.dating.header.DatingHeader;
import com.fensazo.mobile.view.event.dating.header.NotStartHeader;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 约读首页：顶部是当前约读（battle/current）的头部，没有约读时是“开始约读”的头部；
 * 下面是约读动态（公开的约读）。发起、支付、邀请完成后都会回到这里并重新加载。
 */
public class DatingCreateActivity extends BaseActivity {

    /**
     * 搜索页里应战成功时回传 RESULT_OK。
     */
    private static final int REQ_SEARCH = 3;

    /**
     * ButterKnife fills these in the generated binding; rl_root also hosts the loading layout.
     */
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.scroll_view)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.header_layout)
    FrameLayout headerLayout;

    /**
     * Added once and also registered as the scrollable layout's current container.
     */
    private DatingDynamicFragment dynamicFragment;
    private DefaultLoadingLayout loadingLayout;

    /**
     * 头部每次加载都重建，邀请红点要设到当前这一个上。
     */
    private NotStartHeader notStartHeader;
    /**
     * Non-null only while a battle is shown; queryNewInvite checks it for null.
     */
    private DatingHeader datingHeader;

    @Override
    protected int getLayout() {
        return R.layout.activity_dating_create;
    }

    /**
     * The fragment is committed before the loading layout is built; the error button reruns the
     * whole load through initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        dynamicFragment = DatingDynamicFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dating_dynamic_layout, dynamicFragment)
                .commit();
        scrollableLayout.getHelper().setCurrentScrollableContainer(dynamicFragment);

        //加载中，加载失败，重新获取数据
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_root, true);
        loadingLayout.setErrorButtonListener(v -> initData());
    }

    @Override
    protected void initData() {
        // Only the current battle and the invite dot are reloaded; this call does not refresh the
        // dynamic fragment.
        queryCurrentBattle();
    }

    /**
     * 获取当前约读
     */
    private void queryCurrentBattle() {
        // Posts an empty JSON object "{}" to currentDating.
        new HttpRequest<BattleEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BattleEntity entity) {
                // The invite query starts only after the new header exists, so its dot lands on
                // that header.
                loadingLayout.onDone();
                changeHeader(entity.getData());
                queryNewInvite();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                // The base failure handling runs first, then the error view offers a retry.
                super.onFail(code, message, entity);
                loadingLayout.onError();
            }
        }.start(DatingService.class, "currentDating");
    }

    /**
     * 没有约读（或没有约读信息）时显示未开始的头部，否则显示这场约读。
     */
    private void changeHeader(Battle battle) {
        // Removing the old header first keeps one header in the frame; the unused field is nulled
        // so the invite result updates only the attached header.
        headerLayout.removeAllViews();
        // A battle without battleInfo is shown the same way as no battle.
        if (battle == null || battle.getBattleInfo() == null) {
            notStartHeader = new NotStartHeader(this);
            datingHeader = null;
            headerLayout.addView(notStartHeader);
        } else {
            datingHeader = createDatingHeader(battle);
            notStartHeader = null;
            headerLayout.addView(datingHeader);
        }
    }

    private DatingHeader createDatingHeader(Battle battle) {
        DatingHeader header = new DatingHeader(this, battle);
        header.setDatingId(battle.getBattleInfo().getId());
        // 取消约读成功后重新加载，头部换成未开始
        header.setListener(() -> initData());

        // 参与类型 15 表示自己是应战人，对手是发起人；否则对手是应战人（可能还没有）
        BattleParticipant opponent = battle.getBattleInfo().getParticipantType() == 15
                ? battle.getInitiator() : battle.getChallenger();
        // With no opponent yet, the header shows the invite button instead of an avatar and name.
        if (opponent != null) {
            header.setOppImageView(opponent.getUserAvatar(), opponent.getUserGender(), opponent.getUserGender());
            header.setOppUsername(opponent.getUserName());
            header.setUserId(String.valueOf(opponent.getUserId()));
        } else {
            header.showInviteButton();
        }

        // For a 21-day plan of 30 minutes a day this reads 约读计划：21天 每天30分钟.
        header.setTips("约读计划：" + battle.getBattleType().getDays() + "天 每天"
                + battle.getBattleParam().getMinutes() + "分钟");
        // For statuses outside the four listed, the tip passed here is null.
        header.showStatusTips(getStatusTips(battle));
        return header;
    }

    /**
     * 状态 100 等待应战，1000 明天开始，3000 进行中，9900 已结束；其他状态不显示提示。
     */
    private String getStatusTips(Battle battle) {
        switch (battle.getBattleInfo().getStatus()) {
            case 100:
                return "等待好友应战";
            case 1000:
                return "明天开始";
            case 3000:
                // On day 3 of a 21-day plan this gives 第3天/21天.
                return "第" + battle.getBattleInfo().getDayth() + "天/" + battle.getBattleType().getDays() + "天";
            case 9900:
                return "已结束";
            default:
                return null;
        }
    }

    /**
     * 有发给我的约读邀请时，头部状态旁显示红点。
     */
    private void queryNewInvite() {
        new HttpRequest<BattleInviteListEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BattleInviteListEntity entity) {
                // An empty list turns the dot off; any entry turns it on.
                boolean hasNewInvite = !entity.getData().isEmpty();
                if (notStartHeader != null) {
                    notStartHeader.setHasNewInvite(hasNewInvite);
                }
                if (datingHeader != null) {
                    datingHeader.showMsgNum(hasNewInvite);
                }
            }
        }.start(DatingService.class, "battleInviteList");
    }

    @OnClick(R.id.dating_create_search)
    void search() {
        // Opened for a result under REQ_SEARCH, which onActivityResult checks.
        DatingSearchActivity.startActivityForResult(this, REQ_SEARCH);
    }

    @OnClick(R.id.dating_create_invite)
    void invite() {
        // This and the next two pages open without a result code, so closing them does not reload
        // this screen.
        DatingInviteActivity.start(this);
    }

    @OnClick(R.id.dating_create_revive)
    void revive() {
        ReviveCardActivity.start(this);
    }

    @OnClick(R.id.layout_rules)
    void rules() {
        DatingRulesActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从约读动态或搜索结果应战成功后，当前约读变了，重新加载
        if ((requestCode == DatingDetailActivity.REQ_DATING_DETAIL
                && resultCode == DatingDetailActivity.RESULT_DATING_SUCCESS)
                || (requestCode == REQ_SEARCH && resultCode == Activity.RESULT_OK)) {
            // Any other request or result code leaves the screen as it is.
            initData();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DatingCreateActivity.class));
    }

    /**
     * 回到已打开的约读首页：它上面的页面都被关闭，首页重建并重新加载当前约读。
     */
    public static void clearTop(Context context) {
        // If no instance is in the task, a new one starts, as it does with start.
        Intent intent = new Intent(context, DatingCreateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
