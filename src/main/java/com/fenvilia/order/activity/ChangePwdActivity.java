/*
 * Reuses the forgot-password screen and its requests, only retitling it and locking the phone
 * field to the stored mobile number.
 */
package com.fenvilia.order.activity;

import com.fenvilia.order.util.GTDinnerUtil;

/**
 * 修改密码：与忘记密码相同的流程，手机号为当前登录的手机号且不可修改
 */
public class ChangePwdActivity extends ForgetPwdActivity {

    @Override
    public void initView() {
        tvTitle.setText("修改密码");
        etPhone.setText(GTDinnerUtil.getMoblie(mContext));
        etPhone.setEnabled(false);
    }
}
