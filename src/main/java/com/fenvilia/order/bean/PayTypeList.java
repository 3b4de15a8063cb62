/*
 * Maps a response whose data is a list of payment options. Each PayItem holds a type code, titles,
 * image and icon strings, a merchant id and a trade type, all read through getters and setters.
 * The names mch_id and trade_type match keys declared in Statics.
 */
package com.fenvilia.order.bean;

import java.util.List;

public class PayTypeList extends BaseData {

    /**
     * getData returns this field as it is, so callers get null when the response carries no list.
     */
    private List<PayItem> data;

    public List<PayItem> getData() {
        return data;
    }

    public void setData(List<PayItem> data) {
        this.data = data;
    }

    public static class PayItem {
        private String pay_type;
        private int type;
        private String img;
        private String pay_title;
        /**
         * An int, unlike the string fields around it; the matching Statics key is "mch_id".
         */
        private int mch_id;
        private String icon;
        private String trade_type;

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPay_title() {
            return pay_title;
        }

        public void setPay_title(String pay_title) {
            this.pay_title = pay_title;
        }

        public int getMch_id() {
            return mch_id;
        }

        public void setMch_id(int mch_id) {
            this.mch_id = mch_id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(String trade_type) {
            this.trade_type = trade_type;
        }
    }
}
