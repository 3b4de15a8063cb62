package com.fenvilia.order.util.pay;

import com.fenvilia.order.bean.BaseData;

/**
 * 支付宝实体
 */

public class AliPaymentBean extends BaseData {
    /**
     * 支付参数
     */
    public String  data;
}
