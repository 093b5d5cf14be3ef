/*
 * Drives the reading-battle screens against canned backend replies. The flows covered are starting
 * a battle and paying its stake from the wallet or by WeChat, inviting opponents from a list or a
 * search, accepting an invitation, and joining a public battle without enough money. The tests
 * also follow, encourage and claim a running battle, cancel a waiting one and view revive cards.
 * The home helper registers the three replies the battle home loads, so any test that opens that
 * screen calls it first. The battle helper builds battle 5, and the stakes checked in the tests
 * follow from its 100 fen a day over 7 days.
 */
package com.fensazo.mobile.view.event.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.view.event.challenge.activity.InviteMonitorActivity;
import com.fensazo.mobile.view.event.challenge.activity.SearchResultActivity;
import com.fensazo.mobile.view.event.dating.activity.DatingCreateActivity;
import com.fensazo.mobile.view.event.dating.activity.DatingInviteActivity;
import com.fensazo.mobile.view.event.dating.activity.DatingPayActivity;
import com.fensazo.mobile.view.event.dating.activity.DatingTargetActivity;
import com.fensazo.mobile.view.event.dating.activity.ReviveCardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The reading-battle jobs, from the battle home the app opens for notices 2002 and battle tasks. */
public class DatingJobsTest extends AppTest {

