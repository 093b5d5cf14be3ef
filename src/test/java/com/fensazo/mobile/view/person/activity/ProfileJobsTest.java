/*
 * Drives the profile screens of a signed-in user through Robolectric. Each test serves replies,
 * opens an activity and clicks through tap. It hands back the results of screens it started, then
 * checks the request bodies the app posted and what the screen shows. Activities started for a
 * result are only recorded, not run, so a test opens the started intent itself and relays its
 * result code and intent to the caller through answer. Replies are set with serve before the
 * screen that asks for them is opened.
 */
package com.fensazo.mobile.view.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.view.home.dialog.UpdateTipDialog;
import com.fensazo.mobile.view.login.activity.PhoneBindActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Avatar, nickname, gender and birthday, region, school, preferences, update check, log out, the
 * agreement. The password and phone binding are in view.login.activity.AccountJobsTest; WeChat and
 * QQ binding cannot finish here (no WXEntryActivity).
 */
public class ProfileJobsTest extends AppTest {

    /**
     * Signs in, then gives three profile paths a bare success reply so requests to them succeed
     * where a test sets no data; the region test serves queryLocation again, with data.
     */
    @Before
    public void user() throws Exception {
        signIn();
        for (String path : new String[]{"user/changeData", "user/querySchool", "user/queryLocation"}) {
            serve(path, "{\"code\":0}");
        }
    }

    @Test
    public void aPickedPictureBecomesMyAvatar() throws Exception {
        // The upload reply carries the new avatar address, which the cached user is expected to
        // hold once the reply is handled.
        serve("user/uploadAvatar", j("{'code':0,'data':'http://img.test/a.png'}"));
        UserInfoActivity info = open(UserInfoActivity.class);
        tap(info.findViewById(R.id.rl_header));
        File picture = folder.newFile("me.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
        // Hands the picked file back as a picker would: a one-path list under the key "result".
        answer(info, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result",
                new ArrayList<>(Collections.singletonList(picture.getPath()))));

        // The multipart body must name the part and keep the file's own name; j turns the single
        // quotes into the double quotes of the header.
        assertTrue(sent("user/uploadAvatar").contains(j("name='user_avatar_jpg_png'; filename='me.jpg'")));
        // The cache is updated from the upload reply, so the check waits instead of asserting at
        // once.
        waitUntil("the new avatar",
                () -> "http://img.test/a.png".equals(AppCache.getUserEntity().getData().getAvatar()));
    }

