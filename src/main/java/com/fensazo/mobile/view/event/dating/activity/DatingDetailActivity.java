/*
 * Shows one reading-date battle: it loads the battle by the id in the intent, fills a two-sided
 * header with avatars, names and progress, and holds a data page and a comment page in a tabbed
 * pager. initView builds the pager, the fragments and the header around a fresh Battle. initData
 * then checks the id and calls queryBattle, whose success replaces battle and runs initHeader.
 * initHeader picks the user for each side from the participant type, hides the comment page for
 * users who are on neither side, and wires the header's battle button to dating() when there is no
 * challenger yet. A successful dating() returns RESULT_DATING_SUCCESS to the caller and closes the
 * activity.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.http.entity.dating.BattleEntity;
import com.fensazo.mobile.view.event.dating.adapter.DatingDetailPagerAdapter;
import com.fensazo.mobile.view.event.dating.fragment.CommentFragment;
import com.fensazo.mobile.view.event.dating.fragment.DatingDataFragment;
import com.fensazo.mobile.view.event.dating.header.DatingDetailHeader;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约会详情
 */
public class DatingDetailActivity extends BaseActivity {

    @BindView(R.id.dating_detail_header)
    FrameLayout headerLayout;

    @BindView(R.id.dating_detail_tab)
    TabLayout mTabLayout;

    @BindView(R.id.dating_detail_viewpager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.scroll_view)
    ScrollableLayout scrollableLayout;

    private DatingDetailPagerAdapter detailPagerAdapter;

    /**
     * Shared by the pager adapter and changeListener. initHeader removes the comment fragment from
     * it for onlookers, so the index that onPageSelected receives always refers to the list as it
     * is now.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private DatingDataFragment dataFragment;

    private CommentFragment commentFragment;

    private DatingDetailHeader datingDetailHeader;

    /**
     * Read from the intent in initData. A value of 0 means the extra was absent, because 0 is the
     * default passed to getIntExtra.
     */
    private int datingId;

    /**
     * Starts as an empty Battle created in initView and is replaced by the server's object in
     * queryBattle. The avatar clicks, initHeader and dating() all read this field.
     */
    private Battle battle;

    private LoadingDialog loadingDialog;

    /**
     * Request code that startForResult passes, so the calling activity can match the result it
     * gets back.
     */
    public static final int REQ_DATING_DETAIL = 1;

    /**
     * Result code set only after the againstBattle request succeeds in dating().
     */
    public static final int RESULT_DATING_SUCCESS = 2;

    public static final String EXTRA_DATING_ID = "datingId";