    /**
     * One day in milliseconds. It places the helper battle's start one day back and its end five
     * days ahead.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void startABattleAndPayTheStakeFromTheWallet() throws Exception {
        home("");
        serve("battle/queryBattleTypeList", "{\"code\":0,\"data\":[{\"id\":3,\"days\":7},{\"id\":4,\"days\":21}]}");
        // The only param has gamblingDaily 100 fen. Over the first type's 7 days that is 700 fen,
        // the 7.00 yuan shown on the target screen.
        serve("battle/queryBattleParamList", "{\"code\":0,\"data\":[{\"id\":8,\"minutes\":30,\"gamblingDaily\":100}]}");
        // The first initiate fails with -1900 and the message 余额不足, and the test next expects the
        // pay screen to be started.
        serve("battle/initiate", "{\"code\":-1900,\"message\":\"余额不足\"}");
        serve("user/acccount", "{\"code\":0,\"data\":{\"availableBalance\":1250}}");

        click(open(DatingCreateActivity.class), R.id.start_dating);
        Activity target = openNext(DatingTargetActivity.class);
        assertTrue(shown(target), shown(target).contains("完成（7.00元）"));
        click(target, R.id.next);
        assertSent("battle/initiate", "{\"battle_type_id\":3,\"battle_param_id\":8}");
        Activity pay = openNext(DatingPayActivity.class);
        assertTrue(shown(pay), shown(pay).contains("￥ 7.00"));
        // A balance of 1250 fen is shown as 12.5 yuan.
        assertTrue(shown(pay), shown(pay).contains("现金账户（余额12.5元）"));

        // Re-registered before the pay tap, so the initiate made after paying succeeds and returns
        // battle 5.
        serve("battle/initiate", "{\"code\":0,\"data\":" + battle(100, 1, "") + "}");
        click(pay, R.id.btn_ok);
        assertEquals(DatingPayActivity.RESULT_CODE_SUCCESS, shadowOf(pay).getResultCode());
        Intent invite = started(InviteMonitorActivity.class);
        // The invite screen opens in its first-battle mode, carrying battle 5 from the second
        // reply.
        assertEquals(InviteMonitorActivity.TYPE_FIRST_DATING, invite.getIntExtra("type", -1));
        assertEquals(5, (int) ((Battle) invite.getSerializableExtra("battle")).getBattleInfo().getId());
    }

    @Test
    public void aStakePaidByWeChatGoesToWeChat() throws Exception {
        signIn();
        serve("user/acccount", "{\"code\":0,\"data\":{\"availableBalance\":0}}");
        serve("transaction/cashRecharge", "{\"code\":0,\"pay\":{\"partnerid\":\"p1\",\"prepayid\":\"w1\",\"sign\":\"s\"}}");
        Activity pay = open(DatingPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), DatingPayActivity.class)
                .putExtra("price", 7));
        click(pay, R.id.rb_wx);
        click(pay, R.id.btn_ok);
        assertSent("transaction/cashRecharge", "{\"amount\":\"7\",\"payment_channel\":\"WX\"}");
        // The pay request goes to WeChat, which answers as on a phone without it.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }

    @Test
    public void inviteAnOpponentToMyWaitingBattle() throws Exception {
        home(battle(100, 1, ""));
        // In this list, status 3000 keeps the invite button, while status 1000 shows the invited
        // mark with the text 已接受.
        serve("battle/queryBattleAvailableFansInviteList", "{\"code\":0,\"data\":[{\"userId\":21,\"userName\":\"书友甲\",\"status\":3000},"
                + "{\"userId\":23,\"userName\":\"书友丙\",\"status\":1000}]}");
        serve("battle/invite", "{\"code\":0}");
        Activity home = open(DatingCreateActivity.class);
        assertTrue(shown(home), shown(home).contains("等待好友应战"));
        click(home, R.id.invite_friends);

        Activity invite = openNext(InviteMonitorActivity.class);
        assertEquals("已接受", ((TextView) row(invite, "书友丙").findViewById(R.id.fans_invited)).getText().toString());
        View fan = row(invite, "书友甲");
        click(fan, R.id.fans_invite);
        assertSent("battle/invite", "{\"user_id\":21}");
        assertEquals(View.VISIBLE, fan.findViewById(R.id.fans_invited).getVisibility());
        // The invited state must survive rebinding position 0.
        assertEquals(View.GONE, rebind(fan, 0).findViewById(R.id.fans_invite).getVisibility());

        serve("battle/queryBattleAvailableUserInviteList", "{\"code\":0,\"data\":[{\"userId\":22,\"userName\":\"小乙\",\"status\":3000}]}");
        // The search widget is read by position: child 0 is the text field, and child 1 is the
        // view that starts the search.
        ViewGroup search = invite.findViewById(R.id.search_widget);
        ((EditText) search.getChildAt(0)).setText("小乙");
        search.getChildAt(1).performClick();
        Intent searching = started(SearchResultActivity.class);
        // The search screen is told to look for battle users, and its query goes out with the
        // typed name.
        assertEquals(SearchResultActivity.SEARCH_DATING, searching.getIntExtra(SearchResultActivity.EXTRA_SEARCH_TYPE, -1));
        click(row(open(SearchResultActivity.class, searching), "小乙"), R.id.fans_invite);
        assertSent("battle/queryBattleAvailableUserInviteList", "{\"name\":\"小乙\"}");
        assertSent("battle/invite", "{\"user_id\":22}");
    }

    @Test
    public void acceptABattleInvitation() throws Exception {
        signIn();
        serve("battle/inviteList", "{\"code\":0,\"data\":[{\"battleId\":6,\"userId\":30,\"userName\":\"对手\",\"days\":7,"
                + "\"minutes\":30,\"gamblingDaily\":1000}]}");
        serve("battle/against", "{\"code\":0}");
        View invitation = row(open(DatingInviteActivity.class), "对手");
        assertTrue(texts(invitation).toString(), texts(invitation).contains("10元/天 X 7天"));

        click(invitation, R.id.btn_invite);
        assertSent("battle/against", "{\"battle_id\":6}");
        // Once the invitation is accepted, the row hides its accept button.
        assertEquals(View.GONE, invitation.findViewById(R.id.btn_invite).getVisibility());
    }

    @Test
    public void joiningAPublicBattleWithoutEnoughMoneyOpensThePayment() throws Exception {
        home("");
        // The initiator passed in more comes after the helper's own initiator key. Since the row
        // is found by 擂主, the later key is the one the list shows.
        serve("battle/publicList", "{\"code\":0,\"data\":[" + battle(100, 1, ",\"initiator\":{\"userId\":31,"
                + "\"userName\":\"擂主\",\"userGender\":2}") + "]}");
        serve("battle/against", "{\"code\":-1900,\"message\":\"余额不足\"}");
        Activity home = open(DatingCreateActivity.class);

        click(row(home, "擂主"), R.id.dynamic_answer_battle);
        assertSent("battle/against", "{\"battle_id\":5}");
        // On -1900 the app toasts the server message and opens payment with the stake as price:
        // 100 fen a day for 7 days is 7.
        assertEquals("余额不足", lastToast());
        assertEquals(7, started(DatingPayActivity.class).getIntExtra("price", -1));
    }

    @Test
    public void followMyBattleEncourageAndClaimThePacket() throws Exception {
        // Status 3000 with a challenger. On day 2 the user read 1800000 ms, which is 30 minutes
        // and meets the target, and the challenger read 720000 ms, which is 12 minutes and 18
        // short.
        home(battle(3000, 1, ",\"challenger\":{\"userId\":40,\"userName\":\"对手\",\"userGender\":2},"
                + "\"lastBattleData\":{\"dayth\":2,\"milliseconds\":1800000,\"status\":1,\"anotherMilliseconds\":720000,\"anotherStatus\":0}"));
        serve("battle/encourage", "{\"code\":0}");
        serve("battle/obtainBonus", "{\"code\":0,\"data\":[{\"id\":1,\"amount\":300,\"title\":\"约读红包\"}]}");
        Activity home = open(DatingCreateActivity.class);
        String screen = shown(home);
        for (String text : new String[]{"对手", "约读计划：7天 每天30分钟", "第2天/7天", "30分钟（已达标）", "12分钟(差18分钟)"}) {
            assertTrue(screen, screen.contains(text));
        }

        click(home, R.id.tv_remind);
        assertSent("battle/encourage", "{\"battle_id\":5}");
        // Encourage turns its button to 已鼓励 in place.
        assertTrue(shown(home), shown(home).contains("已鼓励"));
        click(home, R.id.tv_get_reward);
        assertSent("battle/obtainBonus", "{\"battle_id\":5}");
        assertTrue(shown(home), shown(home).contains("已领红包"));
        // The claim turns its button to 已领红包, and the packet dialog is left showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cancelMyWaitingBattle() throws Exception {
        home(battle(100, 1, ""));
        serve("battle/cancel", "{\"code\":0}");
        Activity home = open(DatingCreateActivity.class);

        click(home, R.id.iv_setting);
        // The cancel item in the setting dialog opens a second dialog, so the latest dialog is
        // read again for its confirm button.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_cancel_date);
        // Re-registered before the confirm with no data, so the start header is expected on the
        // home once the cancel goes through.
        serve("battle/current", "{\"code\":0}");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.positive);

        assertTrue(wasSent("battle/cancel"));
        assertEquals("您已经取消约读", lastToast());
        assertNotNull("the start header is back", home.findViewById(R.id.start_dating));
    }

    @Test
    public void seeMyReviveCardsAndTheirLog() throws Exception {
        home("");
        // 3 cards are held, and cumulative 2 of mod 5 is shown as +2/5张.
        serve("relivecard/query", "{\"code\":0,\"data\":{\"quantity\":3,\"cumulative\":2,\"mod\":5}}");
        serve("relivecard/queryLogList", "{\"code\":0,\"data\":[{\"summary\":\"邀请好友奖励\",\"quantity\":1,\"createTime\":1700000000000}]}");
        serve("invite/inviteLogList", "{\"code\":0,\"data\":[]}");

        click(open(DatingCreateActivity.class), R.id.dating_create_revive);
        Activity cards = openNext(ReviveCardActivity.class);
        assertTrue(shown(cards), shown(cards).contains("+2/5张"));
        assertTrue(shown(cards), shown(cards).contains("3"));
        // A log entry of quantity 1 is shown as +1.
        assertTrue(texts(row(cards, "邀请好友奖励")).contains("+1"));
        // The paging values go as numbers here, page_size 20 and page_no 1, unlike the string
        // paging of the challenge record.
        assertSent("relivecard/queryLogList", "{\"page_size\":20,\"page_no\":1}");
    }

    /** A signed-in user whose current battle is the given one ("" for none). */
    private void home(String current) throws Exception {
        signIn();
        // With "" the current reply has no data key at all. Otherwise the battle JSON becomes
        // data.
        serve("battle/current", "{\"code\":0" + (current.isEmpty() ? "" : ",\"data\":" + current) + "}");
        serve("battle/inviteList", "{\"code\":0,\"data\":[]}");
        serve("battle/publicList", "{\"code\":0,\"data\":[]}");
    }

