/*
 * The start command's glue, not part of the app: runs the app in Robolectric, its host here.
 * It serves a data folder through the backend stand-in, points the app's API setting at it,
 * launches the Application and the launcher activity from the manifest, lets the clock run, and
 * prints each screen it ends on (activity and visible texts). Optional steps act as a person:
 *   page:ID=N    turn the pager ID to page N
 *   type:ID=TEXT type TEXT into the field ID
 *   tap:ID       tap the view ID
 *   relaunch     start the launcher again (as reopening the app, with what it stored)
 * Usage: StartApp <data folder> [steps...]
 */
package com.fensazo.mobile.stub;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final String STEPS = "fensazo.start.steps";

    public static void main(String[] args) throws Exception {
        BackendStandIn backend = new BackendStandIn(new File(args[0]));
        backend.start();
        System.setProperty("fensazo.api", backend.getBaseUrl());
        StringBuilder steps = new StringBuilder();
        for (int i = 1; i < args.length; i++) {
            steps.append(args[i]).append('\n');
        }
        // The run happens in Robolectric's class loader, so the steps travel as a property.
        System.setProperty(STEPS, steps.toString());
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("== requests the app sent");
        for (BackendStandIn.RecordedRequest request : backend.getRequests()) {
            System.out.println("  " + request);
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        AppDriver driver = new AppDriver();
        print(driver.launch());
        for (String step : System.getProperty(STEPS, "").split("\n")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("-> " + step);
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("page:")) {
                print(driver.page(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))));
            } else if (step.startsWith("type:")) {
                driver.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("tap:")) {
                print(driver.tap(arg));
            } else if (step.equals("relaunch")) {
                print(driver.launch());
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + AppDriver.describe(activity));
    }
}
