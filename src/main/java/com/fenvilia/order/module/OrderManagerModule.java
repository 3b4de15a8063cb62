/*
 * Normalizes a payment status string: "-1", "0" and "1" pass through unchanged, and "3" and "4"
 * both become "1". Null, empty or any other value gives an empty string.
 */
package com.fenvilia.order.module;

import android.text.TextUtils;

import com.fenvilia.order.util.StringUtil;

public class OrderManagerModule {
    public static String getPayStataus(String p_status) {
        String payStatus = "";
        if (!TextUtils.isEmpty(p_status)) {
            if (StringUtil.equals("-1", p_status) || StringUtil.equals("0", p_status) || StringUtil.equals("1", p_status)) {
                payStatus = p_status;
            } else if (StringUtil.equals("3", p_status)) {
                payStatus = "1";
            } else if (StringUtil.equals("4", p_status)) {
                payStatus = "1";
            }
        }
        return payStatus;
    }
}
