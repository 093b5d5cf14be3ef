/*
 * Covers the social screens of a signed-in user: another reader's page and following, the fan and
 * follow lists, user search, notices, the customer-service chat and the reading ranks. Tests serve
 * replies, open a screen and click through tap. They then check the posted bodies, the text shown
 * and the intents started toward other pages, mostly a user page addressed by its userId extra.
 * The fragment helper here returns a fragment's view, so the chat test walks the fragment manager
 * itself when it needs the fragment object.
 */
package com.fensazo.mobile.view.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.find.fragment.FindMsgFragment;
import com.fensazo.mobile.view.person.fragment.DayRankFragment;
import com.fensazo.mobile.view.person.fragment.FeedbackFragment;
import com.fensazo.mobile.view.person.fragment.UserRankFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** A user's page, fans and follows, user search, messages, customer service, ranking. */
public class SocialJobsTest extends AppTest {

    @Before
    public void user() {
        signIn();
    }

    @Test
    public void anotherUsersPageIsShownAndFollowed() throws Exception {
        // readTime 7200000 ms is 120 minutes, expected as 120分; the follow-state reply below has
        // no data, and the button then reads 加关注.
        serve("user/queryInfo", j("{'code':0,'data':{'name':'林间','fansNum':8,'followNum':4,'readTime':7200000}}"));
        serve("user/queryReadList", j("{'code':0,'data':[]}"));
        serve("follow/queryFollow", "{\"code\":0}");
        serve("follow/addOrDelFollow", j("{'code':0,'message':'关注成功','data':'0'}"));
        UserHomeActivity home = open(UserHomeActivity.class,
                intent(UserHomeActivity.class).putExtra("userId", "20001"));
        // The page asks for its follow state with the user id passed in the extra.
        assertEquals(j("{'to_user_id':'20001'}"), sent("follow/queryFollow"));
        assertTrue(shown(home), shown(home).contains("林间") && shown(home).contains("120分")
                && shown(home).contains("加关注"));

        tap(home.findViewById(R.id.tv_to_follow));
        // Following sends the signed-in id and the page's id together.
        assertEquals(j("{'user_id':'10086','to_user_id':'20001'}"), sent("follow/addOrDelFollow"));
        waitUntil("followed",
                () -> "已关注".equals(((TextView) home.findViewById(R.id.tv_to_follow)).getText().toString()));
        // After following, the fans count goes from the served 8 to 9.
        assertEquals("9", ((TextView) home.findViewById(R.id.tv_fans)).getText().toString());
    }

    @Test
    public void myFansAndTheUsersIFollowLeadToTheirPages() throws Exception {
        // Both lists get this one reply; the fans row opens the from side and the follows row the
        // to side.
        serve("follow/queryPageList", j("{'code':0,'data':[{'fromUserId':31,'fromUserName':'书虫','toUserId':32}]}"));
        FansListActivity fans = open(FansListActivity.class);
        // The fans list asks with type 2, the follows list below with type 1.
        assertEquals(2, JSON.parseObject(sent("follow/queryPageList")).getIntValue("type"));
        assertTrue(shown(fans).contains("书虫"));
        assertFalse("a fan's row offers no invite or accept", shown(fans).contains("接受"));
        tap(row(fans.findViewById(R.id.fans_list), 0).findViewById(R.id.ll_root));
        assertEquals("31", nextStarted().getStringExtra("userId"));

        FollowListActivity follows = open(FollowListActivity.class);
        // Waits until the latest queryPageList body carries type 1, the follows list's own
        // request.
        waitUntil("the follows", () -> JSON.parseObject(sent("follow/queryPageList")).getIntValue("type") == 1);
        tap(row(follows.findViewById(R.id.fans_list), 0).findViewById(R.id.ll_root));
        assertEquals("32", nextStarted().getStringExtra("userId"));
    }

