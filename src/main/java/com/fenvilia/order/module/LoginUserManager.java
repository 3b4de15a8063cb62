/*
 * Holds the one logged-in user in a static field, and every access is synchronized on the class so
 * that login, isLogin, getUser and exit all see the same value. Callers should check isLogin
 * before getUser, because getUser throws when nobody is logged in.
 */
package com.fenvilia.order.module;

import android.support.annotation.NonNull;

import com.fenvilia.order.bean.UserCenterReg;

/**
 * 管理登录的用户
 */
public class LoginUserManager {
    private static UserCenterReg mStewardUser;

    private LoginUserManager() {
    }

    /**
     * 保存当前登录的用户
     */
    public synchronized static void login(UserCenterReg user) {
        mStewardUser = user;
    }

    /**
     * 是否有人登录
     */
    public synchronized static boolean isLogin() {
        return mStewardUser != null;
    }

    /**
     * 在调用之前最好调用isLogin进行判断
     */
    @NonNull
    public synchronized static UserCenterReg getUser() {
        if (mStewardUser == null) {
            throw new NullPointerException();
        }
        return mStewardUser;
    }

    /**
     * 退出当前账号（清空数据）
     */
    public synchronized static void exit() {
        mStewardUser = null;
    }
}
