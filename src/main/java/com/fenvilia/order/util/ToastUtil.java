/*
 * Shows short toasts, either with the given text or with the fixed network error message.
 */
package com.fenvilia.order.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtil {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showNetError(Context context) {
        showShort(context, "网络异常，请检查网络");
    }
}
