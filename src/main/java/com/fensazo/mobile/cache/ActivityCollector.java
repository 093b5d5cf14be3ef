/*
 * Keeps process-wide registries of live activities so screens can be looked up or closed as a
 * group. Callers register with addActivity and unregister with removeActivity. Each call passes
 * FLAG_BASE_ACTIVITY or FLAG_SIGNIN_ACTIVITY to choose one of two maps keyed by activity class.
 * removeAllActivity finishes and empties one map. Any other flag value is ignored, and getActivity
 * returns null for it.
 */
package com.fensazo.mobile.cache;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityCollector {

    /**
     * Keyed by class, so each map holds at most one instance per class: registering a second
     * instance replaces the first. LinkedHashMap keeps registration order for finishing.
     */
    public static HashMap<Class<?>, Activity> activities = new LinkedHashMap<>();
    public static HashMap<Class<?>, Activity> signInActivities = new LinkedHashMap<>();

    public static final int FLAG_BASE_ACTIVITY = 1;
    public static final int FLAG_SIGNIN_ACTIVITY = 2;
    public static void addActivity(Activity activity, Class<?> clazz, int flag) {
        switch (flag) {
            case FLAG_BASE_ACTIVITY:
                activities.put(clazz, activity);
                break;
            case FLAG_SIGNIN_ACTIVITY:
                signInActivities.put(clazz, activity);
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static <T extends Activity> boolean isActivityExist(Class<T> targetActivityClass, int flag) {
        Activity activity = getActivity(targetActivityClass, flag);
        // isDestroyed needs API 17, hence the TargetApi annotation; a finishing or destroyed
        // instance counts as absent even while still registered.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static <T extends Activity> T getActivity(Class<T> clazz, int flag) {
        switch (flag) {
            case FLAG_BASE_ACTIVITY:
                return (T) activities.get(clazz);
            case FLAG_SIGNIN_ACTIVITY:
                return (T) signInActivities.get(clazz);
            default:
                return null;
        }
    }

    public static void removeActivity(Activity activity, int flag) {
        switch (flag) {
            case FLAG_BASE_ACTIVITY:
                // The value check means an older instance whose slot a newer one of the same class
                // already took leaves that newer entry in place; removal is by runtime class.
                if (activities.containsValue(activity)) {
                    activities.remove(activity.getClass());
                }
                break;
            case FLAG_SIGNIN_ACTIVITY:
                if (signInActivities.containsValue(activity)) {
                    signInActivities.remove(activity.getClass());
                }
                break;
        }
    }

    public static void removeAllActivity(int flag) {
        switch (flag) {
            case FLAG_BASE_ACTIVITY:
                if (activities != null && activities.size() > 0) {
                    for (Map.Entry<Class<?>, Activity> entry : activities.entrySet()) {
                        if (!entry.getValue().isFinishing()) {
                            entry.getValue().finish();
                        }
                    }
                }
                activities.clear();
                break;
            case FLAG_SIGNIN_ACTIVITY:
                if (signInActivities != null && signInActivities.size() > 0) {
                    for (Map.Entry<Class<?>, Activity> entry : signInActivities.entrySet()) {
                        if (!entry.getValue().isFinishing()) {
                            entry.getValue().finish();
                        }
                    }
                }
                signInActivities.clear();
                break;

        }
    }
}
