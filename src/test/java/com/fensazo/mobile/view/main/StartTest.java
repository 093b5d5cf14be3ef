/*
 * Runs the manifest launcher through AppDriver and checks where each start lands. The first-run
 * flag and the stored user choose the path. On a first run the guide comes first; once a user is
 * saved, a second launch goes straight to Home. With the first run done but no user stored, the
 * launcher stops at sign-in.
 */
package com.fensazo.mobile.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.stub.AppDriver;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.main.activity.GuideActivity;
import com.fensazo.mobile.view.main.activity.HomeActivity;

import org.junit.Test;

/** The launcher from the manifest: guide and sign-in for a new user, then Home. */
public class StartTest extends AppTest {

    @Test
    public void newUserGoesThroughGuideAndSignInToHome() throws Exception {
        serve("tourist/tempTicket", "{\"code\":0,\"ticket\":\"t-1\"}");
        serve("tourist/login", "{\"code\":0,\"data\":{\"id\":\"7\",\"name\":\"新读者\"},\"token\":{\"token\":\"u-7\"}}");
        AppDriver driver = new AppDriver();

        assertEquals(GuideActivity.class, driver.launch().getClass());
        // The guide is paged to index 3 before jump_to_login is tapped on it.
        driver.page("viewpager", 3);
        assertEquals(SignInActivity.class, driver.tap("jump_to_login").getClass());

        driver.type("et_phone_num", "13800138000");
        driver.type("et_pwd", "reader2024");
        Activity home = driver.tap("tv_login");

        assertEquals(HomeActivity.class, home.getClass());
        // A plain string compare, so the body's keys must come in exactly this order, password
        // first.
        assertEquals("{\"password\":\"reader2024\",\"mobile\":\"13800138000\"}", sent("tourist/login"));
        assertEquals("新读者", UserPrefer.getUserInfo().getData().getName());
        String screen = AppDriver.describe(home);
        // The Home description must hold all four bottom tab labels.
        for (String tab : new String[]{"读书", "活动", "书架", "我的"}) {
            assertTrue(screen, screen.contains(tab));
        }
        // Opened again, the stored user goes straight to Home.
        assertEquals(HomeActivity.class, driver.launch().getClass());
    }

    @Test
    public void withoutStoredUserTheLauncherEndsOnSignIn() {
        // Marking the first run as done skips the guide; no user has been stored, so the launcher
        // must end on sign-in.
        com.fensazo.mobile.cache.prefer.SystemPrefer.setIsFirstRun(false);
        assertEquals(SignInActivity.class, new AppDriver().launch().getClass());
    }
}
