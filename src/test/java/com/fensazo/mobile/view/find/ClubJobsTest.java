/*
 * Drives the reading-club screens end to end under Robolectric. Each test signs in, serves replies
 * by request path, opens a screen and taps its views. It then checks the request bodies the
 * screens sent, the text they show, the screens they start and the result codes they set. Taps go
 * through tap, which clicks and then runs the main looper. Rows come through row, which lays the
 * list out first so adapter positions have view holders. The ButterKnife debounce switch is static
 * and outlives a test, so it is turned back on before each one.
 */
package com.fensazo.mobile.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.view.find.activity.CreateOrgActivity;
import com.fensazo.mobile.view.find.activity.NewMemberActivity;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.find.activity.OrgInviteActivity;
import com.fensazo.mobile.view.find.activity.OrgInviteFollowerActivity;
import com.fensazo.mobile.view.find.activity.OrgListActivity;
import com.fensazo.mobile.view.find.activity.OrgMemberActivity;
import com.fensazo.mobile.view.find.activity.OrgSettingActivity;
import com.fensazo.mobile.view.find.activity.OrganizeInviteActivity;
import com.fensazo.mobile.view.find.activity.PublishTrendActivity;
import com.fensazo.mobile.view.find.activity.RelationBookActivity;
import com.fensazo.mobile.view.person.activity.WelfareActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Reading clubs: browse, join, create, invite, run a club. */
public class ClubJobsTest extends AppTest {

    /**
     * CLUB is left without its closing brace so each use can finish it. The list reply adds one
     * brace. The detail reply adds two to also end the outer object. club() and the member's
     * detail reply insert memberRole before closing it.
     */
    private static final String CLUB = "{\"id\":8,\"name\":\"夜读社\",\"memberNum\":12,\"noteNum\":5,"
            + "\"entryMode\":2000,\"cipherTips\":\"社名出自哪本书？\",\"updateTime\":1718000000000";

    @Before
    public void tapsAreLetThrough() throws Exception {
        // A tap in an earlier test may have left ButterKnife's static debounce switch off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // setAccessible lets the write through whatever access the field is declared with.
        enabled.setAccessible(true);
        // The receiver is null because the field is static; true lets the next click through.
        enabled.set(null, true);
    }

    @Test
    public void browseClubsAndOpenOne() throws Exception {
        signIn();
        serve("organization/queryMyInfoList", "{\"code\":0,\"data\":[{\"id\":3,\"name\":\"晨读会\"}]}");
        serve("organization/queryInfoList", "{\"code\":0,\"data\":[" + CLUB + "}]}");
        serve("organization/member/queryInviteList", "{\"code\":0,\"data\":[]}");
        // The list screen reads the replies served above as it opens; the invitation list is
        // empty, so only the two club lists fill it.
        OrgListActivity list = open(OrgListActivity.class);

        String screen = shown(list);
        // 12成员 comes from memberNum 12 of the recommended club.
        assertTrue(screen, screen.contains("晨读会") && screen.contains("夜读社") && screen.contains("12成员"));
        // Row 0 of the recommended list is the served club with id 8, so the started detail must
        // carry id 8.
        tap(row(list, R.id.org_intro_recommend, 0));
        Intent detail = nextStarted();
        assertEquals(OrgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("id", 0));
    }

    @Test
    public void joinAClubByAnsweringItsQuestion() throws Exception {
        signIn();
        serve("organization/queryInfo", "{\"code\":0,\"data\":" + CLUB + "}}");
        serve("organization/member/apply", "{\"code\":0,\"message\":\"申请已提交\"}");
        OrgDetailActivity detail = openClub(8);

        // With no memberRole in the served club this view offers to apply.
        // memberPublishesAndLikesClubTrends serves memberRole 10, and the same view then reads as
        // publish.
        TextView join = detail.findViewById(R.id.org_what_the_fuck);
        assertEquals("申请加入", join.getText().toString());
        tap(join);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's prompt is the club's cipherTips text.
        assertEquals("社名出自哪本书？", text(ask, R.id.dialog_edit_desc));
        ((EditText) ask.findViewById(R.id.dialog_edit_text)).setText("《夜航船》");
        tap(ask.findViewById(R.id.tv_confirm));

        // The apply body pairs the club id with the typed answer under cipher_value.
        JSONObject body = JSON.parseObject(sent("organization/member/apply"));
        assertEquals(8, body.getIntValue("organization_id"));
        assertEquals("《夜航船》", body.getString("cipher_value"));
        // The toast text equals the apply reply's message field, so it only appears once that
        // reply is handled, hence the wait.
        waitUntil("the answer toast", () -> "申请已提交".equals(lastToast()));
    }

