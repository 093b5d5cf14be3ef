/*
 * Checks two find-page feeds under Robolectric. One is a club's book-comment tab, where a comment
 * is liked and opened. The other is the notification list, where a notification opens the club it
 * points to. Each test signs in, serves replies by request path, opens the screen, and asserts on
 * sent bodies, shown text and started intents. It uses the same tap and row helpers as
 * ClubJobsTest.
 */
package com.fensazo.mobile.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.home.activity.BookCmtDetailActivity;
import com.fensazo.mobile.view.person.activity.UserMsgActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Feeds of the find pages: book-comment feed, notifications. */
public class FeedJobsTest extends AppTest {

    @Before
    public void tapsAreLetThrough() throws Exception {
        // A tap in an earlier test may have left ButterKnife's static debounce switch off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void readAndLikeAClubsBookComments() throws Exception {
        signIn();
        serve("organization/queryInfo", "{\"code\":0,\"data\":{\"id\":8,\"name\":\"夜读社\",\"entryMode\":1000,\"memberNum\":12,\"noteNum\":5,"
                + "\"memberRole\":10}}");
        serve("note/queryPageList", "{\"code\":0,\"data\":[{\"id\":\"n1\",\"bookName\":\"夜航船\",\"note\":\"越读越有味\","
                + "\"userId\":\"501\",\"userName\":\"阿青\",\"praiseNum\":2,\"commentNum\":0,\"commentList\":[]}]}");
        serve("praise/addOrDelNotePraise", "{\"code\":0,\"message\":\"点赞成功\"}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrgDetailActivity.class);
        start.putExtra("id", 8);
        OrgDetailActivity club = open(OrgDetailActivity.class, start);
        ((ViewPager) club.findViewById(R.id.org_detail_viewpager)).setCurrentItem(1);
        settle();

        JSONObject query = JSON.parseObject(sent("note/queryPageList"));
        // Both values are read back as strings: club id 8 and note_type 2.
        assertEquals("8", query.getString("organization_id"));
        assertEquals("2", query.getString("note_type"));
        View note = row(club, R.id.clv_content, 0);
        assertTrue(texts(note).toString(), texts(note).contains("越读越有味") && texts(note).contains("夜航船"));
        tap(note.findViewById(R.id.ll_like));
        // The comment's id is the string n1, sent as resource_id.
        assertEquals("n1", JSON.parseObject(sent("praise/addOrDelNotePraise")).getString("resource_id"));
        // praiseNum 2 becomes 3 after the like.
        waitUntil("the like count rises", () -> texts(row(club, R.id.clv_content, 0)).contains("3"));

        // Tapping the row itself, not its like area, opens the comment detail with the same id
        // under commentId.
        tap(row(club, R.id.clv_content, 0));
        Intent detail = nextStarted();
        assertEquals(BookCmtDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("n1", detail.getStringExtra("commentId"));
    }

    @Test
    public void readANotificationAndJumpToItsClub() throws Exception {
        signIn();
        // jsondata is a JSON string nested inside the reply, so its quotes are escaped twice. Its
        // organizationId 8 is the club the tap must open.
        serve("notification/queryList", "{\"code\":0,\"data\":[{\"notificationTypeName\":\"读书会\","
                + "\"title\":\"入会申请已通过\",\"content\":\"欢迎加入夜读社\",\"updateTime\":1718000000000,"
                + "\"jsondata\":\"{\\\"businessType\\\":3100,\\\"organizationId\\\":8}\"}]}");
        UserMsgActivity messages = open(UserMsgActivity.class);

        View message = row(messages, R.id.clv_content, 0);
        assertTrue(texts(message).toString(), texts(message).contains("入会申请已通过")
                && texts(message).contains("欢迎加入夜读社"));
        // Showing the list stores a notification update time above zero in the user preferences.
        assertTrue(UserPrefer.getMsgUpdateTime() > 0);
        tap(message);
        Intent club = nextStarted();
        assertEquals(OrgDetailActivity.class.getName(), club.getComponent().getClassName());
        assertEquals(8, club.getIntExtra("id", 0));
    }

    /**
     * A person's tap. ButterKnife's click listeners ignore taps until the main looper has run the
     * task a tap posts; in a test the looper runs only when told to, so it is run after each tap.
     */
    private static void tap(View view) {
        // performClick also works on hidden views, so visibility is asserted first.
        assertTrue("tapped view is not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown row at this adapter position of the list with this id, laid out afresh. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Measuring and laying out at the current size binds rows for data that arrived since the
        // last layout, so the position gets a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " shown", holder);
        return holder.itemView;
    }
}
