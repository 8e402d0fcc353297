package com.syronia.ywdf.ui.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that add themselves, so a finished flow can close them all at once.
 */
public class CacheActivity {
    private static final List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Finishes every kept activity.
     */
    public static void finishActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    public static void finishSingleActivityByClass(Class<?> cls) {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activityList.remove(i);
            }
        }
    }
}
