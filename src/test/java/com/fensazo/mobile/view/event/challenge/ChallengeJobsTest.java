/*
 * Exercises the reading-challenge screens against canned backend replies. The flows covered are
 * starting a challenge from a shelf book, inviting and approving supervisors, applying from the
 * feed, commenting with a picture, grabbing and claiming red packets, tipping by wallet or WeChat,
 * and viewing the record and rules. Each test signs in, registers its replies, opens the first
 * screen, then follows the app from screen to screen through the intents it starts. The challenge
 * helper builds the challenge JSON that most replies carry. The click, started and openNext
 * helpers tap views and check each started screen by class before opening it with the app's own
 * intent.
 */
package com.fensazo.mobile.view.event.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeBegActivity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeBegShareActivity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeRecordActivity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeRulesActivity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfActivity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfCommentActivity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfDetailActivity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeTargetActivity;
import com.fensazo.mobile.view.event.challenge.activity.InviteMonitorActivity;
import com.fensazo.mobile.view.event.challenge.activity.MyNewMonitorsActivity;
import com.fensazo.mobile.view.event.challenge.activity.PickBookActivity;
import com.fensazo.mobile.view.event.challenge.activity.RedPackageDetailActivity;
import com.fensazo.mobile.view.event.challenge.activity.RedPackageListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The reading-challenge jobs, each from the screen its callers open. */
public class ChallengeJobsTest extends AppTest {