    /** Battle 5 started by this user: 7 days of 30 minutes at 1 yuan a day. */
    private static String battle(int status, int participantType, String more) {
        // Times follow the real clock. Id 5, type 3 and param 8 are fixed so that the request
        // bodies in the tests can name them.
        long now = System.currentTimeMillis();
        // more goes after battleParam and before the closing brace, so it must be empty or begin
        // with a comma.
        return "{\"battleInfo\":{\"id\":5,\"status\":" + status + ",\"participantType\":" + participantType
                + ",\"bpublic\":0,\"dayth\":2,\"startTime\":" + (now - DAY) + ",\"endTime\":" + (now + 5 * DAY) + "},"
                + "\"initiator\":{\"userId\":10086,\"userName\":\"小读者\",\"userGender\":1},"
                + "\"battleType\":{\"id\":3,\"days\":7},\"battleParam\":{\"id\":8,\"minutes\":30,\"gamblingDaily\":100}" + more + "}";
    }

    private void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        // A hidden view fails the test, so each tap here is one a person could make.
        assertTrue("not shown: " + id, view.isShown());
        view.performClick();
        settle();
    }

    private Intent started(Class<? extends Activity> type) {
        // Fails when nothing was started. Otherwise it matches the started intent's class by name.
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T openNext(Class<T> type) {
        // Opens the started intent itself, so the new screen gets the extras the app put in.
        return open(type, started(type));
    }
}
