package com.telvefen.bonsai.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds itself in onCreate and removes itself in
 * onDestroy) so that the app can close them all at once.
 */
public class ActivityMangerUtils {

    private final List<Activity> activities = new ArrayList<>();

    private ActivityMangerUtils() {
    }

    public static ActivityMangerUtils getInstances() {
        return ActivityMangerUtilsBinder.instance;
    }

    private static class ActivityMangerUtilsBinder {
        public static ActivityMangerUtils instance = new ActivityMangerUtils();
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity, which exits the app.
     */
    public void ClearAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
