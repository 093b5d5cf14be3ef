/*
 * Walks one book share from the detail screen through to both outcome reports. The share/onReady
 * reply carries id 88, and both share/onFailed and share/onSuccess later expect that id in their
 * bodies. The app must therefore keep it from the prepare step until the platform's answer
 * arrives. That holds even when the answer comes through the separate WeChat callback activity.
 */
package com.fensazo.mobile.view.home.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Share a book, and the outcome reported back to the server. */
public class ShareJobsTest extends AppTest {

    @Test
    public void shareABookAndReportTheOutcome() throws Exception {
        serve("book/queryBookWithExtraInfo", "{\"code\":0,\"data\":{\"id\":77,\"bookId\":77,\"name\":\"海边的灯塔\",\"author\":\"陈五\","
                + "\"summary\":\"守塔人的故事\",\"cover\":\"http://img.example/77.png\",\"providerBookStatus\":\"Y\",\"feeType\":\"1000\"}}");
        serve("share/onReady", "{\"code\":0,\"data\":{\"id\":88,\"title\":\"来读海边的灯塔\",\"content\":\"守塔人的故事\","
                + "\"url\":\"http://share.example/b/77\",\"picture\":\"http://img.example/77.png\"}}");
        serve("share/onSuccess", "{\"code\":0}");
        serve("share/onFailed", "{\"code\":0}");
        BookDetailActivity detail = open(BookDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BookDetailActivity.class).putExtra(BookDetailActivity.EXTRA_BOOK_ID, 77));
        // The onReady body checked below is built from these book fields, so the title must be on
        // screen before the share button is tapped.
        waitUntil("the book", () -> shown(detail).contains("海边的灯塔"));

        detail.findViewById(R.id.rl_complete).performClick();
        // Compared as parsed JSON so that key order does not matter; type 1 and the book fields
        // are what the detail screen is expected to send.
        assertEquals(JSON.parseObject("{\"type\":1,\"bookId\":77,\"bookName\":\"海边的灯塔\",\"bookSummary\":\"守塔人的故事\","
                + "\"bookCover\":\"http://img.example/77.png\"}"), JSON.parseObject(sent("share/onReady")));
        waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();

        // QQ answers that the share did not happen.
        sheet.findViewById(R.id.rl_share_qq).performClick();
        // The numeric id 88 from the onReady reply is expected back as the string "88", and the
        // sheet must close after the failed share.
        assertEquals("{\"id\":\"88\"}", sent("share/onFailed"));
        assertFalse(sheet.isShowing());

        // WeChat reports a share that went through.
        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        callback.onResp(resp);
        assertEquals("{\"id\":\"88\"}", sent("share/onSuccess"));
        assertEquals("分享成功", lastToast());
        assertTrue(callback.isFinishing());
    }
}
