/*
 * Keeps weak references to live activities so callers can look them up by class, finish them, or
 * test whether one is open. A single instance is built lazily with double-checked locking.
 * Activities must be registered with add and dropped with remove: cleared references are skipped
 * during scans but never taken out of the list.
 */
package com.fensazo.mobile.newreader.utils;

import android.app.Activity;

import com.fensazo.mobile.newreader.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理已创建但未销毁的活动
 */
public class AppActivityManager {

    /**
     * Static but created in the constructor, so it is null until getInstance runs once.
     */
    private static List<WeakReference<Activity>> activities;

    private static volatile AppActivityManager instance;

    private AppActivityManager() {
        activities = new ArrayList<>();
    }

    public static AppActivityManager getInstance() {
        if (instance == null) {
            synchronized (AppActivityManager.class) {
                if (instance == null) {
                    instance = new AppActivityManager();
                }
            }
        }
        return instance;
    }

    public List<WeakReference<Activity>> getActivities() {
        return activities;
    }

    /**
     * 添加活动
     * @param activity 当前创建的活动
     */
    public void add(Activity activity) {
        // Duplicates are not checked, so adding twice leaves two entries.
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 移除活动
     */
    public void remove(Activity activity) {
        // 移除当前正在销毁的活动
        for (WeakReference<Activity> actRef : activities) {
            if (actRef.get() != null && actRef.get() == activity) {
                // Stopping right after the removal is required, because continuing the for-each
                // over the changed ArrayList would throw ConcurrentModificationException.
                activities.remove(actRef);
                break;
            }
        }
    }

    /**
     * 移除某一类活动
     * @param clazz 需要移除的活动类型
     */
    public void remove(Class<?> clazz) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> actRef = iterator.next();
            // Matches the exact class, so subclasses are not removed; the iterator's remove keeps
            // the scan valid while deleting.
            if (actRef != null && actRef.get() != null && actRef.get().getClass() == clazz) {
                iterator.remove();
            }
        }
    }

    /**
     * 销毁指定的活动
     */
    public void finishActivity(BaseActivity... cls) {
        for (int i = 0; i < cls.length; i++) {
            if (cls[i] != null) {
                cls[i].finish();
            }
        }
    }

    /**
     * 销毁活动队列中的指定类型的活动
     * @param cls 指定类型的活动
     */
    public void finishActivity(Class<?>... cls) {
        // 销毁队列中的所有指定的活动
        List<WeakReference<Activity>> needRemoves = new ArrayList<>();
        // Matches are collected first and finished in a second pass. Finished activities stay in
        // the list until remove is called for them.
        for (WeakReference<Activity> actRef : activities) {
            for (int i = 0; i < cls.length; i++) {
                if (actRef.get() != null && actRef.get().getClass() == cls[i]) {
                    needRemoves.add(actRef);
                    break;
                }
            }
        }
        for (WeakReference<Activity> actRef : needRemoves) {
            if (actRef.get() != null) {
                actRef.get().finish();
            }
        }
    }

    /**
     * 活动队列中是否存在指定类型的活动
     */
    public Boolean isExist(Class<?> cls) {
        // Gives true on the first activity of exactly this class.
        WeakReference<Activity> exist = null;
        for (WeakReference<Activity> actRef : activities) {
            if (actRef != null && actRef.get() != null) {
                if (actRef.get().getClass() == cls) {
                    exist = actRef;
                    break;
                }
            }
        }
        return exist == null ? false : true;
    }

}
