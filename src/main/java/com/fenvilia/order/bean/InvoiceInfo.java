/*
 * Response carrying the invoice details of an order: BaseData supplies the result code and
 * message, and data holds one record of gpName, gpCode, gpAddress, gpPhone, bank, bankNumber, mail
 * and the invoice type text. The classes expose only getters, so their values can only come from
 * deserializing the response.
 */
package com.fenvilia.order.bean;

/**
 * 订单的发票信息
 */
public class InvoiceInfo extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String gpName;
        private String gpCode;
        private String gpAddress;
        private String gpPhone;
        private String bank;
        private String bankNumber;
        private String mail;
        /**
         * 个人发票 或 单位发票
         */
        private String typeText;

        public String getGpName() {
            return gpName;
        }

        public String getGpCode() {
            return gpCode;
        }

        public String getGpAddress() {
            return gpAddress;
        }

        public String getGpPhone() {
            return gpPhone;
        }

        public String getBank() {
            return bank;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getMail() {
            return mail;
        }

        public String getTypeText() {
            return typeText;
        }
    }
}
