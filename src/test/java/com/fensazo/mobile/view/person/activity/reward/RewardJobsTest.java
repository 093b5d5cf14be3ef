/*
 * Checks the reward popups that follow a server answer carrying an extra list. reward() answers
 * the activation code screen's request with the given rewards and asserts which popup activity
 * starts next. It then builds that popup with Robolectric and returns the controller, so tests can
 * drive its lifecycle. Each test reads the popup, taps its button and checks the activity it
 * starts or the requests it sends.
 */
package com.fensazo.mobile.view.person.activity.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.main.activity.FavourActivity;
import com.fensazo.mobile.view.person.activity.ActiveCodeActivity;
import com.fensazo.mobile.view.person.activity.BookCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Rewards that come with any answer of the server pop up one after another. */
public class RewardJobsTest extends AppTest {

    @Before
    public void user() {
        signIn();
    }

    @Test
    public void rewardsPopUpOneAfterAnother() throws Exception {
        // Two rewards in one answer: the voucher popup comes first, and the book popup is looked
        // for only after the first is closed and destroyed.
        ActivityController<UpgradeActivity> voucher = reward(j("{'entityType':'VOUCHER','summary':'签到奖励',"
                + "'entityValue':{'name':'满10减2','expireTime':4102444800000}},"
                + "{'entityType':'BOOK','summary':'升级奖励','entityValue':{'name':'边城'}}"), UpgradeActivity.class);
        String screen = shown(voucher.get());
        assertTrue(screen, screen.contains("签到奖励") && screen.contains("满10减2") && screen.contains("立即使用"));
        tap(voucher.get().findViewById(R.id.upgrade_button));
        assertEquals(FavourActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(voucher.get().findViewById(R.id.upgrade_window_close));
        // The popup is taken through pause, stop and destroy, then settled, before the next
        // started activity is read.
        voucher.pause().stop().destroy();
        settle();
        Intent next = nextStarted();
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
        UpgradeActivity book = open(UpgradeActivity.class, next);
        assertTrue(shown(book).contains("边城"));
        tap(book.findViewById(R.id.upgrade_button));
        Intent cart = nextStarted();
        assertEquals(BookCartActivity.class.getName(), cart.getComponent().getClassName());
        // GetIntExtra defaults to 0, so reading 1 shows the cart screen was asked for index 1.
        assertEquals(1, cart.getIntExtra("index", 0));
    }

    @Test
    public void aLockedReadCardIsUnlockedBySharing() throws Exception {
        // Rule id 3 matches the reward's lockid.
        serve("lockRule/query", j("{'code':0,'data':{'id':3,'name':'月读卡','businessType':8103}}"));
        serve("share/onReady", j("{'code':0,'data':{'id':9,'title':'帮我解锁','url':'http://share.test/9'}}"));
        ActivityController<InviteActivity> invite = reward(j("{'entityType':'READCARD','summary':'新手礼',"
                + "'entityValue':{'title':'月读卡','beginTime':1700000000000,'endTime':1702592000000,"
                + "'locked':1,'lockid':3}}"), InviteActivity.class);
        assertTrue(shown(invite.get()).contains("月读卡"));
        tap(invite.get().findViewById(R.id.upgrade_button));
        // The button must query the lock rule with the card's lockid 3 and then ask for share
        // content for that card.
        assertEquals("{\"id\":3}", sent("lockRule/query"));
        assertEquals(JSON.parseObject(j("{'type':27,'entityType':4,'entityId':3,'readcardTitle':'月读卡'}")),
                JSON.parseObject(sent("share/onReady")));
        waitUntil("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void aNewUserGetsTodaysFreeBookAndTomorrowsPreview() throws Exception {
        ActivityController<RegiterRewardActivity> gift = reward(j("{'entityType':'REGISTER_BOOK','summary':'新人礼',"
                + "'entityValue':{'bookName':'活着','comment':'今日免费','next':{'bookName':'平凡的世界'}}}"),
                RegiterRewardActivity.class);
        String screen = shown(gift.get());
        assertTrue(screen, screen.contains("活着") && screen.contains("明日预告：免费领取《平凡的世界》")
                && screen.contains("新人礼"));
        tap(gift.get().findViewById(R.id.register_button));
        Intent cart = nextStarted();
        assertEquals(BookCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(1, cart.getIntExtra("index", 0));
    }

    /** Any answer of the server may carry rewards; here the one that opens the activation code screen. */
    private <T extends Activity> ActivityController<T> reward(String rewards, Class<T> screen) throws Exception {
        // The rewards are spliced into the extra array of an answer with empty data; callers pass
        // them already converted by j, and the closing ]} has no quotes to convert.
        serve("user/redeem/last", j("{'code':0,'data':{},'extra':[") + rewards + "]}");
        open(ActiveCodeActivity.class);
        // The first activity started after the screen opens must be the expected popup.
        Intent popup = nextStarted();
        assertEquals(screen.getName(), popup.getComponent().getClassName());
        // Built from the started intent, so the popup gets the reward data it was launched with;
        // setup takes it to a resumed, visible state.
        ActivityController<T> controller = Robolectric.buildActivity(screen, popup).setup();
        settle();
        return controller;
    }

    private void tap(View view) {
        view.performClick();
        settle();
    }

    /** JSON written with single quotes. */
    private static String j(String json) {
        return json.replace('\'', '"');
    }
}
