package com.fenvilia.order.util.event;

/**
 * 事件标签，BaseEvent 中以 ordinal 传递
 */
public enum EnumEventTag {
    /**
     * 刷新首页数据（清空购物车）
     */
    REFERSH_HOME_DATA,
    /**
     * 微信支付结果，data 为 errCode
     */
    WX_PAY_SUCCESS;

    /**
     * 由 ordinal 得到标签，超出范围时为 null
     */
    public static EnumEventTag valueOf(int tag) {
        EnumEventTag[] values = values();
        return tag >= 0 && tag < values.length ? values[tag] : null;
    }
}
