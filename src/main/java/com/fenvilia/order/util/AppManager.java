/*
 * Keeps weak references to activities as they are added so they can all be finished at once;
 * AppExit finishes them and then kills the app's own process. The single instance is created on
 * the first call to getAppManager.
 */
package com.fenvilia.order.util;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static AppManager instance;
    // Weak, so an activity closed in ordinary navigation is not kept here.
    private final Stack<WeakReference<Activity>> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * 结束栈中所有 Activity
     */
    public void finishAllActivity() {
        for (WeakReference<Activity> reference : activityStack) {
            Activity activity = reference.get();
            // Entries whose activity was already collected are skipped, and activities already
            // finishing are not finished again.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is cleared after the loop, not during it, so it is not changed while being
        // iterated.
        activityStack.clear();
    }

    /**
     * 退出应用：结束所有 Activity 并结束进程
     */
    public void AppExit(Context context) {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
