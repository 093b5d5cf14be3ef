/*
 * Drives the festival ranking screen in one test against a canned share response. After sign-in it
 * opens the screen, reads and closes the red-packet dialog, and then taps a province row, the
 * my-rank button and the share button in turn. After each tap it checks the dialog shown, the next
 * started screen and the type in the share request. tap settles after each click, so every check
 * sees the work that the click queued.
 */
package com.fensazo.mobile.view.readforlove.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.readforlove.dialog.ProvinceRankDetailDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The read-aloud festival ranking, opened by a server link of business type 1. The sign-up, phase
 * pages, my rewards and logistics have no test: nothing in the app opens them.
 */
public class FestivalJobsTest extends AppTest {

    @Test
    public void theRankingOffersARedPacketDetailsMyRankAndSharing() throws Exception {
        signIn();
        // Served before the screen opens, so the share response is already in place when the later
        // tap on rl_complete sends its request.
        serve("share/onReady", j("{'code':0,'data':{'id':4,'title':'朗读节','url':'http://share.test/4'}}"));
        ProvinceRankActivity rank = open(ProvinceRankActivity.class);
        // Taken as the latest dialog straight after open, so the red packet must be the dialog
        // that shows on opening.
        Dialog redPacket = ShadowDialog.getLatestDialog();
        assertTrue(texts(redPacket.getWindow().getDecorView()).contains("800"));
        redPacket.dismiss();
        settle();
        // The shown text doubles as the failure message, so a miss prints what the screen held.
        assertTrue(shown(rank), shown(rank).contains("第0个省") && shown(rank).contains("第2个市"));

        RecyclerView provinces = rank.findViewById(R.id.rlv_province_rank);
        // Row 0 must already be laid out, since findViewHolderForAdapterPosition gives null for a
        // row that is not.
        tap(provinces.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProvinceRankDetailDialog);
        tap(rank.findViewById(R.id.tv_love2));
        assertEquals(MyRankActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(rank.findViewById(R.id.rl_complete));
        assertEquals(26, JSON.parseObject(sent("share/onReady")).getIntValue("type"));
    }

    private void tap(View view) {
        view.performClick();
        settle();
    }

    /** JSON written with single quotes. */
    private static String j(String json) {
        // Every single quote becomes a double quote, so no value written with this can hold an
        // apostrophe.
        return json.replace('\'', '"');
    }
}