    @Test
    public void aNewNicknameIsTypedAndSaved() throws Exception {
        UserInfoActivity info = open(UserInfoActivity.class);
        tap(info.findViewById(R.id.rl_name));
        // peek leaves the started entry queued, so answer can still take it with
        // getNextStartedActivityForResult.
        UserEditNameActivity edit = open(UserEditNameActivity.class,
                shadowOf(info).peekNextStartedActivityForResult().intent);
        ((EditText) edit.findViewById(R.id.et_name)).setText("夜读人");
        tap(edit.findViewById(R.id.rl_complete));
        // The edit screen's result code and intent are relayed to the info screen, which then
        // shows the name it got back.
        answer(info, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertEquals("夜读人", JSON.parseObject(sent("user/changeData")).getString("name"));
        assertEquals("夜读人", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void genderAndBirthdayAreSaved() throws Exception {
        UserInfoActivity info = open(UserInfoActivity.class);
        tap(info.findViewById(R.id.rb_sex_female));
        // Picking female sends gender "2" at once, before any birthday is set.
        assertEquals("2", JSON.parseObject(sent("user/changeData")).getString("gender"));
        assertFalse("an unset birthday is not sent", JSON.parseObject(sent("user/changeData")).containsKey("birthday"));
        tap(info.findViewById(R.id.rl_birth));
        // Confirming the date dialog without moving it keeps its starting day, so the expected
        // birthday is today's date in yyyy-MM-dd form.
        tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitUntil("the birthday", () -> today.equals(JSON.parseObject(sent("user/changeData")).getString("birthday")));
    }

    @Test
    public void myRegionIsShownAndChanged() throws Exception {
        serve("user/queryLocation", j("{'code':0,'data':{'province':'浙江省','city':'杭州市'}}"));
        serve("user/changeLocation", "{\"code\":0}");
        UserInfoActivity info = open(UserInfoActivity.class);
        // The served province and city are expected on screen joined by one space.
        assertTrue(shown(info).contains("浙江省 杭州市"));
        tap(info.findViewById(R.id.rl_location));
        // Selecting without scrolling keeps the first entries, so the request is expected to carry
        // 中国, 北京市, 北京市; comparing parsed objects ignores key order.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        assertEquals(JSON.parseObject(j("{'country':'中国','province':'北京市','city':'北京市'}")),
                JSON.parseObject(sent("user/changeLocation")));
    }

    @Test
    public void mySchoolIsSearchedAndSetOnce() throws Exception {
        // The first search gets an error reply with code 1.
        serve("school/likeQueryList", "{\"code\":1,\"message\":\"服务繁忙\"}");
        serve("school/addOrUpdateUserSchool", "{\"code\":0}");
        UserInfoActivity info = open(UserInfoActivity.class);
        tap(info.findViewById(R.id.rl_college));
        UserEditCollegeActivity college = open(UserEditCollegeActivity.class,
                shadowOf(info).peekNextStartedActivityForResult().intent);
        // A search that fails does not stop the next one.
        ((EditText) college.findViewById(R.id.et_keywords)).setText("浙");
        assertEquals("浙", JSON.parseObject(sent("school/likeQueryList")).getString("name"));
        // Lets the failed search finish before the reply is switched to a success.
        settle();
        serve("school/likeQueryList", j("{'code':0,'data':[{'name':'浙江大学','schoolCode':'10335'}]}"));
        ((EditText) college.findViewById(R.id.et_keywords)).setText("浙江");
        waitUntil("a search for 浙江", () -> "浙江".equals(JSON.parseObject(sent("school/likeQueryList")).getString("name")));
        // Row 0 is the one served school; its schoolCode 10335 is expected as school_code, with
        // user_id 10086 for the signed-in user.
        tap(row(college.findViewById(R.id.clv_search), 0));
        tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交"));
        assertEquals(JSON.parseObject(j("{'user_id':'10086','school_code':'10335'}")),
                JSON.parseObject(sent("school/addOrUpdateUserSchool")));
        waitUntil("the screen closed", college::isFinishing);

        // Once the college screen has finished, its result reaches the info screen, which then
        // shows the school name.
        answer(info, shadowOf(college).getResultCode(), shadowOf(college).getResultIntent());
        assertTrue(shown(info).contains("浙江大学"));
        tap(info.findViewById(R.id.rl_college));
        // With a school already set, a second tap starts nothing, so no pending start is left.
        assertNull("set once", shadowOf(info).getNextStartedActivityForResult());
    }

    @Test
    public void preferenceLabelsAreAddedAndRemoved() throws Exception {
        serve("user/label/queryList",
                j("{'code':0,'data':[{'id':11,'name':'悬疑'},{'id':12,'name':'历史','selected':true}]}"));
        serve("user/label/add", "{\"code\":0}");
        serve("user/label/delete", "{\"code\":0}");
        MinePreferenceActivity preference = open(MinePreferenceActivity.class);
        RecyclerView labels = preference.findViewById(R.id.preference_label);
        // Row 0 is unselected, so its tap adds label 11; row 1 comes selected, so its tap deletes
        // 12; tapping row 0 again deletes the label just added.
        tap(row(labels, 0).findViewById(R.id.label_button));
        assertEquals("{\"label_id\":11}", sent("user/label/add"));
        tap(row(labels, 1).findViewById(R.id.label_button));
        assertEquals("{\"label_id\":12}", sent("user/label/delete"));
        tap(row(labels, 0).findViewById(R.id.label_button));
        assertEquals("the added label is removed", "{\"label_id\":11}", sent("user/label/delete"));
    }

    @Test
    public void settingsOfferANewerVersion() throws Exception {
        serve("version/queryLast", j("{'code':0,'data':{'code':102,'version':'1.0.2','size':'12','comment':'更快',"
                + "'url':'http://127.0.0.1:9/a.apk'}}"));
        SettingActivity settings = open(SettingActivity.class);
        tap(settings.findViewById(R.id.tv_check_update));
        // The version query names the platform as android.
        assertEquals("{\"type\":\"android\"}", sent("version/queryLast"));
        waitUntil("the update offer", () -> ShadowDialog.getLatestDialog() instanceof UpdateTipDialog);
        // The offer closes from its close icon.
        Dialog offer = ShadowDialog.getLatestDialog();
        // Clicked without settle: the next assertion shows the dialog is dismissed within the
        // click itself.
        offer.findViewById(R.id.iv_close).performClick();
        assertFalse(offer.isShowing());
    }

    @Test
    public void logOutForgetsTheUser() throws Exception {
        serve("user/logout", "{\"code\":0}");
        SettingActivity settings = open(SettingActivity.class);
        tap(settings.findViewById(R.id.tv_logout));
        sent("user/logout");
        waitUntil("signed out", settings::isFinishing);
        // Once the screen has finished, the cached user is expected to be gone.
        assertNull(AppCache.getUserEntity());
    }

    @Test
    public void theAgreementOpensFromPhoneBinding() {
        PhoneBindActivity bind = open(PhoneBindActivity.class);
        tap(bind.findViewById(R.id.tv_agreement));
        // The agreement is started as a plain activity, so the test takes the intent with
        // nextStarted and opens it to read its text.
        Intent agreement = nextStarted();
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(shown(open(UserAgreementActivity.class, agreement)).contains("用户协议"));
    }

    /** Answers the screen the activity started for a result, as the picked screen would. */
    private void answer(Activity activity, int resultCode, Intent data) {
        // Takes the oldest pending start-for-result, and receiveResult delivers the answer under
        // that start's request code; with nothing started this is null and the next line throws,
        // failing the test.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        // Settles so the follow-up requests and screen updates of onActivityResult have run.
        settle();
    }

    private View row(RecyclerView list, int position) {
        // The list must lay out its rows first: findViewHolderForAdapterPosition gives null for a
        // position without a laid-out holder, and reading itemView then throws.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Every click is followed by settle so the work it queued has run before the next step reads
     * the screen or the sent requests.
     */
    private void tap(View view) {
        view.performClick();
        settle();
    }

    /** JSON written with single quotes. */
    private static String j(String json) {
        // Turns every single quote into a double quote so test JSON stays readable; a literal
        // apostrophe cannot be written through it.
        return json.replace('\'', '"');
    }
}
