/*
 * Glue for the start and the tests, not part of the app: drives the app inside Robolectric, its
 * host here, as a person would. It launches the launcher activity named by the manifest, lets the
 * clock run, follows every activity the app starts (Robolectric records them but does not open
 * them), taps and types into views by their id name, and describes the screen it ends on.
 */
package com.fensazo.mobile.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AppDriver {

    /** Simulated time one step lets pass, and the real time it leaves to background threads. */
    private static final long STEP_MS = 100;
    private static final long REAL_MS = 20;
    /** A screen counts as settled when no activity was started for this many steps. */
    private static final int QUIET_STEPS = 40;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the activity that the manifest marks as the launcher, then settles. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent);
        return settle();
    }

    /** Lets the clock run until no new activity starts for a while; returns the top activity. */
    public Activity settle() {
        Application app = RuntimeEnvironment.getApplication();
        int quiet = 0;
        while (quiet < QUIET_STEPS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            try {
                Thread.sleep(REAL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
                quiet = 0;
            } else {
                quiet++;
            }
            dropFinished();
        }
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Taps the shown view with this id name on the top screen, then settles. */
    public Activity tap(String idName) {
        find(idName).performClick();
        return settle();
    }

    /** Types text into the shown field with this id name. */
    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
    }

    /** Turns the pager with this id name to the given page, then settles. */
    public Activity page(String idName, int page) {
        ((ViewPager) find(idName)).setCurrentItem(page, false);
        return settle();
    }

    /** The activity's class and the texts a person sees on it, one per line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName());
        collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private void open(Intent intent) {
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (target == null) {
            // Another app's screen (a web page, the system settings): there is none in this host.
            System.out.println("-- not opened, no activity here for " + intent);
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent.getComponent(), e);
        }
    }

    private void dropFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> finished = stack.remove(i);
                finished.pause().stop().destroy();
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).restart().resume();
                }
            }
        }
    }

    private View find(String idName) {
        Activity activity = top();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View found = findShown(activity.getWindow().getDecorView(), id);
        if (found == null) {
            throw new IllegalStateException("no shown view " + idName + " on " + activity.getClass().getSimpleName());
        }
        return found;
    }

    private static View findShown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.toString().trim().length() > 0) {
                out.append('\n').append("  ").append(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
