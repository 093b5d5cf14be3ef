/*
 * Queues the reward items that arrive with responses and shows them one screen at a time.
 * HttpRequest adds each reply's items through addPopWindow. If nothing is queued yet, popWindow
 * takes the head and popActivityByXuEntity opens the screen for its type code. The head stays
 * queued until one of four finish broadcasts reaches the receiver registered in the constructor,
 * which removes it and shows the next; types without a screen are removed straight away. All state
 * lives in the single lazily created instance.
 */
package com.fensazo.mobile.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.http.entity.XUEntity;
import com.fensazo.mobile.http.entity.challenge.BonusInfo;
import com.fensazo.mobile.http.entity.enums.EntityTypeEnum;
import com.fensazo.mobile.http.entity.user.LuckTicket;
import com.fensazo.mobile.http.entity.user.ReadcardOrder;
import com.fensazo.mobile.http.entity.user.RegisterAwardBook;
import com.fensazo.mobile.http.entity.user.RewardBookInfo;
import com.fensazo.mobile.http.entity.user.RewardGoods;
import com.fensazo.mobile.http.entity.user.RewardVip;
import com.fensazo.mobile.http.entity.user.Voucher;
import com.fensazo.mobile.view.main.activity.GetLuckPackageActivity;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.activity.RedPkgCenterActivity;
import com.fensazo.mobile.view.person.activity.reward.InviteActivity;
import com.fensazo.mobile.view.person.activity.reward.RegiterRewardActivity;
import com.fensazo.mobile.view.person.activity.reward.UpgradeActivity;

import java.util.List;

/***
 * 管理领取奖励的弹出框
 *
 */

public final class RewardWindowManager {

    /**
     * Created on first use, so the constructor's receiver registration happens once for the life
     * of the instance.
     */
    private static RewardWindowManager instance;

    /**
     * Pending reward items: index 0 is the one on screen, and it stays in the list until its
     * screen signals it has finished.
     */
    private List<XUEntity> xuEntities;
    private XUEntity currentXUEntity;
    /**
     * Kept so the receiver registered in the constructor can later be unregistered.
     */
    private RewardWindowDestroyReceiver rewardWindowDestroyReceiver;

    public static RewardWindowManager getInstance() {
        if (instance == null) {
            instance = new RewardWindowManager();
        }
        return instance;
    }

    private RewardWindowManager() {
        rewardWindowDestroyReceiver = new RewardWindowDestroyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Any of these four actions moves the queue on to the next item.
        intentFilter.addAction("com.telverex.mobile.action.REWARD_DIALOG_FINISH");
        intentFilter.addAction("com.telverex.mobile.action.RED_PACKAGE_FINISH");
        intentFilter.addAction("com.telverex.mobile.action.REGISTER_FINISH");
        intentFilter.addAction("com.telverex.mobile.action.RED_PKG_CENTER_FINISH");
        // Registered on the application object, so it stays active until unregisterReceiver is
        // called with that same context.
        App.INSTANCE.registerReceiver(rewardWindowDestroyReceiver, intentFilter);
    }

    public void addPopWindow(List<XUEntity> xuEntities) {
        if (this.xuEntities == null) {
            // The first list is kept as is rather than copied, so later additions go into the
            // caller's list object.
            this.xuEntities = xuEntities;
        } else {
            // A non-empty queue means an item is already on screen, so new items wait behind it;
            // e.g. with [A] showing, adding [B, C] gives [A, B, C] and returns, and B appears once
            // a finish action is broadcast for A.
            boolean showing = !this.xuEntities.isEmpty();
            this.xuEntities.addAll(xuEntities);
            if (showing) {
                return;
            }
        }
        popWindow();
    }

    private void popWindow() {
        if (xuEntities == null || xuEntities.isEmpty()) {
            return;
        }
        // The head is only read here, not removed; showNextWindow removes it when its screen is
        // done.
        currentXUEntity = xuEntities.get(0);
        popActivityByXuEntity();
    }