    /**
     * One day in milliseconds, 86,400,000. The product 24 * 3600 still fits in an int before the
     * final long factor widens it.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void startAChallengeOnABookFromTheShelf() throws Exception {
        signIn();
        // The book is put on the shelf through UserPrefer, and no reply is registered for a shelf
        // request.
        BookInfo book = JSON.parseObject("{\"id\":42,\"name\":\"活着\",\"author\":\"余华\",\"mediaType\":1000,\"wordNum\":140000}", BookInfo.class);
        UserPrefer.setShelfBooks(Collections.singletonList(book));
        // A current reply with no data key, so the hub opens with no running challenge.
        serve("challenge/current", "{\"code\":0}");
        serve("challenge/queryChallengeTypeList", "{\"code\":0,\"data\":[{\"id\":3,\"days\":7},{\"id\":4,\"days\":21}]}");
        serve("challenge/queryChallengeParamList", "{\"code\":0,\"data\":[{\"id\":8,\"minutes\":30}]}");
        serve("challenge/initiate", "{\"code\":0,\"data\":" + challenge(99, 1000, 15, "") + "}");

        click(open(ChallengeSelfActivity.class), R.id.challenge);
        Activity pick = openNext(PickBookActivity.class);
        click(row(pick, "活着"), R.id.rl_root);
        Activity target = openNext(ChallengeTargetActivity.class);
        assertTrue(shown(target), shown(target).contains("本书预计5小时读完"));
        // The first type and the first param are sent below without any choice being made. Seven
        // days of 30 minutes is 210 minutes, which is shown as 3.50 hours.
        assertTrue(shown(target), shown(target).contains("读书时长共 3.50 个小时"));
        click(target, R.id.next);

        // Ids go as strings in this body, unlike the numeric ids in the invite, approve and apply
        // bodies.
        assertSent("challenge/initiate", "{\"book_id\":\"42\",\"challenge_type_id\":\"3\",\"challenge_param_id\":\"8\"}");
        Intent invite = started(InviteMonitorActivity.class);
        // Type 0 and the challenge are what the invite screen opens with. Id 99 comes from the
        // initiate reply and not from the request.
        assertEquals(0, invite.getIntExtra("type", -1));
        assertEquals(99, ((ChallengeInfo) invite.getSerializableExtra("challenge")).getId());
    }

    @Test
    public void inviteAFollowerToSuperviseAndApproveAnApplicant() throws Exception {
        signIn();
        serve("challenge/queryCurrentChallengeAvailableFansInviteList",
                "{\"code\":0,\"data\":[{\"inviterId\":5,\"name\":\"书虫\",\"avatar\":\"\",\"status\":1000}]}");
        serve("challenge/invite", "{\"code\":0}");
        // The invite screen is opened the way the start flow opens it, with type 0 and a challenge
        // parsed from the same helper JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteMonitorActivity.class)
                .putExtra("type", 0).putExtra("challenge", JSON.parseObject(challenge(99, 1000, 15, ""), ChallengeInfo.class));
        View fan = row(open(InviteMonitorActivity.class, intent), "书虫");
        click(fan, R.id.fans_invite);
        assertSent("challenge/invite", "{\"inviter_id\":5}");
        // After the invite call, the row swaps its invite button for the invited mark in place.
        assertEquals(View.GONE, fan.findViewById(R.id.fans_invite).getVisibility());
        assertEquals(View.VISIBLE, fan.findViewById(R.id.fans_invited).getVisibility());
        // Redrawn, the row still shows the fan as invited.
        assertEquals(View.GONE, rebind(fan, 0).findViewById(R.id.fans_invite).getVisibility());

        // The applicant list sits under challengeInviteUserList inside data, not as a bare array
        // like the fans list.
        serve("challenge/queryApplyList", "{\"code\":0,\"data\":{\"challengeInviteUserList\":"
                + "[{\"inviteeId\":6,\"name\":\"路人\",\"avatar\":\"\",\"level\":2,\"status\":1000}]}}");
        serve("challenge/approve", "{\"code\":0}");
        View applicant = row(open(MyNewMonitorsActivity.class), "路人");
        click(applicant, R.id.fans_accept);
        assertSent("challenge/approve", "{\"invitee_id\":6}");
        assertTrue(texts(applicant).contains("已接受"));
        // The accepted state is checked on the live row and again after position 0 is rebound, so
        // it must survive a redraw and not live only in the view.
        assertTrue(texts(rebind(applicant, 0)).contains("已接受"));
    }

    @Test
    public void applyToSuperviseAChallengeFromTheFeed() throws Exception {
        signIn();
        serve("challenge/current", "{\"code\":0}");
        serve("challenge/queryListAsSupervisor", "{\"code\":0,\"data\":[]}");
        // Challenge 51, with participantType 0, is served only as a spectator entry. Its row is
        // found by the helper's book name 三体.
        serve("challenge/queryListAsSpectator", "{\"code\":0,\"data\":[" + challenge(51, 1000, 0, "") + "]}");
        serve("challenge/apply", "{\"code\":0}");

        Activity hub = open(ChallengeSelfActivity.class);
        // The apply action is the row's invite_layout.
        click(row(hub, "三体"), R.id.invite_layout);

        assertSent("challenge/apply", "{\"challenge_id\":51}");
        // The row is looked up afresh after the apply call, so the check holds even if the list
        // rebuilt its rows.
        assertTrue(texts(row(hub, "三体")).contains("已申请监督"));
    }

    @Test
    public void commentOnAChallengeWithAPicture() throws Exception {
        signIn();
        // The detail screen loads its challenge, its comments and its praises from three separate
        // replies.
        serve("challenge/query", "{\"code\":0,\"data\":" + challenge(77, 3000, 7, "") + "}");
        serve("comment/queryPageList", "{\"code\":0,\"data\":[{\"id\":1,\"comment\":\"第一天打卡\",\"fromUserId\":\"8\","
                + "\"fromUserName\":\"阿飞\",\"fromUserAvatar\":\"\",\"updateTime\":1,\"imagesList\":[]}]}");
        serve("praise/queryPageList", "{\"code\":0,\"data\":[{\"fromUserName\":\"阿飞\"},{\"fromUserName\":\"小红\"}]}");
        serve("comment/uploadImage", "{\"code\":0,\"data\":[\"http://img/p1.jpg\"]}");
        serve("comment/addNoteComment", "{\"code\":0,\"message\":\"发表成功\"}");

        Activity detail = open(ChallengeSelfDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChallengeSelfDetailActivity.class).putExtra("challengeID", "77"));
        // The id is sent as the same string extra the screen was opened with.
        assertSent("challenge/query", "{\"challenge_id\":\"77\"}");
        // The two praisers are joined with 、 and counted, which gives 阿飞、小红等2人点赞.
        assertTrue(shown(detail), shown(detail).contains("阿飞、小红等2人点赞"));
        // The comments follow the header in the one list.
        ((RecyclerView) detail.findViewById(R.id.clv_comment)).scrollToPosition(1);
        settle();
        // Once the list has scrolled, the comment row must be on screen and the empty view hidden.
        assertTrue(row(detail, "第一天打卡").isShown());
        assertFalse(detail.findViewById(R.id.empty).isShown());
        click(detail, R.id.ll_comment);
        ChallengeSelfCommentActivity comment = openNext(ChallengeSelfCommentActivity.class);

        // Tapping the picture button starts a picker for a result. Its answer is faked below with
        // a real temporary file, so the upload has bytes to send.
        click(comment, R.id.iv_push_img);
        File picture = folder.newFile("p1.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(picture.getPath()));
        // The result goes back to the comment screen under the intent it started, carrying the
        // picked path list under result.
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        settle();
        // One picture is picked, yet the picture list is expected to hold two items.
        assertEquals(2, ((RecyclerView) comment.findViewById(R.id.clv_trends)).getAdapter().getItemCount());
        ((EditText) comment.findViewById(R.id.et_content)).setText("加油");
        click(comment, R.id.rl_complete);

        // The upload must happen before the comment, because the comment body carries the URL from
        // the upload reply. That URL is wrapped as pic_url inside image_list, which is itself sent
        // as a JSON string.
        assertTrue(sent("comment/uploadImage").contains("p1.jpg"));
        // to_user_id is sent empty, and resource_type is "3" with the challenge id 77 as
        // resource_id.
        assertSent("comment/addNoteComment", "{\"to_user_id\":\"\",\"resource_type\":\"3\",\"comment\":\"加油\","
                + "\"resource_id\":\"77\",\"image_list\":\"[{\\\"pic_url\\\":\\\"http://img/p1.jpg\\\"}]\"}");
        assertTrue(comment.isFinishing());
        // The comment screen finishes with REQ_MAKE_COMMENT as its result code.
        assertEquals(ChallengeSelfDetailActivity.REQ_MAKE_COMMENT, shadowOf(comment).getResultCode());
    }

    @Test
    public void aSupervisorGrabsTheFinishedChallengesRedPacket() throws Exception {
        signIn();
        // challengeData status 1 is appended through the helper's more argument. With it, the
        // detail's operation layout is the tap that sends grabBonus.
        serve("challenge/query", "{\"code\":0,\"data\":" + challenge(77, 3000, 7, ",\"challengeData\":{\"status\":1}") + "}");
        serve("comment/queryPageList", "{\"code\":0,\"data\":[]}");
        serve("praise/queryPageList", "{\"code\":0,\"data\":[]}");
        serve("challenge/grabBonus", "{\"code\":0,\"data\":{\"id\":31,\"amount\":120,\"title\":\"挑战红包\",\"summary\":\"坚持就有\"}}");
        serve("bonus/open", "{\"code\":0}");

        Activity detail = open(ChallengeSelfDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChallengeSelfDetailActivity.class).putExtra("challengeID", "77"));
        click(detail, R.id.challenge_detail_operation_layout);
        assertSent("challenge/grabBonus", "{\"challenge_id\":77}");
        // The packet dialog is the newest one, so its open button is searched in that dialog's
        // window.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_open);

        assertSent("bonus/open", "{\"bonus_id\":31}");
        // The grab reply's id 31 goes into bonus/open, and its amount 120 is handed on as the
        // reward extra.
        assertEquals(120, started(RedPackageDetailActivity.class).getIntExtra("reward", -1));
        // The detail reloads what it shows.
        waitUntil("the detail asked again", () -> backend.getRequests().stream()
                .filter(r -> r.getPath().equals("/challenge/query")).count() == 2);
    }

    @Test
    public void aSupervisorGrabsARedPacketInTheList() throws Exception {
        signIn();
        serve("challenge/current", "{\"code\":0}");
        // Challenge 52 is served in the supervisor list with challengeData status 1, and the grab
        // button sits on the list row itself.
        serve("challenge/queryListAsSupervisor", "{\"code\":0,\"data\":[" + challenge(52, 9900, 7, ",\"challengeData\":{\"status\":1}") + "]}");
        serve("challenge/queryListAsSpectator", "{\"code\":0,\"data\":[]}");
        serve("challenge/grabBonus", "{\"code\":0,\"data\":{\"id\":32,\"amount\":80,\"title\":\"挑战红包\"}}");
        serve("bonus/open", "{\"code\":0}");

        Activity hub = open(ChallengeSelfActivity.class);
        click(row(hub, "三体"), R.id.btn_operation);
        assertSent("challenge/grabBonus", "{\"challenge_id\":52}");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_open);

        assertSent("bonus/open", "{\"bonus_id\":32}");
        started(RedPackageDetailActivity.class);
        // A count of 2 on the supervisor list is the hub's first load plus one refresh after the
        // packet is opened.
        waitUntil("the lists asked again", () -> backend.getRequests().stream()
                .filter(r -> r.getPath().equals("/challenge/queryListAsSupervisor")).count() == 2);
    }

    @Test
    public void tipAChallengeAndAskFollowersToTipMine() throws Exception {
        signIn();
        // A balance of 5000 is shown as 50.0 yuan, so the account amount is in fen.
        serve("user/acccount", "{\"code\":0,\"data\":{\"availableBalance\":5000}}");
        serve("challenge/reward", "{\"code\":0}");
        // Challenge 51 has 4 days left, and each daily tip is multiplied by these rest days.
        Activity beg = open(ChallengeBegActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChallengeBegActivity.class)
                .putExtra("extra_challenge_id", 51).putExtra("extra_rest_days", 4));
        assertTrue(shown(beg), shown(beg).contains("现金账户（余额50.0元）"));
        row(beg, "5元/天").performClick();
        // 5 yuan a day for 4 rest days is 20.00.
        assertTrue(shown(beg), shown(beg).contains("立即支付：20.00元"));
        click(beg, R.id.tv_pay);
        // amount_daily is in fen, so 5 yuan is sent as 500.
        assertSent("challenge/reward", "{\"challenge_id\":51,\"amount_daily\":500}");
        assertEquals("打赏完成", lastToast());
        // After paying, the tip screen sets RES_CODE as its result.
        assertEquals(ChallengeBegActivity.RES_CODE, shadowOf(beg).getResultCode());

        // A tip of one's own: 0.29 yuan a day is 29 fen, not 28.
        row(beg, "其他").performClick();
        Dialog other = ShadowDialog.getLatestDialog();
        ((EditText) other.findViewById(R.id.tip_price)).setText("0.29");
        other.findViewById(R.id.positive).performClick();
        // 0.29 a day for 4 rest days is 1.16.
        assertTrue(shown(beg), shown(beg).contains("立即支付：1.16元"));
        click(beg, R.id.tv_pay);
        // In double arithmetic 0.29 * 100 is 28.999999999999996, so a plain cast would give 28.
        // The expected 29 requires rounding.
        assertSent("challenge/reward", "{\"challenge_id\":51,\"amount_daily\":29}");

        serve("follow/queryPageList", "{\"code\":0,\"data\":[{\"fromUserId\":12,\"fromUserName\":\"老友\",\"fromUserAvatar\":\"\"}]}");
        serve("challenge/begAward", "{\"code\":0}");
        Activity share = open(ChallengeBegShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChallengeBegShareActivity.class)
                .putExtra("challenge", JSON.parseObject(challenge(99, 3000, 15, ""), ChallengeInfo.class)));
        // Opening the share screen queries the follow list of user 10086 with type 2.
        assertSent("follow/queryPageList", "{\"user_id\":\"10086\",\"type\":2}");
        View friend = row(share, "老友");
        click(friend, R.id.fans_invite);
        assertSent("challenge/begAward", "{\"user_id\":12}");
        // The invited mark is shown on the live row before the redraw below.
        assertEquals(View.VISIBLE, friend.findViewById(R.id.fans_invited).getVisibility());
        // Redrawn below the share header, the row still shows the friend as asked.
        assertEquals(View.GONE, rebind(friend, 1).findViewById(R.id.fans_invite).getVisibility());
    }

    @Test
    public void aTipPaidByWeChatGoesToWeChat() throws Exception {
        signIn();
        serve("user/acccount", "{\"code\":0,\"data\":{\"availableBalance\":0}}");
        // The recharge reply carries the WeChat pay fields under pay, outside data.
        serve("transaction/cashRecharge", "{\"code\":0,\"pay\":{\"partnerid\":\"p1\",\"prepayid\":\"w1\",\"sign\":\"s\"}}");
        Activity beg = open(ChallengeBegActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChallengeBegActivity.class)
                .putExtra("extra_challenge_id", 51).putExtra("extra_rest_days", 4));
        click(beg, R.id.rb_wx);
        click(beg, R.id.tv_pay);
        // cashRecharge takes yuan, here 4.0, while challenge/reward takes fen.
        assertSent("transaction/cashRecharge", "{\"amount\":4.0,\"payment_channel\":\"WX\"}");
        // The SDK logs sendReq under this tag when a request is handed to WeChat, so finding the
        // log shows the pay request was sent.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }

    @Test
    public void claimMyFinishedChallengesRedPackets() throws Exception {
        signIn();
        // The current challenge is the user's own, 99, at status 9900 with challengeData status 1,
        // and the hub offers the reward claim for it.
        serve("challenge/current", "{\"code\":0,\"data\":" + challenge(99, 9900, 15, ",\"challengeData\":{\"status\":1}") + "}");
        serve("challenge/queryListAsSupervisor", "{\"code\":0,\"data\":[]}");
        serve("challenge/queryListAsSpectator", "{\"code\":0,\"data\":[]}");
        serve("challenge/obtainBonus", "{\"code\":0,\"data\":[{\"id\":1,\"amount\":150,\"title\":\"挑战红包\"},"
                + "{\"id\":2,\"amount\":250,\"title\":\"挑战赏金\"}]}");

        Activity hub = open(ChallengeSelfActivity.class);
        click(hub, R.id.challenge_get_reward);
        assertSent("challenge/obtainBonus", "{\"challenge_id\":99}");
        // The claim button turns to 已领红包 as soon as the reply is handled.
        assertTrue(shown(hub), shown(hub).contains("已领红包"));
        Dialog packet = ShadowDialog.getLatestDialog();
        // The packet dialog names 小读者, not the helper's challenge user 小明.
        assertTrue(texts(packet.getWindow().getDecorView()).contains("小读者"));
        click(packet.getWindow().getDecorView(), R.id.iv_open);

        Activity list = openNext(RedPackageListActivity.class);
        // Both packets are summed: 150 + 250 fen is shown as 4.00, and each title is listed.
        assertTrue(shown(list), shown(list).contains("4.00"));
        assertTrue(shown(list), shown(list).contains("挑战赏金"));
    }

    @Test
    public void seeMyRecordAndTheRules() throws Exception {
        signIn();
        serve("challenge/current", "{\"code\":0}");
        // A history entry of 21 days at 30 minutes, expected to read 30分钟 X21天 in its row.
        serve("challenge/queryListAsHistory", "{\"code\":0,\"data\":[{\"id\":3,\"startTime\":1700000000000,"
                + "\"challengeBook\":{\"bookName\":\"红楼梦\"},\"challengeParam\":{\"minutes\":30},\"challengeType\":{\"days\":21}}]}");
        Activity hub = open(ChallengeSelfActivity.class);

        click(hub, R.id.rl_complete);
        Activity record = openNext(ChallengeRecordActivity.class);
        // The paging values go as strings: page 1, size 20.
        assertSent("challenge/queryListAsHistory", "{\"page_no\":\"1\",\"page_size\":\"20\"}");
        assertTrue(texts(row(record, "红楼梦")).contains("30分钟 X21天"));

        // The hub is tapped again after the record screen was started, with no back step in
        // between.
        click(hub, R.id.layout_rules);
        started(ChallengeRulesActivity.class);
    }

    /** A challenge of the user "小明" on 三体, 30 minutes a day for 7 days, on day 2. */
    private static String challenge(int id, int status, int participantType, String more) {
        // Times follow the real clock: the challenge started one day ago and ends five days from
        // now, whenever the test runs.
        long now = System.currentTimeMillis();
        // more is pasted just before the closing brace, so it must be empty or begin with a comma.
        return "{\"id\":" + id + ",\"userId\":10086,\"status\":" + status + ",\"dayth\":2,\"startTime\":" + (now - DAY)
                + ",\"endTime\":" + (now + 5 * DAY) + ",\"challengParticipant\":{\"participantType\":" + participantType + "},"
                + "\"challengeBook\":{\"bookName\":\"三体\",\"bookCover\":\"\"},\"challengeParam\":{\"minutes\":30},"
                + "\"challengeType\":{\"days\":7},\"challengeUser\":{\"id\":7,\"name\":\"小明\",\"avatar\":\"\",\"level\":1},"
                + "\"challengeSuperviseList\":[],\"challengeDataList\":[]" + more + "}";
    }

    private void click(Activity activity, int id) {
        // Searches from the decor view, so the whole window is covered and not only the content
        // frame.
        click(activity.getWindow().getDecorView(), id);
    }

    /**
     * Unlike the clicks in the coin and battle tests, this one does not require the view to be
     * shown. It serves rows, dialog windows and activities alike.
     */
    private void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }

    private Intent started(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        // Fails with "nothing started" when no screen was started. Otherwise it checks that the
        // intent names the expected class.
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next started screen, opened as the app asked for it. */
    private <T extends Activity> T openNext(Class<T> type) {
        return open(type, started(type));
    }
}