    @Test
    public void usersAreFoundByName() throws Exception {
        serve("tourist/queryUserList", j("{'code':0,'data':[{'id':45,'name':'读书郎'}]}"));
        UserSearchActivity search = open(UserSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_box_edit_text)).setText("读书");
        tap(search.findViewById(R.id.reader_search));
        assertEquals("读书", JSON.parseObject(sent("tourist/queryUserList")).getString("name"));
        tap(row(search.findViewById(R.id.user_search_list), 0));
        Intent page = nextStarted();
        assertEquals(UserHomeActivity.class.getName(), page.getComponent().getClassName());
        // The numeric id 45 reaches the page as the string "45".
        assertEquals("45", page.getStringExtra("userId"));
    }

    @Test
    public void myNotificationsAreListedAndLeadOn() throws Exception {
        serve("notification/queryList",
                j("{'code':0,'data':[{'content':'你上榜了','jsondata':'{\\'businessType\\':1101}'}]}"));
        UserMsgActivity messages = open(UserMsgActivity.class);
        waitUntil("the notice", () -> shown(messages).contains("你上榜了"));
        RecyclerView list = fragment(messages, FindMsgFragment.class).findViewById(R.id.clv_content);
        tap(row(list, 0).findViewById(R.id.ll_root));
        // With the businessType served here, the notice opens the ranking screen.
        assertEquals(UserRankActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void customerServiceGreetsAndTakesMyMessage() throws Exception {
        serve("message/queryList", j("{'code':0,'data':[]}"));
        serve("message/send", "{\"code\":0}");
        UserMsgActivity messages = open(UserMsgActivity.class,
                intent(UserMsgActivity.class).putExtra(Intent.EXTRA_INDEX, 1));
        View chat = fragment(messages, FeedbackFragment.class);
        waitUntil("the greeting", () -> texts(chat).toString().contains("有任何疑问或建议可随时联系我哦"));
        ((EditText) chat.findViewById(R.id.yp_comment_et)).setText("第三章缺字");
        tap(chat.findViewById(R.id.yp_replay_send));
        // A typed message goes out with type 1.
        assertEquals(JSON.parseObject(j("{'content':'第三章缺字','type':1}")), JSON.parseObject(sent("message/send")));
        waitUntil("my message shown", () -> texts(chat).contains("第三章缺字"));

        // A picture the server refuses to take is not shown as sent.
        serve("upload/img", j("{'code':0,'data':'http://img.test/1.png'}"));
        serve("message/send", j("{'code':1,'message':'发送失败'}"));
        RecyclerView list = chat.findViewById(R.id.msg_detail_list);
        // Counted before the picture so a refused send can be shown to add no row.
        int shownBefore = list.getAdapter().getItemCount();
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(folder.newFile("p.png").getPath()));
        // Delivers the picker's result straight to the fragment object with request code 272 and a
        // one-path "result" list.
        for (Fragment fragment : messages.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedbackFragment) {
                fragment.onActivityResult(272, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
            }
        }
        // The uploaded picture's address is sent on as a message; the wait ends once that send is
        // seen.
        waitUntil("the picture sent", () -> sent("message/send").contains("img.test"));
        settle();
        // The refused send leaves the list as it was and shows the failure toast.
        assertEquals(shownBefore, list.getAdapter().getItemCount());
        assertEquals("消息发送失败，请检查您的网络连接或稍后再试", lastToast());
    }

    @Test
    public void theDailyReadingRankShowsReadersAndMyPlace() throws Exception {
        serve("book/read/rank/daily",
                j("{'code':0,'data':[{'rank':1,'milliseconds':5400000,'userId':51,'userName':'夜猫子'}]}"));
        serve("book/read/rank/dailyMyself", j("{'code':0,'data':{'rank':17,'milliseconds':600000}}"));
        UserRankActivity rank = open(UserRankActivity.class);
        // 5400000 ms is expected as 90分钟, and my own rank 17 appears too.
        waitUntil("the ranking", () -> shown(rank).contains("夜猫子") && shown(rank).contains("90分钟"));
        assertTrue(shown(rank).contains("17"));
        // Position 1 of the day list holds the served reader, whose page opens with userId 51.
        tap(row(fragment(rank, DayRankFragment.class).findViewById(R.id.clv_content), 1).findViewById(R.id.rl_root));
        assertEquals("51", nextStarted().getStringExtra("userId"));

        // The week's list failed to load; retried, it shows each reader once, with no failure over it.
        View week = fragment(rank, UserRankFragment.class);
        serve("book/read/rank/weekly", j("{'code':0,'data':[{'rank':1,'milliseconds':7200000,'userId':52,"
                + "'userName':'早起鸟','userGender':1,'userLevel':1}]}"));
        // The weekly list had no reply served, so the tab offers reload; the reply is served
        // before reload is tapped.
        tap(byText(week, "重新加载"));
        waitUntil("the week's ranking", () -> texts(week).contains("早起鸟"));
        settle();
        // One served reader must give exactly one adapter item, and the reload prompt must be
        // gone.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) week.findViewById(R.id.clv_content)).getAdapter()).getData().size());
        assertFalse(texts(week).contains("重新加载"));
    }

    /**
     * Returns the view of the first fragment of the type, failing with the type's name when none
     * is attached.
     */
    private static View fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Intent intent(Class<?> screen) {
        // Explicit intent built on the Robolectric application, for tests that pass extras.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private View row(RecyclerView list, int position) {
        // Lays the list out first; a row without a laid-out holder gives null and itemView then
        // throws.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(View view) {
        // Settling after the click lets its requests and replies run before the next check.
        view.performClick();
        settle();
    }

    /** JSON written with single quotes. */
    private static String j(String json) {
        // Every single quote becomes a double quote, so no apostrophe can appear inside the JSON.
        return json.replace('\'', '"');
    }
}
