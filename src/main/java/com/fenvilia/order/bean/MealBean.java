/*
 * Order list response: each data entry is one order with its id, user name, status code, total
 * price as text, train, urge flag and urge time. Its orderlist holds that order's dishes with
 * name, quantity and unit price. The classes expose only getters, so values come from
 * deserializing the response JSON.
 */
package com.fenvilia.order.bean;

import java.util.List;

/**
 * 订单列表
 * data : [{"order_id":85,"username":"张三","status":0,"totalprice":"33.00","train":"G101",
 * "showUrge":false,"urgetime":"2018-12-12 12:12:12","orderlist":[{"product_name":"盒饭","num":1,"price":15,"thumb_img":"http://..."}]}]
 */
public class MealBean extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<OrderlistBean> orderlist;
        private String username;
        private int status;
        /**
         * totalprice arrives as text such as "33.00" and stays a string, while each dish's price
         * below is a double.
         */
        private String totalprice;
        private String train;
        private int order_id;
        private boolean showUrge;
        private String urgetime;

        public List<OrderlistBean> getOrderlist() {
            return orderlist;
        }

        public String getUsername() {
            return username;
        }

        public int getStatus() {
            return status;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getTrain() {
            return train;
        }

        public int getOrder_id() {
            return order_id;
        }

        public boolean isShowUrge() {
            return showUrge;
        }

        public String getUrgetime() {
            return urgetime;
        }

        public static class OrderlistBean {
            private String product_name;
            private int num;
            private double price;
            /**
             * thumb_img is public and has no getter, so callers read the field directly.
             */
            public String thumb_img;

            public String getProduct_name() {
                return product_name;
            }

            public int getNum() {
                return num;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