    @Test
    public void createAClub() throws Exception {
        signIn();
        // The reply's data is the new club id as the string 55; the detail started afterwards gets
        // it as the int extra 55.
        serve("organization/create", "{\"code\":0,\"data\":\"55\"}");
        CreateOrgActivity create = open(CreateOrgActivity.class);

        ((EditText) create.findViewById(R.id.org_create_name)).setText("周末读诗会");
        ((EditText) create.findViewById(R.id.org_create_desc)).setText("每周读一首诗");
        tap(create.findViewById(R.id.org_create_commit));

        JSONObject body = JSON.parseObject(sent("organization/create"));
        assertEquals("周末读诗会", body.getString("name"));
        assertEquals("每周读一首诗", body.getString("description"));
        // A successful create closes the form and starts the new club's detail.
        waitUntil("the form closes", create::isFinishing);
        Intent detail = nextStarted();
        assertEquals(OrgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(55, detail.getIntExtra("id", 0));
    }

    @Test
    public void acceptAnInvitationToAClub() throws Exception {
        signIn();
        serve("organization/member/queryInviteList", "{\"code\":0,\"data\":[{\"organizationId\":8,"
                + "\"organizationName\":\"夜读社\",\"inviterId\":77,\"inviterName\":\"老周\",\"status\":1020}]}");
        serve("organization/member/apply", "{\"code\":0}");
        OrganizeInviteActivity invites = open(OrganizeInviteActivity.class);

        View invite = row(invites, R.id.org_invite_list, 0);
        // The row labels the inviter by the served inviterName.
        assertTrue(texts(invite).toString(), texts(invite).contains("邀请人：老周"));
        tap(invite.findViewById(R.id.org_invite_accept));

        JSONObject body = JSON.parseObject(sent("organization/member/apply"));
        assertEquals(8, body.getIntValue("organization_id"));
        // Accepting sends the same apply request as joining, with inviter_id 77 taken from the
        // invitation row.
        assertEquals(77, body.getIntValue("inviter_id"));
        // The row is fetched again on each check, because the list may bind a different view once
        // the status changes.
        waitUntil("the row turns accepted", () -> texts(row(invites, R.id.org_invite_list, 0)).contains("已接受"));
    }

    @Test
    public void inviteAFollowerIntoMyClub() throws Exception {
        signIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrgInviteActivity.class);
        // The club travels as a parsed Organization extra whose memberRole is 1000.
        start.putExtra("organization", club(1000));
        OrgInviteActivity ways = open(OrgInviteActivity.class, start);
        // Row 4 of the invite ways is the one that leads to the follower list.
        tap(row(ways, R.id.org_invite_item, 4));
        Intent next = nextStarted();
        assertEquals(OrgInviteFollowerActivity.class.getName(), next.getComponent().getClassName());

        serve("follow/queryPageList", "{\"code\":0,\"data\":[{\"fromUserId\":501,\"fromUserName\":\"阿青\"}]}");
        serve("organization/member/invite", "{\"code\":0}");
        // The follower screen is opened with the intent the previous screen started, which is how
        // club 8 reaches it.
        OrgInviteFollowerActivity followers = open(OrgInviteFollowerActivity.class, next);
        // The follower query carries user id 10086 although this test sets none itself. It is the
        // same id BookJobsTest sees in the shelf request after signIn.
        assertEquals("10086", JSON.parseObject(sent("follow/queryPageList")).getString("user_id"));
        View follower = row(followers, R.id.org_follower, 0);
        assertTrue(texts(follower).contains("阿青"));
        tap(follower.findViewById(R.id.follower_btn));

        JSONObject body = JSON.parseObject(sent("organization/member/invite"));
        assertEquals(8, body.getIntValue("organization_id"));
        // invitee_id is the follower's fromUserId 501, and organization_id is club 8 from the
        // passed Organization.
        assertEquals(501, body.getIntValue("invitee_id"));
        // After the invite, the follower's invite button is hidden.
        waitUntil("the button is gone", () -> row(followers, R.id.org_follower, 0)
                .findViewById(R.id.follower_btn).getVisibility() == View.GONE);
    }

