/*
 * Keeps the application Context in a static field for code that has no Context of its own, and
 * routes Logger output to Logcat at start-up.
 */
package com.fenvilia.order;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class MainApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * 应用的 Context，网络线程中同样可用
     */
    public static Context getContext() {
        return context;
    }
}
