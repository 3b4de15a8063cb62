/*
 * Returns dp times density plus 0.5, so an int cast rounds: 3dp at 1.5 gives 5.0, hence 5.
 */
package com.fenvilia.order.util;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtil {

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
