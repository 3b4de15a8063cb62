/*
 * Reads only the resultStatus entry of the Alipay result map and ignores the rest; a null map
 * leaves the status null.
 */
package com.fenvilia.order.util;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的 map）
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    /**
     * 9000 支付成功，6001 用户取消
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
