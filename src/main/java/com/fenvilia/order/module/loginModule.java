/*
 * Login-screen helpers. One switches a custom tab between its selected and unselected text style.
 * The others validate phone-login and phone-register input in a fixed order, returning false at
 * the first failed check, with a toast for a missing code or a bad password.
 */
package com.fenvilia.order.module;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fenvilia.order.R;
import com.fenvilia.order.util.StringUtil;
import com.fenvilia.order.util.ToastUtil;

/**
 * 登录业务类
 */
public class loginModule {
    /**
     * 改变自定义的tab状态
     */
    public static void updateTabView(Activity activity, TabLayout.Tab tab, boolean isSelect) {
        // Requires that the tab has a custom view containing R.id.tv_tab.
        View customView = tab.getCustomView();
        TextView view = (TextView) customView.findViewById(R.id.tv_tab);
        if (isSelect) {
            view.setSelected(true);
            // The dimension is read as pixels, so the size is set with COMPLEX_UNIT_PX, which
            // keeps it from being scaled a second time.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.sp_16));
            view.setTextColor(ContextCompat.getColor(activity, R.color.c333333));
        } else {
            view.setSelected(false);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.sp_14));
            view.setTextColor(ContextCompat.getColor(activity, R.color.c999999));
        }
    }

    /**
     * 判断手机登录验证是否正确
     */
    public static boolean verifyFastLogin(Context context, String phone, String mTicketCodeStr) {
        // The phone check runs first, so a rejected number stops validation before the code is
        // looked at.
        if (!StringUtil.verifyPhone(context, phone)) {
            return false;
        }
        if (TextUtils.isEmpty(mTicketCodeStr)) {
            ToastUtil.showShort(context, "请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 判断手机注册与登录验证是否正确
     */
    public static boolean verifyFastRegisterOrLogin(Context context, String phone, String mTicketCodeStr, String mRegisterPwd) {
        if (!StringUtil.verifyPhone(context, phone)) {
            return false;
        }
        if (TextUtils.isEmpty(mTicketCodeStr)) {
            ToastUtil.showShort(context, "请输入验证码");
            return false;
        }
        // Length is checked before content. For example, "abc12" has 5 characters and gets the
        // 6-20 message, while "abcdefgh" passes the length check and then goes to verifyPwd.
        // mRegisterPwd must not be null here.
        if (mRegisterPwd.length() < 6 || mRegisterPwd.length() > 20) {
            ToastUtil.showShort(context, "请输入6-20位密码");
            return false;
        }
        if (!StringUtil.verifyPwd(mRegisterPwd)) {
            ToastUtil.showShort(context, "密码必须包含数字+字母");
            return false;
        }
        return true;
    }
}
