/*
 * Process-wide singleton list of open activities in which the last pushed entry counts as the top.
 * Only getScreenManager is synchronized; push, pop and the other list operations are not.
 */
package com.pelmelix.hyl.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈：MVPBaseActivity 创建时入栈、销毁时出栈
 */
public class ActivityManager {

    private static ActivityManager instance;

    private final List<Activity> activityStack = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getScreenManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        // Removes only the first matching entry; an activity that is not in the list leaves it
        // unchanged.
        activityStack.remove(activity);
    }

    /**
     * 栈顶（最后打开）的界面，栈空时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * 关闭所有界面
     */
    public void destroyAllActivity() {
        // Loops over a copy, so pops that happen while activities finish cannot change the list
        // being iterated. The list is then cleared either way.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
