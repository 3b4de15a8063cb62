/*
 * Passes error-level logs to android.util.Log unchanged, with or without a throwable.
 */
package com.fenvilia.order.util;

/**
 * 日志
 */
public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, msg, tr);
    }
}
