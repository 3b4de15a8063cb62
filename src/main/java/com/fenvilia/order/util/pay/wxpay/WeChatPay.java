/*
 * Response of the payment creation call: data holds the fields WXPayUtils copies into a PayReq,
 * namely partnerid, prepayid, package, noncestr, timestamp and sign.
 */
package com.fenvilia.order.util.pay.wxpay;

import com.fenvilia.order.bean.BaseData;

/**
 * 微信支付的下单参数（executionPayment 返回）
 */
public class WeChatPay extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword, so SerializedName maps that JSON key onto packageValue.
         */
        @com.google.gson.annotations.SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * The timestamp stays a string because it is assigned to PayReq.timeStamp as it is.
         */
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