    @Test
    public void presidentPromotesAMemberAndApprovesAnApplicant() throws Exception {
        signIn();
        serve("organization/member/queryList", "{\"code\":0,\"data\":[{\"id\":41,\"userId\":501,"
                + "\"userName\":\"阿青\",\"userGender\":1,\"role\":10}]}");
        serve("organization/member/assignAdministrator", "{\"code\":0,\"message\":\"设置成功\"}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrgMemberActivity.class);
        start.putExtra("organization", club(1000));
        OrgMemberActivity members = open(OrgMemberActivity.class, start);

        // The operate icon in the member row opens a popup menu, not a dialog.
        tap(row(members, R.id.clv_content, 0).findViewById(R.id.iv_orperate));
        // A PopupWindow is found through the application shadow, since ShadowDialog does not track
        // it.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView promote = menu.findViewById(R.id.tv_remove_manager);
        // For a member served with role 10, the menu item offers promotion.
        assertEquals("设为管理员", promote.getText().toString());
        tap(promote);
        // The body holds only the membership row id 41, not the member's userId 501.
        assertEquals("{\"id\":41}", sent("organization/member/assignAdministrator"));
        // The row is re-fetched until it shows the manager label.
        waitUntil("the member shows as manager", () -> texts(row(members, R.id.clv_content, 0)).contains("管理员"));

        tap(members.findViewById(R.id.rl_new_member));
        Intent next = nextStarted();
        assertEquals(NewMemberActivity.class.getName(), next.getComponent().getClassName());
        serve("organization/member/queryApplyList", "{\"code\":0,\"data\":[{\"id\":71,\"inviteeId\":502,"
                + "\"inviteeName\":\"小石\",\"inviteeGender\":2,\"comment\":\"想一起读\",\"status\":1000}]}");
        serve("organization/member/approve", "{\"code\":0}");
        NewMemberActivity applicants = open(NewMemberActivity.class, next);
        // The applicant query is scoped to club 8, taken from the Organization extra carried in
        // the started intent.
        assertEquals(8, JSON.parseObject(sent("organization/member/queryApplyList")).getIntValue("organization_id"));
        View applicant = row(applicants, R.id.org_member_list, 0);
        assertTrue(texts(applicant).contains("想一起读"));
        tap(applicant.findViewById(R.id.member_accept));

        // Approval sends the application row id 71, not the applicant's inviteeId 502.
        assertEquals("{\"id\":71}", sent("organization/member/approve"));
        waitUntil("the applicant shows as approved", () -> texts(row(applicants, R.id.org_member_list, 0)).contains("已同意"));
        // After an approval the screen sets result code 272 for whoever opened it.
        assertEquals(272, shadowOf(applicants).getResultCode());
    }

    @Test
    public void presidentChangesTheJoinRule() throws Exception {
        signIn();
        // The read time comes as the string 5400000 and shows as 90 minutes, since 5,400,000
        // divided by 60,000 is 90.
        serve("organization/queryReadTime", "{\"code\":0,\"data\":\"5400000\"}");
        // An empty related list with totalCount 0 gives the empty-state text checked below.
        serve("organization/related/queryList", "{\"code\":0,\"data\":[],\"paginator\":{\"totalCount\":0}}");
        serve("organization/updateEntryMode", "{\"code\":0}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrgSettingActivity.class);
        start.putExtra("organization", club(1000));
        OrgSettingActivity settings = open(OrgSettingActivity.class, start);
        String screen = shown(settings);
        assertTrue(screen, screen.contains("成员读书总时长  90分钟") && screen.contains("暂无关联内容"));

        // Tapping the join-condition row opens the dialog whose radio group holds the rules.
        tap(settings.findViewById(R.id.rl_join_condition));
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rg_condition)).check(R.id.rb_permit_apply);

        // Checking the radio button alone sends the update; no confirm tap comes before the body
        // is read.
        JSONObject body = JSON.parseObject(sent("organization/updateEntryMode"));
        // rb_permit_apply is sent as entry_mode 3000, with the club's id 8 as id.
        assertEquals(3000, body.getIntValue("entry_mode"));
        assertEquals(8, body.getIntValue("id"));
        waitUntil("the rule is shown", () -> "需要申请确认".equals(
                ((TextView) settings.findViewById(R.id.tv_join_condition)).getText().toString()));
        // A changed rule sets result code 17 on the settings screen.
        assertEquals(17, shadowOf(settings).getResultCode());
    }

