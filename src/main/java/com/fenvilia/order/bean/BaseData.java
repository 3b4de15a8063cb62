package com.fenvilia.order.bean;

import com.fenvilia.order.util.StringUtil;

/**
 * 接口返回的公共部分
 * error_code : ok
 * msg : 成功
 */
public class BaseData {

    public String error_code;
    public String msg;

    /**
     * True only when error_code equals "ok".
     */
    public boolean isSucceed() {
        return StringUtil.equals("ok", error_code);
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return error_code;
    }
}
