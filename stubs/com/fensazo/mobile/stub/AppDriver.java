/*
 * Glue for the start and the tests, not part of the app: drives the app inside Robolectric, its
 * host here, as a person would. It launches the launcher activity named by the manifest, lets the
 * clock run, follows every activity the app starts (Robolectric records them but does not open
 * them), hands a finished screen's result back to the screen that started it for one, and
 * brings a single-task screen that is already open to the front with its new intent, as Android
 * does; a new screen is laid out before answers to its requests arrive, as on a phone, and those
 * answers are handled before the screen settles. It taps and types into views by their id name,
 * and describes the screen it ends on.
 */
package com.fensazo.mobile.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class AppDriver {

    /** Simulated time one step lets pass, and the real time it leaves to background threads. */
    private static final long STEP_MS = 100;
    private static final long REAL_MS = 20;
    /** A screen counts as settled when no activity was started for this many steps. */
    private static final int QUIET_STEPS = 40;
    /** Longest real time a new screen's first requests are waited for. */
    private static final long ANSWER_WAIT_MS = 30_000;

    /** An open screen, the screen that started it and the request code it was started with (-1 for none). */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        /** Only the top screen runs; the ones below it are stopped. */
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();

    /** Starts the activity that the manifest marks as the launcher, then settles. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent, -1);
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
                open(next, requestCodeOf(next));
                quiet = 0;
            } else {
                quiet++;
            }
            dropFinished();
        }
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Taps the shown view with this id name on the top screen, then settles. As with a finger, a
     * tap on a view that takes none reaches the nearest view around it that does.
     */
    public Activity tap(String idName) {
        View view = find(idName);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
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

    private void open(Intent intent, int requestCode) {
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (target == null) {
            // Another app's screen (a web page, the system settings): there is none in this host.
            System.out.println("-- not opened, no activity here for " + intent);
            return;
        }
        if (target.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = 0; i < stack.size(); i++) {
                ActivityController<? extends Activity> existing = stack.get(i).controller;
                if (existing.get().getClass().getName().equals(target.activityInfo.name)) {
                    // The screens above it close, and it gets the intent.
                    for (int j = stack.size() - 1; j > i; j--) {
                        stack.get(j).controller.get().finish();
                    }
                    dropFinished();
                    existing.newIntent(intent);
                    return;
                }
            }
        }
        Activity caller = top();
        if (caller != null) {
            stack.get(stack.size() - 1).controller.pause();
        }
        // As on a phone, the new screen is laid out before answers to its requests come back: the
        // requests it sends wait until its first frame has run.
        List<Runnable> held = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
            stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), caller, requestCode));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent.getComponent(), e);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Then they run, and their answers are handled before the screen starts to settle.
        List<Thread> requests = new ArrayList<>();
        for (Runnable request : held) {
            Thread thread = new Thread(request);
            thread.start();
            requests.add(thread);
        }
        long deadline = System.currentTimeMillis() + ANSWER_WAIT_MS;
        try {
            for (Thread request : requests) {
                request.join(Math.max(1, deadline - System.currentTimeMillis()));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (caller != null) {
            Screen below = stack.get(stack.size() - 2);
            below.controller.stop();
            below.stopped = true;
        }
    }

    /** The request code the intent was started with: the instrumentation logs each start a second time with it. */
    private int requestCodeOf(Intent intent) {
        if (top() == null) {
            return -1;
        }
        ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
        return started != null && started.intent == intent ? started.requestCode : -1;
    }

    /** Closes finished screens: each hands its result to its caller, and the screen left on top runs again. */
    private void dropFinished() {
        boolean topClosed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen finished = stack.get(i);
            Activity activity = finished.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            stack.remove(i);
            if (!finished.stopped) {
                finished.controller.pause();
                topClosed = true;
            }
            if (finished.requestCode >= 0 && finished.caller != null && !finished.caller.isFinishing()) {
                shadowOf(finished.caller).internalCallDispatchActivityResult(null, finished.requestCode,
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            if (!finished.stopped) {
                finished.controller.stop();
            }
            finished.controller.destroy();
        }
        if (topClosed && !stack.isEmpty()) {
            Screen top = stack.get(stack.size() - 1);
            top.controller.restart().resume();
            top.stopped = false;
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