    @Test
    public void relateShelfBooksToMyClub() throws Exception {
        signIn();
        serve("organization/related/queryBookshelfList", "{\"code\":0,\"data\":["
                + "{\"bookId\":3,\"bookName\":\"夜航船\",\"bookSummary\":\"<p>笔记</p>\"},"
                + "{\"bookId\":7,\"bookName\":\"陶庵梦忆\",\"bookSummary\":\"<p>小品</p>\"}]}");
        serve("organization/related/add", "{\"code\":0}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RelationBookActivity.class);
        start.putExtra("organization", club(1000));
        RelationBookActivity shelf = open(RelationBookActivity.class, start);

        // Confirming with nothing picked only shows a toast.
        tap(shelf.findViewById(R.id.tv_confirm));
        waitUntil("the pick-something toast", () -> "请选择关联的内容".equals(lastToast()));
        // Tapping rows 0 and 1 picks both served shelf books.
        tap(row(shelf, R.id.book_list, 0));
        tap(row(shelf, R.id.book_list, 1));
        tap(shelf.findViewById(R.id.tv_confirm));

        JSONObject body = JSON.parseObject(sent("organization/related/add"));
        assertEquals(8, body.getIntValue("organization_id"));
        // The picked bookIds 3 and 7 are joined by a comma, in row order, into one string.
        assertEquals("3,7", body.getString("book_id"));
        waitUntil("the picker closes", shelf::isFinishing);
        // 0x11 is 17, the same result code the settings screen sets.
        assertEquals(0x11, shadowOf(shelf).getResultCode());
    }

    @Test
    public void memberPublishesAndLikesClubTrends() throws Exception {
        signIn();
        // memberRole 10 goes inside the club object before it is closed, so the detail treats the
        // viewer as a member.
        serve("organization/queryInfo", "{\"code\":0,\"data\":" + CLUB + ",\"memberRole\":10}}");
        serve("common/note/queryList", "{\"code\":0,\"data\":[{\"id\":90,\"resourceId\":8,\"userId\":501,"
                + "\"userName\":\"阿青\",\"content\":\"今晚读第三章\",\"imgList\":[],\"praiseNum\":3,\"userLevel\":2,\"updateTime\":1718000000000}]}");
        serve("praise/addOrDelNotePraise", "{\"code\":0}");
        OrgDetailActivity detail = openClub(8);

        View trend = row(detail, R.id.org_trend_list, 0);
        assertTrue(texts(trend).toString(), texts(trend).contains("今晚读第三章"));
        tap(trend.findViewById(R.id.org_like_icon));
        // The like targets note id 90, not club id 8.
        JSONObject like = JSON.parseObject(sent("praise/addOrDelNotePraise"));
        assertEquals(90, like.getIntValue("resource_id"));
        // praiseNum 3 rises to 4 after the like.
        waitUntil("the like count rises", () -> texts(row(detail, R.id.org_trend_list, 0)).contains("4"));

        TextView publish = detail.findViewById(R.id.org_what_the_fuck);
        assertEquals("发布动态", publish.getText().toString());
        tap(publish);
        Intent next = nextStarted();
        assertEquals(PublishTrendActivity.class.getName(), next.getComponent().getClassName());
        serve("common/note/create", "{\"code\":0}");
        PublishTrendActivity post = open(PublishTrendActivity.class, next);
        ((EditText) post.findViewById(R.id.trend_content)).setText("读完了，推荐");
        tap(post.findViewById(R.id.trends_publish));

        JSONObject body = JSON.parseObject(sent("common/note/create"));
        // A trend posted from the club detail is tied to the club through resource_id 8.
        assertEquals(8, body.getIntValue("resource_id"));
        assertEquals("读完了，推荐", body.getString("content"));
        // With no pictures, the image list is sent as an empty JSON array string.
        assertEquals("[]", body.getString("image_list"));
        waitUntil("the post screen closes", post::isFinishing);
        // A successful post finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
    }

    @Test
    public void aClubIsNotCreatedWithoutANameOrBeyondTheLevelLimit() throws Exception {
        signIn();
        // The create reply fails with code -3107. The blank-name check must stop the first try
        // before this reply is ever reached.
        serve("organization/create", "{\"code\":-3107,\"message\":\"已达上限\"}");
        CreateOrgActivity create = open(CreateOrgActivity.class);
        EditText name = create.findViewById(R.id.org_create_name);
        // A name of only spaces counts as empty: the toast shows and no create request leaves.
        name.setText("   ");
        tap(create.findViewById(R.id.org_create_commit));
        assertEquals("请输入读书会名称", lastToast());
        assertFalse(wasSent("organization/create"));

        name.setText("周末读诗会");
        tap(create.findViewById(R.id.org_create_commit));
        // The second try reaches the server, and the -3107 reply makes the screen show the
        // level-limit dialog.
        waitUntil("the limit dialog", () -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog
                .getLatestDialog().getWindow().getDecorView()).contains("你当前等级读书会数量\n已达上限，请升级"));
        // The dialog's positive button leads to WelfareActivity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        assertEquals(WelfareActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The create form stays open after a refused create.
        assertFalse(create.isFinishing());
    }

