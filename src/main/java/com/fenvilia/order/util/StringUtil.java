/*
 * String helpers for null-safe comparison, money formatting, null to empty and regex checks of
 * phone, email and password; verifyPhone also shows a toast saying why a number failed. The
 * patterns are compiled once and reused.
 */
package com.fenvilia.order.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * The two lookaheads require a digit and a letter somewhere; "abc123" passes, "abcdef" and
     * "abc_123" fail.
     */
    private static final Pattern PWD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]+$");

    /**
     * 两者都为 null 时相等
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 金额保留两位小数，如 33.0 为 "33.00"
     */
    public static String doubleParseString(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * null 为 ""
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 校验手机号（1 开头的 11 位数字），不通过时提示
     */
    public static boolean verifyPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(context, "请输入手机号");
            return false;
        }
        if (!PHONE.matcher(phone).matches()) {
            ToastUtil.showShort(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 密码只含数字和字母，且两者都有
     */
    public static boolean verifyPwd(String pwd) {
        return pwd != null && PWD.matcher(pwd).matches();
    }
}