    private void popActivityByXuEntity() {
        // A type the app does not know (parsed as null) opens no screen and is skipped.
        if (currentXUEntity.getEntityType() == null) {
            showNextWindow();
            return;
        }
        // Types 0, 1 and any unlisted code have no screen and are dropped at once; the others open
        // a screen and wait for a finish broadcast.
        switch (currentXUEntity.getEntityType().getCode()) {
            case 0: // 金币
                showNextWindow();
                break;
            case 1: // 礼券
                showNextWindow();
                break;
            case 2: // 大红包
                BonusInfo bonusInfo = currentXUEntity.getEntityValue().toJavaObject(BonusInfo.class);
                GetLuckPackageActivity.start(App.INSTANCE, bonusInfo, GetLuckPackageActivity.TYPE_JUST_OPEN);
                break;
            case 3: // 考级资格券
                Voucher voucher = currentXUEntity.getEntityValue().toJavaObject(Voucher.class);
                UpgradeActivity.start(App.INSTANCE, voucher, EntityTypeEnum.VOUCHER.getCode(), currentXUEntity.getSummary());
                break;
            case 4: // 卡
                ReadcardOrder exam = currentXUEntity.getEntityValue().toJavaObject(ReadcardOrder.class);
                if (exam != null) {
                    // An unlocked card (locked == 0) opens the reward screen; any other value
                    // opens the invite screen.
                    if (exam.getLocked() == 0) {
                        UpgradeActivity.start(App.INSTANCE, exam, EntityTypeEnum.READCARD.getCode(), currentXUEntity.getSummary());
                    } else {
                        InviteActivity.start(App.INSTANCE, exam);
                    }
                } else {
                    // If the card value does not parse, the home screen opens and the queue
                    // advances without waiting for a broadcast.
                    HomeActivity.start(0, 0);
                    showNextWindow();
                }
                break;
            case 5: // 书
                RewardBookInfo book = currentXUEntity.getEntityValue().toJavaObject(RewardBookInfo.class);
                UpgradeActivity.start(App.INSTANCE, book, EntityTypeEnum.BOOK.getCode(), currentXUEntity.getSummary());
                break;
            case 6: // 幸运券
                LuckTicket ticket = currentXUEntity.getEntityValue().toJavaObject(LuckTicket.class);
                UpgradeActivity.start(App.INSTANCE, ticket, EntityTypeEnum.LUCK.getCode(), currentXUEntity.getSummary());
                break;
            case 7: // 奖品券
                RewardGoods rewardGoods = currentXUEntity.getEntityValue().toJavaObject(RewardGoods.class);
                UpgradeActivity.start(App.INSTANCE, rewardGoods, EntityTypeEnum.PRIZE.getCode(), currentXUEntity.getSummary());
                break;
            case 8: // 会员
                RewardVip rewardVip = currentXUEntity.getEntityValue().toJavaObject(RewardVip.class);
                UpgradeActivity.start(App.INSTANCE, rewardVip, EntityTypeEnum.VIP.getCode(), currentXUEntity.getSummary());
                break;
            case 9: // 书列表
                // The raw list is serialized and parsed again to turn its JSON items into
                // RewardBookInfo objects.
                List<RewardBookInfo> bs = JSON.parseArray(JSON.toJSONString(currentXUEntity.getEntityValueList()), RewardBookInfo.class);
                UpgradeActivity.start(App.INSTANCE, bs, EntityTypeEnum.BOOK_LIST.getCode(), currentXUEntity.getSummary());
                break;
            case 10: // 注册礼物，考级券(新用户注册得大礼)
                RegisterAwardBook registerAwardBook = currentXUEntity.getEntityValue().toJavaObject(RegisterAwardBook.class);
                RegiterRewardActivity.start(App.INSTANCE, registerAwardBook, currentXUEntity.getSummary());
                break;
            case 10000: // 红包中心
                RedPkgCenterActivity.start(App.INSTANCE, RedPkgCenterActivity.class);
                break;
            default:
                showNextWindow();
                break;
        }

    }

    /**
     * After this, finish broadcasts no longer advance the queue; the singleton is not rebuilt, so
     * the receiver is not registered again.
     */
    public void unregisterReceiver(Context context) {
        if (rewardWindowDestroyReceiver != null) {
            context.unregisterReceiver(rewardWindowDestroyReceiver);
        }
    }

    private void showNextWindow() {
        if (currentXUEntity != null) {
            // Removes the first item equal to the current one, then shows the new head; on an
            // empty queue popWindow returns and nothing opens.
            xuEntities.remove(currentXUEntity);
        }
        popWindow();
    }

    private class RewardWindowDestroyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's content is ignored; every matching broadcast advances the queue by one
            // item.
            showNextWindow();
        }
    }

}