    @Test
    public void aTrendWithAPictureIsPostedAfterThePictureIsUploaded() throws Exception {
        signIn();
        // The upload reply returns the stored picture URL, which the create request must then
        // carry.
        serve("common/note/uploadImage", "{\"code\":0,\"data\":[\"https://img.example/t1.png\"]}");
        serve("common/note/create", "{\"code\":0}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PublishTrendActivity.class);
        // The screen is opened directly with resourceId 8 rather than from a club detail.
        start.putExtra("resourceId", 8);
        PublishTrendActivity post = open(PublishTrendActivity.class, start);
        // Tapping the image tile of row 0 starts the picker. Its intent is kept so the result can
        // be answered to it.
        tap(row(post, R.id.trend_pic_list, 0).findViewById(R.id.iv_push_img));
        Intent picker = nextStarted();
        File picture = folder.newFile("page.png");
        // Some bytes are written so the picked file is not empty when it is uploaded.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(picture.getPath()));
        // The picker answers with the file path list under the result extra.
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        // Row 0 existed before any pick, so one picked picture makes the item count 2.
        waitUntil("the picture tile", () -> ((RecyclerView) post.findViewById(R.id.trend_pic_list))
                .getAdapter().getItemCount() == 2);

        ((EditText) post.findViewById(R.id.trend_content)).setText("书页随拍");
        tap(post.findViewById(R.id.trends_publish));
        String upload = sent("common/note/uploadImage");
        // The picture goes up first, as a multipart part named image_list that carries the file's
        // own name.
        assertTrue(upload, upload.contains("name=\"image_list\"; filename=\"page.png\""));
        JSONObject body = JSON.parseObject(sent("common/note/create"));
        // The create body carries the URL from the upload reply as pic_url, so the post waits for
        // the upload's answer.
        assertEquals("[{\"pic_url\":\"https://img.example/t1.png\"}]", body.getString("image_list"));
        waitUntil("the post screen closes", post::isFinishing);
    }

    /** The club of CLUB as the caller hands it on, with the viewer in this role. */
    private static Organization club(int role) {
        // fastjson parses CLUB with the role inserted into the still-open object, so club(1000)
        // yields an Organization with memberRole 1000.
        return JSON.parseObject(CLUB + ",\"memberRole\":" + role + "}", Organization.class);
    }

    /**
     * Opens the club detail as other screens start it, with the club id as the int extra id.
     */
    private OrgDetailActivity openClub(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgDetailActivity.class);
        intent.putExtra("id", id);
        return open(OrgDetailActivity.class, intent);
    }

    /**
     * A person's tap. ButterKnife's click listeners ignore taps until the main looper has run the
     * task a tap posts; in a test the looper runs only when told to, so it is run after each tap.
     */
    private static void tap(View view) {
        // performClick also works on hidden views, so visibility is asserted to keep taps to what
        // a person could reach.
        assertTrue("tapped view is not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown row at this adapter position of the list with this id, laid out afresh. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Measuring at the current size with EXACTLY and laying out again makes the RecyclerView
        // bind rows for data that arrived since its last layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position outside the laid-out rows has no holder, and the test fails here with that
        // position in the message.
        assertNotNull("no row " + position + " shown", holder);
        return holder.itemView;
    }

    private static String text(Dialog dialog, int id) {
        // The cast fails if the id names something other than a TextView in the dialog.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
