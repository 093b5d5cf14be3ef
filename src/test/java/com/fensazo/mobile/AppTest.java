package com.fensazo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.cache.ActivityCollector;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.DBManager;
import com.fensazo.mobile.http.RewardWindowManager;
import com.fensazo.mobile.newreader.widget.page.ReadBookControl;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.stub.AppDriver;
import com.fensazo.mobile.stub.BackendStandIn;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: the app runs in Robolectric with its own Application and manifest, against
 * the backend stand-in serving what each test writes with {@link #serve}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected BackendStandIn backend;

    /** A crash on one of the app's background threads, which would end the app. */
    private volatile Throwable crash;

    private File data;

    @Before
    public void startBackend() throws Exception {
        // The crash reporters the app installs end the process on a background crash: report it
        // as this test's failure instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        data = folder.newFolder("data");
        backend = new BackendStandIn(data);
        backend.start();
        System.setProperty("fensazo.api", backend.getBaseUrl());
        // App.onCreate asks for a guest ticket two seconds after the start; answer it, so that its
        // failure toast does not land in the middle of a test.
        serve("tourist/tempTicket", "{\"code\":0,\"ticket\":\"t-0\"}");
        // Robolectric makes a new Application for each test but keeps the app's static state:
        // start each test as a new process would.
        AppCache.setUserEntity(null);
        AppCache.setTicket(null);
        ActivityCollector.activities.clear();
        ActivityCollector.signInActivities.clear();
        // ButterKnife drops a click until the main looper has run since the last one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        for (Class<?> singleton : new Class<?>[]{RewardWindowManager.class, DBManager.class, ReadBookControl.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
        if (crash != null) {
            throw new AssertionError("the app crashed on a background thread", crash);
        }
    }

    /** The server answers POST /path with this JSON. */
    protected void serve(String path, String json) throws Exception {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A signed-in user, stored as sign-in stores it. */
    protected LoginEntity signIn() {
        LoginEntity user = JSON.parseObject("{\"code\":0,\"data\":{\"id\":\"10086\",\"name\":\"小读者\","
                + "\"avatar\":\"\",\"mobile\":\"13800138000\",\"invitee\":\"R8K2Q\"},\"token\":{\"token\":\"u-1\"}}",
                LoginEntity.class);
        AppCache.setUserEntity(user);
        return user;
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the main looper and the app's background requests run for a while. */
    protected void settle() {
        for (int i = 0; i < 15; i++) {
            idle();
        }
    }

    /** Runs the app until the condition holds; fails after about ten seconds. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            idle();
        }
        throw new AssertionError("never happened: " + what);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The body of the last request the app sent to this path, waiting for it if need be. */
    protected String sent(String path) {
        waitUntil("a request to " + path, () -> lastRequest(path) != null);
        return lastRequest(path).getBody();
    }

    protected boolean wasSent(String path) {
        return lastRequest(path) != null;
    }

    private BackendStandIn.RecordedRequest lastRequest(String path) {
        BackendStandIn.RecordedRequest last = null;
        for (BackendStandIn.RecordedRequest request : backend.getRequests()) {
            if (request.getPath().equals("/" + path)) {
                last = request;
            }
        }
        return last;
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The texts a person sees on the activity. */
    protected static String shown(Activity activity) {
        return AppDriver.describe(activity);
    }

    /** The shown texts of a view and its children. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The request body, compared as JSON. */
    protected void assertSent(String path, String json) {
        assertEquals(JSON.parseObject(json), JSON.parseObject(sent(path)));
    }

    /** The view under root that shows exactly this text, or null. */
    protected static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Binds the row's holder to the item at this adapter position, as the list does when it redraws or recycles the row. */
    protected static View rebind(View row, int position) {
        RecyclerView list = (RecyclerView) row.getParent();
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), position);
        return row;
    }

    /** The list row on the screen that shows the text. */
    protected static View row(Activity activity, String text) {
        View row = row(activity.getWindow().getDecorView(), text);
        assertNotNull("no row with " + text + " on " + shown(activity), row);
        return row;
    }

    private static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = row(((ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }
}
