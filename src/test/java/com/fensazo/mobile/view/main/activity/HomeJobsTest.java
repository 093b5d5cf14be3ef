/*
 * Covers three Home jobs against stubbed paths: the version check and APK download, the bottom
 * tabs with the Me badge, and the banner pop-ups. The update test runs a real local HTTP server so
 * the download can be checked byte for byte against the saved file. Pop-ups show one at a time,
 * the second only after the first is acted on. A second Home opening on the same day asks for
 * banners again yet shows none. startedWith waits for a matching start intent and drops any
 * others.
 */
package com.fensazo.mobile.view.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.event.web.CommonWebActivity;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.home.dialog.CommonWebDialog;
import com.fensazo.mobile.view.home.dialog.NewBookRecDialog;
import com.fensazo.mobile.view.home.dialog.UpdateTipDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** The update offer, the main tabs with the message badge, the home pop-ups. */
public class HomeJobsTest extends AppTest {

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        byte[] apk = "PK-new-version".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port; the URL in the stub below is built from the
        // port actually bound.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        files.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            OutputStream out = exchange.getResponseBody();
            out.write(apk);
            out.close();
        });
        files.start();
        try {
            serve("version/queryLast", "{\"code\":0,\"data\":{\"code\":102,\"version\":\"1.0.2\",\"size\":\"12\",\"url\":"
                    + "\"http://127.0.0.1:" + files.getAddress().getPort() + "/app.apk\",\"comment\":\"修复闪退{n}阅读更快\",\"isForce\":1}}");
            // Makes the shadow package manager report that install requests are allowed, and is
            // set before Home opens.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            open(HomeActivity.class);
            assertEquals("{\"type\":\"android\"}", sent("version/queryLast"));

            waitUntil("the update offer", () -> ShadowDialog.getLatestDialog() instanceof UpdateTipDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<String> offer = texts(dialog.getWindow().getDecorView());
            // The reply's size "12" must appear as 12M, and the comment's {n} as a line break:
            // "修复闪退{n}阅读更快" is expected as two lines.
            assertTrue(offer.toString(), offer.containsAll(Arrays.asList("1.0.2", "12M", "修复闪退\n阅读更快")));
            dialog.findViewById(R.id.tv_confirm).performClick();

            // The install is an implicit ACTION_VIEW intent, so it is matched by action and not by
            // component.
            Intent install = startedWith(next -> Intent.ACTION_VIEW.equals(next.getAction()));
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The saved file must hold exactly the bytes the local server sent.
            assertArrayEquals(apk, Files.readAllBytes(new File(UpdateTipDialog.savePath).toPath()));
            assertFalse(dialog.isShowing());
        } finally {
            // Stopped in finally so the server thread and its port are released even when an
            // assertion fails.
            files.stop(0);
        }
    }

    @Test
    public void tabsSwitchAndTheMeTabShowsTheFeedbackCount() throws Exception {
        serve("message/queryTotal", "{\"code\":0,\"data\":3}");
        serve("notification/queryTotal", "{\"code\":0,\"data\":5}");
        signIn();
        HomeActivity home = open(HomeActivity.class);
        // The tab views sit inside the first child of tab_bottom; index 2 is the shelf tab and
        // index 3 the Me tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_bottom)).getChildAt(0);

        waitUntil("the badge", () -> texts(tabs.getChildAt(3)).contains("3"));
        // The Me badge shows message/queryTotal's 3; the notification total of 5 is not expected
        // in it, and the shelf tab has no badge.
        assertEquals("[我的, 3]", texts(tabs.getChildAt(3)).toString());
        assertEquals("[书架]", texts(tabs.getChildAt(2)).toString());

        tabs.getChildAt(2).performClick();
        settle();
        // Clicking a tab must move the content pager to the same index and move the selected state
        // with it.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void homePopUpsShowOneAfterAnotherOncePerDay() throws Exception {
        // Two banners: businessType 7001 with resourceId "42" is expected to bring the book
        // pop-up, and 9001 with a url to bring the web pop-up.
        serve("banner/queryList", "{\"code\":0,\"data\":["
                + "{\"id\":31,\"logo\":\"\",\"method\":10,\"attributes\":{},\"para\":\"{\\\"businessType\\\":7001,\\\"resourceId\\\":\\\"42\\\"}\"},"
                + "{\"id\":32,\"logo\":\"\",\"method\":10,\"attributes\":{},\"para\":\"{\\\"businessType\\\":9001,\\\"url\\\":\\\"https://promo.example/a\\\"}\"}]}");
        serve("catalog/queryChildList", "{\"code\":0,\"data\":[]}");
        open(HomeActivity.class);

        waitUntil("the first pop-up", () -> ShadowDialog.getLatestDialog() instanceof NewBookRecDialog);
        Dialog book = ShadowDialog.getLatestDialog();
        book.findViewById(R.id.tv_detail).performClick();
        settle();
        Intent detail = startedWith(next -> next.getComponent() != null
                && next.getComponent().getClassName().equals(BookDetailActivity.class.getName()));
        // The string resource id "42" from the banner must arrive as the int extra 42.
        assertEquals(42, detail.getIntExtra(BookDetailActivity.EXTRA_BOOK_ID, 0));

        // The web pop-up is expected only now, after the book pop-up was acted on, which is the
        // one-after-another order.
        Dialog web = ShadowDialog.getLatestDialog();
        assertTrue(web instanceof CommonWebDialog);
        web.findViewById(R.id.tv_detail).performClick();
        settle();
        Intent page = startedWith(next -> next.getComponent() != null
                && next.getComponent().getClassName().equals(CommonWebActivity.class.getName()));
        assertEquals("https://promo.example/a", page.getStringExtra(CommonWebActivity.EXTRA_URL));

        // Opened again the same day, neither shows.
        ShadowDialog.reset();
        open(HomeActivity.class);
        // Waiting for two banner requests with is_new in the body shows the second Home has asked
        // before the no-dialog check runs.
        waitUntil("the banners asked again", () -> backend.getRequests().stream()
                .filter(request -> request.getPath().equals("/banner/queryList") && request.getBody().contains("is_new"))
                .count() == 2);
        settle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    /** The next started intent that matches, skipping others (permission requests). */
    private Intent startedWith(Predicate<Intent> which) {
        // Settles before polling because the start may follow asynchronous work; each non-matching
        // intent is consumed and lost.
        settle();
        Intent[] found = new Intent[1];
        waitUntil("a matching start", () -> {
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                if (which.test(next)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
