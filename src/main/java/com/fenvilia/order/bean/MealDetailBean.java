/*
 * Maps an order-detail response. The data object holds buyer, train, timing, payment and invoice
 * fields, a fee breakdown and the list of ordered products. The data field is public and is also
 * exposed through getData and setData, so both paths read and write the same object.
 */
package com.fenvilia.order.bean;

import java.util.List;

public class MealDetailBean extends BaseData {


    public DataBean data;


    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * bid :
         * money :
         * endtime :
         * train :
         * mobile :
         * username :
         * paytime :
         * ordernumber :
         * ordertype : 1
         * totalprice : 9
         * s_ordertime : 1516861545280
         * l_time : 8：00
         * a_time : 13：40
         * pay_status : -1
         * memo : 你好
         * invoice_type : 2
         * is_invoice : 0
         * refund_fee : 0
         * fee : {"car":0,"distr":0,"express":0,"other":0,"labor":3,"pack":3,"totalprice":9}
         * address :
         * ordertime :
         * protype : 5
         * status : 1
         * order_id : 85
         */

        public String bid;
        public double money;
        public String endtime;
        public String train;
        public String mobile;
        public String username;
        public String paytime;
        public String ordernumber;
        public int ordertype;
        public double totalprice;
        /**
         * Held as long because the sample value 1516861545280 is far above the int maximum of
         * 2147483647; s_endtime is a long for the same reason.
         */
        public long s_ordertime;
        /**
         * l_time and a_time stay as raw text, and the sample separates hours and minutes with a
         * full-width colon ("8：00"), so any parsing must accept that character.
         */
        public String l_time;
        public String a_time;
        public int pay_status;
        public String memo;
        public int invoice_type;
        public int is_invoice;
        public int refund_fee;
        /**
         * The fee parts are ints, while money and totalprice on the outer object are doubles.
         */
        public FeeBean fee;
        public String address;
        public String ordertime;
        public int protype;
        public int status;
        public int order_id;
        public long s_endtime;//"1523854800000"
        public String reserve_date;
        public List<OrderlistBean> orderlist;

        public static class FeeBean {
            /**
             * car : 0
             * distr : 0
             * express : 0
             * other : 0
             * labor : 3
             * pack : 3
             * totalprice : 9
             */

            public int car;
            public int distr;
            public int express;
            public int other;
            public int labor;
            public int pack;
            public int totalprice;
        }

        /**
         * One ordered product: num is an int count and price a double, together with a name, an id
         * and a thumb_img string.
         */
        public static class OrderlistBean {
            /**
             * product_id : 1
             * product_name : 辣椒豆腐
             * num : 1
             * price : 3
             */

            public int product_id;
            public String product_name;
            public int num;
            public double price;
            public String thumb_img;
        }
    }
}