    /**
     * Opens the detail for datingId through startActivityForResult, so the caller receives
     * RESULT_DATING_SUCCESS in onActivityResult when a battle is joined.
     */
    public static void startForResult(Activity activity, int datingId) {
        Intent intent = new Intent(activity, DatingDetailActivity.class);
        intent.putExtra(EXTRA_DATING_ID, datingId);
        activity.startActivityForResult(intent, REQ_DATING_DETAIL);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dating_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        battle = new Battle();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);
        dataFragment = DatingDataFragment.newInstance(battle);
        commentFragment = CommentFragment.newInstance();
        fragmentList.add(dataFragment);
        fragmentList.add(commentFragment);
        detailPagerAdapter = new DatingDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(detailPagerAdapter);
        // A newly added listener hears only later page changes, so it is called once by hand to
        // make the first page the current scroll container.
        mViewPager.addOnPageChangeListener(changeListener);
        changeListener.onPageSelected(0);
        scrollableLayout.getHelper().setCurrentScrollableContainer(dataFragment);
        loadingDialog = new LoadingDialog(this);
        // The header view is built in code and placed inside the bound headerLayout.
        datingDetailHeader = new DatingDetailHeader(this);
        headerLayout.addView(datingDetailHeader);
        datingDetailHeader.setAvatarClickListener(new DatingDetailHeader.AvatarClick() {
            // The left avatar is the challenger for participant type 15 and the initiator for
            // every other type, which matches the layout initHeader draws. With type 15 and no
            // challenger yet there is no one to open, so the click is ignored.
            @Override
            public void onLeftClick() {
                int userId;
                if (battle.getBattleInfo().getParticipantType() == 1) {
                    userId = battle.getInitiator().getUserId();
                } else if (battle.getBattleInfo().getParticipantType() == 15) {
                    if (battle.getChallenger() == null) {
                        return;
                    }
                    userId = battle.getChallenger().getUserId();
                } else {
                    userId = battle.getInitiator().getUserId();
                }
                UserHomeActivity.start(mContext, String.valueOf(userId));
            }

            @Override
            public void onRightClick() {
                if (battle.getChallenger() != null) {
                    int userId;
                    if (battle.getBattleInfo().getParticipantType() == 1) {
                        userId = battle.getChallenger().getUserId();
                    } else if (battle.getBattleInfo().getParticipantType() == 15) {
                        userId = battle.getInitiator().getUserId();
                    } else {
                        userId = battle.getChallenger().getUserId();
                    }
                    UserHomeActivity.start(mContext, String.valueOf(userId));
                }
            }
        });
    }

    @Override
    protected void initData() {
        datingId = getIntent().getIntExtra(EXTRA_DATING_ID, 0);
        // A missing or zero id cannot be queried, so the user sees a toast and the screen closes
        // without any request.
        if (datingId == 0) {
            ToastUtils.showSingleToast("无法打开指定约读");
            finish();
        } else {
            queryBattle();
        }
    }

    /**
     * Sends {"battle_id": datingId} to DatingService queryBattle while the loading dialog shows.
     * The dialog is dismissed on both outcomes. When the response data is null, the empty battle
     * and the unfilled header stay as they are.
     */
    private void queryBattle() {
        loadingDialog.show();
        new HttpRequest<BattleEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> data = new HashMap<>();
                data.put("battle_id", datingId);
                return JSON.toJSONString(data);
            }

            @Override
            protected void onSuccess(BattleEntity response) {
                loadingDialog.dismiss();
                if (response.getData() != null) {
                    battle = response.getData();
                    initHeader();
                }
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity baseEntity) {
                super.onFail(code, msg, baseEntity);
                loadingDialog.dismiss();
            }
        }.start(DatingService.class, "queryBattle");
    }

    /**
     * Created by a field initializer, so it already exists when initView registers it and calls
     * it. Each selected page becomes the ScrollableLayout's current scroll container, with the
     * cast chosen by the fragment's type.
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            if (fragmentList.get(i) instanceof DatingDataFragment) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((DatingDataFragment) fragmentList.get(i));
            } else if (fragmentList.get(i) instanceof CommentFragment) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((CommentFragment) fragmentList.get(i));
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void initHeader() {
        String userId = AppCache.getUserEntity().getData().getId();
        // The signed-in user is an onlooker when their id matches neither the initiator nor the
        // challenger, or when there is no challenger. Onlookers lose the note and the comment
        // page. Paging is then turned off, so only the data page can be reached.
        if (!userId.equals(String.valueOf(battle.getInitiator().getUserId())) && (battle.getChallenger() == null || !userId.equals(String.valueOf(battle.getChallenger().getUserId())))) {
            // 旁观者
            dataFragment.hideNote();
            fragmentList.remove(commentFragment);
            detailPagerAdapter.notifyDataSetChanged();
            mViewPager.setPagingEnabled(false);
        }
        // The data fragment was created with the empty battle, so it is handed the loaded one
        // here.
        dataFragment.setBattle(battle);
        // The comment target is the initiator for type 15 and the challenger otherwise. With no
        // challenger, or no battle info, it is cleared with 0, 0 and an empty name.
        if (battle.getBattleInfo() != null) {
            if (battle.getBattleInfo().getParticipantType() == 15) {
                commentFragment.setData(battle.getInitiator().getUserId(), battle.getBattleInfo().getId(), battle.getInitiator().getUserName());
            } else {
                if (battle.getChallenger() != null) {
                    commentFragment.setData(battle.getChallenger().getUserId(), battle.getBattleInfo().getId(), battle.getChallenger().getUserName());
                } else {
                    commentFragment.setData(0, 0, "");
                }
            }
        } else {
            commentFragment.setData(0, 0, "");
        }
        // The header sides follow the same rule as the avatar clicks: type 15 puts the challenger
        // on the left and the initiator on the right, and every other type does the reverse. A
        // missing challenger leaves that side unset.
        if (battle.getBattleInfo() != null && battle.getBattleInfo().getParticipantType() == 1) {
            datingDetailHeader.setLeftAvatar(battle.getInitiator().getUserAvatar());
            datingDetailHeader.setLeftName(battle.getInitiator().getUserName());
            datingDetailHeader.setLeftGender(battle.getInitiator().getUserGender());
            if (battle.getChallenger() != null) {
                datingDetailHeader.setRightGender(battle.getChallenger().getUserGender());
                datingDetailHeader.setRightName(battle.getChallenger().getUserName());
                datingDetailHeader.setRightAvatar(battle.getChallenger().getUserAvatar());
            }
        } else if (battle.getBattleInfo() != null && battle.getBattleInfo().getParticipantType() == 15) {
            if (battle.getChallenger() != null) {
                datingDetailHeader.setLeftAvatar(battle.getChallenger().getUserAvatar());
                datingDetailHeader.setLeftName(battle.getChallenger().getUserName());
                datingDetailHeader.setLeftGender(battle.getChallenger().getUserGender());
            }
            datingDetailHeader.setRightGender(battle.getInitiator().getUserGender());
            datingDetailHeader.setRightName(battle.getInitiator().getUserName());
            datingDetailHeader.setRightAvatar(battle.getInitiator().getUserAvatar());
        } else {
            datingDetailHeader.setLeftAvatar(battle.getInitiator().getUserAvatar());
            datingDetailHeader.setLeftName(battle.getInitiator().getUserName());
            datingDetailHeader.setLeftGender(battle.getInitiator().getUserGender());
            if (battle.getChallenger() != null) {
                datingDetailHeader.setRightGender(battle.getChallenger().getUserGender());
                datingDetailHeader.setRightName(battle.getChallenger().getUserName());
                datingDetailHeader.setRightAvatar(battle.getChallenger().getUserAvatar());
            }
        }
        // With no challenger, the opponent area is hidden and the header's battle button starts
        // dating(). The listener is set only in this branch.
        if (battle.getChallenger() == null) {
            datingDetailHeader.showOpponentInfo(false);
            datingDetailHeader.setDatingDetailListener(new DatingDetailHeader.DatingDetailListener() {
                @Override
                public void onBattleClick() {
                    dating();
                }
            });
        } else {
            datingDetailHeader.showOpponentInfo(true);
        }

        // The status text needs battle info, so without it the header stops after the avatars.
        if (battle.getBattleInfo() == null) {
            return;
        }
        // Status 100 shows the planned length, with days from the battle type and daily minutes
        // from the battle param, behind a grey label.
        if (battle.getBattleInfo().getStatus() == 100) {
            datingDetailHeader.showStatusLayout(DatingDetailHeader.NO_DATING_LAYOUT);
            String text = "<font color=\"#CCCCCC\">挑战时长</font> " + battle.getBattleType().getDays() + "天 每天" + battle.getBattleParam().getMinutes() + "分钟";
            datingDetailHeader.setNoDatingStatus(StringUtils.getHtmlCharSequence(text));
        } else if (battle.getBattleInfo().getStatus() == 1000) {
            datingDetailHeader.showStatusLayout(DatingDetailHeader.NO_DATING_LAYOUT);
            String text = battle.getBattleType().getDays() + "天 每天" + battle.getBattleParam().getMinutes() + "分钟 (明天开始)";
            datingDetailHeader.setNoDatingStatus(StringUtils.getHtmlCharSequence(text));
        } else if (battle.getBattleInfo().getStatus() == 3000) {
            datingDetailHeader.showStatusLayout(DatingDetailHeader.DATING_LAYOUT);
            if (battle.getLastBattleData().getMilliseconds() >= battle.getBattleParam().getMinutes() * 60 * 1000) {
                datingDetailHeader.setLeftStatus(StringUtils.parseTimeToMinite(battle.getLastBattleData().getMilliseconds()) + "分钟(已达标)");
            } else {
                String text = "<font color=\"#FF7878\">" + StringUtils.parseTimeToMinite(battle.getLastBattleData().getMilliseconds()) + "分钟</font> (差" + StringUtils.parseTimeToMinite(battle.getBattleParam().getMinutes() * 60 * 1000 - battle.getLastBattleData().getMilliseconds()) + "分钟)";
                datingDetailHeader.setLeftStatus(StringUtils.getHtmlCharSequence(text));
            }
            // The right side checks anotherMilliseconds against the same goal.
            if (battle.getLastBattleData().getAnotherMilliseconds() >= battle.getBattleParam().getMinutes() * 60 * 1000) {
                datingDetailHeader.setRightStatus(StringUtils.parseTimeToMinite(battle.getLastBattleData().getAnotherMilliseconds()) + "分钟(已达标)");
            } else {
                String text = "<font color=\"#FF7878\">" + StringUtils.parseTimeToMinite(battle.getLastBattleData().getAnotherMilliseconds()) + "分钟</font> (差" + StringUtils.parseTimeToMinite(battle.getBattleParam().getMinutes() * 60 * 1000 - battle.getLastBattleData().getAnotherMilliseconds()) + "分钟)";
                datingDetailHeader.setRightStatus(StringUtils.getHtmlCharSequence(text));
            }
            // The center shows the current day out of the total, for example 第3天/7天.
            datingDetailHeader.setCenterStatus("第" + battle.getLastBattleData().getDayth() + "天/" + battle.getBattleType().getDays() + "天");
        } else if (battle.getBattleInfo().getStatus() == 9900) {
            datingDetailHeader.showStatusLayout(DatingDetailHeader.NO_DATING_LAYOUT);
            datingDetailHeader.setNoDatingStatus(battle.getBattleType().getDays() + "天 每天" + battle.getBattleParam().getMinutes() + "分钟(已结束)");
        }
    }

    /**
     * Joins this battle through DatingService againstBattle, sending the battle info id. On
     * success it sets RESULT_DATING_SUCCESS and finishes. On failure it shows the server's
     * message.
     */
    private void dating() {
        loadingDialog.show();
        new HttpRequest() {

            @Override
            public String createJson() {
                Map<String, Object> data = new HashMap<>();
                data.put("battle_id", battle.getBattleInfo().getId());
                return JSON.toJSONString(data);
            }

            @Override
            protected void onSuccess(BaseEntity response) {
                ToastUtils.showSingleToast("约战成功");
                loadingDialog.dismiss();
                setResult(RESULT_DATING_SUCCESS);
                finish();
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity baseEntity) {
                ToastUtils.showSingleToast(msg);
                loadingDialog.dismiss();
                // Code -1900 opens DatingPayActivity with days × gamblingDaily / 100 in integer
                // arithmetic. For example, 7 days at 150 gives 1050 / 100 = 10.
                if (code == -1900) {
                    DatingPayActivity.start(DatingDetailActivity.this, battle.getBattleType().getDays() * battle.getBattleParam().getGamblingDaily() / 100);
                }
            }
        }.start(DatingService.class, "againstBattle");
    }

}
