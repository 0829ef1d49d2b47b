/*
 * Holds a list of activities in one shared instance that is created on first use. Callers add and
 * remove entries, and nothing in the class reads the list back.
 */
package com.brivotra.fortunetellingb.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：打开的Activity列表
 */
public class UtilsApplication {

    /**
     * The list holds strong references, so an activity stays reachable until it is removed.
     */
    private final List<Activity> activityList = new ArrayList<>();

    public static UtilsApplication getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final UtilsApplication INSTANCE = new UtilsApplication();
    }

    //Activity入栈
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    //Activity移出栈
    public void removeActivity(Activity activity) {
        // Only the first equal entry is removed, so an activity added twice needs two removals.
        activityList.remove(activity);
    }
}
